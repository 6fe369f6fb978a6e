/*
 * Lets the user pick whole device photo albums from a three-column grid and copies each picked
 * album, with one post per photo, into the local database. On create the gallery is scanned; the
 * scan callback turns the result into list_vector, which backs the grid adapter and holds each
 * album's checked flag. Tapping a cover toggles that flag and rewrites tv_selected with the
 * checked count. Tapping tv_selected while it has text starts a background task that writes every
 * checked album and its photos, then restarts Main_Activity as a fresh task.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sybetor.adapter.Adapter_PluseBotton;
import com.sybetor.adapter.Adapter_SelectedAlbum;
import com.sybetor.adapter.model.Model_CompletePhoneAlbum;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.adapter.model.PhoneAlbum;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.listener.Listener_SelectedAlbums;
import com.sybetor.listener.OnPhoneImagesObtained;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;
import com.sybetor.utils.DeviceImageManager_Without_local;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class SelectedAlbum_Activity extends AppCompatActivity
{
    Context context = this;
    ImageView img_back;
    /**
     * Static, so it can be reached through the class without an instance; its text doubles as the
     * selection state the save click checks.
     */
    public static TextView tv_selected;
    TextView tv_empty;
    RecyclerView recycleListView;

    /**
     * Replaced wholesale by the scan result in onComplete before list_vector is built from it.
     */
    Vector<PhoneAlbum> albums = new Vector<>();
    Adapter_PluseBotton adapter;
    ArrayList<Model_PluseBotton> arrayList = new ArrayList<>();

    /**
     * Null until the gallery scan completes; the grid click handlers, getSelectablePic and the
     * save task all read it.
     */
    ArrayList<Model_CompletePhoneAlbum> list_vector;
    ArrayList<Model_CompletePhoneAlbum> list_horizantal;

    ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selected_album_);
        findViewByIds();
        initialize();
    }

    private void findViewByIds()
    {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_selected = (TextView) findViewById(R.id.tv_selected);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        recycleListView = (RecyclerView) findViewById(R.id.recycleListView);
        // Three covers per row.
        recycleListView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleListView.setHasFixedSize(true);
        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 1, 1, 0));
    }

    private void initialize()
    {
        // Empty text means nothing is selected, which the tv_selected click handler treats as
        // nothing to save.
        tv_selected.setText("");
        tv_empty.setVisibility(View.GONE);
        setGridListView();
        setListener();
    }

    private void setListener()
    {
        tv_selected.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Text only appears after at least one album is checked, so an untouched screen or
                // one with every album unchecked never starts the save task.
                if (!tv_selected.getText().toString().equalsIgnoreCase(""))
                {
                    new ProccesingAddingAlbums().execute();
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectedAlbum_Activity.this.finish();
            }
        });

    }

    @Override
    public void onBackPressed()
    {
        // The activity is finished before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    /**
     * Runs on the save task's background thread: inserts one Albums row, then one Album_Posts row
     * per photo of list_vector[pos], each linked through the key returned by the album insert.
     */
    private void setNewDatabaseForAlbum(String album_name, String media_id, String image_path,
                                        String suggestion_count, int pos)
    {

        String create_date = AppUtils.getDeviceCurrentTime();
        // Empty string when no token has been stored under this key.
        String device_token_id = AppController.getDeviceID().getString("gcm_device_id_new", "");

        Albums model = new Albums();
        model.setAlbum_name(album_name);
        model.setAuto_update("0");
        model.setCover_photo_id(media_id);
        model.setImage_path(image_path);
        model.setCreate_date(create_date);
        model.setDescription("");
        model.setDevice_token(device_token_id);
        model.setSearch_keyword("");
        model.setAlbum_localidentifier("");
        model.setSuggestion_count(suggestion_count);
        // The returned key becomes the album id on every post below, so the album must be inserted
        // first.
        String album_key = GreenDaoDatabaseFile.enterDataOfAlbums(context, model);

        Album_Posts albumsPost_model;

        for (int i = 0; i < list_vector.get(pos).getArrayList().size(); i++)
        {
            albumsPost_model = new Album_Posts();
            albumsPost_model.setAlbum_id("" + album_key);
            albumsPost_model.setContact_record_id("");
            albumsPost_model.setDescription("");
            albumsPost_model.setDevice_token(device_token_id);
            albumsPost_model.setFeeling("");
            albumsPost_model.setLocation("");
            albumsPost_model.setLocation_address("");

            Model_ShowExif exif_model = AppUtils.printMetadata(list_vector.get(pos).
                    getArrayList().get(i).getImg_path().replace("file:///", ""));

            // Location and creation time come from the photo's EXIF data, not from the gallery
            // scan.
            albumsPost_model.setLatitude(exif_model.getGPS_LATITUDE());
            albumsPost_model.setLongitude(exif_model.getGPS_LONGITUDE());
            albumsPost_model.setCreated_on(exif_model.getDATETIME_DIGITIZED());
            albumsPost_model.setPhoto_id("" + list_vector.get(pos).getArrayList().get(i).getId());
            albumsPost_model.setImage_path("" + list_vector.get(pos).getArrayList().get(i).getImg_path());
            albumsPost_model.setUpdated_on("");
            albumsPost_model.setY_img_position("");
            GreenDaoDatabaseFile.enterDataOfAlbumPosts(context, albumsPost_model);
        }


    }


    private void setGridListView()
    {
        // The result arrives through a callback; onError does nothing, so on failure the grid gets
        // no adapter and the empty message stays hidden.
        DeviceImageManager_Without_local.scanGalleryPhotos(context, new OnPhoneImagesObtained()
        {

            @Override
            public void onError()
            {

            }

            @Override
            public void onComplete(Vector<PhoneAlbum> albums_)
            {
                albums = albums_;
                list_vector = fillArrayForHorizantalView();
                Adapter_SelectedAlbum adapter = new Adapter_SelectedAlbum(context,
                        list_vector, new Listener_SelectedAlbums()
                {
                    @Override
                    public void getData(int position, ImageView img_backgroundCover, final RadioButton rd)
                    {
                        img_backgroundCover.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Toggles the album's checked flag and keeps the radio button's
                                // visibility and check state in step with it.
                                if (list_vector.get((int) v.getTag()).isCheck())
                                {
                                    list_vector.get((int) v.getTag()).setCheck(false);
                                    rd.setVisibility(View.GONE);
                                    rd.setChecked(false);

                                } else
                                {
                                    rd.setVisibility(View.VISIBLE);
                                    rd.setChecked(true);
                                    list_vector.get((int) v.getTag()).setCheck(true);
                                }

                                // With two albums checked the label reads "2 Selectable"; at zero
                                // it is cleared, which disables saving.
                                tv_selected.setText(getSelectablePic() + " Selectable");
                                if (getSelectablePic() == 0)
                                {
                                    tv_selected.setText("");
                                }
                            }
                        });
                    }
                });
                recycleListView.setAdapter(adapter);

                // Shows the empty message only when the scan returned no albums.
                if (list_vector.size() > 0)
                {
                    tv_empty.setVisibility(View.GONE);
                } else
                {
                    tv_empty.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Counts checked albums by a full pass over list_vector on each tap.
     */
    private int getSelectablePic()
    {
        int true_values = 0;
        for (int i = 0; i < list_vector.size(); i++)
        {
            if (list_vector.get(i).isCheck())
            {
                true_values++;
            }
        }
        return true_values;
    }

    /**
     * Builds one Model_CompletePhoneAlbum per scanned album, in scan order, so list positions
     * match album indices; every album starts unchecked, with an all-false flag list as long as
     * its photo list.
     */
    public ArrayList<Model_CompletePhoneAlbum> fillArrayForHorizantalView()
    {
        list_horizantal = new ArrayList<>();
        for (int j = 0; albums.size() > j; j++)
        {
            ArrayList<Model_PluseBotton> phoneAlbumPhotos = new ArrayList<>();
            ArrayList<Boolean> bols = new ArrayList<>();
            for (int i = 0; i < albums.get(j).getAlbumPhotos().size(); i++)
            {
                Model_PluseBotton pluseBotton_model = new Model_PluseBotton(R.drawable.one,
                        "file:///" + Uri.fromFile(new File(albums.get(j).getAlbumPhotos().get(i).getPhotoUri())).getPath(),
                        false, albums.get(j).getName(),
                        "file:///" + Uri.fromFile(new File(albums.get(j).getCoverUri())).getPath(), j, albums.get(j).getAlbumPhotos().get(i).getId());

                phoneAlbumPhotos.add(pluseBotton_model);
                bols.add(false);
            }
            // The album's cover URI is stored raw here, unlike the prefixed cover path in each
            // photo model.
            list_horizantal.add(new Model_CompletePhoneAlbum(albums.get(j).getId(),
                    albums.get(j).getName(),
                    albums.get(j).getCoverUri(),
                    phoneAlbumPhotos, false, bols));
        }
        return list_horizantal;
    }


    /**
     * Does the database writes off the UI thread behind a progress dialog the user cannot dismiss.
     */
    class ProccesingAddingAlbums extends AsyncTask<String, Integer, String>
    {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute()
        {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.please_wait));
            dialog.show();
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params)
        {
            // The index i is passed as pos, so setNewDatabaseForAlbum reads the photos of the same
            // album whose name, id and cover are passed; the suggestion count is that album's
            // photo count as a string.
            for (int i = 0; i < list_vector.size(); i++)
            {
                if (list_vector.get(i).isCheck())
                {
                    setNewDatabaseForAlbum(list_vector.get(i).getName(),
                            "" + list_vector.get(i).getId(),
                            "file:///" + Uri.fromFile(new File(list_vector.get(i).getCoverUri())).getPath(),
                            "" + list_vector.get(i).getArrayList().size(), i);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            // Runs back on the UI thread once every checked album has been written.
            dialog.dismiss();
            Intent intent = new Intent(context, Main_Activity.class);
            intent.putExtra("activity", "");
            // Clearing the task and starting a new one means back from Main_Activity does not
            // return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }


}
