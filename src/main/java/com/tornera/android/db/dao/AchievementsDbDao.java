/*
 * Maps AchievementsDb objects to rows of the ACHIEVEMENTS_DB SQLite table for greenDAO. It creates
 * and drops the table, binds an object's fields into insert and update statements, builds or
 * refills objects from cursor rows, and writes the new row id back after an insert. One column
 * order holds throughout: property ordinal n, cursor column offset plus n, and bind index n plus
 * one. Booleans are stored as INTEGER 1 or 0, and a null field is written as SQL NULL and read
 * back as null.
 */
package com.tornera.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tornera.android.db.bean.AchievementsDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACHIEVEMENTS_DB".
*/
public class AchievementsDbDao extends AbstractDao<AchievementsDb, Long> {

    /**
     * The same name is spelled out inside the createTable and dropTable SQL, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "ACHIEVEMENTS_DB";

    /**
     * Properties of entity AchievementsDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that readEntity uses; only Id is the primary
         * key, and it is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Achid = new Property(1, String.class, "achid", false, "ACHID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Threshold = new Property(3, Integer.class, "threshold", false, "THRESHOLD");
        public final static Property IsUnlocked = new Property(4, Boolean.class, "isUnlocked", false, "IS_UNLOCKED");
    }

    public AchievementsDbDao(DaoConfig config) {
        super(config);
    }
    
    public AchievementsDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite fills it with the row id when an insert leaves it
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACHIEVEMENTS_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACHID\" TEXT," + // 1: achid
                "\"NAME\" TEXT," + // 2: name
                "\"THRESHOLD\" INTEGER," + // 3: threshold
                "\"IS_UNLOCKED\" INTEGER);"); // 4: isUnlocked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACHIEVEMENTS_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AchievementsDb entity) {
        // Clearing first makes every null field go in as NULL, rather than a value an earlier
        // entity left on the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String achid = entity.getAchid();
        if (achid != null) {
            stmt.bindString(2, achid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer threshold = entity.getThreshold();
        if (threshold != null) {
            stmt.bindLong(4, threshold);
        }
 
        Boolean isUnlocked = entity.getIsUnlocked();
        if (isUnlocked != null) {
            // Bind index 5 is ordinal 4 plus one; true binds 1 and false binds 0.
            stmt.bindLong(5, isUnlocked ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AchievementsDb entity) {
        // Same bindings for the platform SQLiteStatement; both overloads must change together when
        // a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String achid = entity.getAchid();
        if (achid != null) {
            stmt.bindString(2, achid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer threshold = entity.getThreshold();
        if (threshold != null) {
            stmt.bindLong(4, threshold);
        }
 
        Boolean isUnlocked = entity.getIsUnlocked();
        if (isUnlocked != null) {
            stmt.bindLong(5, isUnlocked ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public AchievementsDb readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; checking isNull first
        // keeps NULL as null instead of 0 or false.
        AchievementsDb entity = new AchievementsDb(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // achid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), // threshold
            cursor.isNull(offset + 4) ? null : Boolean.valueOf(cursor.getShort(offset + 4) != 0) // isUnlocked
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AchievementsDb entity, int offset) {
        // Every field is set, nulls included, so nothing from the object's earlier state survives
        // the refill.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setAchid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThreshold(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setIsUnlocked(cursor.isNull(offset + 4) ? null : Boolean.valueOf(cursor.getShort(offset + 4) != 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AchievementsDb entity, long rowId) {
        // The object now carries the id SQLite assigned, so hasKey returns true for it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AchievementsDb entity) {
        // Null for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AchievementsDb entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
