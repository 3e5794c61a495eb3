/*
 * Lets a user enter a phone number, tick the agreement checkbox and request a verification code.
 * On success it opens PhoneLoginConfirmActivity with the phone and country code and closes itself.
 * The country-code label is filled from SelectAddressActivity's result, and the terms and privacy
 * words inside the checkbox label open WebLoadActivity pages. Other buttons switch to password
 * login or open registration. The activity is registered with the default EventBus from onCreate
 * to onDestroy and finishes when a MessageEvent with flag 1 arrives, so a later screen in the
 * login flow can close it.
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
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.event.MessageEvent;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.RegexUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginActivity extends BaseActivity {


    /**
     * These fields are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.tv_country_code)
    AppCompatTextView tvCountryCode;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_login_tip)
    AppCompatCheckBox tvLoginTip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Paired with the unregister in onDestroy; without it the bus would keep the destroyed
        // activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so finish() runs there whichever thread posted
     * the event; any flag other than 1 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getFlag()) {
            case 1:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {


        // A transparent highlight stops a tap on a link span from painting a coloured background
        // over the text.
        tvLoginTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder tipText = new SpannableStringBuilder(getString(R.string.login_tip2));
        // The spans use fixed character indices into login_tip2 (7 to 10 for terms, 12 to 15 for
        // privacy). They must match where those words sit in every translation of the string, and
        // setSpan throws IndexOutOfBoundsException if the text is shorter than 16 characters.
        tipText.setSpan(new TermsClick(), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setSpan(new PrivacyClick(), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan.onClick only fires when the view has LinkMovementMethod as its movement
        // method.
        tvLoginTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginTip.setText(tipText);


        // checkAndInitAd runs on every toggle, whether the box is being ticked or unticked.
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
            WebLoadActivity.startActivity(PhoneLoginActivity.this, getString(R.string.terms_for_usage));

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
            WebLoadActivity.startActivity(PhoneLoginActivity.this, getString(R.string.private_pro));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick({R.id.tv_country_code, R.id.tv_get, R.id.ib_back, R.id.tv_sub, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_get:
                // The phone format is checked before the agreement; the first failed check shows
                // its toast and returns before any network request is made.
                String phone = etPhone.getText().toString().trim();
                if (!RegexUtils.isCellPhone(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.name_error));
                    return;
                } else if (!tvLoginTip.isChecked()) {
                    ToastUtils.toast(getString(R.string.need_agree));
                    return;
                }
                checkAndInitAd();

                getCode(phone);
                break;
            case R.id.tv_country_code:
                // The chosen code comes back through onActivityResult, which updates the label.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 109);
                break;
            case R.id.tv_sub:
                // Opens the password screen and finishes this one, so the two login screens
                // replace each other instead of stacking.
                startActivity(new Intent(this, PsdLoginActivity.class));
                finish();
                break;
            case R.id.tv_register:
                // Registration needs only the agreement; no phone number is read or checked here.
                if (!tvLoginTip.isChecked()) {
                    ToastUtils.toast(getString(R.string.need_agree));
                    return;
                }
                checkAndInitAd();
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void getCode(String phone) {
        showDialog();
        // Every "+" is removed, so a label of "+44" is sent as "44".
        String countryCodeStr = tvCountryCode.getText().toString().replace("+", "");
        HttpEngine.getCaptcha(phone, countryCodeStr, "1", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                dismissDialog();
                ToastUtils.toast(model.msg);
                // The extra keys "phone" and "countryCode" must match the getStringExtra calls in
                // PhoneLoginConfirmActivity.
                startActivity(new Intent(PhoneLoginActivity.this, PhoneLoginConfirmActivity.class).putExtra("phone", phone).putExtra("countryCode", countryCodeStr));
                finish();
            }

            @Override
            public void onException(String msg, int code) {
                // dismissDialog is called on both the success and the failure path, so the
                // progress dialog from showDialog is always closed.
                super.onException(msg, code);
                dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is tested and requestCode is ignored. For example, data carrying
        // "code"="44" sets the label to "+44".
        if (resultCode == 105 && data != null) {
            String code = data.getStringExtra("code");
            tvCountryCode.setText("+" + code);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
