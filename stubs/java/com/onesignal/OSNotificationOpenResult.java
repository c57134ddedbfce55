// Stand-in for OneSignal's com.onesignal.OSNotificationOpenResult: the notification the user opened.
package com.onesignal;

/**
 * No action field, which OneSignal's class has.
 */
public class OSNotificationOpenResult {
    public final OSNotification notification;

    OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }
}
