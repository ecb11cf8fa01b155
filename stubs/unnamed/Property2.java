package unnamed;

/**
 * Stands in for greenDAO's Property (org.greenrobot:greendao 3.3.0) under the name some DAOs declare
 * their columns with; it is a greenDAO Property and adds nothing.
 */
public class Property2 extends org.greenrobot.greendao.Property {

    public Property2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
