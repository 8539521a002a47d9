/*
 * Singleton that wraps the Vivo union SDK for login, payment, order confirmation, role reporting
 * and exit. initSDK stores the activity and reads the parameters, then asks for phone-state
 * permission. Only when that is granted does it start the union SDK, and the ad SDK if enabled,
 * and tell the host the channel is ready. A payment first creates an order on the host server,
 * signs the order fields with the app key and launches the Vivo payment. Order-result events are
 * queried again, and confirmed orders are kept in orderList for VivoDeliver to report and consume.
 */
package com.welretia.sdk.channel.vivo;

import android.Manifest;
import android.app.Activity;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.INewOrderListener;
import com.welretia.sdk.PayParams;
import com.welretia.sdk.PayResult;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.UserExtraData;
import com.welretia.sdk.UserInfo;
import com.welretia.sdk.channel.vivo.ad.VivoAdSDK;
import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.server.json.NewOrderData;
import com.welretia.sdk.utils.GUtils;
import com.welretia.sdk.utils.PermissionUtil;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VivoSDK {

    private static final String version = "1.0.7";

    private static VivoSDK instance;

    private Activity context;


    private String cpId;
    private String appId;
    private boolean debug;
    private String appKey;

    private String notifyUrl;

    private boolean usePay;
    private boolean useAds;
    private String appVersion;

    /**
     * Maps CP order number to product ID between pay and the payment callback; entries are removed
     * only when the callback reports success.
     */
    private Map<String, String> tempOrderInfo = new HashMap<>();
    /**
     * Set by the account login callback and sent as the external user ID with each payment; it
     * stays an empty string until a Vivo login succeeds.
     */
    private String openId = "";

    /**
     * Confirmed orders waiting to be consumed; the HashSet decides duplicates using
     * OrderResultInfo's equals and hashCode.
     */
    public Set<OrderResultInfo> orderList = new HashSet<>();

    private VivoSDK() {


        // logUtil is declared below the constructor, but instance field initializers run before
        // the constructor body, so it is already assigned here.
        logUtil.parameter("ATSDK_Vivo version: " + version );
        logUtil.parameter("Vivo SDK version: V4.4.2.0" );
    }

    /**
     * The instance is created lazily on the first call, and every class in the package reaches the
     * shared state through it.
     */
    public static VivoSDK getInstance() {
        if (null == instance) {
            instance = new VivoSDK();
        }
        return instance;
    }

    /**
     * The permission to request, mapped to a readable label that is passed to PermissionUtil.
     */
    private Map<String, String> permissions = new HashMap<String, String>() {
        {
            put(Manifest.permission.READ_PHONE_STATE, "读取电话");
        }
    };

    public LogUtil logUtil = LogUtil.of("Vivo", "支付");

    /**
     * Must run before login, pay or exit, because those use the context set here. The parameters
     * are parsed first so that appId, debug and the flags are ready when the union SDK starts.
     */
    public void initSDK(Activity activity, SDKParams sdkParams) {
        this.context = activity;

        parseSDKParams(sdkParams);

        initSDK();
    }


    private void initSDK() {
        // The rest of initialisation waits for this permission; if it is denied, the process ends
        // with System.exit(0).
        PermissionUtil.withPermission(context, context.getPackageName(), permissions, new PermissionUtil.PermissionRequestCallback() {
            @Override
            public void granted() {
                logUtil.progress("必需权限获取完成");
                initUnionSDK();
                if (useAds) {
                    VivoAdSDK.getInstance().initSDK();
                }
            }

            @Override
            public void denied() {
                logUtil.error("无法获取必要权限 READ_PHONE_STATE，退出游戏");
                System.exit(0);
            }
        });
    }

    private void initUnionSDK() {
        logUtil.progress("初始化{登录与支付}渠道接入工程");

        // The union SDK is started with the app ID and debug flag before the callbacks below are
        // registered.
        VivoUnionSDK.initSdk(context, this.appId, this.debug);

        //注册帐号登录监听
        VivoUnionSDK.registerAccountCallback(context, new VivoAccountCallback() {

            @Override
            public void onVivoAccountLogin(String userName, String uuid, String authToken) {
                logUtil.progress("登录成功");
                // The Vivo uuid becomes the user ID and is also kept as openId for later payments.
                WelretiaSDK.getInstance().onChannelLogin(new UserInfo(uuid, userName, authToken));
                openId = uuid;
            }

            @Override
            public void onVivoAccountLogout(int status) {
                logUtil.progress("用户注销");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                logUtil.progress("用户取消登录");
                // Cancelling the Vivo login falls back to a login based on the device ID, so the
                // game still receives a user.
                VivoSDK.getInstance().generalLogin();
            }
        });

        // The order-result handler is registered only when payment is enabled; otherwise orderList
        // is never filled.
        if (usePay) {
            VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {

                @Override
                public void process(OrderResultInfo orderResultInfo) {
                    logUtil.parameter("process: " + orderResultInfo.toString());
                    queryOrderResult(orderResultInfo);
                }
            });
        }

        // Completion of initialisation is reported to the host on the main thread.
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                logUtil.progress("初始化完成");
                WelretiaSDK.getInstance().onChannelInitialized();
            }
        });
    }

    private void parseSDKParams(SDKParams sdkParams) {

        this.appId = sdkParams.getString("VIVO_APP_ID");
        this.cpId = sdkParams.getString("VIVO_CP_ID");
        this.debug = sdkParams.getBoolean("VIVO_DEBUG");
        this.appKey = sdkParams.getString("VIVO_APP_KEY");
        this.appVersion = sdkParams.getString("VIVO_GAME_VERSION");
        this.notifyUrl = sdkParams.getString("VIVO_NOTIFY_URL");
        this.usePay = sdkParams.getBoolean("VIVO_PAY_ENABLE");
        this.useAds = sdkParams.getBoolean("VIVO_AD_ENABLE");

    }



    public void login() {
        logUtil.progress("渠道登录中...");
        VivoUnionSDK.login(context);
    }

    void generalLogin() {
        logUtil.progress("general login...");
        // Uses the device ID as the user ID, with fixed name and token strings.
        UserInfo userInfo = new UserInfo(GUtils.getDeviceID(context), "WelreTia_userName", "WelreTia_userToken");
        WelretiaSDK.getInstance().onChannelLogin(userInfo);
        logUtil.progress("general login success");
    }

    public void exit() {
        // Confirming exit ends the process; cancelling does nothing.
        VivoUnionSDK.exit(context, new VivoExitCallback() {

            @Override
            public void onExitConfirm() {
                System.exit(0);
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    public void pay(final PayParams data) {
        logUtil.progress("Vivo支付、下单中...");
        logUtil.parameter("uid:" + openId);

        try {
            // The host server creates the order first, and the Vivo payment is started only inside
            // onSuccess.
            WelretiaSDK.getInstance().newOrder(data, new INewOrderListener() {

                @Override
                public void onSuccess(NewOrderData newOrderData) {
                    // The signature covers the same values that are passed to the builder below,
                    // so any change to one field must be made in both places.
                    String signature = getSignature(data, newOrderData);


                    // Stored before paying so that the success callback can recover the product ID
                    // from the CP order number.
                    tempOrderInfo.put(data.getCpOrderId(), data.getProductId());
                    // The amount is in fen: a price of "6.00" gives Math.round(6.00 * 100) = 600,
                    // which is sent as "600". The host order ID goes in extInfo.
                    VivoPayInfo payInfo = new VivoPayInfo.Builder()
                            .setAppId(appId)
                            .setCpOrderNo(data.getCpOrderId())
                            .setExtInfo(newOrderData.getCpOrderId())
                            .setNotifyUrl(notifyUrl) //回调URL
                            .setOrderAmount("" + Math.round(Double.valueOf(data.getPrice()) * 100)) //单位为分
                            .setProductDesc(data.getProductDesc())
                            .setProductName(data.getProductName())
                            .setBalance("" + data.getCoinNum())
                            .setVipLevel(data.getVip())
                            .setRoleLevel("" + data.getRoleLevel())
                            .setRoleId(data.getRoleId())
                            .setRoleName(data.getRoleName())
                            .setServerName(data.getServerName())
                            .setVivoSignature(signature)
                            .setExtUid(openId)
                            .build();

                    payV2(payInfo, data);
                }

                @Override
                public void onFailure(String s) {
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before newOrder returns are reported to the host as a pay failure.
            WelretiaSDK.getInstance().onPayFailed("pay failed exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void reportRoleInfo(UserExtraData userExtraData) {

        // The server ID is turned into a string by concatenating it with ""; the other fields pass
        // through unchanged.
        VivoRoleInfo roleInfo = new VivoRoleInfo(userExtraData.getRoleID(), userExtraData.getRoleLevel(),
                userExtraData.getRoleName(), ""+  userExtraData.getServerID(), userExtraData.getServerName());

        // 调用上报游戏角色信息接口
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    private void payV2(VivoPayInfo payInfo, final PayParams data) {
        VivoUnionSDK.payV2(context, payInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int paystate, OrderResultInfo orderResultInfo) {
                // State 0 is handled as success and 1 as failure; any other state is ignored.
                switch (paystate) {
                    case 0:
                        logUtil.invocation("支付成功!");
                        logUtil.parameter(orderResultInfo.toString());

                        // The product ID is looked up in tempOrderInfo by CP order number and is
                        // null if there is no entry for it.
                        PayResult payResult = new PayResult(tempOrderInfo.get(orderResultInfo.getCpOrderNumber()), orderResultInfo.getCpOrderNumber(), data.getProductName(), "");
                        logUtil.parameter("充值金额=" + orderResultInfo.getProductPrice() + "分=" + (Double.valueOf(orderResultInfo.getProductPrice()) / 100) + "元" );
                        // Vivo reports the price in fen, so "600" becomes 6.0 yuan when passed to
                        // onPaid.
                        WelretiaSDK.getInstance().onPaid(payResult, (Double.valueOf(orderResultInfo.getProductPrice()) / 100));
                        tempOrderInfo.remove(orderResultInfo.getCpOrderNumber());
                        break;
                    case 1:
                        logUtil.invocation("支付失败!");
                        WelretiaSDK.getInstance().onPayFailed("单机充值查询到订单状态失败，不发放物品");
                        break;
                    default:
                        break;
                }
            }

        });
    }

    private void queryOrderResult(OrderResultInfo orderResultInfo) {
        // These fields feed the signature. The builder below gets the same values except version,
        // which appears only in the signature.
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cpId", cpId);
        params.put("cpOrderNumber", orderResultInfo.getCpOrderNumber());
        params.put("orderNumber", orderResultInfo.getTransNo());
        params.put("orderAmount", orderResultInfo.getProductPrice());
        params.put("version", appVersion);

        String signature = VivoSignUtils.getVivoSign(params, appKey);
        VivoQueryOrderInfo.Builder builder = new VivoQueryOrderInfo.Builder(signature);
        builder.appId(appId).cpId(cpId).cpOrderNumber(orderResultInfo.getCpOrderNumber())
                .orderNumber(orderResultInfo.getTransNo()).orderAmount(orderResultInfo.getProductPrice());

        VivoUnionSDK.queryOrderResult(builder.build(), new QueryOrderCallback() {
            @Override
            public void onResult(int paystate, OrderResultInfo orderResultInfo) {
                // Only state 0 adds the order to orderList; any other state drops it without a
                // callback.
                switch (paystate) {
                    case 0:
                        //保存订单
                        orderList.add(orderResultInfo);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The keys are the field names that VivoSignUtils signs with appKey, and the values must match
     * the VivoPayInfo fields set in pay, including the conversion to fen.
     */
    private String getSignature(PayParams data, NewOrderData newOrderData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cpOrderNumber", data.getCpOrderId());
        params.put("extInfo", newOrderData.getCpOrderId());
        params.put("notifyUrl", notifyUrl);
        params.put("orderAmount", "" + Math.round(Double.valueOf(data.getPrice()) * 100)); //单位为分
        params.put("productDesc", data.getProductDesc());
        params.put("productName", data.getProductName());
        params.put("balance", "" + data.getCoinNum());
        params.put("vip", data.getVip());
        params.put("level", "" + data.getRoleLevel());
        params.put("roleId", data.getRoleId());
        params.put("roleName", data.getRoleName());
        params.put("serverName", data.getServerName());

        return VivoSignUtils.getVivoSign(params, appKey);
    }

    public void getRealNameInfo(){
        // Both callbacks are empty, so the result of this call is not used.
        VivoUnionSDK.getRealNameInfo(context, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isForceReal, int tourist) {
            }

            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
    }


}
