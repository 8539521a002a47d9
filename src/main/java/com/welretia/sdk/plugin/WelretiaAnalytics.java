/*
 * Event reporting singleton. event stamps the name and parameters with the current time in
 * milliseconds, serializes them through EventInfo, and posts the JSON to the server's /event path
 * on a background thread. The result is only logged, on the main thread, so the caller gets no
 * answer and a failed report is not retried.
 */
package com.welretia.sdk.plugin;

import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.server.ICallback;
import com.welretia.sdk.server.WelretiaCommunication;
import com.welretia.tuttidata.obfuscated.EventInfo;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reports the game's and the channel's events to the Welretia server, without holding the game up.
 */
public class WelretiaAnalytics {

    private static WelretiaAnalytics instance;

    private final LogUtil logUtil = LogUtil.of("Welretia", "统计");

    private WelretiaAnalytics() {
    }

    public static WelretiaAnalytics getInstance() {
        if (null == instance) {
            instance = new WelretiaAnalytics();
        }
        return instance;
    }

    public void event(final String eventName, Map params) {
        EventInfo eventInfo = new EventInfo(String.valueOf(System.currentTimeMillis()), eventName, params);
        WelretiaCommunication.getInstance().postEvent(eventInfo.toString(), new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                logUtil.progress("事件已上报: " + eventName);
            }

            @Override
            public void onFailure(String errorMsg) {
                logUtil.error("事件上报失败: " + eventName + " " + errorMsg);
            }
        });
    }
}
