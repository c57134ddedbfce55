package com.solbelia.whatsapp.status.video.app.activity.b;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.solbelia.whatsapp.status.video.app.R;

import unnamed.AppBaseActivity;
import unnamed.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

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

        if (PermissionUtils.hasStoragePermission((Context)this)) {
            this.openMainActivity();
        } else {
            // API 16 and later also request READ_EXTERNAL_STORAGE, which that level introduced.
            // Earlier devices are asked only for write access.
            if (Build.VERSION.SDK_INT >= 16) {
                PermissionUtils.requestPermissions(this,
                        this.permissionRequestCode,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
            } else {
                PermissionUtils.requestPermissions(this,
                        this.permissionRequestCode, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only results for this request code are handled here; every other code goes to the
        // superclass.
        if (requestCode == this.permissionRequestCode) {
            boolean granted = false;

            // Only the first result is checked, and 0 is PERMISSION_GRANTED. A cancelled request
            // gives an empty array and counts as denied.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                granted = true;
            }

            if (granted) {
                this.openMainActivity();
            } else {
                // Length 1 is Toast.LENGTH_LONG. Denial shows the message and closes the splash.
                Toast.makeText((Context)this, (CharSequence)this.getString(R.string.storage_permission_denied), 1).show();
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
