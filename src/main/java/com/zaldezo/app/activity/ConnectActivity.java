/*
 * Sets up the contact screen from view binding with a white status bar, a back button and the
 * e-mail copy action; it keeps no state besides the binding.
 */
package com.zaldezo.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;

import com.zaldezo.app.R;
import com.zaldezo.app.databinding.ConnectLayoutBinding;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

/**
 * Contact page. A tap on the support e-mail copies it to the clipboard.
 */
public class ConnectActivity extends BaseActivity {

    private ConnectLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConnectLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        binding.ibBack.setOnClickListener(v -> onBackPressed());
        binding.tvEmail.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clip carries the text the e-mail view shows at tap time, under the label
            // "email"; the toast follows once setPrimaryClip has returned.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("email", binding.tvEmail.getText()));
            ToastUtils.toast(getString(R.string.email_copied));
        });
    }
}
