/*
 * A list adapter that shows every stored StbProfile as a row with a name button and a delete
 * button. reload clears the list and queries profiles ordered by name. It drops null entries and
 * entries without an id, wraps each remaining profile in a ProfileItem, and adds it. Each row is
 * given its own ProfileClickListener and RemoveClickListener for its item. A confirmed removal
 * ends with reload being called again.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import com.telvovia.stbemu.database.DBProfileDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

public class ProfileAdapter extends ArrayAdapter<ProfileItem> {

    /**
     * Must be an Activity, because getView casts it to get a layout inflater.
     */
    Context context;

    public static final String TAG = "fek";

    private int layoutRes;

    public RemoteRepository dataStore;
    public AppComponent3 profileRepository;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        // Rows are recycled: a row is inflated only when no convertView is given, and the holder
        // stored in its tag saves repeated findViewById lookups.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutRes, parent, false);
            holder = new ViewHolder();
            holder.button = row.findViewById(R.id.profile_button);
            holder.deleteButton = row.findViewById(R.id.remove_button);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        ProfileItem profile = getItem(position);
        holder.button.setText(profile.entity.name);
        // Listeners are set again on every bind, because a recycled row may have shown a different
        // profile before.
        holder.button.setOnClickListener(new ProfileClickListener(this, profile));
        holder.deleteButton.setOnClickListener(new RemoveClickListener(this, profile));
        return row;
    }

    public ProfileAdapter(Context context) {
        super(context, 2131558561);
        // Injection must come before reload, because reload reads dataStore.
        AppHolder.instance.inject(this);
        layoutRes = 2131558561;
        this.context = context;
        reload();
    }

    public final void reload() {
        clear();
        // The query stream yields QueryBuilders. Each one is ordered by name, run by NameMapper
        // and flattened into rows, so an empty table leaves the adapter empty.
        Stream.of((List<StbProfile>) dataStore.query(StbProfile.class).stream()
                .map((Function<QueryBuilder, QueryBuilder>) builder -> builder.orderAsc(DBProfileDao.Properties.Name))
                .map(NameMapper.INSTANCE)
                .flatMap((Function<Iterable, Stream>) Stream::of)
                .collect(Collectors.toList()))
                .filter((Predicate<StbProfile>) entity -> entity != null)
                .filter((Predicate<StbProfile>) entity -> entity.id != null)
                .map((Function<StbProfile, ProfileItem>) ProfileItem::new)
                .forEach(this::add);
        notifyDataSetChanged();
    }

    static final class ViewHolder {
        Button button;
        ImageButton deleteButton;
    }

    /**
     * Used by CancelDialogListener for the No button of the removal dialog.
     */
    static final void cancelDialog(DialogInterface dialog) {
        dialog.cancel();
    }
}
