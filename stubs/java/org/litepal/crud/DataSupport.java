/* Stand-in (stubs/) for the LitePal library, which no registry here serves: only the members this app calls. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Base class of stored models. A model is kept in the table named after its simple class name,
 * lowercased, with an "id INTEGER PRIMARY KEY AUTOINCREMENT" column and one column per non-static,
 * non-transient field declared by the model class itself (column name = field name, lowercased).
 * Field types: String (TEXT), int/long/short/boolean and boxed forms (INTEGER), float/double and
 * boxed forms (REAL); fields of other types are not stored. A field named "id" is filled on reads
 * but never written.
 */
public abstract class DataSupport {

    /** Inserts this object as a new row; false if the insert fails. */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = createTable(db, getClass());
            ContentValues values = new ContentValues();
            for (Field field : columnFields(getClass())) {
                String column = columnName(field);
                if ("id".equals(column)) {
                    continue;
                }
                putValue(values, column, field.get(this));
            }
            return db.insert(table, null, values) != -1;
        } catch (SQLException | IllegalAccessException e) {
            return false;
        }
    }

    /** conditions[0] is a where clause with ? placeholders, the rest are its arguments. */
    public static ClusterQuery where(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return new ClusterQuery(null, null);
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return new ClusterQuery(conditions[0], args.length == 0 ? null : args);
    }

    /** All rows of the model's table, in insertion order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    static <T> List<T> query(Class<T> modelClass, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = createTable(db, modelClass);
        List<Field> fields = columnFields(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, null, whereClause, whereArgs, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T item = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(columnName(field));
                    if (index >= 0 && !cursor.isNull(index)) {
                        readValue(cursor, index, field, item);
                    }
                }
                result.add(item);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Creates the model's table if missing and returns its name. */
    private static String createTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columnFields(modelClass)) {
            String column = columnName(field);
            if (!"id".equals(column)) {
                sql.append(", ").append(column).append(' ').append(sqlType(field.getType()));
            }
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                    || field.isSynthetic() || sqlType(field.getType()) == null) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /** TEXT, INTEGER or REAL, or null for a type that is not stored. */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object item) {
        Class<?> type = field.getType();
        Object value;
        if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else {
            value = cursor.getDouble(index);
        }
        try {
            field.set(item, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot set " + field, e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName()
                    + "; it needs a no-argument constructor", e);
        }
    }
}
