/*
 * Handles a tap on a profile row. It passes the adapter's context and the profile's id to
 * AppSettings.a, or hands a message to Logger.b when the profile has no id.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.activities.AppSettings;

final class ProfileClickListener implements View.OnClickListener {

    private final ProfileAdapter adapter;
    private final ProfileItem item;

    ProfileClickListener(ProfileAdapter adapter, ProfileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter adapter = this.adapter;
        ProfileItem item = this.item;
        if (item.entity.id != null) {
            // The id is unboxed and boxed again; the null check above keeps the unboxing from
            // throwing.
            long longValue = item.entity.id;
            AppSettings.a(adapter.context, Long.valueOf(longValue));
        } else {
            Logger.b("Incorrect profile. ID not found!");
        }
    }
}
