/*
 * Maps Album_Posts to the ALBUM__POSTS table for greenDAO. Each field has a Property with ordinal
 * n, a column at cursor offset n and a statement parameter n+1. createTable, both bindValues
 * overloads and both readEntity methods use that same order, so a new column must go in the same
 * place in each. Nulls pass through unchanged: a null field is left unbound and stored as NULL,
 * and a NULL column reads back as null. After an insert, the row id is written back into the
 * entity.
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
 * DAO for table "ALBUM__POSTS".
*/
public class Album_PostsDao extends AbstractDao<Album_Posts, Long> {

    /**
     * Same name as the one quoted in createTable and dropTable; renaming the table means changing
     * all three.
     */
    public static final String TABLENAME = "ALBUM__POSTS";

    /**
     * Properties of entity Album_Posts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key. Its column is "_id", while every other column
         * is the upper-case field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Used in QueryBuilder conditions, for example Properties.Album_id.eq("12") to select the
         * posts of one album by its text id.
         */
        public final static Property Album_id = new Property(1, String.class, "album_id", false, "ALBUM_ID");
        public final static Property Photo_id = new Property(2, String.class, "photo_id", false, "PHOTO_ID");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Latitude = new Property(4, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(5, String.class, "longitude", false, "LONGITUDE");
        public final static Property Feeling = new Property(6, String.class, "feeling", false, "FEELING");
        public final static Property Location = new Property(7, String.class, "location", false, "LOCATION");
        public final static Property Location_address = new Property(8, String.class, "location_address", false, "LOCATION_ADDRESS");
        public final static Property Created_on = new Property(9, String.class, "created_on", false, "CREATED_ON");
        public final static Property Updated_on = new Property(10, String.class, "updated_on", false, "UPDATED_ON");
        public final static Property Contact_record_id = new Property(11, String.class, "contact_record_id", false, "CONTACT_RECORD_ID");
        public final static Property Y_img_position = new Property(12, String.class, "y_img_position", false, "Y_IMG_POSITION");
        public final static Property Device_token = new Property(13, String.class, "device_token", false, "DEVICE_TOKEN");
        /**
         * Ordinal 14 is the last, matching fifteen columns, statement parameters 1 to 15 and
         * cursor offsets 0 to 14.
         */
        public final static Property Image_path = new Property(14, String.class, "image_path", false, "IMAGE_PATH");
    }


    public Album_PostsDao(DaoConfig config) {
        super(config);
    }
    
