/*
 * Shows the user-center screen. On each resume it reads the VIP flag from SharePreUtils and sets
 * the VIP label, the open button's text and the detail line to match. Taps on its rows lead to
 * other activities, a market rating, a web page or a browser link. The settings and profile rows
 * check the login flag first, and the profile row sends a logged-out user to LoginActivity
 * instead. The view fields are filled only by ButterKnife.bind in onCreate, so nothing may read
 * them before that call.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.App;
import com.zaldezo.app.R;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_id)
    AppCompatTextView tvId;
    @BindView(R.id.tv_vip_name)
    AppCompatTextView tvVipName;
    @BindView(R.id.tv_vip_detail)
    AppCompatTextView tvVipDetail;
    @BindView(R.id.tv_open)
    AppCompatTextView tvOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_layout);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // This must follow setContentView, because the binding searches the window's view tree for
        // the ids and throws if they are absent.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

            // Refreshing here, not only in onCreate, picks up a VIP change made while another
            // screen such as SubscriptionActivity was on top.
            refresh();

    }

    private void refresh() {
        if (SharePreUtils.getIsVip()) {
            tvVipName.setText("VIP");
            tvOpen.setText(getString(R.string.watch));
            // INVISIBLE rather than GONE keeps the detail line's space, so the layout does not
            // shift between VIP and non-VIP users.
            tvVipDetail.setVisibility(View.INVISIBLE);
        } else {
            tvVipName.setText(getString(R.string.vip_level));
            tvOpen.setText(getString(R.string.open_now));
            tvVipDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each id listed here gets a listener in UserCenterActivity_ViewBinding. An id added here
     * without a matching case below reaches the switch and does nothing, since there is no default
     * branch.
     */
    @OnClick({R.id.ib_back,R.id.ll_about,R.id.ll_connect,R.id.ll_grade,R.id.ll_private,R.id.ll_set,R.id.ll_share,R.id.ll_user,R.id.ll_version,R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_open:
                startActivity(new Intent(UserCenterActivity.this, SubscriptionActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(UserCenterActivity.this, AboutActivity.class));
                break;
            case R.id.ll_connect:
                startActivity(new Intent(UserCenterActivity.this, ConnectActivity.class));
                break;
            case R.id.ll_grade:
                // Rating is tried only when a market app is installed; otherwise a toast says
                // there is none.
                if (hasAnyMarketInstalled(App.getInstance()))
                    toGrade(UserCenterActivity.this, getPackageName(), false);
                else ToastUtils.toast(getString(R.string.no_market));
                break;
            case R.id.ll_private:
                WebLoadActivity.startActivity(this,getString(R.string.private_pro));
                break;
            case R.id.ll_set:
                if(SharePreUtils.isLogined()) {
                    startActivity(new Intent(UserCenterActivity.this, SetActivity.class));
                }else {
                    ToastUtils.toast(getString(R.string.need_login));
                }
                break;
            case R.id.ll_share:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-maker.example/app_download?name=phoneclone")));
                break;
            case R.id.ll_user:
                if(SharePreUtils.isLogined()) {
                    startActivity(new Intent(UserCenterActivity.this, NameHeadActivity.class));
                }else {
                    // The password-login flag is cleared before LoginActivity opens with request
                    // code 109.
                    SharePreUtils.setPsdLogin(false);
                    startActivityForResult(new Intent(UserCenterActivity.this, LoginActivity.class),109);
                }
                break;
            case R.id.ll_version:
                startActivity(new Intent(UserCenterActivity.this,VersionActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
