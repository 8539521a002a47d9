/*
 * Stand-in for the vivo union SDK (sign-in and billing service), which cannot be had here:
 * called members only, enough for the channel code to run.
 */
package com.vivo.unionsdk.open;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A vivo order; productPrice is in fen.
 */
@Getter
@ToString
@AllArgsConstructor
public class OrderResultInfo {
    private final String cpOrderNumber;
    private final String transNo;
    private final String productPrice;
}
