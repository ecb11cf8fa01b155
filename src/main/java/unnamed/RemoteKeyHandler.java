/*
 * Resolves Android key events to action names, keeping one set of key maps per remote control in
 * profiles, keyed by remote name and matched against each event's input device name. reset() must
 * run before any profile lookup can succeed. It clears profiles, lets ProfileAdder create empty
 * maps for every stored remote, and hands the stored keys to KeyLoader, whose KeyBindingConsumer
 * fills the maps. onKeyUp, onKeyLongPress and onKeyMultiple funnel into handleKeyEvent, which
 * tries the device profile, then "-predefined-", then the fixed keyNames table. The static
 * migrateDefaults and initDatabase only write to the repository.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;

import com.telvovia.stbemu.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.DBRemoteControlDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

/**
 * Dispatches key presses and remote control events to {@link EmuWebView}. Keys are looked up in the
 * remote control profiles; application actions are handled here, other actions are translated by the
 * firmware object and passed to {@link EmuWebView#setTitle(java.lang.String)}.
 */

public class RemoteKeyHandler implements InputHandler
{
  /**
   * Fixed table from key code to button name, filled once by the static block. Several codes share
   * one name, e.g. KEYCODE_BACK and KEYCODE_ESCAPE both give BTN_EXIT. handleKeyEvent sends these
   * names only after the profiles produce nothing.
   */
  static private HashMap<Integer, String> keyNames;

  /**
   * These three are never assigned in this class, e.g. EpuInjector sets them. handleKeyEvent calls
   * player.createDefault() for every resolved action and reset() calls repository.query, so both
   * need them set first.
   */
  protected NavigationRegistry player;
  protected RemoteRepository repository;
  protected KeyboardHelper keyboardHelper;

  private EmuWebView webHost;

  /**
   * Remote name to its KeyMaps. "-predefined-" is the fallback searched when the device's own
   * profile has no answer. ProfileAdder and KeyBindingConsumer write here directly, and reset()
   * replaces the whole content.
   */
  HashMap<String, KeyMaps> profiles = new HashMap<>();

