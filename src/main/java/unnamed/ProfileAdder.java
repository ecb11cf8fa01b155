/*
 * For reset(), gives a remote an empty KeyMaps under its name; a repeated name replaces the
 * earlier maps.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class ProfileAdder
  implements Consumer
{
  private final RemoteKeyHandler keyHandler;


  @Override
  public final void accept(Object item)
  {
    RemoteControl rc = (RemoteControl)item;

    this.keyHandler.profiles.put(rc.name, new RemoteKeyHandler.KeyMaps());
  }


  ProfileAdder(RemoteKeyHandler keyHandler)
  {
    this.keyHandler = keyHandler;
  }
}
