/*
 * Turns the RxJava callbacks of HttpEngine's requests into a success hook and a user-facing error
 * toast. Every emitted model goes to onSuccess without any check. onFail is only a helper that
 * subclasses may call to show the model's msg. onError maps the throwable to a message, passes it
 * to onException, and then signs out on codes 1001 or 1002.
 */
package com.zaldezo.app.net;

import android.text.TextUtils;

import com.zaldezo.app.App;
import com.zaldezo.app.R;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.net.exception.ResultException;
import com.zaldezo.app.utils.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 请求结果的处理
 */
public abstract class BaseObserver<T extends BaseModel> implements Observer<T> {

    protected BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // There is no status check: a response the server marks as failed still reaches onSuccess,
        // which must decide whether to call onFail.
        onSuccess(t);
    }

    //请求数据成功时调用
    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        String errorMsg;
        // Stays -1 for every error that is not a ResultException, so only server-reported errors
        // can trigger the sign-out below.
        int errCode = -1;
        if (e instanceof ResultException) {
            //服务端返回的错误
            errCode = ((ResultException) e).getErrCode();
            errorMsg = ((ResultException) e).getErrMsg();
        } else if ((e instanceof ConnectException) || (e instanceof UnknownHostException)) {
            errorMsg = App.getInstance().getResources().getString(R.string.connect_error);
        } else if (e instanceof InterruptedIOException) {
            errorMsg = App.getInstance().getResources().getString(R.string.connect_timeout);
        } else if ((e instanceof JsonParseException) || (e instanceof JSONException)
                || e instanceof ParseException) {
            errorMsg = App.getInstance().getResources().getString(R.string.parse_error);
        } else if (e instanceof HttpException) {
            errorMsg = App.getInstance().getResources().getString(R.string.bad_network);
        } else {
            errorMsg = App.getInstance().getResources().getString(R.string.unknown_error);
        }
        onException(errorMsg, errCode);
        // Runs after onException, so the toast or a subclass handler sees the error before
        // App.loginOut. For example, a ResultException with code 1002 first shows its errMsg and
        // then signs out.
        if (errCode == 1001 || errCode == 1002) {
            App.loginOut();
        }
    }

    @Override
    public void onComplete() {
    }

    public void onFail(T t) {
        String errorMsg = t.msg;
        // A null or empty msg falls back to the generic unknown-error text.
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtils.toast(App.getInstance().getResources().getString(R.string.unknown_error));
        } else {
            ToastUtils.toast(errorMsg);
        }

    }

    //请求网络失败的时候调用
    public void onException(String errorMsg, int errCode) {
        ToastUtils.toast(errorMsg);
    }

    public enum ExceptionReason {
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        PARSE_ERROR,
        UNKNOWN_ERROR,
    }
}
