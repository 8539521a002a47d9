/*
 * Stand-in for the vivo union SDK (sign-in and billing service), which cannot be had here:
 * called members only, enough for the channel code to run.
 */
package com.vivo.unionsdk.open;

public interface QueryOrderCallback {

    void onResult(int paystate, OrderResultInfo orderResultInfo);
}
