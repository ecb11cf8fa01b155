package unnamed;

/**
 * IdRange holds an integer range.
 */
public interface IdRange {

    /**
     * Return range start.
     * @return start
     */
    Integer getStart();

    /**
     * Return range end.
     * @return end
     */
    Integer getEnd();
}
