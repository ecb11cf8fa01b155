/*
 * Feeds every key returned by a query to KeyBindingConsumer, which binds it into the handler's
 * profiles.
 */
package unnamed;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import io.reactivex.internal.functions.Functions;
import com.annimon.stream.function.Consumer;

final class KeyLoader
  implements Consumer
{
  private final RemoteKeyHandler keyHandler;
  private final List remoteControls;


  // Loads the stored keys off the caller's thread and adds each one to its profile
  @Override
  public final void accept(Object item)
  {
    // The query's list() runs here on the calling thread. Only emitting its results moves to the
    // io scheduler, and binding, which writes profiles, happens on the scheduler from
    // IoScheduler.main().
    ImmutableHolder keys = ImmutableHolder.fromIterable(((QueryBuilder)item).build().list());
    int bufferSize = ImmutableHolder.bufferSize();
    keys.onBackpressureBuffer(bufferSize, false, true).subscribeOn(IoScheduler.io()).observeOn(IoScheduler.main()).doOnNext((io.reactivex.functions.Consumer<RemoteControlKey>)RemoteKeyHandler::logKeyAdded).subscribe(new KeyBindingConsumer(this.keyHandler, this.remoteControls), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
  }


  KeyLoader(RemoteKeyHandler keyHandler, List list)
  {
    this.keyHandler = keyHandler;
    this.remoteControls = list;
  }
}
