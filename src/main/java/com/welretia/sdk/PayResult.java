/*
 * A paid order as handed to ISDKListener.onPaid; in the tests cpOrderId is the game's own order
 * id.
 */
package com.welretia.sdk;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PayResult {
    private String productId;
    private String cpOrderId;
    private String productName;
    private String extension;
}
