/*
 * Static helpers over the greenDAO session in AppController run raw SQL against the local
 * photo-analysis tables (detections, locations, albums, album posts, album info, notifications)
 * and mirror many writes into Firebase under the device's Android id. The album analysers
 * albumObjects, albumLocation, albumDateTime and insertAlbumDateToDB rebuild an album's
 * ALBUM__INFO rows, and the findMatching methods read those rows back to pick candidate photos.
 * callFindsuggestion chains them, passing each stage's quoted media ids into the next. Insert
 * helpers read back the highest id after inserting and use it as the Firebase key, so two inserts
 * into one table must not interleave.
 */
package com.sybetor.db;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.sybetor.Main_Activity;
import com.sybetor.R;
import com.sybetor.adapter.model.Model_AlbumInfoDate;
import com.sybetor.adapter.model.Model_AlbumInfoLocation;
import com.sybetor.adapter.model.Model_AlbumObjects;
import com.sybetor.adapter.model.Model_Availbal_Location;
import com.sybetor.adapter.model.Model_GetDocPhotos;
import com.sybetor.adapter.model.Model_GetFestivalPhotos;
import com.sybetor.adapter.model.Model_Media_detection;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.adapter.model.Model_ifObjectNotSannedNested;
import com.sybetor.adapter.model.Suggestion_Model;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * The type Green dao database file.
 */
public class GreenDaoDatabaseFile {

