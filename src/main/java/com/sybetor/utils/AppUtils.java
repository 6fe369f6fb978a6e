/*
 * Collects static helpers for the app's screens and services: keyboard and connectivity checks,
 * dialogs, EXIF reading, MediaStore path lookups, form and multipart HTTP posts, reminders and
 * notifications, the label-detection step of the photo scan, and the special-day and
 * onboarding-album setup. Every HTTP path reads its reply through readReply, which gives "" for
 * any status but 200, so callers treat an empty string as failure. The static matadata is written
 * by printMetadata and the static visionReplied flag by callApiOfGoogleVision, and both are shared
 * by every caller in the process. The scan's progress views update only once callProgress has
 * installed its listener in AppController, because callApiOfGoogleVision calls only that listener
 * when a batch ends.
 */
package com.sybetor.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sybetor.R;
import com.sybetor.adapter.model.Model_GetFestivalPhotos;
import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.adapter.model.PhonePhoto;
import com.sybetor.adapter.model.Suggestion_Model;
import com.sybetor.db.Dashboard_Notifications;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.db.Hannah_Album;
import com.sybetor.db.Media_Detection;
import com.sybetor.listener.GetResponseOfgetSpecialDays;
import com.sybetor.listener.ListenerUpdateProgressBar;
import com.sybetor.utils.google_vision.PackageManagerUtils;
import com.sybetor.utils.service.CallApiServiceOfSybetorGiplEncoded;
import com.sybetor.utils.service.ModelValue;
import com.sybetor.utils.service.scanAllPhotosService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers shared by the screens, services and the database file.
 */
public class AppUtils {

    /**
     * Metadata text of the photo last read by printMetadata; GetAllDataFromDevice stores it.
     */
    public static String matadata = "";

    // true once a vision call of the running batch got a reply, so a dead server does not loop
    private static boolean visionReplied = false;

    /**
     * The channel is created on Android O and later each time sendNotification runs; creating it
     * again with the same id does not add a second channel.
     */
    private static final String REMINDER_CHANNEL_ID = "sybetor_reminder";
    /**
     * One fixed id, so each new notification replaces the one already shown instead of stacking
     * under it.
     */
    private static final int REMINDER_NOTIFICATION_ID = 1001;

    /**
     * Fixed spacing around every item of a RecyclerView, in pixels.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Raw pixel values, applied as they are; callers that think in dp must convert before
         * constructing.
         */
        private final int left, top, right, bottom;

