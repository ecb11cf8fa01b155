/*
 * Maps a profile to Boolean true when its id equals the id of the profile this fragment edits;
 * isProfileActive relies on it.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class ProfileMatchPredicate implements Function {
    private final ProfileSettingsFragment fragment;

    @Override
    public final Object apply(Object profile) {
        ProfileSettingsFragment fragment = this.fragment;
        return ((ProfileData) profile).getId().equals(Long.valueOf(fragment.profile.id));
    }

    ProfileMatchPredicate(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
