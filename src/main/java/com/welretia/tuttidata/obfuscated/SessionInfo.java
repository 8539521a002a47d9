/*
 * Records a session's duration with its timestamps, SDK version and related info as JSON-style
 * text. Lombok builds a constructor from the four final fields in declaration order and a setter
 * only for postTime.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.Data;

@Data
public class SessionInfo {
    public final String createTime;
    public String postTime;
    public final String sdkVersion;
    public final int duration;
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
        sb.append("\"").append("sdkVersion").append("\":\"")
                .append(sdkVersion).append('"');
        sb.append(',');
        // duration is an int written bare, and this line also emits the comma before relevantInfo,
        // for example "duration":30, .
        sb.append("\"").append("duration").append("\":")
                .append(duration).append(',');
        sb.append("\"").append("relevantInfo").append("\":")
                .append(relevantInfo);
        sb.append('}');
        return sb.toString();
    }
}
