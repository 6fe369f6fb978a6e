/*
 * Receives images shared from other apps through a send or send-multiple intent, turns each shared
 * URI into a PhonePhoto, and shows them in a three-column grid together with the locally stored
 * albums. For a single image, intent handling fills phonephoto_list directly on the main thread;
 * for several, ProccesingAddingAlbums2 fills it in the background. Both paths then start
 * ProccesingAddingAlbums, which reads the albums from the database off the main thread and builds
 * the adapter from both lists on the main thread. phonephoto_list, getAllAlbums and isProcessing
 * are activity fields shared by these tasks.
 */
package com.sybetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetor.adapter.Adapter_ReceivedSharedImage;
import com.sybetor.adapter.model.PhonePhoto;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceivedShareImage_Activity extends AppCompatActivity {

    Context context = this;


    RecyclerView recycleListView;
    ImageView img_back;
    TextView tv_empty;
    ArrayList<PhonePhoto> phonephoto_list = new ArrayList<>();
    List<Albums> getAllAlbums;


    /**
     * Guards the multi-image list: it starts true and the background task sets it false after the
     * first build, so later runs of ProccesingAddingAlbums2 keep the list already built instead of
     * rebuilding it.
     */
    boolean isProcessing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__received_share_image);
        findViewByIds();
        initialize();
    }

    private void findViewByIds() {
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        img_back = (ImageView) findViewById(R.id.img_back);
        recycleListView = (RecyclerView) findViewById(R.id.recycleListView);
        recycleListView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleListView.setHasFixedSize(true);
    }

    private void initialize() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initialize is also called from onRestart, so the back listener is set again and the
        // launching intent is handled again each time the screen returns.
        getIntentMy();
    }


    private void getIntentMy() {
        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_SEND and ACTION_SEND_MULTIPLE with a non-null MIME type are handled; any
        // other launch leaves phonephoto_list empty and starts no task, so no adapter is ever set.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                if (extras.containsKey(Intent.EXTRA_STREAM)) {
                    try {
                        // Clearing first keeps exactly one entry for a single share, even when
                        // this runs again from onRestart.
                        phonephoto_list.clear();
                        String image_uri = AppUtils.getImageUrlWithAuthority(context, (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
                        PhonePhoto m = AppUtils.setData(image_uri, context);
                        phonephoto_list.add(m);

                        // Albums are loaded only after the photo list is filled, since the adapter
                        // built afterwards takes both lists.
                        new ProccesingAddingAlbums().execute();
                    } catch (Exception e) {
                        // If resolving the URI fails, the exception is only printed and the album
                        // task never starts.
                        e.printStackTrace();
                    }
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendMultipleImages(intent); // Handle multiple images being sent
            } else {
                Log.e("type", "" + type);
            }
        }
    }

    void handleSendMultipleImages(Intent intent) {
        new ProccesingAddingAlbums2(intent).execute();

    }


    class ProccesingAddingAlbums2 extends AsyncTask<String, Integer, Integer> {
        ProgressDialog dialog;
        Intent intent;

        public ProccesingAddingAlbums2(Intent intent) {
            this.intent = intent;
        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.please_wait));
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            // getParcelableArrayListExtra returns null when the extra is absent; the log lines and
            // the guard below both treat null as zero images.
            ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            Log.e("imageUris", "" + (imageUris != null ? imageUris.size() : 0));
            Log.e("imageUris_size", "" + (imageUris != null ? imageUris.size() : 0));
            if (imageUris != null && isProcessing) {
                phonephoto_list.clear();
                for (Uri mi : imageUris) {
                    String image_uri = AppUtils.getImageUrlWithAuthority(context, mi);
                    PhonePhoto m = AppUtils.setData(image_uri, context);
                    phonephoto_list.add(m);
                }
                isProcessing = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            dialog.dismiss();
            // Started from onPostExecute so it runs on the main thread, after the photo list is
            // complete and the first dialog is dismissed.
            new ProccesingAddingAlbums().execute();
        }
    }


    private void setRecycleView() {

        // The spacing is added with the first adapter only, as decorations add up.
        boolean isFirst = recycleListView.getAdapter() == null;
        Adapter_ReceivedSharedImage adapter_receivedSharedImage = new Adapter_ReceivedSharedImage(context, getAllAlbums, phonephoto_list);
        recycleListView.setAdapter(adapter_receivedSharedImage);
        if (isFirst) recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 1, 1, 0));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the screen returns, not on its first start, which onCreate handles, so
        // the intent is handled again only on a return.
        initialize();
    }

    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void fatchDataFromLocalDataBase() {
        // Runs inside doInBackground, so the database read stays off the main thread; the result
        // is only read later in onPostExecute.
        getAllAlbums = GreenDaoDatabaseFile.getAllAlbums();
    }


    class ProccesingAddingAlbums extends AsyncTask<String, Integer, Integer> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            fatchDataFromLocalDataBase();
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            dialog.dismiss();
            // An empty album list shows the empty text, but setRecycleView still runs in either
            // case.
            if (getAllAlbums.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
            setRecycleView();
        }
    }

}
