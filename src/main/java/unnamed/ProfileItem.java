/*
 * Holds one StbProfile as an entry of ProfileAdapter.
 */
package unnamed;

public final class ProfileItem {

    public StbProfile entity;

    public ProfileItem(StbProfile profile) {
        this.entity = profile;
    }
}
