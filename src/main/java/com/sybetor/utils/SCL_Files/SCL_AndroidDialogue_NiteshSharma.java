/*
 * Builds and shows a modal dialog from an inflated layout, set up through setters that only store
 * values in fields. show() calls setDialogue(), which inflates a fresh layout and a new Dialog
 * each time and applies the stored title, message, colors, fonts, logo sizing and custom view. It
 * then adds one button for each of positive, negative and neutral whose listener is non-null. Each
 * button forwards its click to the stored listener after a Handler delay. Setter changes made
 * after show() take effect only on the next show() or setDialogue(). setErrorDialogue() builds and
 * shows a separate one-button dialog that reuses the stored logo, font and color fields.
 */
package com.sybetor.utils.SCL_Files;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sybetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SCL_AndroidDialogue_NiteshSharma {
    Context context = null;

    String title = "";
    String message = "";
    String titleColor = "";
    String messageColor = "";
    View costomView = null;
    String positiveButtonText = "";
    String negativeButtonText = "";
    String neutralButtonText = "";
    String font_title = "";
    String font_message = "";
    String font_buttons = "";

    int positiveButtonColor = 0;
    int negativeButtonColor = 0;
    int neutralButtonColor = 0;
    int positiveButtonTextColor = 0;
    int negativeButtonTextColor = 0;
    int neutralButtonTextColor = 0;

    View.OnClickListener listener_positive = null;
    View.OnClickListener listener_negative = null;
    View.OnClickListener listener_neutral = null;
    boolean isGreen = false;
    int messageColor_FromResources = 0;
    int titleColor_FromResources = 0;
    Dialog dialog;
    ScrollView scrollView;
    int logoPadding = 0;
    int logoWidth = 0;
    int logoHight = 0;
    int drawable = 0;
    boolean isListView = false;
    LinearLayout ll_view_for_listView;

    /**
     * Defaults are black title and message text and white button text; all three buttons share one
     * parsed background color until overridden.
     */
    public SCL_AndroidDialogue_NiteshSharma(Context context) {
        this.context = context;
        title = "";
        message = "";
        titleColor = "#000000";
        messageColor = "#000000";
        positiveButtonColor = Color.parseColor("#ED2728");
        negativeButtonColor = Color.parseColor("#ED2728");
        neutralButtonColor = Color.parseColor("#ED2728");
        positiveButtonTextColor = Color.parseColor("#ffffff");
        negativeButtonTextColor = Color.parseColor("#ffffff");
        neutralButtonTextColor = Color.parseColor("#ffffff");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stored unparsed; a value Color.parseColor rejects is only caught when the dialog is built,
     * where the title falls back to black.
     */
    public void setTitleTextColor(String color) {
        this.titleColor = color;
    }

    public void setMessageTextColor(String color) {
        this.messageColor = color;

    }

    /**
     * Zero means no logo was set, so the layout's own image is kept.
     */
    public void setLogo(int drawable) {
        this.drawable = drawable;
    }

    /**
     * Pixel padding is applied to all four sides, and only when greater than zero.
     */
    public void setLogoPeeding(int peeding) {
        logoPadding = peeding;
    }

    public void setLogoWidth(int width) {
        logoWidth = width;
    }

    public void setLogoHight(int hight) {
        logoHight = hight;
    }

    /**
     * Depending on isListView, this view replaces either the message area's children or the list
     * container's children.
     */
    public void setCustomView(View view) {
        costomView = view;
    }

    /**
     * Give the asset name without extension: "myfont" loads "myfont.ttf" from assets. An empty
     * string keeps the layout's typeface.
     */
    public void setTitleFont(String font) {
        font_title = font;
    }

    public void setMessageFont(String font) {
        font_message = font;
    }

    public void setButtonsFont(String font) {
        font_buttons = font;
    }

    /**
     * The button is created only when the listener is non-null; text alone does not add it.
     */
    public void setOnPositiveButton(String text, View.OnClickListener listener) {
        positiveButtonText = text;
        listener_positive = listener;

    }

    public void setOnNegativeButton(String text, View.OnClickListener listener) {
        negativeButtonText = text;
        listener_negative = listener;
    }

    public void setOnNeutralButton(String text, View.OnClickListener listener) {
        neutralButtonText = text;
        listener_neutral = listener;
    }

    public void setPositiveButtonBackgroundColor(int coloe) {
        positiveButtonColor = coloe;
    }

    public void setNegativeButtonBackgroundColor(int coloe) {
        negativeButtonColor = coloe;
    }

    public void setNeutralButtonBackgroundColor(int coloe) {
        neutralButtonColor = coloe;
    }

    public void setPositiveButtonTextColor(int coloe) {
        positiveButtonTextColor = coloe;
    }

    public void setNegativeButtonTextColor(int coloe) {
        negativeButtonTextColor = coloe;
    }

    public void setNeutralButtonTextColor(int coloe) {
        neutralButtonTextColor = coloe;
    }

    /**
     * True routes the custom view into the list container and hides the scroll area; false does
     * the reverse.
     */
    public void isListViewContentInMessage(boolean isListView) {
        this.isListView = isListView;
    }

    /**
     * The dialog is rebuilt on every call, replacing the previous reference.
     */
    public void show() {

        setDialogue();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Only the most recently built dialog is dismissed; the one created by setErrorDialogue() is
     * not stored here.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setDialogue() {
        dialog = new Dialog(context, R.style.ThemeDialogCustom);
        // The back key and outside taps do not close it, so a button listener or dismiss() must.
        dialog.setCancelable(false);

        final View mainView = LayoutInflater.from(context).inflate(
                R.layout.cutom_iphon_dialogue, null);
        dialog.addContentView(mainView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        ScrollView scrollView = (ScrollView) mainView.findViewById(R.id.scrollView);
        LinearLayout ll_view_for_listView = (LinearLayout) mainView
                .findViewById(R.id.ll_view_for_listView);
        // Exactly one of the two containers is visible, and the custom view goes into the visible
        // one.
        if (isListView) {
            scrollView.setVisibility(View.GONE);
            ll_view_for_listView.setVisibility(View.VISIBLE);

            if (costomView != null) {
                ll_view_for_listView.removeAllViews();
                ll_view_for_listView.addView(costomView);
            }
        } else {
            scrollView.setVisibility(View.VISIBLE);
            ll_view_for_listView.setVisibility(View.GONE);
            // Removing all children first leaves the custom view as the only content of the
            // message layout.
            if (costomView != null) {
                LinearLayout ll_messageView = (LinearLayout) mainView
                        .findViewById(R.id.ll_messageView);
                ll_messageView.removeAllViews();
                ll_messageView.addView(costomView);
            }
        }
        CircleImageView img_logo = (CircleImageView) mainView
                .findViewById(R.id.img_logo);
        // Each logo setting is applied only when set, so the layout's sizes stay as the default.
        if (logoPadding > 0)
            img_logo.setPadding(logoPadding, logoPadding, logoPadding,
                    logoPadding);
        if (logoHight > 0)
            img_logo.setMinimumHeight(logoHight);
        if (logoWidth > 0)
            img_logo.setMinimumWidth(logoWidth);
        if (drawable != 0)
            img_logo.setImageResource(drawable);
        FontText setTitle = (FontText) mainView.findViewById(R.id.tv_title);
        // equalsIgnoreCase("") is just an emptiness check; case plays no part for an empty string.
        if (!font_title.equalsIgnoreCase("")) {
            setTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    font_title + ".ttf"));
        }
        setTitle.setText(title);
        // The "" + prefix turns a null color into the string "null", which Color.parseColor
        // rejects, so the catch below sets black instead of crashing.
        try {

            setTitle.setTextColor(Color.parseColor("" + titleColor));
        } catch (Exception e) {
            setTitle.setTextColor(Color.parseColor("#000000"));

            e.printStackTrace();
        }

        FontText setMessage = (FontText) mainView.findViewById(R.id.tv_message);
        if (!font_message.equalsIgnoreCase("")) {
            setMessage.setTypeface(Typeface.createFromAsset(
                    context.getAssets(), font_message + ".ttf"));
        }
        setMessage.setText(message);

        try {
            setMessage.setTextColor(Color.parseColor("" + messageColor));
        } catch (Exception e) {
            setMessage.setTextColor(Color.parseColor("#000000"));

            e.printStackTrace();
        }

        LinearLayout ll_add_more_button = (LinearLayout) mainView
                .findViewById(R.id.ll_add_more_button);

        // Clears any buttons present in the inflated layout so only configured buttons appear.
        ll_add_more_button.removeAllViews();

        // Buttons are appended in positive, negative, neutral order; with only negative and
        // neutral listeners set, the container gets two children.
        if (listener_positive != null)
            addPositiveButtonText(ll_add_more_button);
        if (listener_negative != null)
            addNegativeButtonText(ll_add_more_button);
        if (listener_neutral != null)
            addNeutralButtonText(ll_add_more_button);
    }

    /**
     * Title, message and context come from the parameters, but fonts, colors and the logo come
     * from this object's fields. The Dialog is local, so only its own button can close it.
     */
    public void setErrorDialogue(Context context, String title, String message) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialogCustom);
        dialog.setCancelable(false);

        final View mainView = LayoutInflater.from(context).inflate(
                R.layout.inflate_error_dialogue, null);
        dialog.addContentView(mainView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        TextView tv_addButton = (TextView) mainView
                .findViewById(R.id.tv_addButton);
        ImageView img_logo = (ImageView) mainView.findViewById(R.id.img_logo);
        // Zero keeps the layout's default image, as in setDialogue().
        if (drawable != 0)
            img_logo.setImageResource(drawable);
        FontText setTitle = (FontText) mainView.findViewById(R.id.tv_title);
        if (!font_title.equalsIgnoreCase("")) {
            setTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    font_title + ".ttf"));
        }
        setTitle.setText(title);
        try {

            // A null titleColor becomes "null" here too and falls back to black.
            setTitle.setTextColor(Color.parseColor("" + titleColor));
        } catch (Exception e) {
            setTitle.setTextColor(Color.parseColor("#000000"));

            e.printStackTrace();
        }

        FontText setMessage = (FontText) mainView.findViewById(R.id.tv_message);
        if (!font_message.equalsIgnoreCase("")) {
            setMessage.setTypeface(Typeface.createFromAsset(
                    context.getAssets(), font_message + ".ttf"));
        }
        setMessage.setText(message);

        try {
            setMessage.setTextColor(Color.parseColor("" + messageColor));
        } catch (Exception e) {
            setMessage.setTextColor(Color.parseColor("#000000"));

            e.printStackTrace();
        }
        // This button closes the dialog at once, without the delay the other buttons use.
        tv_addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Affects only the positive button, replacing its background color with a drawable; the other
     * buttons ignore it.
     */
    public void setGreenButton(boolean isGreen) {
        this.isGreen = isGreen;
    }

    /**
     * The tag ("0" positive, "1" negative, "2" neutral) lets a shared listener tell which button
     * the passed view is. The button does not dismiss the dialog itself.
     */
    public void addPositiveButtonText(LinearLayout ll_add_more_button) {
        final View generate_iphon_button = LayoutInflater.from(context)
                .inflate(R.layout.inflate_iphon_button, null);
        FontText iphonButton = (FontText) generate_iphon_button
                .findViewById(R.id.tv_addButton);
        iphonButton.setText(positiveButtonText);
        iphonButton.setTag("0");

        iphonButton.setTextColor(positiveButtonTextColor);
        // Any failure while setting the background is swallowed, leaving the layout's default
        // background.
        try {
            if (isGreen)
                iphonButton.setBackgroundResource(R.drawable.broder_corner_green);
            else
                iphonButton.setBackgroundColor(positiveButtonColor);
        } catch (Exception e) {
        }

        if (!font_buttons.equalsIgnoreCase("")) {
            iphonButton.setTypeface(Typeface.createFromAsset(
                    context.getAssets(), font_buttons + ".ttf"));
        }
        iphonButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // the listener runs after a short delay
                Handler handler = new Handler();
                // The no-argument Handler posts to the current thread's Looper, here the UI thread
                // that delivered the click. The listener therefore runs on the UI thread 300 ms
                // later and receives the clicked button view.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        listener_positive.onClick(v);
                    }
                }, 300);
            }
        });
        // The inflated wrapper, not the inner text view, is added to the container.
        ll_add_more_button.addView(generate_iphon_button);

    }

    public void addNegativeButtonText(LinearLayout ll_add_more_button) {
        final View generate_iphon_button = LayoutInflater.from(context)
                .inflate(R.layout.inflate_iphon_button, null);
        FontText iphonButton = (FontText) generate_iphon_button
                .findViewById(R.id.tv_addButton);
        // Same build as the positive button, except isGreen is never checked and the background is
        // always negativeButtonColor.
        iphonButton.setTextColor(negativeButtonTextColor);
        iphonButton.setText(negativeButtonText);
        iphonButton.setTag("1");

        try {
            iphonButton.setBackgroundColor(negativeButtonColor);
        } catch (Exception e) {
        }
        if (!font_buttons.equalsIgnoreCase("")) {
            iphonButton.setTypeface(Typeface.createFromAsset(
                    context.getAssets(), font_buttons + ".ttf"));
        }
        iphonButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                Handler handler = new Handler();
                // Same 300 ms delayed forwarding as the positive button, calling the negative
                // listener with the clicked view.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        listener_negative.onClick(v);
                    }
                }, 300);
            }
        });
        ll_add_more_button.addView(generate_iphon_button);

    }

    /**
     * Same build as the negative button, with neutral text, tag "2" and neutral colors.
     */
    public void addNeutralButtonText(LinearLayout ll_add_more_button) {
        final View generate_iphon_button = LayoutInflater.from(context)
                .inflate(R.layout.inflate_iphon_button, null);
        FontText iphonButton = (FontText) generate_iphon_button
                .findViewById(R.id.tv_addButton);
        iphonButton.setText(neutralButtonText);
        iphonButton.setTag("2");
        iphonButton.setTextColor(neutralButtonTextColor);
        try {
            iphonButton.setBackgroundColor(neutralButtonColor);
        } catch (Exception e) {
        }
        if (!font_buttons.equalsIgnoreCase("")) {
            iphonButton.setTypeface(Typeface.createFromAsset(
                    context.getAssets(), font_buttons + ".ttf"));
        }
        iphonButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                Handler handler = new Handler();
                // The delayed call reads listener_neutral when it runs, so setting a new listener
                // before the 300 ms pass changes which one is called.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        listener_neutral.onClick(v);
                    }
                }, 300);
            }
        });
        ll_add_more_button.addView(generate_iphon_button);

    }

}
