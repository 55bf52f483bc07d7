/*
 * Plays the caller of the download library under Robolectric: downloads the URL given by -Durl
 * into the app's external cache, prints what IDownloadProgress reports, then the file's path and
 * size. The README gives the command.
 */
package com.evlevia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadExample {
    private boolean done;

    @Test
    public void run() throws Exception {
        Download.getInstance().start(RuntimeEnvironment.getApplication(), System.getProperty("url"), new IDownloadProgress() {
            @Override
            public void update(long loadSize, long sumSize) {
                System.out.println("update " + loadSize + "/" + sumSize);
            }

            @Override
            public void complete() {
                System.out.println("complete");
                done = true;
            }

            @Override
            public void fail() {
                System.out.println("fail");
                done = true;
            }
        });
        for (int i = 0; !done && i < 6000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File file = new File(Download.FILE_PATH, Download.FILE_NAME);
        System.out.println(file + " " + file.length() + " bytes");
    }
}
