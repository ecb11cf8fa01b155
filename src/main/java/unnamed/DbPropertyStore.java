/*
 * Keeps string-valued settings in database rows keyed by the owner's device id, this store's tag
 * and a setting name, with an in-memory cache, a supplier map and a setter map as fallbacks and
 * hooks. Typed getters and putters convert through strings and all reach loadValue or putValue.
 * Reads prefer the database row, then the cached value, then a registered supplier, and give an
 * empty string when none has a value. Writes update or create the row unless a setter is
 * registered and nothing is cached, and any registered setter always receives the value.
 */
package unnamed;

import com.telvovia.stbemu.database.DBPortalDataDao;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;

/**
 * Stores properties in database, these properties are different depending on profile and tag
 */
final class DbPropertyStore implements PropertyStore {
    /**
     * Filled only by putObject, never by the database; read by loadValue when no row exists, and a
     * cached entry makes putValue write the database even when a setter is registered.
     */
    private final Map<String, String> cache = new HashMap<>();
    /**
     * Fallback value sources per name, consulted last by loadValue.
     */
    private final Map<String,Supplier<String>> suppliers = new HashMap<>();
    /**
     * Per-name write hooks; when one exists and no cached value does, putValue calls only the hook
     * and skips the database.
     */
    private final Map<String,Consumer<String>> setters = new HashMap<>();
    /**
     * Supplies systemInfo for every query and device.id as the profile key of each row.
     */
    final SettingsInitializer owner;
    final String tag;

