// Stand-in for Facebook Audience Network's internal RewardedVideoAd controller
// (com.facebook.ads.internal.c.i): e() releases it.
package unnamed;

public class alh {
    private boolean released;

    public void e() {
        released = true;
    }
}
