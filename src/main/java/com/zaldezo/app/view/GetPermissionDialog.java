/*
 * Shows a non-cancelable permission prompt from a custom layout inside a plain AlertDialog, and
 * reports only the confirm button back to the caller.
 */
package com.zaldezo.app.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldezo.app.R;

public class GetPermissionDialog {

    public interface OnConfirmListener {
        void onConfirmClick();
    }

    public static void show(Context context, String content, final OnConfirmListener confirmListener) {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.get_permission_dialog, null);
        TextView contentTv = view.findViewById(R.id.content_permission);
        TextView confirmTv = view.findViewById(R.id.confirm_permission);
        TextView cancelTv = view.findViewById(R.id.cancel_permission);
        // Null or whitespace-only text keeps whatever content the layout already defines.
        if (!isNullOrEmpty(content)) {
            contentTv.setText(content);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        // The custom view is set after show(), since AlertDialog installs its own content when
        // first shown and would replace a view set earlier.
        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Width is three quarters of the screen: a 1080-pixel-wide display gives 1080 * 3 / 4 =
        // 810 pixels.
        dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // confirmListener is called without a null check, so callers must pass one.
                confirmListener.onConfirmClick();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and gives the caller no callback.
                dialog.dismiss();
            }
        });
    }
    private static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
