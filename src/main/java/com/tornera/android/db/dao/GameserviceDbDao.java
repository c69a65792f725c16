/*
 * Maps GameserviceDb objects to rows of the GAMESERVICE_DB table, which has an integer key and
 * three text columns. Writes go through bindValues, which copies the entity's fields into
 * statement positions 1 to 4; reads go through readEntity, which takes cursor columns offset+0 to
 * offset+3 back into fields. The column order in createTable, the Properties ordinals, the bind
 * positions and the read offsets must all agree, so a new column has to be added at the same place
 * in each. An entity inserted with a null id gets its key from SQLite, and updateKeyAfterInsert
 * writes that key back.
 */
package com.tornera.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tornera.android.db.bean.GameserviceDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GAMESERVICE_DB".
*/
public class GameserviceDbDao extends AbstractDao<GameserviceDb, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GAMESERVICE_DB";

    /**
     * Properties of entity GameserviceDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal and must equal its read offset; this one is
         * the primary key and is stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Leadbolts = new Property(1, String.class, "leadbolts", false, "LEADBOLTS");
        public final static Property Appid = new Property(2, String.class, "appid", false, "APPID");
        public final static Property IabKey = new Property(3, String.class, "iabKey", false, "IAB_KEY");
    }

    public GameserviceDbDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware form is the one DaoSession uses, so this DAO shares that session's
     * database and identity scope.
     */
    public GameserviceDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement reads CREATE TABLE IF NOT EXISTS "GAMESERVICE_DB" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" SQLite's rowid alias, which is why an unbound id on
        // insert still yields a new key.
        db.execSQL("CREATE TABLE " + constraint + "\"GAMESERVICE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEADBOLTS\" TEXT," + // 1: leadbolts
                "\"APPID\" TEXT," + // 2: appid
                "\"IAB_KEY\" TEXT);"); // 3: iabKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAMESERVICE_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GameserviceDb entity) {
        // Statements are reused across entities and null fields are skipped below, so without
        // clearing, a null field would silently take the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one above each column's ordinal.
            stmt.bindLong(1, id);
        }
 
        String leadbolts = entity.getLeadbolts();
        if (leadbolts != null) {
            stmt.bindString(2, leadbolts);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(3, appid);
        }
 
        String iabKey = entity.getIabKey();
        if (iabKey != null) {
            stmt.bindString(4, iabKey);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GameserviceDb entity) {
        // Mirrors the DatabaseStatement variant for the raw Android statement; both must bind the
        // same fields at the same positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String leadbolts = entity.getLeadbolts();
        if (leadbolts != null) {
            stmt.bindString(2, leadbolts);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(3, appid);
        }
 
        String iabKey = entity.getIabKey();
        if (iabKey != null) {
            stmt.bindString(4, iabKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; offset lets this entity's columns start partway into a
        // wider cursor row.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public GameserviceDb readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field, matching bindValues leaving it unbound; for example
        // a row (5, NULL, "x", NULL) at offset 0 gives GameserviceDb(5L, null, "x", null).
        GameserviceDb entity = new GameserviceDb(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // leadbolts
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // iabKey
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GameserviceDb entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field, including setting a
        // field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setLeadbolts(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIabKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GameserviceDb entity, long rowId) {
        // rowId is the key SQLite assigned; for a table whose largest _id is 3, inserting with a
        // null id normally yields 4, which is stored on the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GameserviceDb entity) {
        // Unlike hasKey, this accepts a null entity and then returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GameserviceDb entity) {
        // A null id means the row has not been inserted yet; the base class relies on this when
        // choosing between insert and update.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new key back after insert and refresh
        // entities in place.
        return true;
    }

}
