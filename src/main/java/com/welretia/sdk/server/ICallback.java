package com.welretia.sdk.server;

/**
 * The answer of a Welretia server request, given on the main thread.
 */
public interface ICallback<T> {

    /**
     * For WelretiaCommunication requests, exactly one of the two is called, once.
     */
    void onSuccess(T data);

    void onFailure(String errorMsg);
}
