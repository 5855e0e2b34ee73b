/*
 * Builds a back-press handler for an object and registers it at once. On Android 13 and later, an
 * Activity or Dialog also gets a dispatcher callback at the given priority. That callback wraps
 * the same target as the base handler and is removed before the base unregistration.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Dialog;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Back press handler that, on Android 13 and later, also registers an
 * OnBackInvokedCallback with the dispatcher of an Activity or Dialog.
 */
final class BackInvokedCallbackHandler extends BackPressFallback {
    /**
     * Null until registration on Android 13 or later, and reset to null on unregister.
     */
    private OnBackInvokedCallback backCallback = null;
    private OnBackInvokedDispatcher dispatcher;
    private int priority;

    private BackInvokedCallbackHandler(OnBackInvokedDispatcher dispatcher, int priority, Runnable callback) {
        super(callback);
        this.priority = priority;
        this.dispatcher = dispatcher;
    }

    public static BackPressFallback create(Object object, int priority, Runnable callback) {
        BackPressFallback handler;
        // Any other object, or an older platform, gets the plain fallback, so the priority is
        // ignored.
        if (PlatformSupport.TIRAMISU_SUPPORT && (object instanceof Activity || object instanceof Dialog)) {
            handler = new BackInvokedCallbackHandler(DispatcherHelper.dispatcherOf(object), priority, callback);
        } else {
            handler = new BackPressFallback(callback);
        }
        handler.registerOnBackPressedCallback();
        return handler;
    }

    @Override
    protected void registerOnBackPressedCallback() {
        // A non-null target means the handler is already registered, so a repeated call adds no
        // second dispatcher callback.
        if (this.target != null) {
            return;
        }
        super.registerOnBackPressedCallback();
        if (!PlatformSupport.TIRAMISU_SUPPORT) {
            return;
        }
        // The adapter wraps the target only after the base registration has run, so the super call
        // must come first.
        this.backCallback = new BackInvokedAdapter(this.target);
        DispatcherHelper.registerCallback(this.dispatcher, this.priority, this.backCallback);
    }

    @Override
    protected void unregisterOnBackPressedCallback() {
        if (this.target == null) {
            return;
        }
        // The dispatcher callback is dropped before the base teardown, so a later register builds
        // a fresh one.
        if (PlatformSupport.TIRAMISU_SUPPORT) {
            DispatcherHelper.unregisterCallback(this.dispatcher, this.backCallback);
            this.backCallback = null;
        }
        super.unregisterOnBackPressedCallback();
    }
}
