/*
 * Used by PlayerController2.release: it releases the session, then nulls the controller's player
 * so calls fall back to defaults until prepareAndOpen rebuilds one.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class PlayerReleaseCallback implements Consumer {
  private final PlayerController2 owner;

  @Override
  public final void accept(Object t) {
    PlayerController2 controller = this.owner;
    ((PlayerSession) t).release();
    controller.player = null;
  }

  PlayerReleaseCallback(PlayerController2 owner) {
    this.owner = owner;
  }
}
