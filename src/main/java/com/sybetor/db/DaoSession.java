/*
 * Builds one greenDAO session that owns a DAO for each of eleven entity types over a single
 * Database. The constructor takes each table's DaoConfig from the passed map, clones it, and gives
 * the clone an identity scope of the requested type. It then wraps the clone in a DAO bound to
 * this session and registers that DAO under its entity class, so the session's generic entity
 * calls can find the right DAO. clear() empties every identity scope held here. The getters hand
 * out the same DAO instances for the whole life of the session.
 */
package com.sybetor.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds the clone made in the constructor, and its identity scope is the one
     * that clear() resets, so the config fields and the DAO fields below must stay paired one to
     * one.
     */
    private final DaoConfig album_InfoDaoConfig;
    private final DaoConfig album_PostsDaoConfig;
    private final DaoConfig albumsDaoConfig;
    private final DaoConfig dashboard_NotificationsDaoConfig;
    private final DaoConfig documentTableDaoConfig;
    private final DaoConfig face_TableDaoConfig;
    private final DaoConfig hannah_AlbumDaoConfig;
    private final DaoConfig media_DetectionDaoConfig;
    private final DaoConfig mediaInfo_TableDaoConfig;
    private final DaoConfig media_LocationDaoConfig;
    private final DaoConfig album_Get_Special_DaysDaoConfig;

    /**
     * Created once in the constructor from the matching config above and never replaced, so every
     * caller of a getter shares the same DAO and therefore the same identity scope.
     */
    private final Album_InfoDao album_InfoDao;
    private final Album_PostsDao album_PostsDao;
    private final AlbumsDao albumsDao;
    private final Dashboard_NotificationsDao dashboard_NotificationsDao;
    private final DocumentTableDao documentTableDao;
    private final Face_TableDao face_TableDao;
    private final Hannah_AlbumDao hannah_AlbumDao;
    private final Media_DetectionDao media_DetectionDao;
    private final MediaInfo_TableDao mediaInfo_TableDao;
    private final Media_LocationDao media_LocationDao;
    private final Album_Get_Special_DaysDao album_Get_Special_DaysDao;

    /**
     * Precondition: daoConfigMap must have an entry for every one of the eleven DAO classes,
     * because a missing entry makes get return null and the following clone() call throws a
     * NullPointerException before the session exists.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone is taken before initIdentityScope so the scope is set on this session's copy
        // rather than on the map's entry.
        album_InfoDaoConfig = daoConfigMap.get(Album_InfoDao.class).clone();
        album_InfoDaoConfig.initIdentityScope(type);

        album_PostsDaoConfig = daoConfigMap.get(Album_PostsDao.class).clone();
        album_PostsDaoConfig.initIdentityScope(type);

        albumsDaoConfig = daoConfigMap.get(AlbumsDao.class).clone();
        albumsDaoConfig.initIdentityScope(type);

        dashboard_NotificationsDaoConfig = daoConfigMap.get(Dashboard_NotificationsDao.class).clone();
        dashboard_NotificationsDaoConfig.initIdentityScope(type);

        documentTableDaoConfig = daoConfigMap.get(DocumentTableDao.class).clone();
        documentTableDaoConfig.initIdentityScope(type);

        face_TableDaoConfig = daoConfigMap.get(Face_TableDao.class).clone();
        face_TableDaoConfig.initIdentityScope(type);

        hannah_AlbumDaoConfig = daoConfigMap.get(Hannah_AlbumDao.class).clone();
        hannah_AlbumDaoConfig.initIdentityScope(type);

        media_DetectionDaoConfig = daoConfigMap.get(Media_DetectionDao.class).clone();
        media_DetectionDaoConfig.initIdentityScope(type);

        mediaInfo_TableDaoConfig = daoConfigMap.get(MediaInfo_TableDao.class).clone();
        mediaInfo_TableDaoConfig.initIdentityScope(type);

        media_LocationDaoConfig = daoConfigMap.get(Media_LocationDao.class).clone();
        media_LocationDaoConfig.initIdentityScope(type);

        album_Get_Special_DaysDaoConfig = daoConfigMap.get(Album_Get_Special_DaysDao.class).clone();
        album_Get_Special_DaysDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, and each receives
        // this session as its owner.
        album_InfoDao = new Album_InfoDao(album_InfoDaoConfig, this);
        album_PostsDao = new Album_PostsDao(album_PostsDaoConfig, this);
        albumsDao = new AlbumsDao(albumsDaoConfig, this);
        dashboard_NotificationsDao = new Dashboard_NotificationsDao(dashboard_NotificationsDaoConfig, this);
        documentTableDao = new DocumentTableDao(documentTableDaoConfig, this);
        face_TableDao = new Face_TableDao(face_TableDaoConfig, this);
        hannah_AlbumDao = new Hannah_AlbumDao(hannah_AlbumDaoConfig, this);
        media_DetectionDao = new Media_DetectionDao(media_DetectionDaoConfig, this);
        mediaInfo_TableDao = new MediaInfo_TableDao(mediaInfo_TableDaoConfig, this);
        media_LocationDao = new Media_LocationDao(media_LocationDaoConfig, this);
        album_Get_Special_DaysDao = new Album_Get_Special_DaysDao(album_Get_Special_DaysDaoConfig, this);

        // registerDao maps an entity class to its DAO, and AbstractDaoSession's generic insert,
        // update, delete and load look the DAO up by the entity's class, so an entity type left
        // out here cannot go through those session-level calls.
        registerDao(Album_Info.class, album_InfoDao);
        registerDao(Album_Posts.class, album_PostsDao);
        registerDao(Albums.class, albumsDao);
        registerDao(Dashboard_Notifications.class, dashboard_NotificationsDao);
        registerDao(DocumentTable.class, documentTableDao);
        registerDao(Face_Table.class, face_TableDao);
        registerDao(Hannah_Album.class, hannah_AlbumDao);
        registerDao(Media_Detection.class, media_DetectionDao);
        registerDao(MediaInfo_Table.class, mediaInfo_TableDao);
        registerDao(Media_Location.class, media_LocationDao);
        registerDao(Album_Get_Special_Days.class, album_Get_Special_DaysDao);
    }
    
    /**
     * Drops the cached entity objects from every table's identity scope without touching rows in
     * the database, so later loads read from the database again instead of returning previously
     * cached instances.
     */
    public void clear() {
        album_InfoDaoConfig.clearIdentityScope();
        album_PostsDaoConfig.clearIdentityScope();
        albumsDaoConfig.clearIdentityScope();
        dashboard_NotificationsDaoConfig.clearIdentityScope();
        documentTableDaoConfig.clearIdentityScope();
        face_TableDaoConfig.clearIdentityScope();
        hannah_AlbumDaoConfig.clearIdentityScope();
        media_DetectionDaoConfig.clearIdentityScope();
        mediaInfo_TableDaoConfig.clearIdentityScope();
        media_LocationDaoConfig.clearIdentityScope();
        album_Get_Special_DaysDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, the same object on each call.
     */
    public Album_InfoDao getAlbum_InfoDao() {
        return album_InfoDao;
    }

    public Album_PostsDao getAlbum_PostsDao() {
        return album_PostsDao;
    }

    public AlbumsDao getAlbumsDao() {
        return albumsDao;
    }

    public Dashboard_NotificationsDao getDashboard_NotificationsDao() {
        return dashboard_NotificationsDao;
    }

    public DocumentTableDao getDocumentTableDao() {
        return documentTableDao;
    }

    public Face_TableDao getFace_TableDao() {
        return face_TableDao;
    }

    public Hannah_AlbumDao getHannah_AlbumDao() {
        return hannah_AlbumDao;
    }

    public Media_DetectionDao getMedia_DetectionDao() {
        return media_DetectionDao;
    }

    public MediaInfo_TableDao getMediaInfo_TableDao() {
        return mediaInfo_TableDao;
    }

    public Media_LocationDao getMedia_LocationDao() {
        return media_LocationDao;
    }

    public Album_Get_Special_DaysDao getAlbum_Get_Special_DaysDao() {
        return album_Get_Special_DaysDao;
    }
    
}
