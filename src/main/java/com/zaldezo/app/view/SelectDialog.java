/*
 * Dialog fragment offering open, watch and cancel choices to an OnSelectListener. Open and cancel
 * dismiss and notify at once; watch first checks the stored user agreement and, if it is not
 * given, shows PrivateDialog and defers watch() until the user agrees there.
 */
package com.zaldezo.app.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zaldezo.app.R;
import com.zaldezo.app.utils.SharePreUtils;

public class SelectDialog extends DialogFragment implements View.OnClickListener {

    public static void show(AppCompatActivity activity, OnSelectListener onSelectListener) {
        SelectDialog dialog = new SelectDialog();
        dialog.setOnSelectListener(onSelectListener);
        dialog.show(activity.getSupportFragmentManager(), "select");
    }

    private OnSelectListener onSelectListener;

    private TextView tvOpen, tvWatch, tvCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_ad_type_view, container, false);
        initView(view);
        return view;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void initView(View view) {
        tvOpen = view.findViewById(R.id.tv_open);
        tvWatch = view.findViewById(R.id.tv_watch);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOpen.setOnClickListener(this);
        tvWatch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Makes the fragment's dialog ignore back presses and outside touches.
        setCancelable(false);
        // getDialog() can be null when the fragment is not shown as a dialog, hence the checks
        // before making the window background transparent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.open();
                }
                break;
            case R.id.tv_watch:
                // PrivateDialog shows itself on construction, so it stays visible even though this
                // fragment is dismissed right after; its listener still reaches onSelectListener
                // through the captured fragment.
                if (!SharePreUtils.getUserAgreement()) {
                    showInitDialog();
                } else {
                    if (onSelectListener != null) {
                        onSelectListener.watch();
                    }
                }
                // Unlike the other two cases, dismissal here comes after the listener call.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.cancel();
                }
                break;
        }
    }

    private void showInitDialog() {
        // Without an activity there is no context for PrivateDialog, so the watch request is
        // dropped without notice.
        if (getActivity() == null) {
            return;
        }
        PrivateDialog dialog = new PrivateDialog(getActivity());
        dialog.setSelectListener(new PrivateDialog.SelectListener() {
            @Override
            public void agree() {
                // Agreement is saved before watch(), so a later tap on watch skips the prompt.
                SharePreUtils.setUserAgreement(true);
                if (onSelectListener != null) {
                    onSelectListener.watch();
                }
            }

            @Override
            public void refuse() {
                // Refusal stores false and notifies nothing; neither watch() nor cancel() is
                // called.
                SharePreUtils.setUserAgreement(false);
            }
        });
    }

    public interface OnSelectListener {
        void open();

        void watch();

        void cancel();
    }
}
