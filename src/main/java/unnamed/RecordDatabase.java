/*
 * Stores and reads greenDAO records in the SQLite file stbemu.db, opened through DbUpgradeHelper,
 * behind the RemoteRepository interface. Every DAO lookup first goes through getSession2, which
 * reopens the database if it was closed and then hands out the shared DaoSession; the DAO is then
 * chosen from the record's class. Most methods catch and log failures, so the caller gets null, an
 * empty list, an empty Optional or a default instead of an exception. Field-level reads and writes
 * use reflection on fields named like the DAO's properties, so a record class must declare those
 * fields itself.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

public final class RecordDatabase implements RemoteRepository
{
    /**
     * Writable handle from the helper; clearAll checks whether it is still open to decide on
     * reopening.
     */
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private DbUpgradeHelper helper;

    public RecordDatabase(Context context)
    {
        // The helper is built once, so openDatabase can run again later whenever the database is
        // found closed.
        helper = new DbUpgradeHelper(context, "stbemu.db");
        openDatabase();
    }

    private void openDatabase()
            throws SQLiteException
    {
        // On SQLiteDiskIOException the error is only logged and database, daoMaster and daoSession
        // keep the values they held before.
        try {
            database = helper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newDaoSession();
        } catch (SQLiteDiskIOException e) {
            Logger.error(e);
        }
    }

    /**
     * Every DAO access in this class goes through here, so a closed database is reopened before
     * any query runs.
     */
    private DaoSession getSession2()
    {
        clearAll();
        return daoSession;
    }

    // Reopens the database if it has been closed
    @Override
    public final synchronized void clearAll()
    {
        // The check and the reopen run under the instance lock, so callers that find the database
        // closed at the same moment reopen it only once.
        if (!database.isOpen()) {
            openDatabase();
        }
    }

    @Override
    public final Database getSession() {
        // Unlike the other accessors this skips the reopen check and returns the DaoMaster's
        // current Database wrapper.
        Database database = daoMaster.getDatabase();
        return database;
    }

    @Override
    public final <T extends Record> T findById(Class<T> recordClass, Long id)
    {
        Record record;
        try
        {
            // load gives null when no row has this key; an exception also yields null after being
            // logged.
            record = (Record)getSession2().getDao(recordClass).load(id);
        }
        catch (Exception e)
        {
            Logger.error(e);
            record = null;
        }
        return (T) record;
    }

    @Override
    public final <T extends Record> List<T> findAll(Class<T> recordClass) {
        List records;
        try
        {
            records = getSession2().getDao(recordClass).loadAll();
        }
        catch (Exception e)
        {
            Logger.error(e);
            // A failure gives a new empty list, so callers can iterate the result without a null
            // check.
            records = new ArrayList();
        }
        List result = records;
        return result;
    }

    @Override
    public final <T extends Record> void delete(T record)

    {
        // A null record is warned about and skipped, since its class is needed to find the DAO.
        if (record == null) {
            Logger.warn("Cannot delete null record", new Object[0]);
        } else {
            try {
                getSession2().getDao(record.getClass()).delete(record);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public final <T extends Record> void deleteById(Class<T> recordClass, Long id)

    {
        try
        {
            // Deletes by primary key without loading the record first; failures are logged and not
            // rethrown.
            getSession2().getDao(recordClass).deleteByKey(id);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    @Override
    public final <T extends Record> void deleteAll(List<T> records){
        // An empty list returns at once, because the DAO is chosen from the first element's class.
        if (records.isEmpty()) {
            return;
        }
        try {
            // Every record is deleted through this one DAO, so the list must hold a single record
            // class; a failure part-way is logged and earlier deletions stay done.
            Class recordClass = ((Record)records.get(0)).getClass();
            AbstractDao dao = getSession2().getDao(recordClass);
            Stream.of(records).peek(RecordDeleteLogger.INSTANCE).forEach((Consumer<Record>) dao::delete);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public final <T extends Record> Long getIdOf(T record)
    {
        if (record == null) {
            return null;
        }
        try {
            // The record's row is rewritten before its id is read back; a null record or a failed
            // update yields null.
            getSession2().getDao(record.getClass()).update(record);
            Long id = record.getId();
            return id;
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    @Override
    public final <T extends Record> Long insert(T record)

    {
        if (record == null) {
            return null;
        }
        try {
            // Returns the row id the DAO reports for the new row; null when the record is null or
            // the insert throws.
            Long id = getSession2().getDao(record.getClass()).insert(record);
            return id;
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    @Override
    public final <T extends Record> void update(T record)

    {
        // A null record fails at getClass and is caught and logged like any other error.
        try {
            DaoSession session = getSession2();
            Class recordClass = record.getClass();
            AbstractDao dao = session.getDao(recordClass);
            // Upsert by id: for example a record with id 5 rewrites row 5, while one with a null
            // id is inserted as a new row.
            if (record.getId() != null) {
                dao.update(record);
            } else {
                dao.insert(record);
            }
            Object args[] = new Object[2];
            args[0] = record.toString();
            args[1] = record.getId();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    @Override
    public final <T extends Record> T find(Class<T> recordClass, WhereCondition condition, WhereCondition... additionalConditions){
        Record record;
        try {
            DaoSession session = getSession2();
            Class recordClass1 = recordClass;
            AbstractDao dao = session.getDao(recordClass1);
            QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
            // unique() gives null when nothing matches; an error, such as a query matching more
            // than one row, is logged and also turns into null.
            record = (Record)queryBuilder.where(condition, additionalConditions).build().unique();
        } catch (Exception e) {
            Logger.error(e);
            record = null;
        }
        return (T) record;
    }

    @Override
    public final <T extends Record> List<T> findMany(Class<T> recordClass, WhereCondition condition, WhereCondition... additionalConditions){
        ArrayList records;
        try {
            DaoSession session = getSession2();
            Class recordClass1 = recordClass;
            AbstractDao dao = session.getDao(recordClass1);
            QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
            // where joins all the conditions with AND; on failure an empty list is returned
            // instead.
            List list = queryBuilder.where(condition, additionalConditions).build().list();
            return list;
        } catch (Exception e) {
            Logger.error(e);
            records = new ArrayList();
            return records;
        }

    }

    @Override
    public final <T extends Record> void deleteAll(Class<T> recordClass)

    {
        try {
            // Removes every row of this record class's table.
            getSession2().getDao(recordClass).deleteAll();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public final <T extends Record> List<T> listAll(Class<T> recordClass){
        ArrayList records = new ArrayList();
        try {
            DaoSession session = getSession2();
            Class recordClass1 = recordClass;
            AbstractDao dao = session.getDao(recordClass1);
            QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
            return queryBuilder.build().list();
        } catch (SQLiteException e2) {
            Logger2.getInstance().core.logException(e2);
        } catch (Exception e3) {
            Logger.error(e3);
        }

        return records;
    }

    @Override
    public final <T extends Record> Optional<QueryBuilder<T>> query(Class<T> recordClass){
        Optional optional;
        try {
            DaoSession session = getSession2();
            Class recordClass1 = recordClass;
            AbstractDao dao = session.getDao(recordClass1);
            QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
            // Hands back an unexecuted QueryBuilder for the caller to refine; an empty Optional
            // means the DAO could not be reached.
            optional = Optional.of(queryBuilder);
        } catch (SQLiteException e2) {
            Logger2.getInstance().core.logException(e2);
            optional = Optional.empty();
        } catch (Exception e3) {
            Logger.error(e3);
            optional = Optional.empty();
        }

        return optional;
    }

    @Override
    public final Map<String, ?> recordToMap(Record metadata){
        Object value;
        AbstractDaoSession session = getSession2();
        Class recordClass = metadata.getClass();
        AbstractDao dao = session.getDao(recordClass);
        HashMap map = new HashMap();
        // Keys are column names, while values come from the Java field named after the property;
        // for example a property named url with column URL puts the url field's value under URL.
        for (Property property : dao.getProperties()) {
            String fieldName = property.name;
            // A missing or unreadable field puts null in the map rather than failing the whole
            // call.
            value = getFieldValue(metadata, fieldName);
            map.put(property.columnName, value);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object[] args = new Object[2];
            args[0] = entry.getKey();
            args[1] = entry.getValue();
        }
        return map;
    }

    /**
     * getDeclaredField sees only fields declared on the record's own class, not inherited ones,
     * and setAccessible opens private fields; any lookup or access failure is logged and yields
     * null.
     */
    private static <R> R getFieldValue(Record result, String name){
        Object value = null;
        try {
            Field f = result.getClass().getDeclaredField(name);
            f.setAccessible(true);
            value = f.get(result);
            return (R) value;
        } catch (NoSuchFieldException e2) {
            Logger.error(e2);
        } catch (IllegalAccessException ee) {
            Logger.error(ee);
        }
        return (R) value;

    }

    @Override
    public final <T2> T2 getValue2(Record record, String name, T2 defaultValue){
        StringBuilder builder = new StringBuilder();
        builder.append("getValue(");
        builder.append(name);
        builder.append(", ");
        builder.append(defaultValue);
        builder.append(")");
        Stream<Property> propertyStream =
                Stream.of(getSession2()
                        .getDao(record.getClass())
                        .getProperties());
        // Only a DAO property whose name equals name is used; if none matches, findFirst is empty
        // and defaultValue comes back.
        Stream<Property> filteredFields =
                propertyStream.filter(new FieldNameMatcher(name));
        return (T2) filteredFields.map(
                new PropertyValueMapper(this, record, name, defaultValue))
                .findFirst()
                .orElse(defaultValue);
    }

    // Reads the property's field, falling back to the default value when it is not set
    static Object readValueOrDefault(Record record, String name, Object defaultValue, Property property){
        try {
            // getFieldValue already turns reflection errors into null, so a missing field and a
            // null field both reach the logged fallback; a field holding 0 returns 0, one holding
            // null returns defaultValue.
            Object value = getFieldValue(record, property.name);
            if (value != null) {
                Object[] args = new Object[1];
                args[0] = value;
                return value;
            }
        } catch (IllegalStateException e) {
            String.valueOf(e);
        }
        Logger.error("Value %s is not set", name);
        return defaultValue;
    }

    @Override
    public final boolean hasField(Record record, String name){
        Object[] args = new Object[1];
        args[0] = name;
        // True only when the DAO has a property of this name and the record's class declares a
        // field with that name; otherwise false, with a missing field logged.
        Stream<Property> properties = Stream.of(getSession2().getDao(record.getClass())
                        .getProperties());
        Stream<Property> filteredFields = properties.filter(new FieldNameFilter(name));
        return (Boolean) filteredFields.map((Function<Property, Boolean>) property -> {
            try {
                Field field = record.getClass().getDeclaredField(property.name);
                if (field != null)
                    return true;
            } catch (NoSuchFieldException e) {
                Logger.error(e);
            }
            return false;
        }).findFirst().orElse(false);
    }

    @Override
    public final <T2> void setValue(Record r, String name, T2 newValue, SharedPreferences store, List<SharedPreferences.OnSharedPreferenceChangeListener> callbacks){
        Object[] args = new Object[3];
        args[0] = r;
        args[1] = name;
        args[2] = newValue;
        DaoSession session = getSession2();
        Class recordClass = r.getClass();
        AbstractDao dao = session.getDao(recordClass);
        // Properties are scanned by Java name and only the first match is handled, since every
        // path inside the match returns.
        for (Property property : dao.getProperties()) {
            if (property.name.equals(name)) {
                try {
                    Field field = r
                            .getClass()
                            .getDeclaredField(property.name);
                    field.setAccessible(true);
                    // boxedType lets a primitive field accept its wrapper, so an int field takes
                    // an Integer; a value of the field's type or a subclass is assigned directly.
                    if (boxedType(field.getType()).isInstance(newValue)) {
                        field.set(r, newValue);
                    } else {
                        Logger.warn("Incorrect value type. Expecting %s, got %s", field
                                .getType()
                                .getName(), newValue == null ? null : newValue
                                .getClass());
                        // Only fields declared as Integer, not int, get a conversion: the value's
                        // string form is parsed, so "42" or a Long 42 store 42, while "abc" or
                        // null store 0; fields of other types stay unchanged.
                        if (field.getType() == Integer.class) {
                            int i;

                            try {
                                i = Integer.parseInt(String.valueOf(newValue));
                            } catch (NumberFormatException ee) {
                                i = 0;
                            }
                            field.set(r, Integer.valueOf(i));
                            Object[] valueArgs = new Object[1];
                            valueArgs[0] = Integer.valueOf(i);
                        }
                    }
                    // Listeners hear about name after every matched property, including when a
                    // mismatched value left the field unchanged.
                    for (SharedPreferences.OnSharedPreferenceChangeListener callback : callbacks) {
                        callback.onSharedPreferenceChanged(store, name);
                    }
                    return;
                } catch (NoSuchFieldException e) {
                    Logger.error(e);
                    return;
                } catch (IllegalAccessException e) {
                    Logger.error(e);
                    return;
                }
            }
        }
        // Reached only when no DAO property carries this name; nothing is changed and no listener
        // is called.
        Logger.error("Field %s not found", name);
    }

    // Returns the wrapper class for a primitive type, or the type itself otherwise
    private static Class<?> boxedType(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        // A one-element array of the primitive type holds that type's default, which Array.get
        // boxes; for example int gives Integer 0 and thus Integer.class.
        return Array.get(Array.newInstance(type, 1), 0).getClass();
    }

    @Override
    public final void deleteRecord(Record record){
        Object[] args = new Object[1];
        args[0] = record;
        // Routes through update: a record with an id has its row rewritten, and one without is
        // inserted.
        update(record);
    }

    @Override
    public final DaoSession getDatabase() {
        // Returns the shared session after the reopen check in getSession2.
        return getSession2();
    }
}
