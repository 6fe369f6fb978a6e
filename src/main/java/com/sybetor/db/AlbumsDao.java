/*
 * Maps Albums objects to the ALBUMS SQLite table through greenDAO's AbstractDao. createTable and
 * dropTable issue the table's DDL. The two bindValues overloads copy an entity's thirteen fields
 * into statement parameters for writes, and readKey and the readEntity methods turn cursor rows
 * back into objects. Column order is shared by Properties, the CREATE TABLE text, the bind
 * positions and the cursor offsets, so adding or moving a column means changing all four together.
 * The row id is the only key: it is null before insert, and updateKeyAfterInsert then copies
 * SQLite's new rowid into the entity.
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
 * DAO for table "ALBUMS".
*/
public class AlbumsDao extends AbstractDao<Albums, Long> {

    /**
     * greenDAO reads this field by reflection when it builds the DaoConfig. createTable and
     * dropTable spell the name out themselves, so a rename must change all three places.
     */
    public static final String TABLENAME = "ALBUMS";

    /**
     * Properties of entity Albums.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, property name, key flag and column name. The
         * ordinal is the cursor index relative to offset and one less than the bind position, so
         * Id (0) is read at offset+0 and bound at parameter 1. Only Id has the key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Album_name = new Property(1, String.class, "album_name", false, "ALBUM_NAME");
        public final static Property Auto_update = new Property(2, String.class, "auto_update", false, "AUTO_UPDATE");
        public final static Property Cover_photo_id = new Property(3, String.class, "cover_photo_id", false, "COVER_PHOTO_ID");
        public final static Property Image_path = new Property(4, String.class, "image_path", false, "IMAGE_PATH");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        /**
         * This column is stored as TEXT, so a QueryBuilder comparison or ordering on it compares
         * strings, and "10" sorts before "9".
         */
        public final static Property Suggestion_count = new Property(6, String.class, "suggestion_count", false, "SUGGESTION_COUNT");
        /**
         * Also TEXT, so ordering by it follows characters. That matches date order only when every
         * value uses one fixed-width, largest-unit-first format.
         */
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Album_localidentifier = new Property(8, String.class, "album_localidentifier", false, "ALBUM_LOCALIDENTIFIER");
        /**
         * The property name Hannah_albumId maps to column HANNAH_ALBUM_ID rather than to a plain
         * upper-casing of the name. Raw SQL must use the column name, while QueryBuilder code can
         * use this Property.
         */
        public final static Property Hannah_albumId = new Property(9, String.class, "Hannah_albumId", false, "HANNAH_ALBUM_ID");
        public final static Property Search_keyword = new Property(10, String.class, "search_keyword", false, "SEARCH_KEYWORD");
        public final static Property Device_token = new Property(11, String.class, "device_token", false, "DEVICE_TOKEN");
        /**
         * This is the last ordinal, 12. The table has thirteen columns, so bind positions run from
         * 1 to 13 and cursor reads go up to offset+12.
         */
        public final static Property SyncAllowStatus = new Property(12, String.class, "SyncAllowStatus", false, "SYNC_ALLOW_STATUS");
    }


    /**
     * Both constructors hand the DaoConfig, which carries the database, the table and column
     * metadata and the identity scope, to AbstractDao; the second one also passes the owning
     * DaoSession.
     */
    public AlbumsDao(DaoConfig config) {
        super(config);
    }
    
    public AlbumsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "ALBUMS", which does
        // nothing when the table already exists. With false, an existing table makes execSQL
        // throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ever-increasing ids that are not reused after
        // deletes. Every other column is nullable TEXT with no default.
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUMS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALBUM_NAME\" TEXT," + // 1: album_name
                "\"AUTO_UPDATE\" TEXT," + // 2: auto_update
                "\"COVER_PHOTO_ID\" TEXT," + // 3: cover_photo_id
                "\"IMAGE_PATH\" TEXT," + // 4: image_path
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"SUGGESTION_COUNT\" TEXT," + // 6: suggestion_count
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"ALBUM_LOCALIDENTIFIER\" TEXT," + // 8: album_localidentifier
                "\"HANNAH_ALBUM_ID\" TEXT," + // 9: Hannah_albumId
                "\"SEARCH_KEYWORD\" TEXT," + // 10: search_keyword
                "\"DEVICE_TOKEN\" TEXT," + // 11: device_token
                "\"SYNC_ALLOW_STATUS\" TEXT);"); // 12: SyncAllowStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "ALBUMS", while false makes execSQL throw when
        // the table is absent. Either way, every stored album row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUMS\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a prepared statement whose parameters follow column order. The
     * SQLiteStatement overload below does the same, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Albums entity) {
        // Statements are reused across rows, and null fields are skipped rather than bound.
        // Clearing first resets every parameter to NULL; without it, a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets SQLite assign the next rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields are bound at their ordinal plus one because SQLite parameters count from
        // 1, so album_name (ordinal 1) goes to parameter 2.
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(2, album_name);
        }
 
        String auto_update = entity.getAuto_update();
        if (auto_update != null) {
            stmt.bindString(3, auto_update);
        }
 
        String cover_photo_id = entity.getCover_photo_id();
        if (cover_photo_id != null) {
            stmt.bindString(4, cover_photo_id);
        }
 
        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(5, image_path);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String suggestion_count = entity.getSuggestion_count();
        if (suggestion_count != null) {
            stmt.bindString(7, suggestion_count);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(8, create_date);
        }
 
        String album_localidentifier = entity.getAlbum_localidentifier();
        if (album_localidentifier != null) {
            stmt.bindString(9, album_localidentifier);
        }
 
        String Hannah_albumId = entity.getHannah_albumId();
        if (Hannah_albumId != null) {
            stmt.bindString(10, Hannah_albumId);
        }
 
        String search_keyword = entity.getSearch_keyword();
        if (search_keyword != null) {
            stmt.bindString(11, search_keyword);
        }
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(12, device_token);
        }
 
        // Parameter 13 is the last of the thirteen columns.
        String SyncAllowStatus = entity.getSyncAllowStatus();
        if (SyncAllowStatus != null) {
            stmt.bindString(13, SyncAllowStatus);
        }
    }

    /**
     * Performs the same binding for Android's native SQLiteStatement. Any change to positions or
     * null handling in the overload above must be repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Albums entity) {
        // Clearing is needed here for the same reason: skipped nulls must end up NULL, not stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(2, album_name);
        }
 
        String auto_update = entity.getAuto_update();
        if (auto_update != null) {
            stmt.bindString(3, auto_update);
        }
 
        String cover_photo_id = entity.getCover_photo_id();
        if (cover_photo_id != null) {
            stmt.bindString(4, cover_photo_id);
        }
 
        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(5, image_path);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String suggestion_count = entity.getSuggestion_count();
        if (suggestion_count != null) {
            stmt.bindString(7, suggestion_count);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(8, create_date);
        }
 
        String album_localidentifier = entity.getAlbum_localidentifier();
        if (album_localidentifier != null) {
            stmt.bindString(9, album_localidentifier);
        }
 
        String Hannah_albumId = entity.getHannah_albumId();
        if (Hannah_albumId != null) {
            stmt.bindString(10, Hannah_albumId);
        }
 
        String search_keyword = entity.getSearch_keyword();
        if (search_keyword != null) {
            stmt.bindString(11, search_keyword);
        }
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(12, device_token);
        }
 
        String SyncAllowStatus = entity.getSyncAllowStatus();
        if (SyncAllowStatus != null) {
            stmt.bindString(13, SyncAllowStatus);
        }
    }

    /**
     * Reads only the key column at offset. It checks isNull first, so a NULL yields null rather
     * than whatever getLong returns for it.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Albums readEntity(Cursor cursor, int offset) {
        // Builds a new object from the thirteen columns starting at offset, turning every NULL
        // column into a null field. With offset 0, id comes from column 0 and SyncAllowStatus from
        // column 12; with offset 5, they come from columns 5 and 17.
        Albums entity = new Albums( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // album_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // auto_update
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover_photo_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image_path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // suggestion_count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // album_localidentifier
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Hannah_albumId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // search_keyword
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // device_token
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // SyncAllowStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Albums entity, int offset) {
        // Fills an existing object from the same columns and overwrites every field, id included.
        // A NULL column clears its field to null instead of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbum_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuto_update(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover_photo_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage_path(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSuggestion_count(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlbum_localidentifier(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHannah_albumId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSearch_keyword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDevice_token(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSyncAllowStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Albums entity, long rowId) {
        // After an insert, greenDAO passes SQLite's new rowid here, and storing it in the entity
        // lets later update or delete calls find the row. For example, the first insert into a
        // fresh table gives rowId 1, and getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Albums entity) {
        // Accepts a null entity and returns null for it, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Albums entity) {
        // Dereferences entity directly, so the argument must be non-null. A true result only means
        // the entity carries an id; it does not prove the row exists in this database.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because Albums exposes setters for id and every column, which
        // updateKeyAfterInsert and the in-place readEntity depend on.
        return true;
    }
    
}
