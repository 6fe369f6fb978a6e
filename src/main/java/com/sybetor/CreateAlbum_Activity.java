/*
 * Creates a new album from a list of images passed in as a serialized intent extra. The images
 * appear in a three-column grid with the first one preselected as cover, next to a name field
 * whose contents show or hide the create button and an auto-update switch that starts on. Tapping
 * create runs an AsyncTask whose background step checks the device id, stores one Albums row plus
 * one Album_Posts row per image, and starts a service that reports the new album to the server.
 * When the task ends, the progress dialog closes and Main_Activity is started as the root of a
 * fresh task.
 */
package com.sybetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetor.adapter.Adapter_CreateAlbum;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.adapter.model.Model_ShowExif;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;
import com.sybetor.utils.Switch;
import com.sybetor.utils.service.CallApiServiceOfSybetorGiplEncoded;
import com.sybetor.utils.service.ModelValue;

import java.util.ArrayList;

public class CreateAlbum_Activity extends AppCompatActivity {

    /**
     * arrayList holds the images from the caller; arrayList_coverImage is built from it in the
     * same order, so one index addresses the same image in both.
     */
    ArrayList<Model_PluseBotton> arrayList,arrayList_coverImage;
    RelativeLayout rl_view;
    LinearLayout ll_view;
    RecyclerView grid_view;
    Adapter_CreateAlbum adapter_pluseBotton;
    EditText ed_Album_name;
    Switch switch_update;
    TextView tv_create;
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_album_activity);
        findViewById();
        itnitialize();

    }

    private void findViewById() {
        switch_update=(Switch)findViewById(R.id.switch_update);
        ll_view=(LinearLayout)findViewById(R.id.ll_view);
        rl_view=(RelativeLayout)findViewById(R.id.rl_view);
        tv_create=(TextView)findViewById(R.id.tv_create);
        ed_Album_name=(EditText)findViewById(R.id.ed_Album_name);
        grid_view=(RecyclerView)findViewById(R.id.grid_view);
        grid_view.setLayoutManager(new GridLayoutManager(context, 3));
        grid_view.setHasFixedSize(true);
    }

    private void getIntentMy() {
        try{
            // The extra must be a serialized ArrayList of Model_PluseBotton; if the cast fails,
            // the exception is caught and arrayList is left null.
            arrayList=(ArrayList<Model_PluseBotton>)getIntent().getSerializableExtra("array");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void itnitialize() {
        getIntentMy();
        rl_view.setVisibility(View.GONE);

        Typeface typeface=Typeface.createFromAsset(context.getAssets(),"Roboto-Medium.ttf");
        ed_Album_name.setTypeface(typeface);

        setGridView();
        setEditTextTypingFunction();

        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(context);
                // Work starts only while the label reads "create" in any letter case.
                // AppController's static mActivity and myPos are set before the task runs, and the
                // label is reset to the create string after every tap.
                if(tv_create.getText().toString().equalsIgnoreCase("create")){
                    AppController.mActivity="CreateAlbumActivity";
                    AppController.myPos=0;
                    new ProccesingAddingAlbums().execute();
                }
                tv_create.setText(getString(R.string.create));
            }
        });

        AppUtils.showSoftKeyboard(ed_Album_name,context);

        // Auto-update starts on. Each tap on the app's own Switch reads isCheck and sets the
        // opposite state, so the switch toggles on every click.
        switch_update.setChecked(true);
        switch_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(switch_update.isCheck()==false){
                    switch_update.setChecked(true);
                }else{
                    switch_update.setChecked(false);
                }
            }
        });
    }

    private void setEditTextTypingFunction() {
        // The button stays hidden until text is typed; INVISIBLE keeps its layout space, unlike
        // GONE.
        tv_create.setVisibility(View.INVISIBLE);
        ed_Album_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Log.e("1",""+charSequence.length());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.e("2",""+charSequence.length());
                // count is the number of characters just inserted, so a deletion reports 0 and
                // hides the button here even if text remains.
                if(count>0){
                    tv_create.setVisibility(View.VISIBLE);
                }else{
                    tv_create.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("3",""+editable.length());
                // afterTextChanged runs after onTextChanged and looks at the full length, so the
                // final visibility follows whether any text is left. Example: deleting one
                // character of "ab" hides the button in onTextChanged, then shows it again here
                // because the length is 1.
                if(editable.length()>0){
                    tv_create.setVisibility(View.VISIBLE);
                }else{
                    tv_create.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void setGridView() {
        adapter_pluseBotton = new Adapter_CreateAlbum(context, getArray());
        grid_view.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 0, 0, 0));
        grid_view.setAdapter(adapter_pluseBotton);
    }

    private ArrayList<Model_PluseBotton> getArray() {
        arrayList_coverImage=new ArrayList<>();
        // Copies each image's path and id. Only index 0 is created checked, which makes the first
        // image the default cover; the "USA" value is the same for every entry.
        for(int i=0;i<arrayList.size();i++){
            if(i==0){
                arrayList_coverImage.add(new Model_PluseBotton(0,arrayList.get(i).getImg_path(),true,"USA",
                        "",0,
                        arrayList.get(i).getId()));
            }else{
                arrayList_coverImage.add(new Model_PluseBotton(0,arrayList.get(i).getImg_path(),false,"USA",
                        "",0,
                        arrayList.get(i).getId()));
            }
        }

        return arrayList_coverImage;
    }

    @Override
    public void onBackPressed() {
        // Runs the exit transition before the default back handling finishes the activity.
        ActivityCompat.finishAfterTransition(this);
        super.onBackPressed();
    }

    private void firebaseDataBase() {
        String androidId = AppController.getAndroidId(context);
        // With a blank device id, no rows are written and no service is started, yet onPostExecute
        // still closes this screen and opens Main_Activity.
        if (androidId.trim().length() > 0) {
            setNewDatabaseForAlbumInDAO();
        } else {
            // This runs in doInBackground, so the toast is shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Waiting for google token.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Runs on the AsyncTask's background thread. The cover is the entry at the adapter's current
     * selected position in arrayList_coverImage, so the adapter's index must stay aligned with
     * that list.
     */
    private void setNewDatabaseForAlbumInDAO() {
        String album_name=ed_Album_name.getText().toString();
        String cover_photo_path=""+arrayList_coverImage.get(adapter_pluseBotton.getCurrentSelectedPosition()).getImg_path();
        String cover_photo_id=""+arrayList_coverImage.get(adapter_pluseBotton.getCurrentSelectedPosition()).getId();
        String album_create_time=AppUtils.getDeviceCurrentTime();
        String device_token_id=AppController.getDeviceID().getString("gcm_device_id_new","");

        Albums albums_model=new Albums();

        // Fields with no input on this screen are stored as fixed values: "0" for the album id and
        // empty strings for description, search keyword and local identifier.
        albums_model.setHannah_albumId("0");
        albums_model.setAlbum_name(album_name);
        // The switch state is stored as "1" for on and "0" for off.
        albums_model.setAuto_update(switch_update.isCheck() ? "1" : "0");
        albums_model.setCover_photo_id(cover_photo_id);
        albums_model.setImage_path(cover_photo_path);
        albums_model.setCreate_date(album_create_time);
        albums_model.setDescription("");
        albums_model.setDevice_token(device_token_id);
        albums_model.setSearch_keyword("");
        albums_model.setAlbum_localidentifier("");

        // The suggestion count is the number of images passed in, for example "5" for five images.
        String suggestion_count= "" + arrayList.size();
        albums_model.setSuggestion_count(suggestion_count);

        // The key returned for the new album row becomes the album_id of every post written below,
        // linking them to it.
        String album_key=GreenDaoDatabaseFile.enterDataOfAlbums(context,albums_model);

        for(int i=0;i<arrayList.size();i++){

            Album_Posts albumsPost_model=new Album_Posts();
            albumsPost_model.setAlbum_id(album_key);
            albumsPost_model.setContact_record_id("");
            albumsPost_model.setDescription("");
            albumsPost_model.setDevice_token(device_token_id);
            albumsPost_model.setFeeling("");

            Model_ShowExif model_showExif=AppUtils.printMetadata(arrayList.get(i).getImg_path().replace("file:///",""));

            albumsPost_model.setLatitude(model_showExif.getGPS_LATITUDE());
            albumsPost_model.setLongitude(model_showExif.getGPS_LONGITUDE());
            albumsPost_model.setCreated_on(model_showExif.getDATETIME_DIGITIZED());

            Log.e("setCreated_on_PostAlbum",""+model_showExif.getDATETIME_DIGITIZED());
            albumsPost_model.setLocation("");
            albumsPost_model.setLocation_address("");
            albumsPost_model.setPhoto_id(""+ arrayList.get(i).getId());
            albumsPost_model.setUpdated_on("");
            albumsPost_model.setImage_path(""+ arrayList.get(i).getImg_path());
            albumsPost_model.setY_img_position("");

            GreenDaoDatabaseFile.enterDataOfAlbumPosts(context,albumsPost_model);
        }

        // Reports the album with the fixed status "happy" and the image count as added_post_count.
        callAlbumPostData(album_key,"happy",""+arrayList.size());
    }

    private void callAlbumPostData(String album_id, String status, String added_post_count) {
        String device_token_id=AppController.getDeviceID().getString("gcm_device_id_new","");

        // Keys and values are matched by index, so both arrays must keep the same order and
        // length; each pair becomes one ModelValue.
        String key[]={"device_token","album_id","status","added_post_count","plateform"};
        String value[]={""+device_token_id,""+album_id,""+status,""+added_post_count,AppController.plateform};

        ArrayList<ModelValue> valueArrayList=new ArrayList<>();

        for(int i=0;i<key.length;i++){
            ModelValue modelvalue=new ModelValue();
            modelvalue.setKey(key[i]);
            modelvalue.setValue(value[i]);
            valueArrayList.add(modelvalue);
        }

        // The service receives the API method name and the key/value list; the request is made
        // there, not in this activity.
        Intent in = new Intent(context, CallApiServiceOfSybetorGiplEncoded.class);
        in.putExtra("methodName", "album/album_data_post");
        in.putExtra("list",valueArrayList);
        startService(in);
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, while doInBackground does the database
     * writes off it.
     */
    class ProccesingAddingAlbums extends AsyncTask<String,Integer,String>{

        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            dialog=new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            firebaseDataBase();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();

            // The "activity" extra tells Main_Activity which screen started it.
            Intent intent=new Intent(context,Main_Activity.class);
            intent.putExtra("activity","CreateAlbum_Activity");
            // NEW_TASK together with CLEAR_TASK clears the existing task, so Main_Activity becomes
            // its root and back does not return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
