package unnamed;

/**
 * Common super-interface of the injectors built for a portal (ActivityInjector).
 */
public interface BaseInjector {
}
