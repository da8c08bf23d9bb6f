/* Stand-in for the ad SDK's ad parameters: the ad position id. */
package com.vivo.mobilead.unified.base;

public class AdParams {

    public final String posId;

    AdParams(String posId) {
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

        public AdParams build() {
            return new AdParams(posId);
        }
    }
}
