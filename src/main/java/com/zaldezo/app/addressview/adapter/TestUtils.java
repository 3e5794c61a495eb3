/*
 * Builds Contact objects from a raw text resource bundled with the app, for code that needs the
 * country list.
 */
package com.zaldezo.app.addressview.adapter;

import android.content.Context;

import com.zaldezo.app.R;
import com.zaldezo.app.addressview.search.Contact;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TestUtils {
    private TestUtils() {
    }

    /** The countries in res/raw/countries.txt, one "name,code" a line. */
    public static List<Contact> contactList(Context context) {
        List<Contact> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.countries), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The split is at the last comma, so a name holding commas stays whole: "Korea,
                // South,82" gives name "Korea, South" and code "82".
                int comma = line.lastIndexOf(',');
                // Skips lines with no comma or with nothing before it, such as blank lines.
                if (comma > 0) {
                    list.add(new Contact(line.substring(0, comma).trim(), line.substring(comma + 1).trim()));
                }
            }
        } catch (IOException e) {
            // A read failure surfaces as an unchecked exception instead of a partial list.
            throw new IllegalStateException(e);
        }
        return list;
    }
}
