// Stand-in for a Mobile Ads SDK marker interface (no ad server here).
package s5;

public interface d_2 {
}
