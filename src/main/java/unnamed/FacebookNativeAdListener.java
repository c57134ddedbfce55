package unnamed;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.a;

/**
 * Audience Network native ad listener that ignores every callback; callers override the ones they
 * need (a = loaded).
 */
public class FacebookNativeAdListener implements NativeAdListener {
    @Override
    public void a(a ad) {
    }

    @Override
    public void b(a ad) {
    }
}
