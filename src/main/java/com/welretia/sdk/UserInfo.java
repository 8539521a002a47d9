/*
 * The logged-in account that WelretiaSDK.onChannelLogin passes to the game's onLogin.
 */
package com.welretia.sdk;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UserInfo {
    private String uid;
    private String userName;
    private String token;
}
