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
}
