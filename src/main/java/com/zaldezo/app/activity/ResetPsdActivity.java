/*
 * Changes the signed-in user's password. The confirm button checks that the old password and both
 * new-password fields are filled and that the two new entries match. It then sends the stored
 * token and phone along with MD5 digests of the old and new passwords. A progress dialog covers
 * the request: success shows the server's message and closes the screen, while failure runs the
 * base observer's handling and then only closes the dialog.
 */
package com.zaldezo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.BindPhoneModel;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.AppMD5Util;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

public class ResetPsdActivity extends BaseActivity {
    @BindView(R.id.et_old_psd)
    AppCompatEditText etOldPsd;
    @BindView(R.id.et_new_psd)
    AppCompatEditText etNewPsd;
    @BindView(R.id.et_new_psd2)
    AppCompatEditText etNewPsd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_psd_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
    }

    @OnClick({R.id.ib_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        // Each field is trimmed before the check, so leading or trailing spaces neither become
        // part of the password nor pass the empty check on their own.
        String oldPsd = etOldPsd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsd)) {
            ToastUtils.toast(getString(R.string.input_old_psd));
            return;
        }

        String newPsd = etNewPsd.getText().toString().trim();
        if (TextUtils.isEmpty(newPsd)) {
            ToastUtils.toast(getString(R.string.input_new_psd2));
            return;
        }

        String newPsd2 = etNewPsd2.getText().toString().trim();
        if (TextUtils.isEmpty(newPsd2)) {
            ToastUtils.toast(getString(R.string.input_new_psd2));
            return;
        }

        // The comparison is exact and case-sensitive on the trimmed text. For example, "abc" and
        // "abc " match after trimming, but "abc" and "ABC" do not.
        if (newPsd.equals(newPsd2)) {
            resetPsd(oldPsd, newPsd);
        } else {
            ToastUtils.toast(getString(R.string.psd_not_same));
        }
    }

    private void resetPsd(String oldPsd, String newPsd) {
        showDialog();
        // Only the digests are sent, never the plain text. The phone comes from stored
        // preferences, not from this screen.
        HttpEngine.editPsd(SharePreUtils.getToken(), SharePreUtils.getPhone(), AppMD5Util.getMD5(oldPsd), AppMD5Util.getMD5(newPsd), new BaseObserver<BindPhoneModel>() {
            @Override
            public void onSuccess(BindPhoneModel bindPhoneModel) {
                dismissDialog();
                ToastUtils.toast(bindPhoneModel.msg);
                finish();
            }

            @Override
            public void onException(String msg, int code) {
                super.onException(msg, code);
                dismissDialog();
            }
        });
    }
}
