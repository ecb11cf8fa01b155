package unnamed;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.annimon.stream.Optional;

/**
 * The part of the repository (RemoteRepository, RecordDatabase) the menus, the update list and the
 * services read and store records through.
 */
public interface DataStore {
   <T extends Record> void update(T entity);

   <T extends Record> Long getIdOf(T entity);

   <T extends Record> List<T> findAll(Class<T> type);

   <T extends Record> List<T> findMany(Class<T> type, WhereCondition condition, WhereCondition... moreConditions);

   /** A query over the records of this type (the profile menu lists profiles by name); may be empty. */
   <T extends Record> Optional<QueryBuilder<T>> query(Class<T> type);
}
