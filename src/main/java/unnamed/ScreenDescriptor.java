/*
 * A navigation entry pairing a PlayerSession class with a title. The title is resolved once, at
 * construction, from a string resource through the given Context, and the Context is not kept.
 */
package unnamed;

import android.content.Context;

public final class ScreenDescriptor implements NavigationEntry {
  private String title;

  private Class<? extends PlayerSession> screenClass;

  public ScreenDescriptor(
      Context context,
      Class<? extends PlayerSession> screenClass,
      int titleResourceId) {
    this.screenClass = screenClass;
    this.title = context.getString(titleResourceId);
  }

  @Override
  public final Class<? extends PlayerSession> getTarget() {
    return screenClass;
  }

  @Override
  public final String getRouteName() {
    return title;
  }
}
