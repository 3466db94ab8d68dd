package com.zzxy.httplibrary;

/**
 * Stand-in for the envelope of com.zzxy.httplibrary (not served): every backend answer is
 * {code, msg, data}, and code 200 means success.
 */
public class QdResponse<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
