// Stand-in for Facebook Audience Network's internal RewardedVideoAd parameters
// (com.facebook.ads.internal.c.j): b is the placement id.
package unnamed;

public class ali {
    public final String b;

    public ali(String placementId) {
        b = placementId;
    }
}
