/*
 * Stores one per-channel entry of a profile, with a channel number, a media_player name and an
 * Integer type, linked to its profile by the primitive profileId, which setProfile keeps in step
 * with the profile it is given.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.database.DBProfileChannelDao;

public class StbProfileChannel extends RecordBase implements ProgramItem {
	@Expose
	public Integer channel_num;
	@Expose
	public String media_player;
	@Expose
	public Integer type;
	public Long id;
	@Expose
	public long profileId;

    public transient DaoSession daoSession;

    public transient DBProfileChannelDao myDao;

    @Override
	public final Integer getType() {
		return type;
	}

	@Override
	public final void setProfile(ProfileData profile) {
		// The cast throws ClassCastException for any ProfileData that is not a StbProfile.
		this.profile = (StbProfile) profile;
		// Unboxing getId() throws NullPointerException for a profile whose id is still null, and
		// by then profile already points to the new profile while profileId keeps its old value.
		this.profileId = this.profile.getId();
	}

	@Override
	public final void setMediaPlayer(String media_player) {
		this.media_player = media_player;
	}

	@Override
	public final void setType(Integer type) {
		this.type = type;
	}

    @Override
	public final Integer getChannelNum() {
		return channel_num;
	}

	@Override
	public final void setChannelNum(Integer channelNum) {
		channel_num = channelNum;
	}
	@Override
    public final Long getId() {
		return id;
	}

	public StbProfileChannel() {
	}

	public StbProfileChannel(Long id, Integer channel_num, String media_player, Integer type, long profileId) {
		this.id = id;
		this.channel_num = channel_num;
		this.media_player = media_player;
		this.type = type;
		this.profileId = profileId;
	}

	@Override
    public final String getMediaPlayer() {
		return media_player;
	}

	private transient StbProfile profile;
	private transient Long profile__resolvedKey;
}
