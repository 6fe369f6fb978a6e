/*
 * Maps MediaInfo_Table objects, which carry nothing but a Long id, to a one-column SQLite table
 * through greenDAO's AbstractDao. On insert, bindValues binds the id or leaves it NULL, SQLite
 * picks the key, and updateKeyAfterInsert stores it back on the entity. readKey and both
 * readEntity methods read that same single column at offset + 0.
 */
package com.sybetor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEDIA_INFO__TABLE".
*/
public class MediaInfo_TableDao extends AbstractDao<MediaInfo_Table, Long> {

    public static final String TABLENAME = "MEDIA_INFO__TABLE";

    /**
     * Properties of entity MediaInfo_Table.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property. Ordinal 0 is read at offset + 0 and bound at parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public MediaInfo_TableDao(DaoConfig config) {
        super(config);
    }
    
    public MediaInfo_TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is the only column. With AUTOINCREMENT, SQLite issues ids larger than any it issued
        // before, even after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_INFO__TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_INFO__TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaInfo_Table entity) {
        // Resets parameter 1 to NULL so that an entity without an id does not reuse the id bound
        // on an earlier call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An entity with a null id leaves parameter 1 NULL, so SQLite assigns the next rowid,
            // for example 1 on a freshly created empty table.
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaInfo_Table entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MediaInfo_Table readEntity(Cursor cursor, int offset) {
        // The single constructor argument is the _id column at offset; NULL there gives a null id.
        MediaInfo_Table entity = new MediaInfo_Table( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MediaInfo_Table entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MediaInfo_Table entity, long rowId) {
        // Writes the SQLite-assigned rowid onto the entity, which is how an entity inserted with a
        // null id gets its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MediaInfo_Table entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MediaInfo_Table entity) {
        // A null entity throws here, while getKey above returns null for one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update rows of this table, although an update can
        // only rewrite the key column.
        return true;
    }
    
}
