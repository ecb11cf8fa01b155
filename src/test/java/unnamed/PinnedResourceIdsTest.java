package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void numericIdsResolveToTheResourcesTheirCallersMean() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // CommonSettingsFragment and UpdateSettingsFragment load these preference screens
        assertEquals("xml/common_settings", res.getResourceTypeName(2132017152) + "/" + res.getResourceEntryName(2132017152));
        assertEquals("xml/update_settings", res.getResourceTypeName(2132017159) + "/" + res.getResourceEntryName(2132017159));
        // UpdateSettingsFragment pairs the day values with the day titles index for index
        assertEquals(res.getStringArray(2130903044).length, res.getStringArray(2130903045).length);
        // MainActivity registers the players under these names; the id tables agree
        assertEquals(ResourceIndex.PlaybackStringResources.exo_player_name, 2131755270);
        assertEquals("ExoPlayer", res.getString(2131755270));
        // the view ids of the id table are the ids VideoFragmentBinding looks up
        assertEquals("video_surface", res.getResourceEntryName(ResourceIndex.IdResources.video_surface));
        assertEquals("layout/partial_video_fragment", res.getResourceTypeName(2131558552) + "/" + res.getResourceEntryName(2131558552));
    }
}
