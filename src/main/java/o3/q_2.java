package o3;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/** Glide's HardwareConfigState singleton; b is isHardwareConfigAllowed. */
public final class q_2 {
    private static final q_2 instance = new q_2();

    public static q_2 a() {
        return instance;
    }

    public boolean b(int width, int height, boolean isHardwareConfigAllowed, boolean isExifOrientationRequired) {
        return HardwareConfigState.getInstance().isHardwareConfigAllowed(width, height, isHardwareConfigAllowed, isExifOrientationRequired);
    }
}