    public Album_PostsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table raises no
        // error; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained. Every other column is plain TEXT with no NOT NULL and no
        // default, so an unset field is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM__POSTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALBUM_ID\" TEXT," + // 1: album_id
                "\"PHOTO_ID\" TEXT," + // 2: photo_id
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"LATITUDE\" TEXT," + // 4: latitude
                "\"LONGITUDE\" TEXT," + // 5: longitude
                "\"FEELING\" TEXT," + // 6: feeling
                "\"LOCATION\" TEXT," + // 7: location
                "\"LOCATION_ADDRESS\" TEXT," + // 8: location_address
                "\"CREATED_ON\" TEXT," + // 9: created_on
                "\"UPDATED_ON\" TEXT," + // 10: updated_on
                "\"CONTACT_RECORD_ID\" TEXT," + // 11: contact_record_id
                "\"Y_IMG_POSITION\" TEXT," + // 12: y_img_position
                "\"DEVICE_TOKEN\" TEXT," + // 13: device_token
                "\"IMAGE_PATH\" TEXT);"); // 14: image_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM__POSTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Album_Posts entity) {
        // If the statement is reused, clearing it stops a value bound for the previous entity from
        // staying at an index this entity leaves null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String album_id = entity.getAlbum_id();
        // album_id binds at parameter 2, one above its Property ordinal 1, because statement
        // parameters count from 1.
        if (album_id != null) {
            stmt.bindString(2, album_id);
        }
 
        String photo_id = entity.getPhoto_id();
        // photo_id is bound as plain text; nothing here checks that a media row with that id
        // exists.
        if (photo_id != null) {
            stmt.bindString(3, photo_id);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(5, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(6, longitude);
        }
 
        String feeling = entity.getFeeling();
        if (feeling != null) {
            stmt.bindString(7, feeling);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
 
        String location_address = entity.getLocation_address();
        if (location_address != null) {
            stmt.bindString(9, location_address);
        }
 
        String created_on = entity.getCreated_on();
        if (created_on != null) {
            stmt.bindString(10, created_on);
        }
 
        String updated_on = entity.getUpdated_on();
        if (updated_on != null) {
            stmt.bindString(11, updated_on);
        }
 
        String contact_record_id = entity.getContact_record_id();
        if (contact_record_id != null) {
            stmt.bindString(12, contact_record_id);
        }
 
        String y_img_position = entity.getY_img_position();
        if (y_img_position != null) {
            stmt.bindString(13, y_img_position);
        }
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(14, device_token);
        }
 
        String image_path = entity.getImage_path();
        // image_path is parameter 15, the last one; every field from album_id on binds at its
        // ordinal plus one.
        if (image_path != null) {
            stmt.bindString(15, image_path);
        }
    }

    /**
     * The body matches the DatabaseStatement overload line for line, so a column change must be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Album_Posts entity) {
        stmt.clearBindings();
 
        // Index 1 is _id here as well; after clearBindings, a null id leaves it NULL for SQLite to
        // fill.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String album_id = entity.getAlbum_id();
        if (album_id != null) {
            stmt.bindString(2, album_id);
        }
 
        String photo_id = entity.getPhoto_id();
        if (photo_id != null) {
            stmt.bindString(3, photo_id);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(5, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(6, longitude);
        }
 
        String feeling = entity.getFeeling();
        if (feeling != null) {
            stmt.bindString(7, feeling);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
 
        String location_address = entity.getLocation_address();
        if (location_address != null) {
            stmt.bindString(9, location_address);
        }
 
        String created_on = entity.getCreated_on();
        if (created_on != null) {
            stmt.bindString(10, created_on);
        }
 
        String updated_on = entity.getUpdated_on();
        if (updated_on != null) {
            stmt.bindString(11, updated_on);
        }
 
        String contact_record_id = entity.getContact_record_id();
        if (contact_record_id != null) {
            stmt.bindString(12, contact_record_id);
        }
 
        String y_img_position = entity.getY_img_position();
        if (y_img_position != null) {
            stmt.bindString(13, y_img_position);
        }
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(14, device_token);
        }
 
        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(15, image_path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0. offset is 0 for a plain query on this table and higher when
        // other columns come before this table's columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Album_Posts readEntity(Cursor cursor, int offset) {
        // getLong returns a primitive long and can't give null, so without the isNull check a NULL
        // id could not come back as null. The same check keeps each text column null when it is
        // NULL.
        Album_Posts entity = new Album_Posts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // album_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // photo_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // latitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // longitude
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // feeling
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // location
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // location_address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_on
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updated_on
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // contact_record_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // y_img_position
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // device_token
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // image_path
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Album_Posts entity, int offset) {
        // Refills an existing entity in place instead of creating a new one, using the same
        // offsets as the constructor call above. Every field is overwritten, with null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each setter reads offset plus its Property ordinal; for example, location_address is
        // read from offset + 8.
        entity.setAlbum_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoto_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatitude(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFeeling(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocation_address(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_on(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdated_on(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContact_record_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setY_img_position(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDevice_token(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImage_path(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Album_Posts entity, long rowId) {
        // For example, an insert that gets row id 42 sets the entity's id to 42, so a later update
        // or delete of the same object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Album_Posts entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Album_Posts entity) {
        // A null id marks a post that carries no key, such as one built with the empty constructor
        // and not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write the key into the entity after an insert through
        // updateKeyAfterInsert.
        return true;
    }
    
}
