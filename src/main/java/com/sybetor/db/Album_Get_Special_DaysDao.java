/*
 * Gives greenDAO access to a table whose only column is an autoincrement key. The table is created
 * and dropped here. Entities are written by binding their key into statements and read by turning
 * the cursor column at a given offset into an entity. After an insert, the row id SQLite chose is
 * copied back into the entity.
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
 * DAO for table "ALBUM__GET__SPECIAL__DAYS".
*/
public class Album_Get_Special_DaysDao extends AbstractDao<Album_Get_Special_Days, Long> {

    public static final String TABLENAME = "ALBUM__GET__SPECIAL__DAYS";

    /**
     * Properties of entity Album_Get_Special_Days.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 goes with statement parameter 1 and cursor offset+0. The true flag marks id as
         * the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public Album_Get_Special_DaysDao(DaoConfig config) {
        super(config);
    }
    
    public Album_Get_Special_DaysDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM__GET__SPECIAL__DAYS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM__GET__SPECIAL__DAYS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Album_Get_Special_Days entity) {
        // Clearing first stops a key bound for an earlier entity from staying on the statement
        // when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite gives the new row the next AUTOINCREMENT
        // value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, so a change to one must be made to
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Album_Get_Special_Days entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor. With offset 3, the id is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Album_Get_Special_Days readEntity(Cursor cursor, int offset) {
        Album_Get_Special_Days entity = new Album_Get_Special_Days( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Album_Get_Special_Days entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Album_Get_Special_Days entity, long rowId) {
        // For example, rowId 7 sets the entity's id to 7, so later updates and deletes of the same
        // object find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Album_Get_Special_Days entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Album_Get_Special_Days entity) {
        // A null id means the entity carries no key yet, for example one built with the empty
        // constructor and not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
