/*
 * Delivers push payloads through OneSignal, once the app has registered its handlers, and checks
 * which activity that starts. A payload whose "video" field holds a video's JSON makes
 * MainActivity pass that JSON on to VideoActivity, and only once, so a recreate does not repeat
 * it. Without the field, only MainActivity opens, with no view flag and no data.
 */
package com.solbelia.whatsapp.status.video.app;

import android.content.Intent;
import android.os.AsyncTask;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;
import com.solbelia.whatsapp.status.video.app.activity.b.VideoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** App registers its push handlers; opening a notification opens the app, or the video it carries. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Returns the intent the handler started on the application, or null when it started none.
     */
    private static Intent deliver(JSONObject data) throws Exception {
        // App.onCreate registers the handlers on AsyncTask's serial executor: wait for it to get there
        CountDownLatch registered = new CountDownLatch(1);
        // The latch task is queued behind the registration on the same serial executor, so it runs
        // only after that. If 10 s pass first, await returns false and the delivery goes ahead
        // anyway.
        AsyncTask.SERIAL_EXECUTOR.execute(registered::countDown);
        registered.await(10, TimeUnit.SECONDS);
        OneSignal.deliver(new OSNotificationPayload("New video", "Watch it", data), true);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationWithAVideoOpensThatVideo() throws Exception {
        // The video travels as a JSON string under the "video" key of the payload's data.
        Intent open = deliver(new JSONObject().put("video", "{\"id\":5,\"title\":\"Sad song\"}"));
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // Starting MainActivity with the intent the notification produced must forward the same
        // JSON string to VideoActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, open).setup();
        Intent video = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("{\"id\":5,\"title\":\"Sad song\"}", video.getStringExtra("data"));
        assertNull(shadowOf(main.recreate().get()).getNextStartedActivity()); // e.g. turned: not opened again
    }

    @Test
    public void notificationWithoutAVideoOnlyOpensTheApp() throws Exception {
        Intent open = deliver(null);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // With no data object, the intent carries neither the view flag nor a data string.
        assertEquals(false, open.getBooleanExtra("view", false));
        assertNull(open.getStringExtra("data"));
    }
}
