/*
 * Stores Media_Location objects in the MEDIA__LOCATION table through greenDAO's AbstractDao using
 * a positional scheme. createTable defines twenty columns and the Properties ordinals name them.
 * bindValues writes ordinal n to statement parameter n+1, and readEntity reads it from cursor
 * column offset+n. Inserts leave a null id unbound so SQLite generates _id, which
 * updateKeyAfterInsert then copies into the entity. Apart from _id, every column is TEXT, the
 * coordinates included.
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
 * DAO for table "MEDIA__LOCATION".
*/
public class Media_LocationDao extends AbstractDao<Media_Location, Long> {

    /**
     * Table name with a double underscore. It is repeated literally in the SQL of createTable and
     * dropTable, so all three must change together.
     */
    public static final String TABLENAME = "MEDIA__LOCATION";

    /**
     * Properties of entity Media_Location.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key, with column _id backing the field id. Queries on the
         * key should use this Property rather than the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Media_id = new Property(1, String.class, "media_id", false, "MEDIA_ID");
        /**
         * Here latitude and longitude sit at ordinals 2 and 3, not at the positions they hold in
         * MEDIA__DETECTION, so code reading both tables by index cannot share offsets.
         */
        public final static Property Latitude = new Property(2, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, String.class, "longitude", false, "LONGITUDE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * As a worked mapping, formatted_address has ordinal 5, is bound to parameter 6 and is
         * read from cursor column offset+5.
         */
        public final static Property Formatted_address = new Property(5, String.class, "formatted_address", false, "FORMATTED_ADDRESS");
        public final static Property City = new Property(6, String.class, "city", false, "CITY");
        public final static Property Location_type = new Property(7, String.class, "location_type", false, "LOCATION_TYPE");
        public final static Property Sublocality1 = new Property(8, String.class, "sublocality1", false, "SUBLOCALITY1");
        public final static Property Sublocality2 = new Property(9, String.class, "sublocality2", false, "SUBLOCALITY2");
        public final static Property Streetname = new Property(10, String.class, "streetname", false, "STREETNAME");
        public final static Property Streetno = new Property(11, String.class, "streetno", false, "STREETNO");
        public final static Property Local_city = new Property(12, String.class, "local_city", false, "LOCAL_CITY");
        public final static Property State = new Property(13, String.class, "state", false, "STATE");
        public final static Property Country = new Property(14, String.class, "country", false, "COUNTRY");
        public final static Property Countrycode = new Property(15, String.class, "countrycode", false, "COUNTRYCODE");
        public final static Property Zip = new Property(16, String.class, "zip", false, "ZIP");
        public final static Property Areaofint = new Property(17, String.class, "areaofint", false, "AREAOFINT");
        public final static Property Inlandwater = new Property(18, String.class, "inlandwater", false, "INLANDWATER");
        /**
         * Suburb, at ordinal 19, is the last property. A new one would take ordinal 20, a column
         * appended at the end of createTable, parameter 21 and cursor column offset+20.
         */
        public final static Property Suburb = new Property(19, String.class, "suburb", false, "SUBURB");
    }


