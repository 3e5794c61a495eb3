/*
 * First step of binding a phone number: the user picks a country code, enters a number and
 * requests a verification code. The openid, accessToken and authName extras from the launch intent
 * are passed along unchanged. A non-empty openid selects captcha type "6", otherwise type "2". On
 * success, the phone, the country code without its plus sign and those three extras go to
 * BindPhoneConfirmActivity, and this screen finishes.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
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

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_country_code)
    AppCompatTextView tvCountryCode;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;

    private String openid;
    private String accessToken;
    private String authName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // These extras may be absent; they are only forwarded and used to choose the captcha type.
        openid = getIntent().getStringExtra("openid");
        accessToken = getIntent().getStringExtra("accessToken");
        authName = getIntent().getStringExtra("authName");
    }

    @OnClick({R.id.tv_country_code, R.id.tv_get, R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_country_code:
                // The country picker reports back with result code 105 and a code extra, which
                // onActivityResult handles.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 109);
                break;
            case R.id.tv_get:
                String phone = etPhone.getText().toString().trim();
                // An invalid number stops here with a toast, so no spinner or request is started.
                if (!RegexUtils.isCellPhone(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.name_error));
                    return;
                }
                getCode(phone);
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
        }
    }

    private void getCode(String phone) {
        showDialog();
        // The label carries a leading plus sign that is stripped before sending, e.g. "+44"
        // becomes "44".
        String code = tvCountryCode.getText().toString().replace("+", "");
        HttpEngine.getCaptcha(phone, code, !TextUtils.isEmpty(openid) ? "6" : "2", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                BindPhoneActivity.this.dismissDialog();
                ToastUtils.toast(result.msg);
                BindPhoneActivity.this.startActivity(new Intent(BindPhoneActivity.this, BindPhoneConfirmActivity.class)
                        .putExtra("phone", phone)
                        .putExtra("countryCode", code)
                        .putExtra("openid", openid)
                        .putExtra("accessToken", accessToken)
                        .putExtra("authName", authName));
                // Finishing here means going back from the confirm screen skips this one.
                BindPhoneActivity.this.finish();
            }

            @Override
            public void onException(String message, int code) {
                // Keeps BaseObserver's default failure handling, then closes the spinner opened in
                // getCode so it does not stay up.
                super.onException(message, code);
                BindPhoneActivity.this.dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 105 && data != null) {
            String code = data.getStringExtra("code");
            // A plus sign is prefixed for display, matching the format that getCode strips.
            tvCountryCode.setText("+" + code);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
