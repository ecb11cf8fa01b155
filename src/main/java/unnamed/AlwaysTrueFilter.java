/*
 * Casts its argument to String and returns true for any string or null, so every input it is given
 * passes.
 */
package unnamed;

final class AlwaysTrueFilter implements se {
  private final JsStbApi owner;

  AlwaysTrueFilter(JsStbApi owner) {
    this.owner = owner;
  }

  @Override
  public final Object a(Object in) {
    String value = (String) in;
    Boolean result = true;
    // builds and discards a one-element array
    (new Object[1])[0] = value;
    return result.booleanValue();
  }
}
