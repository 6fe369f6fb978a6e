/*
 * Edits one album, chosen by the uid_parent extra: its name, description, auto-update flag and
 * cover, with entry points to add or remove photos, share and delete. onCreate only binds views.
 * onResume re-runs initialize, which reads the extras, loads the album row from the local GreenDao
 * store and attaches listeners, so changes made in the cover or photo screens show when they
 * return. Each edit is written twice: first to the local store through GreenDaoDatabaseFile, then
 * to AppController.mDatabase under <device id>/albums/<uid_parent>. Deleting removes the album's
 * posts and the album from both stores and restarts Main_Activity in a fresh task.
 */
package com.sybetor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetor.adapter.model.Model_Album_Posts;
import com.sybetor.adapter.model.Model_CreateAlbum;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.utils.AppController;
import com.sybetor.utils.Switch;

import java.util.ArrayList;
import java.util.List;

public class EditYourAlbum_Activity extends AppCompatActivity {
    Switch switch_auto_update;
    ImageView img_back, img_share;
    EditText ed_title, ed_add_description;
    TextView tv_add_photo, tv_remove_photos, tv_delete_album;
    Context context = EditYourAlbum_Activity.this;
    /**
     * Album row loaded in initialize; setEditTextDoneFunction and setSwitch_auto_update read it,
     * so it must be loaded before they run.
     */
    Albums model;
    ImageView img;
    ScrollView scrollview;
    List<Album_Posts> albumsPostList;
    /**
     * Sent as the "array2" extra to the photo screens and indexed by pos in the remote helpers
     * below.
     */
    ArrayList<Model_Album_Posts> list_album_post;
    /**
     * Read from the "array" extra and forwarded unchanged to the add and remove photo screens.
     */
    ArrayList<Model_CreateAlbum> list_create;
    public int pos;
    /**
     * Both start empty and are overwritten from the extras; uid_parent keys every local and remote
     * read and write of this album.
     */
    String title = "", uid_parent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_your_album_);
        findViewByIds();


    }

    @Override
    protected void onResume() {
        // Runs on each resume, not only the first, so returning from ChooseCoverPhoto,
        // AddPhotosEdit_Activity or RemovePhotosEdit_Activity reloads the album row and cover.
        initialize();

        super.onResume();
    }

    private void findViewByIds() {
        switch_auto_update = (Switch) findViewById(R.id.switch_auto_update);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        ed_add_description = (EditText) findViewById(R.id.ed_add_description);
        img = (ImageView) findViewById(R.id.img);
        img_share = (ImageView) findViewById(R.id.img_share);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_remove_photos = (TextView) findViewById(R.id.tv_remove_photos);
        ed_title = (EditText) findViewById(R.id.ed_title);
        tv_add_photo = (TextView) findViewById(R.id.tv_add_photo);
        tv_delete_album = (TextView) findViewById(R.id.tv_delete_album);

    }

    /**
     * Saves the name on every text change through the watcher, and again with a toast when the
     * done or enter action fires; both paths write the whole current text locally and remotely.
     */
    public void setEditAlbumName() {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        ed_title.setTypeface(typeface);
        ed_title.setHorizontallyScrolling(false);
        ed_title.setMaxLines(1);
        ed_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change writes the full text, so typing "Trip" gives four saves: "T", "Tr",
                // "Tri", "Trip".
                String value = ed_title.getText().toString();
                GreenDaoDatabaseFile.updateAlbumSingleAlbumName(uid_parent, value);


                String deviceId = AppController.getAndroidId(context);

                // A remote failure is only printed; the local update above has already been made.
                try {
                    AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).child("album_name").setValue(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ed_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_NULL is the actionId passed when an enter key press triggers the listener.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_NULL)) {
                    Toast.makeText(context, getText(R.string.save_successfully), Toast.LENGTH_SHORT).show();
                    String value = ed_title.getText().toString();
                    GreenDaoDatabaseFile.updateAlbumSingleAlbumName(uid_parent, value);
                    String deviceId = AppController.getAndroidId(context);

                    try {
                        AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).child("album_name").setValue(value);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });


    }

    /**
     * Shows the stored flag, where "0" is off and any other value on, then flips it on each click
     * and writes "0" or "1" to both stores.
     */
    public void setSwitch_auto_update() {

        final String deviceId = AppController.getAndroidId(context);
        if (model.getAuto_update().equalsIgnoreCase("0")) {
            switch_auto_update.setChecked(false);

        } else {
            switch_auto_update.setChecked(true);

        }
        switch_auto_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The listener sets the switch state itself: a checked switch becomes unchecked
                // and stores "0"; an unchecked one becomes checked and stores "1".
                if (switch_auto_update.isCheck()) {

                    switch_auto_update.setChecked(false);
                    GreenDaoDatabaseFile.updateAutoUpdate(uid_parent, "0");


                    try {
                        AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).child("auto_update").setValue("0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    switch_auto_update.setChecked(true);
                    GreenDaoDatabaseFile.updateAutoUpdate(uid_parent, "1");


                    try {
                        AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).child("auto_update").setValue("1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * title, pos and uid_parent are read in one try, the list and the posts each in their own, so
     * a failed block does not stop the later ones. If the extras are absent, the fields keep their
     * earlier values ("" and 0 at first).
     */
    private void getIntentMy() {
        try {
            title = getIntent().getExtras().getString("title");
            pos = getIntent().getExtras().getInt("pos");
            uid_parent = getIntent().getExtras().getString("uid_parent");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            list_create = (ArrayList<Model_CreateAlbum>) getIntent().getSerializableExtra("array");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            albumsPostList = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters: the extras come first because uid_parent keys the album lookup, and model
     * must be loaded before the two setup methods that read it.
     */
    private void initialize() {
        getIntentMy();
        setListener();
        model = GreenDaoDatabaseFile.getSingleAlbumsRow(uid_parent);
        // The name is set before setEditAlbumName attaches its watcher in this pass, so loading it
        // does not trigger that watcher's save.
        ed_title.setText(model.getAlbum_name());
        setEditTextDoneFunction();
        setEditAlbumName();
        setSwitch_auto_update();
        // Loads the cover from the stored image path into img with the app's shared display
        // options.
        AppController.getImageLoader().displayImage(model.getImage_path(), img, AppController.intitOptions3());
        Rect mReact = new Rect();
        scrollview.getHitRect(mReact);

        // getLocalVisibleRect overwrites mReact with the description field's visible part, in the
        // field's own coordinates, and returns whether any part is on screen; the result is only
        // logged.
        if (ed_add_description.getLocalVisibleRect(mReact))
            Log.e("isVisible", "true");
        else
            Log.e("isVisible", "false");


    }


    /**
     * Fills the description from model, printing any exception and leaving the field as it was.
     * The text wraps over unlimited lines. It is saved under "description" in both stores only on
     * done or enter, not per keystroke.
     */
    private void setEditTextDoneFunction() {
        try {
            ed_add_description.setText(model.getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ed_add_description.setHorizontallyScrolling(false);
        ed_add_description.setMaxLines(Integer.MAX_VALUE);

        ed_add_description.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_NULL)) {
                    Toast.makeText(context, getText(R.string.save_successfully), Toast.LENGTH_SHORT).show();
                    String value = ed_add_description.getText().toString();
                    GreenDaoDatabaseFile.updateAlbumSingleDescriptionField(uid_parent, value);
                    String deviceId = AppController.getAndroidId(context);

                    try {
                        AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).child("description").setValue(value);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Not consuming the action lets the default handling continue, as for the name
                // field.
                return false;
            }
        });


    }

    /**
     * The dialog is not cancelable, so back presses do not close it; only tv_ok or tv_no do.
     */
    private void showDeleteAlbumDialog() {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialogCustom);
        dialog.setCancelable(false);
        View mainView = LayoutInflater.from(context).inflate(R.layout.infalte_delete_layout, null);
        dialog.addContentView(mainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tv_ok = (TextView) mainView.findViewById(R.id.tv_ok);
        TextView tv_no = (TextView) mainView.findViewById(R.id.tv_no);


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissed before deleteSelectedAlbum, because that call finishes this activity.
                dialog.dismiss();
                deleteSelectedAlbum();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditYourAlbum_Activity.this.finish();
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Passes title, uid_parent and pos so the cover screen works on the same album.
                startActivity(new Intent(context, ChooseCoverPhoto.class).putExtra("title", title).putExtra("uid_parent", uid_parent).putExtra("pos", pos));


            }
        });
        tv_delete_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteAlbumDialog();
            }
        });
        tv_add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The add and remove photo screens get the same extras: list_create as "array",
                // list_album_post as "array2", plus uid_parent and pos.
                startActivity(new Intent(context, AddPhotosEdit_Activity.class).putExtra("array", list_create).putExtra("array2", list_album_post).putExtra("uid_parent", uid_parent).putExtra("pos", pos));

            }
        });
        tv_remove_photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RemovePhotosEdit_Activity.class).putExtra("array", list_create).putExtra("array2", list_album_post).putExtra("uid_parent", uid_parent).putExtra("pos", pos));
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the fixed R.string.share text with the app name as subject, not any album
                // content.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = getString(R.string.share);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
    }

    private void deleteSelectedAlbum() {
        String deviceId = AppController.getAndroidId(context);

        // Reads the posts again from the local store, so posts added since the last resume are
        // included.
        List<Album_Posts> albumsPostList = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
        // remove every post of the selected album
        for (int i = 0; albumsPostList.size() > i; i++) {
            // Posts are keyed by their id as text; for example, id 12 gives the path <device
            // id>/album_posts/12.
            AppController.mDatabase.child(deviceId).child("album_posts").child("" + albumsPostList.get(i).getId()).removeValue();
            GreenDaoDatabaseFile.deleteAlbumPosById("" + albumsPostList.get(i).getId());
        }
        // remove the selected album itself
        GreenDaoDatabaseFile.deleteAlbum(uid_parent);
        AppController.mDatabase.child(deviceId).child("albums").child(uid_parent).removeValue();

        // The flags clear the back stack so Main_Activity starts as the only screen, and this
        // activity is finished.
        startActivity(new Intent(context, Main_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void firebaseDataBase() {

        String deviceId = AppController.getAndroidId(context);

        // Goes on only when the device id is not blank, since every remote path starts with it; an
        // id of "  " trims to length 0 and shows the toast.
        if (deviceId.trim().length() > 0) {
            fatchDataFromFirebasesConsole();
        } else {
            Toast.makeText(context, "Waiting for google token.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes the description to album_posts/<uid of the list_album_post item at pos>, then reopens
     * Main_Activity. It passes pos and this activity's name as extras and also stores them in
     * AppController.mActivity and myPos. Any exception, such as pos out of range, is printed, and
     * the activity stays open without navigating.
     */
    private void fatchDataFromFirebasesConsole() {
        String deviceId = AppController.getAndroidId(context);
        try {
            Log.e("uid", "" + list_album_post.get(pos).getuid());
            AppController.mDatabase.child(deviceId).child("album_posts").child(list_album_post.get(pos).getuid()).child("description").setValue(ed_add_description.getText().toString());


            startActivity(new Intent(context, Main_Activity.class).putExtra("pos", pos).putExtra("activity", "EditYourAlbum_Activity").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            AppController.mActivity = "EditYourAlbum_Activity";
            AppController.myPos = pos;
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the post at pos under album_posts and the album at pos in list_create under albums.
     * It then reopens Main_Activity with an empty "activity" marker and pos. Exceptions behave as
     * in fatchDataFromFirebasesConsole.
     */
    private void deleteAlbumFromFirebasesConsole() {
        String deviceId = AppController.getAndroidId(context);

        try {
            AppController.mDatabase.child(deviceId).child("album_posts").child(list_album_post.get(pos).getuid()).removeValue();
            AppController.mDatabase.child(deviceId).child("albums").child(list_create.get(pos).getUid()).removeValue();

            Intent intent = new Intent(context, Main_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("activity", "");
            AppController.mActivity = "";
            AppController.myPos = pos;
            intent.putExtra("pos", pos);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        // Finishes explicitly, then lets the default back handling run.
        finish();
        super.onBackPressed();
    }
}
