package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Key codes a LAN remote sends become the set-top box's button names; a code without a button is
 * passed on as its number.
 */
public class KeyCodeMapperTest {

    @Test
    public void keyCodesBecomeButtonNames() {
        assertEquals("BTN_KEYPAD_7", KeyCodeMapper.toButton(55, 0));
        assertEquals("BTN_OK", KeyCodeMapper.toButton(16777220, 0));
        assertEquals("BTN_RED", KeyCodeMapper.toButton(16777492, 0));
        assertEquals("BTN_VOLUME_UP", KeyCodeMapper.toButton(43, 0));
        assertEquals("12345", KeyCodeMapper.toButton(12345, 0));
    }
}
