// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the name of a payload encoding.
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
