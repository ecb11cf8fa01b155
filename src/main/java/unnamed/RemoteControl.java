/*
 * Stores a named record with a descriptor string and loads its RemoteControlKey list from the
 * database on demand through an attached DaoSession, caching that list on the object.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.database.DBRemoteControlDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class RemoteControl extends RecordBase {
    @Expose
    public String name;
    @Expose
    public String descriptor;
	public Long id;
    /** Used to resolve relations */
	public transient DaoSession daoSession;

	public transient DBRemoteControlDao myDao;

	/**
	 * To-many relationship, resolved on first access.
	 */
    public final List<RemoteControlKey> getKeys() {
		// Loads only once: after the first query stores a list, later calls return it without
		// touching the session. The query runs outside the lock, so two threads may both query,
		// but only the first result is stored and both return that same list.
		if (dbKeys == null) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				// Raised when no DaoSession is attached, as for an object built by a constructor
				// or by Gson, which skips transient fields.
				throw new DaoException("Entity is detached from DAO context");
			}
			// id.longValue() throws NullPointerException when id is null, before any query runs.
			List<RemoteControlKey> dbKeysNew = daoSession.rcKeyDao.queryByRemoteControlId(id.longValue());
			synchronized (this) {
				if(dbKeys == null) {
					dbKeys = dbKeysNew;
				}
			}
		}
		return dbKeys;
	}

    /**
	 * table id
	 * @return id
	 */
	@Override
	public final Long getId() {
		return id;
	}

	public RemoteControl(Long id, String name, String descriptor) {
		this.id = id;
		this.name = name;
		this.descriptor = descriptor;
	}

	public RemoteControl() {
	}

	/**
	 * A Gson limited to exposed fields writes this list only once it has been filled; a list read
	 * from JSON makes getKeys skip the query.
	 */
	@Expose
	private List<RemoteControlKey> dbKeys;
}
