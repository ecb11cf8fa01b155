package unnamed;

/**
 * Contains meta information of a single media item.
 */
public class MediaItem implements SystemInfo {
  /**
   * The type code of this media item; {@code 0} when unspecified.
   */
  private int type = 0;

  /**
   * The name label for this media item.
   */
  private String name;

  /**
   * The values of this media item.
   */
  private String[] values = {"", ""};

  /**
   * The description for this media item.
   */
  private String description = null;

  /**
   * The error type; selects the suffix returned by {@link #getErrorSuffix()}.
   */
  private int errorType = 0;

  /**
   * Indicates whether this media item is flagged.
   */
  private boolean flagged = false;

  /**
   * Represents the index position of the item.
   */
  private int index = -1;

  /**
   * Creates an empty media item.
   */
  public MediaItem() {}

  /**
   * Creates a media item containing the specified {@code type} of content as well as the
   * {@code values}.
   *
   * @param type   the code indicating the type of this item's content
   * @param name   the name label of this media item
   * @param values the values of this media item
   */
  public MediaItem(int type, String name, String[] values) {
    this.type = type;
    this.name = name;
    // Copied so later changes to the caller's array do not reach this item.
    this.values = values.clone();
  }

  /**
   * Full constructor; index is not set here and stays -1.
   */
  public MediaItem(
      int type, String name, String[] values, int errorType, boolean flagged, String description) {
    this.type = type;
    this.name = name;
    this.values = values.clone();
    this.errorType = errorType;
    this.flagged = flagged;
    this.description = description;
  }

  @Override
  public final int getType() {
    return type;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final String[] getValues() {
    // Returns a copy, so callers cannot change the stored values.
    return values.clone();
  }

  @Override
  public final String getDescription() {
    return description;
  }

  /**
   * Not final, unlike the getters, so subclasses may override the formatting.
   */
  @Override
  public String toString() {
    return new ObjectFormatter().format(this);
  }

  @Override
  public final int getErrorType() {
    return errorType;
  }

  @Override
  public final int getIndex() {
    return index;
  }

  @Override
  public final boolean isFlagged() {
    return flagged;
  }

  /**
   * errorType 1 gives " [not supported]", 2 gives " []", and any other value gives "".
   */
  @Override
  public final String getErrorSuffix() {
    String errorSuffix = "";
    switch (errorType) {
      case 1:
        errorSuffix = " [not supported]";
        break;
      case 2:
        errorSuffix = " []";
        break;
    }
    return errorSuffix;
  }
}
