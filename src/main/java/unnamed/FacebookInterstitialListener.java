package unnamed;

import com.facebook.ads.a;
import com.facebook.ads.n;

/**
 * Audience Network interstitial listener that ignores every callback; callers override the ones
 * they need (e = dismissed).
 */
public class FacebookInterstitialListener implements n {
    @Override
    public void a(a ad) {
    }

    @Override
    public void d(a ad) {
    }

    @Override
    public void e(a ad) {
    }
}
