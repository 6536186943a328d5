// Stand-in for Google Play services, which runs in the device's Play services app and can't be had here.
package com.google.android.gms.location;

public class LocationRequest {
    long interval;

    public static LocationRequest a() {
        return new LocationRequest();
    }

    /**
     * The priority is not used: updates come from GPS.
     */
    public LocationRequest a(int priority) {
        return this;
    }

    public LocationRequest a(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest b(long fastestInterval) {
        return this;
    }
}
