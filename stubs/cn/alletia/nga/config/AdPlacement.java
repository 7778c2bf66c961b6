/*
 * Stand-in for the ad SDK's placement request: which ad (code id) and at what size.
 */
package cn.alletia.nga.config;

public class AdPlacement {

    private String codeId;
    private int width;
    private int height;

    public String getCodeId() {
        return codeId;
    }

    public int getImgAcceptedWidth() {
        return width;
    }

    public int getImgAcceptedHeight() {
        return height;
    }

    public static class Builder {

        private final AdPlacement placement = new AdPlacement();

        public Builder setCodeId(String codeId) {
            placement.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            placement.width = width;
            placement.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediationAdPlacement(NGMediationAdPlacement mediationAdPlacement) {
            return this;
        }

        public AdPlacement build() {
            return placement;
        }
    }
}
