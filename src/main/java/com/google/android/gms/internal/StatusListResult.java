/*
 * Holds a Status plus an untyped list as an API Result that can be written to a Parcel; both
 * writing and the CREATOR go through StatusListResultCreator, so the parcel field layout is
 * defined there.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class StatusListResult implements Result, SafeParcelable {
    public static final StatusListResultCreator CREATOR;
    final int versionCode;
    public Status status;
    public List results;

    /**
     * Sets version 1 but leaves status and results null until callers assign them.
     */
    public StatusListResult() {
        this.versionCode = 1;
    }

    StatusListResult(int version, Status status, List results) {
        this.versionCode = version;
        this.status = status;
        this.results = results;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        StatusListResultCreator.writeToParcel(this, out, flags);
    }

    static {
        CREATOR = new StatusListResultCreator();
    }
}
