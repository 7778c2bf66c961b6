/*
 * Stand-in for the ad SDK's mediation settings of a placement.
 */
package cn.alletia.nga.config;

public class NGMediationAdPlacement {

    public static class Builder {

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public NGMediationAdPlacement build() {
            return new NGMediationAdPlacement();
        }
    }
}
