/*
 * Thin android.util.Log wrapper. Each instance prefixes messages with "[channel][module] " and
 * writes them under one shared tag: info for progress and invocation, debug for parameter, and
 * error for error.
 */
package com.welretia.sdk.log;

import android.util.Log;

/**
 * One log line a call, under one tag, naming the channel and module.
 */
public class LogUtil {

    /**
     * The tests pick out the SDK's lines by this tag, through ShadowLog.getLogsForTag.
     */
    private static final String TAG = "WelretiaSDK";

    private final String prefix;

    private LogUtil(String prefix) {
        this.prefix = prefix;
    }

    public static LogUtil of(String channel, String module) {
        // For example, of("Welretia", "服务器").error("x") logs "[Welretia][服务器] error: x".
        return new LogUtil("[" + channel + "][" + module + "] ");
    }

    public void progress(String msg) {
        Log.i(TAG, prefix + "progress: " + msg);
    }

    public void parameter(String msg) {
        Log.d(TAG, prefix + "parameter: " + msg);
    }

    public void invocation(String msg) {
        Log.i(TAG, prefix + "invocation: " + msg);
    }

    public void error(String msg) {
        Log.e(TAG, prefix + "error: " + msg);
    }
}
