package com.alnelin.jobservice.executors.extensions.downloader2.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.executors.extensions.downloader2.DownloadTask;
import com.alnelin.jobservice.executors.extensions.downloader2.serializer.DownloadTaskSerializer;
import com.sylelio.shop.mall.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A download is kept with its parts, so the version download can resume after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class DownloadTaskSerializerTest {

    @Test
    public void taskWithItsPartsAndProgressComesBack() {
        JobService service = Robolectric.buildService(JobService.class).create().get();
        DownloadTaskSerializer serializer = new DownloadTaskSerializer();
        serializer.onCreate(service);

        DownloadTask task = new DownloadTask("http://127.0.0.1/app.apk", "/tmp/app.apk", "GET", 2, 42, "downloader");
        task.downloadParts = new ArrayList<>(Arrays.asList(
                new Part(2, 42, task.downloadUrl, task.storePath, 0, 100, 499, 1),
                new Part(2, 42, task.downloadUrl, task.storePath, 500, 20, 999, 2)));
        assertTrue(serializer.serialize(task));
        DownloadProgress progress = new DownloadProgress();
        progress.setTask(42);
        progress.setMax(1000);
        progress.setCurrent(120);
        assertTrue(serializer.serializeProgress(progress));

        serializer.onDestroy();
        DownloadTaskSerializer restarted = new DownloadTaskSerializer();
        restarted.onCreate(service);
        List<? extends com.alnelin.jobservice.task.Task> tasks = restarted.deserializeTask();
        assertEquals(1, tasks.size());
        DownloadTask back = (DownloadTask) tasks.get(0);
        assertEquals("http://127.0.0.1/app.apk", back.downloadUrl);
        assertEquals(2, back.downloadParts.size());
        assertEquals(500, back.downloadParts.get(1).start);
        assertEquals(20, back.downloadParts.get(1).current);
        assertEquals(120, restarted.deserializeProgress().get(0).getCurrent());

        assertTrue(restarted.deleteTask(42));
        assertTrue(restarted.deserializeTask().isEmpty());
    }
}
