/*
 * Lists key bindings grouped by remote control. Each remote with at least one matching key adds a
 * header row, followed by one row per key showing its key name, its bound action and a long-press
 * marker. reload rebuilds the whole list from dataSource, and buildView picks the row layout from
 * the item's class. The constructor calls inject before reload because reload reads dataSource,
 * which MapAdapterFieldSetter can set.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovia.stbemu.database.DBRcKeyDao;

import java.util.List;

public final class KeyMapAdapter extends ArrayAdapter<ListItem> {

    private static final boolean assertionsDisabled;

    protected RemoteRepository dataSource;
    private int itemLayoutId = R.layout.row_key_map;
    private Context context;

    public KeyMapAdapter(Context context) {
        super(context, R.layout.row_key_map);
        this.context = context;
        AppHolder.instance.inject(this);
        reload(false);
    }

    /**
     * With showAll false, only keys whose Is_default is false are listed, so a remote that has
     * only default keys gets no header at all. With true, every key of each remote is listed.
     */
    public final void reload(boolean showAll) {
        // Clearing first means calling reload twice gives the same list, not duplicates.
        clear();

        for (RemoteControl remoteControl : this.dataSource.findAll(RemoteControl.class)) {
            List<RemoteControlKey> keys;

            if (showAll) {
                keys = this.dataSource.findMany(RemoteControlKey.class, DBRcKeyDao.Properties.RemoteControlId.eq(remoteControl.id));
            } else {
                keys = this.dataSource.findMany(RemoteControlKey.class,
                        DBRcKeyDao.Properties.RemoteControlId.eq(remoteControl.id),
                        DBRcKeyDao.Properties.Is_default.eq(false)
                );
            }

            if (keys.size() == 0) {
                continue;
            }
            add(new RemoteControlHeader(remoteControl.id, remoteControl.name, remoteControl.descriptor));

            for (RemoteControlKey key : keys) {
                // The stored key code is shown by its KeyEvent constant name; for example,
                // KeyEvent.KEYCODE_A gives the text KEYCODE_A.
                String keyName = KeyEvent.keyCodeToString(key.key);
                add(new KeyItem(key.id, keyName, key.action, key.is_long_press));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        return buildView(position, view, parent);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        return buildView(position, view, parent);
    }

    /**
     * A fresh row is inflated on every call for the item's kind, so header rows and key rows never
     * take each other's layout. The recycled paramView is not used.
     */
    private View buildView(int position, View paramView, ViewGroup paramViewGroup) {
        ListItem listItem = getItem(position);
        RowViewHolder viewHolder = null;
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        // Key rows use row_key_map, whose remote_control_name and descriptor views hold the key
        // name and the action.
        if (listItem instanceof KeyItem) {
            paramView = inflater.inflate(R.layout.row_key_map, paramViewGroup, false);
            KeyViewHolder holder = new KeyViewHolder();
            holder.keyNameText = paramView.findViewById(R.id.remote_control_name);
            holder.actionText = paramView.findViewById(R.id.descriptor);
            holder.longPressIcon = paramView.findViewById(R.id.long_press_icon);
            viewHolder = holder;
        } else if (listItem instanceof RemoteControlHeader) {
            paramView = inflater.inflate(R.layout.row_key_map_header, paramViewGroup, false);
            RemoteHeaderViewHolder holder = new RemoteHeaderViewHolder();
            holder.title = paramView.findViewById(R.id.title);
            viewHolder = holder;
            paramView.setTag(viewHolder);
        }

        if (!assertionsDisabled && paramView == null) throw new AssertionError();
        if (listItem instanceof RemoteControlHeader) {
            RemoteControlHeader header = (RemoteControlHeader) listItem;
            RemoteHeaderViewHolder holder = (RemoteHeaderViewHolder) viewHolder;
            holder.title.setText(header.name);
        } else if (listItem instanceof KeyItem) {
            KeyItem keyItem = (KeyItem) listItem;
            KeyViewHolder holder = (KeyViewHolder) viewHolder;
            holder.keyNameText.setText(keyItem.keyName);
            holder.actionText.setText(keyItem.action);
            // INVISIBLE, unlike GONE, keeps the icon's space, so rows with and without the marker
            // keep the same layout.
            holder.longPressIcon.setVisibility((keyItem.longPress ? View.VISIBLE : View.INVISIBLE));
        }

        return paramView;
    }

    /**
     * One binding row: keyName is the text form of the key code, and longPress marks a binding
     * stored as a long press.
     */
    public final class KeyItem extends ListItem {
        String keyName;
        String action;
        boolean longPress;

        KeyItem(long id, String keyName, String action, boolean longPress) {
            super(id);
            this.keyName = keyName;
            this.action = action;
            this.longPress = longPress;
        }
    }

    /**
     * Group row for one remote; only name is shown, and descriptor is carried along.
     */
    final class RemoteControlHeader extends ListItem {
        String name;
        String descriptor;

        RemoteControlHeader(Long id, final String name, final String descriptor) {
            super(id);
            this.name = name;
            this.descriptor = descriptor;
        }
    }

    /**
     * Common parent so buildView can hold either holder type in one variable.
     */
    static class RowViewHolder {

    }

    static final class RemoteHeaderViewHolder extends RowViewHolder {
        TextView title;
    }

    static final class KeyViewHolder extends RowViewHolder {
        TextView keyNameText;
        TextView actionText;
        ImageView longPressIcon;
    }

    static {
        assertionsDisabled = true;
    }
}
