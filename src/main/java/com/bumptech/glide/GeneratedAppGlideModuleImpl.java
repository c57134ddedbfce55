/*
 * Forwards every Glide module hook to one AppImageModule instance, so the options, the registered
 * components and the manifest-parsing choice all come from that module. No module classes are
 * excluded, and each call to getRequestManagerFactory builds a new factory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import unnamed.AppImageModule;

/**
 * What the Glide compiler generates for the app's AppImageModule: Glide finds this class by name
 * and takes its request managers (MediaRequestManager) from the factory it returns.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created with this object; all three forwarded hooks share it.
     */
    private final AppImageModule appGlideModule = new AppImageModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no other module is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
