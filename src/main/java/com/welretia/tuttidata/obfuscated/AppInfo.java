/*
 * Holds an app's id, channel and package name. Lombok adds accessors and a three-argument
 * constructor in field order, and toString renders the fields as a flat JSON-style object.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AppInfo {
    public String appId;
    public String channelId;
    public String packageName;

    /**
     * Values are inserted unescaped between quotes, so a null field prints as the text null inside
     * quotes.
     */
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append('{');
        sb.append("\"").append("appId").append("\":\"")
                .append(appId).append('"');
        sb.append(',');
        sb.append("\"").append("channelId").append("\":\"")
                .append(channelId).append('"');
        sb.append(',');
        sb.append("\"").append("packageName").append("\":\"")
                .append(packageName).append('"');
        sb.append('}');
        return sb.toString();
    }
}
