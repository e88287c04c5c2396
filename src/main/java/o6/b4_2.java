package o6;

/**
 * Thread that hands its stored string to a new i4_2 once.
 */
public final class b4_2 extends Thread {
    public final String s;

    public b4_2(String value) {
        super();
        s = value;
    }

    @Override
    public final void run() {
        new i4_2().a(s);
    }
}
