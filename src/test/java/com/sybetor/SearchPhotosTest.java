/*
 * Exercises the photo picker's search box. Each search replaces the grid's adapter with a results
 * adapter when something matches; with a blank word or no match, the full list stays in place. The
 * first test builds its selection across a date search, a label search and a place search, and
 * checks that photos chosen earlier stay chosen. search types a word and taps the search icon;
 * pressing Done on the keyboard runs the same search.
 */
package com.sybetor;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sybetor.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.sybetor.CreateAlbumTest.item;
import static com.sybetor.CreateAlbumTest.openPicker;
import static com.sybetor.CreateAlbumTest.tapPhoto;
import static com.sybetor.CreateAlbumTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** J7: the picker's search by a date, an object label and a place name. */
public class SearchPhotosTest extends JobTestBase {

    /**
     * Types the word, taps the search icon, then runs queued work so the results are bound before
     * the caller inspects them.
     */
    static void search(PlusButton_ChooseImages_Activity picker, String word) throws Exception {
        ((EditText) picker.findViewById(R.id.ed_search)).setText(word);
        picker.findViewById(R.id.img_search).performClick();
        Host.run(0);
    }

    @Test
    public void findsPhotosByDateLabelAndPlaceKeepingChosenOnes() throws Exception {
        // the scans of J2 to J4 have stored dates, labels and places
        PlusButton_ChooseImages_Activity picker = openPicker(15000);
        // IMG_0001 is chosen before any search; the last search checks that it is still marked.
        tapPhoto(picker, 0); // Camera/IMG_0001, 2025:12:25 in Paris
        picker.findViewById(R.id.tv_search_word_date).performClick();
        // Choosing the date search word reveals the search box.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_editview).getVisibility());

        search(picker, "2025:10:20"); // Family/family_1
        // A match swaps the grid to the results adapter.
        assertSame(picker.adapter_searchResults, picker.recycleListView.getAdapter());
        assertEquals(1, picker.adapter_searchResults.getItemCount());
        tapPhoto(picker, 0);
        assertEquals("1 Selectable", text(item(picker.recycleHorizontal, 1), R.id.tv_selected_total));

        EditText box = (EditText) picker.findViewById(R.id.ed_search);
        box.setText("beach");
        // The keyboard's Done action runs the same search as the icon.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.run(0);
        assertEquals(2, picker.adapter_searchResults.getItemCount());
        tapPhoto(picker, 0);
        tapPhoto(picker, 1);
        // Four are selected: IMG_0001, family_1 and both beach photos. Selections made in earlier
        // searches persist.
        assertEquals("4 Selected", ((TextView) picker.findViewById(R.id.tv_selected)).getText().toString());
        assertEquals("2 Selectable", text(item(picker.recycleHorizontal, 2), R.id.tv_selected_total));

        search(picker, "Paris"); // IMG_0001, chosen before the search
        assertEquals(1, picker.adapter_searchResults.getItemCount());
        // IMG_0001's radio button is visible in the Paris results because it was chosen before
        // this search.
        assertEquals(View.VISIBLE, item(picker.recycleListView, 0).findViewById(R.id.radio_button).getVisibility());
    }

    @Test
    public void blankWordStartsNothingAndNoMatchShowsToast() throws Exception {
        PlusButton_ChooseImages_Activity picker = openPicker(0);
        // A word of spaces only starts no search: the full adapter stays and no toast appears.
        search(picker, "   ");
        assertNotNull(picker.adapter);
        assertSame(picker.adapter, picker.recycleListView.getAdapter());
        assertEquals(null, ShadowToast.getLatestToast());

        search(picker, "volcano");
        // A word with no matching photo shows the no-data toast and leaves the full list in place.
        assertEquals(picker.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
        assertSame(picker.adapter, picker.recycleListView.getAdapter());
    }
}
