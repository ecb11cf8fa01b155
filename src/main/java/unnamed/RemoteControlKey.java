/*
 * Stores one key binding: an Integer key, an action string and the is_long_press and is_default
 * flags, linked to a remote control by the primitive remoteControlId.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.database.DBRcKeyDao;

public class RemoteControlKey extends RecordBase {
    @Expose
    public Integer key;
    @Expose
    public String action;
    @Expose
    public Boolean is_long_press;
    @Expose
    public Boolean is_default;
    public Long id;
    /**
     * Primitive, so it is never null and is 0 after the no-arg constructor; RemoteControl.getKeys
     * looks keys up through rcKeyDao by a remote control id.
     */
    public long remoteControlId;
	public transient DaoSession daoSession;
	public transient DBRcKeyDao myDao;

    @Override
	public final Long getId() {
		return id;
	}

	public RemoteControlKey(Long id, Integer key, String action, Boolean is_long_press, Boolean is_default, long remoteControlId) {
		this.id = id;
		this.key = key;
		this.action = action;
		this.is_long_press = is_long_press;
		this.is_default = is_default;
		this.remoteControlId = remoteControlId;
	}

	public RemoteControlKey() {
	}

	private RemoteControl dbRemoteControl;
	private transient Long dbRemoteControl__resolvedKey;
}
