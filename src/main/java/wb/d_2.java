package wb;

import kotlin.Lazy;

/** Lazy: a is the lazy it hands on to. */
public final class d_2 implements Lazy<Object> {
    public final Lazy<?> a;

    public d_2(Lazy<?> lazy) {
        this.a = lazy;
    }

    @Override
    public Object getValue() {
        return a.getValue();
    }

    @Override
    public boolean isInitialized() {
        return a.isInitialized();
    }
}