    DbPropertyStore(final SettingsInitializer owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final String getString(String name) {
        return loadValue(name);
    }

    @Override
    public final Boolean getBoolean(final String name) {
        // A missing value loads as an empty string, which Boolean.valueOf turns into false; only
        // the text "true", in any letter case, gives true.
        return Boolean.valueOf(this.loadValue(name));
    }

    @Override
    public final Integer getInteger(final String name) {
        // A missing value (empty string) or non-numeric text becomes 0 instead of throwing.
        try {
            return Integer.valueOf(this.loadValue(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * These variants delegate to the plain getters, so a missing name comes back as "", false or 0
     * rather than null.
     */
    @Override
    public final String getStringOrNull(final String value) {
        return getString(value);
    }

    @Override
    public final Boolean getBooleanOrNull(final String value) {
        return getBoolean(value);
    }

    @Override
    public final Integer getIntegerOrNull(final String value) {
        return getInteger(value);
    }

    @Override
    public final boolean putString(final String name, final String value) {
        return putValue(name, value);
    }

    @Override
    public final boolean putInteger(final String name, final Integer value) {
        // A null Integer is stored as the text "null", which getInteger later reads back as 0.
        return this.putValue(name, String.valueOf(value));
    }

    @Override
    public final boolean putBoolean(final String name, final Boolean value) {
        return this.putValue(name, String.valueOf(value));
    }

    @Override
    public final boolean clear() {
        // Deletes every row for this device id and tag across all names; the cache, suppliers and
        // setters are left alone, so loadValue may still return their values afterwards.
        List portals = ((QueryBuilder) owner.systemInfo.query(PortalData.class).get())
                .where(DBPortalDataDao.Properties.ProfileId.eq(owner.device.id), DBPortalDataDao.Properties.Tag.eq(this.tag)).build().list();
        owner.systemInfo.deleteAll(portals);
        return true;
    }

    @Override
    public final boolean remove(final String name) {
        // Looks up the single row for device, tag and name; unique() gives null when there is
        // none, so removing a missing name does nothing and still reports success.
        PortalData portal = (PortalData) ((QueryBuilder) owner.systemInfo.query(PortalData.class).get())
                .where(DBPortalDataDao.Properties.ProfileId.eq(owner.device.id), DBPortalDataDao.Properties.Tag.eq(this.tag),
                DBPortalDataDao.Properties.Name.eq(name)).build().unique();
        if (portal != null) {
            owner.systemInfo.delete(portal);
        }

        return true;
    }

    private boolean putValue(final String name, final String value) {
        Object[] args = new Object[]{owner.device.id, tag, name, value};
        Optional setter = Optional.ofNullable(setters.get(name));
        // Example: with a setter registered for "x" and nothing cached, putValue("x", "1") skips
        // the database and only calls the setter.
        if (Optional.ofNullable(cache.get(name)).isPresent() || !setter.isPresent()) {
            try {
                // Reuses the row found through the profile, tag and name filter, or builds a new
                // one with those same key fields.
                Optional opt = owner.systemInfo.query(PortalData.class)
                        .map(new ProfileTagNameFilter(this, name))
                        .map(EntityIdExtractor.INSTANCE);
                PortalData portal;
                if (opt.isPresent()) {
                    portal = (PortalData)opt.get();
                } else {
                    portal = new PortalData();
                    portal.profileId = owner.device.id;
                    portal.tag = this.tag;
                    portal.name = name;
                }

                // A null value is stored as the text "null".
                portal.value = String.valueOf(value);
                owner.systemInfo.update(portal);
            } catch (IllegalArgumentException e) {
                Logger.exception(e);
            }
        }

        setter.ifPresent(new StringConsumer(value));
        return true;
    }

    private String loadValue(final String name) {
        // A null name returns an empty string before any query runs.
        if (name == null) {
            return "";
        }

        Optional opt;
        try {
            opt = owner.systemInfo.query(PortalData.class).map(
                new ProfileTagNameFilter(this, name)
                ).map(EntityIdExtractor.INSTANCE);
        } catch (IllegalArgumentException e) {
            // A failed query is logged and treated like a missing value.
            Object[] args = new Object[]{owner.device.id, tag, name};
            Logger.error("Cannot log data for profile: %s, tag: %s, name: %s", args);
            return "";
        }

        // Database value first, then cached value, then supplier
        Optional result = opt.map(ValueExtractor.INSTANCE);
        if (!result.isPresent()) {
            result = Optional.ofNullable(cache.get(name));
        }

        if (!result.isPresent()) {
            result = Optional.ofNullable(suppliers.get(name)).map(Supplier::get);
        }

        // Example: with no row and no cache but a supplier returning "42", the result is "42";
        // when nothing has a value, "" is returned and an error is logged.
        if (result.isPresent()) {
            Object[] args = new Object[]{this.owner.device.id, this.tag, name, result.get()};
            return (String)result.get();
        } else {
            Object[] args = new Object[]{this.owner.device.id, this.tag, name};
            Logger.error("load[%s](%s:%s) -> doesn't exist", args);
            return "";
        }
    }

    public final <T> void putObject(final String name, T value) {
        // Writes value.toString() to the cache only, not the database; a null value throws
        // NullPointerException.
        cache.put(name, value.toString());
    }

    public final <T> void putSupplier(final String name, final Supplier<T> supplier) {
        // Wrapped in StringSupplier so it fits the map of string suppliers.
        suppliers.put(name, new StringSupplier(supplier));
    }

    public final void putSupplierWithSetter(final String name, final Supplier<String> supplier, final Consumer<String> setter) {
        // Registering a setter makes later putValue calls for this name skip the database unless a
        // cached value exists.
        suppliers.put(name, supplier);
        setters.put(name, setter);
    }

    @Override
    public final String loadValueByName(final String name) {
        return this.loadValue(name);
    }

    @Override
    public final Collection keys() {
        // Collects the value field of every row for this device id and tag through
        // PortalValueExtractor.
        Query query = ((QueryBuilder) owner.systemInfo.query(PortalData.class).get())
                .where(DBPortalDataDao.Properties.ProfileId.eq(owner.device.id), DBPortalDataDao.Properties.Tag.eq(this.tag)).build();
        return Stream.of((List<?>) query.list()).map(PortalValueExtractor.VALUE_EXTRACTOR::extractValue).toList();
    }
}
