package com.solvetix.bingwalls.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receiver to get call when your android devices starts
 *
 */
public final class BootReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the boot action is checked, and that branch does nothing, so every broadcast is
        // received and ignored.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null,
                "android.intent.action.BOOT_COMPLETED")) {
            // nothing is done after boot
        }
    }
}
