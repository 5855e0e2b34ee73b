/*
 * Keeps the supplied Runnable and exposes it as target only between register and unregister calls;
 * a repeated register just reassigns it.
 */
package com.unity3d.player;

class BackPressFallback {
    private final Runnable callback;
    protected Runnable target;

    BackPressFallback(Runnable callback) {
        this.callback = callback;
    }

    protected void registerOnBackPressedCallback() {
        this.target = this.callback;
    }

    protected void unregisterOnBackPressedCallback() {
        this.target = null;
    }
}
