/*
 * Wraps a Runnable as a platform back callback, so each delivered back event runs it.
 */
package com.unity3d.player;

import android.window.OnBackInvokedCallback;

final class BackInvokedAdapter implements OnBackInvokedCallback {
    private final Runnable target;

    BackInvokedAdapter(Runnable target) {
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        this.target.run();
    }
}
