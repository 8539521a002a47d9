package com.welretia.sdk.server.json;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A paid order to deliver; the game hands receipt, productId and extraData back to consumePurchase.
 */
@Data
@AllArgsConstructor
public class PurchaseInfo {
    private String purchaseType;
    /**
     * In PayTest the receipt equals the cpOrderId of the paid order.
     */
    private String receipt;
    private String productId;
    private String extraData;
}
