/*
 * Stand-in for the ad SDK's mediation state of one ad: ready from load until destroy, and what
 * was shown.
 */
package cn.alletia.nga.mediation;

public class MediationBaseManager {

    /** The price that the stand-in reports for every ad it shows. */
    public static final String ECPM = "0";

    private final String codeId;
    private boolean ready = true;
    private MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String codeId) {
        this.codeId = codeId;
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /** Called by the ad when it has been shown. */
    public void onShow() {
        showEcpm = new MediationAdEcpmInfo(codeId, ECPM);
    }
}
