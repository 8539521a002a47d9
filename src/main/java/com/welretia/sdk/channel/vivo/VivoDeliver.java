/*
 * Connects the host's inventory and consume calls to the orders held in VivoSDK.orderList.
 * queryInventory reports each stored order as a purchase. When SKUs are asked for, it also returns
 * product details fetched from the server. consumePurchase finds an order by its CP order number,
 * removes it from the set and tells the Vivo SDK the order is complete.
 */
package com.welretia.sdk.channel.vivo;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IConsumeListener;
import com.welretia.sdk.IDeliver;
import com.welretia.sdk.IQueryListener;
import com.welretia.sdk.server.WelretiaCommunication;
import com.welretia.sdk.server.ICallback;
import com.welretia.sdk.server.Inventory;
import com.welretia.sdk.server.json.ProductInfo;
import com.welretia.sdk.server.json.PurchaseInfo;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VivoDeliver implements IDeliver {

    @Override
    public void queryInventory(String cpOrderId, List<String> skuList, final IQueryListener listener) {

        // This is the live set that VivoSDK fills after a successful order-result query, read
        // through the public field, so orders added later show up here too.
        Set<OrderResultInfo> orderSet = VivoSDK.getInstance().orderList;
        VivoSDK.getInstance().logUtil.parameter(orderSet.toString());

        List<PurchaseInfo> purchaseInfos = new ArrayList<>();
        for (OrderResultInfo orderResultInfo : orderSet) {
            // Only the CP order number is carried; the other two strings are left empty.
            purchaseInfos.add(new PurchaseInfo("IAP", orderResultInfo.getCpOrderNumber(), "", ""));
        }

        // With no SKUs the server call is skipped, and an empty product list is returned together
        // with the purchases.
        if (skuList.size() > 0) {
            WelretiaCommunication.getInstance().queryProducts(skuList, WelretiaSDK.getInstance().getClientId(), new ICallback<List<ProductInfo>>() {
                @Override
                public void onFailure(String errorMsg) {
                    listener.onFailure(errorMsg);
                }

                @Override
                public void onSuccess(List<ProductInfo> data) {
                    listener.onSuccess(new Inventory(data, purchaseInfos));
                }
            });
        }
        else {
            listener.onSuccess(new Inventory(new ArrayList<ProductInfo>(), purchaseInfos));
        }

    }

    @Override
    public void consumePurchase(String productId, String extraData, String receipt, IConsumeListener listener) {
        Set<OrderResultInfo> orderSet = VivoSDK.getInstance().orderList;
        for (OrderResultInfo orderResultInfo : orderSet) {
            // The receipt is matched against the CP order number, so callers must pass that number
            // as the receipt.
            if (orderResultInfo.getCpOrderNumber().equals(receipt)) {

                // The return right after the removal means the loop never continues over the
                // changed set.
                VivoSDK.getInstance().orderList.remove(orderResultInfo);

                VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
                listener.onSuccess();
                return;
            }
        }
        // Also reached when the set is empty, for example before any order result has been
        // confirmed.
        listener.onFailure("没有找到cpOrderId");
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

}
