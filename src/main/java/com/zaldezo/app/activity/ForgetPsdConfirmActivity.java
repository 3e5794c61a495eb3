/*
 * Takes the phone and country code from the intent, then blocks the resend button with a 60-second
 * countdown right away. Confirm checks that the code and the password are both non-empty before
 * resetPsd sends them with the hashed password; a successful reset closes the screen. A resend
 * requests a new code of the same type and restarts the countdown only on success. observer holds
 * the running countdown so onDestroy can dispose it.
 */
package com.zaldezo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.bean.RegisterModel;
import com.zaldezo.app.databinding.ForgetConfirmLayoutBinding;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.AppMD5Util;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

/**
 * Second step of a password reset: the SMS code and the new password (sent as MD5).
 */
public class ForgetPsdConfirmActivity extends BaseActivity implements View.OnClickListener {

    private ForgetConfirmLayoutBinding binding;

    private AppCompatEditText etCode;

    private AppCompatTextView tvCode;

    private AppCompatEditText etPsd;

    /**
     * Replaced by each countDown call. Resend is clickable only after a countdown has completed,
     * so the one being replaced is already finished.
     */
    private DisposableObserver<Long> observer;

    private String phoneNumber;

    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgetConfirmLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Code, resend and password views come from the layout's includes.
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etPsd = findViewById(R.id.et_psd);
        findViewById(R.id.ib_back).setOnClickListener(this);
        tvCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        // Both values are null when the extras are absent; they are passed unchanged to both
        // requests.
        phoneNumber = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("countryCode");
        // Resend stays disabled for the first minute.
        countDown();
    }

    @Override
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (observer != null)
            observer.dispose();
    }

    /**
     * interval emits 0, 1, … 59, the first at once and the rest a second apart; take(60) then
     * completes. The text therefore runs from "59s" down to "0s", and onComplete restores the
     * label and enables the button.
     */
    private void countDown() {
        tvCode.setEnabled(false);
        observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(@NonNull Long aLong) {
                // The count is formatted with a trailing "s": on emission 10 this shows 60 - 10 -
                // 1 = "49s".
                tvCode.setText(String.format("%ss", 60 - aLong - 1));
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                tvCode.setText(getString(R.string.get_code2));
                tvCode.setEnabled(true);
            }
        };

        // interval emits on RxJava's computation scheduler, so observeOn moves onNext and
        // onComplete to the main thread before they touch tvCode.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void confirm() {
        String code = etCode.getText().toString().trim();
        // Both fields are trimmed and checked only for emptiness; an empty one shows a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(getResources().getString(R.string.code_null));
            return;
        }

        String psd = etPsd.getText().toString().trim();
        if (TextUtils.isEmpty(psd)) {
            ToastUtils.toast(getResources().getString(R.string.psd_null));
            return;
        }

        resetPsd(code, psd);
    }

    private void resetPsd(@NonNull String code, @NonNull String psd) {
        showDialog();
        // The trimmed password is hashed, so leading and trailing spaces are not part of it.
        HttpEngine.resetPsd(phoneNumber, countryCode, code, AppMD5Util.getMD5(psd), new BaseObserver<RegisterModel>() {
            @Override
            public void onSuccess(@NonNull RegisterModel registerModel) {
                dismissDialog();
                ToastUtils.toast(registerModel.msg);
                finish();
            }

            // Unlike getCode, this handler skips the BaseObserver default and shows the message
            // itself; the screen stays open for another try.
            @Override
            public void onException(String message, int code) {
                dismissDialog();
                ToastUtils.toast(message);
            }
        });
    }

    private void getCode() {
        showDialog();
        HttpEngine.getCaptcha(phoneNumber, countryCode, "3", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(@NonNull BaseModel baseModel) {
                dismissDialog();
                ToastUtils.toast(baseModel.msg);
                // The countdown restarts only after a successful resend; on failure tvCode stays
                // enabled, so the user can retry.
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
