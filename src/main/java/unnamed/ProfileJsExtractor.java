package unnamed;

final class ProfileJsExtractor implements Mapper<ProfileResponse, StatusResponse> {

  static final Mapper<ProfileResponse, StatusResponse> INSTANCE = new ProfileJsExtractor();

  private ProfileJsExtractor() {
  }

  @Override
  public final StatusResponse apply(ProfileResponse response) {
    return response.js;
  }
}
