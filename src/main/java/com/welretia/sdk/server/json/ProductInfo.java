/*
 * One product from the server's /products reply; price is kept as the server's text, e.g. "6.00".
 */
package com.welretia.sdk.server.json;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ProductInfo {
    private String productId;
    private String productName;
    private String price;
}
