/*
 * Maps Media_Detection objects to rows of the MEDIA__DETECTION SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues overloads copy an
 * entity's twenty fields into an insert or update statement, and readKey and the readEntity pair
 * turn a cursor row back into an object. All of these share one positional layout: the column at
 * position n in CREATE TABLE is Property ordinal n, statement parameter n+1 and cursor column
 * offset+n. Adding or moving a column therefore means changing every one of these methods
 * together. The _id key is autoincremented, and after an insert updateKeyAfterInsert writes the
 * new row id back into the entity.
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
 * DAO for table "MEDIA__DETECTION".
*/
public class Media_DetectionDao extends AbstractDao<Media_Detection, Long> {

    /**
     * Table name as stored in SQLite, with a double underscore. createTable and dropTable spell
     * the same name in their SQL literals rather than using this constant, so a rename must change
     * all three places.
     */
    public static final String TABLENAME = "MEDIA__DETECTION";

    /**
     * Properties of entity Media_Detection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal that fixes the column's position everywhere:
         * cursor index offset+ordinal in readEntity and statement parameter ordinal+1 in
         * bindValues. The true flag marks this as the primary key. Its column is _id while the
         * field is id, so query code should go through this Property rather than a hand-written
         * column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Media_id = new Property(1, String.class, "media_id", false, "MEDIA_ID");
        public final static Property Detection_key = new Property(2, String.class, "detection_key", false, "DETECTION_KEY");
        public final static Property Photo_path = new Property(3, String.class, "photo_path", false, "PHOTO_PATH");
        public final static Property Object_nm = new Property(4, String.class, "object_nm", false, "OBJECT_NM");
        /**
         * The score is declared String and stored as TEXT, so ORDER BY and comparisons on this
         * column are textual: "10" sorts before "9".
         */
        public final static Property Object_score = new Property(5, String.class, "object_score", false, "OBJECT_SCORE");
        /**
         * The order value is also text, so the same string ordering applies here.
         */
        public final static Property Object_order = new Property(6, String.class, "object_order", false, "OBJECT_ORDER");
        public final static Property Face_detected = new Property(7, String.class, "face_detected", false, "FACE_DETECTED");
        public final static Property Face_expr = new Property(8, String.class, "face_expr", false, "FACE_EXPR");
        public final static Property Expr_likely = new Property(9, String.class, "expr_likely", false, "EXPR_LIKELY");
        public final static Property Is_blurred = new Property(10, String.class, "is_blurred", false, "IS_BLURRED");
        public final static Property Entry_date = new Property(11, String.class, "entry_date", false, "ENTRY_DATE");
        /**
         * Both coordinates are kept as String values in TEXT columns. Matching on them is exact
         * string equality, so "1.50" and "1.5" are different values.
         */
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "LONGITUDE");
        public final static Property Create_date = new Property(14, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Current_user = new Property(15, String.class, "current_user", false, "CURRENT_USER");
        public final static Property Metadata = new Property(16, String.class, "metadata", false, "METADATA");
        /**
         * DELETED is the only INTEGER column besides _id. bindValues writes it with bindLong and
         * readEntity reads it with getInt, so stored values must fit in a Java int.
         */
        public final static Property Deleted = new Property(17, Integer.class, "deleted", false, "DELETED");
        public final static Property Device_token = new Property(18, String.class, "device_token", false, "DEVICE_TOKEN");
        /**
         * The field similar_mediaID maps to the column SIMILAR_MEDIA_ID. It is the one property
         * whose column name is not simply the field name upper-cased, which would give
         * SIMILAR_MEDIAID.
         */
        public final static Property Similar_mediaID = new Property(19, String.class, "similar_mediaID", false, "SIMILAR_MEDIA_ID");
    }


    /**
     * The single-argument form passes only the DaoConfig to AbstractDao, with no session attached.
     */
    public Media_DetectionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The two-argument form also hands the DaoSession to AbstractDao.
     */
    public Media_DetectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS. Calling it
        // against a database that already has the table then does nothing instead of raising an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the positional contract shared with Properties, bindValues and
        // readEntity, and each trailing comment gives the ordinal. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a row inserted with no id bound gets the next row id from SQLite, and
        // ids of deleted rows are not reused. No other column is NOT NULL or UNIQUE, so each
        // accepts NULL and duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA__DETECTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEDIA_ID\" TEXT," + // 1: media_id
                "\"DETECTION_KEY\" TEXT," + // 2: detection_key
                "\"PHOTO_PATH\" TEXT," + // 3: photo_path
                "\"OBJECT_NM\" TEXT," + // 4: object_nm
                "\"OBJECT_SCORE\" TEXT," + // 5: object_score
                "\"OBJECT_ORDER\" TEXT," + // 6: object_order
                "\"FACE_DETECTED\" TEXT," + // 7: face_detected
                "\"FACE_EXPR\" TEXT," + // 8: face_expr
                "\"EXPR_LIKELY\" TEXT," + // 9: expr_likely
                "\"IS_BLURRED\" TEXT," + // 10: is_blurred
                "\"ENTRY_DATE\" TEXT," + // 11: entry_date
                "\"LATITUDE\" TEXT," + // 12: latitude
                "\"LONGITUDE\" TEXT," + // 13: longitude
                "\"CREATE_DATE\" TEXT," + // 14: create_date
                "\"CURRENT_USER\" TEXT," + // 15: current_user
                "\"METADATA\" TEXT," + // 16: metadata
                "\"DELETED\" INTEGER," + // 17: deleted
                "\"DEVICE_TOKEN\" TEXT," + // 18: device_token
                "\"SIMILAR_MEDIA_ID\" TEXT);"); // 19: similar_mediaID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it is a no-op. When the table exists, all of its rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA__DETECTION\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through greenDAO's
     * DatabaseStatement wrapper. The parameter index is the ordinal plus one because SQLite
     * parameters count from 1: object_score, ordinal 5, goes to parameter 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Media_Detection entity) {
        // Clearing first resets every parameter to NULL, and that is how a null field is stored as
        // NULL, since the checks below just skip binding it. Without this reset, a reused
        // statement would keep the previous entity's value in any slot this entity leaves unbound.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite generates the key. A non-null
        // id is written exactly as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String media_id = entity.getMedia_id();
        if (media_id != null) {
            stmt.bindString(2, media_id);
        }
 
        String detection_key = entity.getDetection_key();
        if (detection_key != null) {
            stmt.bindString(3, detection_key);
        }
 
        String photo_path = entity.getPhoto_path();
        if (photo_path != null) {
            stmt.bindString(4, photo_path);
        }
 
        String object_nm = entity.getObject_nm();
        if (object_nm != null) {
            stmt.bindString(5, object_nm);
        }
 
        String object_score = entity.getObject_score();
        if (object_score != null) {
            stmt.bindString(6, object_score);
        }
 
        String object_order = entity.getObject_order();
        if (object_order != null) {
            stmt.bindString(7, object_order);
        }
 
        String face_detected = entity.getFace_detected();
        if (face_detected != null) {
            stmt.bindString(8, face_detected);
        }
 
        String face_expr = entity.getFace_expr();
        if (face_expr != null) {
            stmt.bindString(9, face_expr);
        }
 
        String expr_likely = entity.getExpr_likely();
        if (expr_likely != null) {
            stmt.bindString(10, expr_likely);
        }
 
        String is_blurred = entity.getIs_blurred();
        if (is_blurred != null) {
            stmt.bindString(11, is_blurred);
        }
 
        String entry_date = entity.getEntry_date();
        if (entry_date != null) {
            stmt.bindString(12, entry_date);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(15, create_date);
        }
 
        String current_user = entity.getCurrent_user();
        if (current_user != null) {
            stmt.bindString(16, current_user);
        }
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(17, metadata);
        }
 
        // The Integer is unboxed and widened to long for bindLong; readEntity narrows it back with
        // getInt.
        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(18, deleted);
        }
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(19, device_token);
        }
 
        // similar_mediaID fills the last parameter, 20, which matches the twenty columns of
        // createTable.
        String similar_mediaID = entity.getSimilar_mediaID();
        if (similar_mediaID != null) {
            stmt.bindString(20, similar_mediaID);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement directly. The two bodies must stay index-for-index identical, or rows
     * written through one path would read back with fields shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Media_Detection entity) {
        // The reset is needed on this path too, because the statement object is reused between
        // entities.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String media_id = entity.getMedia_id();
        if (media_id != null) {
            stmt.bindString(2, media_id);
        }
 
        String detection_key = entity.getDetection_key();
        if (detection_key != null) {
            stmt.bindString(3, detection_key);
        }
 
        String photo_path = entity.getPhoto_path();
        if (photo_path != null) {
            stmt.bindString(4, photo_path);
        }
 
        String object_nm = entity.getObject_nm();
        if (object_nm != null) {
            stmt.bindString(5, object_nm);
        }
 
        String object_score = entity.getObject_score();
        if (object_score != null) {
            stmt.bindString(6, object_score);
        }
 
        String object_order = entity.getObject_order();
        if (object_order != null) {
            stmt.bindString(7, object_order);
        }
 
        String face_detected = entity.getFace_detected();
        if (face_detected != null) {
            stmt.bindString(8, face_detected);
        }
 
        String face_expr = entity.getFace_expr();
        if (face_expr != null) {
            stmt.bindString(9, face_expr);
        }
 
        String expr_likely = entity.getExpr_likely();
        if (expr_likely != null) {
            stmt.bindString(10, expr_likely);
        }
 
        String is_blurred = entity.getIs_blurred();
        if (is_blurred != null) {
            stmt.bindString(11, is_blurred);
        }
 
        String entry_date = entity.getEntry_date();
        if (entry_date != null) {
            stmt.bindString(12, entry_date);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(15, create_date);
        }
 
        String current_user = entity.getCurrent_user();
        if (current_user != null) {
            stmt.bindString(16, current_user);
        }
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(17, metadata);
        }
 
        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(18, deleted);
        }
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(19, device_token);
        }
 
        String similar_mediaID = entity.getSimilar_mediaID();
        if (similar_mediaID != null) {
            stmt.bindString(20, similar_mediaID);
        }
    }

    /**
     * Reads only the primary key from a cursor row, at the column where this entity's columns
     * begin. A NULL _id comes back as null, not as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's twenty columns start in the cursor. It is 0 for a plain
        // query on this table, or for example 20 when they follow another entity's twenty columns
        // in a joined row, in which case _id is read from column 20.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Media_Detection readEntity(Cursor cursor, int offset) {
        // Builds a new object from cursor columns offset+0 through offset+19. The arguments are
        // positional, so their order must match both the Media_Detection constructor's parameter
        // list and the column order. Every column is tested with isNull first, so SQL NULL becomes
        // a Java null; for the id and deleted columns this keeps NULL distinct from whatever
        // getLong or getInt would return.
        Media_Detection entity = new Media_Detection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // media_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // detection_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // photo_path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // object_nm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // object_score
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // object_order
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // face_detected
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // face_expr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // expr_likely
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // is_blurred
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // entry_date
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // create_date
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // current_user
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // metadata
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // deleted
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // device_token
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // similar_mediaID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Media_Detection entity, int offset) {
        // Overwrites every field of an existing object from the row instead of allocating a new
        // one, so callers holding that object see the stored values. Fields whose columns are NULL
        // are set to null, not left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedia_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetection_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoto_path(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setObject_nm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setObject_score(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObject_order(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFace_detected(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFace_expr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExpr_likely(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_blurred(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEntry_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreate_date(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCurrent_user(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMetadata(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // getInt is reached only for non-NULL values, so a row with DELETED NULL yields a null
        // Integer, which is distinct from a stored 0.
        entity.setDeleted(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDevice_token(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSimilar_mediaID(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Media_Detection entity, long rowId) {
        // Receives the row id SQLite assigned during the insert. Writing it into the entity means
        // a later update or delete of the same object targets that row, and it makes hasKey return
        // true.
        entity.setId(rowId);
        // The same id is returned, boxed, as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Media_Detection entity) {
        // A null entity yields a null key instead of an exception; an entity that was never
        // inserted also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Media_Detection entity) {
        // True once the entity has an id, whether set by the caller or by updateKeyAfterInsert.
        // The entity must not be null here, since getId is called on it directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, telling AbstractDao that entities of this type support being updated.
        return true;
    }
    
}
