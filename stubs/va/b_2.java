// Stand-in for Firebase's component Provider under its short name (see va.a_2).
package va;

public interface b_2 {
    Object get();
}
