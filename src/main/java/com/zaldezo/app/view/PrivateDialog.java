/*
 * Agreement prompt that shows the terms text with two tappable links and asks the user to agree or
 * refuse. The constructor builds the view and displays it at once, so a SelectListener set
 * afterwards still receives the button presses, which dismiss the dialog before notifying. Each
 * link opens WebLoadActivity with a string resource.
 */
package com.zaldezo.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldezo.app.App;
import com.zaldezo.app.R;
import com.zaldezo.app.activity.WebLoadActivity;

public class PrivateDialog extends Dialog {

    public PrivateDialog(@NonNull Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        init();
    }

    /**
     * May stay null, in which case both buttons only dismiss.
     */
    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void init() {
        setContentView(R.layout.private_view);
        // Back presses and outside touches cannot close it, so one of the two buttons must be
        // used.
        setCancelable(false);
        AppCompatTextView tvContent = findViewById(R.id.tv_content);
        // A transparent highlight hides the background flash when a link is tapped.
        tvContent.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getContext().getResources().getString(R.string.private_tip));
        // Each span starts at the 《 marker found in the text and covers a fixed number of
        // characters: 6 in the Chinese wording, 16 in the English. The marker must be present in
        // private_tip, because a missing one makes indexOf return -1 and setSpan reject the range.
        if (App.isShowChinese()) {
            spannableStringBuilder.setSpan(new TermsClick(), spannableStringBuilder.toString().indexOf("《用户"), spannableStringBuilder.toString().indexOf("《用户") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new PrivacyClick(), spannableStringBuilder.toString().indexOf("《隐私"), spannableStringBuilder.toString().indexOf("《隐私") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new TermsClick(), spannableStringBuilder.toString().indexOf("《User"), spannableStringBuilder.toString().indexOf("《User") + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new PrivacyClick(), spannableStringBuilder.toString().indexOf("《Privacy"), spannableStringBuilder.toString().indexOf("《Privacy") + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what lets the ClickableSpans respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableStringBuilder);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) {
                selectListener.agree();
            }
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) {
                selectListener.refuse();
            }
        });
        // Showing from init() means every construction displays the dialog; callers need no
        // separate show().
        show();
    }

    /**
     * Static, so the span holds no dialog reference; it uses the App instance as context.
     */
    private static class TermsClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            WebLoadActivity.startActivity(App.getInstance(), App.getInstance().getString(R.string.terms_for_usage));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

            // Only the color is set and super is not called, so the default link underline is not
            // drawn.
            ds.setColor(App.getInstance().getResources().getColor(R.color._9F90F9));
        }
    }

    private static class PrivacyClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            WebLoadActivity.startActivity(App.getInstance(), App.getInstance().getString(R.string.private_pro));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

            ds.setColor(App.getInstance().getResources().getColor(R.color._9F90F9));
        }
    }

    public interface SelectListener {
        void agree();

        void refuse();
    }
}
