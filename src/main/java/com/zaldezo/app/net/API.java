/*
 * Declares the Retrofit service for the app's account, VIP and in-app purchase endpoints;
 * ServerAPI builds the single implementation, and HttpEngine subscribes to its Observables on an
 * IO thread and delivers results to a BaseObserver on the main thread. Every call passes through
 * ServerAPI's interceptor. That interceptor replaces non-empty form fields or GET query parameters
 * with one encrypted encData value and adds language, appId and clientId headers. Signed-in calls
 * take the login token as the Auth header on each call, because the client keeps no token of its
 * own. Paths start with a slash, so Retrofit resolves them against the host root of Net.baseUrl.
 */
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

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface API {

    /**
     * These form fields are not sent as written: the interceptor packs them, plus a millisecond
     * timestamp, into JSON and sends the encrypted result as encData.
     */
    @FormUrlEncoded
    @POST("/passport/checkPhone")
    Observable<BaseModel> checkPhone(
            @Field("mobile") String mobile, @Field("mobileCode") String mobileCode
    );

    @FormUrlEncoded
    @POST("/passport/quickLogin")
    Observable<LoginModel> quickLogin(
            @Field("mobile") String mobile, @Field("mobileCode") String mobileCode, @Field("code") String code
    );

    /**
     * Plain-field login; the interceptor encrypts mobile, mobileCode and password like any other
     * form.
     */
    @FormUrlEncoded
    @POST("/passport/localLogin")
    Observable<LoginModel> loginWithPsd(
            @Field("mobile") String mobile, @Field("mobileCode") String mobileCode, @Field("password") String password
    );

    /**
     * Same endpoint with a caller-prepared encData field; the interceptor still treats it as a
     * one-field form and wraps it into a new encData value.
     */
    @FormUrlEncoded
    @POST("/passport/localLogin")
    Observable<LoginModel> loginWithPsd(
            @Field("encData") String encData
    );

    @FormUrlEncoded
    @POST("/passport/register")
    Observable<RegisterModel> register(
            @Field("mobile") String mobile, @Field("mobileCode") String mobileCode,
            @Field("password") String password, @Field("code") String code
    );

    @FormUrlEncoded
    @POST("/passport/resetPwd")
    Observable<RegisterModel> resetPsd(
            @Field("mobile") String mobile, @Field("mobileCode") String mobileCode,
            @Field("code") String code, @Field("password") String password
    );

    /**
     * Shares /user/profile with resetHeadImage and getUserInfo; the HTTP method and body type
     * decide whether the profile is read or updated.
     */
    @FormUrlEncoded
    @POST("/user/profile")
    Observable<ResetModel> resetName(@Header("Auth") String auth, @Field("username") String username);

    /**
     * HttpEngine.bindPhone calls this when changeFlag is true, meaning an existing number is
     * changed, and calls toBindPhone otherwise.
     */
    @FormUrlEncoded
    @POST("/passport/modifyMobile")
    Observable<BindPhoneModel> bindPhone(
            @Header("Auth") String auth, @Field("mobile") String mobile,
            @Field("mobileCode") String mobileCode, @Field("code") String code
    );

    @FormUrlEncoded
    @POST("/passport/bindMobile")
    Observable<BindPhoneModel> toBindPhone(
            @Header("Auth") String auth, @Field("mobile") String mobile,
            @Field("mobileCode") String mobileCode, @Field("code") String code
    );

    @FormUrlEncoded
    @POST("/vip/order")
    Observable<PayOrderModel> payOrder(
            @Header("Auth") String auth, @Field("paySubject") String paySubject,
            @Field("payType") String payType, @Field("pid") String pid
    );

    @FormUrlEncoded
    @POST("/vip/payQuery")
    Observable<PayStatusModel> getPayStatus(
            @Header("Auth") String auth, @Field("orderNo") String orderNo,
            @Field("tradeSign") String tradeSign
    );

    @FormUrlEncoded
    @POST("/passport/modifyPwd")
    Observable<BindPhoneModel> editPsd(
            @Header("Auth") String auth, @Field("mobile") String mobile, @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd
    );

    @POST("/user/profile")
    Observable<ResetModel> resetHeadImage(
            @Header("Auth") String auth, @Body RequestBody body
    );

    @GET("/passport/authInfo")
    Observable<BindStatusModel> getBindStatus(@Header("Auth") String auth);

    @GET("/vip/records")
    Observable<PayLogModel> getBuyLog(@Header("Auth") String auth);

    @GET("/user/profile")
    Observable<UserInfoModel> getUserInfo(@Header("Auth") String auth);

    @GET("/user/vipStatus")
    Observable<VipStatusModel> getVipStatus(@Header("Auth") String auth);

    @GET("/vip/packages")
    Observable<VipListModel> getVipList(@Header("Auth") String auth);

    @GET("/vip/hwProducts")
    Observable<VipListModel> getHwVipList(@Header("Auth") String auth);

    /**
     * A POST without parameters, so there are no form fields to encrypt and only the common
     * headers are added.
     */
    @POST("/passport/deregister")
    Observable<BaseModel> closeAccount(@Header("Auth") String auth);

    /**
     * The interceptor gathers these query parameters from the URL and replaces them with a single
     * encData query parameter.
     */
    @GET("/passport/sendSms")
    Observable<BaseModel> getCaptcha(
            @Query("mobile") String mobile, @Query("mobileCode") String mobileCode, @Query("smsType") String type
    );

    @FormUrlEncoded
    @POST("/passport/thirdLogin")
    Observable<LoginModel> login(
            @Field("openid") String openid, @Field("accessToken") String accessToken, @Field("authName") String authName
    );

    @FormUrlEncoded
    @POST("/passport/bindThirdAuth")
    Observable<BindAuthModel> bindAuth(
            @Header("Auth") String auth,
            @Field("openid") String openid, @Field("accessToken") String accessToken, @Field("authName") String authName
    );

    @FormUrlEncoded
    @POST("/passport/thirdLoginExt")
    Observable<LoginModel> firstBindPhone(
            @Field("openid") String openid, @Field("accessToken") String accessToken, @Field("authName") String authName,
            @Field("mobile") String mobile, @Field("code") String code
    );

    @FormUrlEncoded
    @POST("/vip/hwOrder")
    Observable<HwOrderModel> hwOrder(@Header("Auth") String auth, @Field("productId") String productId);

    @FormUrlEncoded
    @POST("/vip/hwOrderVerify")
    Observable<PayStatusModel> hwOrderVerify(
            @Header("Auth") String auth,
            @Field("outTradeNo") String outTradeNo,
            @Field("subscriptionId") String subscriptionId,
            @Field("purchaseToken") String purchaseToken,
            @Field("accountFlag") String accountFlag
    );

    /**
     * Takes the same four fields as hwOrderVerify but uses a different path; HttpEngine describes
     * this one as subscription verification.
     */
    @FormUrlEncoded
    @POST("/vip/hwSubsVerify")
    Observable<PayStatusModel> hwOrderSubVerify(
            @Header("Auth") String auth,
            @Field("outTradeNo") String outTradeNo,
            @Field("subscriptionId") String subscriptionId,
            @Field("purchaseToken") String purchaseToken,
            @Field("accountFlag") String accountFlag
    );

    @FormUrlEncoded
    @POST("/vip/hwOrderConfirm")
    Observable<BaseModel> hwOrderConfirm(
            @Header("Auth") String auth,
            @Field("purchaseToken") String purchaseToken
    );

    /**
     * Sends the token in a lowercase "token" header instead of Auth and asks for JSON. It is a
     * POST without a body, so the interceptor only adds the common headers.
     */
    @Headers({"Accept: application/json"})
    @POST("/users/fundInfo")
    Observable<BaseModel> getFundInfo(@Header("token") String token);

}
