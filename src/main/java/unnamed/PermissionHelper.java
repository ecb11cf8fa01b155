/*
 * Checks and requests storage permissions on API 23 and later. checkAndRequest looks up a
 * permission group by request code and returns true when every permission in it is granted.
 * Otherwise it either requests them at once or shows a top-placed Snackbar whose retry button
 * requests them through RetryClickListener and runAction. isGranted reads the result array
 * delivered to the permission callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.SnackbarContentLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class PermissionHelper {
  /**
   * Request code 1 maps to read and write external storage, and 2 to read only; the map is filled
   * only on API 23 and later, the only case that reads it.
   */
  private static final HashMap<Integer, String[]> permissionGroups = new HashMap();

  static {
    if (Build.VERSION.SDK_INT >= 23) {
      permissionGroups.put(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
      permissionGroups.put(2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

  }

  public static boolean checkAndRequest(Activity activity, int requestCode, int msg) {
    if (Build.VERSION.SDK_INT < 23) {
      return true;
    } else {
      // requestCode must be a key filled in above; other codes have no group.
      String[] permissions = permissionGroups.get(requestCode);
      int count = permissions.length;
      int index = 0;

      boolean granted;
      for(granted = true; index < count; ++index) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; the && fold makes a
        // single denial turn granted false.
        granted = granted && ContextCompat.checkSelfPermission(activity, permissions[index]) == 0;
      }

      if (!granted) {
        // The rationale check looks only at the read permission, whichever group was asked for.
        boolean showRationale = activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
        if (showRationale) {
          String message = activity.getString(msg);
          // The request is deferred into the Snackbar action, so nothing is requested until the
          // user taps retry.
          Runnable retry = () -> ActivityCompat.requestPermissions(activity, permissions, requestCode);
          Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().getRootView(), message, Snackbar.LENGTH_INDEFINITE);
          RetryClickListener retryListener = new RetryClickListener(retry);
          // The Snackbar's first child is its content layout, and its action view is set up by
          // hand here as well as through setAction.
          SnackbarContentLayout contentLayout = (SnackbarContentLayout)((android.view.ViewGroup)snackbar.getView()).getChildAt(0);
          TextView btn = contentLayout.getActionView();
          String btnText = "Try again";
          if (TextUtils.isEmpty(btnText)) {
            btn.setVisibility(View.GONE);
            btn.setOnClickListener(null);
          } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(btnText);
            snackbar.setAction(btnText, retryListener);
          }

          View view = snackbar.getView();
          android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams)view.getLayoutParams();
          layoutParams.gravity = 49;
          view.setLayoutParams(layoutParams);
          // A positive duration in milliseconds replaces the LENGTH_INDEFINITE given to make, so
          // the Snackbar hides after eight seconds.
          snackbar.setDuration(8000);
          snackbar.show();
          // granted is false in this branch, so the caller learns the outcome only from the later
          // permission callback.
          return granted;
        }

        // Without a rationale the system request starts straight away; its answer arrives in the
        // activity's permission callback, not in this return value.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
      }

      return granted;
    }
  }

  static final void runAction(Runnable action) {
    action.run();
  }

  public static boolean isGranted(int[] results) {
    // Only the first result counts; an empty array, as delivered for a cancelled request, means
    // not granted.
    if (results.length > 0 && results[0] == 0) {
      return true;
    } else {
      return false;
    }
  }
}
