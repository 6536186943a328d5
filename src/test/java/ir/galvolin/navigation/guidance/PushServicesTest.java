/*
 * Checks that PushServices, on a connectivity broadcast, requests a notice over HTTP and shows it
 * as notification 1373 only when the text is non-empty and the device is online. A local com.sun
 * HttpServer listens at the port and path of the notice_url string resource and answers with the
 * current value of notice, counting each request. Each test gets a new instance, so the count
 * starts at zero.
 */
package ir.galvolin.navigation.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {
    private HttpServer server;
    private String notice;
    private int requests;

    /** The notice server on this machine, at the notice URL setting. */
    @Before
    public void serveNotice() throws Exception {
        // Runs AsyncTask background work directly on the calling thread, so the fetch finishes
        // inside the broadcast and idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        URL url = new URL(TestDevice.app().getString(R.string.notice_url));
        // Binds localhost only, so notice_url must name a local host with an explicit port. A URL
        // without a port gives -1 here, which InetSocketAddress rejects.
        server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            requests++;
            byte[] body = notice.getBytes(StandardCharsets.UTF_8);
            // With the com.sun server, a length of -1 means no body and 0 would mean chunked, so
            // an empty notice is sent as no body at all.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Creates a fresh PushServices each call, then broadcasts and idles. The result is
     * notification 1373, or null when none was posted.
     */
    private static Notification connectivityChanged() {
        Robolectric.buildService(PushServices.class).create();
        TestDevice.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestDevice.idle();
        NotificationManager manager = (NotificationManager) TestDevice.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1373);
    }

    @Test
    public void connectedShowsTheNotice() {
        notice = "نسخه جدید منتشر شد";
        Notification shown = connectivityChanged();
        assertEquals(notice, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void offlineOrEmptyNoticeShowsNothing() {
        notice = "";
        assertNull(connectivityChanged());
        // The empty notice was still fetched once. It just produced no notification.
        assertEquals(1, requests);

        notice = "نسخه جدید منتشر شد";
        // With no active network the count stays at 1, so the service skips the request altogether
        // rather than fetching and hiding the result.
        TestDevice.offline();
        assertNull(connectivityChanged());
        assertEquals(1, requests);
    }
}
