/*
 * Shows stored DbUpdate records as rows with install, details and ignore buttons. reload fills the
 * adapter from daoSession with all updates or only those not ignored, and remembers that choice.
 * bindView fills a row through a ViewHolder kept in its tag and attaches fresh listeners that call
 * toggleIgnored or installUpdate or flip the details text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvovia.stbemu.R;
import com.telvovia.stbemu.database.DBUpdateDao;

import java.util.List;

public final class UpdateListAdapter extends ArrayAdapter<DbUpdate>
{
    /**
     * Not assigned in this class; the constructor calls AppHolder.instance.inject(this) before
     * reload first reads daoSession.
     */
    protected DataStore daoSession;
    protected UpdateManager localeProvider;
    /**
     * Last filter given to reload, reused by toggleIgnored.
     */
    private boolean showIgnored = false;
    private int layoutRes = R.layout.element_update_info;
    /**
     * bindView casts this to Activity, so the adapter must be built with an Activity.
     */
    Context context;

    public UpdateListAdapter(Context context)
    {
        super(context, R.layout.element_update_info);
        this.context = context;
        AppHolder.instance.inject(this);
        reload(false);
    }

    public final void reload(boolean showIgnored)
    {
        this.showIgnored = showIgnored;
        // Clearing first means repeated reloads never duplicate rows.
        this.clear();
        if (showIgnored) {
            this.addAll(daoSession.findAll(DbUpdate.class));
        } else {
            final List<DbUpdate> list = daoSession.findMany(DbUpdate.class,
                    DBUpdateDao.Properties.Is_ignored.eq(false));
            this.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    private View bindView(int position, View convertView, ViewGroup parent)
    {
        final ViewHolder holder;
        if (convertView == null) {
            // Child views are found once per inflated row and cached in its tag; a recycled view
            // is expected to carry a ViewHolder.
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.sizeView = convertView.findViewById(R.id.tv_size);
            holder.hiddenView = convertView.findViewById(R.id.tv_version);
            holder.installButton = convertView.findViewById(R.id.btn_install);
            holder.detailsButton = convertView.findViewById(R.id.btn_details);
            holder.ignoreButton = convertView.findViewById(R.id.btn_ignore);
            holder.detailsView = convertView.findViewById(R.id.tv_details);
            convertView.setTag(holder);
        } else {
            //noinspection ConstantConditions
            holder = (ViewHolder) convertView.getTag();
        }

        final DbUpdate update = getItem(position);
        holder.titleView.setText(update.version_name);
        holder.sizeView.setText(context.getString(R.string.version_size,
                SizeFormatter.formatSize(update.update_size)));
        holder.hiddenView.setVisibility(View.GONE);
        // Listeners are replaced on each bind because a recycled row may now show another update.
        holder.detailsButton.setOnClickListener(new DetailsToggleListener(this, holder));

        final String locale = localeProvider.getLanguage();
        // Keeps only news whose lang equals the current language, TextGetter.INSTANCE takes its
        // text, and no_details is passed to the last call.
        holder.detailsView.setText(String.format(context.getString(R.string.details_),
                sb.a(update.getDbNews())
                        .a((sg<UpdateNews>) news -> news.lang.equals(locale))
                        .a(TextGetter.INSTANCE)
                        .c()
                        .c(context.getString(R.string.no_details))
        ));
        // Details start collapsed on every bind, even if a recycled row had them open.
        holder.detailsView.setVisibility(View.GONE);

        if (update.is_ignored) {
            holder.ignoreButton.setText(context.getString(R.string.unignore));
        } else {
            holder.ignoreButton.setText(context.getString(R.string.ignore));
        }

        holder.ignoreButton.setOnClickListener(new IgnoreClickListener(this, update));
        holder.installButton.setOnClickListener(new UpdateClickListener(this, update));

        return convertView;
    }

    final void toggleIgnored(DbUpdate update)
    {
        update.is_ignored = !update.is_ignored;
        // Passes the update to daoSession.getIdOf, then reload reads the list again with the
        // current filter.
        daoSession.getIdOf(update);
        reload(showIgnored);
    }

    final void installUpdate(DbUpdate update)
    {
        try {
            // An UpdateException goes to inj.b and is not rethrown, so the click ends there.
            localeProvider.installUpdate(context, update.id);
        } catch (UpdateException e) {
            inj.b(e);
        }
    }

    static final class ViewHolder
    {
        TextView titleView;
        TextView sizeView;
        TextView hiddenView;
        TextView installButton;
        TextView detailsButton;
        TextView ignoreButton;
        TextView detailsView;
    }
}
