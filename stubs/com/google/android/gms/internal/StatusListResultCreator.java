// Stand-in for Google Play services, which runs in the device's Play services app and can't be had here.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Writes and reads a StatusListResult: version, status code (or -1 for none) and results.
 */
public class StatusListResultCreator implements Parcelable.Creator<StatusListResult> {

    public static void writeToParcel(StatusListResult result, Parcel out, int flags) {
        out.writeInt(result.versionCode);
        out.writeInt(result.status == null ? -1 : result.status.statusCode);
        out.writeList(result.results);
    }

    @Override
    public StatusListResult createFromParcel(Parcel in) {
        int version = in.readInt();
        int code = in.readInt();
        return new StatusListResult(version, code == -1 ? null : new Status(code),
                in.readArrayList(getClass().getClassLoader()));
    }

    @Override
    public StatusListResult[] newArray(int size) {
        return new StatusListResult[size];
    }
}
