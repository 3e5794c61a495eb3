/*
 * Second step of password login. It reads a phone number and country code from the launching
 * Intent, takes a password, and sends the hashed password with them through
 * HttpEngine.loginWithPsd. Back, forgot-password and login clicks all arrive in onClick. login
 * shows a dialog while the request runs. On success it stores the returned account fields through
 * SharePreUtils, posts event 1 through EventUtils, and closes the screen. On failure it shows the
 * server message and the screen stays open.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.LoginModel;
import com.zaldezo.app.event.EventUtils;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.AppMD5Util;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

public class PsdLoginConfirmActivity extends BaseActivity {

    @BindView(R.id.et_code)
    AppCompatEditText etCode;

    @BindView(R.id.tv_code)
    AppCompatTextView tvCode;

    private String phoneNumber;

    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psd_login_confirm_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // The layout's code label and code field are reused here as a forgot-password link and a
        // password field.
        tvCode.setText(R.string.forget_psd);
        etCode.setHint(R.string.input_psd);
        // Combining the text class with the password variation masks the typed characters.
        etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Both extras are read once here and passed unchanged to loginWithPsd.
        phoneNumber = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("countryCode");
    }

    @OnClick({R.id.ib_back, R.id.tv_code, R.id.tv_login})
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_code:
                startActivity(new Intent(this,ForgetPsdActivity.class));
                break;
            case R.id.tv_login:
                // Trimming means whitespace-only input counts as empty, and outer spaces are
                // dropped before hashing: "  abc " is sent as the hash of "abc".
                String psd = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(psd)) {
                    ToastUtils.toast(getResources().getString(R.string.input_psd));
                    return;
                }

                login(psd);
                break;
        }
    }

    private void login(@NonNull String psd) {
        showDialog();
        // The password goes through AppMD5Util.getMD5 before it is sent; the phone number and
        // country code are sent as received.
        HttpEngine.loginWithPsd(phoneNumber, countryCode, AppMD5Util.getMD5(psd), new BaseObserver<LoginModel>() {
            @Override
            public void onSuccess(@NonNull LoginModel loginModel) {
                dismissDialog();
                // If data is null nothing is stored, but the event is still posted and the screen
                // still closes.
                if (loginModel.data != null) {
                    SharePreUtils.setToken(loginModel.data.token);
                    SharePreUtils.setMemberName(loginModel.data.userName);
                    SharePreUtils.setAvatar(loginModel.data.userAvatar);
                    SharePreUtils.setMemberId(loginModel.data.userNo);
                    SharePreUtils.setPsdLogin(true);
                    SharePreUtils.setPhone(phoneNumber);
                }
                // Posted on every success, whether or not account data came back.
                EventUtils.sendEmpty(1);
                finish();
            }

            @Override
            public void onException(String message, int code) {
                dismissDialog();
                // The message is shown directly here, without calling the base observer's
                // onException.
                ToastUtils.toast(message);
            }
        });
    }
}
