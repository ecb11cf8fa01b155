package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.telvovia.stbemu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsBindingTest {

    @Test
    public void inflatesWithIncludedToolbarAndBoundViews() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        PlayerControlsBinding binding = PlayerControlsBinding.inflate(LayoutInflater.from(context), null);

        assertSame(binding.rootLayout, binding.getRoot());
        assertNotNull(binding.toolbarBinding.toolbar);
        assertNotNull(binding.controlsLayout);
        // the play/pause button is bound by its tag; ToolbarFragment finds it by id
        assertEquals(2131361913, binding.posterImage.getId());
        assertEquals(2131361912, binding.shareButton.getId());
        assertNotNull(binding.backButton);

        // a view state with action 4 (the initial one) shows the icon for actions 4 to 6
        binding.setViewState(new PlayerViewModel(context));
        binding.executePendingBindings();
        assertNotNull(binding.posterImage.getDrawable());
    }
}
