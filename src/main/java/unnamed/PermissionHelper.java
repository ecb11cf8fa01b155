package unnamed;

import android.app.Activity;
import android.os.Build;
import android.support.design.internal.SnackbarContentLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.Snackbar$1;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class PermissionHelper {
  /**
   * Keyed by request code; empty below API 23, where no runtime permission checks are needed.
   */
  private static final HashMap<Integer, String[]> permissionGroups = new HashMap();

  static {
    if (Build.VERSION.SDK_INT >= 23) {
      permissionGroups.put(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
      permissionGroups.put(2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

  }

  /**
   * Returns whether all permissions in the group are already granted; if not, it either shows a
   * rationale snackbar or requests them.
   */
  public static boolean checkAndRequest(Activity activity, int requestCode, int msg) {
    if (Build.VERSION.SDK_INT < 23) {
      return true;
    } else {
      // Only codes 1 and 2 are registered; any other code gives null and the length access throws.
      String[] permissions = permissionGroups.get(requestCode);
      int count = permissions.length;
      int index = 0;

      boolean granted;
      for(granted = true; index < count; ++index) {
        granted = granted && PermissionChecks.checkSelf(activity, permissions[index]) == 0;
      }

      if (!granted) {
        // The rationale check always uses READ_EXTERNAL_STORAGE, whichever group is requested.
        boolean showRationale = activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
        if (showRationale) {
          String message = activity.getString(msg);
          Runnable retry = () -> Permissions.request(activity, permissions, requestCode);
          Snackbar snackbar = Snackbar.a(activity.getWindow().getDecorView().getRootView(), message);
          RetryClickListener retryListener = new RetryClickListener(retry);
          SnackbarContentLayout contentLayout = (SnackbarContentLayout)snackbar.c.getChildAt(0);
          TextView btn = contentLayout.getActionView();
          String btnText = "Try again";
          if (TextUtils.isEmpty(btnText)) {
            btn.setVisibility(View.GONE);
            btn.setOnClickListener(null);
          } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(btnText);
            btn.setOnClickListener(new Snackbar$1(snackbar, retryListener));
          }

          View view = snackbar.c;
          android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams)view.getLayoutParams();
          // Gravity 49 is TOP | CENTER_HORIZONTAL, so the snackbar shows at the top.
          layoutParams.gravity = 49;
          view.setLayoutParams(layoutParams);
          snackbar.d = 8000;
          SnackbarScheduler productName = SnackbarScheduler.getInstance();
          int group = snackbar.d;
          SnackbarScheduler.Callback callback = snackbar.e;
          // Updates the duration of a snackbar that is already current or queued instead of
          // queuing it again.
          synchronized(productName.lock) {
            if(productName.isCurrent(callback)) {
              SnackbarScheduler.SnackbarRecord record = productName.current;
              record.duration = group;
              productName.handler.removeCallbacksAndMessages(productName.current);
              productName.scheduleTimeoutLocked(productName.current);
              return granted;
            }
            boolean isNext = productName.isNext(callback);
            if(isNext) {
              productName.next.duration = group;
            } else {
              productName.next = new SnackbarScheduler.SnackbarRecord(group, callback);
            }

            if(productName.current == null || !productName.cancelLocked(productName.current, 4)) {
              productName.current = null;
              productName.showNextLocked();
            }
          }
          // When the rationale snackbar is shown, permissions are requested only when retry is
          // tapped.
          return granted;
        }

        Permissions.request(activity, permissions, requestCode);
      }

      return granted;
    }
  }

  static final void runAction(Runnable action) {
    action.run();
  }

  public static boolean isGranted(int[] results) {
    // Only the first result is checked; 0 is PERMISSION_GRANTED.
    if (results.length > 0 && results[0] == 0) {
      return true;
    } else {
      return false;
    }
  }
}
