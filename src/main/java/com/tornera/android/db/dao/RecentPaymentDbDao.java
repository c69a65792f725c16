/*
 * Maps RecentPaymentDb objects to the RECENT_PAYMENT_DB table: a key column plus one nullable text
 * column. bindValues fills statement parameters 1 and 2 from the entity for writes. readKey and
 * the two readEntity methods read the same columns back from a cursor starting at a caller-given
 * offset. updateKeyAfterInsert stores the id SQLite assigned into the entity after an insert. The
 * column order in Properties, createTable, the bind indexes and the cursor offsets must stay in
 * step.
 */
package com.tornera.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tornera.android.db.bean.RecentPaymentDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECENT_PAYMENT_DB".
*/
public class RecentPaymentDbDao extends AbstractDao<RecentPaymentDb, Long> {

    public static final String TABLENAME = "RECENT_PAYMENT_DB";

    /**
     * Properties of entity RecentPaymentDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and "_id" line up with bind index 1 and cursor offset + 0; marked as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 maps the mRecent field to column M_RECENT, bind index 2 and cursor offset + 1.
         */
        public final static Property MRecent = new Property(1, String.class, "mRecent", false, "M_RECENT");
    }

    public RecentPaymentDbDao(DaoConfig config) {
        super(config);
    }
    
    public RecentPaymentDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY becomes SQLite's row id and is filled in automatically when
        // inserted as NULL; M_RECENT is free TEXT and may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_PAYMENT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"M_RECENT\" TEXT);"); // 1: mRecent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_PAYMENT_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentPaymentDb entity) {
        // Clearing matters because a null field skips its bind below; without the clear, a reused
        // statement would write the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mRecent = entity.getMRecent();
        if (mRecent != null) {
            // An empty string is bound as text and reads back as "", which is distinct from a NULL
            // column that reads back as null.
            stmt.bindString(2, mRecent);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentPaymentDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mRecent = entity.getMRecent();
        if (mRecent != null) {
            stmt.bindString(2, mRecent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns of this entity start at offset, so the key is at offset + 0; a NULL key gives
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public RecentPaymentDb readEntity(Cursor cursor, int offset) {
        RecentPaymentDb entity = new RecentPaymentDb(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mRecent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecentPaymentDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setMRecent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RecentPaymentDb entity, long rowId) {
        // rowId is the id SQLite assigned, so an entity inserted with a null id gets its key
        // written back here.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecentPaymentDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecentPaymentDb entity) {
        // Precondition: entity must be non-null, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
