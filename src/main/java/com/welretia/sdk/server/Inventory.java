package com.welretia.sdk.server;

import com.welretia.sdk.server.json.ProductInfo;
import com.welretia.sdk.server.json.PurchaseInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The products asked for and the paid orders not yet consumed.
 */
@Data
@AllArgsConstructor
public class Inventory {
    private List<ProductInfo> products;
    /**
     * Each receipt here is passed on its own to IDeliver.consumePurchase.
     */
    private List<PurchaseInfo> purchases;
}
