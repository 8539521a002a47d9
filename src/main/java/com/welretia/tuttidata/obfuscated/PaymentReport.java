/*
 * Groups payment records, events and related info with two timestamps and serialises them as one
 * JSON-style object. Lombok generates getters, a constructor for the three final fields in
 * declaration order, and setters for the two times.
 */
package com.welretia.tuttidata.obfuscated;

import java.util.List;

import lombok.Data;

@Data
public class PaymentReport {
    public String createTime;
    public String postTime;
    public final List<PaymentInfo> paymentInfoList;
    public final List<EventInfo> eventInfoList;
    public final RelevantInfo relevantInfo;

    /**
     * A running count of the elements left avoids a trailing comma: items a and b give [a,b], and
     * an empty list gives []. Each element's toString is inserted as-is.
     */
    public final String listToJson(List<?> list) {
        int remaining = list.size();
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (Object item : list) {
            --remaining;
            sb.append(item.toString());
            if (remaining > 0) {
                sb.append(',');
            }
        }
        sb.append(']');
        return sb.toString();
    }

    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        // relevantInfo is appended through its toString without quotes, so it prints a bare null
        // if absent.
        sb.append("{\"")
                .append("createTime").append("\":\"").append(createTime)
                .append('"').append(',')
                .append("\"postTime").append("\":\"").append(postTime)
                .append('"').append(',')
                .append("\"paymentInfoList").append("\":")
                .append(listToJson(paymentInfoList))
                .append(',').append("\"eventInfoList").append("\":").append(listToJson(eventInfoList))
                .append(',').append("\"relevantInfo").append("\":").append(relevantInfo)
                .append('}');
        return sb.toString();
    }
}