    /**
     * Passes only the DaoConfig to AbstractDao, with no session.
     */
    public Media_LocationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao along with the config.
     */
    public Media_LocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation a no-op rather than an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the Properties ordinals, the bind indexes and the cursor
        // offsets. Only _id carries a constraint, so rows with the same MEDIA_ID or the same
        // coordinates are all accepted, and any other column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA__LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEDIA_ID\" TEXT," + // 1: media_id
                "\"LATITUDE\" TEXT," + // 2: latitude
                "\"LONGITUDE\" TEXT," + // 3: longitude
                "\"NAME\" TEXT," + // 4: name
                "\"FORMATTED_ADDRESS\" TEXT," + // 5: formatted_address
                "\"CITY\" TEXT," + // 6: city
                "\"LOCATION_TYPE\" TEXT," + // 7: location_type
                "\"SUBLOCALITY1\" TEXT," + // 8: sublocality1
                "\"SUBLOCALITY2\" TEXT," + // 9: sublocality2
                "\"STREETNAME\" TEXT," + // 10: streetname
                "\"STREETNO\" TEXT," + // 11: streetno
                "\"LOCAL_CITY\" TEXT," + // 12: local_city
                "\"STATE\" TEXT," + // 13: state
                "\"COUNTRY\" TEXT," + // 14: country
                "\"COUNTRYCODE\" TEXT," + // 15: countrycode
                "\"ZIP\" TEXT," + // 16: zip
                "\"AREAOFINT\" TEXT," + // 17: areaofint
                "\"INLANDWATER\" TEXT," + // 18: inlandwater
                "\"SUBURB\" TEXT);"); // 19: suburb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw. An existing table loses
        // all of its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA__LOCATION\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a prepared statement through greenDAO's DatabaseStatement, at
     * parameter index ordinal+1: zip, ordinal 16, is bound to parameter 17.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Media_Location entity) {
        // Resetting all parameters to NULL first lets each null field be stored as NULL just by
        // skipping its bind. It also stops a reused statement from carrying over the previous
        // object's values.
        stmt.clearBindings();
 
        // When id is null, parameter 1 stays NULL, and on insert SQLite assigns the next _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String media_id = entity.getMedia_id();
        if (media_id != null) {
            stmt.bindString(2, media_id);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(4, longitude);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String formatted_address = entity.getFormatted_address();
        if (formatted_address != null) {
            stmt.bindString(6, formatted_address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String location_type = entity.getLocation_type();
        if (location_type != null) {
            stmt.bindString(8, location_type);
        }
 
        String sublocality1 = entity.getSublocality1();
        if (sublocality1 != null) {
            stmt.bindString(9, sublocality1);
        }
 
        String sublocality2 = entity.getSublocality2();
        if (sublocality2 != null) {
            stmt.bindString(10, sublocality2);
        }
 
        String streetname = entity.getStreetname();
        if (streetname != null) {
            stmt.bindString(11, streetname);
        }
 
        String streetno = entity.getStreetno();
        if (streetno != null) {
            stmt.bindString(12, streetno);
        }
 
        String local_city = entity.getLocal_city();
        if (local_city != null) {
            stmt.bindString(13, local_city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(15, country);
        }
 
        String countrycode = entity.getCountrycode();
        if (countrycode != null) {
            stmt.bindString(16, countrycode);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(17, zip);
        }
 
        String areaofint = entity.getAreaofint();
        if (areaofint != null) {
            stmt.bindString(18, areaofint);
        }
 
        String inlandwater = entity.getInlandwater();
        if (inlandwater != null) {
            stmt.bindString(19, inlandwater);
        }
 
        String suburb = entity.getSuburb();
        if (suburb != null) {
            stmt.bindString(20, suburb);
        }
    }

    /**
     * Binds through Android's SQLiteStatement with exactly the same indexes as the overload above.
     * The two must be kept in step, or one write path would store fields in the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Media_Location entity) {
        // Needed here as well, because this statement is also reused from one entity to the next.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String media_id = entity.getMedia_id();
        if (media_id != null) {
            stmt.bindString(2, media_id);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(4, longitude);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String formatted_address = entity.getFormatted_address();
        if (formatted_address != null) {
            stmt.bindString(6, formatted_address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String location_type = entity.getLocation_type();
        if (location_type != null) {
            stmt.bindString(8, location_type);
        }
 
        String sublocality1 = entity.getSublocality1();
        if (sublocality1 != null) {
            stmt.bindString(9, sublocality1);
        }
 
        String sublocality2 = entity.getSublocality2();
        if (sublocality2 != null) {
            stmt.bindString(10, sublocality2);
        }
 
        String streetname = entity.getStreetname();
        if (streetname != null) {
            stmt.bindString(11, streetname);
        }
 
        String streetno = entity.getStreetno();
        if (streetno != null) {
            stmt.bindString(12, streetno);
        }
 
        String local_city = entity.getLocal_city();
        if (local_city != null) {
            stmt.bindString(13, local_city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(15, country);
        }
 
        String countrycode = entity.getCountrycode();
        if (countrycode != null) {
            stmt.bindString(16, countrycode);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(17, zip);
        }
 
        String areaofint = entity.getAreaofint();
        if (areaofint != null) {
            stmt.bindString(18, areaofint);
        }
 
        String inlandwater = entity.getInlandwater();
        if (inlandwater != null) {
            stmt.bindString(19, inlandwater);
        }
 
        // suburb is the final parameter, 20, matching the twenty columns.
        String suburb = entity.getSuburb();
        if (suburb != null) {
            stmt.bindString(20, suburb);
        }
    }

    /**
     * Reads just the key, from the first of this entity's columns in the cursor; NULL gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is column 0. If this entity's columns follow twenty others in a
        // joined row, offset is 20 and the key is read from column 20.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Media_Location readEntity(Cursor cursor, int offset) {
        // Creates a new object from columns offset+0 to offset+19, passed positionally in the same
        // order as the Media_Location constructor's parameters. Each isNull check turns SQL NULL
        // into a Java null before any getter runs.
        Media_Location entity = new Media_Location( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // media_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // longitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // formatted_address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // city
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // location_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sublocality1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sublocality2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // streetname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // streetno
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // local_city
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // state
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // country
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // countrycode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zip
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // areaofint
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // inlandwater
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // suburb
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Media_Location entity, int offset) {
        // Refills an existing object in place from the row. Every field is assigned, so a NULL
        // column clears the field rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedia_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongitude(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFormatted_address(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocation_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSublocality1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSublocality2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStreetname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStreetno(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocal_city(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCountry(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCountrycode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZip(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAreaofint(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInlandwater(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSuburb(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Media_Location entity, long rowId) {
        // Copies the row id generated by the insert into the entity, so later updates and deletes
        // of this object address that row and hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Media_Location entity) {
        // Returns null both for a null entity and for one not yet inserted, without throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Media_Location entity) {
        // True when the id is set. The entity itself must be non-null, since getId is called on it
        // directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, marking this entity type as updatable for AbstractDao.
        return true;
    }
    
}
