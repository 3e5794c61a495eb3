package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.zaldezo.app.App;
import com.zaldezo.app.R;
import com.zaldezo.app.databinding.LaunchLayoutBinding;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.view.PrivateDialog;
import com.belroro.ads.AdsUtils;

/**
 * Launcher. On the first run the agreement dialog comes first (refusing closes the app); then the
 * open-screen ad is shown in id_content, and when it ends or fails the home screen opens.
 */
public class LaunchActivity extends BaseActivity {

    private LaunchLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LaunchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        if (SharePreUtils.getUserAgreement()) {
            showAd();
        } else {
            // The dialog shows itself from its constructor.
            PrivateDialog privateDialog = new PrivateDialog(this);
            privateDialog.setSelectListener(new PrivateDialog.SelectListener() {
                @Override
                public void agree() {
                    SharePreUtils.setUserAgreement(true);
                    App.initAds(LaunchActivity.this);
                    showAd();
                }

                @Override
                public void refuse() {
                    finish();
                }
            });
        }
    }

    private void showAd() {
        AdsUtils.showOSAd(this, R.id.id_content, new AdsUtils.SplashAdsListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailedToLoad(Object... error) {
                toMain();
            }

            @Override
            public void onTimeout() {
                toMain();
            }

            @Override
            public void onAdDismissed() {
                toMain();
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    private void toMain() {
        // An ad may report more than one ending; only the first opens the home screen.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
