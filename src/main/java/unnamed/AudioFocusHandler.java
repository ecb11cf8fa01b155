/*
 * Single shared audio-focus listener that ignores the focus-change code and forwards each change
 * to JsStbApi.handleAudioFocusChange.
 */
package unnamed;

import android.media.AudioManager;

final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {

  static final AudioManager.OnAudioFocusChangeListener INSTANCE = new AudioFocusHandler();

  private AudioFocusHandler() {}

  @Override
  public final void onAudioFocusChange(int focusChange) {
    JsStbApi.handleAudioFocusChange();
  }
}
