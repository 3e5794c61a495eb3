/*
 * Shows a titled page in a WebView with JavaScript enabled. The static startActivity passes a
 * title extra, and onCreate both shows that title and uses it to choose one of two fixed URLs.
 * getChannelData reads a string from the app's manifest meta-data. It returns null when that value
 * is absent or the package lookup fails.
 */
package com.zaldezo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.utils.StatusBarUtil;

public class WebLoadActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.web_main)
    WebView webMain;


    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, WebLoadActivity.class).putExtra("title", title);
        // NEW_TASK lets callers start this screen from a non-Activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webload_layout);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        ButterKnife.bind(this);
        WebSettings settings = webMain.getSettings();
        settings.setJavaScriptEnabled(true);
        webMain.setWebChromeClient(new WebChromeClient());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webMain.setWebViewClient(new WebViewClient());
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        String url;
        // The title must be non-null. If it equals the private_pro string the privacy page loads;
        // any other title loads the user agreement page.
        if (title.equals(getString(R.string.private_pro))) {
            url = "https://privacy.app-maker.example/app/privacy?name=ymmzwyxj&os=android&language=en&channelNo=google";
        } else {
            url = "https://privacy.app-maker.example/app/userAgreement?name=ymmzwyxj&os=android&language=en&channelNo=google";
        }
        webMain.loadUrl(url);
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }

    public static String getChannelData(Context context) {
        String channelData = null;

        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                // Both info and its metaData are checked, because metaData is null when the
                // manifest declares none.
                if ((info != null) && (info.metaData != null)) {
                    channelData = info.metaData.getString("UMENG_CHANNEL");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channelData;
    }
}
