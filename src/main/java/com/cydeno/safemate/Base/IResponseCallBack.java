/*
 * Receives either the parsed result of a network request or the error that ended it.
 */
package com.cydeno.safemate.Base;

/**
 * 网络请求的回调
 */
public interface IResponseCallBack<T> {
    void onSuccess(T data);

    void onFail(Throwable failuer);
}
