/*
 * Runnable, made through create, that invalidates the given WebViewWrapper when run, so a redraw
 * can be handed over as a task.
 */
package unnamed;

final class InvalidateTask implements Runnable {
  private final WebViewWrapper view;

  private InvalidateTask(WebViewWrapper view) {
    this.view = view;
  }

  static Runnable create(WebViewWrapper view) {
    return new InvalidateTask(view);
  }

  @Override
  public final void run() {
    this.view.invalidate();
  }
}
