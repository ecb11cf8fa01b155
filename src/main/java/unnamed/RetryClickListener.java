/*
 * Click listener that runs its stored action through PermissionHelper.runAction; it serves as the
 * permission Snackbar's retry button.
 */
package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  private final Runnable action;

  RetryClickListener(Runnable action) {
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    PermissionHelper.runAction(action);
  }
}
