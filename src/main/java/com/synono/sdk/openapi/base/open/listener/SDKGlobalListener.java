/*
 * Single callback through which results are reported, each as a code, optional data and an Error.
 */
package com.synono.sdk.openapi.base.open.listener;

/**
 * SDK全局回调：1000/1001 初始化成功/失败，2000/2001/2002 登录成功/失败/取消（data 为 UserInfo），
 * 3000/3001 注销成功/失败，4000/4001/4002 支付成功/失败/取消（data 为 PayInfo）
 */
public interface SDKGlobalListener {

    void onResult(int code, Object data, Error error);

    class Error {

        private int errorCode;
        private String errorMsg;

        public int getErrorCode() { return errorCode; }
        public String getErrorMsg() { return errorMsg; }

        /**
         * The builder fills one Error instance and build returns that same object, so a setter
         * called after build changes the built Error. Unset fields stay 0 and null.
         */
        public static class Builder {
            private final Error error = new Error();

            public static Builder create() { return new Builder(); }
            public Builder setErrorCode(int errorCode) { error.errorCode = errorCode; return this; }
            public Builder setErrorMsg(String errorMsg) { error.errorMsg = errorMsg; return this; }
            public Error build() { return error; }
        }
    }
}
