// Stand-in for the Mobile Ads SDK (not served here): the mediation ad configuration.
package app.ads;

public class MediationConfig {
}
