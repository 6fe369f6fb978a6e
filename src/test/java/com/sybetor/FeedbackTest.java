/*
 * Reaches the feedback screen the way a user does: home's settings icon, then the settings
 * screen's feedback entry. The helper then fills the email and feedback fields and taps save. The
 * first test follows a valid send: a sending toast and a screen that finishes at once, then, after
 * the host runs, one recorded feedback call carrying the typed fields and the device id, plus a
 * sent toast. The second walks the checks in order and shows that each one stops the send with its
 * own error. It ends with no network, where only a toast appears and nothing is posted.
 */
package com.sybetor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.sybetor.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: feedback, from home's settings icon. */
public class FeedbackTest extends JobTestBase {

    /**
     * Host.next takes the screen that the previous tap started, so the taps must happen in this
     * order.
     */
    private Feedback_Activity open() throws Exception {
        Main_Activity home = (Main_Activity) Host.launch();
        Host.run(0);
        home.findViewById(R.id.img_setting).performClick();
        Settings_Activity settings = Host.next(home);
        settings.findViewById(R.id.tv_feedback).performClick();
        return Host.next(settings);
    }

    private static void fill(Feedback_Activity f, String email, String feedback) {
        ((EditText) f.findViewById(R.id.ed_email_address)).setText(email);
        ((EditText) f.findViewById(R.id.ed_feedback)).setText(feedback);
        f.findViewById(R.id.bt_save).performClick();
    }

    @Test
    public void feedbackIsPostedWithSendingAndSentToasts() throws Exception {
        Feedback_Activity f = open();
        fill(f, "ann@example.com", "Nice albums");
        assertEquals(f.getString(R.string.sending), ShadowToast.getTextOfLatestToast());
        // The screen finishes straight after the sending toast, before Host.run lets the queued
        // call reach the server.
        assertTrue(f.isFinishing());
        Host.run(0);
        List<Map<String, String>> sent = StandInServer.calls.get("feedback");
        assertEquals(1, sent.size());
        assertEquals("ann@example.com", sent.get(0).get("useremailid"));
        assertEquals("Nice albums", sent.get(0).get("feedback"));
        assertEquals("a1b2c3d4e5f60718", sent.get(0).get("deviceID"));
        assertEquals(f.getString(R.string.send_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCheckStopsTheSendingWithItsError() throws Exception {
        Feedback_Activity f = open();
        EditText email = (EditText) f.findViewById(R.id.ed_email_address);
        EditText feedback = (EditText) f.findViewById(R.id.ed_feedback);

        fill(f, "  ", "text");
        assertEquals(f.getString(R.string.please_enter_email_id), String.valueOf(email.getError()));
        // An address with an @ but no domain suffix passes the empty check and gets the validity
        // error instead.
        fill(f, "ann@example", "text");
        assertEquals(f.getString(R.string.please_enter_valid_email), String.valueOf(email.getError()));
        // The email error is cleared by hand so that the later assertNull proves a valid address
        // sets no new error.
        email.setError(null);
        fill(f, "ann@example.com", " ");
        assertEquals(f.getString(R.string.please_enter_feedback), String.valueOf(feedback.getError()));
        assertNull(email.getError());

        ConnectivityManager cm = (ConnectivityManager) f.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the connectivity check fail even though every field
        // check passes.
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(f, "ann@example.com", "text");
        assertEquals(f.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // With no network the screen stays open, and the server holds no feedback entry at all,
        // not even an empty list.
        assertTrue(!f.isFinishing());
        Host.run(0);
        assertNull(StandInServer.calls.get("feedback"));
    }
}
