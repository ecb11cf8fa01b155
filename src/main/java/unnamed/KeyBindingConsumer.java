/*
 * Binds one stored key into the key maps of its remote for KeyLoader's stream. The remote is found
 * by id in the list the consumer was built with, and its maps are found in the handler's profiles
 * by name. A short binding and a long binding on one code end in the same state whichever arrives
 * first.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Consumer;

final class KeyBindingConsumer
  implements Consumer
{
  private final RemoteKeyHandler keyHandler;
  private final List remoteControls;


  @Override
  public final void accept(Object item)
  {
    RemoteControlKey key = (RemoteControlKey)item;

    List remotes = this.remoteControls;
    Iterator iterator = remotes.iterator();

    RemoteKeyHandler.KeyMaps keyMaps;
    RemoteControl remote;

    // A key whose remoteControlId matches no remote in the list is dropped without touching any
    // profile.
    while(true)
    {
      if (iterator.hasNext())
      {
        remote = (RemoteControl) iterator.next();

        if (remote.id.equals(key.remoteControlId)) {
          keyMaps = keyHandler.profiles.get(remote.name);
          break;
        }
      } else {
          return;
      }
    }

    final int keyCode = key.key;
    final String action = key.action;

    // Trace for code C with short action S and long action L: S first gives down=S, then L moves S
    // to up and sets down to "-ignore-". L first sets down to "-ignore-", then S goes to up. Both
    // orders end with down="-ignore-", up=S and long=L.
    if (!key.is_long_press)
    {
      if (keyMaps.onKeyLongPressMap.containsKey(keyCode))
      {
        keyMaps.onKeyUpMap.put(keyCode, action);
        keyMaps.onKeyDownMap.put(keyCode, "-ignore-");
      } else {
        keyMaps.onKeyDownMap.put(keyCode, action);
      }
    } else {
      keyMaps.onKeyLongPressMap.put(keyCode, action);

      if (keyMaps.onKeyDownMap.containsKey(keyCode))
      {
        new StringBuilder("Moving key ").append(keyCode).append("(")
            .append(keyMaps.onKeyDownMap.get(keyCode)).append(") to onKeyUpList");
        keyMaps.onKeyUpMap.put(keyCode, keyMaps.onKeyDownMap.get(keyCode));
        keyMaps.onKeyDownMap.put(keyCode, "-ignore-");
      } else {
        keyMaps.onKeyDownMap.put(keyCode, "-ignore-");
      }
    }

    new StringBuilder("    -> ").append(remote.name).append(", long press: ")
        .append(key.is_long_press.toString());
  }


  KeyBindingConsumer(RemoteKeyHandler keyHandler, List list)
  {
    this.keyHandler = keyHandler;
    this.remoteControls = list;
  }
}
