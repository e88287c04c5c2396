package h3;

import com.bumptech.glide.load.engine.Initializable;

/** Glide's Initializable; a is initialize. */
public interface t_2 extends Initializable {
    void a();

    @Override
    default void initialize() {
        a();
    }
}
