/*
 * Wraps related info with creation and posting times and renders a three-key JSON-style object.
 * Lombok's constructor takes createTime and relevantInfo, and postTime has a setter.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.Data;

@Data
public class TimedInfo {
    public final String createTime;
    public String postTime;
    public final RelevantInfo relevantInfo;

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
        // A null relevantInfo prints as a bare null.
        sb.append("\"").append("relevantInfo").append("\":")
                .append(relevantInfo);
        sb.append('}');
        return sb.toString();
    }
}
