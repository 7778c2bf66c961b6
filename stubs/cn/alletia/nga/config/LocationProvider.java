/*
 * Stand-in for the ad SDK's location, as the app chooses to report it.
 */
package cn.alletia.nga.config;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
