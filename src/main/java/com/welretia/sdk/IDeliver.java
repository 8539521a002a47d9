package com.welretia.sdk;

import java.util.List;

/**
 * Delivery of paid orders that the game has not yet consumed.
 */
public interface IDeliver {

    /**
     * cpOrderId may be empty; unknown skus are left out of the products.
     */
    void queryInventory(String cpOrderId, List<String> skuList, IQueryListener listener);

    void consumePurchase(String productId, String extraData, String receipt, IConsumeListener listener);

    boolean isSupportMethod(String methodName);
}
