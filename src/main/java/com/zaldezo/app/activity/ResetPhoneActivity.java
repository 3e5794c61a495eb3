/*
 * First step of changing the phone number: it checks the new number and requests a captcha of type
 * "4" for it and the chosen country code. On success it opens ResetPhoneConfirmActivity with both
 * values and finishes. The country label is filled in from SelectAddressActivity's result with a
 * "+" in front, and getCode removes the "+" before sending.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.RegexUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

public class ResetPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;

    @BindView(R.id.tv_country_code)
    AppCompatTextView tvCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_phone_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
    }

    @OnClick({R.id.ib_back, R.id.tv_country_code, R.id.tv_get})
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_country_code:
                // Request code 109 is not checked when the result returns; only the result code
                // is.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 109);
                break;
            case R.id.tv_get:
                String phone = etPhone.getText().toString().trim();
                // A number rejected by RegexUtils.isCellPhone shows name_error and sends nothing.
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
        // Every "+" is removed, so "+44" becomes "44" for both the request and the next screen.
        String code = tvCountryCode.getText().toString().replace("+", "");
        // The type is "4" here, where the registration screens use "5".
        HttpEngine.getCaptcha(phone, code, "4", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(@NonNull BaseModel baseModel) {
                dismissDialog();
                ToastUtils.toast(baseModel.msg);
                startActivity(new Intent(ResetPhoneActivity.this, ResetPhoneConfirmActivity.class).
                        putExtra("phone", phone).putExtra("countryCode", code));
                // Finishing keeps this screen off the back stack once the confirmation screen
                // opens.
                finish();
            }

            @Override
            public void onException(String message, int code) {
                // The base observer handles the failure first; this override only adds closing the
                // dialog.
                super.onException(message, code);
                dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 105 with data updates the label; a cancelled picker leaves the previous
        // code.
        if (resultCode == 105 && data != null) {
            String code = data.getStringExtra("code");
            tvCountryCode.setText("+" + code);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
