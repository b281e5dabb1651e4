package com.alnelin.jobservice;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.alnelin.jobservice.executors.extensions.version.VersionCheckTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The version check (N5) hands its task to JobService as a Parcelable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VersionCheckTaskTest {

    @Test
    public void taskCrossesAParcelWhole() {
        VersionCheckTask task = new VersionCheckTask(7, 1234L, "version", 500L, "http://127.0.0.1/version/version.xml");
        Parcel parcel = Parcel.obtain();
        task.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VersionCheckTask back = VersionCheckTask.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(7, back.getWhat());
        assertEquals(1234L, back.getCommitTime());
        assertEquals("version", back.getTaskType());
        assertEquals(500L, back.getDelay());
        assertEquals("http://127.0.0.1/version/version.xml", back.getVersionCheckUrl());
    }
}
