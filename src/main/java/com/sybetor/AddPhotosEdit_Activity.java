/*
 * Lets the user choose which gallery photos belong to an existing album, identified by the
 * "uid_parent" extra, and then rewrites that album's stored posts to match the choice. Setup runs
 * in a fixed order: the album's stored posts are loaded before the gallery scan, so each scanned
 * photo can start out checked if a post already has its path. Selection is held in the per-album
 * boolean "selectable" lists inside list_horizantal, which the grid and search click handlers both
 * update before recounting into tv_selected. Tapping tv_selected starts ProccesingAddingAlbums,
 * which deletes and re-inserts the album's posts in the local and remote databases, then updates
 * or removes the album and starts the photo-insert API service.
 */
package com.sybetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.adapter.Adapter_PhoneAlbum;
import com.sybetor.adapter.Adapter_PluseBotton;
import com.sybetor.adapter.Adapter_SearchResults;
import com.sybetor.adapter.model.Model_Album_Posts;
import com.sybetor.adapter.model.Model_CompletePhoneAlbum;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.adapter.model.PhoneAlbum;
import com.sybetor.db.Album_Posts;
import com.sybetor.db.Albums;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.listener.Listener_PlusBottonAdapter;
import com.sybetor.listener.Listener_SearchResult;
import com.sybetor.listener.OnPhoneImagesObtained;
import com.sybetor.utils.AppController;
import com.sybetor.utils.AppUtils;
import com.sybetor.utils.DeviceImageManager;
import com.sybetor.utils.service.CallApiServiceOfSybetorGiplEncoded;
import com.sybetor.utils.service.GetAsycTaskForSearchResult;
import com.sybetor.utils.service.ModelValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AddPhotosEdit_Activity extends AppCompatActivity {

    /**
     * Horizontal strip of device albums, one entry per scanned PhoneAlbum.
     */
    public RecyclerView recycleHorizontal;
    /**
     * Shared three-column grid; it shows either the album photos from setRecycleView or the search
     * results from setRecycleViewOfSearch, whichever set its adapter last.
     */
    public RecyclerView recycleListView;
    public int pos;
    Adapter_PhoneAlbum adapter_phoneAlbum;
    Context context = this;
    /**
     * Replaced by the scan result in setHorizontalView; its order sets each album's row index j
     * used throughout the selection code.
     */
    Vector<PhoneAlbum> albums = new Vector<>();
    ImageView img_down_arrow, img_down_arrowFull, img_search, img_cross;
    LinearLayout ll_editview, ll_img_down;
    EditText ed_search;
    TextView tv_selected, tv_search_word_date;
    /**
     * One entry per scanned album, built by fillArrayForHorizantalView; each entry's
     * getSelectable() list runs parallel to its photo list, and index j in one matches index j in
     * the other.
     */
    public ArrayList<Model_CompletePhoneAlbum> list_horizantal;
    /**
     * Backing list of the grid adapter; the same instance and adapter are handed to
     * Adapter_PhoneAlbum.
     */
    public ArrayList<Model_PluseBotton> arrayList = new ArrayList<>();
    public Adapter_SearchResults adapter_searchResults;
    ImageLoader imageLoader;
    AppBarLayout appbar;
    int rotationAngle = 0;
    boolean isButtonClick = false;
    int verticalOffset;
    String uid_parent = "";
    public Adapter_PluseBotton adapter;
    ArrayList<Model_Album_Posts> list_album_post;
    /**
     * Posts already stored for uid_parent; used to pre-check gallery photos and later deleted one
     * by one when the selection is saved.
     */
    List<Album_Posts> list_create;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pluse_button_);

        // Views must be bound before initialize(), because every setup step there reads these
        // fields.
        findViewByIds();
        initialize();
        Log.e("AddPhotosEdit_start", +pos + "");
    }


    private void findViewByIds() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        img_down_arrow = (ImageView) findViewById(R.id.img_down_arrow);
        img_down_arrowFull = (ImageView) findViewById(R.id.img_down_arrowFull);
        img_search = (ImageView) findViewById(R.id.img_search);
        img_cross = (ImageView) findViewById(R.id.img_cross);
        ll_editview = (LinearLayout) findViewById(R.id.ll_editview);
        ll_img_down = (LinearLayout) findViewById(R.id.ll_img_down);
        ed_search = (EditText) findViewById(R.id.ed_search);
        tv_selected = (TextView) findViewById(R.id.tv_selected);
        tv_search_word_date = (TextView) findViewById(R.id.tv_search_word_date);
        recycleHorizontal = (RecyclerView) findViewById(R.id.recycleHorizontal);
        // Horizontal linear layout so albums scroll sideways above the photo grid.
        recycleHorizontal.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycleHorizontal.setHasFixedSize(true);
        recycleListView = (RecyclerView) findViewById(R.id.recycleListView);
        recycleListView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleListView.setHasFixedSize(true);


    }


    /**
     * Each read is in its own try block, so a missing extra only leaves its own field at its
     * default; uid_parent stays "" when absent.
     */
    private void setIntentMy() {
        try {
            pos = getIntent().getExtras().getInt("pos");
            uid_parent = getIntent().getExtras().getString("uid_parent");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posts already stored for this album //

        try {
            // Must finish before the gallery scan fills the strip, because
            // fillArrayForHorizantalView compares every photo path against this list.
            list_create = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            list_album_post = (ArrayList<Model_Album_Posts>) getIntent().getSerializableExtra("array2");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void setHorizontalView() {

        // The scan reports back through the callback; the strip adapter is built only after albums
        // arrive, so no adapter exists before onComplete runs.
        DeviceImageManager.scanGalleryPhotos(context, new OnPhoneImagesObtained() {
            @Override
            public void onComplete(Vector<PhoneAlbum> _albums) {

                albums = _albums;
                try {
                    // Marks the first album as the active one; on an empty scan the get(0) failure
                    // is caught and the strip is still built, with no entries.
                    albums.get(0).setCheck(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapter_phoneAlbum = new Adapter_PhoneAlbum(context, fillArrayForHorizantalView(), arrayList, adapter);
                recycleHorizontal.setAdapter(adapter_phoneAlbum);

            }

            @Override
            public void onError() {
            }
        });

    }


    /**
     * Builds one Model_CompletePhoneAlbum per album, pairing each photo model with a flag that is
     * true when some stored post has the same path ignoring case; only the first album gets the
     * true flag passed at construction.
     */
    public ArrayList<Model_CompletePhoneAlbum> fillArrayForHorizantalView() {
        list_horizantal = new ArrayList<>();
        for (int j = 0; albums.size() > j; j++) {
            ArrayList<Model_PluseBotton> arrayList = new ArrayList<>();
            ArrayList<Boolean> selectable = new ArrayList<>();
            for (int i = 0; i < albums.get(j).getAlbumPhotos().size(); i++) {
                String file = "file:///" + Uri.fromFile(new File(albums.get(j).getAlbumPhotos().get(i).getPhotoUri())).getPath();
                boolean isCheck = false;
                // Stops at the first stored post with an equal path; with no stored posts the flag
                // stays false.
                for (int k = 0; k < list_create.size(); k++) {
                    if (file.equalsIgnoreCase(list_create.get(k).getImage_path())) {
                        isCheck = true;
                        break;
                    }
                    isCheck = false;
                }
                // The model's own check flag starts false; the stored-post match goes into the
                // parallel selectable list instead, and j records which strip row the photo
                // belongs to.
                arrayList.add(new Model_PluseBotton(R.drawable.one, file, false, albums.get(j).getName(), "file:///" + Uri.fromFile(new File(albums.get(j).getCoverUri())).getPath(), j, albums.get(j).getAlbumPhotos().get(i).getId()));
                selectable.add(isCheck);

            }

            if (j == 0) {
                list_horizantal.add(new Model_CompletePhoneAlbum(albums.get(j).getId(), albums.get(j).getName(), albums.get(j).getCoverUri(), arrayList, true, selectable));
            } else {
                list_horizantal.add(new Model_CompletePhoneAlbum(albums.get(j).getId(), albums.get(j).getName(), albums.get(j).getCoverUri(), arrayList, false, selectable));
            }
        }
        return list_horizantal;
    }


    /**
     * Search runs only for text that is not blank after trimming; the keyboard is hidden first in
     * either case.
     */
    public void setSearchModuleWithMediaLocation() {
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftKeyboard(context);
                String search_keyword = ed_search.getText().toString();
                if (search_keyword.trim().length() > 0) {
                    new GetAsycTaskForSearchResult(context, new Listener_SearchResult() {
                        @Override
                        public void getSearchResultsArray(ArrayList<Model_PluseBotton> arrayList, ProgressDialog progressDialog_) {
                            // Non-empty results replace the grid's adapter with the search adapter
                            // and the progress dialog is dismissed; an empty result shows the
                            // no-data toast instead.
                            if (arrayList.size() > 0) {
                                setRecycleViewOfSearch(arrayList);
                                try {
                                    progressDialog_.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, search_keyword).execute();
                }

            }
        });

    }

    /**
     * The grid switches to these results; a tap toggles the result's check flag and copies the new
     * state into every album photo whose path matches, so the strip and the count stay consistent
     * with the search view.
     */
    private void setRecycleViewOfSearch(final ArrayList<Model_PluseBotton> arrayList) {
        setImageLoader();
        adapter_searchResults = new Adapter_SearchResults(context, arrayList, new Listener_PlusBottonAdapter() {
            @Override
            public void setListener(int postion, final ImageView img_bg, final RadioButton radio_button) {
                try {


                    img_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The view's tag is taken as the result's index within this results
                            // list.
                            Model_PluseBotton model_pluseBotton = arrayList.get((int) v.getTag());

                            if (!model_pluseBotton.isCheck()) {


                                model_pluseBotton.setCheck(true);
                                radio_button.setVisibility(View.VISIBLE);
                                radio_button.setChecked(true);

                                // Scans every album because a result carries a path rather than a
                                // row and column; each path match, ignoring case, is set, so the
                                // same path in two albums counts twice.
                                for (int i = 0; list_horizantal.size() > i; i++) {
                                    for (int j = 0; list_horizantal.get(i).getArrayList().size() > j; j++) {
                                        if (list_horizantal.get(i).getArrayList().get(j).getImg_path().equalsIgnoreCase(model_pluseBotton.getImg_path())) {
                                            list_horizantal.get(i).getSelectable().set(j, true);
                                            model_pluseBotton.setCheck(true);
                                        }
                                    }
                                }

                            } else {
                                model_pluseBotton.setCheck(false);
                                radio_button.setChecked(false);
                                radio_button.setVisibility(View.GONE);

                                for (int i = 0; list_horizantal.size() > i; i++) {
                                    for (int j = 0; list_horizantal.get(i).getArrayList().size() > j; j++) {
                                        if (list_horizantal.get(i).getArrayList().get(j).getImg_path().equalsIgnoreCase(arrayList.get((int) v.getTag()).getImg_path())) {
                                            list_horizantal.get(i).getSelectable().set(j, false);
                                            model_pluseBotton.setCheck(false);
                                        }
                                    }
                                }
                            }
                            adapter_searchResults.notifyDataSetChanged();
                            // The strip adapter is refreshed too, since it reads the same
                            // selectable lists that were just changed.
                            adapter_phoneAlbum.notifyDataSetChanged();
                            // The label hides at zero; for example three selected photos show "3
                            // Selected".
                            int slectedvalue = getCountOfSelectedPic();

                            if (slectedvalue == 0) {
                                tv_selected.setVisibility(View.GONE);

                            } else {
                                tv_selected.setVisibility(View.VISIBLE);
                                tv_selected.setText(slectedvalue + " " + "Selected");
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 0, 0, 0));
        recycleListView.setAdapter(adapter_searchResults);

    }


    /**
     * setIntentMy runs first so uid_parent and list_create are set before the grid and strip are
     * built; setRecycleView creates the adapter that setHorizontalView passes into the strip
     * adapter.
     */
    private void initialize() {
        setIntentMy();
        setRecycleView();
        setHorizontalView();
        setSearchModuleWithMediaLocation();
        setEditAlbumName();

        tv_search_word_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: while it shows its hint text, a tap clears it and opens the
                // search field with the keyboard; when empty, a tap restores the hint and hides
                // the field.
                if (tv_search_word_date.getText().toString().length() > 0) {
                    tv_search_word_date.setText("");
                    ll_editview.setVisibility(View.VISIBLE);
                    ed_search.setFocusable(true);
                    AppUtils.showSoftKeyboard(ed_search, context);
                } else {
                    tv_search_word_date.setText(getString(R.string.search_word_date));
                    ll_editview.setVisibility(View.GONE);
                }
            }
        });
        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_search_word_date.setText(getString(R.string.search_word_date));
                ll_editview.setVisibility(View.GONE);
                AppUtils.hideSoftKeyboard(context);
            }
        });

        tv_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving reads the current selectable lists, so whatever is checked at the moment
                // of the tap is what gets stored.
                new ProccesingAddingAlbums().execute();

            }

        });


        img_down_arrowFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's rotation doubles as the expanded state: 0 means collapsed, so the
                // tap expands the bar and turns the arrow to 180.
                if (img_down_arrow.getRotation() == 0) {
                    img_down_arrow.setRotation(180);
                    appbar.setExpanded(true, true);
                } else {
                    appbar.setExpanded(false, true);
                    img_down_arrow.setRotation(0);
                }
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset_) {
                verticalOffset = verticalOffset_;
                isButtonClick = true;
                // An offset whose magnitude equals the total scroll range means fully collapsed,
                // and 0 means fully expanded; offsets in between leave the arrow as it was.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    img_down_arrow.setRotation(0);
                } else if (verticalOffset == 0) {
                    img_down_arrow.setRotation(180);
                }

            }
        });

    }


    /**
     * Builds parallel key and value arrays into ModelValue pairs, so key[i] is sent with value[i];
     * both arrays must keep the same length and order. The request goes out through a started
     * service, not on this thread.
     */
    private void callAlbum_manually_photo_insert(String album_id, String photo_count, String hannah_album_id) {
        // Reads the stored token under "gcm_device_id_new", falling back to an empty string when
        // none is saved.
        String device_token_id = AppController.getDeviceID().getString("gcm_device_id_new", "");

        String[] key = {"device_token", "album_id", "photo_count", "hannah_album_id"};
        String[] value = {device_token_id, album_id, photo_count, hannah_album_id};
        ArrayList<ModelValue> valueArrayList = new ArrayList<>();
        for (int i = 0; i < key.length; i++) {
            ModelValue modelvalue = new ModelValue();
            modelvalue.setKey(key[i]);
            modelvalue.setValue(value[i]);
            valueArrayList.add(modelvalue);
        }

        Intent intent = new Intent(context, CallApiServiceOfSybetorGiplEncoded.class);
        intent.putExtra("methodName", "album/album_manually_photo_insert");
        intent.putExtra("list", valueArrayList);
        startService(intent);

    }


    /**
     * Configures the search field: asset font, one line with wrapping enabled, and a keyboard
     * action that runs the same search as the search icon.
     */
    public void setEditAlbumName() {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        ed_search.setTypeface(typeface);
        ed_search.setHorizontallyScrolling(false);
        ed_search.setMaxLines(1);

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key as well as the keyboard's Done action.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    AppUtils.hideSoftKeyboard(context);
                    String search_keyword = ed_search.getText().toString();
                    if (search_keyword.trim().length() > 0) {
                        new GetAsycTaskForSearchResult(context, new Listener_SearchResult() {
                            @Override
                            public void getSearchResultsArray(ArrayList<Model_PluseBotton> arrayList, ProgressDialog progressDialog_) {
                                if (arrayList.size() > 0) {
                                    setRecycleViewOfSearch(arrayList);
                                    try {
                                        progressDialog_.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, search_keyword).execute();
                    }
                }
                // Returning false leaves the action unconsumed, so the default handling for it
                // still runs.
                return false;
            }


        });
    }

    /**
     * Flattens every selected photo in album order, then photo order, into new models with
     * drawable 0; for example selections [true,false] and [true] yield the first photo of album 0
     * and then the first of album 1.
     */
    private ArrayList<Model_PluseBotton> getSelectedArrayData() {
        ArrayList<Model_PluseBotton> arrayList = new ArrayList<>();
        for (int i = 0; i < list_horizantal.size(); i++) {
            for (int j = 0; j < list_horizantal.get(i).getSelectable().size(); j++) {
                if (list_horizantal.get(i).getSelectable().get(j)) {
                    arrayList.add(new Model_PluseBotton(0, list_horizantal.get(i).getArrayList().get(j).getImg_path(), list_horizantal.get(i).getArrayList().get(j).isCheck(), list_horizantal.get(i).getArrayList().get(j).getTitle_name(), list_horizantal.get(i).getArrayList().get(j).getAlbum_pic(), list_horizantal.get(i).getArrayList().get(j).getAlbum_row(), list_horizantal.get(i).getArrayList().get(j).getId()));

                }
            }

        }
        return arrayList;

    }

    /**
     * The grid binds each photo through the listener: it loads the image, then wires a tap that
     * flips the photo's flag and the matching selectable entry.
     */
    private void setRecycleView() {
        setImageLoader();
        adapter = new Adapter_PluseBotton(context, arrayList, new Listener_PlusBottonAdapter() {
            @Override
            public void setListener(int postion, final ImageView img_bg, final RadioButton radio_button) {
                try {
                    final Model_PluseBotton model_pluseBotton = arrayList.get(postion);
                    // intitOptions3 supplies per-view options for this call in place of the
                    // defaults set in setImageLoader.
                    imageLoader.displayImage(model_pluseBotton.getImg_path(), img_bg, intitOptions3());

                    img_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!model_pluseBotton.isCheck()) {
                                model_pluseBotton.setCheck(true);
                                radio_button.setVisibility(View.VISIBLE);
                                radio_button.setChecked(true);
                                // getAlbum_row() selects the album, and the view's tag is taken as
                                // the photo's index inside that album's selectable list.
                                list_horizantal.get(model_pluseBotton.getAlbum_row()).getSelectable().set((int) v.getTag(), true);
                            } else {
                                model_pluseBotton.setCheck(false);
                                radio_button.setVisibility(View.GONE);
                                radio_button.setChecked(false);
                                list_horizantal.get(model_pluseBotton.getAlbum_row()).getSelectable().set((int) v.getTag(), false);

                            }
                            // Only the strip adapter is notified; the tapped cell's radio button
                            // was already updated directly above.
                            adapter_phoneAlbum.notifyDataSetChanged();

                            int slectedvalue = getCountOfSelectedPic();
                            if (slectedvalue == 0) {
                                tv_selected.setVisibility(View.GONE);
                            } else {
                                tv_selected.setVisibility(View.VISIBLE);
                                tv_selected.setText(slectedvalue + " " + "Selected");

                            }

                        }
                    });

                    // Refreshes the count each time a cell is bound, so the label is correct even
                    // before any tap.
                    tv_selected.setText(getCountOfSelectedPic() + " " + "Selected");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 0, 0, 0));
        recycleListView.setAdapter(adapter);

    }

    /**
     * Counts true flags across all albums; for example [true,false,true] and [true] give 3.
     */
    public int getCountOfSelectedPic() {
        int total_selected = 0;
        for (int i = 0; i < list_horizantal.size(); i++) {
            for (int j = 0; j < list_horizantal.get(i).getSelectable().size(); j++) {
                if (list_horizantal.get(i).getSelectable().get(j)) {
                    total_selected++;
                }
            }

        }
        return total_selected;
    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    /**
     * RGB_565 stores two bytes per pixel instead of four, EXIF orientation is applied, and the
     * view is cleared before loading, so a reused grid cell never shows a stale photo.
     */
    public DisplayImageOptions intitOptions3() {
        return new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Initializes the shared ImageLoader singleton; memory cache and disc cache size are each 100
     * * 1024 * 1024 = 104,857,600 bytes, with default exact scaling and a 300 ms fade-in.
     */
    public void setImageLoader() {
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LargestLimitedMemoryCache(100 * 1024 * 1024))
                .discCacheSize(100 * 1024 * 1024).build();
        ImageLoader.getInstance().init(config);
    }


    /** Replaces the album's posts with the current selection and updates cover and count. */
    class ProccesingAddingAlbums extends AsyncTask<String, Integer, String> {

        /**
         * Shown non-cancelable in onPreExecute so the user cannot interact while posts are
         * rewritten; dismissed in onPostExecute.
         */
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
        protected String doInBackground(String... strings) {

            // The device's Android ID is the top key for every remote path written below.
            String android_id = AppController.getAndroidId(context);
            // Dataset created on //
            String create_date = AppUtils.getDeviceCurrentTime();
            String device_token_id = AppController.getDeviceID().getString("gcm_device_id_new", "");

            // Deletes, locally and remotely, every post that existed when the screen opened, so
            // the stored set afterwards equals exactly the current selection.
            for (int i = 0; list_create.size() > i; i++) {
                GreenDaoDatabaseFile.deleteAlbumPosById("" + list_create.get(i).getId());
                AppController.mDatabase.child(android_id).child("album_posts").child("" + list_create.get(i).getId()).removeValue();
            }

            // Each getSelectedArrayData call rebuilds the flattened list from list_horizantal, so
            // the selection must not change while this loop runs.
            int size = getSelectedArrayData().size();

            for (int i = 0; i < size; i++) {
                Album_Posts albumsPost_model = new Album_Posts();
                // Every new post takes uid_parent as its album, the same device token and one
                // shared creation time; fields this screen does not collect are stored as empty
                // strings.
                albumsPost_model.setAlbum_id("" + uid_parent);
                albumsPost_model.setContact_record_id("");
                albumsPost_model.setCreated_on(create_date);
                albumsPost_model.setDescription("");
                albumsPost_model.setDevice_token(device_token_id);
                albumsPost_model.setFeeling("");
                albumsPost_model.setLatitude("");
                albumsPost_model.setLocation("");
                albumsPost_model.setLocation_address("");
                albumsPost_model.setLongitude("");
                albumsPost_model.setImage_path(getSelectedArrayData().get(i).getImg_path());
                albumsPost_model.setPhoto_id("" + getSelectedArrayData().get(i).getId());
                albumsPost_model.setUpdated_on("");
                albumsPost_model.setY_img_position("");
                GreenDaoDatabaseFile.enterDataOfAlbumPosts(context, albumsPost_model);


            }


            // Re-reads the posts from the local database into a local list that shadows the field,
            // so the branches below act on what was actually stored.
            List<Album_Posts> list_create = GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent);
            Albums model = GreenDaoDatabaseFile.getSingleAlbumsRow(uid_parent);


            // With no posts left, the album itself is deleted locally and remotely and the main
            // screen is started.
            if (list_create.size() == 0) {

                GreenDaoDatabaseFile.deleteAlbum(uid_parent);
                startActivity(new Intent(context, Main_Activity.class));

                AppController.mDatabase.child(android_id).child("albums").child(uid_parent).removeValue();


            } else if (list_create.size() == 1) {
                // A single post becomes the cover, and the count is set to 1 both locally and
                // remotely.
                String photo_path = list_create.get(0).getImage_path();

                GreenDaoDatabaseFile.updateAlbumSingleCoverPicField(uid_parent, photo_path);
                GreenDaoDatabaseFile.updateAlbumSingleSuggetionCout(uid_parent, "1");
                AppController.mDatabase.child(android_id).child("albums").child(uid_parent).child("image_path").setValue(photo_path);
                AppController.mDatabase.child(android_id).child("albums").child(uid_parent).child("suggestion_count").setValue("" + 1);
            } else if (list_create.size() > 1) {

                // For two or more posts, the current cover is kept only if some post has that
                // path, ignoring case; otherwise the first post becomes the cover. For example a
                // removed cover photo is replaced by post 0.
                boolean ischecked = false;
                for (int i = 0; i < list_create.size(); i++) {
                    if (list_create.get(i).getImage_path().equalsIgnoreCase(model.getImage_path())) {
                        ischecked = true;
                        break;
                    } else {
                        ischecked = false;
                    }
                }

                GreenDaoDatabaseFile.updateAlbumSingleSuggetionCout(uid_parent, list_create.size() + "");

                AppController.mDatabase.child(android_id).child("albums").child(uid_parent).child("suggestion_count").setValue(list_create.size() + "");

                if (!ischecked) {
                    String photo_path = list_create.get(0).getImage_path();
                    // This cover update is keyed by the album row's id rather than uid_parent.
                    GreenDaoDatabaseFile.updateAlbumSingleCoverPicField("" + model.getId(), photo_path);
                    AppController.mDatabase.child(android_id).child("albums").child("" + model.getId()).child("image_path").setValue(photo_path);

                }
            }
            // to call manual photo insert api
            callAlbum_manually_photo_insert(uid_parent,list_create.size()+"","");



            // The result is unused; onPostExecute closes the dialog and finishes the activity
            // regardless.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            finish();
        }
    }


}
