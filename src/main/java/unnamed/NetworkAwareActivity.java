/*
 * Base activity that tracks its lifecycle in two flags and reports connectivity changes to
 * subclasses. The receiver and its filter are created in onCreate, registered in onResume and
 * unregistered in onPause, so callbacks arrive only while the activity is resumed. Each matching
 * broadcast queries the connectivity manager again and passes the result to onConnectivityChanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public class NetworkAwareActivity extends BaseCompatActivity {

    /**
     * True from onCreate until onDestroy begins.
     */
    public boolean isActive = false;
    /**
     * Starts true, turns false in onStart and onResume, and turns true again in onPause and
     * onStop.
     */
    public boolean isInBackground = true;
    public NetworkAwareActivity activeInstance;

    IntentFilter filter;
    ConnectivityReceiver receiver;

    static {
        // Runs once when the class loads. If the library cannot be found, UnsatisfiedLinkError is
        // thrown and the class cannot be used.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        activeInstance = NetworkAwareActivity.this;
        // Registration happens in onResume.
        createConnectivityReceiver();
        String packageName = this.getPackageName();

        // Closes the activity when running under any other package name
        if (packageName.compareToIgnoreCase("com.example.whatsapp.status.video.app") != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInBackground = true;
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, for
            // example when registration failed in onResume; here it is only logged.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInBackground = false;
        try {
            registerReceiver(receiver, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isInBackground = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        isInBackground = false;
    }

    @Override
    public void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    //#region Connectivity

    private void createConnectivityReceiver() {
        // Intent Filter Initialization
        filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Broadcast Receiver Initialization
        receiver = new ConnectivityReceiver();
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as online.
            return (networkInfo != null && networkInfo.isConnectedOrConnecting());
        }
        return false;
    }

    class ConnectivityReceiver extends BroadcastReceiver {
        private ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean isConnected = isOnline();

            // A null action, or any action other than the connectivity one, is ignored.
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                onConnectivityChanged(isConnected);
            }
        }
    }

    /**
     * Called on the main thread, because the receiver is registered without a handler.
     */
    public void onConnectivityChanged(Boolean isConnected) {
        // Subclasses override this to react to connectivity changes.
    }

    //#endregion
}
