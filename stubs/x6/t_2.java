// Stand-in for the immutable list Play Billing keeps its parameters in, under its short name (see
// com.android.billingclient.api.BillingClient): t() copies a collection; its list iterator is r_2.
package x6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public final class t_2 extends AbstractList<Object> {
    private final List<Object> items;

    private t_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static t_2 t(Collection<?> items) {
        return new t_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new r_2(items.listIterator(index));
    }
}