  /**
   * Each code is put once, so no later put overrides an earlier one; to rebind a code, edit its
   * existing line.
   */
  static
  {
    keyNames = new HashMap<>();

    // Remote control keys
    keyNames.put(KeyEvent.KEYCODE_CHANNEL_UP         , "BTN_CHANNEL_PLUS");
    keyNames.put(KeyEvent.KEYCODE_CHANNEL_DOWN       , "BTN_CHANNEL_MINUS");
    keyNames.put(KeyEvent.KEYCODE_PAGE_UP            , "BTN_PG_UP");
    keyNames.put(KeyEvent.KEYCODE_PAGE_DOWN          , "BTN_PG_DOWN");
    keyNames.put(KeyEvent.KEYCODE_HOME               , "BTN_BACK");
    keyNames.put(KeyEvent.KEYCODE_ESCAPE             , "BTN_EXIT");
    keyNames.put(KeyEvent.KEYCODE_BACK               , "BTN_EXIT");
    keyNames.put(KeyEvent.KEYCODE_MENU               , "APP_ACTION_MENU");
    keyNames.put(KeyEvent.KEYCODE_VOLUME_UP          , "BTN_VOLUME_UP");
    keyNames.put(KeyEvent.KEYCODE_VOLUME_DOWN        , "BTN_VOLUME_DOWN");

    keyNames.put(KeyEvent.KEYCODE_MEDIA_PLAY         , "BTN_VIDEO_PLAY_PAUSE");
    keyNames.put(KeyEvent.KEYCODE_SPACE              , "BTN_VIDEO_PLAY_PAUSE");
    keyNames.put(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE   , "BTN_VIDEO_PLAY_PAUSE");
    keyNames.put(KeyEvent.KEYCODE_MEDIA_STOP         , "BTN_VIDEO_STOP");
    keyNames.put(KeyEvent.KEYCODE_MEDIA_REWIND       , "BTN_VIDEO_REWIND");
    keyNames.put(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD , "BTN_VIDEO_FORWARD");
    keyNames.put(KeyEvent.KEYCODE_MEDIA_NEXT         , "BTN_VIDEO_NEXT");
    keyNames.put(KeyEvent.KEYCODE_MEDIA_PREVIOUS     , "BTN_VIDEO_PREVIOUS");

    keyNames.put(KeyEvent.KEYCODE_DPAD_UP            , "BTN_UP");
    keyNames.put(KeyEvent.KEYCODE_DPAD_DOWN          , "BTN_DOWN");
    keyNames.put(KeyEvent.KEYCODE_DPAD_LEFT          , "BTN_LEFT");
    keyNames.put(KeyEvent.KEYCODE_DPAD_RIGHT         , "BTN_RIGHT");
    keyNames.put(KeyEvent.KEYCODE_DPAD_CENTER        , "BTN_OK");
    keyNames.put(KeyEvent.KEYCODE_ENTER              , "BTN_OK");

    keyNames.put(KeyEvent.KEYCODE_PROG_RED           , "BTN_RED");
    keyNames.put(KeyEvent.KEYCODE_F1                 , "BTN_RED");
    keyNames.put(KeyEvent.KEYCODE_PROG_GREEN         , "BTN_GREEN");
    keyNames.put(KeyEvent.KEYCODE_F2                 , "BTN_GREEN");
    keyNames.put(KeyEvent.KEYCODE_PROG_YELLOW        , "BTN_YELLOW");
    keyNames.put(KeyEvent.KEYCODE_F3                 , "BTN_YELLOW");
    keyNames.put(KeyEvent.KEYCODE_PROG_BLUE          , "BTN_BLUE");
    keyNames.put(KeyEvent.KEYCODE_F4                 , "BTN_BLUE");

    keyNames.put(KeyEvent.KEYCODE_MUTE               , "BTN_MUTE");
    keyNames.put(KeyEvent.KEYCODE_F5                 , "BTN_REFRESH");

    keyNames.put(KeyEvent.KEYCODE_F6                 , "BTN_VIDEO_REWIND");
    keyNames.put(KeyEvent.KEYCODE_F7                 , "BTN_VIDEO_FORWARD");
    keyNames.put(KeyEvent.KEYCODE_F8                 , "BTN_EPG");
    keyNames.put(KeyEvent.KEYCODE_F9                 , "BTN_TV");
    keyNames.put(KeyEvent.KEYCODE_F12                , "BTN_APP");
    keyNames.put(KeyEvent.KEYCODE_CTRL_LEFT          , "BTN_INFO");
    keyNames.put(KeyEvent.KEYCODE_CTRL_RIGHT         , "BTN_INFO");
    keyNames.put(KeyEvent.KEYCODE_INFO               , "BTN_INFO");

    // APP actions
    keyNames.put(KeyEvent.KEYCODE_SETTINGS             , "APP_ACTION_OPEN_SETTINGS");
  }


  /**
   * Only decides whether the event is claimed and sends nothing. It returns true for a fixed-name
   * key or for a key bound in the device or "-predefined-" profile under the event's action.
   */
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Stays empty when the event has no input device: the remote the key map editor stores such keys under.
    String deviceName = "";

    if (event.getDevice() != null) {
      deviceName = event.getDevice().getName();
    }

    // Checked before the profiles, so a fixed-name key is claimed even when no profile binds it.
    if (keyNames.containsKey(keyCode)) {
      return true;
    }

