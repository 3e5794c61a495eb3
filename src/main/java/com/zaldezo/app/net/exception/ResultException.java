/*
 * Carries a server error code and message as an IOException, so it can travel along the same
 * failure paths as network I/O errors; the message is also passed up as the exception's own
 * message.
 */
package com.zaldezo.app.net.exception;

import java.io.IOException;

/**
 * 服务端返回的错误（code 不是成功码），由 BaseObserver.onError 处理
 */
public class ResultException extends IOException {
    private final int errCode;
    private final String errMsg;

    public ResultException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
