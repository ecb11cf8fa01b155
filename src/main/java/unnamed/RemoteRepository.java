/*
 * Declares generic insert, update, delete, lookup and query operations over Record types, plus
 * access to the underlying session objects. reset() uses query, whose Optional result callers must
 * check. migrateDefaults uses find, and initDatabase uses getDatabase, deleteAll and insert.
 */
package unnamed;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.annimon.stream.Optional;

public interface RemoteRepository extends PreferenceStore, DataStore {
   DaoSession getDatabase();

   Database getSession();

   <T extends Record> void delete(T entity);

   <T extends Record> void update(T entity);

   <T extends Record> Long getIdOf(T entity);

   <T extends Record> Long insert(T entity);

   <T extends Record> void deleteAll(Class<T> type);

   <T extends Record> void deleteById(Class<T> type, Long id);

   <T extends Record> T findById(Class<T> type, Long id);

   <T extends Record> List<T> findAll(Class<T> type);

   <T extends Record> List<T> findMany(Class<T> type, WhereCondition condition, WhereCondition... moreConditions);

   <T extends Record> void deleteAll(List<T> entities);

   <T extends Record> List<T> listAll(Class<T> type);

   <T extends Record> Optional<QueryBuilder<T>> query(Class<T> type);

   void clearAll();

   <T extends Record> T find(Class<T> type, WhereCondition condition, WhereCondition... moreConditions);
}
