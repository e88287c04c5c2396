/*
 * Deprecated interface that adds no members to TargetingInfo.
 */
package app.ads;

@Deprecated
public interface LegacyTargetingInfo extends TargetingInfo {}
