package com.solbelia.whatsapp.status.video.app.activity.b;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.solbelia.whatsapp.status.video.app.R;

import unnamed.AppBaseActivity;
import unnamed.PermissionUtils;

public final class SplashActivity extends AppBaseActivity {
    private final int permissionRequestCode = 12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The superclass may already have finished this activity. In that case layout and
        // permission handling are skipped.
        if (this.isFinishing()) {
            return;
        }

        this.setContentView(R.layout.activity_splash);

        if (PermissionUtils.hasStoragePermission(this)) {
            this.openMainActivity();
        } else {
            // Jelly Bean and later also request READ_EXTERNAL_STORAGE, which that level
            // introduced. Earlier devices are asked only for write access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                PermissionUtils.requestPermissions(this,
                        this.permissionRequestCode,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                PermissionUtils.requestPermissions(this,
                        this.permissionRequestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for this request code are handled here; every other code goes to the
        // superclass.
        if (requestCode == this.permissionRequestCode) {
            // Only the first result is checked. A cancelled request gives an empty array and
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.openMainActivity();
            } else {
                // Denial shows the message and closes the splash.
                Toast.makeText(this, this.getString(R.string.storage_permission_denied), Toast.LENGTH_LONG).show();
                this.finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    private final void openMainActivity() {
        this.openActivityOptionalFinish(MainActivity.class, true);
    }


}
