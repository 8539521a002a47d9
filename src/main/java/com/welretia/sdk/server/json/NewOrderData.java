package com.welretia.sdk.server.json;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The Welretia server's order; cpOrderId is the order id that the server gave it.
 */
@Data
@AllArgsConstructor
public class NewOrderData {
    /**
     * Empty, not null, when the answer has no cpOrderId field.
     */
    private String cpOrderId;
}
