/*
 * Parses the query part of a URL into a map of parameter names to values.
 */
package com.zaldezo.app.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {


    /**
     * Returns the text after the last '?' in the trimmed URL, or null when there is none. Example:
     * "a?x=1?y=2" gives "y=2", while "page?" gives null because split drops the trailing empty
     * part.
     */
    private static String truncateUrlPage(final String url) {
        String strAllParam = null;
        String[] arrSplit = null;

        String strUrlParam = url.trim();

        arrSplit = strUrlParam.split("[?]");
        if (strUrlParam.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }
        return strAllParam;
    }

    public static Map<String, String> urlSplit(final String strUrlParam) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String strAllParam = null;
        String[] arrSplit = null;

        strAllParam = truncateUrlPage(strUrlParam);
        if (strAllParam == null) {
            return mapRequest;
        }

        arrSplit = strAllParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // A limit of 2 keeps any later '=' in the value: "a=1&b&c=x=y" yields a=1, b="" and
            // c="x=y". Empty segments are skipped, and a repeated name keeps its last value.
            arrSplitEqual = strSplit.split("[=]", 2);

            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!arrSplitEqual[0].isEmpty()) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }
}
