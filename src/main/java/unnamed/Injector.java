/*
 * Fills a BaseVideoPlayer with its dependencies; ActivityComponentImpl is the implementation
 * shown.
 */
package unnamed;

public interface Injector {

    void inject(BaseVideoPlayer activity);
}
