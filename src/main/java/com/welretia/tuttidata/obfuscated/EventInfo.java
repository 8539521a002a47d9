/*
 * Serializes one analytics event. Lombok's @Data makes a constructor of the three final fields in
 * declaration order, and the hand-written toString takes precedence over the generated one, giving
 * e.g. {"createTime":"123","eventName":"x","params":{"k":"v"}} with createTime as a quoted string.
 */
package com.welretia.tuttidata.obfuscated;

import org.json.JSONObject;

import java.util.Map;

import lombok.Data;

/**
 * Hand-built JSON of one event; the name is not escaped, the parameters are written by org.json.
 */
@Data
public class EventInfo {
    public final String createTime;
    public final String eventName;
    public final Map<?, ?> params;

    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append('{')
                .append("\"").append("createTime").append("\":\"")
                .append(createTime).append('"');
        sb.append(',');
        sb.append("\"").append("eventName").append("\":\"")
                .append(eventName).append('"');
        sb.append(',');
        sb.append("\"").append("params").append("\":")
                .append(new JSONObject(params));
        sb.append('}');
        return sb.toString();
    }
}
