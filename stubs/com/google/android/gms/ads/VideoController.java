// Stand-in for the Mobile Ads VideoController (the SDK is not served here): the remote controller,
// guarded by lock.
package com.google.android.gms.ads;

import android.os.IInterface;

public class VideoController {
    public final Object lock = new Object();
    public IInterface controller;
}
