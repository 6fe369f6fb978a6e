/*
 * Maps DocumentTable objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable issue the schema SQL, the two
 * bindValues methods copy an entity into a prepared statement, and readKey and the readEntity
 * methods turn cursor columns back into a key or an entity. All of them share one column order:
 * _id, MEDIA_ID and PHOTO_TYPE sit at positions 0, 1 and 2, are bound at parameters 1, 2 and 3,
 * and are read at offset + 0, + 1 and + 2.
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
 * DAO for table "DOCUMENT_TABLE".
*/
public class DocumentTableDao extends AbstractDao<DocumentTable, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, because those SQL strings
     * spell the name out instead of using this constant.
     */
    public static final String TABLENAME = "DOCUMENT_TABLE";

    /**
     * Properties of entity DocumentTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is one less than the bind index, so Photo_type at ordinal 2 is bound at
         * parameter 3 and read at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Media_id = new Property(1, String.class, "media_id", false, "MEDIA_ID");
        public final static Property Photo_type = new Property(2, String.class, "photo_type", false, "PHOTO_TYPE");
    }


    public DocumentTableDao(DaoConfig config) {
        super(config);
    }
    
    public DocumentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEDIA_ID\" TEXT," + // 1: media_id
                "\"PHOTO_TYPE\" TEXT);"); // 2: photo_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentTable entity) {
        // Clearing first resets every parameter to NULL, so a field that is null on this entity is
        // stored as NULL instead of keeping a value bound for an earlier entity on the same reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String media_id = entity.getMedia_id();
        if (media_id != null) {
            stmt.bindString(2, media_id);
        }
 
        String photo_type = entity.getPhoto_type();
        if (photo_type != null) {
            stmt.bindString(3, photo_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String media_id = entity.getMedia_id();
        if (media_id != null) {
            stmt.bindString(2, media_id);
        }
 
        String photo_type = entity.getPhoto_type();
        if (photo_type != null) {
            stmt.bindString(3, photo_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DocumentTable readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 3 the id comes
        // from column 3, media_id from column 4 and photo_type from column 5. Each NULL column
        // becomes a null field.
        DocumentTable entity = new DocumentTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // media_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // photo_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DocumentTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedia_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoto_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DocumentTable entity, long rowId) {
        // The row id SQLite assigned is written back onto the entity, so later update or delete
        // calls can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DocumentTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DocumentTable entity) {
        // Dereferences entity without a null check, unlike getKey, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
