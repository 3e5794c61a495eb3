/*
 * Second step of binding a phone number: the user enters the received code and confirms. A
 * 60-second resend countdown starts on creation and again after each accepted resend, and
 * onDestroy disposes of it. Confirming takes one of two paths chosen by openid. Without openid,
 * the number is bound to the signed-in account using the stored token. With openid, the sign-in
 * data and the number are sent and the returned session is stored. Both paths post event 2 and
 * finish.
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
import com.zaldezo.app.bean.BindPhoneModel;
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

public class BindPhoneConfirmActivity extends BaseActivity {
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_code)
    AppCompatTextView tvCode;

    private String phoneNumber;
    private String countryCode;
    private String openid;
    private String accessToken;
    private String authName;
    /**
     * Holds the latest countdown subscription so onDestroy can stop it before it updates a
     * destroyed view.
     */
    private DisposableObserver<Long> observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_confirm_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        phoneNumber = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("countryCode");
        openid = getIntent().getStringExtra("openid");
        accessToken = getIntent().getStringExtra("accessToken");
        authName = getIntent().getStringExtra("authName");
        // The countdown starts at once because the previous screen has just sent a code.
        countDown();
    }

    @OnClick({R.id.tv_login, R.id.ib_back, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                confirm();
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_code:
                getCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (observer != null)
            observer.dispose();
    }

    private void countDown() {
        // The resend label stays disabled until the countdown completes, so no code can be
        // requested early.
        tvCode.setEnabled(false);
        int second = 60;
        observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(@NonNull Long value) {
                // interval emits 0, 1, 2 and so on, so the label reads 59s on the first tick and
                // 0s on the last (value 59).
                tvCode.setText(String.format("%ss", second - value - 1));
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs after take has passed exactly 60 ticks; the label reverts and resending is
                // enabled again.
                tvCode.setText(getString(R.string.get_code2));
                tvCode.setEnabled(true);
            }
        };
        // A zero initial delay makes the first tick immediate; interval ticks off the main thread,
        // and observeOn moves them back so the view can be updated.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void confirm() {
        String code = etCode.getText().toString().trim();
        // An empty code is rejected before any spinner or request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(getResources().getString(R.string.code_null));
            return;
        }
        bind(code);
    }

    private void bind(String code) {
        showDialog();
        // Without openid a signed-in user binds from settings (captcha type "2"): that is
        // /passport/bindMobile, which keeps the current session.
        if (TextUtils.isEmpty(openid)) {
            // Nothing from this response is stored except its message toast; the existing token
            // stays in place.
            HttpEngine.bindPhone(SharePreUtils.getToken(), phoneNumber, countryCode, code, false, new BaseObserver<BindPhoneModel>() {
                @Override
                public void onSuccess(BindPhoneModel model) {
                    BindPhoneConfirmActivity.this.dismissDialog();
                    ToastUtils.toast(model.msg);
                    EventUtils.sendEmpty(2);
                    BindPhoneConfirmActivity.this.finish();
                }

                @Override
                public void onException(String message, int code) {
                    super.onException(message, code);
                    BindPhoneConfirmActivity.this.dismissDialog();
                }
            });
            // Returning keeps the signed-in path from also sending the first-bind request below.
            return;
        }
        HttpEngine.firstBindPhone(openid, accessToken, authName, phoneNumber, code, new BaseObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                BindPhoneConfirmActivity.this.dismissDialog();
                ToastUtils.toast(model.msg);
                // Session fields are saved only when data is present; without it, the event is
                // still posted and the screen still closes.
                if (model.data != null) {
                    SharePreUtils.setToken(model.data.token);
                    SharePreUtils.setMemberName(model.data.userName);
                    SharePreUtils.setAvatar(model.data.userAvatar);
                    SharePreUtils.setMemberId(model.data.userNo);
                }
                EventUtils.sendEmpty(2);
                BindPhoneConfirmActivity.this.finish();
            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                BindPhoneConfirmActivity.this.dismissDialog();
            }
        });
    }

    private void getCode() {
        showDialog();
        // Uses the same captcha type rule as BindPhoneActivity, so a resend matches the original
        // request.
        HttpEngine.getCaptcha(phoneNumber, countryCode, !TextUtils.isEmpty(openid) ? "6" : "2", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                BindPhoneConfirmActivity.this.dismissDialog();
                ToastUtils.toast(result.msg);
                // The countdown restarts only after the resend succeeds; on failure the label
                // stays enabled for another try.
                BindPhoneConfirmActivity.this.countDown();
            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                BindPhoneConfirmActivity.this.dismissDialog();
            }
        });
    }
}
