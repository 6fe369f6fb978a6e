/*
 * Maps Dashboard_Notifications objects to the DASHBOARD__NOTIFICATIONS table through greenDAO's
 * AbstractDao. createTable and dropTable issue the table's DDL. The two bindValues overloads copy
 * the entity's sixteen fields into statement parameters 1 to 16, and readKey and the readEntity
 * methods read rows back from a cursor at a given column offset. Properties, the CREATE TABLE
 * text, the bind positions and the cursor offsets all share one column order, so any schema change
 * must touch all four. The only key is the auto-assigned _id, copied into the entity by
 * updateKeyAfterInsert after each insert.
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
 * DAO for table "DASHBOARD__NOTIFICATIONS".
*/
public class Dashboard_NotificationsDao extends AbstractDao<Dashboard_Notifications, Long> {

    /**
     * The name has two underscores between the words. greenDAO reads this constant by reflection,
     * while createTable and dropTable repeat the name literally, so all three must match.
     */
    public static final String TABLENAME = "DASHBOARD__NOTIFICATIONS";

    /**
     * Properties of entity Dashboard_Notifications.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, key flag and column name. The
         * ordinal equals the cursor index relative to offset and is one less than the bind
         * position, so Id is read at offset+0 and bound at 1. Only Id is flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This server-side identifier is a plain TEXT column at ordinal 1 (parameter 2). It is
         * separate from Id and has no uniqueness constraint in this table.
         */
        public final static Property Notification_id = new Property(1, String.class, "notification_id", false, "NOTIFICATION_ID");
        /**
         * Dates are TEXT, so QueryBuilder comparisons on START_DATE or END_DATE compare
         * characters. They match calendar order only if every value uses one fixed-width,
         * year-first format.
         */
        public final static Property Start_date = new Property(2, String.class, "start_date", false, "START_DATE");
        public final static Property End_date = new Property(3, String.class, "end_date", false, "END_DATE");
        public final static Property Start_time = new Property(4, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(5, String.class, "end_time", false, "END_TIME");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property Event_type = new Property(8, String.class, "event_type", false, "EVENT_TYPE");
        public final static Property Notification_text = new Property(9, String.class, "notification_text", false, "NOTIFICATION_TEXT");
        public final static Property Search_keywords = new Property(10, String.class, "search_keywords", false, "SEARCH_KEYWORDS");
        public final static Property Country = new Property(11, String.class, "country", false, "COUNTRY");
        public final static Property Country_code = new Property(12, String.class, "country_code", false, "COUNTRY_CODE");
        /**
         * Also TEXT, so ordering by it gives "10" before "2".
         */
        public final static Property Hannah_priority = new Property(13, String.class, "hannah_priority", false, "HANNAH_PRIORITY");
        public final static Property Created = new Property(14, String.class, "created", false, "CREATED");
        /**
         * This is the last ordinal, 15. The table has sixteen columns, so binds use parameters 1
         * to 16 and reads go up to offset+15.
         */
        public final static Property Modified = new Property(15, String.class, "modified", false, "MODIFIED");
    }


