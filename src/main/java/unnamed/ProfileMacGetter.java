package unnamed;

import com.annimon.stream.function.Supplier;

/**
 * The MAC address a new profile has before the init file's value is merged.
 */
final class ProfileMacGetter implements Supplier<String> {
    private final ProfileData profile;

    ProfileMacGetter(ProfileData profile) {
        this.profile = profile;
    }

    @Override
    public String get() {
        return profile.getMacAddress();
    }
}
