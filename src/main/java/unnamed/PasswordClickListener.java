/*
 * OK-button listener of the password prompt. It holds the text field, settings, callback and
 * context captured when the prompt was built, and on click hands them to
 * DeviceUtils.checkPassword. The typed text is therefore read at the moment of the click, not when
 * the dialog opened.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

final class PasswordClickListener implements DialogInterface.OnClickListener {
    PasswordClickListener(EditText editText, PlayerSettings playerSettings, DeviceUtils.DialogCallback dialogCallback, Context context) {
        this.editText = editText;
        this.settings = playerSettings;
        this.callback = dialogCallback;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeviceUtils.checkPassword(editText, settings, callback, context);
    }

    private final EditText editText;
    private final PlayerSettings settings;
    private final DeviceUtils.DialogCallback callback;
    private final Context context;
}
