/*
 * Second registration step. It gets the phone number and country code from the Intent, runs a
 * 60-second countdown on the resend button, and registers using the entered captcha and password.
 * onCreate starts the countdown at once because RegisterActivity has just requested a code.
 * Resending requests a new captcha of type "5" and restarts the countdown only if that request
 * succeeds. confirm checks that both fields are filled before register sends the hashed password.
 * onDestroy disposes the current countdown so it stops updating views after the screen closes.
 */
package com.zaldezo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.bean.RegisterModel;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.AppMD5Util;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class RegisterConfirmActivity extends BaseActivity {

    @BindView(R.id.et_code)
    AppCompatEditText etCode;

    @BindView(R.id.tv_code)
    AppCompatTextView tvCode;

    @BindView(R.id.et_psd)
    AppCompatEditText etPsd;

    /**
     * Holds the latest countdown subscription; countDown replaces it on each run.
     */
    private DisposableObserver<Long> observer;

    private String phoneNumber;

    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_confirm_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        phoneNumber = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("countryCode");
        // The first code was already requested by the previous screen, so resending is blocked
        // from the start.
        countDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest observer is disposed. Resend is only possible after onComplete
        // re-enables the button, so an earlier countdown has already ended when the field is
        // replaced.
        if (observer != null)
            observer.dispose();
    }

    @OnClick({R.id.ib_back, R.id.tv_code, R.id.tv_login})
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_login:
                confirm();
                break;
        }
    }

    private void countDown() {
        // Stays disabled until onComplete, which stops repeat requests during the countdown.
        tvCode.setEnabled(false);
        observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(@NonNull Long aLong) {
                // The interval emits 0 through 59, so the first tick shows "59s" and the last
                // shows "0s".
                tvCode.setText(String.format("%ss", 60 - aLong - 1));
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs after the sixtieth value, restoring the label and allowing a resend.
                tvCode.setText(getString(R.string.get_code2));
                tvCode.setEnabled(true);
            }
        };

        // The first value arrives at once, and take(60) ends the stream after the value 59, about
        // 59 seconds later. observeOn moves each tick to the main thread so the label can be
        // updated safely.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void confirm() {
        // The captcha is checked before the password, so when both are empty only the code_null
        // message appears.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(getResources().getString(R.string.code_null));
            return;
        }

        String psd = etPsd.getText().toString().trim();
        if (TextUtils.isEmpty(psd)) {
            ToastUtils.toast(getResources().getString(R.string.psd_null));
            return;
        }

        register(code, psd);
    }

    private void register(@NonNull String code, @NonNull String psd) {
        showDialog();
        // The arguments are phone, country code, the AppMD5Util.getMD5 result of the trimmed
        // password, then the captcha.
        HttpEngine.register(phoneNumber, countryCode, AppMD5Util.getMD5(psd), code, new BaseObserver<RegisterModel>() {
            @Override
            public void onSuccess(@NonNull RegisterModel registerModel) {
                dismissDialog();
                ToastUtils.toast(registerModel.msg);
                // Registration success only shows the server message and closes; unlike password
                // login, nothing is stored.
                finish();
            }

            @Override
            public void onException(String message, int code) {
                dismissDialog();
                ToastUtils.toast(message);
            }
        });
    }

    private void getCode() {
        showDialog();
        // Reuses the phone and country code from the Intent, with no "+" on the code.
        HttpEngine.getCaptcha(phoneNumber, countryCode, "5", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(@NonNull BaseModel baseModel) {
                dismissDialog();
                ToastUtils.toast(baseModel.msg);
                // The countdown restarts only after the server accepts the request; on failure the
                // button stays enabled.
                countDown();
            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                dismissDialog();
            }
        });
    }
}
