package unnamed;

/**
 * Initializable defines initialization lifecycle.
 */
public interface Initializable {

    /**
     * Initialize resource.
     */
    void init();

    /**
     * Release resources.
     */
    void release();

    /** release, under the name the web view uses when it drops its JavaScript objects. */
    default void destroy() {
        release();
    }
}
