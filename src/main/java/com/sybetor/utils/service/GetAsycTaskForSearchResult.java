/*
 * Loads photos matching a search keyword from the local database on a background thread and marks
 * as checked each result that the calling activity already holds as selected. The spinner dialog
 * is shown as soon as the task is constructed, so construction must happen on the UI thread,
 * before execute(). The context passed in is used both as an Android context and as the source of
 * list_horizantal, which the loops read and write directly. When the work is done, the dialog is
 * dismissed and the marked list goes to the listener.
 */
package com.sybetor.utils.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import com.sybetor.AddPhotosEdit_Activity;
import com.sybetor.PlusButton_ChooseImages_Activity;
import com.sybetor.R;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.listener.Listener_SearchResult;

import java.util.ArrayList;

public class GetAsycTaskForSearchResult extends AsyncTask<String, Integer, ArrayList<Model_PluseBotton>> {

    Context context;
    Listener_SearchResult listener_searchresult;
    ProgressDialog progressDialog;
    /**
     * The query uses this value; doInBackground ignores its execute() arguments.
     */
    String search_keyword = "";

    public GetAsycTaskForSearchResult(Context context, Listener_SearchResult listener_searchresult, String search_keyword) {
        this.context = context;
        this.listener_searchresult = listener_searchresult;
        this.search_keyword = search_keyword;
        // Because the dialog is shown here rather than in onPreExecute, it appears even if
        // execute() is never called. setCancelable(false) keeps a back press from closing it.
        progressDialog = new ProgressDialog(context, R.style.NewDialog);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Model_PluseBotton> doInBackground(String... strings) {

        /*
         * Get the photos from database - on basis of search
         */
        ArrayList<Model_PluseBotton> arrayList_ = GreenDaoDatabaseFile.getArrayOnBasisOfSearch(context, search_keyword);
        // The context must be one of two activities. A failed cast to
        // PlusButton_ChooseImages_Activity lands in the catch, which repeats the same matching
        // against AddPhotosEdit_Activity when the context is not PlusButton_ChooseImages_Activity.
        try {
            for (int j = 0; ((PlusButton_ChooseImages_Activity) context).list_horizantal.size() > j; j++) {
                for (int m = 0; ((PlusButton_ChooseImages_Activity) context).list_horizantal.get(j).getArrayList().size() > m; m++) {
                    for (int i = 0; arrayList_.size() > i; i++) {
                        // A result is checked only when the paths match ignoring case and the
                        // activity's selectable flag at that position is already true. For
                        // example, a group item "/a/B.jpg" with flag true checks a result
                        // "/a/b.jpg", while a false flag leaves that result unchecked.
                        if (((PlusButton_ChooseImages_Activity) context).list_horizantal.get(j).getArrayList().get(m).getImg_path().equalsIgnoreCase(arrayList_.get(i).getImg_path()) &&
                                ((PlusButton_ChooseImages_Activity) context).list_horizantal.get(j).getSelectable().get(m)) {
                            ((PlusButton_ChooseImages_Activity) context).list_horizantal.get(j).getSelectable().set(m, true);
                            arrayList_.get(i).setCheck(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Not opened from PlusButton_ChooseImages_Activity, so the context is AddPhotosEdit_Activity
            if (!(context instanceof PlusButton_ChooseImages_Activity)) {
                for (int j = 0; ((AddPhotosEdit_Activity) context).list_horizantal.size() > j; j++) {
                    for (int m = 0; ((AddPhotosEdit_Activity) context).list_horizantal.get(j).getArrayList().size() > m; m++) {
                        for (int i = 0; arrayList_.size() > i; i++) {
                            if (((AddPhotosEdit_Activity) context).list_horizantal.get(j).getArrayList().get(m).getImg_path().equalsIgnoreCase(arrayList_.get(i).getImg_path()) &&
                                    ((AddPhotosEdit_Activity) context).list_horizantal.get(j).getSelectable().get(m)) {
                                ((AddPhotosEdit_Activity) context).list_horizantal.get(j).getSelectable().set(m, true);
                                arrayList_.get(i).setCheck(true);
                            }
                        }
                    }
                }
            }
            // When the context is PlusButton_ChooseImages_Activity, an exception partway through
            // the first loops skips the retry. The list is then returned with only the items
            // marked before the exception.
            e.printStackTrace();
        }
        return arrayList_;
    }

    @Override
    protected void onPostExecute(ArrayList<Model_PluseBotton> s) {
        super.onPostExecute(s);
        // The dialog is dismissed before the listener runs, so the dialog reference the listener
        // receives is already closed.
        progressDialog.dismiss();
        listener_searchresult.getSearchResultsArray(s, progressDialog);
    }
}
