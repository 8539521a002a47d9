/*
 * Payment adapter that reports only "pay" as supported and passes each payment request to the
 * shared VivoSDK instance; the constructor ignores the activity it is given.
 */
package com.welretia.sdk.channel.vivo;

import android.app.Activity;

import com.welretia.sdk.IPay;
import com.welretia.sdk.PayParams;

public class VivoPay implements IPay {

    private static final String[] supportedMethods = {"pay"};

    public VivoPay(Activity context) {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        boolean rst = false;
        for (String str : supportedMethods) {
            if (str.equals(methodName)) {
                rst = true;
                break;
            }
        }
        return rst;
    }

    @Override
    public void pay(final PayParams data) {
        VivoSDK.getInstance().pay(data);
    }
}
