package unnamed;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares nothing of its own; all behaviour comes from AppGlideModule.
 */
public final class AppImageModule extends AppGlideModule {
}
