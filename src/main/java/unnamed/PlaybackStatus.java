package unnamed;

/**
 * An item state that represents a playback status.
 */
public final class PlaybackStatus implements ItemState {
  /**
   * The playback status code.
   */
  private int code;

  /**
   * Whether this status has been stopped.
   */
  private boolean stopped = false;

  /**
   * Creates a state set to the specified {@code code}.
   *
   * @param code the playback status code
   */
  public PlaybackStatus(int code) {
    this.code = code;
  }

  /**
   * Returns the stopped flag, so a status counts as enabled only after reset() has been called.
   */
  @Override
  public final boolean isEnabled() {
    return stopped;
  }

  @Override
  public final void reset() {
    // One-way: nothing here clears the flag again.
    this.stopped = true;
  }

  @Override
  public final int getCount() {
    return code;
  }

  @Override
  public final String toString() {
    return "{status: " + code + ", stopped: " + stopped + "}";
  }
}
