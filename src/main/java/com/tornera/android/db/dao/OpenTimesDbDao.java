/*
 * Maps OpenTimesDb objects to rows of the OPEN_TIMES_DB table, where every column, including the
 * two flags, is stored as an INTEGER. bindValues copies fields into statement positions 1 to 4,
 * and readEntity reads cursor columns offset+0 to offset+3 back, so these orders must match the
 * Properties ordinals and the createTable column list. Boolean fields are written as 1 or 0 and
 * read back as true for any nonzero value, and a null field stays NULL in both directions. An
 * entity inserted with a null id receives SQLite's rowid through updateKeyAfterInsert.
 */
package com.tornera.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tornera.android.db.bean.OpenTimesDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OPEN_TIMES_DB".
*/
public class OpenTimesDbDao extends AbstractDao<OpenTimesDb, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "OPEN_TIMES_DB";

    /**
     * Properties of entity OpenTimesDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Although the Java types are Integer and Boolean, every column here is SQLite INTEGER, as
         * createTable shows.
         */
        public final static Property OpenTimes = new Property(1, Integer.class, "openTimes", false, "OPEN_TIMES");
        public final static Property IsRated = new Property(2, Boolean.class, "isRated", false, "IS_RATED");
        public final static Property IsAccessedEULA = new Property(3, Boolean.class, "isAccessedEULA", false, "IS_ACCESSED_EULA");
    }

    public OpenTimesDbDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession builds this DAO with the session-aware constructor, tying it to that session's
     * identity scope.
     */
    public OpenTimesDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so creating an already existing table is a no-op
        // rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY is the rowid alias, so leaving id unbound on insert lets
        // SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_TIMES_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OPEN_TIMES\" INTEGER," + // 1: openTimes
                "\"IS_RATED\" INTEGER," + // 2: isRated
                "\"IS_ACCESSED_EULA\" INTEGER);"); // 3: isAccessedEULA
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_TIMES_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OpenTimesDb entity) {
        // Clearing is required because null fields are skipped; otherwise a reused statement would
        // keep the previous entity's value at that position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer openTimes = entity.getOpenTimes();
        if (openTimes != null) {
            // The Integer widens to long for binding; 7 is stored as 7.
            stmt.bindLong(2, openTimes);
        }
 
        Boolean isRated = entity.getIsRated();
        if (isRated != null) {
            // true is stored as 1 and false as 0; readEntity reverses this with a nonzero test.
            stmt.bindLong(3, isRated ? 1L: 0L);
        }
 
        Boolean isAccessedEULA = entity.getIsAccessedEULA();
        if (isAccessedEULA != null) {
            stmt.bindLong(4, isAccessedEULA ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OpenTimesDb entity) {
        // Same binding as the DatabaseStatement variant for the raw Android statement; keep the
        // two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer openTimes = entity.getOpenTimes();
        if (openTimes != null) {
            stmt.bindLong(2, openTimes);
        }
 
        Boolean isRated = entity.getIsRated();
        if (isRated != null) {
            stmt.bindLong(3, isRated ? 1L: 0L);
        }
 
        Boolean isAccessedEULA = entity.getIsAccessedEULA();
        if (isAccessedEULA != null) {
            stmt.bindLong(4, isAccessedEULA ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key; offset is where this entity's columns start within the cursor row.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public OpenTimesDb readEntity(Cursor cursor, int offset) {
        // Flags are decoded as getShort(...) != 0, so a stored 0 gives false, 1 or any other
        // nonzero gives true, and NULL gives null; for example (2, 5, 1, NULL) gives
        // OpenTimesDb(2L, 5, true, null).
        OpenTimesDb entity = new OpenTimesDb(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), // openTimes
            cursor.isNull(offset + 2) ? null : Boolean.valueOf(cursor.getShort(offset + 2) != 0), // isRated
            cursor.isNull(offset + 3) ? null : Boolean.valueOf(cursor.getShort(offset + 3) != 0) // isAccessedEULA
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OpenTimesDb entity, int offset) {
        // Updates an existing instance in place; NULL columns overwrite fields with null rather
        // than keeping their old values.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setOpenTimes(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setIsRated(cursor.isNull(offset + 2) ? null : Boolean.valueOf(cursor.getShort(offset + 2) != 0));
        entity.setIsAccessedEULA(cursor.isNull(offset + 3) ? null : Boolean.valueOf(cursor.getShort(offset + 3) != 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OpenTimesDb entity, long rowId) {
        // Copies the rowid SQLite assigned onto the entity, so after insert getId() returns the
        // new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OpenTimesDb entity) {
        // Returns null for a null entity, whereas hasKey dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OpenTimesDb entity) {
        // A null id marks an entity not yet inserted; the base class uses this when deciding
        // between insert and update.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the base class to set the key after insert and to refresh entities in place.
        return true;
    }

}
