/*
 * Maps Face_Table objects to the FACE__TABLE SQLite table for greenDAO. Static methods create and
 * drop the table. bindValues writes an entity's fields to statement parameters 1 to 4, and
 * readEntity and readKey turn a cursor row back into an object, using the column order declared in
 * Properties. The Long key lives in the "_id" INTEGER PRIMARY KEY column, so the row id returned
 * by an insert is copied back into the entity.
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
 * DAO for table "FACE__TABLE".
*/
public class Face_TableDao extends AbstractDao<Face_Table, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FACE__TABLE";

    /**
     * Properties of entity Face_Table.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position: it is one less than the bind index
         * and equal to the cursor offset used below; true marks this column as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Media_id = new Property(1, String.class, "media_id", false, "MEDIA_ID");
        public final static Property FaceId = new Property(2, String.class, "faceId", false, "FACE_ID");
        public final static Property Face_groupId = new Property(3, String.class, "face_groupId", false, "FACE_GROUP_ID");
    }


    public Face_TableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used by DaoSession, which ties this DAO to that session and its identity scope.
     */
    public Face_TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with the key left unbound
        // makes SQLite assign a new key.
        db.execSQL("CREATE TABLE " + constraint + "\"FACE__TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEDIA_ID\" TEXT," + // 1: media_id
                "\"FACE_ID\" TEXT," + // 2: faceId
                "\"FACE_GROUP_ID\" TEXT);"); // 3: face_groupId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACE__TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Face_Table entity) {
        // Clearing first matters because null fields are skipped and stay unbound (bound as NULL);
        // if a reused statement last bound faceId "a" and this entity's faceId is null, parameter
        // 3 would otherwise still carry "a".
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String media_id = entity.getMedia_id();
        if (media_id != null) {
            stmt.bindString(2, media_id);
        }
 
        String faceId = entity.getFaceId();
        if (faceId != null) {
            stmt.bindString(3, faceId);
        }
 
        String face_groupId = entity.getFace_groupId();
        if (face_groupId != null) {
            stmt.bindString(4, face_groupId);
        }
    }

    /**
     * Same binding for the Android SQLiteStatement overload; both overloads must keep the same
     * parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Face_Table entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String media_id = entity.getMedia_id();
        if (media_id != null) {
            stmt.bindString(2, media_id);
        }
 
        String faceId = entity.getFaceId();
        if (faceId != null) {
            stmt.bindString(3, faceId);
        }
 
        String face_groupId = entity.getFace_groupId();
        if (face_groupId != null) {
            stmt.bindString(4, face_groupId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is SQL NULL rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Face_Table readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start later in the row; with offset 4, id comes from
        // column 4 and face_groupId from column 7.
        Face_Table entity = new Face_Table(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // media_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // faceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // face_groupId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Face_Table entity, int offset) {
        // Refills an existing object in place, setting fields to null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedia_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFaceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFace_groupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Face_Table entity, long rowId) {
        // Storing the insert's rowId in the entity lets later update and delete calls find the row
        // by its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Face_Table entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Face_Table entity) {
        // Unlike getKey, this reads the id directly, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update calls write changed entities back to this table.
        return true;
    }
    
}
