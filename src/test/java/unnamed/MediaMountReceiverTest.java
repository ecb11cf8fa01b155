package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A mounted or unmounted medium reaches the receiver's event stream as status 3 or 4.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaMountReceiverTest {

    @Test
    public void mountAndUnmountReachSubscribers() {
        MediaMountReceiver receiver = new MediaMountReceiver();
        List<Integer> statuses = new ArrayList<>();
        receiver.getEvents().subscribe(result -> statuses.add(result.status));

        Uri usb = Uri.parse("file:///storage/usb1");
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_MOUNTED, usb));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_UNMOUNTED, usb));

        assertEquals(2, statuses.size());
        assertEquals(3, (int) statuses.get(0));
        assertEquals(4, (int) statuses.get(1));
    }
}
