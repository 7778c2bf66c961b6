/*
 * Stand-in for the ad SDK's dislike (close) choice of an ad.
 */
package cn.alletia.nga.dislike;

public interface NGAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
