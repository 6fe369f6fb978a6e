/*
 * Callback that delivers a list of Suggestion_Model objects through its trigger method.
 */
package com.sybetor.listener;

import com.sybetor.adapter.model.Suggestion_Model;

import java.util.ArrayList;

public interface Listener_SuggestionFetching {
    public void trigger(ArrayList<Suggestion_Model> suggestion_models);
}
