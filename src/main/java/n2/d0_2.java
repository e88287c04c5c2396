package n2;

import com.airbnb.lottie.LottieImageAsset;

/** Lottie's LottieImageAsset. */
public class d0_2 extends LottieImageAsset {
    public d0_2(int width, int height, String id, String fileName, String dirName) {
        super(width, height, id, fileName, dirName);
    }
}
