/*
 * Shows the login entry screen: a back button, a login button, a phone icon and a checkable
 * agreement line whose two clickable spans open the terms and privacy pages in WebLoadActivity.
 * Both login entries refuse to continue until that line is checked, then open PhoneLoginActivity
 * on top of this screen. The activity stays registered on the default EventBus for its whole
 * lifetime and waits there for the event that ends the flow.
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

import com.zaldezo.app.R;
import com.zaldezo.app.databinding.LoginLayoutBinding;
import com.zaldezo.app.event.MessageEvent;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login hub. Phone login is the only way in: no third-party sign-in SDK is in the app, so those
 * icons stay hidden. Closes with result 103 once a login (flag 1) or bind (flag 2) is done, so the
 * caller refreshes the VIP state.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private LoginLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Registered in onCreate and unregistered in onDestroy; the pairing keeps the bus from
        // holding on to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        binding.ivWx.setVisibility(View.GONE);
        binding.ivQq.setVisibility(View.GONE);
        // The two remaining icons follow stored build flags from SharePreUtils instead of being
        // hidden outright.
        binding.ivHw.setVisibility(SharePreUtils.isHwVersion() ? View.VISIBLE : View.GONE);
        binding.ivXm.setVisibility(SharePreUtils.isMiVersion() ? View.VISIBLE : View.GONE);
        binding.ibBack.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.ivPhone.setOnClickListener(this);

        // Agreement box with the same links as the phone-login screen.
        binding.tvLoginTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The highlight colour is made transparent so a tap on a link does not paint a coloured
        // background over it.
        SpannableStringBuilder tipText = new SpannableStringBuilder(getString(R.string.login_tip2));
        // Span ends are exclusive, so the links cover characters 7 to 10 and 12 to 15 of
        // login_tip2; the string must be at least 16 characters long or setSpan throws
        // IndexOutOfBoundsException.
        tipText.setSpan(new TermsClick(), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setSpan(new PrivacyClick(), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        binding.tvLoginTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLoginTip.setText(tipText);
        // Every toggle of the box, on or off, calls checkAndInitAd.
        binding.tvLoginTip.setOnCheckedChangeListener((compoundButton, isChecked) -> checkAndInitAd());
    }

    /*用户协议*/
    private class TermsClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            WebLoadActivity.startActivity(LoginActivity.this, getString(R.string.terms_for_usage));
        }

        /**
         * Overriding without calling super drops the default link colour and underline, so the
         * link text is drawn plain black.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.black));
        }
    }

    /*隐私政策*/
    private class PrivacyClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            WebLoadActivity.startActivity(LoginActivity.this, getString(R.string.private_pro));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_login:
            case R.id.iv_phone:
                // Both entries share this gate: an unchecked box shows need_agree and stops before
                // anything else runs.
                if (!binding.tvLoginTip.isChecked()) {
                    ToastUtils.toast(getString(R.string.need_agree));
                    return;
                }
                // checkAndInitAd runs before PhoneLoginActivity opens, and this activity stays on
                // the stack underneath it.
                checkAndInitAd();
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
        }
    }

    /**
     * Flag 1 is sent after a phone or password login, flag 2 after a bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Flags 1 and 2 both close the screen and every other flag is ignored; ThreadMode.MAIN
        // puts setResult and finish on the UI thread.
        switch (event.getFlag()) {
            case 1:
            case 2:
                setResult(103);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
