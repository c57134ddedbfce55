/*
 * Keeps the placement id in one helper object and calls e() on a second helper when the object is
 * finalized.
 */
package com.facebook.ads;

import unnamed.alh;
import unnamed.ali;

public class RewardedVideoAd implements Ad {

    public RewardedVideoAd(String placementId) {
        a = new ali(placementId);
        b = new alh();
    }

    @Override
    public String getPlacementId() {
        // The id stored by the constructor.
        return a.b;
    }

    @Override
    protected void finalize() {
        // Runs when the collector reclaims this object, on the finalizer thread.
        b.e();
    }

    private alh b;
    private ali a;

}
