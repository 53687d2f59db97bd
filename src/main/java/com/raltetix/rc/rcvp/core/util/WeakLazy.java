/*
 * Creates a value on demand through a Provider and keeps only a weak reference to it. Once the
 * value is collected, the next get builds a new one.
 */
package com.raltetix.rc.rcvp.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WeakLazy<T> {

    private final Provider<T> provider;

    private WeakReference<T> cachedRef;

    public WeakLazy(@NonNull Provider<T> provider) {
        this.provider = provider;
    }

    @NonNull
    public T get() {
        final T cached = cachedRef != null ? cachedRef.get() : null;
        if (cached != null) return cached;

        final T created = provider.get();
        cachedRef = new WeakReference<>(created);
        return created;
    }

    @Nullable
    public T getIfPresent() {
        // Never calls the provider. Returns null before the first get or after the value is
        // collected.
        return cachedRef != null ? cachedRef.get() : null;
    }

}
