/*
 * Base activity that sets up shared app state when created and gives subclasses helpers for
 * toolbar and up navigation, launching activities, network checks, sharing and store links,
 * toasts, and file work in a fixed status folder. onCreate fills app, self and apiRequester, so
 * helpers that read them, such as showToast passing app as its context, rely on a completed
 * onCreate. The database helper, handler, random source and storage object are built lazily on
 * first request and reused for the rest of the activity's life. isCreated marks the span between a
 * completed onCreate and onDestroy.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.solbelia.whatsapp.status.video.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class AppBaseActivity extends BaseActivity {

    public App app;
    public AppBaseActivity self;
    /**
     * Becomes true only when onCreate runs to the end. It stays false if onCreate returned early
     * for a finishing activity, and goes false again in onDestroy.
     */
    public boolean isCreated;
    public String title;

    private Handler mainHandler;
    private Random random;

    public ApiRequester apiRequester;
    private WStatusDbHelper helper;
    private StatusStorage storage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When already finishing, setup stops here, and app, self and apiRequester stay null.
        if (isFinishing()) {
            return;
        }
        app = (App) getApplication();
        self = AppBaseActivity.this;
        isCreated = true;

        // title starts as defaultTitle, and getScreenTitle returns it until a subclass assigns
        // another value.
        title = defaultTitle;
        apiRequester = new ApiRequester(self);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow is treated as back. The super call still runs, and its return
        // value decides whether the item counts as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public String getScreenTitle() {
        return title;
    }

    /**
     * The title is set on the toolbar first; the toolbar then becomes the action bar with the up
     * arrow shown.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setupToolbarWithHomeUp(toolbar);
    }

    public void setupToolbarWithHomeUp(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        enableHomeButton();
    }

    public void enableHomeButton() {
        // getSupportActionBar() returns null when no action bar has been set, for example before
        // setupToolbarWithHomeUp, so the up arrow is skipped then.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void openActivity(Class cls) {
        openActivityOptionalFinish(cls, false);
    }

    /**
     * doFinish true closes this activity right after the next one starts, so back does not return
     * here.
     */
    public void openActivityOptionalFinish(Class cls, boolean doFinish) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        if (doFinish) {
            finish();
        }
    }

    public boolean isNetworkConnected() {
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null manager or no active network gives false, and any exception is logged and
            // also reported as not connected. Unlike isOnline in NetworkAwareActivity, a network
            // that is still connecting counts as offline here.
            isConnected = ((connectivityManager != null) && (connectivityManager.getActiveNetworkInfo() != null) && (connectivityManager.getActiveNetworkInfo().isConnected()));
        } catch (Exception e) {
            e.printStackTrace();
            isConnected = false;
        }
        return isConnected;
    }

    public void shareApp() {
        // The app's store page address is appended after its name.
        String msg = "New " + getString(R.string.app_name) + "  http://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
        try {
            // If the chooser cannot start, the exception is only logged.
            startActivity(Intent.createChooser(sharingIntent, "Share App"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the store app's page for this package first. If no activity handles the market scheme,
     * the store web page for the same package opens instead.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the history stack once the user leaves it.
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older versions get only the other
        // two flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Same flow as rateApp, but for whatever package name the caller passes.
     */
    public void rateAppWithPackage(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Returns true when the package manager finds the named package, and false when it throws
     * NameNotFoundException.
     */
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // isCreated goes false before the base class's teardown runs.
        isCreated = false;
        super.onDestroy();
    }

    public void showToast(String msg) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null.
        Toast toast = Toast.makeText(app, "" + msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Removes only the last extension, so "clip.final.mp4" becomes "clip.final". A name with no
     * dot, or one ending in a dot, is unchanged, and ".nomedia" becomes empty. A null or missing
     * file returns "".
     */
    public static String getFileNameWithoutExtension(File file) {
        String fileNameWithoutExt = "";
        try {
            if (file != null && file.exists()) {
                String fileName = file.getName();
                fileNameWithoutExt = fileName.replaceFirst("[.][^.]+$", "");

            }
        } catch (Exception e) {
            fileNameWithoutExt = "";
            e.printStackTrace();
        }

        return fileNameWithoutExt;
    }

    /**
     * Matches by name only: the result is true when a file with the same name exists in the status
     * directory, whatever its content. A null file throws inside the try and yields false.
     */
    public boolean isFileDownloaded(File file) {
        boolean isExists = false;
        try {
            File checkFile = new File(getStatusDirectory(), file.getName());
            isExists = checkFile.exists();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isExists;
    }

    /**
     * Builds the path from the external storage root on every call. Nothing here creates the
     * directory, so it may not exist yet.
     */
    public File getStatusDirectory() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator + "Video Status App" + File.separator + "WhatsApp Status");
    }

    /**
     * Copies in 1 KB chunks and returns false on any exception, in which case dst may hold only
     * part of the data.
     */
    public boolean copyFile(File src, File dst) {
        boolean isCopied = false;
        try {
            // Equal paths return true without opening anything. Opening dst with FileOutputStream
            // would truncate it, and when it is the same file as src that would erase the source
            // before it is read.
            if (src.getAbsolutePath().equals(dst.getAbsolutePath())) {
                return true;
            }

            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, and the > 0 test stops the loop there.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            isCopied = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isCopied;
    }

    /**
     * Created on the first call and cached, so later calls return the same helper.
     */
    public WStatusDbHelper getDatabase(){
        if (helper == null){
            helper = new WStatusDbHelper(this);
        }

        return helper;
    }

    public Handler getHandler(){
        // new Handler() binds to the looper of the thread making the first call, so a first call
        // on the main thread gives a main-thread handler.
        if (mainHandler == null){
            mainHandler = new Handler();
        }

        return mainHandler;
    }

    public Random getRandom(){
        if (random == null){
            random = new Random();
        }

        return random;
    }

    public StatusStorage getStorage(){
        // Built once from this package's name and reused afterwards.
        if (storage == null){
            storage = new StatusStorage(getPackageName());
        }

        return storage;
    }
}
