/*
 * Static bridge to the platform back dispatcher: it finds the dispatcher of an Activity or Dialog,
 * then adds callbacks to it or removes them.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Dialog;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

final class DispatcherHelper {
    static OnBackInvokedDispatcher dispatcherOf(Object object) {
        // Anything that is not an Activity is cast to Dialog, so an object of any other type
        // throws ClassCastException.
        return object instanceof Activity ? ((Activity) object).getOnBackInvokedDispatcher() : ((Dialog) object).getOnBackInvokedDispatcher();
    }

    static void registerCallback(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        // The dispatcher hands back events to callbacks with higher priority first.
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    static void unregisterCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
