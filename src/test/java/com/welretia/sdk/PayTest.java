/*
 * Robolectric tests of payment, delivery and signing, each driving the harness game through
 * WelretiaSDK's pay and deliver plug-ins against the vivo test classes and the harness's Welretia
 * server. Answers come from other threads, so the tests wait with idleUntil. They then check what
 * reaches the game's ISDKListener, what vivo was asked for, and what the SDK logs as errors.
 */
package com.welretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.welretia.sdk.channel.vivo.VivoSignUtils;
import com.welretia.sdk.server.Inventory;
import com.welretia.sdk.server.json.ProductInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public final GameHarness game = new GameHarness();

    @Before
    public void grantPhoneState() {
        game.grantPhoneState();
    }

    /**
     * Only order id, product, name and price are set; the rest keep Java defaults, null and 0.
     */
    private static PayParams order(String cpOrderId, String productId, String price) {
        PayParams params = new PayParams();
        params.setCpOrderId(cpOrderId);
        params.setProductId(productId);
        params.setProductName("商品 " + productId);
        params.setPrice(price);
        return params;
    }

    @Test
    public void payAnsweredUnpaidReachesOnPayFailed() throws Exception {
        game.start();

        // Without setNextPaymentPaid, vivo answers this payment as unpaid.
        WelretiaSDK.getInstance().getPay().pay(order("cp-unpaid", "gem60", "6.00"));

        GameHarness.idleUntil(() -> game.calls.contains("onPayFailed"));
        assertFalse(game.calls.contains("onPaid"));
    }

    @Test
    public void payAnsweredPaidReachesOnPaidWithServerOrderAndRoundedFen() throws Exception {
        game.start();
        // Makes the next vivo payment answer paid.
        VivoUnionSDK.setNextPaymentPaid();

        WelretiaSDK.getInstance().getPay().pay(order("cp-paid", "vip_month", "2.3"));

        GameHarness.idleUntil(() -> game.calls.contains("onPaid"));
        assertEquals("vip_month", game.payResult.getProductId());
        assertEquals("cp-paid", game.payResult.getCpOrderId());
        assertEquals(2.3, game.paidAmount, 1e-9);
        VivoPayInfo payInfo = VivoUnionSDK.getLastPayInfo();
        // Vivo gets fen as text, and 2.3 yuan is 230 fen. In double arithmetic 2.3 × 100 is
        // 229.99999999999997, so the test expects rounding, not truncation.
        assertEquals("230", payInfo.get("orderAmount"));
        assertTrue(payInfo.get("extInfo").matches("W[0-9a-f]{32}"));
    }

    @Test
    public void serverRefusingTheOrderLeavesVivoUnpaid() throws Exception {
        // Without a client id, the server refuses the order with an error that the SDK logs under
        // its tag.
        game.settings.remove("WELRETIA_CLIENT_ID");
        game.start();

        WelretiaSDK.getInstance().getPay().pay(order("cp-refused", "gem60", "6.00"));

        // The wait is on the error log line that WelretiaCommunication.answer writes for the
        // refusal.
        GameHarness.idleUntil(() -> ShadowLog.getLogsForTag("WelretiaSDK").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.contains("clientId and productId are required")));
        VivoPayInfo payInfo = VivoUnionSDK.getLastPayInfo();
        // Passes if vivo was never asked to pay, or was asked only for another order.
        assertTrue(payInfo == null || !"cp-refused".equals(payInfo.get("cpOrderNo")));
        assertFalse(game.calls.contains("onPaid"));
    }

    @Test
    public void paidOrderIsDeliveredAfterTheNextLoginAndConsumedOnce() throws Exception {
        game.start();
        VivoUnionSDK.setNextPaymentPaid();
        WelretiaSDK.getInstance().getPay().pay(order("cp-deliver", "gem60", "6.00"));
        GameHarness.idleUntil(() -> game.calls.contains("onPaid"));

        // The next vivo login succeeds as this account.
        VivoUnionSDK.setAccount("player", "uuid-1", "token-1");
        WelretiaSDK.getInstance().getUser().login();
        final List<Inventory> inventories = new ArrayList<>();
        // Passes an empty cpOrderId; the paid order from above is expected among the purchases.
        WelretiaSDK.getInstance().getDeliver().queryInventory("", Arrays.asList("gem60", "unknown"), new IQueryListener() {
            @Override
            public void onSuccess(Inventory inventory) {
                inventories.add(inventory);
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
        GameHarness.idleUntil(() -> !inventories.isEmpty());

        Inventory inventory = inventories.get(0);
        // Only gem60 comes back; the unknown sku yields no entry.
        assertEquals(Arrays.asList(new ProductInfo("gem60", "60 宝石", "6.00")), inventory.getProducts());
        // The purchase's receipt is the game's cpOrderId, which is what consumePurchase takes
        // back.
        assertTrue(inventory.getPurchases().stream().anyMatch(p -> "cp-deliver".equals(p.getReceipt())));

        final List<String> answers = new ArrayList<>();
        IConsumeListener consumeListener = new IConsumeListener() {
            @Override
            public void onSuccess() {
                answers.add("success");
            }

            @Override
            public void onFailure(String msg) {
                answers.add("failure");
            }
        };
        // Both calls are checked without idling, so consumePurchase answers synchronously; the
        // first consumes the order and the second fails.
        WelretiaSDK.getInstance().getDeliver().consumePurchase("gem60", "", "cp-deliver", consumeListener);
        WelretiaSDK.getInstance().getDeliver().consumePurchase("gem60", "", "cp-deliver", consumeListener);
        assertEquals(Arrays.asList("success", "failure"), answers);
        // Consumption also clears the order on vivo's side.
        assertFalse(VivoUnionSDK.isPaidOrder("cp-deliver"));
    }

    @Test
    public void unreachableServerAnswersInventoryFailure() throws Exception {
        game.start();
        // Stopped after start, so the query's connection fails and ends in onFailure on the main
        // thread.
        game.server.stop();
        final List<String> failures = new ArrayList<>();

        WelretiaSDK.getInstance().getDeliver().queryInventory("", Arrays.asList("gem60"), new IQueryListener() {
            @Override
            public void onSuccess(Inventory inventory) {
            }

            @Override
            public void onFailure(String errorMsg) {
                failures.add(errorMsg);
            }
        });

        GameHarness.idleUntil(() -> !failures.isEmpty());
    }

    @Test
    public void vivoSignSortsKeysSkipsEmptyValuesAndEndsWithTheKey() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("empty", "");
        params.put("none", null);
        // Once the keys are sorted and "empty" and "none" are skipped, the string hashed is
        // "a=1&b=2&key".
        String sign = VivoSignUtils.getVivoSign(params, "key");

        assertEquals("88ae140c6f4b26aeb4a43d55d6d34a4b", sign);
        // Changing the key or any kept value changes the signature.
        assertNotEquals(sign, VivoSignUtils.getVivoSign(params, "other-key"));
        params.put("b", "3");
        assertNotEquals(sign, VivoSignUtils.getVivoSign(params, "key"));
    }
}
