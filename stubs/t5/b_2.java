// Stand-in for the Mobile Ads mediation load callback (no ad server here): b() reports a failure.
package t5;

public interface b_2 {
    void b(k5.a_2 error);
}
