/*
 * Root object SnakeYAML builds from the init file, with public fields named after the top-level
 * keys. InitFileParser accepts it only when header and profiles are both non-null, though the list
 * may still be empty.
 */
package unnamed;

import java.util.List;

/**
 * The content of stbemu-init.yaml:
 * <pre>
 * header:
 *   active_profile: Home          # the profile to start with (by name)
 * profiles:
 *   - name: Home
 *     portal_url: http://example.org/c/
 *     mac_address: 00:1A:79:00:00:01
 *     serial_number: 0000000000001
 *     device: {model: mag-254}
 *     proxy: {host: 10.0.0.1, port: 3128}
 *     target_app: {package_name: com.telvovia.stb.emu.free}   # profiles for another edition are skipped
 * </pre>
 */
public final class InitConfig {
    public InitHeader header;
    public List<InitProfile> profiles;
}
