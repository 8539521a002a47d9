/*
 * Stand-in for the vivo union SDK (sign-in and billing service), which cannot be had here:
 * called members only, enough for the channel code to run.
 */
package com.vivo.unionsdk.open;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class VivoRoleInfo {
    private final String roleId;
    private final String roleLevel;
    private final String roleName;
    private final String serviceAreaId;
    private final String serviceAreaName;
}
