/*
 * Takes a parsed channel list and passes each channel to the handler's publishChannel through a
 * Flowable subscribed on IoScheduler.instance(). The first error is logged via Logger.exception
 * and ends the stream.
 */
package unnamed;

import java.util.List;
import com.annimon.stream.function.Consumer;
import io.reactivex.Flowable;

final class ChannelListConsumer implements Consumer<List<ChannelInfo>> {

  private final StalkerChannelHandler handler;

  @Override
  public final void accept(List<ChannelInfo> channels) {
    Object[] channelCount = new Object[] {channels};
    Flowable.fromIterable(channels)
        .subscribeOn(IoScheduler.instance())
        .observeOn(IoScheduler.instance())
        .subscribe(
            channel -> handler.publishChannel((ChannelInfo) channel),
            Logger::exception);
  }

  ChannelListConsumer(StalkerChannelHandler handler) {
    this.handler = handler;
  }
}
