/*
 * Maps each StorageDevice through JsStbApi.describeDevice with a number from a shared counter;
 * getAndIncrement hands out the value before incrementing, so a counter starting at 0 numbers
 * devices 0, 1, 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import com.annimon.stream.function.Function;

final class CounterMapper implements Function {
  private final JsStbApi owner;
  private final AtomicInteger counter;

  CounterMapper(JsStbApi owner, AtomicInteger counter) {
    this.owner = owner;
    this.counter = counter;
  }

  @Override
  public final Object apply(Object in) {
    return JsStbApi.describeDevice((StorageDevice) in, this.counter.getAndIncrement());
  }
}
