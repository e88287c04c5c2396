// Stand-in for a Mobile Ads SDK mediation adapter (no ad server here).
package app.ads.ipc;

public interface MediationAdapter {
}
