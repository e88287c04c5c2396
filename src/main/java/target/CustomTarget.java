package target;

import com.bumptech.glide.request.transition.Transition;

/** Glide's CustomTarget, whose ready callback the code overrides in its one-argument form. */
public abstract class CustomTarget<T> extends com.bumptech.glide.request.target.CustomTarget<T> {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady((Object) resource);
    }
}
