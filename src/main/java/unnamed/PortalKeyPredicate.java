/*
 * Matches map entries whose key equals the profile's device model; a null key throws
 * NullPointerException from equals.
 */
package unnamed;

import java.util.Map;
import com.annimon.stream.function.Predicate;

final class PortalKeyPredicate implements Predicate<Map.Entry<String, Object>>
{
  private final ProfileData portal;

  PortalKeyPredicate(ProfileData portal) {
    this.portal = portal;
  }

  @Override
  public boolean test(Map.Entry<String, Object> entry) {
    return entry.getKey().equals(portal.deviceModel());
  }
}
