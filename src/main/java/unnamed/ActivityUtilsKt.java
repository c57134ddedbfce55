/*
 * Shows toasts from any thread, counts app launches to drive a periodic analytics event and a
 * delayed rate-this-app dialog, checks whether an activity is destroyed, and shows a blocking
 * progress dialog. Toasts go through showToastOnUiThread, which moves to the UI thread when
 * needed. showToastNow then skips any activity that isActivityUnusable reports as destroyed. The
 * run count lives in the preferences behind AppConfig, and maybeShowRateDialog adds one to it on
 * each call, so calling it once per launch makes it a launch counter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Toast;

import com.crashlytics.android.answers.CustomEvent;

public final class ActivityUtilsKt {

    public static final void showToastOnUiThread(Activity activity, int msgId) {
        showToastOnUiThread(activity, msgId, Toast.LENGTH_SHORT);
    }

    public static final void showToastOnUiThread(final Activity activity, final int msgId, final int length) {
        // On the main thread the toast shows at once. From any other thread it is posted to the
        // activity's UI thread and shown later, when showToastNow checks the activity again.
        if (DeviceKt.isMainThread()) showToastNow(activity, msgId, length);
        else activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToastNow(activity, msgId, length);
            }
        });
    }

    private static final void showToastNow(Activity activity, int msgId, int length) {
        // The toast is built from the application context, and a destroyed activity gets no toast.
        if (!ActivityUtilsKt.isActivityUnusable(activity))
            Toast.makeText(activity.getApplicationContext(), msgId, length).show();

    }

    @SuppressLint("NewApi")
    public static final void maybeShowRateDialog(final AppBaseActivity activity) {

        // The increment comes first, so every check below sees the new value; a stored 29 becomes
        // 30 here.
        ContextKt.getBaseConfig(activity).setAppRunCount(ContextKt.getBaseConfig(activity).getAppRunCount() + 1);

        // The event fires on runs 100, 200, 300 and so on; the != 0 guard keeps a count of 0 from
        // matching, since 0 % 100 is also 0.
        if (ContextKt.getBaseConfig(activity).getAppRunCount() != 0 && ContextKt.getBaseConfig(activity).getAppRunCount() % 100 == 0) {
            CustomEvent ce = new CustomEvent("App Launched")
                    .putCustomAttribute("count", ContextKt.getBaseConfig(activity).getAppRunCount());

            EventTracker.instance.trackEvent(ce);
        }


        // The dialog is offered on run 30 and on every multiple of 50 (50, 100, 150…) while the
        // flag is on; run 100 therefore both logs the event and offers the dialog.
        if (ContextKt.getBaseConfig(activity).getAppRunCount() != 0 &&
                (ContextKt.getBaseConfig(activity).getAppRunCount() == 30 || ContextKt.getBaseConfig(activity).getAppRunCount() % 50 == 0)
                && ContextKt.getBaseConfig(activity).isRateDialogEnabled()
                ) {
            // A finishing activity gets no dialog, and the count has still been incremented.
            if (activity.isFinishing())
                return;

            try {

                //Creating runnable
                Runnable r = new Runnable() {

                    @Override
                    public void run() {
                        new AlertDialog.Builder(activity).setTitle("Rate This App").setView(R.layout.rate_dialog).setPositiveButton("OK, Sure", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                activity.rateApp();
                                // Only the positive button turns the flag off; dismissing with the
                                // negative button leaves it on, so the dialog returns at the next
                                // multiple of 50.
                                ContextKt.getBaseConfig(activity).setRateDialogEnabled(false);
                            }
                        }).setNegativeButton("No, Thank", null).show();
                    }
                };
                // The dialog is built and shown 1000 ms later on the activity's handler; the catch
                // covers only creating and posting the runnable.
                activity.getHandler().postDelayed(r, 1000);
            } catch (Exception ignored) {
            }

        }
    }

    public static final boolean isActivityUnusable(Activity activity) {
        // isDestroyed() exists only from API 17, so on older devices this method always returns
        // false.
        if (DeviceKt.isJellyBeanMr1OrNewer()) {
            if (activity.isDestroyed())
                return true;
        }
        return false;
    }

    public static final Dialog showLoadingDialog(Activity activity) {
        // The dialog cannot be cancelled by the user, so the caller must dismiss the returned
        // dialog.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.show();
        return dialog;
    }
}
