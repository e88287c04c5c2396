// Stand-in for a Mobile Ads SDK internal (no ad server here): the SDK's utility registry.
package app.ads.ipc;

public final class q4_2 {
}
