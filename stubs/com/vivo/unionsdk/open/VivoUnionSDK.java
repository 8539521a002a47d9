/*
 * Stand-in for the vivo union SDK (sign-in and billing service), which cannot be had here:
 * called members only, enough for the channel code to run. The account and whether the next
 * payment is paid are set only by a test's own call; by default no one is signed in and every
 * payment answers unpaid.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class VivoUnionSDK {

    private static String appId;
    private static VivoAccountCallback accountCallback;
    private static OrderResultEventHandler orderResultEventHandler;
    private static VivoRoleInfo roleInfo;
    private static String[] account;
    private static boolean nextPaymentPaid;
    private static VivoPayInfo lastPayInfo;
    private static final Map<String, OrderResultInfo> paidOrders = new LinkedHashMap<>();

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderResultEventHandler = handler;
    }

    /**
     * Signs in the account set by setAccount, then hands every paid, not completed order to the
     * order handler; with no account set the login is cancelled.
     */
    public static void login(Activity activity) {
        if (account == null) {
            accountCallback.onVivoAccountLoginCancel();
            return;
        }
        accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
        if (orderResultEventHandler != null) {
            for (OrderResultInfo order : new ArrayList<>(paidOrders.values())) {
                orderResultEventHandler.process(order);
            }
        }
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏?")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoFailed();
    }

    /**
     * Answers unpaid (1) unless setNextPaymentPaid was called; then answers 0 and keeps the order
     * as paid and not completed.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        lastPayInfo = payInfo;
        if (!nextPaymentPaid) {
            callback.onVivoPayResult(1, null);
            return;
        }
        nextPaymentPaid = false;
        OrderResultInfo order = new OrderResultInfo(payInfo.get("cpOrderNo"), UUID.randomUUID().toString(),
                payInfo.get("orderAmount"));
        paidOrders.put(order.getCpOrderNumber(), order);
        callback.onVivoPayResult(0, order);
    }

    public static void queryOrderResult(VivoQueryOrderInfo queryInfo, QueryOrderCallback callback) {
        OrderResultInfo order = paidOrders.get(queryInfo.getCpOrderNumber());
        callback.onResult(order != null ? 0 : 2, order);
    }

    public static void sendCompleteOrderNotification(OrderResultInfo order) {
        paidOrders.remove(order.getCpOrderNumber());
    }

    /** A test's own call: the account that the next logins sign in, null for none. */
    public static void setAccount(String userName, String uuid, String authToken) {
        account = uuid == null ? null : new String[]{userName, uuid, authToken};
    }

    /** A test's own call: the next payment is paid. */
    public static void setNextPaymentPaid() {
        nextPaymentPaid = true;
    }

    public static String getAppId() {
        return appId;
    }

    public static VivoRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public static VivoPayInfo getLastPayInfo() {
        return lastPayInfo;
    }

    public static boolean isPaidOrder(String cpOrderNumber) {
        return paidOrders.containsKey(cpOrderNumber);
    }
}
