package y3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide's CustomTarget: h() is onLoadCleared, i() is onResourceReady. */
public abstract class c_2<T> extends CustomTarget<T> {
    public abstract void h(Drawable placeholder);

    public abstract void i(Object resource);

    @Override
    public void onLoadCleared(Drawable placeholder) {
        h(placeholder);
    }

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        i(resource);
    }
}
