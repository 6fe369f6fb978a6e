/*
 * Maps Hannah_Album objects to a fifteen-column SQLite table through greenDAO's AbstractDao, keyed
 * by a Long row id in _id. Properties, createTable, both bindValues overloads and both readEntity
 * methods each list the columns in the same order, from id at 0 to category at 14. A change to one
 * column therefore has to be repeated in all of them. Writes go entity to bindValues to statement,
 * with updateKeyAfterInsert storing the new id. Reads go cursor to readKey or readEntity.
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
 * DAO for table "HANNAH__ALBUM".
*/
public class Hannah_AlbumDao extends AbstractDao<Hannah_Album, Long> {

    /**
     * Must match the quoted name in the createTable and dropTable SQL, which do not read this
     * constant.
     */
    public static final String TABLENAME = "HANNAH__ALBUM";

    /**
     * Properties of entity Hannah_Album.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set. It maps to column _id, while the other fourteen
         * properties map to upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Album_id and Trigger_time are the only Integer properties besides the Long key; the
         * remaining twelve are Strings stored as TEXT.
         */
        public final static Property Album_id = new Property(1, Integer.class, "album_id", false, "ALBUM_ID");
        public final static Property Hannah_album_name = new Property(2, String.class, "hannah_album_name", false, "HANNAH_ALBUM_NAME");
        public final static Property Post_ids = new Property(3, String.class, "post_ids", false, "POST_IDS");
        public final static Property Album_type = new Property(4, String.class, "album_type", false, "ALBUM_TYPE");
        public final static Property Deciding_factor = new Property(5, String.class, "deciding_factor", false, "DECIDING_FACTOR");
        public final static Property Freq_count = new Property(6, String.class, "freq_count", false, "FREQ_COUNT");
        public final static Property Freq_period = new Property(7, String.class, "freq_period", false, "FREQ_PERIOD");
        public final static Property From_date = new Property(8, String.class, "from_date", false, "FROM_DATE");
        public final static Property To_date = new Property(9, String.class, "to_date", false, "TO_DATE");
        public final static Property Album_status = new Property(10, String.class, "album_status", false, "ALBUM_STATUS");
        public final static Property Trigger_time = new Property(11, Integer.class, "trigger_time", false, "TRIGGER_TIME");
        public final static Property Createtime = new Property(12, String.class, "createtime", false, "CREATETIME");
        public final static Property OnBoarding = new Property(13, String.class, "onBoarding", false, "ON_BOARDING");
        public final static Property Category = new Property(14, String.class, "category", false, "CATEGORY");
    }


    public Hannah_AlbumDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands both the config and the DaoSession to AbstractDao. The other constructor passes only
     * the config.
     */
    public Hannah_AlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comment on each line gives that column's ordinal, which must match
        // Properties, the bind index minus one and the readEntity offset. Columns such as
        // FREQ_COUNT, FROM_DATE and TO_DATE are TEXT, so SQL comparisons on them are string
        // comparisons.
        db.execSQL("CREATE TABLE " + constraint + "\"HANNAH__ALBUM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALBUM_ID\" INTEGER," + // 1: album_id
                "\"HANNAH_ALBUM_NAME\" TEXT," + // 2: hannah_album_name
                "\"POST_IDS\" TEXT," + // 3: post_ids
                "\"ALBUM_TYPE\" TEXT," + // 4: album_type
                "\"DECIDING_FACTOR\" TEXT," + // 5: deciding_factor
                "\"FREQ_COUNT\" TEXT," + // 6: freq_count
                "\"FREQ_PERIOD\" TEXT," + // 7: freq_period
                "\"FROM_DATE\" TEXT," + // 8: from_date
                "\"TO_DATE\" TEXT," + // 9: to_date
                "\"ALBUM_STATUS\" TEXT," + // 10: album_status
                "\"TRIGGER_TIME\" INTEGER," + // 11: trigger_time
                "\"CREATETIME\" TEXT," + // 12: createtime
                "\"ON_BOARDING\" TEXT," + // 13: onBoarding
                "\"CATEGORY\" TEXT);"); // 14: category
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HANNAH__ALBUM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Hannah_Album entity) {
        // Resets all fifteen parameters to NULL first, so each null field below simply skips its
        // bind and is stored as NULL rather than a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer album_id = entity.getAlbum_id();
        if (album_id != null) {
            // The Integer is unboxed and widened because the statement's only integer binder takes
            // a long; readEntity narrows it back with getInt.
            stmt.bindLong(2, album_id);
        }
 
        String hannah_album_name = entity.getHannah_album_name();
        if (hannah_album_name != null) {
            // Bind indexes run one past the ordinal, so hannah_album_name at ordinal 2 goes to
            // parameter 3.
            stmt.bindString(3, hannah_album_name);
        }
 
        String post_ids = entity.getPost_ids();
        if (post_ids != null) {
            stmt.bindString(4, post_ids);
        }
 
        String album_type = entity.getAlbum_type();
        if (album_type != null) {
            stmt.bindString(5, album_type);
        }
 
        String deciding_factor = entity.getDeciding_factor();
        if (deciding_factor != null) {
            stmt.bindString(6, deciding_factor);
        }
 
        String freq_count = entity.getFreq_count();
        if (freq_count != null) {
            stmt.bindString(7, freq_count);
        }
 
        String freq_period = entity.getFreq_period();
        if (freq_period != null) {
            stmt.bindString(8, freq_period);
        }
 
        String from_date = entity.getFrom_date();
        if (from_date != null) {
            stmt.bindString(9, from_date);
        }
 
        String to_date = entity.getTo_date();
        if (to_date != null) {
            stmt.bindString(10, to_date);
        }
 
        String album_status = entity.getAlbum_status();
        if (album_status != null) {
            stmt.bindString(11, album_status);
        }
 
        Integer trigger_time = entity.getTrigger_time();
        if (trigger_time != null) {
            // trigger_time is the second Integer column and is widened to long the same way as
            // album_id.
            stmt.bindLong(12, trigger_time);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(13, createtime);
        }
 
        String onBoarding = entity.getOnBoarding();
        if (onBoarding != null) {
            stmt.bindString(14, onBoarding);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            // category fills the last of the 15 parameters. A new column needs a matching bind
            // here, in the other overload, in createTable and in both readEntity methods.
            stmt.bindString(15, category);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Hannah_Album entity) {
        // Binds exactly as the DatabaseStatement overload above does, but for a framework
        // SQLiteStatement. The two must stay identical, or rows written through one path will
        // differ from rows written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer album_id = entity.getAlbum_id();
        if (album_id != null) {
            stmt.bindLong(2, album_id);
        }
 
        String hannah_album_name = entity.getHannah_album_name();
        if (hannah_album_name != null) {
            stmt.bindString(3, hannah_album_name);
        }
 
        String post_ids = entity.getPost_ids();
        if (post_ids != null) {
            stmt.bindString(4, post_ids);
        }
 
        String album_type = entity.getAlbum_type();
        if (album_type != null) {
            stmt.bindString(5, album_type);
        }
 
        String deciding_factor = entity.getDeciding_factor();
        if (deciding_factor != null) {
            stmt.bindString(6, deciding_factor);
        }
 
        String freq_count = entity.getFreq_count();
        if (freq_count != null) {
            stmt.bindString(7, freq_count);
        }
 
        String freq_period = entity.getFreq_period();
        if (freq_period != null) {
            stmt.bindString(8, freq_period);
        }
 
        String from_date = entity.getFrom_date();
        if (from_date != null) {
            stmt.bindString(9, from_date);
        }
 
        String to_date = entity.getTo_date();
        if (to_date != null) {
            stmt.bindString(10, to_date);
        }
 
        String album_status = entity.getAlbum_status();
        if (album_status != null) {
            stmt.bindString(11, album_status);
        }
 
        Integer trigger_time = entity.getTrigger_time();
        if (trigger_time != null) {
            stmt.bindLong(12, trigger_time);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(13, createtime);
        }
 
        String onBoarding = entity.getOnBoarding();
        if (onBoarding != null) {
            stmt.bindString(14, onBoarding);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(15, category);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Hannah_Album readEntity(Cursor cursor, int offset) {
        // Values are passed by position to the 15-argument constructor. With offset 0, columns 0
        // to 14 fill id through category, and with offset 5, id comes from column 5 and category
        // from column 19. A NULL column gives a null field, including for the two Integer fields.
        Hannah_Album entity = new Hannah_Album( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // album_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hannah_album_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // post_ids
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // album_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deciding_factor
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // freq_count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // freq_period
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // from_date
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // to_date
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // album_status
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // trigger_time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createtime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // onBoarding
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // category
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Hannah_Album entity, int offset) {
        // Refills an existing entity from the same columns as the constructor path, overwriting
        // every field, so columns that are NULL also clear the matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbum_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHannah_album_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPost_ids(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbum_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeciding_factor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFreq_count(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFreq_period(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFrom_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTo_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAlbum_status(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTrigger_time(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCreatetime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOnBoarding(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCategory(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Hannah_Album entity, long rowId) {
        // Stores the id SQLite assigned to the inserted row on the entity and returns it as the
        // key. With AUTOINCREMENT on _id, that id is never one a deleted row already had.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Hannah_Album entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Hannah_Album entity) {
        // An entity whose id is still null counts as not yet stored. A null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates against rows of this table.
        return true;
    }
    
}
