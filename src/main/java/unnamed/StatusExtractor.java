/*
 * Stateless shared mapper that reads the status number; a null status empties the Optional chain
 * that uses it.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class StatusExtractor implements Function<StatusResponse, Integer> {

  static final Function<StatusResponse, Integer> INSTANCE = new StatusExtractor();

  private StatusExtractor() {
  }

  @Override
  public final Integer apply(StatusResponse response) {
    return response.status;
  }
}
