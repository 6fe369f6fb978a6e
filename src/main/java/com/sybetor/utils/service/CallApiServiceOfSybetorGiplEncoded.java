/*
 * Calls a server method named in the intent, off the main thread and only when a connection is
 * available. onHandleIntent fills the shared fields: method name, flags, key/value list, context
 * and URL. The helpers then read those fields, so they must be set before readUrl or
 * callWebServiceToSendBDfile runs. Without isFile, readUrl posts the list as a form body and, with
 * isGetSpecialDay, hands the reply to AppController.responseOfgetSpecialDays. With isFile, the
 * list and the local database file are posted as multipart data, and the Base64 reply is decoded
 * and logged.
 */
package com.sybetor.utils.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sybetor.R;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

public class CallApiServiceOfSybetorGiplEncoded extends IntentService {

    Context context;
    ArrayList<ModelValue> valueArrayList;
    String base_urlPath, methodName;
    /**
     * Both flags are reassigned from every intent with a default of false, so a value cannot carry
     * over from one request to the next.
     */
    Boolean isFile = false, isGetSpecialDay = false;

    public CallApiServiceOfSybetorGiplEncoded() {
        super("CallApiServiceOfSybetorGiplEncoded");
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onHandleIntent(Intent intent) {
        methodName = intent.getExtras().getString("methodName");
        try {
            isFile = intent.getExtras().getBoolean("isFile", false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            isGetSpecialDay = intent.getExtras().getBoolean("isGetSpecialDay", false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The unchecked cast relies on the sender putting an ArrayList of ModelValue under "list";
        // readUrl and the multipart builder both iterate it.
        valueArrayList = (ArrayList<ModelValue>) intent.getSerializableExtra("list");

        context = getApplicationContext();
        // The URL is the app_url1 string, then the method name, then a "?" that stays empty
        // because the parameters travel in the request body.
        base_urlPath = context.getString(R.string.app_url1) + methodName + "?";
        if (AppUtils.isConnectingToInternet(context)) {
            try {
                if (!isFile) {
                    // An IOException from readUrl skips the response handling and is logged by the
                    // outer catch.
                    String response = readUrl();
                    AppUtils.longInfo(response, "responseServiceOfSybetorGiplEncoded");
                    try {
                        // The callback has its own catch, so an error inside it, including an
                        // unset responseOfgetSpecialDays, is only logged.
                        if (isGetSpecialDay) {
                            AppController.responseOfgetSpecialDays.getResponse(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    callWebServiceToSendBDfile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Posts every pair from valueArrayList as a UTF-8 body built by AppUtils.getQuery and returns
     * the reply lines joined without separators.
     */
    public String readUrl() throws IOException {
        String response = "";
        URL url = new URL(base_urlPath);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestMethod("POST");
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        for (int i = 0; i < valueArrayList.size(); i++) {
            postParameters.add(new BasicNameValuePair(
                    valueArrayList.get(i).getKey(),
                    valueArrayList.get(i).getValue()));
        }
        Log.e("size", "" + postParameters.size());
        // Opening the output stream already connects, so the later connect call has no further
        // effect; the body must be fully written before the response code is read.
        OutputStream os = conn.getOutputStream();
        Log.e("CompleteUrl:", "" + url + "?" + AppUtils.getQuery(postParameters));
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
        writer.write(AppUtils.getQuery(postParameters));
        writer.flush();
        writer.close();
        os.close();
        conn.connect();
        Log.e("reqwuest type", conn.getRequestMethod());
        int responseCode = conn.getResponseCode();
        Log.e("response code", "" + responseCode);
        // Any status other than 200 discards the error body and yields "", which the special-days
        // callback then receives too.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            String line;
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));
            while ((line = in.readLine()) != null) {
                response += line;
            }
            in.close();
        } else {
            response = "";

        }
        conn.disconnect();
        Log.e("Response", response);
        return response;
    }

    /**
     * Sends each list pair as a text part plus the database file, then treats the reply as Base64
     * text to decode.
     */
    public void callWebServiceToSendBDfile() {
        String encodingResult = "";
        String decodingResult = "";
        try {
            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            for (int i = 0; i < valueArrayList.size(); i++) {
                reqEntity.addPart(
                        valueArrayList.get(i).getKey(),
                        new StringBody(valueArrayList.get(i)
                                .getValue()));
            }
            String deviceId=AppController.getAndroidId(context);
            // The file path comes from AppUtils.createDataBase and the whole file is read into
            // memory, so its size bounds the memory used.
            File f = new File(AppUtils.createDataBase(context));
            byte[] data = FileUtils.readFileToByteArray(f);
            // The upload is named by the Android ID followed by users-db.db and sent as part
            // sqliteFile.
            ByteArrayBody bab = new ByteArrayBody(data, deviceId + "users-db.db");
            reqEntity.addPart("sqliteFile", bab);
            encodingResult = multipost(reqEntity);
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.getMessage());
        }
        Log.e("EncondedMultiPartData", "" + encodingResult);

        // multipost returns null for a non-200 status or a send error, which skips decoding and
        // leaves decodingResult as "".
        if (encodingResult != null) {
            try {
                byte[] decodedBytes = Base64Convert.decode(encodingResult);
                // The decoded bytes become text in the platform default charset; the result is
                // only logged.
                decodingResult = new String(decodedBytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.e("DecodedMultiPartData", "" + decodingResult);

        AppUtils.longInfo("" + decodingResult);
    }

    /**
     * Sends the entity with a 15 s connect and 10 s read timeout and returns the reply body only
     * for status 200, otherwise null.
     */
    private String multipost(MultipartEntity reqEntity) {
        String resultEncoded = null;

        try {
            URL url = new URL(base_urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");

            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.addRequestProperty("Content-length",
                    reqEntity.getContentLength() + "");
            // The entity's content type header carries the multipart boundary that the server
            // needs to split the parts.
            conn.addRequestProperty(reqEntity.getContentType().getName(),
                    reqEntity.getContentType().getValue());

            Log.e("CompleteUrl", base_urlPath + reqEntity);

            OutputStream os = conn.getOutputStream();
            reqEntity.writeTo(conn.getOutputStream());
            os.close();
            conn.connect();
            int returnCode = conn.getResponseCode();
            if (returnCode == HttpURLConnection.HTTP_OK) {
                resultEncoded = readStream(conn.getInputStream());
            }
        } catch (Exception e) {
            Log.e("Multipart", "multipart post error " + e + "(" + base_urlPath + ")");
        }
        return resultEncoded;
    }

    /**
     * Joins lines without separators; an IOException mid-read returns what was read so far, and
     * the reader is closed in every case.
     */
    private static String readStream(InputStream in) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

}
