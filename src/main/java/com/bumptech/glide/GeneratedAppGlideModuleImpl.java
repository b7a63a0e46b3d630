package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory;

import java.util.Collections;
import java.util.Set;

import app.image.ImageRequestManager;

/**
 * The app's Glide module, which Glide looks up under this name when it starts. Its request
 * manager factory makes every {@code Glide.with(...)} an ImageRequestManager, as the list rows
 * and players that cast it expect.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerFactory getRequestManagerFactory() {
        return ImageRequestManager::new;
    }
}
