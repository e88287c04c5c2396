/*
 * Tests that each Lottie animatable value, built from keyframes, yields an animation whose current
 * value matches those keyframes, and that isStatic depends on how many keyframes there are. The
 * tests also check how ImageAssetManager takes its asset folder and bitmaps from the callback it
 * is given. Robolectric runs the tests, so Android types such as PointF, Path, Bitmap and View can
 * be built on the JVM.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.value.AnimatableSplitDimensionPathValue;
import animation.value.AnimatableTransform;
import animation.value.FloatKeyframeAnimatableValue;
import animation.value.IntegerKeyframeAnimatableValue;
import animation.value.PointKeyframeAnimatableValue;
import animation.value.RotationKeyframeAnimatableValue;
import animation.value.ScaleKeyframeAnimatableValue;
import animation.value.ShapeDataKeyframeAnimatableValue;
import animation.value.ShapeKeyframeAnimatableValue;
import animation.value.TextKeyframeAnimatableValue;

import app.image.ImageAssetManager;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Lottie pieces in the tree: animatable values build Lottie's keyframe animations. */
@RunWith(RobolectricTestRunner.class)
public class LottiePiecesTest {
    /**
     * Wraps one value as the only keyframe, so the animation has nothing to interpolate and
     * getValue returns that value with no progress set.
     */
    private static <T> java.util.List<Keyframe<T>> still(T value) {
        return Collections.singletonList(new Keyframe<>(value));
    }

    @Test
    public void numberValuesAnimateTheirKeyframes() {
        // A delta of 0f means the float must come back exactly, not within a tolerance.
        assertEquals(0.5f, new FloatKeyframeAnimatableValue(still(0.5f)).createAnimation().getValue(), 0f);
        assertEquals(Integer.valueOf(80), new IntegerKeyframeAnimatableValue(still(80)).createAnimation().getValue());
        // The rotation value is keyed with Integer, the same type as the integer value above it.
        assertEquals(Integer.valueOf(40), new RotationKeyframeAnimatableValue(still(40)).createAnimation().getValue());
    }

    @Test
    public void pointAndScaleValuesAnimateTheirKeyframes() {
        assertEquals(new PointF(3, 4), new PointKeyframeAnimatableValue(still(new PointF(3, 4))).createAnimation().getValue());
        // Only the y scale is checked; 3 can come only from the second constructor argument of
        // ScaleXY(2, 3).
        ScaleXY scale = new ScaleKeyframeAnimatableValue(still(new ScaleXY(2, 3))).createAnimation().getValue();
        assertEquals(3f, scale.getScaleY(), 0f);
        // The split value joins two float values as the x and y of one point, so keyframes 1 and 2
        // give PointF(1, 2).
        AnimatableSplitDimensionPathValue split = new AnimatableSplitDimensionPathValue(
                new FloatKeyframeAnimatableValue(still(1f)), new FloatKeyframeAnimatableValue(still(2f)));
        assertEquals(new PointF(1, 2), split.createAnimation().getValue());
    }

    @Test
    public void shapeAndTextValuesAnimateTheirKeyframes() {
        // A closed shape that starts at the origin and has two cubic curves; both shape-based
        // values must turn it into a non-empty Path.
        ShapeData triangle = new ShapeData(new PointF(0, 0), true, Arrays.asList(
                new com.airbnb.lottie.model.CubicCurveData(new PointF(0, 0), new PointF(10, 0), new PointF(10, 0)),
                new com.airbnb.lottie.model.CubicCurveData(new PointF(10, 0), new PointF(0, 10), new PointF(0, 10))));
        Path path = new ShapeDataKeyframeAnimatableValue(still(triangle)).createAnimation().getValue();
        assertFalse(path.isEmpty());
        assertFalse(new ShapeKeyframeAnimatableValue(still(triangle)).createAnimation().getValue().isEmpty());

        DocumentData text = new DocumentData("Bing", "sans", 12, DocumentData.Justification.CENTER, 0, 14, 0, 0, 0, 0, true);
        // assertSame shows the text animation hands back the same DocumentData object it was
        // given.
        assertSame(text, new TextKeyframeAnimatableValue(still(text)).createAnimation().getValue());
    }

    @Test
    public void staticOnlyWithoutKeyframesOrWithOneStaticKeyframe() {
        // An empty keyframe list and a single keyframe both count as static.
        assertTrue(new FloatKeyframeAnimatableValue(Collections.emptyList()).isStatic());
        assertTrue(new FloatKeyframeAnimatableValue(still(1f)).isStatic());
        // Two keyframes with equal values still count as moving, so isStatic goes by the number of
        // keyframes and not by their values.
        FloatKeyframeAnimatableValue moving = new FloatKeyframeAnimatableValue(Arrays.asList(new Keyframe<>(1f), new Keyframe<>(1f)));
        assertFalse(moving.isStatic());
        // A split value is static only when both of its parts are; one moving part makes the whole
        // value non-static.
        assertFalse(new AnimatableSplitDimensionPathValue(new FloatKeyframeAnimatableValue(still(1f)), moving).isStatic());
        assertEquals("", new FloatKeyframeAnimatableValue(Collections.emptyList()).toString());
    }


    @Test
    public void imageAssetManagerKeepsBitmapsOfAViewsAssets() {
        Map<String, LottieImageAsset> assets = new HashMap<>();
        // The map key and the asset id are both "image_0"; putBitmap below looks the asset up by
        // that id.
        assets.put("image_0", new LottieImageAsset(1, 1, "image_0", "img_0.png", ""));
        ImageAssetManager manager = new ImageAssetManager(new View(RuntimeEnvironment.getApplication()), "images", null, assets);
        // A folder name given without a trailing slash gets one added.
        assertEquals("images/", manager.imageFolder);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        manager.putBitmap("image_0", bitmap);
        // The manager keeps the map it was given, so the bitmap lands on the same LottieImageAsset
        // the test put in.
        assertSame(bitmap, assets.get("image_0").getBitmap());

        // A Drawable.Callback that is not a View leaves the manager with no context and no assets,
        // even though the same asset map is passed.
        ImageAssetManager withoutView = new ImageAssetManager(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {
            }

            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        }, "images/", null, assets);
        assertTrue(withoutView.imageAssets.isEmpty());
        assertNull(withoutView.context);
    }
}
