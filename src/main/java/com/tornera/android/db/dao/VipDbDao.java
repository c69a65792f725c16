/*
 * Maps VipDb objects to the VIP_DB table, which holds a key column and one nullable integer
 * column. For writes, bindValues copies the entity's fields into statement parameters 1 and 2. For
 * reads, readKey and both readEntity methods take those columns from a cursor starting at a given
 * offset. After an insert, updateKeyAfterInsert sets the entity's id to the new row id. Properties
 * ordinals, the CREATE TABLE column order, bind indexes and cursor offsets must all agree.
 */
package com.tornera.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tornera.android.db.bean.VipDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIP_DB".
*/
public class VipDbDao extends AbstractDao<VipDb, Long> {

    public static final String TABLENAME = "VIP_DB";

    /**
     * Properties of entity VipDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and "_id" correspond to bind index 1 and cursor offset + 0; this is the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MVip = new Property(1, Integer.class, "mVip", false, "M_VIP");
    }

    public VipDbDao(DaoConfig config) {
        super(config);
    }
    
    public VipDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" SQLite's row id, assigned automatically when inserted as
        // NULL; M_VIP may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIP_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"M_VIP\" INTEGER);"); // 1: mVip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIP_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VipDb entity) {
        // Without this clear, a reused statement would keep the last entity's value for any field
        // that is null here and skips its bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mVip = entity.getMVip();
        if (mVip != null) {
            // The Integer is widened to long; reading it back uses getInt, so values stay in int
            // range.
            stmt.bindLong(2, mVip);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VipDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mVip = entity.getMVip();
        if (mVip != null) {
            stmt.bindLong(2, mVip);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key sits at offset + 0,
        // and NULL gives null.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public VipDb readEntity(Cursor cursor, int offset) {
        VipDb entity = new VipDb(
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)) // mVip
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VipDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setMVip(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VipDb entity, long rowId) {
        // Copies SQLite's new row id into the entity, so one inserted with a null id now has its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VipDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VipDb entity) {
        // Precondition: entity must be non-null, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
