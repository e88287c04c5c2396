// Stand-in for the Mobile Ads view client (no ad server here): i is the remote ad manager, which
// stays null since nothing is loaded.
package p5;

public final class q1_2 {
    public d0_2 i;
}
