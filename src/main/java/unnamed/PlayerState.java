/*
 * A plain holder of player settings behind PlayerSettings2, with no logic beyond field reads and
 * writes. Accessors map to fields by position, not by name: getVolume and setVolume use position,
 * getRepeatMode and setRepeatMode use volume, and so on down the field list. Track storage by the
 * field each method touches.
 */
package unnamed;

import com.annimon.stream.Optional;

public final class PlayerState implements PlayerSettings2 {
  
  private int position = 0;
  private int volume = 0;
  private int repeatMode = 0;
  private int shuffleMode = 0;
  /**
   * Package-private, so code in this package can change it directly, bypassing setSubtitleTrack.
   */
  int state = 0;
  private boolean muted = false;
  private int errorCode;
  private int width;
  private int height;
  private int bitrate;
  private int ended;
  private int buffering;
  private String title;
  private String artist;
  private boolean live = false;
  /**
   * Stays null until setSubtitleFile is first called; a null path then stores an empty Optional.
   */
  private Optional<String> tag;

  @Override
  public final int getVolume() {
    return position;
  }

  @Override
  public final void setVolume(int volume) {
    this.position = volume;
  }

  @Override
  public final int getRepeatMode() {
    return this.volume;
  }

  @Override
  public final void setRepeatMode(int mode) {
    this.volume = mode;
  }

  @Override
  public final int getShuffleSeed() {
    return this.repeatMode;
  }

  @Override
  public final void setShuffleSeed(int seed) {
    this.repeatMode = seed;
  }

  @Override
  public final int getAudioTrack() {
    return this.shuffleMode;
  }

  @Override
  public final void setAudioTrack(int track) {
    this.shuffleMode = track;
  }

  @Override
  public final int getSubtitleTrack() {
    return this.state;
  }

  @Override
  public final void setSubtitleTrack(int track) {
    this.state = track;
  }

  @Override
  public final boolean isAutoPlay() {
    return this.muted;
  }

  @Override
  public final void setMuted(boolean autoPlay) {
    this.muted = autoPlay;
  }

  @Override
  public final int getPlayCount() {
    return this.errorCode;
  }

  /**
   * Stores into errorCode, the field getPlayCount returns.
   */
  @Override
  public final void setAspectRatio(int playCount) {
    this.errorCode = playCount;
  }

  @Override
  public final int getBrightness() {
    return this.width;
  }

  /**
   * Stores into width, the field getBrightness returns.
   */
  @Override
  public final void setPlayCount(int brightness) {
    this.width = brightness;
  }

  @Override
  public final int getZoom() {
    return this.height;
  }

  /**
   * Stores into height, the field getZoom returns.
   */
  @Override
  public final void setBrightness(int zoom) {
    this.height = zoom;
  }

  @Override
  public final int getPosition() {
    return this.bitrate;
  }

  /**
   * Stores into bitrate, the field getPosition returns.
   */
  @Override
  public final void setZoom(int rotation) {
    this.bitrate = rotation;
  }

  @Override
  public final int getRotation() {
    return this.ended;
  }

  @Override
  public final void reset() {
    // Only sets ended to 1, readable through getRotation; every other field keeps its value.
    this.ended = 1;
  }

  @Override
  public final int getErrorCode() {
    return this.buffering;
  }

  @Override
  public final void clearErrors() {
    // Only sets buffering to 1, readable through getErrorCode.
    this.buffering = 1;
  }

  @Override
  public final String getUserAgent() {
    return this.title;
  }

  /**
   * Stores into title, returned by getUserAgent.
   */
  @Override
  public final void setOutputDevice(String userAgent) {
    this.title = userAgent;
  }

  @Override
  public final String getCookie() {
    return this.artist;
  }

  /**
   * Stores into artist, returned by getCookie.
   */
  @Override
  public final void setLanguage(String cookie) {
    this.artist = cookie;
  }

  @Override
  public final void setShuffle(boolean on) {
    // No method in this class reads live back.
    this.live = on;
  }

  @Override
  public final void setSubtitleFile(String filePath) {
    this.tag = Optional.ofNullable(filePath);
  }
}
