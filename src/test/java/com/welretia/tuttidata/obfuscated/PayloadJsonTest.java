/*
 * Builds each report type with known values, renders it with toString, parses that back with
 * org.json and checks fields by key, including nested lists, maps and the relevantInfo device
 * block. The shared relevantInfo fixture gives every report the same user and device, so the
 * nested values are checked the same way in each test.
 */
package com.welretia.tuttidata.obfuscated;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PayloadJsonTest {

    private static RelevantInfo relevantInfo() {
        // The arguments are positional; deviceId dev-1, the true root flag and timeZone
        // Asia/Shanghai are the ones read back later.
        DeviceInfo device = new DeviceInfo("dev-1", "sub-1", "1080x1920", "arm64-v8a", "15", "V2309A", "zh",
                true, "CMCC", "46000", "02:00:00:00:00:00", "CN", "Asia/Shanghai", "WIFI", "");
        return new RelevantInfo("user-1", device);
    }

    @Test
    public void paymentReportParsesBackWithItsValues() throws Exception {
        PaymentReport report = new PaymentReport(
                Arrays.asList(new PaymentInfo("gem60", "cp-1", "60 宝石", 6.0), new PaymentInfo("gem300", "cp-2", "300 宝石", 30.5)),
                Arrays.asList(new EventInfo("1700000000000", "login", Collections.singletonMap("channel", "Vivo"))),
                relevantInfo());
        // Times are strings of epoch milliseconds and are expected back as strings, not numbers.
        report.setCreateTime("1700000000001");
        report.setPostTime("1700000000002");

        JSONObject json = new JSONObject(report.toString());
        assertEquals("1700000000001", json.getString("createTime"));
        JSONArray payments = json.getJSONArray("paymentInfoList");
        assertEquals(2, payments.length());
        assertEquals("cp-2", payments.getJSONObject(1).getString("cpOrderId"));
        // The cast needs 30.5 to come back as a Double, so the amount must be written as a JSON
        // number rather than text.
        assertEquals(30.5, (Double) payments.getJSONObject(1).get("amount"), 0);
        JSONObject event = json.getJSONArray("eventInfoList").getJSONObject(0);
        assertEquals("login", event.getString("eventName"));
        // The event params map is written as a nested object, so its keys are read through
        // getJSONObject.
        assertEquals("Vivo", event.getJSONObject("params").getString("channel"));
        JSONObject relevant = json.getJSONObject("relevantInfo");
        assertEquals("user-1", relevant.getString("userId"));
        // root is compared with Boolean.TRUE through get, so it must be a JSON boolean, not the
        // string "true".
        assertEquals(Boolean.TRUE, relevant.getJSONObject("deviceInfo").get("root"));
        assertEquals("Asia/Shanghai", relevant.getJSONObject("deviceInfo").getString("timeZone"));

        // An empty list must render as [] rather than null or an empty string.
        assertEquals("[]", report.listToJson(Collections.emptyList()));
    }

    @Test
    public void sdkSessionAndTimedInfoParseBackWithTheirValues() throws Exception {
        JSONObject sdk = new JSONObject(new SdkInfo("100", "1.0.7", new AppInfo("app-1", "vivo", "com.game")).toString());
        assertEquals("1.0.7", sdk.getString("sdkVersion"));
        assertEquals("vivo", sdk.getJSONObject("appInfo").getString("channelId"));

        JSONObject session = new JSONObject(new SessionInfo("100", "1.0.7", 42, relevantInfo()).toString());
        // duration 42 is compared as an Integer through get, so it must be written as a JSON
        // number.
        assertEquals(42, session.get("duration"));
        assertEquals("user-1", session.getJSONObject("relevantInfo").getString("userId"));

        JSONObject timed = new JSONObject(new TimedInfo("100", relevantInfo()).toString());
        // TimedInfo puts its first argument into createTime.
        assertEquals("100", timed.getString("createTime"));
        assertEquals("dev-1", timed.getJSONObject("relevantInfo").getJSONObject("deviceInfo").getString("deviceId"));
    }
}
