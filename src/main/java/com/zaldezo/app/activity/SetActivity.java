/*
 * Builds the account settings screen and keeps its binding labels in sync with the server.
 * onCreate binds the views, registers with the default EventBus, and sets which rows are shown and
 * enabled, then calls getBindStatus. getBindStatus fills the phone label and the four third-party
 * labels from the server reply, and enables only the unbound rows. Later bus events with flag 2 or
 * 5 call it again. The phone label's text also decides which phone screen a click opens. Closing
 * the account goes through a confirm dialog, then a server call, then App.loginOut.
 */
package com.zaldezo.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.App;
import com.zaldezo.app.R;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.bean.BindAuthModel;
import com.zaldezo.app.bean.BindStatusModel;
import com.zaldezo.app.event.MessageEvent;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseActivity {

    @BindView(R.id.ll_psd)
    LinearLayoutCompat llPsd;
    @BindView(R.id.tv_phone_status)
    AppCompatTextView tvPhoneStatus;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tv_wx_status)
    AppCompatTextView tvWxStatus;
    @BindView(R.id.tv_qq_status)
    AppCompatTextView tvQqStatus;
    @BindView(R.id.tv_hw_status)
    AppCompatTextView tvHwStatus;
    @BindView(R.id.tv_xm_status)
    AppCompatTextView tvXmStatus;
    @BindView(R.id.ll_bind_wx)
    LinearLayoutCompat llBindWx;
    @BindView(R.id.ll_bind_qq)
    LinearLayoutCompat llBindQq;
    @BindView(R.id.ll_bind_hw)
    LinearLayoutCompat llBindHw;
    @BindView(R.id.ll_bind_xm)
    LinearLayoutCompat llBindXm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the inflated layout, so it has to run after
        // setContentView.
        setContentView(R.layout.set_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // This registration stays in force until onDestroy unregisters it, so bus events can
        // re-fetch status for as long as the screen exists.
        EventBus.getDefault().register(this);
        // The password row appears only when the stored login was by password.
        if (SharePreUtils.getPsdLogin()) {
            llPsd.setVisibility(View.VISIBLE);
        } else {
            llPsd.setVisibility(View.GONE);
        }
        // All four binding rows start disabled. Only a successful getBindStatus reply can enable
        // them, so no binding row responds before the server has answered.
        llBindHw.setEnabled(false);
        llBindWx.setEnabled(false);
        llBindQq.setEnabled(false);
        llBindXm.setEnabled(false);

        // The WeChat, QQ and Xiaomi rows are always hidden here. The Huawei row is shown only when
        // isHwVersion is true.
        llBindXm.setVisibility(View.GONE);
        llBindWx.setVisibility(View.GONE);
        llBindQq.setVisibility(View.GONE);
        if (SharePreUtils.isHwVersion()) {
            llBindHw.setVisibility(View.VISIBLE);
        } else {
            llBindHw.setVisibility(View.GONE);
        }

        // The status request is asynchronous, so the labels keep their layout text until the reply
        // arrives.
        getBindStatus();
    }

    //获取绑定信息
    private void getBindStatus() {
        // The token comes from SharePreUtils at call time, so each re-fetch uses whatever token is
        // stored at that moment.
        HttpEngine.getBindStatus(SharePreUtils.getToken(), new BaseObserver<BindStatusModel>() {
            @Override
            public void onSuccess(BindStatusModel bindStatusModel) {
                // A reply with null data changes nothing: labels keep their text and the rows stay
                // disabled.
                if (bindStatusModel.data != null) {
                    BindStatusModel.DataBean data = bindStatusModel.data;
                    // When the phone is bound, the status label is set to reset_phone. onClick
                    // later compares against that text to choose the phone screen.
                    if (data.isBindMobile) {
                        tvPhoneStatus.setText(R.string.reset_phone);
                        tvPhone.setText(data.mobile);
                    } else {
                        tvPhone.setText("");
                        tvPhoneStatus.setText(R.string.bind_phone);
                    }
                    tvWxStatus.setText(data.isBindWechat ? R.string.binded : R.string.no_bind);//是否绑定微信
                    tvQqStatus.setText(data.isBindQQ ? R.string.binded : R.string.no_bind);//是否绑定qq
                    tvHwStatus.setText(data.isBindHuawei ? R.string.binded : R.string.no_bind);//是否绑定华为
                    tvXmStatus.setText(data.isBindXiaomi ? R.string.binded : R.string.no_bind);//是否绑定小米
                    //未绑定的才可点击
                    llBindWx.setEnabled(!data.isBindWechat);
                    llBindQq.setEnabled(!data.isBindQQ);
                    llBindHw.setEnabled(!data.isBindHuawei);
                    llBindXm.setEnabled(!data.isBindXiaomi);
                }
            }

            @Override
            public void onException(String msg, int code) {
                super.onException(msg, code);
            }
        });
    }

    //第三方授权绑定
    private void bindAuth(String type, String code, String state) {
        // On success, the status is fetched again so that labels and enabled rows show the new
        // binding. Both outcomes dismiss the loading dialog, and each shows its message as a
        // toast.
        HttpEngine.bindAuth(SharePreUtils.getToken(), type, code, state, new BaseObserver<BindAuthModel>() {
            @Override
            public void onSuccess(BindAuthModel bindAuthModel) {
                ToastUtils.toast(bindAuthModel.msg);
                dismissDialog();
                getBindStatus();
            }

            @Override
            public void onException(String msg, int code) {
                dismissDialog();
                ToastUtils.toast(msg);
            }
        });
    }

    //注销
    private void closeAccount() {
        // The loading dialog shown here is dismissed on both the success path and the failure path
        // below.
        showDialog();
        HttpEngine.closeAccount(SharePreUtils.getToken(), new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtils.toast(baseModel.msg);
                // The dialog is dismissed before App.loginOut, so it is closed before the logout
                // runs.
                dismissDialog();
                App.loginOut();
            }

            @Override
            public void onException(String msg, int code) {
                super.onException(msg, code);
                dismissDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int flag = messageEvent.getFlag();
        // Flags 2 and 5 both re-fetch the binding status. Any other flag is ignored.
        switch (flag) {
            case 2:
                getBindStatus();
                break;
            case 5:
                getBindStatus();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ib_back, R.id.ll_phone, R.id.ll_psd, R.id.ll_bind_wx, R.id.ll_bind_qq, R.id.ll_bind_hw, R.id.ll_bind_xm, R.id.ll_loginOut_account, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Logging out here happens at once, while ll_loginOut_account asks for confirmation
            // first.
            case R.id.tv_exit:
                App.loginOut();
                break;
            case R.id.ll_loginOut_account://注销账户
                showLoginOutDialog();
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ll_phone:
                // The label text doubles as state. If it equals reset_phone, which getBindStatus
                // sets when a phone is bound, the click opens ResetPhoneActivity. Any other text,
                // including the layout default before the reply, opens BindPhoneActivity.
                if (tvPhoneStatus.getText().toString().trim().equals(getString(R.string.reset_phone))) {//重置手机号
                    startActivity(new Intent(this, ResetPhoneActivity.class));
                } else {//未绑定
                    startActivity(new Intent(this, BindPhoneActivity.class));
                }
                break;
            case R.id.ll_psd:
                startActivity(new Intent(this, ResetPsdActivity.class));
                break;
            default:
                break;
        }
    }

    private void showLoginOutDialog() {
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(R.layout.loginout_view);
        // The dialog can't be cancelled, so only the two buttons close it.
        dialog.setCancelable(false);
        // The confirm dialog is dismissed before closeAccount shows its own loading dialog, so the
        // two never show together.
        dialog.findViewById(R.id.tv_agree).setOnClickListener(view -> {
            dialog.dismiss();
            closeAccount();
        });
        dialog.findViewById(R.id.tv_no).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from sending events to a destroyed activity and from holding
        // a reference to it.
        EventBus.getDefault().unregister(this);
    }

}
