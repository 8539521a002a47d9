/*
 * Serializes one payment as a flat JSON object through toString, which takes the place of the
 * @Data-generated one; @AllArgsConstructor takes productId, cpOrderId, productName and amount in
 * that order.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Hand-built JSON of one payment; strings are not escaped, amount (yuan) is an unquoted number.
 */
@Data
@AllArgsConstructor
public class PaymentInfo {
    public String productId;
    public String cpOrderId;
    public String productName;
    public double amount;

    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append('{');
        sb.append("\"").append("productId").append("\":\"")
                .append(productId).append('"');
        sb.append(',');
        sb.append("\"").append("cpOrderId").append("\":\"")
                .append(cpOrderId).append('"');
        sb.append(',');
        sb.append("\"").append("productName").append("\":\"")
                .append(productName).append('"');
        sb.append(',');
        sb.append("\"").append("amount").append("\":")
                .append(amount);
        sb.append('}');
        return sb.toString();
    }
}
