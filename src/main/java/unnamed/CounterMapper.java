package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

final class CounterMapper implements Mapper {
  private final JsStbApi owner;
  private final AtomicInteger counter;

  CounterMapper(JsStbApi owner, AtomicInteger counter) {
    this.owner = owner;
    this.counter = counter;
  }

  @Override
  public final Object map(Object in) {
    // getAndIncrement gives each device its own index: a counter at 0 numbers three devices 0, 1,
    // 2; the shared counter continues across calls.
    return JsStbApi.createMountPoint((StorageDevice) in, this.counter.getAndIncrement());
  }
}
