package unnamed;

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

public class ProfileAdapter extends ArrayAdapter<ProfileItem> {

    Context context;

    public static final String TAG = "fek";

    private int layoutRes;

    public RemoteRepository dataStore;
    public AppComponent3 profileRepository;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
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
        holder.button.setOnClickListener(new ProfileClickListener(this, profile));
        holder.deleteButton.setOnClickListener(new RemoveClickListener(this, profile));
        return row;
    }

    public ProfileAdapter(Context context) {
        super(context, 2131558561);
        AppHolder.INSTANCE.a(this);
        layoutRes = 2131558561;
        this.context = context;
        reload();
    }

    public final void reload() {
        clear();
        sb.a((List) dataStore.query(StbProfile.class).d()
                .a((Mapper<ice, ice>) builder -> builder.a(DBProfileDao.Properties.Name))
                .a(NameMapper.INSTANCE)
                .b((Mapper<Iterable, sb>) sb::a)
                .a(JoinCollector.a()))
                .a((Filter<StbProfile>) entity -> entity != null)
                .a((Filter<StbProfile>) entity -> entity.id != null)
                .a((Mapper<StbProfile, ProfileItem>) ProfileItem::new)
                .b(this::add);
        notifyDataSetChanged();
    }

    static final class ViewHolder {
        Button button;
        ImageButton deleteButton;
    }

    static final void cancelDialog(DialogInterface dialog) {
        dialog.cancel();
    }
}
