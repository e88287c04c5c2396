package n2;

import com.airbnb.lottie.ImageAssetDelegate;

/** Lottie's ImageAssetDelegate. */
public interface b_2 extends ImageAssetDelegate {
}
