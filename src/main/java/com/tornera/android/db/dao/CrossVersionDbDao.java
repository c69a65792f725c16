/*
 * Maps CrossVersionDb objects to the CROSS_VERSION_DB table for greenDAO's AbstractDao. The table
 * has a key column and a nullable integer version column. Writes go through bindValues, which puts
 * the entity's fields into statement parameters 1 and 2. Reads go through readKey and the two
 * readEntity methods, which take the same columns from a cursor starting at a given offset. After
 * an insert, updateKeyAfterInsert copies the new row id back into the entity. Column order is
 * shared by Properties, createTable, the bind indexes and the cursor offsets, so all four must
 * change together.
 */
package com.tornera.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tornera.android.db.bean.CrossVersionDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS_VERSION_DB".
*/
public class CrossVersionDbDao extends AbstractDao<CrossVersionDb, Long> {

    public static final String TABLENAME = "CROSS_VERSION_DB";

    /**
     * Properties of entity CrossVersionDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and column "_id" match bind index 1 and cursor offset + 0; the true flag marks
         * it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Version = new Property(1, Integer.class, "version", false, "VERSION");
    }

    public CrossVersionDbDao(DaoConfig config) {
        super(config);
    }
    
    public CrossVersionDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one when an
        // insert leaves it NULL; VERSION has no constraint and may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS_VERSION_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VERSION\" INTEGER);"); // 1: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS_VERSION_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CrossVersionDb entity) {
        // A reused statement keeps its old parameters, and a null field below skips its bind, so
        // without this clear the previous entity's value would be written instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            // The Integer is widened to long for binding; readEntity narrows it back with getInt.
            stmt.bindLong(2, version);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CrossVersionDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(2, version);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin: key at offset, version at
        // offset + 1. A NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public CrossVersionDb readEntity(Cursor cursor, int offset) {
        CrossVersionDb entity = new CrossVersionDb(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)) // version
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CrossVersionDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setVersion(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CrossVersionDb entity, long rowId) {
        // rowId is the id SQLite gave the new row, so an entity inserted with a null id receives
        // its key here.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CrossVersionDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CrossVersionDb entity) {
        // Precondition: entity must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
