package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Hears push notifications as they arrive; it only logs them (opening is NotificationOpenHandler's).
 */
public class NotificationReceiveHandler implements bqr.NotificationReceivedHandler {
    public NotificationReceiveHandler(Context context) {
    }

    @Override
    public void notificationReceived(bqr.Payload notification) {
        Log.i("Notification", "Received: " + notification.title);
    }
}
