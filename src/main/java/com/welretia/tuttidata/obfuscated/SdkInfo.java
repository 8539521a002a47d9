/*
 * Pairs the SDK version and AppInfo with creation and posting times and renders them as JSON-style
 * text. Lombok's constructor takes the final fields createTime, sdkVersion and appInfo, while
 * postTime, not final, also gets a setter.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.Data;

@Data
public class SdkInfo {

    public final String createTime;
    public String postTime;
    public final String sdkVersion;
    public final AppInfo appInfo;

    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append('{')
                .append("\"").append("createTime").append("\":\"")
                .append(createTime).append('"');
        sb.append(',');
        sb.append("\"").append("postTime").append("\":\"")
                .append(postTime).append('"');
        sb.append(',');
        sb.append("\"").append("sdkVersion").append("\":\"")
                .append(sdkVersion).append('"');
        sb.append(',');
        // appInfo is nested through its own toString, without quotes.
        sb.append("\"").append("appInfo").append("\":")
                .append(appInfo);
        sb.append('}');
        return sb.toString();
    }
}
