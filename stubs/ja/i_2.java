// Stand-in for a Firebase Realtime Database indexed node (see com.google.firebase.database.FirebaseDatabase):
// the node s, iterated as its children in key order.
package ja;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class i_2 implements Iterable<m_2> {
    public final n_2 s;

    private i_2(n_2 node) {
        this.s = node;
    }

    public static i_2 g(n_2 node) {
        return new i_2(node);
    }

    @Override
    public Iterator<m_2> iterator() {
        List<m_2> children = new ArrayList<>();
        if (s.node instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) s.node).entrySet()) {
                children.add(new m_2(new c_2(child.getKey()), new n_2(child.getValue())));
            }
        }
        return children.iterator();
    }
}
