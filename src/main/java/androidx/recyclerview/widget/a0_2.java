package androidx.recyclerview.widget;

/** PagerSnapHelper under its short name: a(view) is attachToRecyclerView. */
public final class a0_2 extends PagerSnapHelper {
    public final void a(RecyclerView view) {
        attachToRecyclerView(view);
    }
}