    /**
     * Found album whether scanned or not: true when at least 90% of the album's photos are scanned.
     *
     * @param album_id the album id
     * @param context  the context
     * @return boolean boolean
     */
    public static boolean ifAlbumScanned(String album_id, Context context) {
        // Compares two counts for the album: distinct photos that have a finished detection key,
        // and distinct photos posted in it. The album counts as scanned when the first reaches the
        // floor of 90% of the second. Example: 25 posted photos give floor(22.5) = 22, so 22
        // scanned photos pass and 21 do not; an album with no posts returns false.
        boolean flag = false;
        int count = 0;
        int ttlCount = 0;
        // A key passes when LIKE '_%' sees at least one character and it is none of the four
        // in-progress or remote markers; empty and NULL keys fail LIKE and so count as unscanned.
        // album_id is spliced into the SQL inside quotes, so it must not contain a quote.
        String querySQL = "SELECT COUNT(DISTINCT MEDIA_ID) FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT DISTINCT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "') AND DETECTION_KEY LIKE '_%' AND DETECTION_KEY NOT IN ('processing','icloud','remoteimage','ri_processing')";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        if (cursor.moveToFirst()) {
            // COUNT without GROUP BY returns exactly one row, so moveToFirst succeeds; the number
            // is read as text and parsed.
            count = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();

        // Denominator: distinct PHOTO_ID values in ALBUM__POSTS for the album, so a photo posted
        // twice counts once.
        querySQL = "SELECT COUNT(DISTINCT PHOTO_ID) FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "'";
        cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        if (cursor.moveToFirst()) {
            ttlCount = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();

        // !(count < floor(...)) means count >= threshold; the ttlCount != 0 test keeps an empty
        // album from passing as 0 >= 0.
        if (!(count < Math.floor(ttlCount * .9)) && ttlCount != 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * If album locations translated boolean.
     *
     * @param album_id the album id
     * @param context  the context
     * @return the boolean
     */
    public static boolean ifAlbumLocationsTranslated(String album_id, Context context) {
        // Checks how many of the album's distinct coordinate pairs already have a named
        // MEDIA__LOCATION row, against all distinct pairs of its photos, with an 80% floor
        // threshold. Example: 7 distinct pairs give floor(5.6) = 5, so 5 named pairs are enough.
        // Coordinates are matched as the text LATITUDE || LONGITUDE, so a pair matches only when
        // both tables hold the same text.
        boolean flag = false;
        int count = 0;
        int ttlCount = 0;
        // NAME LIKE '_%' counts only pairs whose location row has a non-empty name; the nested
        // subqueries walk album posts to their detections and then to their coordinate strings.
        String querySQL = "SELECT COUNT(DISTINCT LATITUDE || LONGITUDE) FROM MEDIA__LOCATION WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT DISTINCT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')) AND NAME LIKE '_%'";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        if (cursor.moveToFirst()) {
            count = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();
        // Denominator: distinct concatenated coordinates of the album's photos; a NULL latitude or
        // longitude makes the concatenation NULL, which COUNT(DISTINCT) skips.
        querySQL = "SELECT COUNT(DISTINCT LATITUDE || LONGITUDE) FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT DISTINCT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')";
        cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        if (cursor.moveToFirst()) {
            ttlCount = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();
        // Same threshold form as ifAlbumScanned with 0.8 instead of 0.9; with ttlCount 0 the
        // method returns false.
        if (!(count < Math.floor(ttlCount * .8)) && ttlCount != 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Album Object Detection, we use this function for object detection.
     * Stores the album's most frequent detected objects with their frequency and score
     * into the local database and Firebase.
     *
     * @param album_id
     * @param context
     */
    public static void albumObjects(String album_id, int postcount, Context context) {
        // Rebuilds the album's object-label rows in ALBUM__INFO and Firebase: removes the old
        // label rows, ranks the album's detected labels by occurrences, and inserts them with a
        // score relative to the top label, unless the top label appears in at most a quarter of
        // the scanned photos.
        ArrayList<Model_AlbumObjects> model_albumObjectsArrayList = new ArrayList<>();

        // SQL fragment of quoted, comma-separated generic labels placed in a NOT IN clause, so
        // labels stored with exactly these spellings are left out of the ranking; a new entry
        // needs the same 'label' form, and an apostrophe inside a label would end the string
        // literal early.
        String lessValueObjectList = "'person', 'child', 'human action', 'toddler', 'people', 'clothing', 'product', 'human positions', 'room', 'face', 'community', 'floor', 'property', 'text', 'interaction', 'finger', 'mouth', 'performance', 'nose', 'flooring', 'lighting', 'facial expression', 'male', 'leisure', 'arm', 'plaza', 'window', 'ceiling', 'document', 'man', 'structure', 'phenomenon', 'selfie', 'stage', 'interior design', 'pattern', 'youth', 'building', 'geological phenomenon', 'pink', 'man made object', 'performing arts', 'automotive exterior', 'transport', 'hand', 'pedestrian', 'ceremony', 'textile', 'entertainment', 'leg', 'multimedia', 'family', 'image', 'event', 'sitting', 'special effects', 'technology', 'organ', 'outdoor play equipment', 'red', 'wall', 'blue', 'brand', 'font', 'lobby', 'writing', 'human body', 'outdoor recreation', 'bed sheet', 'costume', 'driving', 'festival', 'agriculture', 'crowd', 'public transport', 'tours', 'skin', 'city', 'day', 'land lot', 'darkness', 'handwriting', 'infrastructure', 'public space', 'road', 'computer hardware', 'geographical feature', 'hardwood', 'landform', 'sense', 'vacation', 'ecosystem', 'formal wear', 'function hall', 'land vehicle', 'column', 'design', 'eyebrow', 'label', 'lane', 'music venue', 'outdoor structure', 'professional', 'residential area', 'town', 'wind', 'audience', 'color', 'drawing', 'electrical wiring', 'cheek', 'head', 'light', 'picture frame', 'atmosphere', 'chinese new year', 'drink', 'living room', 'photo shoot', 'recreation', 'retail', 'sleeve', 'tablecloth', 'trunk', 'walking', 'walkway', 'bazaar', 'countertop', 'fashion design', 'home', 'learning', 'midnight', 'window covering', 'electronics', 'profession', 'purple', 'real estate', 'sleep', 'bathing', 'black hair', 'estate', 'explosion', 'produce', 'tradition', 'window treatment', 'anime', 'close up', 'field', 'human settlement', 'material', 'city car', 'concert', 'daytime', 'diagram', 'girl', 'line', 'mode of transport', 'vehicle registration plate', 'woman', 'yellow', 'atmospheric phenomenon', 'auto mechanic', 'black', 'boy', 'brown', 'classical architecture', 'grandparent', 'marina', 'plain', 'violet', 'chin', 'downtown', 'flavor', 'panorama', 'architecture', 'automobile make', 'black and white', 'brown hair', 'chapel', 'daylighting', 'decor', 'denim', 'disaster', 'electric blue', 'endurance', 'forehead', 'formation', 'leisure centre', 'lens flare', 'magenta', 'maroon', 'nonbuilding structure', 'number', 'office', 'organism', 'sash window', 'shed', 'singing', 'software', 'suburb', 'symbol', 'town square', 'wood flooring', 'hair', 'mammal','facial hair','communication','glasses','hairstyle', 'beard'";
        // Key of this device's subtree in the Firebase database; each mirror write in this method
        // goes under it.
        String deviceId = AppController.getAndroidId(context);
        // Sets the device's album_info node to a freshly constructed Album_Info before the per-id
        // removals and writes that follow.
        AppController.mDatabase.child(deviceId).child("album_info").setValue(new Album_Info());

        int scanned_postcount = 0;

        //Firebase preparation for remove data from album_info.....
        String querySQL1 = "SELECT _id FROM ALBUM__INFO WHERE ALBUM_ID = '" + album_id + "' AND OBJECT_NM LIKE '_%'";
        // Collects the ids of the album's current label rows first so their Firebase children can
        // be removed by key; this has to happen before the local DELETE, which erases the ids.
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL1, null);
        if (cursor.moveToFirst()) {
            do {
                AppController.mDatabase.child(deviceId).child("album_info").child(cursor.getString(0)).removeValue();
            } while (cursor.moveToNext());
        }
        cursor.close();
        //database delete album_info...
        String delete_sql = "DELETE FROM ALBUM__INFO WHERE ALBUM_ID = '" + album_id + "' AND OBJECT_NM LIKE '_%'";
        // OBJECT_NM LIKE '_%' confines the delete to label rows, so the album's location and date
        // rows in the same table survive.
        AppController.getDaoSession().getDatabase().execSQL(delete_sql);

        // Scanned-photo count for the album, used below as the base of the quarter cutoff;
        // finished keys are those that are non-empty and not one of the listed in-progress or
        // remote markers.
        String querySQL = "SELECT COUNT(DISTINCT MEDIA_ID) FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT DISTINCT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "') AND DETECTION_KEY LIKE '_%' AND DETECTION_KEY NOT IN ('processing','icloud','remoteimage','RI_processing')";

        cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        if (cursor.moveToFirst()) {
            do {
                // COUNT returns one row, so the loop body runs once.
                scanned_postcount = Integer.parseInt(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Label histogram over the album's detections, largest count first; labels in the
        // exclusion list and the literal text '(null)' are dropped. album_id is spliced without
        // quotes here, so it must be numeric text.
        querySQL = "SELECT OBJECT_NM, COUNT(*) cnt FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = " + album_id + ") AND OBJECT_NM LIKE '_%' AND OBJECT_NM NOT IN (" + lessValueObjectList + ") AND OBJECT_NM NOT LIKE '(null)' GROUP BY OBJECT_NM ORDER BY cnt DESC";

        cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        if (cursor.moveToFirst()) {
            // maxFreq starts at 1 and takes the first count above 1; with rows sorted descending
            // that is the top count, and once set it never changes because the test requires
            // maxFreq == 1.
            int maxFreq = 1;
            do {
                //Identify first priority
                String object_nm = cursor.getString(0);
                String object_freq = cursor.getString(1);
                if (object_nm.length() > 0) {
                    if (Integer.parseInt(object_freq) > 1 && maxFreq == 1) {
                        maxFreq = (int) Double.parseDouble(object_freq);
                    }
                    // Because maxFreq is fixed by the first row, this test gives the same answer
                    // on every row and so either stops the loop at once or never fires. Example:
                    // 40 scanned photos give a cutoff of 10; a top label seen 10 times inserts
                    // nothing, one seen 12 times lets each label through. If all counts are 1,
                    // maxFreq stays 1 and an album with 4 or more scanned photos stops.
                    if (maxFreq <= (scanned_postcount / 4.0)) {
                        break;
                    }
                    double curFreq = maxFreq;
                    // Score is the label's count divided by the top count, or 0.1 for a label seen
                    // once. Example: top count 12, a label seen 6 times scores 0.5, which is the
                    // lowest score findMatchingObjectPhotos still accepts.
                    double score = 0.1;
                    if (Integer.parseInt(object_freq) > 1) {
                        score = (Double.parseDouble(object_freq) / curFreq);
                    }

                    // The label is bound as a parameter, so quotes in it do not break the
                    // statement, while album_id, the count and the score are spliced in as numeric
                    // literals.
                    querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, OBJECT_NM, OBJECT_FREQ, OBJECT_SCORE ) values(" + album_id + ", ?," + Integer.parseInt(object_freq) + "," + score + ")";
                    AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{object_nm});
                    // Reads the highest ALBUM__INFO id and treats it as the new row's id, which
                    // holds as long as no other insert lands between the two statements. That id
                    // becomes the Firebase child key, which lets a later run remove this entry by
                    // id.
                    String lastID = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                    Model_AlbumObjects model_albumObjects = new Model_AlbumObjects();
                    model_albumObjects.setId(lastID);
                    model_albumObjects.setAlbum_id(album_id);
                    model_albumObjects.setObject_nm(object_nm);
                    model_albumObjects.setObject_freq(object_freq);
                    model_albumObjects.setObject_score(score + "");
                    model_albumObjectsArrayList.add(model_albumObjects);
                    AppController.mDatabase.child(deviceId).child("album_info").child(lastID).setValue(model_albumObjects);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }


    /**
     * Find Matching Object Photos
     *
     * @param albumId
     * @param inMediaIdStr
     * @param notInMediaIdStr
     * @return
     */
    public static ArrayList<Suggestion_Model> findMatchingObjectPhotos(String albumId, String inMediaIdStr, String notInMediaIdStr) {
        // Suggests photos outside the album that share its strong labels (score >= 0.5).
        // Candidates are walked in CREATE_DATE order and split into runs wherever
        // AppUtils.calculateDiffrenceOfHour gives 2 or more hours between consecutive photos; a
        // run is kept when it holds at least 70% of the album's labels. inMediaIdStr, when
        // non-empty, limits candidates to those ids and notInMediaIdStr excludes ids; both are
        // quoted, comma-separated id lists spliced into the SQL.
        ArrayList<Suggestion_Model> mutArr = new ArrayList<>();

        // DISTINCT is over name and score together, so a label stored with two different scores
        // yields two rows.
        String querySql = "SELECT DISTINCT OBJECT_NM, OBJECT_SCORE FROM ALBUM__INFO WHERE ALBUM_ID = '" + albumId + "' AND OBJECT_SCORE >= 0.5";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySql, null);
        int ttlCount = 0;
        String object_nm_list = "";
        ArrayList<String> objectNames = new ArrayList<>();
        boolean flag = false;
        if (cursor.moveToFirst()) {
            do {
                // ttlCount counts each returned row, including blank names that get no
                // placeholder; it is the base of the 70% quota.
                ttlCount += 1;
                String object_nm = cursor.getString(0);
                if (object_nm.length() > 0) {
                    // Builds one '?' per label, in step with objectNames, so the IN list is filled
                    // by bound arguments rather than spliced text.
                    if (object_nm_list.length() <= 0) {
                        object_nm_list = "?";
                    } else {
                        object_nm_list += ", ?";
                    }
                    objectNames.add(object_nm);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        if (object_nm_list.length() > 0) {
            // Quota of distinct labels a run needs: 70% of ttlCount, not rounded. Example: 4
            // labels give 2.8, so a run needs 3; 2 labels give 1.4, needing 2; a single label
            // would give 0.7, which is raised to 1.
            double count = ttlCount * .70;
            if (ttlCount == 1) {
                count = 1;
            }

            // Besides the label match, both variants drop screenshots, photos already in the
            // document table, deleted media and media whose SIMILAR_MEDIA_ID is set to something
            // other than 'NA' or ''; CREATE_DATE and PHOTO_PATH must be non-empty. The variants
            // differ only in the MEDIA_ID IN (inMediaIdStr) restriction.
            if (inMediaIdStr.length() > 0) {
                querySql = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, OBJECT_NM, PHOTO_PATH FROM MEDIA__DETECTION" +
                        " WHERE OBJECT_NM IN (" + object_nm_list + ") AND MEDIA_ID NOT IN (" + notInMediaIdStr + ")" +
                        " AND MEDIA_ID IN (" + inMediaIdStr + ") AND DETECTION_KEY NOT IN ('screenshot')" +
                        " AND MEDIA_ID NOT IN(SELECT DISTINCT MEDIA_ID FROM " + DocumentTableDao.TABLENAME + ")" +
                        " AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM " + Media_DetectionDao.TABLENAME + " WHERE DELETED = 1 OR SIMILAR_MEDIA_ID NOT IN ('NA', ''))" +
                        " AND CREATE_DATE LIKE \'_%\' AND PHOTO_PATH like '_%' ORDER BY CREATE_DATE";
            } else {
                querySql = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, OBJECT_NM, PHOTO_PATH FROM MEDIA__DETECTION" +
                        " WHERE OBJECT_NM IN (" + object_nm_list + ") AND MEDIA_ID NOT IN (" + notInMediaIdStr + ")" +
                        " AND DETECTION_KEY NOT IN ('screenshot')" +
                        " AND MEDIA_ID NOT IN(SELECT DISTINCT MEDIA_ID FROM " + DocumentTableDao.TABLENAME + ")" +
                        " AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM " + Media_DetectionDao.TABLENAME + " WHERE DELETED = 1 OR SIMILAR_MEDIA_ID NOT IN ('NA', ''))" +
                        " AND CREATE_DATE LIKE \'_%\' AND PHOTO_PATH like '_%' ORDER BY CREATE_DATE";
            }
            // Binds the label names in placeholder order.
            cursor = AppController.getDaoSession().getDatabase().rawQuery(querySql, objectNames.toArray(new String[0]));
            // pre_date being empty marks the first row; objectArr holds the distinct labels of the
            // current run and tmpArr its photos; mutArr collects runs that met the quota. One
            // media can appear on several rows when it carries several matching labels.
            String pre_date = "";
            String media_id, create_date, object_nm, path;
            ArrayList<String> objectArr = new ArrayList<>();
            ArrayList<Suggestion_Model> tmpArr = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    media_id = cursor.getString(0);
                    create_date = cursor.getString(1);
                    object_nm = cursor.getString(2);
                    path = "file:///" + cursor.getString(3);
                    if (pre_date.length() > 0) {
                        Date dt1 = new Date();
                        Date dt2 = new Date();
                        // The pattern has no time fields and parse reads only the leading date, so
                        // the time of day is dropped and two photos on the same day are 0 hours
                        // apart. If parsing fails the Date stays at the current time.
                        SimpleDateFormat date_format = new SimpleDateFormat("yyyy:MM:dd");
                        try {
                            dt1 = date_format.parse(create_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            dt2 = date_format.parse(pre_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // dt1 is the current row and dt2 the previous one; rows are ascending by
                        // CREATE_DATE.
                        int hrs = AppUtils.calculateDiffrenceOfHour(dt1, dt2);

                        // Same run: the label is added if new and the photo joins tmpArr; flag
                        // records that the latest row extended a run.
                        if (hrs < 2) {
                            if ((objectArr.contains(object_nm) == false)) {
                                objectArr.add(object_nm);
                            }
                            Suggestion_Model arr = new Suggestion_Model();
                            arr.setCreate_date(create_date);
                            arr.setMedia_id(media_id);
                            arr.setPhoto_path(path);
                            tmpArr.add(arr);
                            flag = true;
                        } else {
                            // Run ended: its photos are kept only if it reached the label quota;
                            // then the current row starts a fresh run with flag cleared.
                            if (objectArr.size() >= count) {
                                for (int i = 0; i < tmpArr.size(); i++) {
                                    mutArr.add(tmpArr.get(i));
                                }
                            }
                            tmpArr.clear();
                            objectArr.clear();

                            objectArr.add(object_nm);
                            Suggestion_Model arr = new Suggestion_Model();
                            arr.setCreate_date(create_date);
                            arr.setMedia_id(media_id);
                            arr.setPhoto_path(path);
                            tmpArr.add(arr);
                            flag = false;
                        }
                    } else {
                        // First row: starts the first run without a date comparison.
                        objectArr.add(object_nm);
                        Suggestion_Model arr = new Suggestion_Model();
                        arr.setCreate_date(create_date);
                        arr.setMedia_id(media_id);
                        arr.setPhoto_path(path);
                        tmpArr.add(arr);
                    }
                    pre_date = create_date;
                } while (cursor.moveToNext());
            }
            cursor.close();
            // The last run is flushed only when its final row joined it (flag true) and it met the
            // quota, so a final run of one photo, including a single-row result, is not added.
            if (flag == true && (objectArr.size() >= count)) {
                for (int i = 0; i < tmpArr.size(); i++) {
                    mutArr.add(tmpArr.get(i));
                }
                tmpArr.clear();
                objectArr.clear();
            }
        }
        return mutArr;
    }

    /**
     * Album Location Detection, we use this function for location detection.
     * Picks the album's representative locations from the translated media locations
     * and stores them into the local database and Firebase.
     *
     * @param album_id
     * @param postcount
     * @param context
     */
    public static void albumLocation(String album_id, int postcount, Context context) {
        // Rebuilds the album's non-VENUE location rows in ALBUM__INFO and Firebase. Named places
        // of the album's coordinates are grouped by type; when the one or two names of a type
        // together cover each named coordinate they are stored, and a lone partial name may be
        // completed by a name found outside its type. If the covering branch stores nothing,
        // sublocality, street and local-city columns are tried. elseflag is true when the last
        // processed row closed a type group and false while a group is still open.
        boolean elseflag = false;
        // flag turns true once a type group gets a third name; such a group is not stored by the
        // covering branches.
        boolean flag = false;
        // locflag records that the covering branch stored names; while it stays false the column
        // fallback at the end runs.
        boolean locflag = false;
        // subLocflag stops the fallback from querying further columns once one column produced a
        // row.
        boolean subLocflag = false;

        // name1 and name2 hold up to two names of the type group being accumulated.
        String name1 = "";
        String name2 = "";
        // Score text given to the location rows created here.
        String scoreStr = "0.5";

        String deviceId = AppController.getAndroidId(context);
        AppController.mDatabase.child(deviceId).child("album_info").setValue(new Album_Info());

        String querySQL1 = "SELECT _id FROM ALBUM__INFO WHERE ALBUM_ID = '" + album_id + "' AND LOCATION LIKE '_%' AND LOCATION_TYPE NOT LIKE 'VENUE'";
        // Removes Firebase children of the album's existing location rows except VENUE ones,
        // before the local delete below erases their ids; SQLite LIKE ignores ASCII case, so VENUE
        // rows in any casing are kept.
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL1, null);
        if (cursor.moveToFirst()) {
            do {
                AppController.mDatabase.child(deviceId).child("album_info").child(cursor.getString(0)).removeValue();
            } while (cursor.moveToNext());
        }
        cursor.close();

        //database delete album_info...
        String delete_sql = "DELETE FROM ALBUM__INFO WHERE ALBUM_ID = '" + album_id + "' AND LOCATION LIKE '_%' AND LOCATION_TYPE NOT LIKE 'VENUE'";
        AppController.getDaoSession().getDatabase().execSQL(delete_sql);

        // ttl_count: distinct album coordinate strings that have a named location row, the same
        // figure ifAlbumLocationsTranslated uses as its numerator. A group of names is complete
        // when its counts sum to this.
        String query = "SELECT COUNT(DISTINCT LATITUDE||LONGITUDE) FROM MEDIA__LOCATION WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT DISTINCT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')) AND NAME LIKE '_%'";
        Cursor result = AppController.getDaoSession().getDatabase().rawQuery(query, null);
        int ttl_count = 0;
        if (result.moveToFirst()) {
            ttl_count = result.getInt(0);
        }
        // With no named coordinates nothing is inserted, and the rows deleted above stay deleted.
        if (ttl_count > 0) {
            ArrayList<Model_AlbumInfoLocation> model_albumInfoLocations = new ArrayList<>();
            // One row per (name, type) with the number of distinct location rows carrying it;
            // 'unnamed road', 'ZeroResult' and 'NA' names are skipped. Ordering by LOCATION_TYPE
            // DESC keeps rows of one type together, so a change of type marks a group boundary,
            // and CNT DESC puts the largest name first within it.
            String querySQL = "SELECT COUNT (*) CNT, NAME, LOCATION_TYPE, CITY FROM (SELECT DISTINCT LATITUDE, LONGITUDE, NAME, FORMATTED_ADDRESS, CITY, LOCATION_TYPE FROM MEDIA__LOCATION WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')) AND NAME NOT LIKE \'%unnamed road%\' AND" +
                    " NAME NOT IN(\'ZeroResult\' , \'NA\') AND NAME LIKE \'_%\')" +
                    " TMP2 GROUP BY NAME, LOCATION_TYPE ORDER BY LOCATION_TYPE DESC, CNT DESC";
            result = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
            // count accumulates cnt over the current type group; pre_locationType is the type of
            // that group.
            int count = 0, cnt;
            String name, locationType, city, pre_locationType = "";
            if (result.moveToFirst()) {
                do {
                    cnt = result.getInt(0);
                    name = result.getString(1);
                    locationType = result.getString(2);
                    city = result.getString(3);
                    // Names equal to the city are skipped entirely, so they neither count toward
                    // coverage nor enter the fallback list.
                    if (city.equals(name) == false) {
                        Model_AlbumInfoLocation model = new Model_AlbumInfoLocation();
                        model.setLocation(name);
                        model.setLocation_type(locationType);
                        // Each non-city name is also collected for the streetname fallback, which
                        // may store the whole list.
                        model_albumInfoLocations.add(model);
                        // && binds tighter than ||: the branch runs when the type changed from a
                        // previous one, or when the group already reached ttl_count. Worked
                        // example with ttl_count 5 and rows (B, Park, 3), (B, Lake, 2), (A, Mall,
                        // 1): Park opens group B with count 3, Lake adds 2 to make 5 as name2,
                        // then Mall's type change enters here and, since count equals 5, Park and
                        // Lake are stored under type B.
                        if (pre_locationType.length() > 0 && !pre_locationType.equals(locationType) || count >= ttl_count) {
                            // The closed group holds one or two names whose counts sum exactly to
                            // ttl_count and did not grow a third name.
                            if (flag == false && count == ttl_count) {
                                if (name1.length() > 0) {
                                    querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?," + scoreStr + ")";
                                    AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{name1, pre_locationType});
                                    // Highest id read back as the new row's Firebase key, as in
                                    // albumObjects.
                                    String lastID = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                                    Model_AlbumInfoLocation model_albumInfoLocation = new Model_AlbumInfoLocation();
                                    model_albumInfoLocation.setId(lastID);
                                    model_albumInfoLocation.setAlbum_id(album_id);
                                    model_albumInfoLocation.setLocation(name1);
                                    model_albumInfoLocation.setLocation_type(pre_locationType);
                                    model_albumInfoLocation.setLocation_score(scoreStr);
                                    AppController.mDatabase.child(deviceId).child("album_info").child(lastID).setValue(model_albumInfoLocation);

                                    if (name2.length() > 0) {
                                        querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?," + scoreStr + ")";
                                        AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{name2, pre_locationType});
                                        String lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                                        Model_AlbumInfoLocation model_albumInfoLocation1 = new Model_AlbumInfoLocation();
                                        model_albumInfoLocation1.setId(lastID2);
                                        model_albumInfoLocation1.setAlbum_id(album_id);
                                        model_albumInfoLocation1.setLocation(name2);
                                        model_albumInfoLocation1.setLocation_type(pre_locationType);
                                        model_albumInfoLocation1.setLocation_score(scoreStr);
                                        AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation1);
                                    }
                                    // After storing, the current row opens a new group with its
                                    // own count, name and type.
                                    locflag = true;
                                    count = cnt;
                                    name1 = name;
                                    pre_locationType = locationType;
                                    flag = false;
                                    name2 = "";
                                    elseflag = true;
                                } else if (flag == false && count != ttl_count && name2.length() <= 0) {
                                    // The LATITUDE || LONGITUDE NOT IN (... LOCATION_TYPE LIKE ?)
                                    // clause removes coordinates already carrying a row of the
                                    // group's type; pre_locationType is bound, so LIKE wildcards
                                    // inside it still act as wildcards.
                                    querySQL = "SELECT COUNT (*) CNT, NAME, LOCATION_TYPE, CITY FROM (SELECT DISTINCT LATITUDE, LONGITUDE, NAME, FORMATTED_ADDRESS, CITY,  LOCATION_TYPE FROM MEDIA__LOCATION WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')) AND NAME NOT LIKE \'%unnamed road%\' AND " +
                                            "NAME NOT IN(\'ZeroResult\' , \'NA\') AND NAME LIKE \'_%\' AND LATITUDE || LONGITUDE NOT IN(SELECT LATITUDE || LONGITUDE" +
                                            " FROM " + Media_LocationDao.TABLENAME + " WHERE LOCATION_TYPE LIKE ?)) TMP2 GROUP BY NAME, LOCATION_TYPE " +
                                            "ORDER BY LOCATION_TYPE DESC, CNT DESC";
                                    Cursor resultset = AppController.getDaoSession().getDatabase().rawQuery(querySQL, new String[]{pre_locationType});
                                    String new_name, city1, new_locationType;
                                    int new_cnt;
                                    if (resultset.moveToFirst()) {
                                        do {
                                            city1 = resultset.getString(3);
                                            new_name = resultset.getString(1);
                                            if (city1.equals(new_name) == false) {
                                                new_cnt = resultset.getInt(0);
                                                // Accepts the first non-city name with new_cnt +
                                                // count >= ttl_count. Example: ttl_count 5 and a
                                                // group name covering 3; an outside name with 2
                                                // gives 5 and is stored together with the group
                                                // name, while one with 1 is passed over.
                                                if (new_cnt + count >= ttl_count) {
                                                    new_locationType = resultset.getString(2);

                                                    if (new_name.length() > 0) {
                                                        querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?," + scoreStr + ")";
                                                        AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{new_name, new_locationType});
                                                        String lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                                                        Model_AlbumInfoLocation model_albumInfoLocation1 = new Model_AlbumInfoLocation();
                                                        model_albumInfoLocation1.setId(lastID2);
                                                        model_albumInfoLocation1.setAlbum_id(album_id);
                                                        model_albumInfoLocation1.setLocation(new_name);
                                                        model_albumInfoLocation1.setLocation_type(new_locationType);
                                                        model_albumInfoLocation1.setLocation_score(scoreStr);
                                                        AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation1);

                                                        if (name1.length() > 0) {
                                                            querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?," + scoreStr + ")";
                                                            AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{name1, pre_locationType});
                                                            lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                                                            Model_AlbumInfoLocation model_albumInfoLocation11 = new Model_AlbumInfoLocation();
                                                            model_albumInfoLocation11.setId(lastID2);
                                                            model_albumInfoLocation11.setAlbum_id(album_id);
                                                            model_albumInfoLocation11.setLocation(name1);
                                                            model_albumInfoLocation11.setLocation_type(pre_locationType);
                                                            model_albumInfoLocation11.setLocation_score(scoreStr);
                                                            AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation11);
                                                        }
                                                        // Stops at the first accepted name in the query's
                                                        // order of type descending, then count descending.
                                                        break;
                                                    }
                                                }
                                            }
                                        } while (resultset.moveToNext());
                                    }

                                    // Whether or not a completing name was found, the current row
                                    // opens the next group; locflag stays false here, so the
                                    // fallback below can still run after these inserts.
                                    count = cnt;
                                    name1 = name;
                                    pre_locationType = locationType;
                                    flag = false;
                                    name2 = "";
                                    elseflag = true;
                                } else {
                                    count = cnt;
                                    name1 = name;
                                    pre_locationType = locationType;
                                    flag = false;
                                    name2 = "";
                                    elseflag = true;
                                }
                            }
                        } else {
                            // Same type and coverage not yet reached: the row joins the open
                            // group.
                            elseflag = false;
                            count += cnt;
                            pre_locationType = locationType;
                            if (name1.length() <= 0) {
                                name1 = name;// got loc name1
                            } else if (name2.length() <= 0) {
                                name2 = name;// got loc name2
                            } else {
                                flag = true;// more than two names of this location type
                            }
                        }
                    }
                } while (result.moveToNext());
            }
            // After the loop the last group is still open when its last row was accumulated, so it
            // gets the same two checks here.
            if (elseflag == false) {
                if (flag == false && count == ttl_count) {
                    if (name1.length() > 0) {
                        querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?,\"" + scoreStr + "\")";

                        AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{name1, pre_locationType});
                        String lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();
                        Model_AlbumInfoLocation model_albumInfoLocation1 = new Model_AlbumInfoLocation();
                        model_albumInfoLocation1.setId(lastID2);
                        model_albumInfoLocation1.setAlbum_id(album_id);
                        model_albumInfoLocation1.setLocation(name1);
                        model_albumInfoLocation1.setLocation_type(pre_locationType);
                        model_albumInfoLocation1.setLocation_score(scoreStr);
                        AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation1);
                    }
                    if (name2.length() > 0) {
                        querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?,\"" + scoreStr + "\")";
                        AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{name2, pre_locationType});
                        String lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                        Model_AlbumInfoLocation model_albumInfoLocation1 = new Model_AlbumInfoLocation();
                        model_albumInfoLocation1.setId(lastID2);
                        model_albumInfoLocation1.setAlbum_id(album_id);
                        model_albumInfoLocation1.setLocation(name2);
                        model_albumInfoLocation1.setLocation_type(pre_locationType);
                        model_albumInfoLocation1.setLocation_score(scoreStr);
                        AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation1);
                    }
                    locflag = true;
                } else if (flag == false && count != ttl_count && name2.length() <= 0) {
                    // Same completion search as inside the loop, run for the final group.
                    querySQL = "SELECT COUNT (*) CNT, NAME, LOCATION_TYPE, CITY FROM (SELECT DISTINCT LATITUDE, LONGITUDE, NAME, FORMATTED_ADDRESS, CITY,  LOCATION_TYPE FROM MEDIA__LOCATION WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')) AND NAME NOT LIKE \'%unnamed road%\'" +
                            " AND NAME NOT IN(\'ZeroResult\' , \'NA\') AND NAME LIKE \'_%\' AND LATITUDE || LONGITUDE NOT IN" +
                            "(SELECT LATITUDE || LONGITUDE" +
                            " FROM " + Media_LocationDao.TABLENAME + " WHERE LOCATION_TYPE LIKE ?)) TMP2" +
                            " GROUP BY NAME, LOCATION_TYPE ORDER BY LOCATION_TYPE DESC, CNT DESC";
                    Cursor resultset = AppController.getDaoSession().getDatabase().rawQuery(querySQL, new String[]{pre_locationType});
                    String new_name, new_locationType;
                    int new_cnt;
                    if (resultset.moveToFirst()) {
                        do {
                            city = resultset.getString(3);
                            new_name = resultset.getString(1);
                            if (city.equals(new_name) == false) {
                                new_cnt = resultset.getInt(0);
                                if (new_cnt + count >= ttl_count) {

                                    new_locationType = resultset.getString(2);
                                    if (new_name.length() > 0) {
                                        if (new_name.length() > 0) {
                                            querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?," + scoreStr + ")";
                                            AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{new_name, new_locationType});
                                            String lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                                            Model_AlbumInfoLocation model_albumInfoLocation1 = new Model_AlbumInfoLocation();
                                            model_albumInfoLocation1.setId(lastID2);
                                            model_albumInfoLocation1.setAlbum_id(album_id);
                                            model_albumInfoLocation1.setLocation(new_name);
                                            model_albumInfoLocation1.setLocation_type(new_locationType);
                                            model_albumInfoLocation1.setLocation_score(scoreStr);
                                            AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation1);


                                            if (name1.length() > 0) {
                                                querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?," + scoreStr + ")";
                                                AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{name1, pre_locationType});
                                                lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                                                Model_AlbumInfoLocation model_albumInfoLocation11 = new Model_AlbumInfoLocation();
                                                model_albumInfoLocation11.setId(lastID2);
                                                model_albumInfoLocation11.setAlbum_id(album_id);
                                                model_albumInfoLocation11.setLocation(name1);
                                                model_albumInfoLocation11.setLocation_type(pre_locationType);
                                                model_albumInfoLocation11.setLocation_score(scoreStr);
                                                AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation11);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }

                        } while (resultset.moveToNext());
                    }
                }
            }
            // Fallback when no covering group was stored: tries SUBLOCALITY1, then STREETNAME,
            // then LOCAL_CITY, stopping after the first column that stores something.
            if (locflag == false) {
                // These type strings double as MEDIA__LOCATION column names:
                // findMatchingLocationPhotos splices the stored type into its WHERE clause, and
                // SQLite column names are case-insensitive.
                locationType = "sublocality1";
                int i;
                query = "";
                // A value qualifies if its distinct coordinates reach 80% of ttl_count (90% for
                // LOCAL_CITY). Example: ttl_count 10 needs 8 coordinates for a sublocality or
                // street and 9 for a local city.
                double validCnt = ttl_count * 0.8;
                for (i = 0; i < 3; i++) {
                    if (subLocflag == false) {
                        if (i == 0) {
                            // Groups the album's coordinates by the column value, counting
                            // distinct coordinate strings, smallest count first; the same unwanted
                            // names are filtered as in the main query.
                            query = "SELECT COUNT(DISTINCT LATITUDE || LONGITUDE) CNT, SUBLOCALITY1, CITY FROM " + Media_LocationDao.TABLENAME + " WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')) " +
                                    "AND SUBLOCALITY1 NOT LIKE '%unnamed road%' AND SUBLOCALITY1 NOT IN('ZeroResult' , 'NA') AND SUBLOCALITY1 LIKE '_%'" +
                                    " GROUP BY SUBLOCALITY1 ORDER BY CNT";
                        } else if (i == 1) {
                            locationType = "streetname";
                            query = "SELECT COUNT(DISTINCT LATITUDE || LONGITUDE) CNT, STREETNAME, CITY FROM " + Media_LocationDao.TABLENAME + " WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')) AND " +
                                    "STREETNAME NOT LIKE '%unnamed road%' AND STREETNAME NOT IN('ZeroResult' , 'NA') AND STREETNAME LIKE '_%' " +
                                    "GROUP BY STREETNAME ORDER BY CNT";
                        } else if (i == 2) {
                            validCnt = ttl_count * 0.9;
                            locationType = "local_city";
                            query = "sELECT COUNT(DISTINCT LATITUDE || LONGITUDE) CNT, LOCAL_CITY, CITY FROM " + Media_LocationDao.TABLENAME + " WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE FROM MEDIA__DETECTION WHERE MEDIA_ID IN (SELECT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')) AND " +
                                    "LOCAL_CITY NOT LIKE '%unnamed road%' AND LOCAL_CITY NOT IN('ZeroResult' , 'NA') AND LOCAL_CITY LIKE '_%' GROUP BY LOCAL_CITY" +
                                    " ORDER BY CNT";
                        }

                        // subLocflag is checked only before a column is queried, so each
                        // qualifying value of the column that succeeded is stored.
                        Cursor result1 = AppController.getDaoSession().getDatabase().rawQuery(query, null);
                        if (result1.moveToFirst()) {
                            do {
                                city = result1.getString(2);
                                name = result1.getString(1);
                                // Values equal to the photo's city are skipped, as in the main
                                // pass.
                                if (city.equals(name) == false) {
                                    cnt = result1.getInt(0);

                                    // valid count priority vs city
                                    if (validCnt <= cnt) {
                                        // When a street qualifies and the main pass collected
                                        // names, the collected names are stored with their own
                                        // types instead of the street name; this runs once per
                                        // qualifying street row, so two qualifying streets store
                                        // the list twice.
                                        if (i == 1 && model_albumInfoLocations.size() > 0) {
                                            subLocflag = true;
                                            for (int j = 0; j < model_albumInfoLocations.size(); j++) {
                                                Model_AlbumInfoLocation model1 = new Model_AlbumInfoLocation();

                                                querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?, 0.5)";
                                                AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{model_albumInfoLocations.get(j).getLocation(), model_albumInfoLocations.get(j).getLocation_type()});

                                                String lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();
                                                Model_AlbumInfoLocation model_albumInfoLocation1 = new Model_AlbumInfoLocation();
                                                model_albumInfoLocation1.setId(lastID2);
                                                model_albumInfoLocation1.setAlbum_id(album_id);
                                                model_albumInfoLocation1.setLocation(model_albumInfoLocations.get(j).getLocation());
                                                model_albumInfoLocation1.setLocation_type(model_albumInfoLocations.get(j).getLocation_type());
                                                model_albumInfoLocation1.setLocation_score(scoreStr);
                                                AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation1);
                                            }
                                        } else if (name.length() > 0) {
                                            // Otherwise the qualifying value itself is stored with
                                            // the level's type string.
                                            subLocflag = true;
                                            Model_AlbumInfoLocation model1 = new Model_AlbumInfoLocation();
                                            querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, LOCATION, LOCATION_TYPE, LOCATION_SCORE ) values(" + album_id + ", ?, ?, 0.5)";
                                            AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{name, locationType});
                                            String lastID2 = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

                                            Model_AlbumInfoLocation model_albumInfoLocation1 = new Model_AlbumInfoLocation();
                                            model_albumInfoLocation1.setId(lastID2);
                                            model_albumInfoLocation1.setAlbum_id(album_id);
                                            model_albumInfoLocation1.setLocation(name);
                                            model_albumInfoLocation1.setLocation_type(locationType);
                                            model_albumInfoLocation1.setLocation_score(scoreStr);
                                            AppController.mDatabase.child(deviceId).child("album_info").child(lastID2).setValue(model_albumInfoLocation1);

                                        }
                                    }
                                }
                            } while (result1.moveToNext());
                        }
                    }
                }
            }
        }
    }

    /**
     * Find Matching Location Photos
     *
     * @param albumId
     * @param inMediaIdStr
     * @param notInMediaIdStr
     * @param context
     * @return
     */
    public static ArrayList<Suggestion_Model> findMatchingLocationPhotos(String albumId, String inMediaIdStr, String notInMediaIdStr, Context context) {
        // Suggests photos outside the album located at the album's stored places. Rows whose type
        // is one of the fallback column names go into the locality list, others into the
        // place-name list; when both exist the place-name list is used and the locality rows are
        // ignored. inMediaIdStr and notInMediaIdStr work as in findMatchingObjectPhotos.
        ArrayList<Suggestion_Model> suggestion_models = new ArrayList<>();

        String selectSql = "SELECT DISTINCT LOCATION, LOCATION_TYPE FROM ALBUM__INFO WHERE ALBUM_ID = '" + albumId + "' AND LOCATION LIKE '_%'";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(selectSql, null);
        String loclist = "";
        String localitylist = "";
        ArrayList<String> locNames = new ArrayList<>();
        ArrayList<String> localityNames = new ArrayList<>();
        // type ends as the last row's type; with only locality rows it is sublocality1, streetname
        // or local_city and is spliced in as the column to match, so locality rows of mixed types
        // are all matched against that single column.
        String type = "";
        if (cursor.moveToFirst()) {
            String name;
            do {
                name = cursor.getString(0);
                type = cursor.getString(1);
                if (type.equals("sublocality1") || type.equals("streetname") || type.equals("local_city")) {
                    if (localitylist.length() <= 0) {
                        localitylist = "?";
                    } else {
                        localitylist += ", ?";
                    }
                    localityNames.add(name);
                } else {
                    if (loclist.length() <= 0) {
                        loclist = "?";
                    } else {
                        loclist += ", ?";
                    }
                    locNames.add(name);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        if (loclist.length() > 0 || localitylist.length() > 0) {
            if (inMediaIdStr.length() > 0) {
                if (loclist.length() > 0) {
                    // Place names are matched against MEDIA__LOCATION.NAME; the photo filters (no
                    // screenshots, deleted, similar-marked or document photos, non-empty path)
                    // mirror the object query, though CREATE_DATE may be empty here.
                    selectSql = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, PHOTO_PATH FROM MEDIA__DETECTION" +
                            " WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE" +
                            " FROM " + Media_LocationDao.TABLENAME + " WHERE NAME IN (" + loclist + ")) AND MEDIA_ID NOT IN" +
                            " (" + notInMediaIdStr + ") AND MEDIA_ID IN (" + inMediaIdStr + ") " +
                            "AND DETECTION_KEY NOT IN ('screenshot') AND MEDIA_ID NOT IN " +
                            "(SELECT DISTINCT MEDIA_ID FROM " + Media_DetectionDao.TABLENAME + " WHERE DELETED = 1 " +
                            "OR SIMILAR_MEDIA_ID NOT IN ('NA', '')) AND MEDIA_ID NOT IN" +
                            "(SELECT DISTINCT MEDIA_ID FROM " + DocumentTableDao.TABLENAME + ")" +
                            " AND PHOTO_PATH like '_%' ORDER BY CREATE_DATE";
                } else if (localitylist.length() > 0) {
                    selectSql = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, PHOTO_PATH FROM MEDIA__DETECTION" +
                            " WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE" +
                            " FROM " + Media_LocationDao.TABLENAME + " WHERE " + type + " IN (" + localitylist + ")) AND MEDIA_ID NOT IN" +
                            " (" + notInMediaIdStr + ") AND MEDIA_ID IN (" + inMediaIdStr + ") " +
                            "AND DETECTION_KEY NOT IN ('screenshot') AND MEDIA_ID NOT IN " +
                            "(SELECT DISTINCT MEDIA_ID FROM " + Media_DetectionDao.TABLENAME + " WHERE DELETED = 1 " +
                            "OR SIMILAR_MEDIA_ID NOT IN ('NA', '')) AND MEDIA_ID NOT IN" +
                            "(SELECT DISTINCT MEDIA_ID FROM " + DocumentTableDao.TABLENAME + ")" +
                            " AND PHOTO_PATH like '_%' ORDER BY CREATE_DATE";
                }
            } else {
                if (loclist.length() > 0) {
                    selectSql = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, PHOTO_PATH FROM MEDIA__DETECTION" +
                            " WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE" +
                            " FROM " + Media_LocationDao.TABLENAME + " WHERE NAME IN (" + loclist + ")) AND MEDIA_ID NOT IN " +
                            "(" + notInMediaIdStr + ") AND DETECTION_KEY NOT IN ('screenshot') " +
                            "AND MEDIA_ID NOT IN(SELECT DISTINCT MEDIA_ID FROM " + DocumentTableDao.TABLENAME + ")" +
                            " AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM " + Media_DetectionDao.TABLENAME + " " +
                            "WHERE DELETED = 1 OR SIMILAR_MEDIA_ID NOT IN ('NA', '')) AND" +
                            " PHOTO_PATH like '_%' ORDER BY CREATE_DATE";
                } else if (localitylist.length() > 0) {
                    selectSql = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, PHOTO_PATH FROM MEDIA__DETECTION" +
                            " WHERE LATITUDE || LONGITUDE IN (SELECT DISTINCT LATITUDE || LONGITUDE" +
                            " FROM " + Media_LocationDao.TABLENAME + " WHERE " + type + " IN (" + localitylist + ")) AND MEDIA_ID NOT IN " +
                            "(" + notInMediaIdStr + ") AND DETECTION_KEY NOT IN ('screenshot') " +
                            "AND MEDIA_ID NOT IN(SELECT DISTINCT MEDIA_ID FROM " + DocumentTableDao.TABLENAME + ")" +
                            " AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM " + Media_DetectionDao.TABLENAME + " " +
                            "WHERE DELETED = 1 OR SIMILAR_MEDIA_ID NOT IN ('NA', '')) AND" +
                            " PHOTO_PATH like '_%' ORDER BY CREATE_DATE";
                }
            }
            // Arguments follow the list used in the chosen query: place names when loclist is set,
            // otherwise locality names.
            String[] nameArgs = loclist.length() > 0 ? locNames.toArray(new String[0]) : localityNames.toArray(new String[0]);
            // Results come back in CREATE_DATE order with no grouping by time, unlike the object
            // matcher.
            cursor = AppController.getDaoSession().getDatabase().rawQuery(selectSql, nameArgs);
            String media_id = "", create_date = "", path = "";
            if (cursor.moveToFirst()) {
                do {
                    media_id = cursor.getString(0);
                    create_date = cursor.getString(1);
                    path = "file:///" + cursor.getString(2);
                    Suggestion_Model model = new Suggestion_Model();
                    model.setMedia_id(media_id);
                    model.setCreate_date(create_date);
                    model.setPhoto_path(path);
                    suggestion_models.add(model);
                } while (cursor.moveToNext());
            }
        }
        return suggestion_models;
    }

    /**
     * Album Date. Looks up a festival matching the dates of the album's photos and
     * stores it as the album's date description.
     *
     * @param album_id
     * @param context
     */
    public static void albumDateTime(String album_id, Context context) {
        // Replaces the album's festival row: removes stored descriptions other than the generic
        // 'Date' ones, then scans the album's photo days and takes the title of the first
        // notification found starting on one of them for country 'ALL' or the SIM country.
        String create_date = "";
        String festival = "";

        String deviceId = AppController.getAndroidId(context);
        AppController.mDatabase.child(deviceId).child("album_info").setValue(new Album_Info());

        // SQLite LIKE ignores ASCII case, so NOT LIKE 'DATE' keeps the 'Date' rows that
        // insertAlbumDateToDB writes.
        String querySQL1 = "SELECT _id FROM ALBUM__INFO WHERE ALBUM_ID = '" + album_id + "' AND DATE_DESCRIPTION LIKE '_%' AND DATE_DESCRIPTION NOT LIKE 'DATE'";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL1, null);
        if (cursor.moveToFirst()) {
            do {
                AppController.mDatabase.child(deviceId).child("album_info").child(cursor.getString(0)).removeValue();
            } while (cursor.moveToNext());
        }
        cursor.close();
        //database delete album_info...
        String delete_sql = "DELETE FROM ALBUM__INFO WHERE ALBUM_ID='" + album_id + "' AND DATE_DESCRIPTION LIKE '_%' AND DATE_DESCRIPTION NOT LIKE 'DATE'";
        AppController.getDaoSession().getDatabase().execSQL(delete_sql);

        // SUBSTR with start 0 in SQLite yields the first 10 characters, so a colon-form create
        // date becomes its yyyy-MM-dd day, the form START_DATE is matched against. The query sets
        // no order for the days.
        String querySQL = "SELECT DISTINCT SUBSTR(REPLACE(CREATE_DATE,':','-'),0,11) FROM MEDIA__DETECTION WHERE CREATE_DATE LIKE '_%' AND MEDIA_ID IN (SELECT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID = '" + album_id + "')";
        cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        boolean flag = false;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // ISO country of the SIM, upper-cased to compare with COUNTRY_CODE; when it is empty, only
        // 'ALL' notifications are considered.
        String countryCode = manager.getSimCountryIso().toUpperCase();
        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = "";
        }
        if (cursor.moveToFirst()) {
            do {
                create_date = cursor.getString(0);//fetching create date
                String[] notificationArgs;
                if (countryCode.length() > 0) {
                    // START_DATE LIKE 'day%' matches notifications whose start begins with that
                    // day.
                    querySQL = "SELECT TITLE FROM DASHBOARD__NOTIFICATIONS WHERE START_DATE LIKE ? AND COUNTRY_CODE IN ('ALL', ?)";
                    notificationArgs = new String[]{create_date + "%", countryCode};
                } else {
                    querySQL = "SELECT TITLE FROM DASHBOARD__NOTIFICATIONS WHERE START_DATE LIKE ? AND COUNTRY_CODE IN ('ALL')";
                    notificationArgs = new String[]{create_date + "%"};
                }
                Cursor cursor11 = AppController.getDaoSession().getDatabase().rawQuery(querySQL, notificationArgs);
                flag = false;
                // Only the first notification row of a day is examined. festival is set just
                // before a break, so the loop ends at the first day that has any notification; a
                // blank title there ends it with flag false and nothing stored.
                if (cursor11.moveToFirst()) {
                    String title = cursor11.getString(0);
                    if (festival.length() <= 0 && title.length() > 0) {
                        festival = title;
                        flag = true;
                        break;
                    } else if (title == null || title.isEmpty() || title.length() <= 0 || title.equals(festival)) {
                        break;
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // create_date still holds the matched day because the loop broke on it; the row is stored
        // with score 1.0.
        if (flag == true) {
            querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, DATE, DATE_DESCRIPTION, DATE_SCORE ) values(" + album_id + ", ?, ?, 1.0)";
            AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{create_date, festival});
            String lastID = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

            Model_AlbumInfoDate model_albumInfoDate = new Model_AlbumInfoDate();
            model_albumInfoDate.setId(lastID);
            model_albumInfoDate.setAlbum_id(album_id);
            model_albumInfoDate.setDate(create_date);
            model_albumInfoDate.setDate_description(festival);
            model_albumInfoDate.setDate_score("1.0");
            AppController.mDatabase.child(deviceId).child("album_info").child(lastID).setValue(model_albumInfoDate);
        }
    }

    /**
     * Date datatype store into database
     *
     * @param album_id
     * @param create_date
     * @param context
     */
    public static void insertAlbumDateToDB(String album_id, String create_date, Context context) {
        // Keeps a single generic 'Date' row for the album holding create_date. Each existing row
        // whose date differs is removed from Firebase and the album's 'Date' rows are deleted; a
        // new row is inserted unless the last existing row already held create_date. With no
        // existing row, flag stays true and the row is inserted.
        boolean flag = true;
        String deviceId = AppController.getAndroidId(context);
        AppController.mDatabase.child(deviceId).child("album_info").setValue(new Album_Info());

        // LIKE 'Date' is case-insensitive, so this also finds rows described 'DATE', which
        // albumDateTime leaves in place.
        String querySQL = "SELECT _id, DATE FROM ALBUM__INFO WHERE ALBUM_ID='" + album_id + "' AND DATE_DESCRIPTION LIKE 'Date'";
        Cursor cursor1 = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        String date;


        if (cursor1.moveToFirst()) {
            do {
                flag = false;
                date = cursor1.getString(1);

                // Plain string equality: callers pass a pattern such as four underscores followed
                // by the month-day, so a stored pattern with another month-day is replaced.
                if (!date.equals(create_date)) {
                    flag = true;
                    AppController.mDatabase.child(deviceId).child("album_info").child(cursor1.getString(0)).removeValue();

                    // This deletes each 'Date' row of the album, not only the one being read.
                    String delete_sql = "DELETE FROM ALBUM__INFO WHERE ALBUM_ID='" + album_id + "' AND DATE_DESCRIPTION LIKE 'Date'";
                    AppController.getDaoSession().getDatabase().execSQL(delete_sql);
                }
            } while (cursor1.moveToNext());
        }
        cursor1.close();

        // callFindsuggestion passes the same pattern to findMatchingDatePhotos, where each
        // underscore in LIKE matches any single character, so photos of any year on that month-day
        // match.
        if (flag == true) {
            querySQL = "INSERT INTO ALBUM__INFO( ALBUM_ID, DATE, DATE_DESCRIPTION, DATE_SCORE ) values(" + album_id + ", ?, 'Date', 1.0)";
            AppController.getDaoSession().getDatabase().execSQL(querySQL, new Object[]{create_date});
            String lastID = "" + (AppController.getDaoSession().getAlbum_InfoDao().queryBuilder().orderDesc(Album_InfoDao.Properties.Id).limit(1).list().get(0)).getId();

            Model_AlbumInfoDate model_albumInfoDate = new Model_AlbumInfoDate();
            model_albumInfoDate.setId(lastID);
            model_albumInfoDate.setAlbum_id(album_id);
            model_albumInfoDate.setDate(create_date);
            model_albumInfoDate.setDate_description("Date");
            model_albumInfoDate.setDate_score("1.0");
            AppController.mDatabase.child(deviceId).child("album_info").child(lastID).setValue(model_albumInfoDate);
        }
    }

    /**
     * Find Matching Date Photos
     *
     * @param albumId
     * @param date
     * @param notInMediaIdStr
     * @return
     * @throws ParseException the parse exception
     */
    public static ArrayList<Suggestion_Model> findMatchingDatePhotos(String albumId, String date, String notInMediaIdStr, Context context) throws ParseException {
        // With a date pattern, returns photos whose CREATE_DATE starts with it; with an empty
        // pattern, falls back to the album's stored festival title and getFestivalPhotos.
        // notInMediaIdStr excludes ids; albumId is read only in the fallback.
        ArrayList<Suggestion_Model> suggestion_models = new ArrayList<>();
        String media_id = "", create_date = "", path = "";
        String title = "";

        if (date.length() > 0) {
            // GROUP BY MEDIA_ID returns one row per photo even when it has several detection rows;
            // the usual filters for screenshots, documents, deleted and similar-marked media
            // apply.
            String selectSql = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, PHOTO_PATH FROM MEDIA__DETECTION WHERE CREATE_DATE LIKE ? AND MEDIA_ID NOT IN (" + notInMediaIdStr + ") AND PHOTO_PATH like '_%' AND DETECTION_KEY NOT IN ('screenshot') AND MEDIA_ID NOT IN(SELECT DISTINCT MEDIA_ID FROM DOCUMENT_TABLE) AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1 OR SIMILAR_MEDIA_ID NOT IN ('NA', '')) GROUP BY MEDIA_ID ORDER BY CREATE_DATE";
            Cursor cursor1 = AppController.getDaoSession().getDatabase().rawQuery(selectSql, new String[]{date + "%"});
            if (cursor1.moveToFirst()) {
                do {
                    media_id = cursor1.getString(0);
                    create_date = cursor1.getString(1);
                    path = "file:///" + cursor1.getString(2);
                    Suggestion_Model model = new Suggestion_Model();
                    model.setMedia_id(media_id);
                    model.setCreate_date(create_date);
                    model.setPhoto_path(path);
                    suggestion_models.add(model);
                } while (cursor1.moveToNext());
            }
        } else {
            // Festival rows are the album's descriptions other than 'Date' in any case; the first
            // row's title is used.
            String selectSql = "SELECT DATE, DATE_DESCRIPTION FROM ALBUM__INFO WHERE ALBUM_ID = '" + albumId + "' AND DATE_DESCRIPTION NOT LIKE 'DATE' AND DATE_DESCRIPTION LIKE '_%'";
            Cursor cursor1 = AppController.getDaoSession().getDatabase().rawQuery(selectSql, null);

            if (cursor1.moveToFirst()) {
                title = cursor1.getString(1);
            }
            if (title.length() > 0) {
                ArrayList<Model_GetFestivalPhotos> model_getFestivalPhotos = new ArrayList<Model_GetFestivalPhotos>();
                model_getFestivalPhotos = getFestivalPhotos(notInMediaIdStr, title);

                for (int i = 0; i < model_getFestivalPhotos.size(); i++) {
                    Suggestion_Model model = new Suggestion_Model();
                    model.setMedia_id(model_getFestivalPhotos.get(i).getMedia_id());
                    model.setCreate_date(model_getFestivalPhotos.get(i).getCreate_date());
                    model.setPhoto_path(model_getFestivalPhotos.get(i).getPhoto_path());
                    suggestion_models.add(model);
                }
            }
        }
        return suggestion_models;
    }


    /**
     * Found Locations Scanned count . This we use for location detection count
     *
     * @return long
     */
    public static long locationsScanned() {
        // Counts each MEDIA__LOCATION row, including the blank ones added by
        // insertDataOfMediaLocation.
        long count = AppController.getDaoSession().getMedia_LocationDao().count();
        return count;
    }


    /**
     * Is album name exist  when create a new album  use, we check for alby name
     *
     * @param album_name
     * @return
     */
    public static boolean isAlbumNameExist(String album_name) {
        // With SQLite's default BINARY collation, = compares text case-sensitively, so names
        // differing only in case are treated as different.
        String countQuery = "SELECT * FROM ALBUMS WHERE  ALBUM_NAME = ?";
        Cursor cursor = AppController.getDaoSession().getDatabase()
                .rawQuery(countQuery, new String[]{String.valueOf(album_name)});

        int count = 0;
        try {
            // Only the row count matters; the cursor is closed in finally even if getCount throws.
            count = cursor.getCount();
        } finally
        {
            if (cursor != null) {
                cursor.close();
            }
        }

        boolean isExist;
        if (count == 0) {
            isExist = false;
        } else {
            isExist = true;
        }

        if (cursor != null)
            cursor.close();

        return isExist;
    }

    /**
     * @param albumId
     * @return the category of the album's Hannah album, or an empty string if there is none
     */
    public static String ifOnBoardingalbum(String albumId) {
        String category = "";
        // Returns the category of the album linked through the album's linked-album id column, or
        // an empty string when the album, the link or the linked row is missing. Both ids are
        // spliced unquoted, so they must be numeric text; a stored link of 0 is non-empty and
        // queries id 0.
        String selectSql = "SELECT HANNAH_ALBUM_ID FROM ALBUMS WHERE _id=" + albumId;
        Cursor result = AppController.getDaoSession().getDatabase().rawQuery(selectSql, null);
        if (result.moveToFirst()) {
            String hannahId = result.getString(0);
            if (hannahId != null && !hannahId.isEmpty() && hannahId.length() > 0) {
                String select_Sql = "SELECT CATEGORY FROM HANNAH__ALBUM WHERE _id=" + hannahId;
                Cursor resultset = AppController.getDaoSession().getDatabase().rawQuery(select_Sql, null);
                if (resultset.moveToFirst()) {
                    category = resultset.getString(0);
                }
            }
        }
        return category;
    }


    /**
     * Checks whether a Hannah album of the given type exists.
     *
     * @param album_type
     * @return
     */
    public static boolean ifAlbumExist(String album_type) {
        // LIKE makes the match case-insensitive for ASCII and treats % and _ inside album_type as
        // wildcards; the method only tests whether some row matches.
        String countQuery = "SELECT * FROM HANNAH__ALBUM WHERE  ALBUM_TYPE LIKE ?";
        Cursor cursor = AppController.getDaoSession().getDatabase()
                .rawQuery(countQuery, new String[]{String.valueOf(album_type)});

        int count = 0;
        try {
            count = cursor.getCount();
        } catch (Throwable e) {
            if (cursor != null)
                cursor.close();
            throw e;
        }

        boolean isExist;
        if (count == 0) {
            isExist = false;
        } else {
            isExist = true;
        }
        if (cursor != null)
            cursor.close();

        return isExist;
    }


    /**
     * Festival album count.
     *
     * @return the integer
     */
    public static Integer countOfFestivalAlbums() {
        // GROUP BY CATEGORY folds the matching rows into one row per stored spelling, so the
        // result is the number of distinct matching category values (0 or 1 when the spelling is
        // consistent) rather than the number of rows.
        String querySql = "SELECT * FROM HANNAH__ALBUM WHERE CATEGORY LIKE \'festival\' GROUP BY CATEGORY";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySql, null);
        return cursor.getCount();
    }


    /**
     * Document photos count
     *
     * @return the integer
     */
    public static Integer countOfDocPhotos() {
        // Counts distinct photos with a 'description' detection labelled document, text, writing
        // or handwriting, excluding media with a deleted row; getDocPhotos selects with the same
        // label set.
        String querySql = "SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DETECTION_KEY LIKE 'description' AND OBJECT_NM IN('document','text','writing','handwriting') AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1)";

        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySql, null);
        return cursor.getCount();
    }

    /**
     * get InitialScan Details photos Count from local db.
     *
     * @return the integer
     */
    public static Integer getInitial_scanCount() {

        // Distinct media ids in the detection table, scanned or not; the count comes from the
        // cursor's row count.
        String querySQL = "SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        int count = cursor.getCount();
        Log.e("getInitial_scanCount", count + "");
        return count;
    }


    /**
     * Detail Scan Photos Count from local db.
     *
     * @return the integer
     */
    public static Integer getDetail_scanCount() {
        // Distinct media with a non-empty detection key, which includes markers such as
        // 'processing'; countOfScannedPhoto excludes those.
        String querySQL = "SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DETECTION_KEY LIKE '_%'";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        int count = cursor.getCount();
        Log.e("getDetail_scanCount", count + "");
        return count;
    }


    /**
     * Get the count of used photo from local db
     *
     * @return the integer
     */
    public static Integer getCount_of_used_photos()
    {
        // Distinct photo ids across all albums, so a photo in two albums counts once.
        String querySQL="SELECT DISTINCT PHOTO_ID FROM ALBUM__POSTS";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        int count = cursor.getCount();
        Log.e("getCount_of_used_photos", count + "");
        return count;       }

    /**
     * get the AlbumCount from Local Db
     *
     * @return the integer
     */
    public static Integer getAlbum_count() {
        String querySQL="SELECT DISTINCT _id FROM ALBUMS";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        int count = cursor.getCount();
        Log.e("getAlbum_count", count + "");
        return count;
    }

    /**
     * get the Festival Keyword from the Local db and return an Array list
     *
     * @return the festival titles
     */
    public static ArrayList<String> getFestivalKeyword(String country_code, String native_country_code) {
        // Titles marked priority '1' whose country code contains either argument; an empty
        // argument makes its pattern '%%', which matches any non-null code. Ordered by days
        // elapsed since the start date, so titles starting later than now (negative age) come
        // first, then the most recent past ones.
        String querySQL = "SELECT DISTINCT TITLE FROM DASHBOARD__NOTIFICATIONS WHERE (COUNTRY_CODE LIKE ? OR COUNTRY_CODE LIKE ?) AND HANNAH_PRIORITY LIKE '1' ORDER BY (julianday('now') - julianday(start_date))";

        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, new String[]{"%" + country_code + "%", "%" + native_country_code + "%"});

        int count = cursor.getCount();
        Log.e("FestivalKeyword_count", count + "");
        ArrayList<String> arrayList_title = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String title = cursor.getString(0);
                arrayList_title.add(title);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList_title;
    }


    /**
     * Get the count of translated locations from the local db
     *
     * @return the integer
     */
    public static Integer getTranslated_location_count() {
        // Counts location rows, blank placeholder rows included.
        String querySQL="SELECT DISTINCT _id FROM MEDIA__LOCATION";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        int count = cursor.getCount();
        Log.e("location_count", count + "");
        return count;
    }


    /**
     * Insert data in Medial Detection table
     *
     * @param context
     * @param media_detection
     */
    public static void enterDataOfMediaDetection(Context context, Media_Detection media_detection) {

        String deviceId = AppController.getAndroidId(context);

        // Inserts locally, then mirrors under media_detection keyed by the highest local id, which
        // is the new row's id as long as no other insert intervenes.
        AppController.getDaoSession().getMedia_DetectionDao().insert(media_detection);

        String lastID = "" + (AppController.getDaoSession().getMedia_DetectionDao().queryBuilder().orderDesc(Media_DetectionDao.Properties.Id).limit(1).list().get(0)).getId();
        AppController.mDatabase.child(deviceId).child("media_detection").child(lastID).setValue(media_detection);
    }


    /**
     * Insert Data of Album table
     *
     * @param context
     * @param albums
     * @return last id
     */
    public static String enterDataOfAlbums(Context context, Albums albums) {

        String deviceId = AppController.getAndroidId(context);

        // The returned id becomes the album_id of the album's posts, as createHannahAlbumOnDemand
        // uses it.
        AppController.getDaoSession().getAlbumsDao().insert(albums);

        String lastID = "" + (AppController.getDaoSession().getAlbumsDao().queryBuilder().orderDesc(AlbumsDao.Properties.Id).limit(1).list().get(0)).getId();
        AppController.mDatabase.child(deviceId).child("albums").child(lastID).setValue(albums);
        return lastID;
    }

    /**
     * Insert Data in Album Post Tables
     *
     * @param context
     * @param albumsPosts
     */
    public static void enterDataOfAlbumPosts(Context context, Album_Posts albumsPosts) {

        String deviceId = AppController.getAndroidId(context);

        // Mirrored under album_posts with the same read-back key.
        AppController.getDaoSession().getAlbum_PostsDao().insert(albumsPosts);

        String lastID = "" + (AppController.getDaoSession().getAlbum_PostsDao().queryBuilder().orderDesc(Album_PostsDao.Properties.Id).limit(1).list().get(0)).getId();
        AppController.mDatabase.child(deviceId).child("album_posts").child(lastID).setValue(albumsPosts);
    }


    /**
     * Insert data in Hannah Table
     *
     * @param context
     * @param hannah_album
     * @return last id
     */
    public static String enterDataOfHannahAlbums(Context context, Hannah_Album hannah_album) {

        String deviceId = AppController.getAndroidId(context);

        // Same insert-and-mirror pattern for the linked album table; returns the local id.
        AppController.getDaoSession().getHannah_AlbumDao().insert(hannah_album);

        String lastID = "" + (AppController.getDaoSession().getHannah_AlbumDao().queryBuilder().orderDesc(Hannah_AlbumDao.Properties.Id).limit(1).list().get(0)).getId();
        AppController.mDatabase.child(deviceId).child("hannah_album").child(lastID).setValue(hannah_album);
        return lastID;
    }


    /**
     * Get All album from ALbum Table
     *
     * @return the all albums
     */
    public static List<Albums> getAllAlbums() {
        return AppController.getDaoSession().getAlbumsDao().queryBuilder().list();
    }


    /**
     * Get a single row from Album Table
     *
     * @param id
     * @return
     */
    public static Albums getSingleAlbumsRow(String id) {
        // greenDAO's unique() returns null when no album has the id.
        return AppController.getDaoSession().getAlbumsDao().queryBuilder().where(AlbumsDao.Properties.Id.eq(id)).unique();
    }


    /**
     * Returns the album's posts in query order; callFindsuggestion takes the last element of its
     * post list as the reference post.
     */
    public static List<Album_Posts> getSelectedAlbumsPostListDao(String album_id) {
        return AppController.getDaoSession().getAlbum_PostsDao().queryBuilder().where(Album_PostsDao.Properties.Album_id.eq(album_id)).list();
    }


    /**
     * Insert or update a row in Dashboard Notifications table
     *
     * @param context
     * @param dashboard_notifications
     */
    public static void insertValuesInNotificationTable(Context context, Dashboard_Notifications dashboard_notifications) {

        String deviceId = AppController.getAndroidId(context);
        // Dedupes notifications by start date and title: no match inserts and mirrors the row; a
        // match updates the first matching local row with each incoming field.
        String querySQL = "SELECT NOTIFICATION_ID FROM DASHBOARD__NOTIFICATIONS WHERE START_DATE = ? AND TITLE = ? ";

        Log.e("cursor_notificationQuer", "" + querySQL);
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, new String[]{String.valueOf(dashboard_notifications.getStart_date()), String.valueOf(dashboard_notifications.getTitle())});
        Log.e("cursor_notificationId", "" + cursor.getCount());
        int count = cursor.getCount();
        if (count == 0) {
            AppController.getDaoSession().getDashboard_NotificationsDao().insert(dashboard_notifications);

            // The Firebase key here is the notification_id of the newest row, not its local id.
            String lastID = "" + (AppController.getDaoSession().getDashboard_NotificationsDao().queryBuilder().orderDesc(Dashboard_NotificationsDao.Properties.Id).limit(1).list().get(0)).getNotification_id();
            AppController.mDatabase.child(deviceId).child("dashboard_notifications").child(lastID).setValue(dashboard_notifications);
        } else {
            // Checks whether the incoming modified value is new for this title and start date.
            String querySQL2 = "SELECT NOTIFICATION_ID FROM DASHBOARD__NOTIFICATIONS WHERE MODIFIED = ? AND TITLE = ? AND START_DATE = ? ";
            Cursor cursor2 = AppController.getDaoSession().getDatabase().rawQuery(querySQL2, new String[]{String.valueOf(dashboard_notifications.getModified()), String.valueOf(dashboard_notifications.getTitle()), String.valueOf(dashboard_notifications.getStart_date())});
            int count2 = cursor2.getCount();
            if (count2 == 0) {
                // Apostrophes become '_', a single-character LIKE wildcard, so stored titles with
                // any character in that position match.
                String tmpTitle = dashboard_notifications.getTitle().replace("\'", "_");
                String querySQL3 = "SELECT NOTIFICATION_ID FROM DASHBOARD__NOTIFICATIONS WHERE TITLE LIKE ? AND START_DATE = ?";
                Cursor cursor3 = AppController.getDaoSession().getDatabase().rawQuery(querySQL3, new String[]{tmpTitle, String.valueOf(dashboard_notifications.getStart_date())});

                // For each stored row matched, the incoming object is written under its
                // notification_id, so several matches write the same child repeatedly.
                if (cursor3.moveToFirst()) {
                    do {
                        AppController.mDatabase.child(deviceId).child("dashboard_notifications").child(dashboard_notifications.getNotification_id()).setValue(dashboard_notifications);

                    } while (cursor3.moveToNext());
                }
            }

            // The update path runs for each existing match, changed or not; rows.get(0) is the
            // first row with this title and start date, which the count query above already found.
            List<Dashboard_Notifications> rows = AppController.getDaoSession().getDashboard_NotificationsDao().queryBuilder().where(Dashboard_NotificationsDao.Properties.Title.eq(dashboard_notifications.getTitle())).where(Dashboard_NotificationsDao.Properties.Start_date.eq(dashboard_notifications.getStart_date())).list();
            Dashboard_Notifications row = rows.get(0);
            row.setNotification_id(dashboard_notifications.getNotification_id());
            row.setStart_date(dashboard_notifications.getStart_date());
            row.setEnd_date(dashboard_notifications.getEnd_date());
            row.setStart_time(dashboard_notifications.getStart_time());
            row.setEnd_time(dashboard_notifications.getEnd_time());
            row.setTitle(dashboard_notifications.getTitle());
            row.setDescription(dashboard_notifications.getDescription());
            row.setEvent_type(dashboard_notifications.getEvent_type());
            row.setNotification_text(dashboard_notifications.getNotification_text());
            row.setSearch_keywords(dashboard_notifications.getSearch_keywords());
            row.setCountry(dashboard_notifications.getCountry());
            row.setCountry_code(dashboard_notifications.getCountry_code());
            row.setHannah_priority(dashboard_notifications.getHannah_priority());
            row.setCreated(dashboard_notifications.getCreated());
            row.setModified(dashboard_notifications.getModified());
            AppController.getDaoSession().getDashboard_NotificationsDao().update(row);
        }
    }


    /**
     * Insert date in Album_Get_Special_Days
     *
     * @param context
     * @param albums
     * @return last id
     */
    public static String addSpecialDays(Context context, Album_Get_Special_Days albums) {

        String deviceId = AppController.getAndroidId(context);

        // Insert-and-mirror pattern under album_get_special_days; returns the local id.
        AppController.getDaoSession().getAlbum_Get_Special_DaysDao().insert(albums);

        String lastID = "" + (AppController.getDaoSession().getAlbum_Get_Special_DaysDao().queryBuilder().orderDesc(Album_Get_Special_DaysDao.Properties.Id).limit(1).list().get(0)).getId();
        AppController.mDatabase.child(deviceId).child("album_get_special_days").child(lastID).setValue(albums);
        return lastID;
    }

    /**
     * Insert data in MediaInfo_Table
     *
     * @param context
     * @param mediaInfo
     * @return last id
     */
    public static String addMediaInfo(Context context, MediaInfo_Table mediaInfo) {

        String deviceId = AppController.getAndroidId(context);

        // Same pattern under the MediaInfo node.
        AppController.getDaoSession().getMediaInfo_TableDao().insert(mediaInfo);

        String lastID = "" + (AppController.getDaoSession().getMediaInfo_TableDao().queryBuilder().orderDesc(MediaInfo_TableDao.Properties.Id).limit(1).list().get(0)).getId();
        AppController.mDatabase.child(deviceId).child("MediaInfo").child(lastID).setValue(mediaInfo);
        return lastID;
    }


    /**
     * Update a single row in  Album Table DescriptionField
     *
     * @param uid
     * @param value
     */
    public static void updateAlbumSingleDescriptionField(String uid, String value) {
        // uid must name an existing album; with no row, rows.get(0) throws
        // IndexOutOfBoundsException. The change is local and is not mirrored to Firebase.
        List<Albums> rows = AppController.getDaoSession().getAlbumsDao().queryBuilder().where(AlbumsDao.Properties.Id.eq(uid)).list();
        Albums row = rows.get(0);
        row.setDescription(value);
        AppController.getDaoSession().getAlbumsDao().update(row);

    }


    /**
     * Delete Album From ALbum Table
     *
     * @param album_uid
     */
    public static void deleteAlbum(String album_uid) {
        // Removes the album row only; its ALBUM__POSTS and ALBUM__INFO rows are left as they are,
        // and Firebase is not updated. Entities already loaded in the DAO session stay cached
        // because the delete does not detach them.
        DeleteQuery<Albums> tableDeleteQuery = AppController.getDaoSession().queryBuilder(Albums.class)
                .where(AlbumsDao.Properties.Id.eq(album_uid)).buildDelete();
        tableDeleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Delete Single Album Post From Album Post Table
     *
     * @param post_uid
     */
    public static void deleteAlbumPosById(String post_uid) {
        // Deletes one post by its row id; local only, with cached entities left attached.
        DeleteQuery<Album_Posts> tableDeleteQuery = AppController.getDaoSession().queryBuilder(Album_Posts.class)
                .where(Album_PostsDao.Properties.Id.eq(post_uid)).buildDelete();
        tableDeleteQuery.executeDeleteWithoutDetachingEntities();
    }


    /**
     * Update a single row in ALbum Table
     *
     * @param uid
     * @param value
     */
    public static void updateAlbumSingleSuggetionCout(String uid, String value) {
        // Stores the suggestion count as text; a local update that needs an existing album row.
        List<Albums> rows = AppController.getDaoSession().getAlbumsDao().queryBuilder().where(AlbumsDao.Properties.Id.eq(uid)).list();
        Albums row = rows.get(0);
        row.setSuggestion_count(value);
        AppController.getDaoSession().getAlbumsDao().update(row);

    }


    /**
     * Update a single row in Album Table
     *
     * @param uid
     * @param value
     */
    public static void updateAlbumSingleCoverPicField(String uid, String value) {
        List<Albums> rows = AppController.getDaoSession().getAlbumsDao().queryBuilder().where(AlbumsDao.Properties.Id.eq(uid)).list();
        Albums row = rows.get(0);
        row.setImage_path(value);
        AppController.getDaoSession().getAlbumsDao().update(row);

    }


    /**
     * Update a single row in Album Table
     *
     * @param uid
     * @param value
     */
    public static void updateAutoUpdate(String uid, String value) {
        // ifAutoUpdate treats exactly '1' as on; any other text reads as off.
        List<Albums> rows = AppController.getDaoSession().getAlbumsDao().queryBuilder().where(AlbumsDao.Properties.Id.eq(uid)).list();
        Albums row = rows.get(0);
        row.setAuto_update(value);
        AppController.getDaoSession().getAlbumsDao().update(row);
    }


    /**
     * Update a single row in Album Table
     *
     * @param uid
     * @param value
     */
    public static void updateAlbumSingleAlbumName(String uid, String value) {
        // No uniqueness check is made here; isAlbumNameExist is the separate test for an existing
        // name.
        List<Albums> rows = AppController.getDaoSession().getAlbumsDao().queryBuilder().where(AlbumsDao.Properties.Id.eq(uid)).list();
        Albums row = rows.get(0);
        row.setAlbum_name(value);
        AppController.getDaoSession().getAlbumsDao().update(row);

    }


    /**
     * Count of photos whose objects are not scanned yet.
     *
     * @param context
     * @return the int
     */
    public static int ifObjectsNotScanned1Count(Context context) {
        // Counts pending photos: first album photos (albums with linked id 0) whose key is empty,
        // 'non_native' or 'remoteimage'; if there are none, photos anywhere with an empty key.
        // Deleted media are excluded, and the count is of distinct coordinate, id and date
        // combinations.
        String querySQL = "SELECT DISTINCT LATITUDE, LONGITUDE, MEDIA_ID, CREATE_DATE FROM MEDIA__DETECTION WHERE DETECTION_KEY IN('', 'non_native','remoteimage') AND MEDIA_ID  IN (SELECT DISTINCT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID IN(SELECT _id FROM ALBUMS WHERE HANNAH_ALBUM_ID = 0) ORDER BY ALBUM_ID) AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1) ";
        // LIKE '' matches only the empty string, so NULL keys are not counted.
        String querySQL2 = "SELECT DISTINCT LATITUDE, LONGITUDE, MEDIA_ID, CREATE_DATE FROM MEDIA__DETECTION WHERE DETECTION_KEY  like ''  AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1)";
        Cursor cursor2;
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        if (cursor.getCount() > 0) {
            return cursor.getCount();
        } else {
            cursor2 = AppController.getDaoSession().getDatabase().rawQuery(querySQL2, null);

            if (cursor2.getCount() > 0) {
                return cursor2.getCount();
            } else {
                return 0;
            }

        }
    }

    /**
     * Sends photos whose objects are not scanned yet to the vision api, first those in user albums, then the rest.
     *
     * @param limit   the limit
     * @param context the context
     */
    public static void ifObjectsNotScanned1(int limit, Context context) {
        // Picks up to limit pending photos, first from user albums and, if that finds nothing or
        // the network is down, from all photos with an empty key; marks them 'processing' in
        // Firebase and locally, then sends each to the vision call. The 'processing' key takes
        // them out of both selections on later calls.
        ArrayList<Model_ifObjectNotSannedNested> model_ifObjectNotSannedNesteds = new ArrayList<>();
        String querySQL;
        Cursor cursor;
        String mediaIDStr;
        String lat, lon, media_id, create_date, photo_path;

        for (int i = 0; i < 2; i++) {
            mediaIDStr = "";
            // Pass 0: photos in albums whose linked id is 0; the ORDER BY inside the IN subquery
            // does not order the outer result.
            querySQL = "SELECT DISTINCT LATITUDE, LONGITUDE, MEDIA_ID, CREATE_DATE ,PHOTO_PATH FROM MEDIA__DETECTION WHERE DETECTION_KEY IN('', 'non_native','remoteimage') AND MEDIA_ID  IN (SELECT DISTINCT PHOTO_ID FROM ALBUM__POSTS WHERE ALBUM_ID IN(SELECT _id FROM ALBUMS WHERE HANNAH_ALBUM_ID = 0) ORDER BY ALBUM_ID)  AND PHOTO_PATH like '_%' AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1) LIMIT " + limit;

            if (i == 1) {
                querySQL = "SELECT DISTINCT LATITUDE, LONGITUDE, MEDIA_ID, CREATE_DATE , PHOTO_PATH FROM MEDIA__DETECTION WHERE DETECTION_KEY  like ''  AND PHOTO_PATH like '_%' AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1) LIMIT " + limit;
            }

            cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
            Log.e("ifObjectsNotScanned", "" + cursor.getCount());
            model_ifObjectNotSannedNesteds.clear();
            mediaIDStr = "";
            if (cursor.moveToFirst()) {
                do {
                    lat = cursor.getString(0);
                    lon = cursor.getString(1);
                    media_id = cursor.getString(2);
                    create_date = cursor.getString(3);
                    photo_path = cursor.getString(4);

                    if (lat != null && lat.length() > 0) {
                        String Lat_Lng = "" + lat + "," + lon;
                    }
                    if (create_date == null) {
                        create_date = "";
                    }

                    Model_ifObjectNotSannedNested model = new Model_ifObjectNotSannedNested();
                    model.setLat(lat);
                    model.setLon(lon);
                    model.setMedia_id(media_id);
                    model.setCreate_date(create_date);
                    model.setPhoto_path(photo_path);
                    Log.e("Model_n", model.getMedia_id());
                    model_ifObjectNotSannedNesteds.add(model);

                    // Quoted, comma-separated id list for the IN clauses below.
                    if (mediaIDStr.length() <= 0) {
                        mediaIDStr = "'" + media_id + "'";
                    } else {
                        mediaIDStr += ",'" + media_id + "'";
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            // Without network the loop goes on to the second pass, which also cannot send, so
            // nothing is marked.
            if (AppUtils.isNetworkAvailable(context) && mediaIDStr.length() > 0) {

                querySQL = "SELECT MEDIA_ID FROM MEDIA__DETECTION WHERE MEDIA_ID IN (" + mediaIDStr + ")";
                Cursor result = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
                List<Media_Detection> list = new ArrayList<>();
                if (result.moveToFirst()) {
                    do {
                        // unique() expects one detection row per media id; greenDAO throws a
                        // DaoException when more than one row matches.
                        list.add(AppController.getDaoSession().getMedia_DetectionDao().queryBuilder().where(Media_DetectionDao.Properties.Media_id.eq(result.getString(0))).unique());
                    } while (result.moveToNext());
                }

                String deviceId = AppController.getAndroidId(context);

                Log.e("list", "" + list.size());
                for (int j = 0; j < list.size(); j++) {
                    // Firebase children are keyed by local row id, matching the read-back keys
                    // used at insert time.
                    AppController.mDatabase.child(deviceId).child("media_detection").child("" + list.get(j).getId()).child("detection_key").setValue("processing");
                }

                querySQL = "UPDATE MEDIA__DETECTION SET DETECTION_KEY = 'processing' WHERE MEDIA_ID IN (" + mediaIDStr + ")";
                // The UPDATE is issued through rawQuery; an Android cursor runs its statement when
                // first filled, which the getCount call in the log line triggers, so that call is
                // what applies the update.
                Cursor result3 = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);

                Log.e("result3 ", "" + result3.getCount());

                boolean endflag;
                try {
                    for (int k = 0; k < list.size(); k++) {

                        endflag = false;
                        // endflag is passed as true for the last photo of the batch and false for
                        // the others.
                        if (k == list.size() - 1) {
                            endflag = true;
                        }
                        AppUtils.callApiOfGoogleVision(list.get(k).getPhoto_path(), list.get(k), context, endflag);

                    }
                } catch (Exception e) {
                    // An exception from the vision call stops the remaining photos, which stay
                    // marked 'processing'; resetNotScannedPhotos with that type sets such keys
                    // back to empty.
                    e.printStackTrace();
                }

                result.close();
                result3.close();
                // break ends the method after the first pass that sent photos.
                break;
            }
        }
    }


    /**
     * Get the document photos
     *
     * @param media_idStr
     * @param context
     * @return doc photos
     */
    public static ArrayList<Suggestion_Model> getDocPhotos(String media_idStr, Context context) {
        // Returns document-labelled photos not in media_idStr and records each one as a 'document'
        // row in DocumentTable and Firebase; the other suggestion queries exclude DocumentTable
        // ids, so these photos drop out of them afterwards. A photo returned again by a later call
        // gets another row unless media_idStr excludes it.
        ArrayList<Suggestion_Model> suggestion_models = new ArrayList<>();
        String deviceId = AppController.getAndroidId(context);
        // Sets the documentTable node to a new DocumentTable before the per-row writes.
        AppController.mDatabase.child(deviceId).child("documentTable").setValue(new DocumentTable());

        String media_id, create_date, path;
        // media_idStr is spliced into NOT IN, so it must be a quoted id list; the label set
        // matches countOfDocPhotos, with non-empty path and date required.
        String query = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, PHOTO_PATH, LATITUDE || ',' || LONGITUDE FROM MEDIA__DETECTION WHERE DETECTION_KEY LIKE 'description' AND PHOTO_PATH like '_%' AND OBJECT_NM IN('document','text','writing','handwriting')" +
                " AND CREATE_DATE LIKE '_%' AND MEDIA_ID NOT IN (" + media_idStr + ") AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1) ORDER BY CREATE_DATE";
        Cursor result = AppController.getDaoSession().getDatabase().rawQuery(query, null);

        if (result.moveToFirst()) {
            do {
                media_id = result.getString(0);
                create_date = result.getString(1);
                path = "file:///" + result.getString(2);

                Suggestion_Model model = new Suggestion_Model();
                model.setMedia_id(media_id);
                model.setCreate_date(create_date);
                model.setPhoto_path(path);
                suggestion_models.add(model);

                String photo_type = "document";
                DocumentTable documentTable = new DocumentTable();
                documentTable.setMedia_id(media_id);
                documentTable.setPhoto_type(photo_type);
                AppController.getDaoSession().getDocumentTableDao().insert(documentTable);
                String lastID = "" + (AppController.getDaoSession().getDocumentTableDao().queryBuilder().orderDesc(DocumentTableDao.Properties.Id).limit(1).list().get(0)).getId();

                Model_GetDocPhotos model_getDocPhotos = new Model_GetDocPhotos();
                model_getDocPhotos.setId(lastID);
                model_getDocPhotos.setMedia_id(media_id);
                model_getDocPhotos.setPhoto_type(photo_type);
                AppController.mDatabase.child(deviceId).child("documentTable").child(lastID).setValue(model_getDocPhotos);

            } while (result.moveToNext());
        }
        return suggestion_models;
    }


    /**
     * Get the photos taken on the dates of the festival with the given title.
     *
     * @param notInMediaIdStr
     * @param title
     * @return
     * @throws ParseException
     */
    public static ArrayList<Model_GetFestivalPhotos> getFestivalPhotos(String notInMediaIdStr, String title) throws ParseException {
        // Finds photos for a festival title in two steps: select photos taken on a start day of
        // notifications whose title contains the given text, then, for notifications with a set
        // start time and a midnight end time, drop start-day photos that fall outside the
        // start-to-end window.
        Log.e("media_id", notInMediaIdStr);
        Log.e("title", title);
        ArrayList<Model_GetFestivalPhotos> getFestivalPhotosArrayList = new ArrayList<>();
        // Apostrophes become '_', which matches any single character in LIKE.
        String tmpTitle = title.replace("\'", "_");
        // The photo day is REPLACE(':','-') plus the first 10 characters, compared with the first
        // 10 characters of START_DATE, so both sides are in yyyy-MM-dd form.
        String query = "SELECT DISTINCT MEDIA_ID, CREATE_DATE, PHOTO_PATH, LATITUDE || ',' || LONGITUDE" +
                " FROM " + Media_DetectionDao.TABLENAME + " WHERE (SUBSTR(REPLACE(CREATE_DATE,':','-'),1,10))" +
                " IN (SELECT SUBSTR(START_DATE,1,10) FROM " + Dashboard_NotificationsDao.TABLENAME + " WHERE TITLE" +
                " LIKE ?) AND CREATE_DATE LIKE '_%' AND " +
                "MEDIA_ID NOT IN (" + notInMediaIdStr + ") AND MEDIA_ID NOT IN " +
                "(SELECT DISTINCT MEDIA_ID FROM " + Media_DetectionDao.TABLENAME + " WHERE DELETED = 1 " +
                "OR SIMILAR_MEDIA_ID NOT IN ('NA', '')) AND DETECTION_KEY NOT LIKE 'SCREENSHOT' " +
                "AND PHOTO_PATH like '_%' AND MEDIA_ID NOT IN(SELECT DISTINCT MEDIA_ID FROM " +
                DocumentTableDao.TABLENAME + ") " + "ORDER BY CREATE_DATE";
        Cursor result = AppController.getDaoSession().getDatabase().rawQuery(query, new String[]{"%" + tmpTitle + "%"});

        if (result.moveToFirst()) {
            do {
                Model_GetFestivalPhotos model_getFestivalPhotos = new Model_GetFestivalPhotos();
                model_getFestivalPhotos.setMedia_id(result.getString(0));
                model_getFestivalPhotos.setCreate_date(result.getString(1));
                // Lat and Lng are left empty; only id, date and path are filled.
                model_getFestivalPhotos.setLat("");
                model_getFestivalPhotos.setLng("");
                model_getFestivalPhotos.setPhoto_path("file:///" + result.getString(2));
                getFestivalPhotosArrayList.add(model_getFestivalPhotos);
            } while (result.moveToNext());
        }

        String start_time, end_time, start_date, end_date;
        String querySQL1 = "SELECT DISTINCT START_TIME, END_TIME, START_DATE, END_DATE FROM" +
                " DASHBOARD__NOTIFICATIONS WHERE TITLE LIKE ?";
        Cursor result1 = AppController.getDaoSession().getDatabase().rawQuery(querySQL1, new String[]{"%" + tmpTitle + "%"});

        if (result1.moveToFirst()) {
            do {
                start_time = result1.getString(0);
                end_time = result1.getString(1);
                start_date = result1.getString(2);
                end_date = result1.getString(3);
                // Dates switch to colon form to line up with the photo timestamps and the pattern
                // below.
                start_date = start_date.replace("-", ":");
                end_date = end_date.replace("-", ":");

                // Only notifications with a non-midnight start time and a midnight end time narrow
                // the result; others keep the photos of their start days.
                if (!start_time.equalsIgnoreCase("00:00:00") && (end_time.equalsIgnoreCase("00:00:00"))) {
                    Log.e("Festi_Photos_ComapreTo", "" + ((end_time.compareTo(start_time))));
                    // With end_time '00:00:00', an HH:mm:ss start later than midnight compares
                    // greater, so the end becomes 23:59:59. Example: start 18:00:00 gives a window
                    // from 18:00:00 on the start day to 23:59:59 on the end day.
                    if (((end_time.compareTo(start_time))) < 0) {
                        end_time = "23:59:59";
                    }
                    String d1 = start_date.substring(0, 10) + " " + start_time;
                    String d2 = end_date.substring(0, 10) + " " + end_time;

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    Date time2 = new Date();
                    Date time3 = new Date();

                    try {
                        // If a parse fails, that bound stays at the current time.
                        time2 = simpleDateFormat.parse(d1);
                        time3 = simpleDateFormat.parse(d2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    for (int i = 0; i < getFestivalPhotosArrayList.size(); i++) {
                        Date date;
                        String create_date = getFestivalPhotosArrayList.get(i).getCreate_date();
                        // A create date of digits without colons is read as epoch milliseconds and
                        // formatted; the converted text is used for the comparison and is not
                        // written back to the model.
                        if (create_date.length() > 3 && !create_date.contains(":")) {
                            date = new Date(Long.parseLong(create_date));
                            create_date = simpleDateFormat.format(date);
                        }
                        // Dates shorter than 18 characters cannot hold a full date and time and
                        // are dropped; i-- keeps the index on the element that moved into this
                        // slot.
                        if (create_date.length() < 18) {
                            getFestivalPhotosArrayList.remove(i);
                            i--;
                            continue;
                        }

                        String time = create_date;
                        Date time1 = new Date();
                        try {
                            time1 = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        boolean mediaFlag = false;

                        // Removed only when outside the window and on the notification's start
                        // day; photos of other days stay. Example: with the 18:00 start, a
                        // start-day photo at 10:00 is removed and one at 19:00 is kept.
                        if ((time2.after(time1) || time1.after(time3)) && time.substring(0, 10).equals(start_date.substring(0, 10)) && !mediaFlag) {
                            getFestivalPhotosArrayList.remove(i);
                            i--;
                        }
                    }
                }
            } while (result1.moveToNext());
        }
        result1.close();
        return getFestivalPhotosArrayList;
    }


    /**
     * Get Search Photo array
     *
     * @param context
     * @param value
     * @return array on basis of search
     */
    public static ArrayList<Model_PluseBotton> getArrayOnBasisOfSearch(Context context, String value) {
        // Finds non-deleted media whose create date or object label contains value, or whose
        // longitude and latitude each appear among location rows whose name, street, city, state
        // or country contains it; the two coordinates are checked separately, so they may come
        // from different location rows. Newest first.
        String querySQL = "SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE CREATE_DATE LIKE ? OR OBJECT_NM LIKE ?" +
                " OR ( LONGITUDE " +
                "IN (SELECT LONGITUDE FROM MEDIA__LOCATION WHERE NAME LIKE ? " +
                "OR STREETNAME LIKE ? OR CITY LIKE ? OR " +
                "LOCAL_CITY LIKE ? OR STATE LIKE ? OR COUNTRY LIKE ?) AND " +
                "LATITUDE IN (SELECT LATITUDE FROM MEDIA__LOCATION WHERE NAME LIKE ? OR " +
                "STREETNAME LIKE ? OR CITY LIKE ? OR STATE LIKE ? OR " +
                "COUNTRY LIKE ?) ) AND MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1) ORDER BY CREATE_DATE DESC";

        // the search value is bound to every LIKE placeholder
        String[] likeArgs = new String[13];
        // 13 placeholders: 2 for the detection columns, 6 in the longitude subquery and 5 in the
        // latitude one; a change in their number must be matched here. % and _ inside value still
        // act as wildcards.
        Arrays.fill(likeArgs, "%" + value + "%");
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, likeArgs);

        String s = "SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE CREATE_DATE LIKE \'%" + value + "%\' OR OBJECT_NM LIKE \'%" + value + "%\'";
        String s1 = "SELECT LONGITUDE FROM MEDIA__LOCATION WHERE NAME LIKE \'%" + value + "%\' OR STREETNAME LIKE \'%" + value + "%\' OR CITY LIKE \'%" + value + "%\' OR LOCAL_CITY LIKE \'%" + value + "%\' OR STATE LIKE \'%" + value + "%\' OR COUNTRY LIKE \'%" + value + "%\'";
        String s2 = "SELECT MEDIA_ID,LATITUDE FROM MEDIA__LOCATION WHERE NAME LIKE \'%" + value + "%\' OR STREETNAME LIKE \'%" + value + "%\' OR CITY LIKE \'%" + value + "%\' OR STATE LIKE \'%" + value + "%\' OR COUNTRY LIKE \'%" + value + "%\'";

        ArrayList<Model_PluseBotton> arrayList = new ArrayList<>();

        Log.e("count nite", "" + cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                // MEDIA_ID is used as the MediaStore image id, so non-numeric text throws
                // NumberFormatException.
                int imageID = Integer.parseInt("" + cursor.getString(0));
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(imageID));
                String image_path = AppUtils.setData(context, "" + uri);
                image_path = "file:///" + image_path;

                String[] projection = {MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID};
                // context must be an Activity for the cast; the bucket name is read from
                // MediaStore, and ids MediaStore returns nothing for are skipped.
                Cursor cur = ((Activity) context).managedQuery(uri, projection, // Which columns to return
                        null,       // Which rows to return (all rows)
                        null,       // Selection arguments (none)
                        null        // Ordering
                );

                if (cur != null && cur.getCount() > 0 && cur.moveToFirst()) {
                    String bucket;
                    int bucketColumn = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                    bucket = cur.getString(bucketColumn);
                    Model_PluseBotton model_pluseBotton = new Model_PluseBotton();
                    // The image path is passed twice and the MediaStore id last; R.drawable.one is
                    // the fixed icon.
                    arrayList.add(new Model_PluseBotton(R.drawable.one, image_path,false, bucket, image_path, 0, imageID));
                }

            } while (cursor.moveToNext());
        }

        return arrayList;
    }


    /**
     * Set the not scanned photo to attribute ""
     *
     * @param context
     * @param type
     */
    public static void resetNotScannedPhotos(Context context, String type){
        // Clears the detection key of photos whose key ends with type, in both Firebase and
        // SQLite, after a single read of the device's media_detection node. Matching runs in the
        // callback, so it happens after this method returns.
        String querySQL2 = "SELECT _id, MEDIA_ID FROM MEDIA__DETECTION WHERE DETECTION_KEY LIKE ?";
        // LIKE '%type' matches keys ending with type, ignoring ASCII case; an empty type matches
        // any non-null key.
        final Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL2, new String[]{"%" + type});
        Log.e("querySQL2 count", "" + cursor.getCount());
        String deviceId = AppController.getAndroidId(context);
        DatabaseReference ref = AppController.mDatabase.child(deviceId).child("media_detection");
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // For each local row the loop scans each Firebase child and compares media_id text
                // ignoring case, so the work grows as rows times children; local keys are reset by
                // MEDIA_ID.
                if (cursor.moveToFirst()) {
                    do {
                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            if (cursor.getString(cursor.getColumnIndex("MEDIA_ID")).equalsIgnoreCase("" + postSnapshot.child("media_id").getValue())) {
                                AppController.mDatabase.child(deviceId).child("media_detection").child("" + postSnapshot.getKey()).child("detection_key").setValue("");
                                AppController.getDaoSession().getDatabase().execSQL("UPDATE MEDIA__DETECTION SET DETECTION_KEY = '' WHERE MEDIA_ID = ?", new Object[]{cursor.getString(cursor.getColumnIndex("MEDIA_ID"))});
                                Log.e("cursor+media_id", "" + cursor.getString(cursor.getColumnIndex("MEDIA_ID")));
                                Log.e("fire+media_id", "" + postSnapshot.child("media_id").getValue());

                            }
                        }
                    } while (cursor.moveToNext());
                    // The cursor is closed only here, when it had rows; it has to stay open until
                    // the callback, which is why it is final and captured.
                    cursor.close();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    //=====================================================================================================================
    //===================METHOD USED IN GETTING THE DATABASE USER(PHONE NUMBER)

    /**
     * Collect phone number and pass it into array
     *
     * @param users
     * @return phone numbers
     */
    private static ArrayList<Long> collectPhoneNumbers(Map<String, Object> users) {

        // Expects each value of users to be a Map with a Long 'phone' entry; another value type
        // throws ClassCastException, and a missing entry adds null.
        ArrayList<Long> phoneNumbers = new ArrayList<>();

        //iterate through each user, ignoring their UID
        for (Map.Entry<String, Object> entry : users.entrySet()) {

            //Get user map
            Map user = (Map) entry.getValue();
            phoneNumbers.add((Long) user.get("phone"));
        }
        return phoneNumbers;
    }

    //==========================================================================================================================


    /**
     *count of the all scanned photo
     *
     * @return the integer
     */
    public static Integer countOfScannedPhoto() {
        // Scanned means a non-empty key other than the in-progress and remote markers and
        // 'NoImageData', on media without a deleted row; COUNT returns one row, so moveToFirst
        // finds the value read by getInt(0).
        String querySQL = "SELECT COUNT(DISTINCT MEDIA_ID) FROM MEDIA__DETECTION WHERE DETECTION_KEY LIKE '_%' AND DETECTION_KEY" +
                " NOT IN ('processing','icloud','remoteimage','RI_processing','NoImageData') AND " +
                "MEDIA_ID NOT IN (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1)";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }


    /**
     * upadte the media dection table in both server and local db.
     *
     * @param media_detection the  media detection object
     * @param context         the context
     */
    public static void update_media_detection_tableBothFireAndLocalDB(Media_Detection media_detection, Context context) {
        Log.e("Id", "" + media_detection.getMedia_id());
        // Takes the first detection row of the media, which must exist or get(0) throws. Order and
        // score become '1', while key and label come from the argument.
        List<Media_Detection> rows = AppController.getDaoSession().getMedia_DetectionDao().queryBuilder().where(Media_DetectionDao.Properties.Media_id.eq(media_detection.getMedia_id())).list();
        Media_Detection row = rows.get(0);
        row.setObject_order("1");
        row.setObject_score("1");
        row.setDetection_key(media_detection.getDetection_key());
        row.setObject_nm(media_detection.getObject_nm());
        AppController.getDaoSession().getMedia_DetectionDao().update(row);

        // deviceId selects the device subtree; the four writes below set the changed fields on the
        // child keyed by the local row id.
        String deviceId = AppController.getAndroidId(context);

        //update the firebase entry
        AppController.mDatabase.child(deviceId).child("media_detection").child("" + row.getId()).child("object_order").setValue("1");
        AppController.mDatabase.child(deviceId).child("media_detection").child("" + row.getId()).child("object_score").setValue("1");
        AppController.mDatabase.child(deviceId).child("media_detection").child("" + row.getId()).child("detection_key").setValue(media_detection.getDetection_key());
        AppController.mDatabase.child(deviceId).child("media_detection").child("" + row.getId()).child("object_nm").setValue(media_detection.getObject_nm());
    }


    /**
     * Fatch media_id by lat and lng for google vison api
     */
    public static void fatchMediaIdByLatLngForGoogleVisionApi() {

        // Only logs the cursor's row count and closes it; nothing is returned or stored.
        String querySQL = "SELECT DISTINCT LATITUDE, LONGITUDE, CREATE_DATE FROM MEDIA__DETECTION WHERE MEDIA_ID = ?";
        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        Log.e("fatchMediaId", "" + cursor.getCount());
        cursor.close();
    }


    /**
     * If Here is not location then using this fun to fatch location and save db.
     * get the if location not scanned
     *
     * @param limit the limit
     * @return the array list
     */
    public static ArrayList<Model_Availbal_Location> ifLocationNotScanned(int limit) {
        // Finds up to limit coordinate pairs with no MEDIA__LOCATION row yet and lists the media
        // at each pair. Longitudes need at least 4 characters and must not start with 0.00,
        // METADATA must be non-empty and deleted media are left out. Example: limit 10 can return
        // up to 10 pairs times 10 media, 100 entries.
        ArrayList<Model_Availbal_Location> arrayList = new ArrayList<>();
        String query = "SELECT DISTINCT LATITUDE, LONGITUDE FROM MEDIA__DETECTION WHERE " +
                "LATITUDE || LONGITUDE NOT IN (SELECT LATITUDE || LONGITUDE FROM MEDIA__LOCATION" +
                " GROUP BY LATITUDE, LONGITUDE) AND LONGITUDE LIKE '____%' AND " +
                "LONGITUDE NOT LIKE '0.00%' AND METADATA LIKE '_%' AND MEDIA_ID NOT IN" +
                " (SELECT DISTINCT MEDIA_ID FROM MEDIA__DETECTION WHERE DELETED = 1) " +
                "GROUP BY LATITUDE, LONGITUDE LIMIT " + limit;

        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(query, null);

        if (cursor.moveToFirst()) {
            arrayList.clear();
            do {
                // Coordinates are spliced unquoted, so SQLite compares them as numeric literals
                // against the stored values; at most limit media per pair.
                query = "SELECT MEDIA_ID FROM MEDIA__DETECTION WHERE LATITUDE =" + cursor.getString(0) + " AND LONGITUDE = " + cursor.getString(1) + " LIMIT " + limit;
                Cursor cursor1 = AppController.getDaoSession().getDatabase().rawQuery(query, null);
                if (cursor1.moveToFirst()) {
                    do {
                        String media_id = cursor1.getString(0);
                        Model_Availbal_Location model_availbal_location = new Model_Availbal_Location();
                        model_availbal_location.setMedia_id(media_id);
                        model_availbal_location.setLatitude(cursor.getString(0));
                        model_availbal_location.setLongitude(cursor.getString(1));
                        arrayList.add(model_availbal_location);
                        Log.e("Unique", media_id + "," + cursor.getString(0) + "," + cursor.getString(1));
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
            } while (cursor.moveToNext());
        }

        cursor.close();
        return arrayList;
    }


    public static List<Media_Detection> getMediaDetectionList() {
        return AppController.getDaoSession().getMedia_DetectionDao().queryBuilder().list();
    }


    /**
     * Media location table list
     *
     * @return the media location list
     */
    public static List<Media_Location> getMediaLocationList() {
        return AppController.getDaoSession().getMedia_LocationDao().queryBuilder().list();
    }


    /**
     *  get the country from location table.
     *
     * @return the string
     */
    public static String countryfromLocationTable() {
        String country = "";
        // The condition string appends GROUP BY country after the non-empty test, giving one row
        // per country; descending order then returns the last country in sort order, not the most
        // frequent one.
        List<Media_Location> locations = AppController.getDaoSession().getMedia_LocationDao().queryBuilder().where(new WhereCondition.StringCondition(Media_LocationDao.Properties.Country.columnName + " LIKE '_%' GROUP BY country")).orderDesc(Media_LocationDao.Properties.Country).list();
        if (locations.size() > 0)
            country = locations.get(0).getCountry();
        else
            country = "";
        return country;
    }


    /**
     * Populates the vision table if a device id is available.
     *
     * @param context
     */
    public static void firebaseDataBasePopulateVisionTable(Context context) {
        String deviceId = AppController.getAndroidId(context);
        // A blank device id leaves no Firebase subtree to write under, so only a toast is shown.
        if (deviceId.trim().length() > 0) {
            populateVisionTable(deviceId);
        } else {
            Toast.makeText(context, "Waiting for google token.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes one detection record under a new push key in the device's media_detection node:
     * create date, detection key, device token and media id come from runtime values and the other
     * fields are fixed literals. It then attaches a listener whose data callback is empty and
     * inserts a blank local detection row.
     */
    private static void populateVisionTable(String deviceId) {

        String create_date = AppUtils.getDeviceCurrentTime();
        // Device token read from the preferences exposed by AppController.getDeviceID; empty when
        // unset.
        String device_token_id = AppController.getDeviceID().getString("gcm_device_id_new", "");
        // push().getKey() generates a unique child key locally, without a round trip.
        String album_key = AppController.mDatabase.child(deviceId).push().getKey();
        Model_Media_detection model_media_detection = new Model_Media_detection();
        model_media_detection.setCreate_date(create_date);
        model_media_detection.setDetection_key(Main_Activity.detection);
        model_media_detection.setDevice_token(device_token_id);
        model_media_detection.setEntry_date("2017-08-11 16:46:36 IST");
        model_media_detection.setExpr_likely("");
        model_media_detection.setFace_detected("");
        model_media_detection.setFace_expr("");
        model_media_detection.setIs_blurred("");
        model_media_detection.setLatitude("");
        model_media_detection.setLongitude("");
        model_media_detection.setMedia_id(Main_Activity.mediaId);
        model_media_detection.setObject_nm("plant");
        model_media_detection.setObject_order("4");
        model_media_detection.setObject_score("0.8942537");
        AppController.mDatabase.child(deviceId).child("media_detection").child(album_key).setValue(model_media_detection);

        // addValueEventListener stays registered after this method returns; only read failures are
        // logged.
        AppController.mDatabase.child(deviceId).child("media_detection").child(album_key).addValueEventListener(new ValueEventListener() {


            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.e("DatabaseError ", "Failed to read value.", error.toException());
            }
        });

        Media_Detection media_detection = new Media_Detection();

        media_detection.setMedia_id("");
        media_detection.setDetection_key("");
        media_detection.setObject_nm("");
        media_detection.setObject_score("");
        media_detection.setObject_order("");
        media_detection.setFace_detected("");
        media_detection.setFace_expr("");
        media_detection.setExpr_likely("");
        media_detection.setIs_blurred("");
        media_detection.setEntry_date("");
        media_detection.setLatitude("");
        media_detection.setLongitude("");
        media_detection.setCreate_date("");
        media_detection.setCurrent_user("");
        media_detection.setMetadata("");
        // DELETED = 1 on a row with an empty MEDIA_ID means the deleted-media filters in this
        // class also exclude detections whose media id is ''.
        media_detection.setDeleted(1);
        media_detection.setSimilar_mediaID("");

        AppController.getDaoSession().getMedia_DetectionDao().insert(media_detection);
    }


    /**
     * Inserts an empty location row for the media, if it has none yet, into the local db and Firebase.
     * @param context
     * @param modelAvailbalLocation
     */
    public static void insertDataOfMediaLocation(Context context, Model_Availbal_Location modelAvailbalLocation) {

        // Adds a location row with only media id and coordinates, the text fields empty, when the
        // media has none yet. This takes the pair out of ifLocationNotScanned's results, while the
        // NAME LIKE '_%' filters elsewhere still ignore it. The media id is spliced unquoted, so
        // it must be numeric text.
        String query = "SELECT DISTINCT LATITUDE , LONGITUDE FROM MEDIA__LOCATION WHERE MEDIA_ID=" + modelAvailbalLocation.getMedia_id();

        Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(query, null);

        if (cursor.getCount() == 0) {
            Media_Location media_location = new Media_Location();

            media_location.setMedia_id(modelAvailbalLocation.getMedia_id());
            media_location.setLatitude(modelAvailbalLocation.getLatitude());
            media_location.setLongitude(modelAvailbalLocation.getLongitude());
            media_location.setCountry("");
            media_location.setCountrycode("");
            media_location.setCity("");
            media_location.setSublocality2("");
            media_location.setSublocality1("");
            media_location.setStreetname("");
            media_location.setStreetno("");
            media_location.setInlandwater("");
            media_location.setName("");
            media_location.setZip("");
            media_location.setAreaofint("");
            media_location.setFormatted_address("");
            media_location.setLocation_type("");
            media_location.setSuburb("");

            String deviceId = AppController.getAndroidId(context);
            // Mirrored under media_location by read-back id, like the other inserts.
            AppController.getDaoSession().getMedia_LocationDao().insert(media_location);

            String lastID = "" + (AppController.getDaoSession().getMedia_LocationDao().queryBuilder().orderDesc(Media_LocationDao.Properties.Id).limit(1).list().get(0)).getId();
            AppController.mDatabase.child(deviceId).child("media_location").child(lastID).setValue(media_location);
        }
    }


    /**
     * insert the media locations values in db and Firebase
     * @param context
     * @param model
     */
    public static void populateLocationTable(Context context, Media_Location model) {

        String deviceId = AppController.getAndroidId(context);

        // Inserts a filled location row and mirrors it by read-back id; unlike
        // insertDataOfMediaLocation it makes no existence check.
        AppController.getDaoSession().getMedia_LocationDao().insert(model);

        String lastID = "" + (AppController.getDaoSession().getMedia_LocationDao().queryBuilder().orderDesc(Media_LocationDao.Properties.Id).limit(1).list().get(0)).getId();
        AppController.mDatabase.child(deviceId).child("media_location").child(lastID).setValue(model);
    }


    /**
     * On boarding alert using for create an album, shown only once
     * @param context
     */
    public static void onBoardingAlert(Context context) {

        // Shows the on-boarding question at most once: the preference flag is set before querying,
        // so it is not asked again even when no album qualifies.
        SharedPreferences pref = context.getSharedPreferences("HannahPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        boolean alertFlag = false;
        String post_ids = "", album_type = "", hannah_album_id = "", category = "";
        if (pref.contains("onBoardingAlert")) {
            alertFlag = pref.getBoolean("onBoardingAlert", false);
        }

        if (!alertFlag) {
            editor.putBoolean("onBoardingAlert", true);
            editor.apply();
            // Picks the lowest-id on-boarding album in the 'festival' or 'others' category;
            // POST_IDS holds comma-separated MediaStore ids.
            String query = "SELECT DISTINCT _id, ALBUM_TYPE, POST_IDS, CATEGORY FROM HANNAH__ALBUM WHERE ON_BOARDING = 'YES' AND CATEGORY IN ('festival','others') ORDER BY _id ASC LIMIT 1 ";
            Cursor cursor = AppController.getDaoSession().getDatabase().rawQuery(query, null);
            if (cursor.moveToFirst()) {
                hannah_album_id = cursor.getString(0);
                album_type = cursor.getString(1);
                post_ids = cursor.getString(2);
                category = cursor.getString(3);
            }
            cursor.close();

            // The dialog appears only if that row has a type and post ids.
            if (album_type.length() > 0 && post_ids.length() > 0) {
                String text = album_type;
                if (album_type.equals("Happy New Year")) {
                    text = "New Year";
                }

                // Message choice: 'others' asks about document photos; otherwise a post id string
                // longer than 430 characters switches to the 'a lot of photos' wording.
                String msg = "I can see that you captured few photos on " + text + ", do you want me to create an album with these photos?";
                if (category.equals("others")) {
                    msg = "Do you want Hannah to organize all your document photos together at one place?";
                } else if (post_ids.length() > 430) {
                    msg = "I can see that you captured a lot of photos on " + text + ", do you want me to create an album with these photos?";
                }
                setOnBoardingAlert_dialog(context, msg, album_type, post_ids, hannah_album_id);
            }
        }
    }


    static void setOnBoardingAlert_dialog(final Context context, String msg, final String album_type, final String post_ids, final String hannah_album_id) {
        // One dialog at a time: it is built only when the shared AppController field is null, and
        // both buttons clear the field before acting, so a later call can show a new one.
        // setCancelable(false) forces a choice between the buttons.
        if (AppController.onBoardingAlert_dialog == null) {
            AppController.onBoardingAlert_dialog = new Dialog(context, R.style.ThemeDialogCustom);
            AppController.onBoardingAlert_dialog.setCancelable(false);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View mainView = layoutInflater.inflate(R.layout.infalte_delete_layout, null);
            AppController.onBoardingAlert_dialog.addContentView(mainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView tv_ok = mainView.findViewById(R.id.tv_ok);
            TextView tv_no = mainView.findViewById(R.id.tv_no);
            TextView tv_msg = mainView.findViewById(R.id.tv_msg);
            TextView tv_title = mainView.findViewById(R.id.tv_title);

            tv_ok.setText("YES");
            tv_no.setText("No");
            tv_msg.setText(msg);
            tv_title.setText("Alert");

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppController.onBoardingAlert_dialog.dismiss();
                    AppController.onBoardingAlert_dialog = null;
                    // YES builds the album from the stored post ids; No marks the row skipped.
                    createHannahAlbumOnDemand(context, album_type, post_ids, hannah_album_id);
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppController.onBoardingAlert_dialog.dismiss();
                    AppController.onBoardingAlert_dialog = null;
                    skipOnBoardingHandler(hannah_album_id);
                }
            });
            if (!AppController.onBoardingAlert_dialog.isShowing()) {
                AppController.onBoardingAlert_dialog.show();
            }
        }
    }


    public static void skipOnBoardingHandler(String hannah_album_id) {
        // Marks the linked album row 'skipped'; the id must exist or get(0) throws. Local only.
        List<Hannah_Album> rows = AppController.getDaoSession().getHannah_AlbumDao().queryBuilder().where(Hannah_AlbumDao.Properties.Id.eq(hannah_album_id)).list();
        Hannah_Album row = rows.get(0);
        row.setOnBoarding("skipped");
        AppController.getDaoSession().getHannah_AlbumDao().update(row);
    }

    public static void createHannahAlbumOnDemand(Context context, String album_type, String post_ids, String hannah_album_id) {
        // Marks the row 'created' before building the album, so a failure below still leaves it
        // marked.
        Hannah_Album row = AppController.getDaoSession().getHannah_AlbumDao().queryBuilder().where(Hannah_AlbumDao.Properties.Id.eq(hannah_album_id)).list().get(0);
        row.setOnBoarding("created");
        AppController.getDaoSession().getHannah_AlbumDao().update(row);

        String device_token_id = AppController.getDeviceID().getString("gcm_device_id_new", "");
        if (!post_ids.equals(null) && !post_ids.equalsIgnoreCase("")) {
            try {
                // The first id creates the album (cover, path, suggestion count = number of ids)
                // and its first post; later ids add posts under the same album_key. Each image
                // path is resolved from the MediaStore id, and post coordinates come from the
                // file's EXIF data.
                String[] postIds_array = post_ids.split(",");
                String album_key = "";
                for (int i = 0; i < postIds_array.length; i++) {
                    // A non-numeric id throws NumberFormatException; the catch below ends the
                    // loop, leaving the album with the posts added so far.
                    int imageID = Integer.parseInt("" + postIds_array[i]);
                    Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(imageID));
                    String image_path = "file:///" + AppUtils.setData(context, "" + uri);
                    String create_date = AppUtils.getDeviceCurrentTime();

                    if (i == 0) {
                        Albums model = new Albums();
                        model.setHannah_albumId(hannah_album_id);
                        model.setAlbum_name(album_type);
                        model.setAuto_update("1");
                        model.setCover_photo_id("" + postIds_array[i]);
                        model.setImage_path(image_path);
                        model.setCreate_date(create_date);
                        model.setDescription("");
                        model.setDevice_token(device_token_id);
                        model.setSearch_keyword("");
                        model.setAlbum_localidentifier("");
                        model.setSuggestion_count("" + postIds_array.length);
                        album_key = enterDataOfAlbums(context, model);
                        Album_Posts albumsPost_model = new Album_Posts();
                        albumsPost_model.setAlbum_id(album_key);
                        albumsPost_model.setContact_record_id("");
                        albumsPost_model.setCreated_on(create_date);
                        albumsPost_model.setDescription("");
                        albumsPost_model.setDevice_token(device_token_id);
                        albumsPost_model.setFeeling("");
                        albumsPost_model.setLocation("");
                        albumsPost_model.setLocation_address("");
                        Model_ShowExif model_showExif = AppUtils.printMetadata(image_path.replace("file:///", ""));
                        albumsPost_model.setLatitude(model_showExif.getGPS_LATITUDE());
                        albumsPost_model.setLongitude(model_showExif.getGPS_LONGITUDE());
                        albumsPost_model.setPhoto_id("" + postIds_array[i]);
                        albumsPost_model.setUpdated_on("");
                        albumsPost_model.setImage_path("" + image_path);
                        albumsPost_model.setY_img_position("");
                        enterDataOfAlbumPosts(context, albumsPost_model);
                    } else {
                        Album_Posts albumsPost_model = new Album_Posts();
                        albumsPost_model.setAlbum_id(album_key);
                        albumsPost_model.setContact_record_id("");
                        albumsPost_model.setCreated_on(create_date);
                        albumsPost_model.setDescription("");
                        albumsPost_model.setDevice_token(device_token_id);
                        albumsPost_model.setFeeling("");
                        Model_ShowExif model_showExif = AppUtils.printMetadata(image_path.replace("file:///", ""));
                        albumsPost_model.setLatitude(model_showExif.getGPS_LATITUDE());
                        albumsPost_model.setLongitude(model_showExif.getGPS_LONGITUDE());
                        albumsPost_model.setLocation("");
                        albumsPost_model.setLocation_address("");
                        albumsPost_model.setPhoto_id("" + postIds_array[i]);
                        albumsPost_model.setUpdated_on("");
                        albumsPost_model.setImage_path("" + image_path);
                        albumsPost_model.setY_img_position("");
                        enterDataOfAlbumPosts(context, albumsPost_model);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Notifies the registered listener after the attempt, whether or not posts were added.
        if(AppController.listener_createHannahAlbumOnDemand != null){
            AppController.listener_createHannahAlbumOnDemand.triger();
        }

    }

    /**
     * Check album auto update boolean value
     * @param album_id
     * @return
     */
    public static boolean ifAutoUpdate(String album_id) {
        boolean flag = false;
        // True only when the album's AUTO_UPDATE text is exactly '1'; a missing album returns
        // false.
        String querySQL = "SELECT AUTO_UPDATE FROM ALBUMS WHERE _id=\'" + album_id + "\'";
        Cursor result = AppController.getDaoSession().getDatabase().rawQuery(querySQL, null);
        if (result.moveToFirst()) {
            String autoUpdate = result.getString(0);
            if (autoUpdate.equals("1"))
                flag = true;
        }
        result.close();
        return flag;
    }


    /**
     * Finds suggested photos for an auto-updating album by matching date, location and objects.
     *
     * @param album_posts
     * @param AlbumId
     * @param context
     * @return
     * @throws ParseException
     */
    public static ArrayList<Suggestion_Model> callFindsuggestion(List<Album_Posts> album_posts, String AlbumId, Context context) throws ParseException {
        // For an auto-update album whose 'loc' or 'obj' preference flag is set and which has at
        // least 3 posts: derives a recurring month-day from the posts' dates, then looks for date
        // matches, location matches within them and object matches within those. suggestionArr
        // ends as the last non-empty stage; otherwise it is returned empty.
        ArrayList<Suggestion_Model> suggestionArr = new ArrayList<>();

        if (ifAutoUpdate(AlbumId)) {
            String locKey = "loc" + AlbumId;
            String objKey = "obj" + AlbumId;
            SharedPreferences pref = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
            // Keys are 'loc' or 'obj' followed by the album id; this method only reads them.
            boolean loc_flag = pref.getBoolean(locKey, false);
            boolean obj_flag = pref.getBoolean(objKey, false);

            if ((loc_flag || obj_flag) && album_posts.size() >= 3) {

                int i;
                // The last post supplies the reference date the others are compared with.
                Album_Posts model = album_posts.get(album_posts.size() - 1);
                String create_date_1, create_date_2, media_id_str = "";
                create_date_1 = model.getCreated_on();
                boolean timeFlag = false;

                // A created date longer than 10 characters has a time part; timeFlag records this
                // and the date part is kept.
                if (create_date_1.length() > 10) {
                    timeFlag = true;
                    create_date_1 = create_date_1.substring(0, 10);
                }

                String cd1, cd2, _cd1, _cd2, dt1 = "";
                int ttlCoordinates = 0;


                // Builds the quoted list of the album's own photo ids, passed as the exclusion
                // list to each search below, and counts posts with a latitude.
                for (i = 0; i < album_posts.size(); i++) {
                    Album_Posts posts = new Album_Posts();
                    posts = album_posts.get(i);

                    if (posts.getLatitude().length() > 0) {
                        ttlCoordinates += 1;
                    }

                    if (i == 0) {
                        if (media_id_str.length() <= 0) {
                            media_id_str = "'" + posts.getPhoto_id() + "'";
                        } else {
                            media_id_str += ", '" + posts.getPhoto_id() + "'";
                        }
                    } else {
                        media_id_str += ", '" + posts.getPhoto_id() + "'";
                    }
                }
                if (Math.ceil(album_posts.size() * 8.0 / 10.0) <= ttlCoordinates) {
                }

                String date_media_idList, loc_media_idList;

                for (int k = 0; k < 1; k++) {

                    int factor = 0;
                    boolean date_flag = true, mnth_flag = true, yr_flag = true;
                    // Compares each other post with the reference: a year difference clears
                    // yr_flag, and month-days are compared by putting both in the same fixed year
                    // so the hour difference depends on month and day alone. A post without a time
                    // part sets timeFlag false and stops further comparisons.
                    for (i = 0; i < album_posts.size() - 1; i++) {
                        Album_Posts model1 = album_posts.get(i);
                        if (timeFlag) {
                            create_date_2 = model1.getCreated_on();
                            if (create_date_2.length() <= 10) {
                                timeFlag = false;
                            } else {
                                create_date_2 = create_date_2.substring(0, 10);
                                if (create_date_1.substring(0, 4).equals(create_date_2.substring(0, 4)) == false)
                                    yr_flag = false;

                                cd1 = create_date_1.substring(4, 10);
                                cd2 = create_date_2.substring(4, 10);
                                _cd1 = "2016" + cd1;
                                _cd2 = "2016" + cd2;

                                Date date1 = new Date();
                                Date date2 = new Date();

                                SimpleDateFormat date_format = new SimpleDateFormat("yyyy:MM:dd");
                                try {
                                    date1 = date_format.parse(_cd1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    date2 = date_format.parse(_cd2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                int hoursBetween = AppUtils.calculateDiffrenceOfHour(date1, date2);
                                int numberOfDays = hoursBetween / 24;

                                // A one-day gap sets both flags back to true even after an earlier
                                // mismatch, while an exact month-day match counts only if no
                                // mismatch is pending. Which month-day is kept depends on the sign
                                // returned by calculateDiffrenceOfHour. dt1 gets four underscores
                                // in place of the year, so LIKE matches that month-day in any
                                // year.
                                if (Math.abs(numberOfDays) == 1 || (cd1.equals(cd2) && date_flag && mnth_flag)) {
                                    if (numberOfDays <= 0) {
                                        dt1 = "____" + cd1;
                                    } else {
                                        dt1 = "____" + cd2;
                                    }
                                    date_flag = true;
                                    mnth_flag = true;
                                } else {
                                    date_flag = false;
                                    mnth_flag = false;
                                }
                            }
                        }
                    }
                    // a recurring date only counts when the photos span different years
                    if (timeFlag == false || yr_flag == true || date_flag == false || mnth_flag == false) {
                        dt1 = "";
                    }
                    date_media_idList = "";
                    loc_media_idList = "";

                    if (dt1.length() > 0) {
                        insertAlbumDateToDB(AlbumId, dt1, context);
                    }

                    ArrayList<Suggestion_Model> date_suggestionArr = new ArrayList<>();
                    Suggestion_Model model12 = new Suggestion_Model();
                    // With dt1 empty the date stage uses the album's stored festival title
                    // instead.
                    date_suggestionArr = findMatchingDatePhotos(AlbumId, dt1, media_id_str, context);
                    if (date_suggestionArr.size() > 0) {
                        factor += 1;
                        for (i = 0; i < date_suggestionArr.size(); i++) {
                            model12 = new Suggestion_Model();
                            model12 = date_suggestionArr.get(i);
                            if (i == 0) {
                                date_media_idList = "'" + model12.getMedia_id() + "'";
                            } else {
                                date_media_idList += ", '" + model12.getMedia_id() + "'";
                            }
                        }
                        suggestionArr = date_suggestionArr;
                    }

                    ArrayList<Suggestion_Model> loc_suggestionArr = new ArrayList<>();
                    Suggestion_Model model13 = new Suggestion_Model();
                    // Locations are searched within the date matches when there are some,
                    // otherwise across all photos.
                    loc_suggestionArr = findMatchingLocationPhotos(AlbumId, date_media_idList, media_id_str, context);
                    if (loc_suggestionArr.size() > 0) {
                        factor += 1;
                        for (i = 0; i < loc_suggestionArr.size(); i++) {
                            model13 = new Suggestion_Model();
                            model13 = loc_suggestionArr.get(i);
                            if (i == 0) {
                                loc_media_idList = "'" + model13.getMedia_id() + "'";
                            } else {
                                loc_media_idList += ", '" + model13.getMedia_id() + "'";
                            }
                        }
                        suggestionArr = loc_suggestionArr;
                    }

                    ArrayList<Suggestion_Model> obj_suggestionArr = new ArrayList<>();
                    Suggestion_Model model14 = new Suggestion_Model();
                    // Objects are searched within the location matches if found, else within the
                    // date matches, else across all photos.
                    if (loc_media_idList.length() <= 0) {
                        obj_suggestionArr = findMatchingObjectPhotos(AlbumId, date_media_idList, media_id_str);
                    } else {
                        obj_suggestionArr = findMatchingObjectPhotos(AlbumId, loc_media_idList, media_id_str);
                    }

                    if (k == 0) {
                        // Date matches without object matches leave the earlier stage's result in
                        // place.
                        if (date_suggestionArr.size() > 0 && obj_suggestionArr.size() <= 0) {
                        } else if (obj_suggestionArr.size() <= 0) {
                            if (factor == 2) {
                                loc_suggestionArr = findMatchingLocationPhotos(AlbumId, "", media_id_str, context);
                                if (loc_suggestionArr.size() > 0) {
                                    for (i = 0; i < loc_suggestionArr.size(); i++) {
                                        model14 = new Suggestion_Model();
                                        model14 = loc_suggestionArr.get(i);

                                        if (i == 0) {
                                            loc_media_idList = "'" + model14.getMedia_id() + "'";
                                        } else {
                                            loc_media_idList += ", '" + model14.getMedia_id() + "'";
                                        }
                                    }
                                    obj_suggestionArr = findMatchingObjectPhotos(AlbumId, loc_media_idList, media_id_str);
                                }
                                if (obj_suggestionArr.size() <= 0) {
                                    obj_suggestionArr = findMatchingObjectPhotos(AlbumId, date_media_idList, media_id_str);
                                }
                            } else if (factor == 1) {
                                if (loc_suggestionArr.size() <= 0) {
                                    obj_suggestionArr = findMatchingObjectPhotos(AlbumId, "", media_id_str);
                                    if (obj_suggestionArr.size() > loc_suggestionArr.size() && loc_suggestionArr.size() > 0) {
                                        obj_suggestionArr.clear();
                                    }
                                }
                            }
                        }
                        // A non-empty object result becomes the returned list and raises factor.
                        if (obj_suggestionArr.size() > 0) {
                            factor += 1;
                            suggestionArr = obj_suggestionArr;
                        }
                    } else {
                        if (suggestionArr.size() <= 0 && obj_suggestionArr.size() > 0) {
                            suggestionArr = obj_suggestionArr;
                        }
                    }

                    if (suggestionArr.size() > 0 && (suggestionArr.size() > 50 || factor != 1)
                            && (date_suggestionArr.size() <= 0 || date_suggestionArr.size() >= 100 || factor != 1)
                            && suggestionArr.size() <= 80 && factor == 2) {
                    }
                }
            }
        } else {
            suggestionArr.clear();
        }
        return suggestionArr;
    }

    /**
     * Builds and returns seven identical entries from fixed literals, whatever the arguments.
     */
    public static ArrayList<Suggestion_Model> call_FindSuggestion(List<Album_Posts> album_posts, String AlbumId, Context context) {
        ArrayList<Suggestion_Model> suggestion_modelArrayList = new ArrayList<>();
        suggestion_modelArrayList.add(new Suggestion_Model("374", "2017-12-28 13:20:48", ""));
        suggestion_modelArrayList.add(new Suggestion_Model("374", "2017-12-28 13:20:48", ""));
        suggestion_modelArrayList.add(new Suggestion_Model("374", "2017-12-28 13:20:48", ""));
        suggestion_modelArrayList.add(new Suggestion_Model("374", "2017-12-28 13:20:48", ""));
        suggestion_modelArrayList.add(new Suggestion_Model("374", "2017-12-28 13:20:48", ""));
        suggestion_modelArrayList.add(new Suggestion_Model("374", "2017-12-28 13:20:48", ""));
        suggestion_modelArrayList.add(new Suggestion_Model("374", "2017-12-28 13:20:48", ""));
        return suggestion_modelArrayList;
    }


}
