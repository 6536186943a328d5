// Stand-in for Google Play services, which runs in the device's Play services app and can't be had here.
package com.google.android.gms.location;

public class LocationRequest {
    int priority;
    long interval;
    long fastestInterval;

    public static LocationRequest a() {
        return new LocationRequest();
    }

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest a(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest b(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }
}
