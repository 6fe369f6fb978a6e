/*
 * Ties together the eleven table DAOs of schema version 1. The static createAllTables and
 * dropAllTables fan out to each DAO's createTable or dropTable. The constructor registers each DAO
 * class so AbstractDaoMaster builds a DaoConfig for it, and newSession hands those configs to a
 * DaoSession. The nested OpenHelper creates every table when Android first creates the database
 * file, and DevOpenHelper answers a version upgrade by dropping and recreating them all.
 */
package com.sybetor.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Android's open helper compares this with the version stored in the database file. Raising it
     * makes existing installs run onUpgrade, which in DevOpenHelper drops every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new table must be added here, in dropAllTables and in the constructor; otherwise it is
        // never created, dropped or given a config.
        Album_InfoDao.createTable(db, ifNotExists);
        Album_PostsDao.createTable(db, ifNotExists);
        AlbumsDao.createTable(db, ifNotExists);
        Dashboard_NotificationsDao.createTable(db, ifNotExists);
        DocumentTableDao.createTable(db, ifNotExists);
        Face_TableDao.createTable(db, ifNotExists);
        Hannah_AlbumDao.createTable(db, ifNotExists);
        Media_DetectionDao.createTable(db, ifNotExists);
        MediaInfo_TableDao.createTable(db, ifNotExists);
        Media_LocationDao.createTable(db, ifNotExists);
        Album_Get_Special_DaysDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        Album_InfoDao.dropTable(db, ifExists);
        Album_PostsDao.dropTable(db, ifExists);
        AlbumsDao.dropTable(db, ifExists);
        Dashboard_NotificationsDao.dropTable(db, ifExists);
        DocumentTableDao.dropTable(db, ifExists);
        Face_TableDao.dropTable(db, ifExists);
        Hannah_AlbumDao.dropTable(db, ifExists);
        Media_DetectionDao.dropTable(db, ifExists);
        MediaInfo_TableDao.dropTable(db, ifExists);
        Media_LocationDao.dropTable(db, ifExists);
        Album_Get_Special_DaysDao.dropTable(db, ifExists);
    }

    /**
     * Registers every DAO class that DaoSession reads a config for; a class missing here makes
     * the DaoSession constructor fail.
     */
    public DaoMaster(Database db) {
        // The base class keeps db and the version. Each registerDaoClass call adds that DAO's
        // config to daoConfigMap, which both newSession overloads pass on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(Album_InfoDao.class);
        registerDaoClass(Album_PostsDao.class);
        registerDaoClass(AlbumsDao.class);
        registerDaoClass(Dashboard_NotificationsDao.class);
        registerDaoClass(DocumentTableDao.class);
        registerDaoClass(Face_TableDao.class);
        registerDaoClass(Hannah_AlbumDao.class);
        registerDaoClass(Media_DetectionDao.class);
        registerDaoClass(MediaInfo_TableDao.class);
        registerDaoClass(Media_LocationDao.class);
        registerDaoClass(Album_Get_Special_DaysDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key within the session, so loading the same row
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None to skip the cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The caller chooses the database file name, while the version is fixed to
            // SCHEMA_VERSION.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This runs only when the database file is first created, so creating tables without
            // IF NOT EXISTS cannot collide with existing ones.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Moving from version 1 to 2 drops all eleven tables with IF EXISTS and loses every
            // stored row. onCreate then rebuilds the tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
