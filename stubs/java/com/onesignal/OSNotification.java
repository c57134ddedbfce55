// Stand-in for OneSignal's com.onesignal.OSNotification: a notification that arrived, with its payload.
package com.onesignal;

/**
 * Payload only; OneSignal's class also has isAppInFocus, shown and displayType.
 */
public class OSNotification {
    public final OSNotificationPayload payload;

    OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
