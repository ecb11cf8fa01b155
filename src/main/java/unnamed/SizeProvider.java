package unnamed;

/**
 * SizeProvider turns a time code into milliseconds (DurationParser).
 */
public interface SizeProvider {

    /**
     * Get the milliseconds of a time code "[h:]m:s[.f]".
     * @param durationText time code
     * @return milliseconds
     */
    long parseDuration2(String durationText);

    /** parseDuration2, under the name the gSTB object uses. */
    default long parse(String text) {
        return parseDuration2(text);
    }
}