    /**
     * Passes the DaoConfig, which carries the database, the table and column metadata and the
     * identity scope, to AbstractDao without a session.
     */
    public Dashboard_NotificationsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Like the constructor above, but it also passes the owning DaoSession to AbstractDao.
     */
    public Dashboard_NotificationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS, which does nothing on an existing table. False
        // makes execSQL throw if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids increasing and never reuses one after a delete. The other
        // fifteen columns are nullable TEXT with no defaults or constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"DASHBOARD__NOTIFICATIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTIFICATION_ID\" TEXT," + // 1: notification_id
                "\"START_DATE\" TEXT," + // 2: start_date
                "\"END_DATE\" TEXT," + // 3: end_date
                "\"START_TIME\" TEXT," + // 4: start_time
                "\"END_TIME\" TEXT," + // 5: end_time
                "\"TITLE\" TEXT," + // 6: title
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"EVENT_TYPE\" TEXT," + // 8: event_type
                "\"NOTIFICATION_TEXT\" TEXT," + // 9: notification_text
                "\"SEARCH_KEYWORDS\" TEXT," + // 10: search_keywords
                "\"COUNTRY\" TEXT," + // 11: country
                "\"COUNTRY_CODE\" TEXT," + // 12: country_code
                "\"HANNAH_PRIORITY\" TEXT," + // 13: hannah_priority
                "\"CREATED\" TEXT," + // 14: created
                "\"MODIFIED\" TEXT);"); // 15: modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is missing. In both cases every
        // stored notification row is deleted along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DASHBOARD__NOTIFICATIONS\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reusable greenDAO statement in column order. The SQLiteStatement overload below must
     * bind exactly the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Dashboard_Notifications entity) {
        // Null fields are skipped rather than bound, so clearing resets all sixteen parameters to
        // NULL first. Without it, a reused statement would carry the previous entity's values into
        // the skipped slots.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite picks the next rowid during insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field goes to its ordinal plus one because SQLite parameters start at 1, so
        // notification_id (ordinal 1) binds at 2 and title (ordinal 6) at 7.
        String notification_id = entity.getNotification_id();
        if (notification_id != null) {
            stmt.bindString(2, notification_id);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(3, start_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(4, end_date);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(5, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(6, end_time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        String event_type = entity.getEvent_type();
        if (event_type != null) {
            stmt.bindString(9, event_type);
        }
 
        String notification_text = entity.getNotification_text();
        if (notification_text != null) {
            stmt.bindString(10, notification_text);
        }
 
        String search_keywords = entity.getSearch_keywords();
        if (search_keywords != null) {
            stmt.bindString(11, search_keywords);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(12, country);
        }
 
        String country_code = entity.getCountry_code();
        if (country_code != null) {
            stmt.bindString(13, country_code);
        }
 
        String hannah_priority = entity.getHannah_priority();
        if (hannah_priority != null) {
            stmt.bindString(14, hannah_priority);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(15, created);
        }
 
        // Parameter 16 is the last of the sixteen columns.
        String modified = entity.getModified();
        if (modified != null) {
            stmt.bindString(16, modified);
        }
    }

    /**
     * Performs the same binding for Android's native SQLiteStatement. Any change to positions or
     * null handling in the overload above must be repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Dashboard_Notifications entity) {
        // Clearing here serves the same purpose: skipped null fields must read as NULL, not as
        // leftovers from the last row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String notification_id = entity.getNotification_id();
        if (notification_id != null) {
            stmt.bindString(2, notification_id);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(3, start_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(4, end_date);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(5, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(6, end_time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        String event_type = entity.getEvent_type();
        if (event_type != null) {
            stmt.bindString(9, event_type);
        }
 
        String notification_text = entity.getNotification_text();
        if (notification_text != null) {
            stmt.bindString(10, notification_text);
        }
 
        String search_keywords = entity.getSearch_keywords();
        if (search_keywords != null) {
            stmt.bindString(11, search_keywords);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(12, country);
        }
 
        String country_code = entity.getCountry_code();
        if (country_code != null) {
            stmt.bindString(13, country_code);
        }
 
        String hannah_priority = entity.getHannah_priority();
        if (hannah_priority != null) {
            stmt.bindString(14, hannah_priority);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(15, created);
        }
 
        String modified = entity.getModified();
        if (modified != null) {
            stmt.bindString(16, modified);
        }
    }

    /**
     * Reads only the key column at offset. It checks isNull first so a NULL yields null rather
     * than whatever getLong gives for it.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Dashboard_Notifications readEntity(Cursor cursor, int offset) {
        // Builds a new object from sixteen consecutive columns starting at offset, with each NULL
        // column becoming a null field. With offset 0, modified comes from column 15; with offset
        // 16, the columns read are 16 to 31.
        Dashboard_Notifications entity = new Dashboard_Notifications( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // notification_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // start_date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // end_date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // start_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // end_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // event_type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // notification_text
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // search_keywords
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // country
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // country_code
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // hannah_priority
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // created
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Dashboard_Notifications entity, int offset) {
        // Overwrites every field of an existing object, id included, from the same columns. A NULL
        // column sets its field to null instead of leaving the old value in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotification_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStart_date(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnd_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnd_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEvent_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNotification_text(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSearch_keywords(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCountry(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCountry_code(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHannah_priority(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreated(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setModified(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Dashboard_Notifications entity, long rowId) {
        // greenDAO passes the new rowid here after an insert, and storing it lets later updates
        // and deletes address the row. For example, inserting into a fresh table yields rowId 1,
        // so getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Dashboard_Notifications entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Dashboard_Notifications entity) {
        // Dereferences entity without a null check, so the argument must be non-null. A true
        // result only means an id is set, not that the row exists in this database.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has setters for id and every column, which
        // updateKeyAfterInsert and the in-place readEntity use.
        return true;
    }
    
}
