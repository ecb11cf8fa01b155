package unnamed;

final class StatusExtractor implements Mapper<StatusResponse, Integer> {

  static final Mapper<StatusResponse, Integer> INSTANCE = new StatusExtractor();

  private StatusExtractor() {
  }

  @Override
  public final Integer apply(StatusResponse response) {
    return response.status;
  }
}
