/*
 * Maps Album_Info objects to the ALBUM__INFO SQLite table through greenDAO's AbstractDao, which
 * calls these overrides to move values between entities and statements or cursors. Column order is
 * fixed in four places: the Properties ordinals, the CREATE TABLE column list, the 1-based bind
 * indices and the cursor offsets in readEntity, and all four must stay aligned. Null entity fields
 * are left unbound and become NULL, and NULL columns come back as null. After an insert, the
 * generated row id is copied into the entity's id, which is how getKey and hasKey later see the
 * entity as stored.
 */
package com.sybetor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Album_InfoDao extends AbstractDao<Album_Info, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ALBUM__INFO";

    /**
     * Properties of entity Album_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, equal to the cursor offset used in
         * readEntity and one less than the bind index in bindValues; true marks the primary key,
         * stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Album_id = new Property(1, String.class, "album_id", false, "ALBUM_ID");
        public final static Property Location = new Property(2, String.class, "location", false, "LOCATION");
        public final static Property Location_type = new Property(3, String.class, "location_type", false, "LOCATION_TYPE");
        public final static Property Location_score = new Property(4, Float.class, "location_score", false, "LOCATION_SCORE");
        public final static Property Object_nm = new Property(5, String.class, "object_nm", false, "OBJECT_NM");
        public final static Property Object_freq = new Property(6, Integer.class, "object_freq", false, "OBJECT_FREQ");
        public final static Property Object_score = new Property(7, Float.class, "object_score", false, "OBJECT_SCORE");
        public final static Property FaceId = new Property(8, String.class, "faceId", false, "FACE_ID");
        public final static Property Face_score = new Property(9, Float.class, "face_score", false, "FACE_SCORE");
        public final static Property Date = new Property(10, String.class, "date", false, "DATE");
        public final static Property Date_description = new Property(11, String.class, "date_description", false, "DATE_DESCRIPTION");
        public final static Property Date_score = new Property(12, Float.class, "date_score", false, "DATE_SCORE");
        public final static Property Factor = new Property(13, String.class, "factor", false, "FACTOR");
        public final static Property Factor_freq_score = new Property(14, Float.class, "factor_freq_score", false, "FACTOR_FREQ_SCORE");
    };


    public Album_InfoDao(DaoConfig config) {
        super(config);
    }
    
    public Album_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the field types: String to TEXT, Float to REAL, Integer and Long to
        // INTEGER; AUTOINCREMENT on _id lets SQLite choose the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALBUM_ID\" TEXT," + // 1: album_id
                "\"LOCATION\" TEXT," + // 2: location
                "\"LOCATION_TYPE\" TEXT," + // 3: location_type
                "\"LOCATION_SCORE\" REAL," + // 4: location_score
                "\"OBJECT_NM\" TEXT," + // 5: object_nm
                "\"OBJECT_FREQ\" INTEGER," + // 6: object_freq
                "\"OBJECT_SCORE\" REAL," + // 7: object_score
                "\"FACE_ID\" TEXT," + // 8: faceId
                "\"FACE_SCORE\" REAL," + // 9: face_score
                "\"DATE\" TEXT," + // 10: date
                "\"DATE_DESCRIPTION\" TEXT," + // 11: date_description
                "\"DATE_SCORE\" REAL," + // 12: date_score
                "\"FACTOR\" TEXT," + // 13: factor
                "\"FACTOR_FREQ_SCORE\" REAL);"); // 14: factor_freq_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Album_Info entity) {
        // Clearing first matters because null fields are skipped below: without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so an insert writes NULL into _id and SQLite assigns the next
        // row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String album_id = entity.getAlbum_id();
        if (album_id != null) {
            // Bind indices are 1-based, one above the matching Property ordinal; for example
            // album_id is ordinal 1 and bind index 2.
            stmt.bindString(2, album_id);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }
 
        String location_type = entity.getLocation_type();
        if (location_type != null) {
            stmt.bindString(4, location_type);
        }
 
        Float location_score = entity.getLocation_score();
        if (location_score != null) {
            // The Float widens to double here and readEntity narrows it back with getFloat, so a
            // value such as 0.1f returns as the same float.
            stmt.bindDouble(5, location_score);
        }
 
        String object_nm = entity.getObject_nm();
        if (object_nm != null) {
            stmt.bindString(6, object_nm);
        }
 
        Integer object_freq = entity.getObject_freq();
        if (object_freq != null) {
            // The Integer widens to long for the INTEGER column.
            stmt.bindLong(7, object_freq);
        }
 
        Float object_score = entity.getObject_score();
        if (object_score != null) {
            stmt.bindDouble(8, object_score);
        }
 
        String faceId = entity.getFaceId();
        if (faceId != null) {
            stmt.bindString(9, faceId);
        }
 
        Float face_score = entity.getFace_score();
        if (face_score != null) {
            stmt.bindDouble(10, face_score);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
 
        String date_description = entity.getDate_description();
        if (date_description != null) {
            stmt.bindString(12, date_description);
        }
 
        Float date_score = entity.getDate_score();
        if (date_score != null) {
            stmt.bindDouble(13, date_score);
        }
 
        String factor = entity.getFactor();
        if (factor != null) {
            stmt.bindString(14, factor);
        }
 
        Float factor_freq_score = entity.getFactor_freq_score();
        if (factor_freq_score != null) {
            stmt.bindDouble(15, factor_freq_score);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for the platform SQLiteStatement; the two
     * must be changed together or writes will differ depending on which statement type the base
     * class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Album_Info entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String album_id = entity.getAlbum_id();
        if (album_id != null) {
            stmt.bindString(2, album_id);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }
 
        String location_type = entity.getLocation_type();
        if (location_type != null) {
            stmt.bindString(4, location_type);
        }
 
        Float location_score = entity.getLocation_score();
        if (location_score != null) {
            stmt.bindDouble(5, location_score);
        }
 
        String object_nm = entity.getObject_nm();
        if (object_nm != null) {
            stmt.bindString(6, object_nm);
        }
 
        Integer object_freq = entity.getObject_freq();
        if (object_freq != null) {
            stmt.bindLong(7, object_freq);
        }
 
        Float object_score = entity.getObject_score();
        if (object_score != null) {
            stmt.bindDouble(8, object_score);
        }
 
        String faceId = entity.getFaceId();
        if (faceId != null) {
            stmt.bindString(9, faceId);
        }
 
        Float face_score = entity.getFace_score();
        if (face_score != null) {
            stmt.bindDouble(10, face_score);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
 
        String date_description = entity.getDate_description();
        if (date_description != null) {
            stmt.bindString(12, date_description);
        }
 
        Float date_score = entity.getDate_score();
        if (date_score != null) {
            stmt.bindDouble(13, date_score);
        }
 
        String factor = entity.getFactor();
        if (factor != null) {
            stmt.bindString(14, factor);
        }
 
        Float factor_freq_score = entity.getFactor_freq_score();
        if (factor_freq_score != null) {
            stmt.bindDouble(15, factor_freq_score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0; a NULL _id gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Album_Info readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code reads a
        // plain query at 0 or a wider row whose columns start later. Each column is tested with
        // isNull first so that a NULL stays null instead of becoming a primitive value.
        Album_Info entity = new Album_Info( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // album_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // location
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // location_type
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // location_score
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // object_nm
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // object_freq
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // object_score
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // faceId
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // face_score
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // date
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // date_description
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // date_score
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // factor
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14) // factor_freq_score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Album_Info entity, int offset) {
        // Refills an existing entity in place with the same offset rules, overwriting every field,
        // with null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbum_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocation_score(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setObject_nm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObject_freq(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setObject_score(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setFaceId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFace_score(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDate_description(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDate_score(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setFactor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFactor_freq_score(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Album_Info entity, long rowId) {
        // Writes the row id SQLite returned for the insert into the entity, so the object and its
        // row share the same key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Album_Info entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Album_Info entity) {
        // True once updateKeyAfterInsert or readEntity has set the id, false for a fresh entity
        // whose id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that Album_Info instances can be changed through setters, which the in-place
        // readEntity and updateKeyAfterInsert rely on.
        return true;
    }
    

}