        public SpacesItemDecoration(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * The same four offsets are written for every position, so the gap between two rows is the
         * bottom of one plus the top of the next: top 8 and bottom 8 give 16 px.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = left;
            outRect.top = top;
            outRect.right = right;
            outRect.bottom = bottom;
        }
    }

    /**
     * The window token needs a View, and only an Activity yields one here; with any other context,
     * view stays null and the keyboard is left as it is.
     */
    public static void hideSoftKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
            // With nothing focused, the decor view still carries the window's token, so the
            // keyboard can be hidden anyway.
            if (view == null && context instanceof Activity) {
                view = ((Activity) context).getWindow().getDecorView();
            }
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Focus is requested first because the input method shows the keyboard for the focused view;
     * SHOW_IMPLICIT marks the request as not made explicitly by the user.
     */
    public static void showSoftKeyboard(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * True only when the system reports an active network that is connected; it does not check
     * that any server can actually be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same result as isNetworkAvailable; both names stay callable.
     */
    public static boolean isConnectingToInternet(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Tells the user there is no internet connection.
     */
    public static void dialog_no_internet(Context context) {
        // Showing a dialog on a context with no live window throws, and the catch keeps that from
        // crashing the caller; setCancelable(false) means only the OK button closes it.
        try {
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.no_internet_connection))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty address returns false before the pattern runs, so the matcher is never
     * handed null.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Now in the EXIF form "yyyy:MM:dd HH:mm:ss", the form of CREATE_DATE and created_on.
     */
    public static String getDeviceCurrentTime() {
        // Locale.US keeps the digits ASCII whatever the device language, so these strings compare
        // correctly as plain text against other EXIF-form times.
        return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Whole hours from date2 to date1 (negative when date1 is the earlier).
     */
    public static int calculateDiffrenceOfHour(Date date1, Date date2) {
        // Integer division truncates toward zero: 90 minutes apart gives 1, and date1 90 minutes
        // before date2 gives -1; a null date throws.
        return (int) ((date1.getTime() - date2.getTime()) / (60 * 60 * 1000));
    }

    public static void longInfo(String str) {
        longInfo(str, "longInfo");
    }

    /**
     * Logs text in pieces, since one log line is cut at about 4000 characters.
     */
    public static void longInfo(String str, String tag) {
        // A null string is logged as the word "null" so the tag still shows up in the log.
        if (str == null) {
            Log.e(tag, "null");
            return;
        }
        // Each pass logs the next 4000 characters: a 9000-character text logs 0 to 4000, 4000 to
        // 8000 and 8000 to 9000, three lines, all at error level.
        for (int i = 0; i < str.length(); i += 4000) {
            Log.e(tag, str.substring(i, Math.min(str.length(), i + 4000)));
        }
    }

    /**
     * The pairs as a UTF-8 form body "k=v&k2=v2".
     */
    public static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        // The first flag puts "&" only between pairs, so an empty list gives "". Pairs (a, "x y")
        // and (b, null) encode to "a=x+y&b=", since URLEncoder turns spaces into "+" and a null
        // value is sent empty.
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : params) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * Reads the photo's EXIF. GPS is given as signed decimal degrees, or the text "null" when the
     * photo has none; a file that cannot be read gives null GPS fields. Also sets matadata.
     */
    public static Model_ShowExif printMetadata(String path) {
        // When the file cannot be opened, the model is returned with none of its fields set;
        // matadata is cleared first so the text of the previous photo never survives a failed
        // read.
        Model_ShowExif model = new Model_ShowExif();
        matadata = "";
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
        } catch (Exception e) {
            Log.e("printMetadata", "" + e.getMessage());
            return model;
        }

        float[] latLong = new float[2];
        // getLatLong fills latitude then longitude in degrees, negative for south and west, and
        // returns false when the GPS tags are missing; the text "null" then stands for no
        // location.
        if (exif.getLatLong(latLong)) {
            model.setGPS_LATITUDE("" + latLong[0]);
            model.setGPS_LONGITUDE("" + latLong[1]);
        } else {
            model.setGPS_LATITUDE("null");
            model.setGPS_LONGITUDE("null");
        }
        String digitized = exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
        // Only this date is trimmed and made non-null; the other attributes below may stay null.
        model.setDATETIME_DIGITIZED(digitized == null ? "" : digitized.trim());
        model.setAPERTURE_VALUE(exif.getAttribute(ExifInterface.TAG_APERTURE_VALUE));
        model.setIMAGE_WIDTH(exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
        model.setIMAGE_DESCRIPTION(exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION));
        model.setIMAGE_UNIQUE_ID(exif.getAttribute(ExifInterface.TAG_IMAGE_UNIQUE_ID));
        model.setBRIGHTNESS_VALUE(exif.getAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE));
        model.setCOLOR_SPACE(exif.getAttribute(ExifInterface.TAG_COLOR_SPACE));
        model.setCOMPRESSION(exif.getAttribute(ExifInterface.TAG_COMPRESSION));
        // EXIF has one brightness tag
        model.setBRIGHTNESS(exif.getAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE));
        model.setX_RESOLUTION(exif.getAttribute(ExifInterface.TAG_X_RESOLUTION));
        model.setGPS_DEST_LATITUDE(exif.getAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE));
        model.setGPS_DEST_LONGITUDE(exif.getAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE));
        model.setSCENE_TYPE(exif.getAttribute(ExifInterface.TAG_SCENE_TYPE));
        model.setTAG_DATETIME(exif.getAttribute(ExifInterface.TAG_DATETIME));

        // Built from the model after it is filled, so a missing tag appears as "null" in the text.
        matadata = "APERTURE_VALUE: " + model.getAPERTURE_VALUE()
                + "\nIMAGE_WIDTH: " + model.getIMAGE_WIDTH()
                + "\nIMAGE_DESCRIPTION: " + model.getIMAGE_DESCRIPTION()
                + "\nIMAGE_UNIQUE_ID: " + model.getIMAGE_UNIQUE_ID()
                + "\nBRIGHTNESS_VALUE: " + model.getBRIGHTNESS_VALUE()
                + "\nCOLOR_SPACE: " + model.getCOLOR_SPACE()
                + "\nCOMPRESSION: " + model.getCOMPRESSION()
                + "\nDATETIME_DIGITIZED: " + model.getDATETIME_DIGITIZED()
                + "\nX_RESOLUTION: " + model.getX_RESOLUTION()
                + "\nGPS_LATITUDE: " + model.getGPS_LATITUDE()
                + "\nGPS_LONGITUDE: " + model.getGPS_LONGITUDE()
                + "\nGPS_DEST_LATITUDE: " + model.getGPS_DEST_LATITUDE()
                + "\nGPS_DEST_LONGITUDE: " + model.getGPS_DEST_LONGITUDE()
                + "\nSCENE_TYPE: " + model.getSCENE_TYPE()
                + "\nDATETIME: " + model.getTAG_DATETIME();
        return model;
    }

    /**
     * File path of the MediaStore image at contentUri, or "" when it has none.
     */
    public static String setData(Context context, String contentUri) {
        // Any failure gives "": a uri with no row, a null DATA value, or a provider without a DATA
        // column, where getColumnIndexOrThrow throws and the catch swallows it. The cursor is
        // closed in finally on every path.
        String path = "";
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(contentUri), projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (data != null) {
                    path = data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * The shared image at path as a PhonePhoto: its MediaStore id and bucket, and the path.
     */
    public static PhonePhoto setData(String path, Context context) {
        // photoUri is set even for a null path; the folder name is a first guess for the album,
        // replaced by MediaStore's bucket name when a row matches, and the id keeps its default
        // when no row does.
        PhonePhoto photo = new PhonePhoto();
        photo.setPhotoUri(path);
        if (path == null) {
            return photo;
        }
        File parent = new File(path).getParentFile();
        photo.setAlbumName(parent != null ? parent.getName() : "");
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.DATA + " = ?", new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                photo.setId(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                String bucket = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                if (bucket != null) {
                    photo.setAlbumName(bucket);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photo;
    }

    /**
     * A file path for a shared uri. A MediaStore uri gives its DATA path; an image of another
     * app's provider is copied to a file of this app and added to MediaStore.
     */
    public static String getImageUrlWithAuthority(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds a path, so MediaStore is not asked.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // setData gives "" rather than null on failure, so the length test is enough to tell a
        // MediaStore hit.
        String path = setData(context, uri.toString());
        if (path.length() > 0) {
            return path;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null when the provider gives no stream; the caller then
            // gets null, as for any exception below.
            if (is == null) {
                return null;
            }
            File dir = new File(context.getExternalFilesDir(null), "shared");
            dir.mkdirs();
            // The name uses the current time in milliseconds, so shares made in different
            // milliseconds get different files in the shared folder.
            File file = new File(dir, "shared_" + System.currentTimeMillis() + ".jpg");
            os = new FileOutputStream(file);
            IOUtils.copy(is, os);

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // A failed MediaStore insert is only logged; the copied file's path is still returned.
            try {
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // closeQuietly skips null streams and ignores close errors, so both streams are closed
            // on every path, including the early null returns.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);
        }
    }

    /**
     * Copies the users-db database file and returns the copy's absolute path.
     */
    public static String createDataBase(Context context) {
        // The copy lands under a fixed name in the cache folder and replaces the previous copy;
        // its path is returned even when copying throws, so the file there may be from an earlier
        // call or absent.
        File copy = new File(context.getCacheDir(), "users-db.db");
        try {
            // write the WAL into the main file first, so the copy holds every row
            try {
                Cursor c = AppController.getDaoSession().getDatabase().rawQuery("PRAGMA wal_checkpoint(FULL)", null);
                c.moveToFirst();
                c.close();
            } catch (Exception e) {
                Log.e("createDataBase", "" + e.getMessage());
            }
            FileUtils.copyFile(context.getDatabasePath("users-db"), copy);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copy.getAbsolutePath();
    }

    /**
     * The form fields of a backend request: the method name and the JSON data. The tag names the
     * request in the log.
     */
    public static List<NameValuePair> ParseData2Send(JSONObject jsonObject, String method_name, String tag) {
        // A null object is sent as "{}"; the data is logged under tag before it is sent.
        String data = jsonObject == null ? "{}" : jsonObject.toString();
        longInfo(data, tag);
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method_name", method_name));
        params.add(new BasicNameValuePair("data", data));
        return params;
    }

    /**
     * Posts the fields form-encoded to url and returns the reply body, "" on failure.
     */
    public static String callWebService(List<NameValuePair> params, String url, String method_name) {
        // Gives "" when connecting, writing or reading throws, or when the status is not 200;
        // method_name only tags the logged reply. The connection waits up to 15 seconds to connect
        // and 30 seconds for each read.
        String response = "";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getQuery(params));
            // Flushing and closing finish the request body before readReply asks for the status,
            // which sends the request.
            writer.flush();
            writer.close();
            os.close();
            response = readReply(conn);
        } catch (Exception e) {
            Log.e("callWebService", "" + e);
        }
        longInfo(response, "" + method_name);
        return response;
    }

    /**
     * Posts the fields and the image (JPEG) as multipart to url and returns the reply body.
     */
    public static String callWebServiceWithImage(List<NameValuePair> params, String url, Bitmap bitmap) {
        // The bitmap is compressed to JPEG at quality 90 and sent as the part "image" named
        // image.jpg; a null bitmap sends only the text fields.
        MultipartEntityBuilder builder = multipartOf(params);
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            builder.addBinaryBody("image", bos.toByteArray(), ContentType.create("image/jpeg"), "image.jpg");
        }
        return postMultipart(builder.build(), url);
    }

    /**
     * As above with the image given as a file path; text that is not a file is sent as it is.
     */
    public static String callWebServiceWithImage(List<NameValuePair> params, String url, String image) {
        MultipartEntityBuilder builder = multipartOf(params);
        // A path to an existing file is uploaded as that file's bytes under its own name; any
        // other string is sent as a UTF-8 text part named "image".
        if (image != null) {
            File file = new File(image);
            if (file.isFile()) {
                builder.addBinaryBody("image", file, ContentType.create("image/jpeg"), file.getName());
            } else {
                builder.addTextBody("image", image, ContentType.create("text/plain", "UTF-8"));
            }
        }
        return postMultipart(builder.build(), url);
    }

    private static MultipartEntityBuilder multipartOf(List<NameValuePair> params) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // Every field becomes a UTF-8 text part, a null value being sent empty, so non-ASCII
        // values survive.
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        for (NameValuePair pair : params) {
            builder.addTextBody(pair.getName(), pair.getValue() == null ? "" : pair.getValue(), ContentType.create("text/plain", "UTF-8"));
        }
        return builder;
    }

    private static String postMultipart(HttpEntity entity, String url) {
        String response = "";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // The entity's content type carries the multipart boundary; without this header the
            // server could not split the body into parts.
            conn.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            OutputStream os = conn.getOutputStream();
            // The entity writes itself straight to the connection, so a file part is read from
            // disk only now.
            entity.writeTo(os);
            os.close();
            response = readReply(conn);
        } catch (Exception e) {
            Log.e("postMultipart", "" + e);
        }
        longInfo(response, "postMultipart");
        return response;
    }

    // body of a 200 reply, lines joined as the other callers do; "" for any other status
    private static String readReply(HttpURLConnection conn) throws IOException {
        // The status is always logged; anything but 200, including other 2xx codes, gives "".
        // Lines are appended without separators, so a reply of "a", newline, "b" comes back as
        // "ab".
        int code = conn.getResponseCode();
        Log.e("response code", "" + code);
        if (code != HttpURLConnection.HTTP_OK) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            sb.append(line);
        }
        in.close();
        return sb.toString();
    }

    /**
     * Sets the daily reminder: AlarmReceiver fires a day from now. Setting it again replaces it.
     */
    public static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Request code 0 with the same intent resolves to the same PendingIntent, and
        // FLAG_UPDATE_CURRENT keeps it, which is why a second setAlarm replaces the first.
        // FLAG_IMMUTABLE exists only from Android M.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), flags);
        // A one-shot alarm at now plus 24 hours; RTC_WAKEUP wakes the device. From Android KitKat
        // on, set() is inexact, so delivery may come later.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Shows a notification that opens the screen cls.
     */
    public static void sendNotification(Context context, Class<?> cls, String title, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // NEW_TASK lets a non-Activity context start the screen; CLEAR_TOP brings an open instance
        // of cls to the front, closing the screens above it.
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        // Built without a channel; on O and later the channel is added below before posting.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is named after the app and has default importance.
            NotificationChannel channel = new NotificationChannel(REMINDER_CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            // the support builder of this version has no channel, so it is added on the platform builder
            notification = Notification.Builder.recoverBuilder(context, notification)
                    .setChannelId(REMINDER_CHANNEL_ID).build();
        }
        // The fixed id replaces any notification this method showed before.
        notificationManager.notify(REMINDER_NOTIFICATION_ID, notification);
    }

    /**
     * Sends the photo to Cloud Vision label detection and stores its top label (lower case) as
     * OBJECT_NM with DETECTION_KEY "description". A photo that cannot be read is marked
     * "NoImageData"; on a failed call the row gets its old key back to be sent again. After the
     * last photo of the batch (endflag) the scan progress is updated and the next batch started.
     */
    public static void callApiOfGoogleVision(String path, Media_Detection media_detection, Context context, boolean endflag) {
        // The key the row goes back to if the call fails: a null key or "processing" becomes "".
        // detection_key changes only when the image cannot be read or a reply arrives, so a thrown
        // exception or an empty reply restores this key.
        String oldKey = media_detection.getDetection_key();
        if (oldKey == null || oldKey.equals("processing")) {
            oldKey = "";
        }
        String detection_key = oldKey;
        String object_nm = "";

        // content is null for a null path, a path that is not a file, or a file imageBase64 cannot
        // encode; all three mark the row "NoImageData" without any network call.
        String content = path == null || !new File(path).isFile() ? null : imageBase64(path);
        if (content == null) {
            detection_key = "NoImageData";
        } else {
            try {
                JSONObject request = new JSONObject();
                JSONObject image = new JSONObject();
                image.put("content", content);
                JSONObject feature = new JSONObject();
                feature.put("type", "LABEL_DETECTION");
                // Up to ten labels are asked for, but only the first one is stored below.
                feature.put("maxResults", 10);
                JSONObject item = new JSONObject();
                item.put("image", image);
                item.put("features", new JSONArray().put(feature));
                request.put("requests", new JSONArray().put(item));

                // The key goes into the query string URL-encoded; vision_url is a string resource.
                String url = context.getString(R.string.vision_url) + "?key=" + URLEncoder.encode(AppController.CLOUD_VISION_API_KEY, "UTF-8");
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                String packageName = context.getPackageName();
                // The package name and, when found, the signing certificate are sent so that a key
                // restricted to Android apps can be matched to this app.
                conn.setRequestProperty("X-Android-Package", packageName);
                String sig = PackageManagerUtils.getSignature(context.getPackageManager(), packageName);
                if (sig != null) {
                    conn.setRequestProperty("X-Android-Cert", sig);
                }
                OutputStream os = conn.getOutputStream();
                os.write(request.toString().getBytes("UTF-8"));
                os.close();

                // An empty reply (no 200) skips parsing, so the row keeps oldKey and is sent again
                // later.
                String reply = readReply(conn);
                if (reply.length() > 0) {
                    JSONObject response = new JSONObject(reply).getJSONArray("responses").getJSONObject(0);
                    // Any parsed reply counts, an error reply too, since the server answered.
                    visionReplied = true;
                    if (response.has("error")) {
                        // vision could not read this image
                        detection_key = "NoImageData";
                    } else {
                        detection_key = "description";
                        JSONArray labels = response.optJSONArray("labelAnnotations");
                        if (labels != null && labels.length() > 0) {
                            // Lower-casing uses Locale.ENGLISH so a device language such as
                            // Turkish does not change how "i" is lowered.
                            object_nm = labels.getJSONObject(0).optString("description", "").toLowerCase(Locale.ENGLISH);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("callApiOfGoogleVision", "" + e);
            }
        }

        try {
            // The update object carries only the media id, the key and the object name; failures
            // of the update are logged and do not stop the end-of-batch step.
            Media_Detection update = new Media_Detection();
            update.setMedia_id(media_detection.getMedia_id());
            update.setDetection_key(detection_key);
            update.setObject_nm(object_nm);
            GreenDaoDatabaseFile.update_media_detection_tableBothFireAndLocalDB(update, context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // endflag is true only for the batch's last photo; the listener exists only after
        // callProgress ran.
        if (endflag) {
            if (AppController.listenerUpdateProgressBar != null) {
                AppController.listenerUpdateProgressBar.getBuzzer();
            }
            // a batch without any reply stops the chain; the next launch starts it again
            if (visionReplied) {
                context.startService(new Intent(context, scanAllPhotosService.class));
            }
            // Reset after every batch end so the next batch must earn its own reply.
            visionReplied = false;
        }
    }

    // the photo's own bytes in Base64; one over 4 MB goes scaled down to at most 1024 px as JPEG.
    // null when it cannot be read
    private static String imageBase64(String path) {
        try {
            File file = new File(path);
            // Files up to 4 MB are sent byte for byte in whatever format they are.
            if (file.length() <= 4 * 1024 * 1024) {
                return Base64.encodeToString(FileUtils.readFileToByteArray(file), Base64.NO_WRAP);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            // The sample doubles while halving again keeps a side at 1024 or more. For 4000 by
            // 3000: 2000 ≥ 1024 gives 2, then 1000 and 750 are both below, so the decode is 2000
            // by 1500. Unreadable bounds leave outWidth negative, the loop never runs and the
            // decode below returns null.
            while (bounds.outWidth / (sample * 2) >= 1024 || bounds.outHeight / (sample * 2) >= 1024) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            // The pixels are freed as soon as the JPEG bytes exist, which matters for large
            // photos.
            bitmap.recycle();
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("imageBase64", "" + e);
            return null;
        }
    }

    /**
     * Keeps the assistant page's scan % current: every finished scan batch updates the views.
     */
    public static void callProgress(final Context context, final TextView tv_circle_percentage, final ProgressBar _progressBar) {
        // Replaces any earlier listener, so only the views of the latest call are updated; the
        // listener keeps those views and the context alive as long as AppController holds it.
        AppController.listenerUpdateProgressBar = new ListenerUpdateProgressBar() {
            @Override
            public void getBuzzer() {
                // The percentage is scanned rows over all MediaStore image rows, floored: 150 of
                // 600 gives 25. With no images, total stays 0 and the result is 0, not a division
                // by zero.
                int dCount = GreenDaoDatabaseFile.getDetail_scanCount();
                int total = 0;
                Cursor cur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                if (cur != null) {
                    total = cur.getCount();
                    cur.close();
                }
                final int count = total > 0 ? (dCount * 100) / total : 0;
                // getBuzzer is called from the scan code, which may be off the main thread, so the
                // views are touched only in a task posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        tv_circle_percentage.setText(count + "%");
                        _progressBar.setProgress(count);
                    }
                });
            }
        };
    }

    /**
     * At most once a day asks the backend for the special days; the reply's days are stored in
     * DASHBOARD__NOTIFICATIONS.
     */
    public static void setGet_special_daysOnce_A_Day(final Context context) {
        // The day is compared as yyyy-MM-dd text; it is stored before the request is sent, so a
        // failed request is not retried until the next day.
        SharedPreferences pref = context.getSharedPreferences("HannahPref", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (today.equals(pref.getString("getSpecialDaysDate", ""))) {
            return;
        }
        pref.edit().putString("getSpecialDaysDate", today).apply();

        final Context appContext = context.getApplicationContext();
        // The callback is installed before the service starts, so the reply finds it; it holds
        // only the application context, not an Activity.
        AppController.responseOfgetSpecialDays = new GetResponseOfgetSpecialDays() {
            @Override
            public void getResponse(String getResponse) {
                storeSpecialDays(appContext, getResponse);
            }
        };

        String deviceId = AppController.getAndroidId(context);
        // An unavailable preference file gives an empty device token instead of a crash.
        String device_token_id = AppController.getDeviceID() == null ? "" : AppController.getDeviceID().getString("gcm_device_id_new", "");
        String[] codes = countryCodes(context);
        // One code when network and SIM agree, otherwise both joined: network "CA" and SIM "US"
        // give "CA,US".
        String country_code = codes[0].equals(codes[1]) ? codes[0] : codes[0] + "," + codes[1];
        // Keys and values are paired by index, so the two arrays must keep the same length and
        // order.
        String key[] = {"device_id", "device_token", "country", "country_code", "plateform"};
        String value[] = {"" + deviceId, "" + device_token_id, AppController.country, country_code, AppController.plateform};
        ArrayList<ModelValue> valueArrayList = new ArrayList<>();
        for (int i = 0; i < key.length; i++) {
            ModelValue modelvalue = new ModelValue();
            modelvalue.setKey(key[i]);
            modelvalue.setValue(value[i]);
            valueArrayList.add(modelvalue);
        }

        // The service receives the API method, the flag that marks this as the special-days
        // request, and the key–value list as extras.
        Intent intent = new Intent(context, CallApiServiceOfSybetorGiplEncoded.class);
        intent.putExtra("methodName", "dashboard/get_special_days");
        intent.putExtra("isGetSpecialDay", true);
        intent.putExtra("list", valueArrayList);
        context.startService(intent);
    }

    // the reply is {"data": [day, ...]} or [day, ...]; each day holds the DASHBOARD__NOTIFICATIONS fields
    private static void storeSpecialDays(Context context, String response) {
        try {
            String text = response == null ? "" : response.trim();
            JSONArray days;
            // A reply starting with "[" is the bare array; anything else must be an object, and
            // text that is not JSON, the empty string included, throws and is only logged. An
            // object without "data" gives null and nothing is stored.
            if (text.startsWith("[")) {
                days = new JSONArray(text);
            } else {
                days = new JSONObject(text).optJSONArray("data");
            }
            if (days == null) {
                return;
            }
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                Dashboard_Notifications notification = new Dashboard_Notifications();
                // The id falls back from "notification_id" to "id" to ""; every other missing
                // field is stored as "".
                notification.setNotification_id(day.optString("notification_id", day.optString("id", "")));
                notification.setStart_date(day.optString("start_date", ""));
                notification.setEnd_date(day.optString("end_date", ""));
                notification.setStart_time(day.optString("start_time", ""));
                notification.setEnd_time(day.optString("end_time", ""));
                notification.setTitle(day.optString("title", ""));
                notification.setDescription(day.optString("description", ""));
                notification.setEvent_type(day.optString("event_type", ""));
                notification.setNotification_text(day.optString("notification_text", ""));
                notification.setSearch_keywords(day.optString("search_keywords", ""));
                notification.setCountry(day.optString("country", ""));
                notification.setCountry_code(day.optString("country_code", ""));
                notification.setHannah_priority(day.optString("hannah_priority", ""));
                notification.setCreated(day.optString("created", ""));
                notification.setModified(day.optString("modified", ""));
                // Days are inserted one by one; a malformed entry throws and stops the rest, but
                // the days before it stay inserted.
                GreenDaoDatabaseFile.insertValuesInNotificationTable(context, notification);
            }
        } catch (Exception e) {
            Log.e("storeSpecialDays", "" + e);
        }
    }

    /**
     * Stores the suggested assistant albums (one festival album, and the document photos) as
     * HANNAH__ALBUM rows and asks the user about the first of them.
     */
    public static void createOnBoardingAlbums(Context context) {
        try {
            // One time string is shared by every album created in this run.
            String create_date = getDeviceCurrentTime();

            // Runs only while no festival album exists; the loop stops at the first title that is
            // non-empty, has no album yet and has photos, so at most one festival album is made
            // per run.
            if (GreenDaoDatabaseFile.countOfFestivalAlbums() == 0) {
                String[] codes = countryCodes(context);
                ArrayList<String> titles = GreenDaoDatabaseFile.getFestivalKeyword(codes[0], codes[1]);
                for (String title : titles) {
                    if (title == null || title.isEmpty() || GreenDaoDatabaseFile.ifAlbumExist(title)) {
                        continue;
                    }
                    ArrayList<Model_GetFestivalPhotos> photos = GreenDaoDatabaseFile.getFestivalPhotos("", title);
                    if (photos.size() > 0) {
                        ArrayList<String> ids = new ArrayList<>();
                        for (Model_GetFestivalPhotos photo : photos) {
                            ids.add(photo.getMedia_id());
                        }
                        addHannahAlbum(context, title, TextUtils.join(",", ids), "festival", create_date);
                        break;
                    }
                }
            }

            String docTitle = "Documents";
            // Skipped when an album titled "Documents" already exists, so a repeated run does not
            // add a second one.
            if (GreenDaoDatabaseFile.countOfDocPhotos() > 0 && !GreenDaoDatabaseFile.ifAlbumExist(docTitle)) {
                ArrayList<Suggestion_Model> docs = GreenDaoDatabaseFile.getDocPhotos("''", context);
                if (docs.size() > 0) {
                    ArrayList<String> ids = new ArrayList<>();
                    for (Suggestion_Model doc : docs) {
                        ids.add(doc.getMedia_id());
                    }
                    addHannahAlbum(context, docTitle, TextUtils.join(",", ids), "others", create_date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the alert is asked for even when creating the albums threw.
        GreenDaoDatabaseFile.onBoardingAlert(context);
    }

    /**
     * {the country the phone is in (network), its home country (SIM)}, upper case; an unknown one
     * is the other, or the locale's country.
     */
    private static String[] countryCodes(Context context) {
        // Both ISO codes are upper-cased in English. An empty SIM code takes the network one, then
        // the locale's country; an empty network code takes the SIM one. SIM "us" with no network
        // gives {"US", "US"}.
        String network = "", sim = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            network = manager.getNetworkCountryIso() == null ? "" : manager.getNetworkCountryIso().toUpperCase(Locale.ENGLISH);
            sim = manager.getSimCountryIso() == null ? "" : manager.getSimCountryIso().toUpperCase(Locale.ENGLISH);
        }
        if (sim.isEmpty()) {
            sim = network.isEmpty() ? Locale.getDefault().getCountry().toUpperCase(Locale.ENGLISH) : network;
        }
        if (network.isEmpty()) {
            network = sim;
        }
        return new String[]{network, sim};
    }

    /**
     * The title doubles as the album type; OnBoarding "YES" marks the row as made by
     * createOnBoardingAlbums.
     */
    private static void addHannahAlbum(Context context, String title, String post_ids, String category, String create_date) {
        Hannah_Album hannah_album = new Hannah_Album();
        hannah_album.setHannah_album_name(title);
        hannah_album.setAlbum_type(title);
        hannah_album.setPost_ids(post_ids);
        hannah_album.setCategory(category);
        hannah_album.setOnBoarding("YES");
        hannah_album.setCreatetime(create_date);
        GreenDaoDatabaseFile.enterDataOfHannahAlbums(context, hannah_album);
    }
}
