/*
 * Runs the second step of phone login. It reads the phone and country code from the launching
 * intent, runs a 60-second resend countdown on the code button, and sends the typed code to
 * HttpEngine.quickLogin. On success it stores the token, name, avatar and member id through
 * SharePreUtils when data is present, calls EventUtils.sendEmpty(1) and finishes. Once the
 * countdown ends, the code button requests a new code and restarts the countdown. The countdown
 * subscription is kept in a field so that onDestroy can dispose of it.
 */
package com.zaldezo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.bean.LoginModel;
import com.zaldezo.app.event.EventUtils;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class PhoneLoginConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_code)
    AppCompatTextView tvCode;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    /**
     * Filled from the "phone" and "countryCode" extras in onCreate; each is null if its extra is
     * missing.
     */
    private String countryCode;
    private String phoneNumber;
    /**
     * Holds the latest countdown subscription; each countDown call replaces it.
     */
    private DisposableObserver<Long> observer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_login_confirm_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        phoneNumber = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("countryCode");
        // The countdown starts at once because the previous screen has already requested a code.
        countDown();
    }

    @OnClick({R.id.tv_login, R.id.tv_code, R.id.ib_back})
    public void onClick(View view) {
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
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so no tick updates tvCode after the activity is destroyed.
        if (observer != null) {
            observer.dispose();
        }
    }

    class DisposableObserverImp extends DisposableObserver<Long> {
        @Override
        public void onNext(Long aLong) {
            // aLong runs from 0 to 59, so the first tick shows "59s" (60 - 0 - 1) and the last
            // shows "0s".
            tvCode.setText(String.format("%ss", (60 - aLong - 1)));
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
            // Reached after the 60th tick; this is the only place the code button is re-enabled.
            tvCode.setText(getString(R.string.get_code2));
            tvCode.setEnabled(true);
        }
    }

    private void countDown() {
        // Disabled while counting, so tapping tvCode cannot request another code until onComplete.
        tvCode.setEnabled(false);
        observer = new DisposableObserverImp();
        // The first tick fires immediately and then once per second. take(60) completes the stream
        // after 60 ticks. observeOn moves the ticks to the main thread before they touch tvCode.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    private void confirm() {
        String code = etCode.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces counts as empty and no request
        // is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(getResources().getString(R.string.code_null));
            return;
        }
        login(code);
    }

    private void login(String code) {
        showDialog();
        HttpEngine.quickLogin(phoneNumber, countryCode, code, new BaseObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                dismissDialog();
                // When data is null nothing is stored, but the flag-1 event is still sent and the
                // screen still finishes.
                if (model.data != null) {
                    SharePreUtils.setToken(model.data.token);
                    SharePreUtils.setMemberName(model.data.userName);
                    SharePreUtils.setAvatar(model.data.userAvatar);
                    SharePreUtils.setMemberId(model.data.userNo);
                }
                // The phone and password login screens finish when they receive a MessageEvent
                // with flag 1.
                EventUtils.sendEmpty(1);
                finish();
            }

            @Override
            public void onException(String msg, int code) {
                super.onException(msg, code);
                dismissDialog();
            }
        });
    }

    private void getCode() {
        showDialog();
        // Uses the same phone, country code and third argument "1" as the first request from
        // PhoneLoginActivity.
        HttpEngine.getCaptcha(phoneNumber, countryCode, "1", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                dismissDialog();
                ToastUtils.toast(model.msg);
                // The countdown restarts only after a successful request; on failure the button
                // stays enabled.
                countDown();
            }

            @Override
            public void onException(String msg, int code) {
                super.onException(msg, code);
                dismissDialog();
            }
        });
    }
}
