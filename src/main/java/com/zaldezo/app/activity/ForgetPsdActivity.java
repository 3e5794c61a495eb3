/*
 * Checks the phone number with RegexUtils.isCellPhone, then requests a code for it together with
 * the country code shown in tvCountryCode. On success the phone and the country code are passed on
 * to the confirm screen and this screen closes. The country code is picked on
 * SelectAddressActivity and comes back through onActivityResult. A progress dialog covers the
 * request and is dismissed on either outcome.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.databinding.ForgetLayoutBinding;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.RegexUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

/**
 * First step of a password reset: phone number and country code, then an SMS code of type "3".
 * The new password is set on ForgetPsdConfirmActivity.
 */
public class ForgetPsdActivity extends BaseActivity implements View.OnClickListener {

    private ForgetLayoutBinding binding;

    private AppCompatEditText etPhone;

    private AppCompatTextView tvCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgetLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Back button, phone field and country code come from the layout's includes.
        etPhone = findViewById(R.id.et_phone);
        tvCountryCode = findViewById(R.id.tv_country_code);
        findViewById(R.id.ib_back).setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        binding.tvGet.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_country_code:
                // The picker's answer arrives in onActivityResult as result code 105 with a "code"
                // extra.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 109);
                break;
            case R.id.tv_get:
                String phone = etPhone.getText().toString().trim();
                // An invalid number stops here with a toast, and no request is sent.
                if (!RegexUtils.isCellPhone(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.name_error));
                    return;
                }

                getCode(phone);
                break;
        }
    }

    private void getCode(@NonNull String phone) {
        showDialog();
        // The leading "+" is stripped so only the digits are sent: "+44" becomes "44".
        String code = tvCountryCode.getText().toString().replace("+", "");
        HttpEngine.getCaptcha(phone, code, "3", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(@NonNull BaseModel baseModel) {
                dismissDialog();
                ToastUtils.toast(baseModel.msg);
                // The extras "phone" and "countryCode" are the ones ForgetPsdConfirmActivity
                // reads; finish means going back from that screen skips this one.
                startActivity(new Intent(ForgetPsdActivity.this, ForgetPsdConfirmActivity.class).
                        putExtra("phone", phone).putExtra("countryCode", code));
                finish();
            }

            @Override
            public void onException(String message, int code) {
                // The BaseObserver default handling runs before the dialog is dismissed.
                super.onException(message, code);
                dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data is ignored. The "+" is added back for display, and getCode strips it again
        // before sending.
        if (resultCode == 105 && data != null) {
            String code = data.getStringExtra("code");
            tvCountryCode.setText("+" + code);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
