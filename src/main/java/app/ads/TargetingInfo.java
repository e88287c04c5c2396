/*
 * Deprecated contract for user targeting data: gender, keywords, birthday, child-directed tag,
 * test mode and consent. Three of the getters are also deprecated individually.
 */
package app.ads;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface TargetingInfo {
  @Deprecated
  int getGender();

  Set<String> getKeywords();

  @Deprecated
  Date getBirthday();

  int getTagForChildUnder();

  @Deprecated
  boolean isTesting();

  boolean hasUserConsent();
}
