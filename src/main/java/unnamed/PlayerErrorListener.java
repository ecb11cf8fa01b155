/*
 * Consumer that PlayerController2.watchPlayer attaches to a session's item-state stream. It writes
 * the controller's player, playerSubscription and shouldPlay fields directly. On replacement it
 * subscribes a fresh listener to the new session through watchPlayer.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Reads a type code from getCount(). Swaps in the next player for 6 and for 14 to 16, watches it
 * and opens it, and tracks shouldPlay for 13 and 8. Every state is then forwarded.
 */
final class PlayerErrorListener implements Consumer {
  private final PlayerController2 owner;
  private final EventRelay listener;

  @Override
  public final void accept(Object item) {
    PlayerController2 controller = this.owner;
    EventRelay relay = this.listener;
    ItemState state = (ItemState) item;
    Object[] args = new Object[]{state};
    int type = state.getCount();

    switch (type) {
      case 6:
        new StringBuilder("Got error on player ").append(controller.player).append(". Switching to the next one.");
        // The failing session's subscription is disposed before its replacement is watched, so its
        // later states cannot trigger a second swap.
        controller.playerSubscription.dispose();
        state.reset();
        controller.player = controller.createNextPlayer();
        controller.watchPlayer();
        // After an error, the replacement is opened only if playback was last requested (code 13
        // without a later 8).
        if (controller.shouldPlay) {
          PlayerSession session = controller.player;
          if (session != null) {
            session.prepareAndOpen();
          }
        }
        break;
      case 13:
        controller.shouldPlay = true;
        break;
      case 8:
        controller.shouldPlay = false;
        break;
      case 14:
      case 15:
      case 16:
        controller.playerSubscription.dispose();
        state.reset();
        controller.player = controller.createNextPlayer();
        controller.watchPlayer();
        PlayerSession session = controller.player;
        // Unlike case 6, this replacement is opened regardless of shouldPlay.
        session.prepareAndOpen();
        break;
      default:
        break;
    }

    // For the swap codes, the relay receives the state after reset() has been called on it.
    relay.onNext(state);
  }

  PlayerErrorListener(PlayerController2 owner, EventRelay listener) {
    this.owner = owner;
    this.listener = listener;
  }
}
