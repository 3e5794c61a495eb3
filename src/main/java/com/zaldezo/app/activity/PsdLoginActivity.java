/*
 * Serves as the entry screen for password login. The user enters a phone number, picks a country
 * code and ticks the agreement box, then is sent to PsdLoginConfirmActivity with the phone and
 * code; no network call is made here. The terms and privacy spans and the country-code result
 * handling work as in PhoneLoginActivity. tv_sub switches to code login, and registration needs
 * only the agreement. The activity is registered with the default EventBus from onCreate to
 * onDestroy and finishes on a MessageEvent with flag 1.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.event.MessageEvent;
import com.zaldezo.app.utils.RegexUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PsdLoginActivity extends BaseActivity {


    @BindView(R.id.tv_country_code)
    AppCompatTextView tvCountryCode;
    @BindView(R.id.tv_sub)
    AppCompatTextView tvSub;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_login_tip)
    AppCompatCheckBox tvLoginTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psd_login_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        EventBus.getDefault().register(this);
        // The label is set in code, after bind, to point the switch button at phone-code login.
        tvSub.setText(R.string.phone_login);
        init();
    }

    /**
     * Delivered on the UI thread; flag 1 closes this screen, and other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getFlag()) {
            case 1:
                finish();
                break;
        }
    }

    private void init() {

        // A transparent highlight keeps taps on the spans from drawing a coloured background.
        tvLoginTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder tipText = new SpannableStringBuilder(getString(R.string.login_tip2));
        // The fixed indices 7 to 10 and 12 to 15 must match the terms and privacy words in every
        // translation of login_tip2. setSpan throws IndexOutOfBoundsException if the string has
        // fewer than 16 characters.
        tipText.setSpan(new TermsClick(), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setSpan(new PrivacyClick(), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans' onClick methods are never called.
        tvLoginTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginTip.setText(tipText);
        // The checkbox calls checkAndInitAd on both check and uncheck.
        tvLoginTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkAndInitAd();
            }
        });
    }

    /*用户协议*/
    private class TermsClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            WebLoadActivity.startActivity(PsdLoginActivity.this, getString(R.string.terms_for_usage));

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.black));
        }
    }

    /*隐私政策*/
    private class PrivacyClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            WebLoadActivity.startActivity(PsdLoginActivity.this, getString(R.string.private_pro));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_country_code, R.id.tv_sub, R.id.tv_get, R.id.ib_back, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_sub:
                // Opens the code-login screen and finishes this one, so the two screens replace
                // each other.
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
                break;
            case R.id.tv_country_code:
                // The result arrives in onActivityResult, which writes the code into
                // tvCountryCode.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 109);
                break;
            case R.id.tv_get:
                String phone = etPhone.getText().toString().trim();
                // The phone format is checked first and the agreement second; either failure
                // toasts and returns before navigating.
                if (!RegexUtils.isCellPhone(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.name_error));
                    return;
                } else if (!tvLoginTip.isChecked()) {
                    ToastUtils.toast(getString(R.string.need_agree));
                    return;
                }
                checkAndInitAd();
                // Strips every "+", so "+44" is passed as "44".
                String countryCode = tvCountryCode.getText().toString().replace("+", "");

                // Unlike the tv_sub case, this screen is not finished. It stays on the back stack
                // until back is pressed or a flag-1 event arrives.
                startActivity(new Intent(this, PsdLoginConfirmActivity.class).putExtra("phone", phone).putExtra("countryCode", countryCode));

                break;
            case R.id.tv_register:
                // Only the agreement is required to open registration.
                if (!tvLoginTip.isChecked()) {
                    ToastUtils.toast(getString(R.string.need_agree));
                    return;
                }
                checkAndInitAd();
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is checked, not the request code. A returned "code" of "44" shows
        // as "+44".
        if (resultCode == 105 && data != null) {
            String code = data.getStringExtra("code");
            tvCountryCode.setText("+" + code);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
