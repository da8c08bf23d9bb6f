/* Stand-in for the ad SDK's video parameters: the ad position id. */
package com.vivo.mobilead.video;

public class VideoAdParams {

    public final String posId;

    VideoAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {

        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(posId);
        }
    }
}
