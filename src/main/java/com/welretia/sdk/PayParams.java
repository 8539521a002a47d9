package com.welretia.sdk;

import lombok.Data;

/**
 * One purchase as the game asks for it; price is a string of yuan, e.g. "6.00".
 */
@Data
public class PayParams {
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Yuan as a string; the channel's order amount is in fen, "2.3" becoming "230".
     */
    private String price;
    private int coinNum;
    private String vip;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String serverName;
    private String cpOrderId;
}
