/*
 * Fills a spinner with a placeholder entry and then action names found by reflection in
 * DeviceDescriptor and AppActions, and draws each entry as an optional icon plus a label. The
 * constructor loads the list once. getView and getDropDownView both go through buildView, which
 * reuses recycled rows through a tag holder. Only the closed spinner's row gets the border
 * background.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ActionSpinnerAdapter extends ArrayAdapter<ActionItem> {
    private Context context;
    private int itemLayoutId = R.layout.row_action_item;

    /**
     * The context must be an Activity, because buildView casts it to get a layout inflater.
     */
    public ActionSpinnerAdapter(Context context) {
        super(context, R.layout.row_action_item);
        this.context = context;
        this.clear();
        this.populateItems();
        notifyDataSetChanged();
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        return buildView(position, view, parent);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        view = buildView(position, view, parent);
        // Dropdown rows skip this step, so only the row shown in the closed spinner has the top
        // and bottom border.
        view.setBackgroundResource(R.drawable.border_top_bottom);

        return view;
    }

    private View buildView(int position, View view, ViewGroup parent) {
        ActionViewHolder holder;

        if (view == null) {
            view = ((Activity) context).getLayoutInflater().inflate(itemLayoutId, parent, false);
            holder = new ActionViewHolder();
            holder.icon = view.findViewById(R.id.icon);
            holder.text = view.findViewById(R.id.label);
            view.setTag(holder);
        } else {
            holder = (ActionViewHolder) view.getTag();
        }

        ActionItem item = getItem(position);

        if (item.iconResId > 0) {
            // A missing resource is logged and the label is still set, so one bad icon id does not
            // stop the row from being drawn.
            try {
                holder.icon.setImageResource(item.iconResId);
            } catch (Resources.NotFoundException e) {
                ExceptionLogger.log(e);
            }
        }

        holder.text.setText(item.label);

        return view;
    }

    private void populateItems() {
        this.add(new ActionItem("", "-- Action not selected --"));

        // Each static String field whose name starts with BTN_ becomes an item keyed and labelled
        // by the field name, not its value. getDeclaredFields returns fields in no fixed order, so
        // the list order is not guaranteed.
        for (Field field : DeviceDescriptor.class.getDeclaredFields()) {
            if (String.class.equals(field.getType()) && Modifier.isStatic(field.getModifiers())) {
                if (field.getName().startsWith("BTN_")) {
                    add(new ActionItem(field.getName()));
                }
            }
        }

        for (Field field : AppActions.class.getDeclaredFields()) {
            if (String.class.equals(field.getType()) && Modifier.isStatic(field.getModifiers())) {
                if (field.getName().startsWith("APP_ACTION_")) {
                    add(new ActionItem(field.getName()));
                }
            }
        }
    }

    static final class ActionViewHolder {
        ImageView icon;
        TextView text;
    }
}
