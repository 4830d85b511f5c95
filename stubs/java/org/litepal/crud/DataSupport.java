/* Stand-in (stubs/) for the LitePal library, which no registry here serves: only the members this app calls. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Base class of stored models. A model is kept in the table named after its simple class name,
 * lowercased, with an "id INTEGER PRIMARY KEY AUTOINCREMENT" column and one TEXT column per String
 * field declared by the model class itself (column name = field name, lowercased): the app's
 * models hold Strings only.
 */
public abstract class DataSupport {

    /** Inserts this object as a new row; false if the insert fails. */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = createTable(db, getClass());
            ContentValues values = new ContentValues();
            for (Field field : columnFields(getClass())) {
                values.put(columnName(field), (String) field.get(this));
            }
            return db.insert(table, null, values) != -1;
        } catch (SQLException | IllegalAccessException e) {
            return false;
        }
    }

    /** conditions[0] is a where clause with ? placeholders, the rest are its arguments. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** All rows of the model's table, in insertion order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    static <T> List<T> query(Class<T> modelClass, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = createTable(db, modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, null, whereClause, whereArgs, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T item = modelClass.newInstance();
                for (Field field : columnFields(modelClass)) {
                    field.set(item, cursor.getString(cursor.getColumnIndexOrThrow(columnName(field))));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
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
            sql.append(", ").append(columnName(field)).append(" TEXT");
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }
}