    // Search the device profile first, then the predefined one
    for (String profileName : new String[]{deviceName, "-predefined-"})
    {
      // A name with no profile, such as a device whose remote is not stored, gives null here and
      // the loop moves on to "-predefined-".
      final RemoteKeyHandler.KeyMaps currentKeyMap = profiles.get(profileName);

      if (currentKeyMap != null)
      {
        boolean consumed = false;
        switch (event.getAction()) {
          case KeyEvent.ACTION_DOWN:
            // A key bound only for long press is claimed on ACTION_DOWN too, and a down entry of
            // "-ignore-" also counts, since containsKey sees it.
            if (currentKeyMap.onKeyLongPressMap.containsKey(keyCode) || currentKeyMap.onKeyDownMap.containsKey(keyCode)) {
              consumed = true;
            }
            break;

          // Any action other than down or up leaves consumed false for this profile.
          case KeyEvent.ACTION_UP:
            consumed = currentKeyMap.onKeyUpMap.containsKey(keyCode);
            break;
        }

        if (consumed) {
          return true;
        }
      }
    }

    // Key is not mapped in any profile
    return false;
  }

  /**
   * Rebuilds profiles from the repository. An absent remote query gives an empty list, so profiles
   * ends up empty; an absent key query leaves each profile with empty maps. Keys are bound through
   * KeyLoader's stream, so the maps may still be empty when this returns.
   */
  @Override
  public final void reset()
  {
    Optional<QueryBuilder<RemoteControl>> remoteControlsQuery = repository.query(RemoteControl.class);

    List<RemoteControl> remoteControls = remoteControlsQuery.isPresent() ? remoteControlsQuery.get().build().list() : new ArrayList<>();

    // Cleared only after the remote query, so a query that throws leaves the old profiles in
    // place.
    profiles.clear();

    Stream.of(remoteControls).forEach(new ProfileAdder(this));

    // The same remote list goes to KeyLoader so each key's remoteControlId can be matched to a
    // remote name; keys of a remote missing from this list are dropped.
    repository.query(RemoteControlKey.class).ifPresent(new KeyLoader(this, remoteControls));
  }

  /**
   * Runs as KeyLoader's doOnNext step for each key before it is bound, and leaves the key
   * unchanged.
   */
  static final void logKeyAdded(RemoteControlKey key) throws Exception
  {
    new StringBuilder("key: ").append(key.key).append(" (").append(key.action)
        .append(") added to remote control list");
  }

  /**
   * Sends the fixed name for keyCode without consulting any profile; a code absent from keyNames
   * passes null on to translateKey.
   */
  @Override
  public final void setMode(int keyCode)
  {
    final String action = keyNames.get(keyCode);

    sendAction(action);
  }


  /**
   * Each name that sendAction delivers goes through the firmware object's translateKey first. The
   * brace-wrapped keystroke text in handleKeyEvent is the only text that reaches setTitle without
   * it.
   */
  private String translate(String action)
  {
    return webHost.getFirmwareObject().translateKey(action);
  }


  private void sendAction(final String action)
  {
    webHost.setTitle(translate(action));
  }


  /**
   * Releases resolve through the up map, where KeyBindingConsumer puts the short action of keys
   * that also have a long-press binding.
   */
  @Override
  public final boolean onKeyUp(int key, KeyEvent event)
  {
    return handleKeyEvent(key, event, KeyEvent.ACTION_UP);
  }


  /**
   * Long presses use ACTION_MULTIPLE as the marker that lookupKeyAction reads as the long-press
   * map.
   */
  @Override
  public final boolean onKeyLongPress(int keyCode, KeyEvent event)
  {
    return handleKeyEvent(keyCode, event, KeyEvent.ACTION_MULTIPLE);
  }


  /**
   * Repeated events are looked up as ACTION_DOWN, so they resolve through the down map like a
   * single press.
   */
  @Override
  public final boolean onKeyMultiple(int keyCode, KeyEvent event)
  {
    return handleKeyEvent(keyCode, event, KeyEvent.ACTION_DOWN);
  }


  /**
   * Device profile first, then "-predefined-" only when the device answered null, so a device
   * entry of "-ignore-" hides the predefined one. Action values other than down, up and
   * ACTION_MULTIPLE resolve to null.
   */
  private String lookupKeyAction(int keyCode, String deviceName, int action)
  {
    String scannedAction = null;

    // A null name or one with no profile goes straight to the fallback.
    if (deviceName != null && profiles.containsKey(deviceName))
    {
      switch (action) {
        case KeyEvent.ACTION_DOWN:
          scannedAction = profiles.get(deviceName).onKeyDownMap.get(keyCode);
          break;

        case KeyEvent.ACTION_UP:
          scannedAction = profiles.get(deviceName).onKeyUpMap.get(keyCode);
          break;

        case KeyEvent.ACTION_MULTIPLE:
          scannedAction = profiles.get(deviceName).onKeyLongPressMap.get(keyCode);
          break;
      }
    }

    if (scannedAction == null)
    {
      // With no "-predefined-" profile, get returns null, the dereference throws and the catch
      // leaves the result null.
      try {
        switch (action) {
          case KeyEvent.ACTION_DOWN:
            scannedAction = profiles.get("-predefined-").onKeyDownMap.get(keyCode);
            break;

          case KeyEvent.ACTION_UP:
            scannedAction = profiles.get("-predefined-").onKeyUpMap.get(keyCode);
            break;

          case KeyEvent.ACTION_MULTIPLE:
            scannedAction = profiles.get("-predefined-").onKeyLongPressMap.get(keyCode);
            break;
        }
      } catch (Exception ignored) {}
    }

    return scannedAction;
  }


  /**
   * Returns false only for an unmapped key when event is null; every other path claims the event.
   * The order is key code recovery, menu interception, profile lookup, application actions, page
   * actions, then the keyNames and keyboard-character fallbacks.
   */
  private boolean handleKeyEvent(int keyCode, KeyEvent event, int action)
  {
    // "" when the event has no input device, as onKeyDown and the key map editor name that remote.
    String deviceName = "";
    String scannedAction = null;


    // A zero keyCode is replaced from the event: its key code when positive, else its scan code,
    // and the profiles are then searched with that value.
    if (keyCode == 0 && event != null) {
      if (event.getKeyCode() > 0) {
        keyCode = event.getKeyCode();
      } else {
        // no key code, fall back to the scan code
        keyCode = event.getScanCode();
      }
    }

    // The menu key is consumed on key down and handled on key up
    if (action == KeyEvent.ACTION_DOWN) {
      // This runs before the profile lookup, so no profile can rebind MENU for down or up; a long
      // press of MENU still reaches the profiles.
      switch (keyCode) {
        case (KeyEvent.KEYCODE_MENU):
          return true;
      }
    } else if (action == KeyEvent.ACTION_UP) {
      switch (keyCode) {
        case (KeyEvent.KEYCODE_MENU):
          ((MainActivity) webHost.getContext()).stopControls();
          return true;
      }
    }


    // Read after the menu check; a null event or a missing device keeps the "" name.
    if (event != null && event.getDevice() != null) {
      deviceName = event.getDevice().getName();
    }

    scannedAction = lookupKeyAction(keyCode, deviceName, action);

    // KeyBindingConsumer stores this marker in the down map of keys that also have a long-press
    // binding, so their press is claimed silently and the short action waits for key up.
    if ("-ignore-".equals(scannedAction)) {
      return true;
    }

    boolean processed = false;

    if (scannedAction != null)
    {
      // Created for any resolved action before the switch, though only the four track cases use
      // it.
      PlayerSession trackSelector = player.createDefault();

      // The default case clears this again, so only the names listed below count as handled here.
      processed = true;

      switch (scannedAction) {
        case ("APP_ACTION_MENU"): {
          ((MainActivity) webHost.getContext()).stopControls();
        } break;

        case ("APP_ACTION_SELECT_PROFILE"): {
          MainMenuItemClickListener primaryControls = ((MainActivity) webHost.getContext()).primaryControls.getMenuHandler();

          MenuItem menuItem = primaryControls.menu.findItem(R.id.menu_select_profile);
          // SubMenu.getItem() returns the item that owns the submenu, so the call below performs
          // the select-profile item's own action.
          menuItem = menuItem.getSubMenu().getItem();
          primaryControls.menu.performIdentifierAction(menuItem.getItemId(), 0);
        } break;

        case ("APP_ACTION_OPEN_SETTINGS"): {
          DeviceUtils.openSettings(webHost.getContext());
        } break;

        case ("APP_ACTION_OPEN_KEYBOARD"): {
          this.keyboardHelper.showKeyboard();
        } break;

        case ("APP_ACTION_SELECT_ASPECT_RATIO"): {
          MainMenuItemClickListener primaryControls = ((MainActivity) webHost.getContext()).primaryControls.getMenuHandler();

          SubMenu menu = primaryControls.menu.findItem(R.id.menu_select_aspect).getSubMenu();
          // Same pattern as the profile case: the action performed is that of the aspect item
          // holding the submenu.
          primaryControls.menu.performIdentifierAction(menu.getItem().getItemId(), 0);
        } break;

        case ("APP_ACTION_APP_EXIT"): {
          DeviceUtils.exitApp(webHost.getContext());
        } break;

        case ("APP_ACTION_PREV_AUDIO_LANG"): {
          trackSelector.switchAudioTrack(-1);
        } break;

        case ("APP_ACTION_NEXT_AUDIO_LANG"): {
          trackSelector.switchAudioTrack(1);
        } break;

        case ("APP_ACTION_PREV_SUBTITLE"): {
          trackSelector.switchSubtitle(-1);
        } break;

        case ("APP_ACTION_NEXT_SUBTITLE"): {
          trackSelector.switchSubtitle(1);
        } break;

        // Any other name, such as BTN_OK, falls to sendAction below.
        default:
          processed = false;
      }
    }

    if (processed) {
      return true;
    }


    // E.g. a "-predefined-" down entry of BTN_OK for ENTER sends translateKey("BTN_OK") to the
    // page and claims the event.
    if (scannedAction != null)
    {
      // Mapped action that is not handled by the application
      sendAction(scannedAction);
      return true;
    }

    // The fallbacks below need the event's device and meta state, so without an event the key is
    // left unhandled.
    if (event == null) {
      return false;
    }

    // Key up events are consumed without sending anything
    if (action == KeyEvent.ACTION_UP) {
      return true;
    }

    if (keyNames.containsKey(keyCode)) {
      // A key with a fixed name reaches the page as that button, as a mapped action does.
      sendAction(keyNames.get(keyCode));
      return true;
    } else {
      // translate with the device key layout
      KeyCharacterMap km = KeyCharacterMap.load(event.getDeviceId());
      // Reads the event's own key code, not a scan code substituted above; the map returns 0 when
      // the key makes no character with the current meta state.
      int unicodeChar = km.get(event.getKeyCode(), event.getMetaState());

      // A character reaches the page only when KeyStroke's text is wrapped in braces. Otherwise,
      // or when the map gave 0, the event is claimed with nothing sent.
      if (unicodeChar > 0) {
        final KeyStroke keyStroke = new KeyStroke(unicodeChar, unicodeChar, event.isAltPressed(),
            event.isCtrlPressed(), event.isShiftPressed());

        scannedAction = keyStroke.toString();
      }
    }

    // Sent as is, not through translateKey, and a failure in setTitle is logged rather than
    // thrown.
    if (scannedAction != null && scannedAction.startsWith("{") && scannedAction.endsWith("}")) {
      try {
        webHost.setTitle(scannedAction);
      } catch (Exception e) {
        Logger.error(String.valueOf(e));
      }
    }

    return true;
  }


  /**
   * Per profile, three maps of key code to action name: press, release and long press. For a key
   * with both bindings, KeyBindingConsumer leaves press as "-ignore-", the short action under
   * release and the long one under long press.
   */
  static final class KeyMaps
  {
    HashMap<Integer, String> onKeyUpMap;
    HashMap<Integer, String> onKeyDownMap;
    HashMap<Integer, String> onKeyLongPressMap;

    KeyMaps() {
      this.onKeyUpMap = new HashMap<>();
      this.onKeyDownMap = new HashMap<>();
      this.onKeyLongPressMap = new HashMap<>();
    }
  }


  /**
   * Copies the array into an ArrayList because the list from Arrays.asList is fixed-size and add
   * would throw.
   */
  static final class BindingList
  {
    List<RemoteControlKey> items;

    BindingList(RemoteControlKey[] tb)
    {
      this.items = new ArrayList<>(Arrays.asList(tb));
    }

    final void add(RemoteControlKey item)
    {
      this.items.add(item);
    }
  }


  /**
   * profiles stays empty until reset() runs, so key events before that fall through to keyNames
   * and the character fallback.
   */
  public RemoteKeyHandler(EmuWebView webHost)
  {
    this.webHost = webHost;

    AppHolder.instance.inject(this);
  }


  /**
   * Inserts six "-predefined-" bindings when oldVersion is at most 1007120. The loop walks every
   * value from oldVersion up to 1011060, and only 1007120 adds keys. For example, 1007000 inserts
   * six keys, while 1007121, or anything from 1011060 up, inserts none.
   */
  static public void migrateDefaults(RemoteRepository db, int oldVersion)
  {
    final BindingList defaultKeys = new BindingList(new RemoteControlKey[]{});
    RemoteControl predefinedRemoteControl;

    predefinedRemoteControl = db.find(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq("-predefined-"));

    // Without a "-predefined-" row there is no id to attach the keys to, so nothing is written.
    if (predefinedRemoteControl == null) {
      Logger.error("Default remote control DB entry not found! Is app initialized correctly?");
      return;
    }

    if (oldVersion < 1011060)
    {
      for (int v = oldVersion; v <= 1011060; v++)
      {
        switch (v)
        {
          case 1007120:

            // ENTER long press = APP_ACTION_MENU
            defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_ENTER, "APP_ACTION_MENU", true, true, predefinedRemoteControl.id));
            // DPAD_CENTER long press = APP_ACTION_MENU
            defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_DPAD_CENTER, "APP_ACTION_MENU", true, true, predefinedRemoteControl.id));

            // ENTER = BTN_OK
            defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_ENTER, "BTN_OK", false, true, predefinedRemoteControl.id));
            // DPAD_CENTER = BTN_OK
            defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_DPAD_CENTER, "BTN_OK", false, true, predefinedRemoteControl.id));

            // MEDIA_PLAY_PAUSE
            defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "BTN_VIDEO_PLAY_PAUSE", false, true, predefinedRemoteControl.id));
            // MEDIA_PLAY
            defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_MEDIA_PLAY, "BTN_VIDEO_PLAY_PAUSE", false, true, predefinedRemoteControl.id));

            // Inserted one by one into the repository only; handlers pick them up at their next
            // reset().
            Stream.of(defaultKeys.items).forEach(db::insert);
          break;
        }
      }
    }
  }


  /**
   * Replaces every stored remote and key with the built-in set inside one callInTx block. Keys are
   * deleted before remotes, then "-predefined-" and four named remotes are inserted, each before
   * the keys that use its id. Any exception is only logged and the method returns normally;
   * handler profiles are not touched.
   */
  static public void initDatabase(RemoteRepository db)
  {
    final BindingList defaultKeys = new BindingList(new RemoteControlKey[]{});

    try {
      DaoSession daoSession = db.getDatabase();
      daoSession.callInTx(() -> {

        RemoteControl remoteControl;
        RemoteControl predefinedRemoteControl;

        // Clear all keys
        db.deleteAll(RemoteControlKey.class);

        // Clear remote controls
        db.deleteAll(RemoteControl.class);

        // Default predefined scheme
        predefinedRemoteControl = new RemoteControl();
        // The fallback profile name that lookups and migrateDefaults search for.
        predefinedRemoteControl.name = "-predefined-";
        db.insert(predefinedRemoteControl);

        remoteControl = new RemoteControl();
        // Remote names are compared with each event's input device name, so they must match it
        // exactly for their keys to apply.
        remoteControl.name = "aml_keypad";
        db.insert(remoteControl);

        // APK settings
        defaultKeys.add(new RemoteControlKey(null, 137, "APP_ACTION_OPEN_SETTINGS", false, true, remoteControl.id));

        // Info button on aml keyboard
        defaultKeys.add(new RemoteControlKey(null, 83, "BTN_INFO", false, true, remoteControl.id));

        // These two use predefinedRemoteControl.id, so they land in "-predefined-", not in the
        // remote inserted just above.
        defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_BACK, "BTN_EXIT", false, true, predefinedRemoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_BACK, "APP_ACTION_APP_EXIT", true, true, predefinedRemoteControl.id));

        // Reassigning remoteControl leaves keys already built unchanged, since each took the id
        // value when it was constructed.
        remoteControl = new RemoteControl();
        remoteControl.name = "sun7i-ir";
        db.insert(remoteControl);

        defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_BACK, "BTN_EXIT", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_BACK, "APP_ACTION_APP_EXIT", true, true, remoteControl.id));

        defaultKeys.add(new RemoteControlKey(null, 31, "BTN_VIDEO_PLAY_PAUSE", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_S, "BTN_VIDEO_STOP", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 63, "BTN_VIDEO_FORWARD", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 77, "APP_ACTION_APP_EXIT", true, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 85, "BTN_EPG", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 90, "BTN_MENU", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 129, "BTN_TV", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 161, "BTN_APP", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 162, "BTN_VIDEO_NEXT", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 163, "BTN_VIDEO_PREVIOUS", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 164, "BTN_FAV", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 165, "BTN_EXIT", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 178, "BTN_SETUP", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 179, "BTN_INFO", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 180, "BTN_FRAME", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 193, "BTN_ASPECT_RATIO", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 195, "BTN_EXIT", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 196, "BTN_VIDEO_REWIND", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 209, "BTN_RED", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 210, "BTN_GREEN", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 211, "BTN_YELLOW", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 212, "BTN_BLUE", false, true, remoteControl.id));

        remoteControl = new RemoteControl();
        remoteControl.name = "MemsArt MA164 rf Controller";

        db.insert(remoteControl);
        defaultKeys.add(new RemoteControlKey(null, 384, "BTN_RED", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 378, "BTN_GREEN", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 381, "BTN_YELLOW", false, true, remoteControl.id));
        defaultKeys.add(new RemoteControlKey(null, 173, "BTN_BLUE", false, true, remoteControl.id));
        // menu
        defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_MENU, "BTN_MENU", false, true, remoteControl.id));
        // KEYCODE_F4 is BTN_BLUE in keyNames, but profiles are searched first, so on this remote
        // F4 resolves to BTN_MENU. The KEYCODE_MENU entry above is intercepted by handleKeyEvent
        // on down and up before profiles are read.
        defaultKeys.add(new RemoteControlKey(null, KeyEvent.KEYCODE_F4, "BTN_MENU", false, true, remoteControl.id));
        // The same code is bound to BTN_EXIT for the previous remote; each remote has its own
        // profile, so the two don't clash.
        defaultKeys.add(new RemoteControlKey(null, 165, "BTN_INFO", false, true, remoteControl.id));

        remoteControl = new RemoteControl();
        remoteControl.name = "xiaocong keymouse";
        db.insert(remoteControl);

        defaultKeys.add(new RemoteControlKey(null, 351, "APP_ACTION_OPEN_SETTINGS", false, true, remoteControl.id));

        // Runs inside the callInTx block, after all five remotes have been inserted.
        Stream.of(defaultKeys.items).forEach(db::insert);

        return true;
      });
    } catch (Exception e) {
      Logger.error(e);
    }
  }
}
