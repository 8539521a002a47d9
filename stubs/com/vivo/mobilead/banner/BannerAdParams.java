/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here: called members only.
 * An empty position id gets no ad; otherwise the ad answers at once, on the calling thread.
 */
package com.vivo.mobilead.banner;

import lombok.Getter;

@Getter
public class BannerAdParams {

    private final String posId;

    private BannerAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(posId);
        }
    }
}
