package unnamed;

import android.widget.Toast;

import com.telvovia.stbemu.activities.MainActivity;
import io.reactivex.functions.Consumer;

public final class MainToastConsumer
        implements Consumer
{
    private final MainActivity activity;

    public MainToastConsumer(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        // obj must be a PlayerEvent or the cast throws; its name is the text. Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, ((PlayerEvent)obj).getName(), 1).show();
    }
}
