package c1;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras: a is the owner's extras; a_3.b is the empty one. */
public final class a_2 {
    public final CreationExtras a;

    public a_2(CreationExtras extras) {
        this.a = extras;
    }

    public static final class a_3 {
        public static final a_2 b = new a_2(CreationExtras.Empty.INSTANCE);

        private a_3() {
        }
    }
}
