// Stand-in for Google Play services, which runs in the device's Play services app and can't be had here.
package com.google.android.gms.common.api;

public class Status {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
