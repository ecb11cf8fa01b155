/*
 * Single-method interface that hands its callers a ConfigStore.
 */
package unnamed;

public interface ConfigProvider {

    ConfigStore getConfig();
}
