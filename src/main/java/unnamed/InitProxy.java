/*
 * SnakeYAML bean; port is boxed so that a missing key stays null rather than 0.
 */
package unnamed;

/**
 * The HTTP proxy of an init-file profile (a profile stores host and port only).
 */
public final class InitProxy {
    public String host;
    public Integer port;
}
