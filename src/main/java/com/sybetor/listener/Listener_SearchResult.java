/*
 * Callback that hands over a list of Model_PluseBotton results together with the ProgressDialog
 * that was open while they were gathered.
 */
package com.sybetor.listener;

import android.app.ProgressDialog;

import com.sybetor.adapter.model.Model_PluseBotton;

import java.util.ArrayList;

public interface Listener_SearchResult {
    public void getSearchResultsArray(ArrayList<Model_PluseBotton> model_pluseBotton, ProgressDialog dialog);
}
