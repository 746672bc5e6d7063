/**
 * Stand-in for LitePal (not served by any registry), on android.database.sqlite: a table per entity class
 * (its simple name), an INTEGER PRIMARY KEY id plus a column per own non-static, non-transient simple field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    /**
     * Only fields of these types become columns; LitePal also maps boxed numbers, char, short and
     * Date fields, which this stub neither saves nor loads.
     */
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, long.class,
            boolean.class, float.class, double.class);
    private static final Set<Class<?>> tables = new HashSet<>();
    private static Context context;
    private static SQLiteDatabase db;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
        if (db != null) {
            db.close();
        }
        db = null;
        tables.clear();
    }

    public static <T> List<T> findAll(Class<T> type) {
        return query(type);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** conditions: a where clause with ?, then its values; none deletes every row. */
    public static int deleteAll(Class<?> type, String... conditions) {
        return db(type).delete(type.getSimpleName(), clause(conditions), args(conditions));
    }

    /** Used by LitePalSupport.save(): inserts the row, or replaces row id when id > 0; returns the row id. */
    public static long saveRow(Object entity, long id) {
        ContentValues values = new ContentValues();
        if (id > 0) {
            values.put("id", id);
        }
        try {
            for (Field f : fields(entity.getClass())) {
                Object v = f.get(entity);
                values.put(f.getName(), v == null ? null : v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return db(entity.getClass()).insertWithOnConflict(entity.getClass().getSimpleName(), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    static <T> List<T> query(Class<T> type, String... conditions) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(type);
        try (Cursor c = db(type).query(type.getSimpleName(), null, clause(conditions), args(conditions),
                null, null, "id")) {
            Constructor<T> k = type.getDeclaredConstructor();
            k.setAccessible(true);
            Field id = LitePalSupport.class.getDeclaredField("baseObjId");
            id.setAccessible(true);
            while (c.moveToNext()) {
                T o = k.newInstance();
                id.setLong(o, c.getLong(c.getColumnIndexOrThrow("id")));
                for (Field f : fields) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(o, c.getString(i));
                    else if (t == int.class) f.setInt(o, c.getInt(i));
                    else if (t == long.class) f.setLong(o, c.getLong(i));
                    else if (t == boolean.class) f.setBoolean(o, c.getInt(i) != 0);
                    else if (t == float.class) f.setFloat(o, c.getFloat(i));
                    else f.setDouble(o, c.getDouble(i));
                }
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** The database (the app's databases dir), with the entity's table created on first use. */
    private static SQLiteDatabase db(Class<?> type) {
        if (db == null) {
            // One fixed database file with tables made on demand; LitePal takes the database name,
            // version and mapped classes from litepal.xml.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(type)) {
            // An existing table is left as it is, so a field added later gets no column; LitePal
            // adds such columns when the version in litepal.xml is raised.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
                    + " (id INTEGER PRIMARY KEY");
            for (Field f : fields(type)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                        : t == float.class || t == double.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && TYPES.contains(f.getType())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String clause(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }
}
