package com.zaldezo.app.net;

import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.bean.BindAuthModel;
import com.zaldezo.app.bean.BindPhoneModel;
import com.zaldezo.app.bean.BindStatusModel;
import com.zaldezo.app.bean.HwOrderModel;
import com.zaldezo.app.bean.LoginModel;
import com.zaldezo.app.bean.PayLogModel;
import com.zaldezo.app.bean.PayOrderModel;
import com.zaldezo.app.bean.PayStatusModel;
import com.zaldezo.app.bean.RegisterModel;
import com.zaldezo.app.bean.ResetModel;
import com.zaldezo.app.bean.UserInfoModel;
import com.zaldezo.app.bean.VipListModel;
import com.zaldezo.app.bean.VipStatusModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 请求管理类
 */
public class HttpEngine {

    /**
     * 线程切换
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 用户登录
     *
     * @param openid       第三方登录openid
     * @param accessToken  第三方accessToken
     * @param authName     第三方登录方式
     * @param baseObserver 自定义的observer
     */
    public static void login(String openid, String accessToken, String authName, BaseObserver<LoginModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().login(openid, accessToken, authName), baseObserver);
    }

    /**
     * 绑定登录方式
     *
     * @param auth         token
     * @param openid       第三方登录openid
     * @param accessToken  第三方accessToken
     * @param authName     第三方登录方式
     * @param baseObserver 自定义的observer
     */
    public static void bindAuth(String auth, String openid, String accessToken, String authName, BaseObserver<BindAuthModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().bindAuth(auth, openid, accessToken, authName), baseObserver);
    }

    /**
     * 第三方登录后绑定手机号
     *
     * @param openid 第三方登录openid
     * @param accessToken   第三方accessToken
     * @param authName 第三方登录方式
     * @param mobile  手机号码
     * @param code    验证码
     */
    public static void firstBindPhone(String openid, String accessToken, String authName, String mobile, String code, BaseObserver<LoginModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().firstBindPhone(openid, accessToken, authName, mobile, code), baseObserver);
    }

    /**
     * 一键登录
     */
    public static void quickLogin(String mobile, String mobileCode, String code, BaseObserver<LoginModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().quickLogin(mobile, mobileCode, code), baseObserver);
    }

    /**
     * 检测手机号
     *
     * @param mobile      手机号
     * @param mobileCode  所属国家编号
     * @param baseObserver 自定义的observer
     */
    public static void checkPhone(String mobile, String mobileCode, BaseObserver<BaseModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().checkPhone(mobile, mobileCode), baseObserver);
    }

    /**
     * 密码登录
     *
     * @param mobile       手机号
     * @param mobileCode   所属国家编号
     * @param password     密码
     * @param baseObserver 自定义的observer
     */
    public static void loginWithPsd(String mobile, String mobileCode, String password, BaseObserver<LoginModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().loginWithPsd(mobile, mobileCode, password), baseObserver);
    }

    /**
     * 密码登录 (加密传输)
     *
     * @param encData 加密后的数据
     * @param baseObserver 自定义的observer
     */
    public static void loginWithPsd(String encData, BaseObserver<LoginModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().loginWithPsd(encData), baseObserver);
    }

    /**
     * 用户注册
     *
     * @param mobile       手机号码
     * @param mobileCode   手机号码国际区号
     * @param password     密码
     * @param code          验证码
     * @param baseObserver 自定义的observer
     */
    public static void register(String mobile, String mobileCode, String password, String code, BaseObserver<RegisterModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().register(mobile, mobileCode, password, code), baseObserver);
    }

    /**
     * 重置密码
     *
     * @param mobile       手机号
     * @param mobileCode   所属国家编号
     * @param code          验证码
     * @param password     新密码
     * @param baseObserver 自定义的observer
     */
    public static void resetPsd(String mobile, String mobileCode, String code, String password, BaseObserver<RegisterModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().resetPsd(mobile, mobileCode, code, password), baseObserver);
    }

    /**
     * 重置名称
     *
     * @param auth         token
     * @param username     用户名
     * @param baseObserver 自定义的observer
     */
    public static void resetName(String auth, String username, BaseObserver<ResetModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().resetName(auth, username), baseObserver);
    }

    /**
     * 绑定手机
     *
     * @param auth         token
     * @param mobile       手机号
     * @param mobileCode   所属国家编号
     * @param code          验证码
     * @param changeFlag  是否更换号码
     * @param baseObserver 自定义的observer
     */
    public static void bindPhone(String auth, String mobile, String mobileCode, String code, boolean changeFlag, BaseObserver<BindPhoneModel> baseObserver) {
        if (changeFlag) {
            setSubscribe(ServerAPI.getAPI().bindPhone(auth, mobile, mobileCode, code), baseObserver);
        } else {
            setSubscribe(ServerAPI.getAPI().toBindPhone(auth, mobile, mobileCode, code), baseObserver);
        }
    }

    /**
     * 会员支付
     *
     * @param auth         token
     * @param paySubject   商品名称
     * @param payType      支付方式
     * @param pid          商品id
     * @param baseObserver 自定义的observer
     */
    public static void payOrder(String auth, String paySubject, String payType, String pid, BaseObserver<PayOrderModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().payOrder(auth, paySubject, payType, pid), baseObserver);
    }

    /**
     * 支付状态查询
     *
     * @param auth         token
     * @param orderNo      订单号
     * @param tradeSign    交易sign
     * @param baseObserver 自定义的observer
     */
    public static void getPayStatus(String auth, String orderNo, String tradeSign, BaseObserver<PayStatusModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().getPayStatus(auth, orderNo, tradeSign), baseObserver);
    }

    /**
     * 更新密码
     *
     * @param auth         token
     * @param mobile       手机号
     * @param oldPwd       旧密码
     * @param newPwd       新密码
     * @param baseObserver 自定义的observer
     */
    public static void editPsd(String auth, String mobile, String oldPwd, String newPwd, BaseObserver<BindPhoneModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().editPsd(auth, mobile, oldPwd, newPwd), baseObserver);
    }

    /**
     * 修改头像
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void resetHeadImage(String auth, RequestBody body, BaseObserver<ResetModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().resetHeadImage(auth, body), baseObserver);
    }

    /**
     * 获取第三方绑定信息
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void getBindStatus(String auth, BaseObserver<BindStatusModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().getBindStatus(auth), baseObserver);
    }

    /**
     * 获取购买记录
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void getBuyLog(String auth, BaseObserver<PayLogModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().getBuyLog(auth), baseObserver);
    }

    /**
     * 获取用户信息
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void getUserInfo(String auth, BaseObserver<UserInfoModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().getUserInfo(auth), baseObserver);
    }

    /**
     * 获取会员信息
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void getVipStatus(String auth, BaseObserver<VipStatusModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().getVipStatus(auth), baseObserver);
    }

    /**
     * 获取会员列表
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void getVipList(String auth, BaseObserver<VipListModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().getVipList(auth), baseObserver);
    }

    /**
     * 获取华为内购会员列表
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void getHwVipList(String auth, BaseObserver<VipListModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().getHwVipList(auth), baseObserver);
    }

    /**
     * 发送短信
     *
     * @param mobile       手机号
     * @param mobileCode   所属国家编号
     * @param smsType      短信类型
     * @param baseObserver 自定义的observer
     */
    public static void getCaptcha(String mobile, String mobileCode, String smsType, BaseObserver<BaseModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().getCaptcha(mobile, mobileCode, smsType), baseObserver);
    }

    /**
     * 关闭账号
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void closeAccount(String auth, BaseObserver<BaseModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().closeAccount(auth), baseObserver);
    }

    /**
     * 生成华为内购订单
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void hwOrder(String auth, String productId, BaseObserver<HwOrderModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().hwOrder(auth, productId), baseObserver);
    }

    /**
     * 验证华为订单支付
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void hwOrderVerify(String auth, String outTradeNo, String subscriptionId, String purchaseToken,
                                     String accountFlag, BaseObserver<PayStatusModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().hwOrderVerify(auth, outTradeNo, subscriptionId, purchaseToken, accountFlag), baseObserver);
    }

    /**
     * 验证华为订阅支付
     *
     * @param auth         token
     * @param baseObserver 自定义的observer
     */
    public static void hwOrderSubVerify(String auth, String outTradeNo, String subscriptionId, String purchaseToken,
                                        String accountFlag, BaseObserver<PayStatusModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().hwOrderSubVerify(auth, outTradeNo, subscriptionId, purchaseToken, accountFlag), baseObserver);
    }

    /**
     * 确认华为订单
     *
     * @param auth           token
     * @param purchaseToken  交易标识
     * @param baseObserver   自定义的observer
     */
    public static void hwOrderConfirm(String auth, String purchaseToken, BaseObserver<BaseModel> baseObserver) {
        setSubscribe(ServerAPI.getAPI().hwOrderConfirm(auth, purchaseToken), baseObserver);
    }

}
