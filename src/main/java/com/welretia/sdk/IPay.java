/*
 * Channel payment: pay starts a purchase, and isSupportMethod answers by method name.
 */
package com.welretia.sdk;

public interface IPay {

    boolean isSupportMethod(String methodName);

    void pay(PayParams data);
}
