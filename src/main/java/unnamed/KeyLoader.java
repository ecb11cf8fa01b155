package unnamed;

import java.util.List;

final class KeyLoader
  implements Consumer
{
  private final RemoteKeyHandler keyHandler;
  private final List remoteControls;


  // Loads the stored keys off the caller's thread and adds each one to its profile
  @Override
  public final void accept(Object item)
  {
    ImmutableHolder keys = ImmutableHolder.fromIterable(((QueryBuilder)item).build().list());
    int bufferSize = ImmutableHolder.bufferSize();
    ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
    AssemblyHooks.onAssembly(new BufferedSource(keys, bufferSize, Callbacks.EMPTY_ACTION)).subscribeOn(IoScheduler.io()).observeOn(IoScheduler.main()).doOnNext((UpdateCallback<RemoteControlKey>)RemoteKeyHandler::logKeyAdded).subscribe(new KeyBindingConsumer(this.keyHandler, this.remoteControls), Callbacks.ERROR_HANDLER, Callbacks.EMPTY_ACTION, SubscriptionHandlers.RequestAll.INSTANCE);
  }


  KeyLoader(RemoteKeyHandler keyHandler, List list)
  {
    this.keyHandler = keyHandler;
    this.remoteControls = list;
  }
}
