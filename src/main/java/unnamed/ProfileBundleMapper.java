/*
 * Converts a parsed InitConfig into a ProfileBundle: its profiles are filtered by isFreeCompatible
 * and built by the owner's buildProfiles, then paired with the owner's current appSettings and the
 * header's active profile name, which later picks the active profile.
 */
package unnamed;

import java.util.List;

final class ProfileBundleMapper implements gmq {

    private final ProfileController owner;

    ProfileBundleMapper(ProfileController owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object o) {
        final ProfileController caller = owner;

        final InitConfig gpacContents = (InitConfig) o;

        Object[] args = {gpacContents};

        final ProfileMerger provisionalDevice = new ProfileMerger();

        final InitHeader device = gpacContents.header;

        final List profiles = sb.a(gpacContents.profiles)
                .a((sg<InitProfile>) ProfileController::isFreeCompatible)
                .b();

        return new ProfileController.ProfileBundle(caller.appSettings,
                caller.buildProfiles(provisionalDevice, profiles),
                device.getActiveProfile());
    }
}
