// Stand-in for OneSignal 3.x (com.onesignal.OneSignal): startInit returns the builder, whose init()
// keeps the handlers. No push service: deliver(...) hands a notification to them.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static final class Builder {
        private OSInFocusDisplayOption inFocusDisplaying;
        private NotificationOpenedHandler openedHandler;
        private NotificationReceivedHandler receivedHandler;
        private boolean unsubscribeWhenDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            // Unlike OneSignal, init only keeps this builder: nothing registers for push, and the
            // in-focus option and unsubscribe flag are never acted on.
            settings = this;
        }
    }

    private static volatile Builder settings;

    /**
     * The context is ignored.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * Delivers a notification as the push service would: the received handler hears it on arrival
     * and, when the user opened it, the opened handler too. Before init() it goes nowhere.
     */
    public static void deliver(OSNotificationPayload payload, boolean opened) {
        Builder s = settings;
        if (s == null) return;
        OSNotification notification = new OSNotification(payload);
        if (s.receivedHandler != null) s.receivedHandler.notificationReceived(notification);
        if (opened && s.openedHandler != null) s.openedHandler.notificationOpened(new OSNotificationOpenResult(notification));
    }
}
