// Stand-in for OneSignal 3.x (com.onesignal.OneSignal): b(Context) = startInit returns the builder,
// whose a(l) = inFocusDisplaying, a(opened handler) = setNotificationOpenedHandler, a(received
// handler) = setNotificationReceivedHandler, a(boolean) = unsubscribeWhenNotificationsAreDisabled and
// a() = init, which keeps the handlers. No push service: deliver(...) hands a notification to them.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class bqr {
    /** OSInFocusDisplayOption. */
    public enum l { Notification }

    /** A notification: title, body and the sender's additional data (may be null). */
    public static class Payload {
        public final String title;
        public final String body;
        public final JSONObject additionalData;

        public Payload(String title, String body, JSONObject additionalData) {
            this.title = title;
            this.body = body;
            this.additionalData = additionalData;
        }
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(Payload notification);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(Payload notification);
    }

    public static final class Builder {
        private l inFocusDisplaying;
        private NotificationOpenedHandler openedHandler;
        private NotificationReceivedHandler receivedHandler;
        private boolean unsubscribeWhenDisabled;

        public Builder a(l option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder a(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder a(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder a(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void a() {
            settings = this;
        }
    }

    private static volatile Builder settings;

    public static Builder b(Context context) {
        return new Builder();
    }

    /**
     * Delivers a notification as the push service would: the received handler hears it on arrival
     * and, when the user opened it, the opened handler too. Before init() it goes nowhere.
     */
    public static void deliver(Payload notification, boolean opened) {
        Builder s = settings;
        if (s == null) return;
        if (s.receivedHandler != null) s.receivedHandler.notificationReceived(notification);
        if (opened && s.openedHandler != null) s.openedHandler.notificationOpened(notification);
    }
}
