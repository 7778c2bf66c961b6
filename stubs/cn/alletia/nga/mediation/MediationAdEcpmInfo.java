/*
 * Stand-in for the ad SDK's description of the ad that was shown: its placement and its price.
 * What the mediation service would add (network, bidding, traffic groups) is not rebuilt.
 */
package cn.alletia.nga.mediation;

public class MediationAdEcpmInfo {

    private final String placementId;
    private final String ecpm;

    public MediationAdEcpmInfo(String placementId, String ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSdkName() {
        return null;
    }

    public String getCustomSdkName() {
        return null;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getLevelTag() {
        return null;
    }

    public String getErrorMsg() {
        return null;
    }

    public String getRequestId() {
        return null;
    }

    public int getRitType() {
        return 0;
    }

    public String getAbTestId() {
        return null;
    }

    public String getScenarioId() {
        return null;
    }

    public String getSegmentId() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getSubChannel() {
        return null;
    }

    public String getCustomData() {
        return null;
    }
}
