/*
 * Settings drawer list that builds a fixed set of six menu rows, draws each row with a recycled
 * view holder, and turns a click into the matching action. Most actions pass the
 * password-protection flag and a confirm callback to DeviceUtils.runProtected. The entry with id
 * 2131427338 calls DeviceUtils.refresh without that flag. Every selection then closes the drawer,
 * so the context must be a MainActivity.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.MainActivity;

public final class SettingsMenuAdapter extends ArrayAdapter<MenuItem2> {
    /**
     * Read by isPasswordProtected and by the open-settings action; the injection in the
     * constructor must fill it before any row is clicked.
     */
    protected AppComponent3 settings;
    Context context;
    private int layoutResId;

    public SettingsMenuAdapter(Context context) {
        super(context, R.layout.item_settings_menu);
        AppHolder.instance.inject(this);
        layoutResId = R.layout.item_settings_menu;
        this.context = context;
        // Clears first, so this adapter always shows exactly these entries.
        clear();
        // The first argument is the item id that onMenuItemSelected dispatches on.
        add(new MenuItem2(2131427337, this.context.getString(R.string.open_settings)));
        add(new MenuItem2(2131427336, this.context.getString(R.string.common_settings)));
        add(new MenuItem2(2131427338, this.context.getString(R.string.refresh)));
        add(new MenuItem2(2131427339, this.context.getString(R.string.save_restore)));
        add(new MenuItem2(2131427340, this.context.getString(R.string.keymap)));
        add(new MenuItem2(2131427335, this.context.getString(R.string.exit)));
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder itemViewHolder = null;
        if (view == null) {
            // The cast requires the context to be an Activity, whose inflater builds the row.
            view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            // The holder rides on the view's tag, so a recycled row reuses its looked-up child
            // views instead of searching again.
            view.setTag(viewHolder);
            itemViewHolder = viewHolder;
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        MenuItem2 item = getItem(position);

        itemViewHolder.titleView.setText(item.title);

        // Each icon whose flag is false is hidden; MenuItem2 starts all five flags false.
        if (!item.showFirstIcon)
            itemViewHolder.firstIcon.setVisibility(View.GONE);

        if (!item.showSecondIcon)
            itemViewHolder.secondIcon.setVisibility(View.GONE);

        if (!item.showThirdIcon)
            itemViewHolder.thirdIcon.setVisibility(View.GONE);

        if (!item.showFourthIcon)
            itemViewHolder.fourthIcon.setVisibility(View.GONE);

        if (!item.showFifthIcon)
            itemViewHolder.fifthIcon.setVisibility(View.GONE);

        // A new listener is set on every bind, so a recycled view always selects the item now at
        // its position.
        view.setOnClickListener(new MenuItemClickListener(this, item));
        return view;
    }

    final void onMenuItemSelected(MenuItem2 item) {
        // Dispatches on the id given to each row in the constructor; an id with no case only
        // closes the drawer.
        switch (item.titleResId) {
            case 2131427337: {
                // The profile id is read when the action runs, so it follows the profile that is
                // current at that time.
                var callback = (DeviceUtils.DialogCallback) () ->
                        AppSettings.start(context, settings.getCurrentProfile().getId());
                DeviceUtils.runProtected(getContext(), isPasswordProtected(), callback);
                break;
            }
            case 2131427335: {
                DeviceUtils.runProtected(getContext(), isPasswordProtected(), new RefreshMainCallback(this));
                break;
            }
            case 2131427336: {
                DeviceUtils.runProtected(getContext(), isPasswordProtected(), new OpenCommonSettingsCallback(this));
                break;
            }
            case 2131427339: {
                DeviceUtils.runProtected(getContext(), isPasswordProtected(), new OpenSaveRestoreCallback(this));
                break;
            }
            case 2131427340: {
                DeviceUtils.runProtected(getContext(), isPasswordProtected(), new OpenKeymapCallback(this));
                break;
            }

            // Runs without the password check; as the last case, it ends the switch.
            case 2131427338: {
                var mainActivity = (MainActivity) getContext();
                DeviceUtils.refresh(mainActivity);
            }
        }
        ((MainActivity) context).closeDrawer();
    }

    /**
     * Reads the stored setting at each call, so a change to it takes effect on the next click.
     */
    private boolean isPasswordProtected() {
        return settings.getSettings().settings_password_protection;
    }

    /**
     * Child views of one row, found once per inflated view.
     */
    static final class ItemViewHolder {
        TextView titleView;
        ImageView firstIcon;
        ImageView secondIcon;
        ImageView thirdIcon;
        ImageView fourthIcon;
        ImageView fifthIcon;

        ItemViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.menuTitle);

            firstIcon = (ImageView) view.findViewById(R.id.firstIcon);
            secondIcon = (ImageView) view.findViewById(R.id.secondIcon);
            thirdIcon = (ImageView) view.findViewById(R.id.thirdIcon);
            fourthIcon = (ImageView) view.findViewById(R.id.fourthIcon);
            fifthIcon = (ImageView) view.findViewById(R.id.fifthIcon);
        }
    }
}
