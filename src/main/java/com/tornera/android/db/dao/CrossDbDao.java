/*
 * Maps CrossDb objects to rows of the eleven-column CROSS_DB SQLite table for greenDAO.
 * createTable and dropTable manage the table, and the two bindValues overloads copy an object's
 * fields into a statement for insert or update. readKey and both readEntity methods read a cursor
 * row back, and updateKeyAfterInsert stores the new row id on the object. Every column keeps one
 * position: property ordinal n, cursor column offset + n, and bind index n + 1. Nullable wrapper
 * types let any column be NULL, and the isForce flag is kept as INTEGER 1 or 0.
 */
package com.tornera.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tornera.android.db.bean.CrossDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS_DB".
*/
public class CrossDbDao extends AbstractDao<CrossDb, Long> {

    /**
     * Also written literally in the createTable and dropTable SQL, so all three must agree.
     */
    public static final String TABLENAME = "CROSS_DB";

    /**
     * Properties of entity CrossDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 10 and fix each property's cursor column and, plus one, its bind
         * index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        public final static Property IconUrl = new Property(2, String.class, "iconUrl", false, "ICON_URL");
        public final static Property BigUrl = new Property(3, String.class, "bigUrl", false, "BIG_URL");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Descript = new Property(5, String.class, "descript", false, "DESCRIPT");
        public final static Property PackName = new Property(6, String.class, "packName", false, "PACK_NAME");
        public final static Property Weight = new Property(7, Integer.class, "weight", false, "WEIGHT");
        /**
         * A Long property on an INTEGER column, read back with getLong so large values are not cut
         * to int.
         */
        public final static Property PickTime = new Property(8, Long.class, "pickTime", false, "PICK_TIME");
        public final static Property ShowTimes = new Property(9, Integer.class, "showTimes", false, "SHOW_TIMES");
        /**
         * Declared Boolean, but the column is INTEGER and holds 1 or 0.
         */
        public final static Property IsForce = new Property(10, Boolean.class, "isForce", false, "IS_FORCE");
    }

    public CrossDbDao(DaoConfig config) {
        super(config);
    }
    
    public CrossDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the ordinals in Properties; _id, as INTEGER PRIMARY KEY, gets
        // SQLite's row id when it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_NAME\" TEXT," + // 1: appName
                "\"ICON_URL\" TEXT," + // 2: iconUrl
                "\"BIG_URL\" TEXT," + // 3: bigUrl
                "\"URL\" TEXT," + // 4: url
                "\"DESCRIPT\" TEXT," + // 5: descript
                "\"PACK_NAME\" TEXT," + // 6: packName
                "\"WEIGHT\" INTEGER," + // 7: weight
                "\"PICK_TIME\" INTEGER," + // 8: pickTime
                "\"SHOW_TIMES\" INTEGER," + // 9: showTimes
                "\"IS_FORCE\" INTEGER);"); // 10: isForce
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CrossDb entity) {
        // Clears the values bound for an earlier entity, so each null field below goes in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With no id, _id is NULL and SQLite picks the next row id, which updateKeyAfterInsert
            // copies back.
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            // Bind indexes start at 1: appName, ordinal 1, binds at 2.
            stmt.bindString(2, appName);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }
 
        String bigUrl = entity.getBigUrl();
        if (bigUrl != null) {
            stmt.bindString(4, bigUrl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String descript = entity.getDescript();
        if (descript != null) {
            stmt.bindString(6, descript);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(7, packName);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            // The Integer is widened to long here, and readEntity takes it back with getInt.
            stmt.bindLong(8, weight);
        }
 
        Long pickTime = entity.getPickTime();
        if (pickTime != null) {
            // pickTime is bound as a full long, matching getLong on read.
            stmt.bindLong(9, pickTime);
        }
 
        Integer showTimes = entity.getShowTimes();
        if (showTimes != null) {
            stmt.bindLong(10, showTimes);
        }
 
        Boolean isForce = entity.getIsForce();
        if (isForce != null) {
            // Ordinal 10 binds at index 11; true is stored as 1 and false as 0.
            stmt.bindLong(11, isForce ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CrossDb entity) {
        // Same mapping for the platform SQLiteStatement; a column change must be made in both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }
 
        String bigUrl = entity.getBigUrl();
        if (bigUrl != null) {
            stmt.bindString(4, bigUrl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String descript = entity.getDescript();
        if (descript != null) {
            stmt.bindString(6, descript);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(7, packName);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(8, weight);
        }
 
        Long pickTime = entity.getPickTime();
        if (pickTime != null) {
            stmt.bindLong(9, pickTime);
        }
 
        Integer showTimes = entity.getShowTimes();
        if (showTimes != null) {
            stmt.bindLong(10, showTimes);
        }
 
        Boolean isForce = entity.getIsForce();
        if (isForce != null) {
            stmt.bindLong(11, isForce ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, the same one readEntity reads into
        // id.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public CrossDb readEntity(Cursor cursor, int offset) {
        // With offset 0, appName comes from column 1 and isForce from column 10; with offset 3,
        // they come from columns 4 and 13. Each column is checked with isNull first, so NULL stays
        // null.
        CrossDb entity = new CrossDb(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iconUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bigUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descript
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // packName
            cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), // weight
            cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)), // pickTime
            cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), // showTimes
            cursor.isNull(offset + 10) ? null : Boolean.valueOf(cursor.getShort(offset + 10) != 0) // isForce
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CrossDb entity, int offset) {
        // Refills an existing object, overwriting all eleven fields, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setAppName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBigUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescript(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPackName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        entity.setPickTime(cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)));
        entity.setShowTimes(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        // Any nonzero stored value reads as true, so the 1 written by bindValues comes back as
        // true.
        entity.setIsForce(cursor.isNull(offset + 10) ? null : Boolean.valueOf(cursor.getShort(offset + 10) != 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CrossDb entity, long rowId) {
        // Copies the row id SQLite assigned into the object and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CrossDb entity) {
        // Null for a null entity and for one with no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CrossDb entity) {
        // True once an id is set, either by the caller or, after an insert, by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true, so existing rows may be updated by key.
        return true;
    }

}
