/*
 * On creation, compares version values stored in the app's shared preferences with this build's
 * version, 15, and may show an update dialog. When the stored version is above 15, a dialog opens
 * whose upgrade button goes to the store page through rateApp. A forced update makes the dialog
 * non-cancellable with an Exit button. After upgrade is pressed, coming back to the activity runs
 * the check again.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class UpdateActivity extends AppBaseActivity {

    private AlertDialog dialog;
    private boolean forceUpdate;
    private int minVersion;
    private String updateMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkForUpdate();
    }

    /**
     * Check for update. 15 is the version of this build.
     */
    public void checkForUpdate() {
        try {
            // If onCreate returned early for a finishing activity, app is null and the resulting
            // exception is caught below.
            SharedPreferences pref = app.getPrefs();
            // Missing keys default to 15, so with nothing stored no dialog appears. A stored
            // version of 16 passes 15 < 16 and shows it.
            int version = pref.getInt("version", 15);
            minVersion = pref.getInt("minversion", 15);
            forceUpdate = pref.getBoolean("force", false);
            updateMessage = pref.getString("updatemsg", getString(R.string.update_message));
            if (15 < version) {
                showUpdateDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show update dialog.
     * If force update is true and the minimum version is equal to or greater than the current version,
     * the update is mandatory; otherwise the dialog can be cancelled.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
        builder.setTitle("Update Available");
        builder.setMessage(updateMessage);
        builder.setPositiveButton("upgrade", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                upgradeClicked = true;
                rateApp();
            }
        });
        // For example, force true with minversion 15 gives 15 <= 15 and a mandatory dialog, while
        // minversion 14 gives a dialog that can be cancelled.
        if (forceUpdate && 15 <= minVersion) {
            builder.setCancelable(false);
            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        } else {
            builder.setNegativeButton("Cancel", null);
        }
        dialog = builder.show();
        // Dialog buttons exist only once the dialog is shown, so the colours are set after
        // builder.show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(self, R.color.sttop_tint));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(self, R.color.update_negative));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Set by the upgrade button and never cleared in this class, so once it is true every resume
     * under a forced update repeats the check.
     */
    boolean upgradeClicked = false;

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back from the store and the update is still forced, the dialog
        // reopens if the stored version is still above 15.
        if (upgradeClicked && forceUpdate && 15 <= minVersion) {
            checkForUpdate();
        }
    }
}
