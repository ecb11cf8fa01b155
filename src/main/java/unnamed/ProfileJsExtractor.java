/*
 * Stateless shared mapper that unwraps the status object from a profile response for the profile
 * check.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class ProfileJsExtractor implements Function<ProfileResponse, StatusResponse> {

  static final Function<ProfileResponse, StatusResponse> INSTANCE = new ProfileJsExtractor();

  private ProfileJsExtractor() {
  }

  @Override
  public final StatusResponse apply(ProfileResponse response) {
    return response.js;
  }
}
