/*
 * Translates a key code and modifier state from a remote control client into a DeviceDescriptor
 * button name with a single switch. Codes 48 to 57 map to keypad digits 0 to 9. Other listed codes
 * map to navigation, colour, playback and volume buttons, and several pairs of codes share one
 * button. Any unlisted code falls through to its decimal text, so the result is never null.
 */
package unnamed;

/**
 * Maps key codes sent by a remote control client to button names.
 */
public final class KeyCodeMapper {
    
    /**
     * toButton has no case for 122 or 123, so passing these codes returns the strings "122" and
     * "123".
     */
    public static final Integer moveHomeKeyCode = 122;
    public static final Integer moveEndKeyCode = 123;
    
    /**
     * metaState matters only for code 16777217 and is ignored for every other code.
     */
    static String toButton(int keyCode, int metaState) {
        switch (keyCode) {
            case 48:
                return DeviceDescriptor.BTN_KEYPAD_0;
            case 49:
                return DeviceDescriptor.BTN_KEYPAD_1;
            case 50:
                return DeviceDescriptor.BTN_KEYPAD_2;
            case 51:
                return DeviceDescriptor.BTN_KEYPAD_3;
            case 52:
                return DeviceDescriptor.BTN_KEYPAD_4;
            case 53:
                return DeviceDescriptor.BTN_KEYPAD_5;
            case 54:
                return DeviceDescriptor.BTN_KEYPAD_6;
            case 55:
                return DeviceDescriptor.BTN_KEYPAD_7;
            case 56:
                return DeviceDescriptor.BTN_KEYPAD_8;
            case 57:
                return DeviceDescriptor.BTN_KEYPAD_9;
            case 82:
                return DeviceDescriptor.BTN_VIDEO_PLAY_PAUSE;
            case 83:
                return DeviceDescriptor.BTN_VIDEO_STOP;
            case 16777216:
                return DeviceDescriptor.BTN_EXIT;
            // 0 selects channel plus, and any nonzero value selects channel minus. For example,
            // metaState 1 gives BTN_CHANNEL_MINUS.
            case 16777217: {
                if (metaState == 0)
                    return DeviceDescriptor.BTN_CHANNEL_PLUS;
                else
                    return DeviceDescriptor.BTN_CHANNEL_MINUS;
            }
            case 16777220:
            case 16777221:
                return DeviceDescriptor.BTN_OK;
            case 16777234:
                return DeviceDescriptor.BTN_LEFT;
            case 16777235:
                return DeviceDescriptor.BTN_UP;
            case 16777236:
                return DeviceDescriptor.BTN_RIGHT;
            case 16777237:
                return DeviceDescriptor.BTN_DOWN;
            case 16777238:
                return DeviceDescriptor.BTN_PG_UP;
            case 16777239:
                return DeviceDescriptor.BTN_PG_DOWN;
            // Each colour has two codes. For example, both 16777264 and 16777492 give BTN_RED.
            case 16777264:
            case 16777492:
                return DeviceDescriptor.BTN_RED;
            case 16777265:
            case 16777493:
                return DeviceDescriptor.BTN_GREEN;
            case 16777266:
            case 16777494:
                return DeviceDescriptor.BTN_YELLOW;
            case 16777267:
            case 16777495:
                return DeviceDescriptor.BTN_BLUE;
            case 16777273:
                return DeviceDescriptor.BTN_TV;
            case 16777274:
                return DeviceDescriptor.BTN_MENU;
            case 16777219:
            case 16777313:
                return DeviceDescriptor.BTN_BACK;
            case 16777269:
                // Unlike the other cases, this name is a literal and not a DeviceDescriptor
                // constant.
                return "BTN_ASPECT_RATIO";
            case 16777268:
                return DeviceDescriptor.BTN_REFRESH;
            case 43:
                return DeviceDescriptor.BTN_VOLUME_UP;
            case 45:
                return DeviceDescriptor.BTN_VOLUME_DOWN;
            case 96:
                return DeviceDescriptor.BTN_MUTE;
            case 89:
                return DeviceDescriptor.BTN_INFO;
            case 66:
                return DeviceDescriptor.BTN_VIDEO_REWIND;
            case 70:
                return DeviceDescriptor.BTN_VIDEO_FORWARD;
            // Unknown codes are not rejected. The caller gets the code as text, e.g. 1000 becomes
            // "1000", and UdpCommandListener emits it like any other button name.
            default:
                return Integer.toString(keyCode);
        }
    }
}
