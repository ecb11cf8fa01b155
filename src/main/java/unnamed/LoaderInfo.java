/*
 * Holds the id, callback and lifecycle flags for one loader entry, plus helpers that build debug
 * text. reset() sets isReset and clears the other four flags. toString() yields the class tag
 * followed by " id=N}", and describe() yields the same text without the id.
 */
package unnamed;

public final class LoaderInfo<D> {
  public int id;
  public Callback<D> listener;
  public boolean isStarted;
  public boolean isStopped;
  public boolean isReset;
  public boolean isAbandoned;
  public boolean isReleased;

  public final void reset() {
    isReset = true;
    isStarted = false;
    isStopped = false;
    isAbandoned = false;
    isReleased = false;
  }

  @Override
  public final String toString() {
    // 64 is only an initial capacity; the builder grows if the tag is longer.
    StringBuilder builder = new StringBuilder(64);
    DebugTags.appendClassTag(this, builder);
    builder.append(" id=");
    builder.append(id);
    builder.append("}");
    return builder.toString();
  }

  public static String describe(Object object) {
    StringBuilder builder = new StringBuilder(64);
    DebugTags.appendClassTag(object, builder);
    builder.append("}");
    return builder.toString();
  }

  public interface Callback<D> {
  }
}
