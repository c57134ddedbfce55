/*
 * Logs the title of each push notification OneSignal delivers. The Context argument is accepted
 * but not kept.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Hears push notifications as they arrive; it only logs them (opening is NotificationOpenHandler's).
 */
public class NotificationReceiveHandler implements OneSignal.NotificationReceivedHandler {
    public NotificationReceiveHandler(Context context) {
    }

    @Override
    public void notificationReceived(OSNotification notification) {
        // The title is concatenated as is, so a notification without one logs "Received: null".
        Log.i("Notification", "Received: " + notification.payload.title);
    }
}
