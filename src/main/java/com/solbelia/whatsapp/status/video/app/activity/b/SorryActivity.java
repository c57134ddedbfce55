/*
 * Screen with a toolbar and an up button that records one analytics event each time it is created
 * and closes when up is pressed.
 */
package com.solbelia.whatsapp.status.video.app.activity.b;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.HashMap;

import com.crashlytics.android.answers.Answers;
import com.solbelia.whatsapp.status.video.app.R;
import unnamed.EventTracker;
import io.fabric.sdk.android.Fabric;

public final class SorryActivity extends AppCompatActivity {

    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sorry);
        this.setSupportActionBar((Toolbar)this.findCachedView(R.id.toolbar));
        // Answers is initialised on this screen too, before the event is tracked.
        Fabric.with(this, new Answers());
        EventTracker.instance.trackEvent(this.getString(R.string.event_sorry));
        ActionBar actionBar = getSupportActionBar();
        // Shows the toolbar's up arrow; pressing it arrives in onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                default:
                    break;
                case android.R.id.home:
                    // After finishing, control still reaches super, whose result is returned.
                    this.finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public View findCachedView(int id) {
        // Same id-keyed cache as in PrivacyPolicyActivity; a missing view stores null and is
        // searched for again on the next call.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
