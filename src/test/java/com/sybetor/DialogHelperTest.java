/*
 * Drives the dialog helper from a bare Robolectric activity the way a screen would. It sets the
 * title, message, logo, buttons and one button colour, then calls show. Each test then finds the
 * shown dialog through ShadowDialog.getLatestDialog and inspects its views by id. The first test
 * clicks every button and checks that the listeners run only after the host has run, in button
 * order. The second checks that a button given a null listener is not added, and that back leaves
 * the dialog open while the helper's dismiss closes it.
 */
package com.sybetor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetor.start.Host;
import com.sybetor.utils.SCL_Files.SCL_AndroidDialogue_NiteshSharma;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the dialog helper, shown from an activity as a screen would. */
public class DialogHelperTest extends JobTestBase {

    @Test
    public void dialogShowsTitleMessageLogoAndThreeButtonsWhoseListenersRun() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects each clicked view's tag, so the order of the entries records which listener ran
        // and when.
        List<Object> clicked = new ArrayList<>();
        SCL_AndroidDialogue_NiteshSharma helper = new SCL_AndroidDialogue_NiteshSharma(caller);
        helper.setTitle("Delete album");
        helper.setMessage("Remove Goa Trip?");
        helper.setLogo(R.drawable.one);
        helper.setOnPositiveButton("Yes", v -> clicked.add(v.getTag()));
        helper.setOnNegativeButton("No", v -> clicked.add(v.getTag()));
        helper.setOnNeutralButton("Later", v -> clicked.add(v.getTag()));
        helper.setPositiveButtonBackgroundColor(Color.BLUE);
        helper.show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Delete album", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Remove Goa Trip?", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The shadow remembers which resource built the drawable, so the logo is matched by
        // resource id rather than by comparing drawable objects.
        assertEquals(R.drawable.one, shadowOf(((ImageView) dialog.findViewById(R.id.img_logo)).getDrawable()).getCreatedFromResId());

        LinearLayout row = dialog.findViewById(R.id.ll_add_more_button);
        assertEquals(3, row.getChildCount());
        String[] texts = {"Yes", "No", "Later"};
        // Only the positive button had its colour set, so the other two are expected to keep the
        // same default background colour.
        int[] colours = {Color.BLUE, Color.parseColor("#ED2728"), Color.parseColor("#ED2728")};
        for (int i = 0; i < 3; i++) {
            // Each child of the row holds its own tv_addButton, so the button is looked up inside
            // that child rather than in the whole dialog.
            TextView button = row.getChildAt(i).findViewById(R.id.tv_addButton);
            assertEquals(texts[i], button.getText().toString());
            assertEquals(colours[i], ((ColorDrawable) button.getBackground()).getColor());
            assertEquals(Color.WHITE, button.getCurrentTextColor());
            button.performClick();
        }
        // Clicks do not reach the listeners synchronously. Nothing is recorded until
        // Host.run(1000) is called, after which tags 0, 1 and 2 show the positive, negative and
        // neutral listeners ran in that order.
        assertTrue(clicked.isEmpty());
        Host.run(1000);
        assertEquals(List.of("0", "1", "2"), clicked);
    }

    @Test
    public void onlyButtonsWithListenersShowAndOnlyDismissClosesTheDialog() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SCL_AndroidDialogue_NiteshSharma helper = new SCL_AndroidDialogue_NiteshSharma(caller);
        helper.setMessage("Saved");
        helper.setOnPositiveButton("OK", v -> { });
        // A null listener keeps the negative button out of the row, so only OK is counted below.
        helper.setOnNegativeButton("Cancel", null);
        helper.show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, ((LinearLayout) dialog.findViewById(R.id.ll_add_more_button)).getChildCount());
        // Back is pressed on the dialog itself and leaves it showing, so closing it has to go
        // through the helper.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        helper.dismiss();
        assertFalse(dialog.isShowing());
    }
}
