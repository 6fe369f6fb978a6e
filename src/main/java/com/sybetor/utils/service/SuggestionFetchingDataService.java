/*
 * Finds suggestions for one uid on the IntentService worker thread. It hands the result to the
 * listener held statically in AppController, if one is registered.
 */
package com.sybetor.utils.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.sybetor.adapter.model.Suggestion_Model;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.utils.AppController;

import java.text.ParseException;
import java.util.ArrayList;

public class SuggestionFetchingDataService extends IntentService {

    public SuggestionFetchingDataService() {
        super("SuggestionFetchingDataService");
    }

    /**
     * Because this is an instance field, a failed read of the extra leaves the uid from an earlier
     * intent, or the initial empty string.
     */
    String uid_parent = "";

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        try {
            uid_parent = intent.getExtras().getString("uid");
        }catch (Exception e){
            e.printStackTrace();
        }

        ArrayList<Suggestion_Model> suggestion_modelArrayList;
        try {
            suggestion_modelArrayList = GreenDaoDatabaseFile.callFindsuggestion(GreenDaoDatabaseFile.getSelectedAlbumsPostListDao(uid_parent), uid_parent, getApplicationContext());
            if (AppController.listener_suggestionFetching != null){
                // The listener runs on the worker thread, not the UI thread. If a ParseException
                // is thrown, it is never called.
                AppController.listener_suggestionFetching.trigger(suggestion_modelArrayList);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
