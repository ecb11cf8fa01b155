/*
 * Singleton function that casts its argument to UpdateNews and returns its text.
 */
package unnamed;

final class TextGetter implements se
{
    static final se INSTANCE = new TextGetter();

    @Override
    public final Object a(Object w) {
        return ((UpdateNews) w).text;
    }

    private TextGetter() {}
}
