package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatusListResultTest {

    @Test
    public void parcelledResultComesBackTheSame() {
        StatusListResult result = new StatusListResult(3, new Status(8), Arrays.asList("a", "b"));
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StatusListResult back = StatusListResult.CREATOR.createFromParcel(parcel);
        assertEquals(3, back.versionCode);
        assertEquals(8, back.getStatus().statusCode);
        assertEquals(Arrays.asList("a", "b"), back.results);
    }
}
