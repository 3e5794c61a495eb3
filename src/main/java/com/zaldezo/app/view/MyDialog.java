/*
 * Confirm/cancel dialog fragment: show() creates it, stores the MyDialogOnClick callback and adds
 * it under the "select" tag. Both inflated buttons route to click(), which dismisses the fragment
 * and then forwards the choice.
 */
package com.zaldezo.app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zaldezo.app.R;
import com.zaldezo.app.addressview.adapter.ContactAdapter;

public class MyDialog extends DialogFragment implements ContactAdapter.ClickListener{



    private TextView cancel;
    private TextView confirm;
    private TextView content;
    /**
     * Held only in memory, not saved in the fragment's arguments or saved state.
     */
    private MyDialogOnClick onClick;



    public static void show(AppCompatActivity activity, MyDialogOnClick onClick) {
        MyDialog dialog = new MyDialog();
        dialog.setOnClick(onClick);
        dialog.show(activity.getSupportFragmentManager(), "select");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the DialogFragment places the returned view in
        // its dialog.
        View view = inflater.inflate(R.layout.my_dialog, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        confirm = view.findViewById(R.id.tv_confirm);
        cancel = view.findViewById(R.id.tv_cancel);
        content = view.findViewById(R.id.dialog_content);
        // Both buttons share click(), the method implemented from ContactAdapter.ClickListener,
        // which tells them apart by view ID.
        confirm.setOnClickListener(this::click);
        cancel.setOnClickListener(this::click);
    }

    private void setOnClick(MyDialogOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void click(View v) {

        switch (v.getId()) {
            case R.id.tv_confirm:
                // Dismisses before the callback. A dialog recreated by the system has no listener,
                // so its buttons only dismiss.
                dismiss();
                if (onClick != null) {
                    onClick.onConfirm();
                }
                break;
            case R.id.tv_cancel:
                // Cancel follows the same order as confirm: dismiss first, then notify if a
                // callback is present.
                dismiss();
                if (onClick != null) {
                    onClick.onCancel();
                }
                break;
        }
    }

    /**
     * Exactly one of these methods runs per button press, after the dialog has been dismissed.
     */
    public interface MyDialogOnClick {
        void onConfirm();

        void onCancel();
    }



}
