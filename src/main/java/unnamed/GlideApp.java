/*
 * Gives typed access to the app's Glide request manager. with casts what Glide.with returns for
 * the context to MediaRequestManager, which holds only while Glide is set up to create that type.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API (as the Glide compiler generates it from AppImageModule):
 * the request manager for a context is a MediaRequestManager.
 */
public final class GlideApp {
    /**
     * Only static access is offered; no instances are made.
     */
    private GlideApp() {
    }

    @NonNull
    public static MediaRequestManager with(@NonNull Context context) {
        return (MediaRequestManager) Glide.with(context);
    }
}
