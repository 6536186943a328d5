// Stand-in for Google Play services, which runs in the device's Play services app and can't be had here.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_LOW_POWER = 104;

    long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * The priority is not used: updates come from GPS.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        return this;
    }
}
