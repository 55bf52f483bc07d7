/*
 * Runs Download end to end against a loopback HttpServer and checks three things: the bytes
 * written, what IDownloadProgress reports, and the checkpoint JSON that Download keeps in Liblyt
 * under Download.KEY. The request handler records each Range header. Its behaviour is set by the
 * volatile flags, which each test sets before starting a download. Reports arrive through the main
 * looper, so each wait goes through idleUntil, which idles it. shutDown frees any stalled reply
 * before stopping the server and Download, so a blocked handler or worker does not outlive its
 * test.
 */
package com.evlevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Downloads from a loopback server that answers Range requests (chunked, so that a dropped reply shows) and can stall
 * or drop a reply part-way, leave out the length, or ignore the range.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * 3000 bytes of fixed pseudo-random content. Random is seeded with 1, so every run serves the
     * same bytes and a misplaced byte shows in the array comparison.
     */
    private static final byte[] DATA = new byte[3000];
    /**
     * Handler threads add to this list while the test thread reads it, so it must be a concurrent
     * list. Entries keep arrival order, so index 1 is the second Range request.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<String>();
    /**
     * Any ranged reply holds here after its first part until the latch is counted down. Tests that
     * should not stall count it down before starting.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * With -1, stallAt > from is false for every range, so a ranged reply is never split.
     */
    private volatile int stallAt = -1;
    /**
     * When set, a stalled reply ends with an IOException once released, so the client sees the
     * connection cut after the first part.
     */
    private volatile boolean drop;
    /**
     * Makes the 200 reply go out chunked with no Content-Length, so the download has no known
     * length.
     */
    private volatile boolean unsized;
    /**
     * Makes every reply a 200 with all of DATA, even when a Range was asked for.
     */
    private volatile boolean whole;
    private HttpServer server;
    private Context context;
    private String url;
    private File file;

    static {
        new Random(1).nextBytes(DATA);
    }

    /** Records what IDownloadProgress reports, one string a call. */
    static class Reports extends ArrayList<String> implements IDownloadProgress {
        @Override
        public void update(long loadSize, long sumSize) {
            add(loadSize + "/" + sumSize);
        }

        @Override
        public void complete() {
            add("complete");
        }

        @Override
        public void fail() {
            add("fail");
        }
    }

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port. The URL below reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            OutputStream out = exchange.getResponseBody();
            if (range == null || whole) {
                exchange.sendResponseHeaders(200, unsized ? 0 : DATA.length);
                out.write(DATA);
            } else {
                ranges.add(range);
                // Takes the first number of "bytes=N-..." as the start. For example,
                // "bytes=1000-3000" gives 1000. The end of the range is not used.
                int from = Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
                // With stallAt 1000 and from 0, the reply first sends bytes 0 to 999. When resumed
                // from 1000, upTo becomes 3000 and the whole rest is sent before the wait.
                int upTo = stallAt > from ? stallAt : DATA.length;
                // Length 0 makes the reply chunked. A reply that stops early then lacks its
                // closing chunk, so the client sees a broken reply, not a short one.
                exchange.sendResponseHeaders(206, 0);
                out.write(DATA, from, upTo - from);
                // Flushing pushes the first part to the client before the handler blocks, so the
                // client can report progress for it.
                out.flush();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                if (drop) {
                    throw new IOException("dropped");
                }
                out.write(DATA, upTo, DATA.length - upTo);
            }
            exchange.close();
        });
        // Each exchange runs on its own pooled thread. Without this, one stalled handler would
        // hold up the resumed request that startRightAfterStop... waits for.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        context = RuntimeEnvironment.getApplication();
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/obb";
        // Download is expected to write into an evlevia folder under the app's external cache,
        // under Download.FILE_NAME.
        file = new File(context.getExternalCacheDir() + "/evlevia", Download.FILE_NAME);
    }

    @After
    public void shutDown() {
        release.countDown();
        server.stop(0);
        // Stopping Download here keeps a worker from one test from reporting into the next.
        Download.getInstance().stop();
    }

    /** Starts a download and returns its worker thread. */
    private Thread start(Reports reports) throws Exception {
        Download.getInstance().start(context, url, reports);
        // Reads Download's private thread field so the test can join the worker that this start
        // created.
        Field thread = Download.class.getDeclaredField("thread");
        thread.setAccessible(true);
        return (Thread) thread.get(Download.getInstance());
    }

    private static void idleUntil(Reports reports, String report) throws InterruptedException {
        // Polls for about ten seconds, with 1000 rounds of 10 ms. It idles the main looper each
        // round so posted reports get delivered.
        for (int i = 0; i < 1000 && !reports.contains(report); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(reports + " lacks " + report, reports.contains(report));
    }

    private long checkpoint() throws Exception {
        String saved = Liblyt.load(context, Download.KEY);
        // Liblyt.load gives an empty string when nothing is saved, which maps to -1. Otherwise it
        // returns the loadSize field of the saved JSON.
        return "".equals(saved) ? -1 : new JSONObject(saved).getLong("loadSize");
    }

    @Test
    public void downloadsServedBytesWithProgress() throws Exception {
        release.countDown();
        Reports reports = new Reports();
        Thread worker = start(reports);
        idleUntil(reports, "complete");
        worker.join(10000);
        // The last report is complete, so the one before it must be the final full progress. A
        // checkpoint of -1 means Download cleared it on success.
        assertEquals("3000/3000", reports.get(reports.size() - 2));
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
        assertEquals(-1, checkpoint());
    }

    @Test
    public void stopKeepsCheckpointAndStartResumesFromItWhileSecondStartIsIgnored() throws Exception {
        stallAt = 1000;
        Reports reports = new Reports();
        Thread worker = start(reports);
        // The reply is now stalled with 1000 of 3000 bytes delivered.
        idleUntil(reports, "1000/3000");
        Reports ignored = new Reports();
        // A start while the worker runs must leave it alone and must report nothing to the second
        // listener.
        start(ignored);
        Download.getInstance().stop();
        // The stalled reply is released only after stop, so the worker may take in some of the
        // remaining bytes first. That is why the saved value is checked with at least 1000, not an
        // exact number.
        release.countDown();
        worker.join(10000);
        long saved = checkpoint();
        assertTrue(saved >= 1000);
        start(reports);
        idleUntil(reports, "complete");
        // Index 1 is the resumed request, which must start at the saved checkpoint.
        assertEquals("bytes=" + saved + "-3000", ranges.get(1));
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
        assertTrue(ignored.isEmpty());
    }

    @Test
    public void startRightAfterStopEndsTheOldWorkerWithoutItsChunk() throws Exception {
        stallAt = 1000;
        Reports reports = new Reports();
        Thread old = start(reports);
        idleUntil(reports, "1000/3000");
        Download.getInstance().stop();
        Reports resumed = new Reports();
        Thread worker = start(resumed);
        // Waits until the new worker's Range request reaches the server. Both replies then sit on
        // the same latch, so releasing it lets the old reply finish while the new one runs.
        for (int i = 0; i < 1000 && ranges.size() < 2; i++) {
            Thread.sleep(10);
        }
        release.countDown();
        old.join(10000);
        worker.join(10000);
        idleUntil(resumed, "complete");
        // The resumed request starting at exactly 1000 shows that stop saved no bytes beyond the
        // stalled chunk.
        assertEquals("bytes=1000-3000", ranges.get(1));
        assertEquals(resumed.toString(), 1, Collections.frequency(resumed, "complete"));
        assertEquals("3000/3000", resumed.get(resumed.size() - 2));
        // The file matches DATA exactly, and complete is reported once. So the old worker's late
        // bytes neither reach the file nor produce reports.
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void unknownLengthAsksForTheRestAndAReplyThatIsNotPartialFails() throws Exception {
        release.countDown();
        file.getParentFile().mkdirs();
        unsized = true;
        Reports reports = new Reports();
        Thread worker = start(reports);
        idleUntil(reports, "complete");
        worker.join(10000);
        // With no length known, the resumed range is left open-ended.
        assertEquals("bytes=0-", ranges.get(0));
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
        // From here on, every reply is a 200 whatever the Range, and that must make the download
        // fail.
        whole = true;
        Reports refused = new Reports();
        start(refused);
        idleUntil(refused, "fail");
    }

    @Test
    public void checkpointForAnotherUrlIsIgnoredAndOldFileDeleted() throws Exception {
        release.countDown();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[5000]);
        // This checkpoint names another URL, so Download must not resume from 2000.
        Liblyt.save(context, Download.KEY, "{\"url\":\"http://elsewhere/obb\",\"loadSize\":2000}");
        Reports reports = new Reports();
        start(reports);
        idleUntil(reports, "complete");
        assertEquals("bytes=0-3000", ranges.get(0));
        // The old file was 5000 bytes. Getting exactly 3000 bytes back shows that the old file was
        // replaced, not overwritten in place.
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void droppedOrRefusedConnectionFailsAndKeepsCheckpoint() throws Exception {
        stallAt = 1000;
        // The latch is already released, so the reply sends bytes 0 to 999 and then breaks at
        // once.
        drop = true;
        release.countDown();
        Reports reports = new Reports();
        start(reports);
        idleUntil(reports, "fail");
        // A failed download keeps the checkpoint at the bytes it received.
        assertEquals(1000, checkpoint());
        // With the server stopped, the next start is refused a connection. It must fail without
        // touching the checkpoint.
        server.stop(0);
        Reports refused = new Reports();
        start(refused);
        idleUntil(refused, "fail");
        assertEquals(1000, checkpoint());
    }
}
