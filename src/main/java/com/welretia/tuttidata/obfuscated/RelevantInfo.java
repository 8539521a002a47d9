package com.welretia.tuttidata.obfuscated;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Hand-built JSON of whom a report is about; deviceInfo is nested from its own toString.
 */
@Data
@AllArgsConstructor
public class RelevantInfo {
    public String userId;
    public DeviceInfo deviceInfo;

    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append('{');
        sb.append("\"").append("userId").append("\":\"")
                .append(userId).append('"');
        sb.append(',');
        // A null deviceInfo writes a bare null; otherwise its toString must yield a JSON object.
        sb.append("\"").append("deviceInfo").append("\":")
                .append(deviceInfo);
        sb.append('}');
        return sb.toString();
    }
}
