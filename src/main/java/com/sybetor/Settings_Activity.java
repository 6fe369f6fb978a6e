/*
 * Shows the settings layout, looks up its back icon and feedback entry, then wires their clicks:
 * back closes this screen and returns to whatever opened it, and feedback starts Feedback_Activity
 * on top of it.
 */
package com.sybetor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The settings screen, opened from the main screen's settings icon. Its one entry opens the
 * feedback form.
 */
public class Settings_Activity extends AppCompatActivity {
    /**
     * Set at construction, before onCreate, and only used as the Intent's context in the feedback
     * listener, which runs after creation.
     */
    Context context = Settings_Activity.this;
    ImageView img_back;
    TextView tv_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, because findViewById finds nothing before the layout is set
        // and setListener would then fail on null views.
        findViewByIds();
        initialize();
    }

    private void findViewByIds() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
    }

    private void initialize() {
        setListener();
    }

    private void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, Feedback_Activity.class));
            }
        });
    }
}
