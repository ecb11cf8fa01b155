/*
 * Row entity for one tag, name and value entry owned by a profile through profileId; only tag,
 * name and value carry Gson's @Expose.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.database.DBPortalDataDao;

public class PortalData extends RecordBase implements ChannelItem {
    public Long id;

    @Expose
    public String tag;

    @Expose
    public String name;

    @Expose
    public String value;

    public Long profileId;

    public transient DaoSession daoSession;

    public transient DBPortalDataDao myDao;

    public StbProfile dbProfile;

    /**
     * Records the profileId that dbProfile was last set for; setProfile keeps the two equal.
     */
    public transient Long dbProfile__resolvedKey;

    @Override
    public final void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    @Override
    public final Long getId() {
        return id;
    }

    /**
     * Clears only the id; tag, name, value and profileId are kept.
     */
    @Override
    public final void clearId() {
        id = null;
    }

    public PortalData(Long id, String tag, String name, String value, Long profileId) {
        this.id = id;
        this.tag = tag;
        this.name = name;
        this.value = value;
        this.profileId = profileId;
    }

    public PortalData() {
    }

    /**
     * Links the row to its profile (the to-one relation over profileId).
     */
    public void setProfile(ProfileData profile) {
        // Sets the profile, profileId and resolved key together under this object's lock; a null
        // profile clears both ids.
        synchronized (this) {
            // Throws ClassCastException if a ProfileData other than StbProfile is passed.
            this.dbProfile = (StbProfile) profile;
            profileId = profile == null ? null : profile.getId();
            dbProfile__resolvedKey = profileId;
        }
    }
}
