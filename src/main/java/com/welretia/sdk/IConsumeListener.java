/*
 * Result of consuming a delivered purchase, with any failure reason given as text.
 */
package com.welretia.sdk;

public interface IConsumeListener {

    void onSuccess();

    void onFailure(String msg);
}
