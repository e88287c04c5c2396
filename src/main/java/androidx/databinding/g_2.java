package androidx.databinding;

/** DataBindingUtil: a is a mapper over the app's layouts. */
public final class g_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private g_2() {
    }
}
