/*
 * Turns a notification tap into a MainActivity launch from the stored Context. Extras are added
 * only when the payload's additional data has a video.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;

import org.json.JSONObject;

/**
 * Opens the app when the user taps a push notification. A notification whose additional data holds
 * a "video" (the video's JSON) opens it: MainActivity gets view=true and data=that JSON.
 */
public class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {
    private final Context context;

    public NotificationOpenHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an Activity.
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JSONObject data = result.notification.payload.additionalData;
        // Missing additionalData, or a missing or JSON-null video key, starts MainActivity with no
        // extras.
        if (data != null && !data.isNull("video")) {
            intent.putExtra("view", true).putExtra("data", data.optString("video"));
        }
        context.startActivity(intent);
    }
}
