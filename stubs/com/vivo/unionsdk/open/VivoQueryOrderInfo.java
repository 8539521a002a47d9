/*
 * Stand-in for the vivo union SDK (sign-in and billing service), which cannot be had here:
 * called members only, enough for the channel code to run.
 */
package com.vivo.unionsdk.open;

import lombok.Getter;

@Getter
public class VivoQueryOrderInfo {

    private final String signature;
    private final String cpOrderNumber;

    private VivoQueryOrderInfo(String signature, String cpOrderNumber) {
        this.signature = signature;
        this.cpOrderNumber = cpOrderNumber;
    }

    public static class Builder {
        private final String signature;
        private String cpOrderNumber;

        public Builder(String signature) {
            this.signature = signature;
        }

        public Builder appId(String appId) { return this; }
        public Builder cpId(String cpId) { return this; }
        public Builder orderNumber(String orderNumber) { return this; }
        public Builder orderAmount(String orderAmount) { return this; }

        public Builder cpOrderNumber(String cpOrderNumber) {
            this.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public VivoQueryOrderInfo build() {
            return new VivoQueryOrderInfo(signature, cpOrderNumber);
        }
    }
}
