package com.welretia.sdk;

import lombok.Data;

/**
 * The game's role, as reported to the channel.
 */
@Data
public class UserExtraData {
    private String roleID;
    /**
     * A string here, while PayParams.roleLevel is an int.
     */
    private String roleLevel;
    private String roleName;
    private int serverID;
    private String serverName;
}
