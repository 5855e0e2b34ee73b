/*
 * Drives handlers for a Robolectric Activity and for a plain Object, checking priority order,
 * repeated registration and full removal.
 */
package com.unity3d.player;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BackInvokedCallbackHandlerTest {
    private int backs;

    @Test
    public void backRunsRegisteredCallbacks() {
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        var dispatcher = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        // The window's own top callback is captured before anything is registered, so the final
        // check proves every added callback was removed.
        var own = dispatcher.getTopCallback();
        Runnable count = () -> backs++;
        BackPressFallback high = BackInvokedCallbackHandler.create(activity, 1, () -> backs += 10);
        BackPressFallback low = BackInvokedCallbackHandler.create(activity, 0, count);
        // Priority 1 outranks 0, so only high runs here and backs becomes 10.
        dispatcher.getTopCallback().onBackInvoked();
        high.unregisterOnBackPressedCallback();
        assertNull(high.target);
        low.unregisterOnBackPressedCallback();
        low.registerOnBackPressedCallback();
        // A second register must not add a duplicate, and the total of 11 shows low ran only once.
        low.registerOnBackPressedCallback();
        dispatcher.getTopCallback().onBackInvoked();
        low.unregisterOnBackPressedCallback();
        assertSame(own, dispatcher.getTopCallback());
        assertEquals(11, backs);
        // A plain Object owner gets a base fallback whose target already holds the runnable.
        BackPressFallback plain = BackInvokedCallbackHandler.create(new Object(), 0, count);
        assertSame(BackPressFallback.class, plain.getClass());
        assertSame(count, plain.target);
    }
}
