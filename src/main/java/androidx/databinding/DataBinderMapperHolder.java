package androidx.databinding;

/**
 * The app's data binding mapper, made once; the screens read it before they inflate. It lives in
 * this package because DataBinderMapperImpl's constructor is package-private.
 */
public final class DataBinderMapperHolder {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private DataBinderMapperHolder() {
    }
}
