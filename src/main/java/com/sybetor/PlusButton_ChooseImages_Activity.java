/*
 * Lets the user browse the device's photos album by album, search for photos, and pick several
 * before sending the picks to PhotoSelected_Activity. onCreate binds the views, then initialize
 * builds the three-column grid over arrayList, starts an asynchronous gallery scan that fills
 * list_horizantal (one entry per album, each holding its photo models and a parallel list of
 * Boolean selection flags), and wires the search field and header controls. Taps in the grid and
 * in search results both write into those per-album flags, which are the one shared record of what
 * is selected. getCountOfSelectedPic drives the "Selected" label from the flags, and
 * getSelectedArrayData turns them into the list passed on.
 */
package com.sybetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sybetor.adapter.Adapter_PhoneAlbum;
import com.sybetor.adapter.Adapter_PluseBotton;
import com.sybetor.adapter.Adapter_SearchResults;
import com.sybetor.adapter.model.Model_CompletePhoneAlbum;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.adapter.model.PhoneAlbum;
import com.sybetor.listener.Listener_PlusBottonAdapter;
import com.sybetor.listener.Listener_SearchResult;
import com.sybetor.listener.OnPhoneImagesObtained;
import com.sybetor.utils.AppUtils;
import com.sybetor.utils.DeviceImageManager;
import com.sybetor.utils.service.GetAsycTaskForSearchResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class PlusButton_ChooseImages_Activity extends AppCompatActivity {
    /**
     * The activity itself, used wherever a Context is needed, including inside the anonymous
     * listeners.
     */
    Context context = this;
    EditText ed_search;
    LinearLayout ll_editview, ll_img_down;
    ImageView img_cross, img_search;
    ImageView img_down_arrow, img_down_arrowFull;
    TextView tv_search_word_date, tv_selected;
    public RecyclerView recycleHorizontal;
    public RecyclerView recycleListView;
    public Adapter_PhoneAlbum adapter_phoneAlbum;
    /**
     * Replaced wholesale by the gallery scan result in onComplete; fillArrayForHorizantalView
     * reads it by album index.
     */
    Vector<PhoneAlbum> albums = new Vector<>();
    public Adapter_PluseBotton adapter;
    public Adapter_SearchResults adapter_searchResults;
    /**
     * Backs the photo grid and is also handed to the album strip adapter, so both work on this
     * same list object.
     */
    public ArrayList<Model_PluseBotton> arrayList = new ArrayList<>();
    /**
     * Null until the gallery scan completes and fillArrayForHorizantalView runs, so the selection,
     * counting and export code that walks it depends on that scan having finished.
     */
    public ArrayList<Model_CompletePhoneAlbum> list_horizantal;
    ImageLoader imageLoader;
    /**
     * Only ever 0 or 180, because setDownArrowAnimation adds 180 and wraps at 360.
     */
    int rotationAngle = 0;
    AppBarLayout appbar;
    /**
     * Last offset reported by the app bar listener; zero means fully expanded.
     */
    int verticalOffset;
    boolean isButtonClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViewByIds must run before initialize, because every step of initialize uses the
        // views it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pluse_button_);
        findViewByIds();
        initialize();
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
        // Horizontal, non-reversed strip that shows one item per album.
        recycleHorizontal.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycleHorizontal.setHasFixedSize(true);
        recycleListView = (RecyclerView) findViewById(R.id.recycleListView);
        // Photos and search results share this three-column grid; only its adapter is swapped.
        recycleListView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleListView.setHasFixedSize(true);


    }

    /**
     * Set media files album horizantal view
     */
    private void setHorizontalView() {
        // The scan reports back through this callback; onError does nothing, so a failed scan
        // leaves the album strip without an adapter.
        DeviceImageManager.scanGalleryPhotos(context, new OnPhoneImagesObtained() {
            @Override
            public void onComplete(Vector<PhoneAlbum> albums_) {
                // Keep the scanned albums so fillArrayForHorizantalView can index them.
                albums = albums_;
                try {
                    // An empty scan throws here; the exception is swallowed, but the adapter below
                    // then throws too, so no strip is attached.
                    albums.get(0).setCheck(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Receives the grid's list and adapter, so `adapter` must already exist;
                // initialize therefore calls setRecycleView before setHorizontalView.
                adapter_phoneAlbum = new Adapter_PhoneAlbum(context, fillArrayForHorizantalView(), arrayList, adapter);
                recycleHorizontal.setAdapter(adapter_phoneAlbum);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Set Horizantal view of albums
     *
     * @return horizantal array list
     */
    public ArrayList<Model_CompletePhoneAlbum> fillArrayForHorizantalView() {
        ArrayList<Model_PluseBotton> arrayList;
        ArrayList<Boolean> selectable;
        list_horizantal = new ArrayList<>();
        for (int j = 0; albums.size() > j; j++) {
            arrayList = new ArrayList<>();
            selectable = new ArrayList<>();
            for (int i = 0; i < albums.get(j).getAlbumPhotos().size(); i++) {

                arrayList.add(new Model_PluseBotton(R.drawable.one, "file:///" + Uri.fromFile(new File(albums.get(j).getAlbumPhotos().get(i).getPhotoUri())).getPath(), false, albums.get(j).getName(), "file:///" + Uri.fromFile(new File(albums.get(j).getCoverUri())).getPath(), j, albums.get(j).getAlbumPhotos().get(i).getId()));
                selectable.add(false);
            }

            // Only the first album gets true in this position, matching the album marked checked
            // in onComplete.
            if (j == 0) {
                list_horizantal.add(new Model_CompletePhoneAlbum(albums.get(j).getId(), albums.get(j).getName(), albums.get(j).getCoverUri(), arrayList, true, selectable));
            } else {
                list_horizantal.add(new Model_CompletePhoneAlbum(albums.get(j).getId(), albums.get(j).getName(), albums.get(j).getCoverUri(), arrayList, false, selectable));
            }
        }
        return list_horizantal;
    }

    /**
     * Set Search for media resourse location
     */
    public void setSearchModuleWithMediaLocation() {
        // Hides the keyboard on every tap, but starts a search only when the trimmed keyword is
        // non-blank; whitespace-only input does nothing else.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftKeyboard(context);
                String search_keyword = ed_search.getText().toString();
                if (search_keyword.trim().length() > 0) {
                    // The task receives the raw, untrimmed keyword and calls back with the results
                    // and the progress dialog it showed.
                    new GetAsycTaskForSearchResult(context, new Listener_SearchResult() {
                        @Override
                        public void getSearchResultsArray(ArrayList<Model_PluseBotton> arrayList_, ProgressDialog progressDialog) {
                            // With results, the grid switches to the search adapter and the dialog
                            // is dismissed, with any dismissal error caught; with none, only a
                            // toast appears and the grid keeps what it was showing.
                            if (arrayList_.size() > 0) {
                                setRecycleViewOfSearch(arrayList_);
                                try {
                                    progressDialog.dismiss();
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
     * Initialize things.
     */
    public void initialize() {
        // Order matters: setRecycleView creates the grid adapter that setHorizontalView passes to
        // the album strip adapter.
        setRecycleView();
        setHorizontalView();
        setSearchModuleWithMediaLocation();
        setEditAlbumName();
        // The label works as a toggle: while it shows text, a tap clears it and opens the search
        // field with the keyboard; while it is empty, a tap restores the hint and hides the field.
        tv_search_word_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Puts the search area back to its closed state: hint text restored, field hidden and
        // emptied, keyboard dismissed.
        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_search_word_date.setText(getString(R.string.search_word_date));
                ll_editview.setVisibility(View.GONE);
                ed_search.setText("");
                AppUtils.hideSoftKeyboard(context);
            }
        });
        tv_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the selection list built from the per-album flags under the "array" extra.
                startActivity(new Intent(context, PhotoSelected_Activity.class).putExtra("array", getSelectedArrayData()));
            }
        });

        img_down_arrowFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A rotation of 0 marks the collapsed state, so this tap expands the bar with
                // animation and flips the arrow to 180; any other rotation collapses it and resets
                // to 0.
                if (img_down_arrow.getRotation() == 0) {
                    img_down_arrow.setRotation(180);
                    appbar.setExpanded(true, true);
                } else {
                    appbar.setExpanded(false, true);
                    img_down_arrow.setRotation(0);

                }

            }
        });

        // Keeps the arrow in step when the bar moves by scrolling. With a scroll range of 300, an
        // offset of -300 (fully collapsed) sets 0 and an offset of 0 (fully expanded) sets 180;
        // offsets in between leave the arrow as it is.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset_) {
                verticalOffset = verticalOffset_;
                isButtonClick = true;
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    img_down_arrow.setRotation(0);
                } else if (verticalOffset == 0) {
                    img_down_arrow.setRotation(180);
                }
            }
        });
    }

    public void setEditAlbumName() {
        // Loads the font from the app's assets on each call, so the asset file must exist or
        // creation fails.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        ed_search.setTypeface(typeface);
        // Together with the single-line limit, this keeps the query on one wrapped line instead of
        // scrolling sideways.
        ed_search.setHorizontallyScrolling(false);
        ed_search.setMaxLines(1);

        ed_search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and unspecified actions both submit; a hardware Enter key usually arrives
                // as unspecified. The search itself behaves like the search icon tap.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppUtils.hideSoftKeyboard(context);
                    String search_keyword = ed_search.getText().toString();
                    if (search_keyword.trim().length() > 0) {
                        new GetAsycTaskForSearchResult(context, new Listener_SearchResult() {
                            @Override
                            public void getSearchResultsArray(ArrayList<Model_PluseBotton> arrayList_, ProgressDialog progressDialog) {
                                if (arrayList_.size() > 0) {
                                    setRecycleViewOfSearch(arrayList_);
                                    try {
                                        progressDialog.dismiss();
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
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs after the search starts.
                return false;
            }
        });

    }

    /**
     * Animates the arrow from the stored angle through 180 degrees over 500 ms, then wraps the
     * stored angle: 0 becomes 180, and 180 becomes 360 % 360 = 0.
     */
    private void setDownArrowAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(img_down_arrow, "rotation", rotationAngle, rotationAngle + 180);
        anim.setDuration(500);
        anim.start();
        rotationAngle += 180;
        rotationAngle = rotationAngle % 360;
    }

    /**
     * Walks every album's flags and copies each flagged photo into a new model whose image
     * resource is 0, keeping path, check state, title, album cover, album row and id. Results come
     * out in album order, then in photo order within each album.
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
     * Set search results list to recycle view
     */
    private void setRecycleViewOfSearch(final ArrayList<Model_PluseBotton> arrayList) {
        // Replaces the grid adapter with one over the search results. A tap reads the view's tag
        // as the result position, toggles that result, and mirrors the change into the album
        // flags.
        setImageLoader();
        adapter_searchResults = new Adapter_SearchResults(context, arrayList, new Listener_PlusBottonAdapter() {
            @Override
            public void setListener(int postion, final ImageView img_bg, final RadioButton radio_button) {
                try {
                    img_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An unchecked result becomes checked and its radio button is shown; a
                            // checked one is cleared and its radio button hidden.
                            if (!arrayList.get((Integer) v.getTag()).isCheck()) {
                                arrayList.get((Integer) v.getTag()).setCheck(true);
                                radio_button.setVisibility(View.VISIBLE);
                                radio_button.setChecked(true);
                                // Matches album photos by image path, ignoring case, across every
                                // album, so a path found in two albums is flagged in both.
                                for (int i = 0; list_horizantal.size() > i; i++) {
                                    for (int j = 0; list_horizantal.get(i).getArrayList().size() > j; j++) {
                                        if (list_horizantal.get(i).getArrayList().get(j).getImg_path().equalsIgnoreCase(arrayList.get((Integer) v.getTag()).getImg_path())) {
                                            list_horizantal.get(i).getSelectable().set(j, true);
                                            arrayList.get((Integer) v.getTag()).setCheck(true);
                                        }
                                    }
                                }

                            } else {
                                arrayList.get((Integer) v.getTag()).setCheck(false);
                                radio_button.setChecked(false);
                                radio_button.setVisibility(View.GONE);
                                for (int i = 0; list_horizantal.size() > i; i++) {
                                    for (int j = 0; list_horizantal.get(i).getArrayList().size() > j; j++) {
                                        if (list_horizantal.get(i).getArrayList().get(j).getImg_path().equalsIgnoreCase(arrayList.get((Integer) v.getTag()).getImg_path())) {
                                            list_horizantal.get(i).getSelectable().set(j, false);
                                            arrayList.get((Integer) v.getTag()).setCheck(false);
                                        }
                                    }
                                }
                            }
                            // Both adapters are refreshed so the grid and the album strip show the
                            // new state, then the label is recounted from the flags.
                            adapter_searchResults.notifyDataSetChanged();
                            adapter_phoneAlbum.notifyDataSetChanged();
                            int slectedvalue = getCountOfSelectedPic();
                            // A count of 0 hides the label; a count of 3 shows it with the text "3
                            // Selected".
                            if (slectedvalue == 0) {
                                tv_selected.setVisibility(View.GONE);
                            } else {
                                tv_selected.setVisibility(View.VISIBLE);
                                tv_selected.setText(slectedvalue + " Selected");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Zero spacing on every side; the same decoration is added here and in setRecycleView.
        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 0, 0, 0));
        recycleListView.setAdapter(adapter_searchResults);
    }

    /**
     * Set Data OF Images to recycle View
     */
    private void setRecycleView() {
        // Builds the album photo grid over arrayList. Each bind loads the image, stores the
        // position as the view's tag, and sets a click handler that toggles the model and its
        // flag.
        setImageLoader();
        adapter = new Adapter_PluseBotton(context, arrayList, new Listener_PlusBottonAdapter() {
            @Override
            public void setListener(int postion, final ImageView img_bg, final RadioButton radio_button) {
                try {
                    // Captured per bind, so the click handler toggles the model for the position
                    // bound most recently to this view.
                    final Model_PluseBotton model_pluseBotton = arrayList.get(postion);
                    imageLoader.displayImage(model_pluseBotton.getImg_path(), img_bg, intitOptions3());
                    img_bg.setTag(postion);
                    img_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!model_pluseBotton.isCheck()) {
                                model_pluseBotton.setCheck(true);
                                radio_button.setVisibility(View.VISIBLE);
                                radio_button.setChecked(true);
                                // The album row picks the album and the tagged grid position picks
                                // the flag, so the grid position must equal the photo's index in
                                // that album's flag list.
                                list_horizantal.get(model_pluseBotton.getAlbum_row()).getSelectable().set((Integer) v.getTag(), true);
                            } else {
                                model_pluseBotton.setCheck(false);
                                radio_button.setChecked(false);
                                radio_button.setVisibility(View.GONE);
                                list_horizantal.get(model_pluseBotton.getAlbum_row()).getSelectable().set((Integer) v.getTag(), false);
                            }
                            // Only the album strip adapter is refreshed here; this cell's radio
                            // button was already updated directly.
                            adapter_phoneAlbum.notifyDataSetChanged();
                            int slectedvalue = getCountOfSelectedPic();
                            if (slectedvalue == 0) {
                                tv_selected.setVisibility(View.GONE);
                            } else {
                                tv_selected.setVisibility(View.VISIBLE);
                                tv_selected.setText(slectedvalue + " Selected");
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        recycleListView.addItemDecoration(new AppUtils.SpacesItemDecoration(0, 0, 0, 0));
        recycleListView.setAdapter(adapter);
    }

    /**
     * Sums true flags over all albums; flags [true, false] and [true] give 2. The search-result
     * check state is not counted, only the album flags.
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
     * Options for each grid image: memory and disk caching, clearing the view before loading so a
     * recycled cell does not show its old picture, honoring EXIF orientation, and RGB_565
     * decoding, which uses 2 bytes per pixel instead of 4.
     */
    public DisplayImageOptions intitOptions3() {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true)
                .cacheInMemory(true).cacheOnDisk(true).cacheInMemory(true).
                        resetViewBeforeLoading(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        return options;
    }

    /**
     * Configures the shared ImageLoader singleton. Default options scale images exactly and fade
     * them in over 300 ms. The memory cache evicts the largest bitmaps first once 100 * 1024 *
     * 1024 = 104,857,600 bytes are held, and the disk cache is capped at the same size. It runs
     * before each adapter is created, so the loader is set up before the first image is displayed.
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

}
