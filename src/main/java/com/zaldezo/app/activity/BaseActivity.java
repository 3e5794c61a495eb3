/*
 * Shared base for the app's screens: every subclass gets a light status bar and a cancellable
 * spinner, both set up in onCreate. It adds helpers for a rating dialog, for opening the store
 * listing, and for starting the photo, image and video screens with request code 108. Preference
 * flags are written through SharePreUtils before it navigates. When any screen started for result
 * returns result code 103, the VIP status is fetched and the stored VIP flag is updated.
 */
package com.zaldezo.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldezo.app.App;
import com.zaldezo.app.R;
import com.zaldezo.app.bean.VipStatusModel;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate and null before then, which is why showDialog and dismissDialog check
     * for null.
     */
    private KProgressHUD kProgressHUD;
    private boolean getAwarded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
        initProgressDialog();
    }

    private void initProgressDialog() {
        kProgressHUD = KProgressHUD
                .create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f);
    }

    public void showDialog() {
        // Skips showing while the activity is finishing, and skips a second show when the spinner
        // is already visible.
        if (kProgressHUD != null && !this.isFinishing() && !kProgressHUD.isShowing())
            kProgressHUD.show();
    }

    public void dismissDialog() {
        if (kProgressHUD != null)
            kProgressHUD.dismiss();
    }

    public void showGradeDialog() {
        // Not cancelable, so the dialog closes only through its close icon or one of the two
        // rating buttons.
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(R.layout.grade_view);
        dialog.setCancelable(false);
        AppCompatTextView goodView = dialog.findViewById(R.id.tv_good);
        AppCompatTextView badView = dialog.findViewById(R.id.tv_bad);
        goodView.setOnClickListener(v -> {
            dialog.dismiss();
            if (this.hasAnyMarketInstalled(App.getInstance())) {
                toGrade(this, getPackageName(), false);
            } else {
                ToastUtils.toast(getString(R.string.no_market));
            }
            // Both rating buttons mark the prompt as shown and commented, whether or not a store
            // app was found.
            SharePreUtils.setGradeShowed(true);
            SharePreUtils.setComment(true);
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        badView.setOnClickListener(v -> {
            dialog.dismiss();
            if (this.hasAnyMarketInstalled(App.getInstance())) {
                toGrade(this, getPackageName(), false);
            } else {
                ToastUtils.toast(getString(R.string.no_market));
            }
            SharePreUtils.setGradeShowed(true);
            SharePreUtils.setComment(true);
        });
        dialog.show();
    }

    /**
     * 到商店评分
     */
    public void toGrade(Activity context, String packageName, boolean isHaWei) {
        if (context == null) {
            return;
        }
        // The market scheme opens the details page for the given package id in whichever store app
        // handles it.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A true isHaWei pins the intent to one store package; if starting it throws, the
            // catch clears the package and retries so any store can take the link.
            if (isHaWei) {
                intent.setPackage("com.huawei.appmarket");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setPackage(null);
            context.startActivity(intent);
        }
    }

    public boolean hasAnyMarketInstalled(Context context) {
        Intent intent = new Intent();
        // A details link is used only as a probe: if any activity resolves a market link, at least
        // one store app is installed.
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is how
        // startActivity resolves implicit intents.
        return list.size() != 0;
    }

    /**
     * 检查是否做过协议许可
     */
    public void checkAndInitAd() {
        // Only records that the user agreement was accepted; the write is skipped when the flag is
        // already set.
        boolean isUserAgreement = SharePreUtils.getUserAgreement();
        if (!isUserAgreement) {
            SharePreUtils.setUserAgreement(true);
        }
    }

    public void checkFreeUsed(AppCompatActivity activity, Uri data) {
        // Marks the free use as taken before opening the editor, whatever the previous value was.
        SharePreUtils.setUsed(true);
        toEditPhoto(activity, data);
    }

    private void toEditPhoto(AppCompatActivity activity, Uri data) {
        Intent intent = new Intent(activity, ShowPhotoActivity.class);
        intent.setData(data);
        // Request code 108 is shared by every screen started here; onActivityResult acts on the
        // result code, not the request code.
        activity.startActivityForResult(intent, 108);
    }

    public void checkFreeUsed(AppCompatActivity activity, boolean isImage, String path) {
        SharePreUtils.setUsed(true);
        toNext(activity, isImage, path);
    }

    private void toNext(AppCompatActivity activity, boolean isImageDatail, String path) {
        Intent intent = new Intent();
        // The path extra goes to the image detail screen when isImageDatail is true, and to the
        // video detail screen otherwise.
        if (isImageDatail) {
            intent.setClass(activity, ImageDetailActivity.class);
        } else {
            intent.setClass(activity, VideoDetailActivity.class);
        }
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, 108);
    }

    private void openVip() {
        // An empty stored token means no one is signed in, so the user is sent to login first;
        // otherwise to the subscription screen.
        if (TextUtils.isEmpty(SharePreUtils.getToken())) {
            ToastUtils.toast(getString(R.string.need_login));
            startActivityForResult(new Intent(this, LoginActivity.class), 108);
        } else {
            ToastUtils.toast(getString(R.string.need_vip));
            startActivityForResult(new Intent(this, SubscriptionActivity.class), 108);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result code 103 from any screen started for result triggers a VIP refresh; any other
        // code only reaches the superclass.
        if (resultCode == 103) {
            getVipStatus();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getVipStatus() {
        HttpEngine.getVipStatus(SharePreUtils.getToken(), new BaseObserver<VipStatusModel>() {
            @Override
            public void onSuccess(VipStatusModel result) {
                if (result.data != null) {
                    fillVipData(result.data);
                }
            }

            private void fillVipData(VipStatusModel.DataBean data) {
                // A true isFVip forces VIP on; otherwise the stored flag follows isVip, so the
                // refresh can also turn VIP off.
                if (data.isFVip) {
                    SharePreUtils.setIsVip(true);
                } else {
                    SharePreUtils.setIsVip(data.isVip);
                }
            }

        });
    }
}
