/*
 * Records once, at class load, whether the device runs API 33 or later.
 */
package com.unity3d.player;

final class PlatformSupport {
    static final boolean TIRAMISU_SUPPORT = android.os.Build.VERSION.SDK_INT >= 33;
}
