package unnamed;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares nothing of its own; all behaviour comes from acu.
 */
public final class AppImageModule extends AppGlideModule {
}
