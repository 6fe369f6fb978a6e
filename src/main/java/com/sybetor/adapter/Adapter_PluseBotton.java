/*
 * Shows a grid of photo tiles, each with a radio button that is visible and checked only when its
 * model is checked. Clicks and selection are handled outside this class: every bind passes the
 * position, the image and the radio button to `Listener_PlusBottonAdapter`. The model list is
 * shared with whoever built the adapter, and that code changes it and then calls a notify method.
 */
package com.sybetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.sybetor.R;
import com.sybetor.adapter.model.Model_PluseBotton;
import com.sybetor.listener.Listener_PlusBottonAdapter;

import java.util.ArrayList;

public class Adapter_PluseBotton extends RecyclerView.Adapter<Adapter_PluseBotton.Holder> {
    ArrayList<Model_PluseBotton> model_pluseBottons;
    Context context;
    Listener_PlusBottonAdapter listener;

    public Adapter_PluseBotton(Context context, ArrayList<Model_PluseBotton> models, Listener_PlusBottonAdapter listener) {
        this.context = context;
        this.model_pluseBottons = models;
        this.listener = listener;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_gridview_pluse_bottom, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Model_PluseBotton model_pluseBotton = model_pluseBottons.get(position);

        // Visibility and checked state are set in both branches because a recycled tile would
        // otherwise keep the radio state of the photo it showed before.
        if (model_pluseBotton.isCheck()) {
            holder.radio_button.setVisibility(View.VISIBLE);
            holder.radio_button.setChecked(true);
        } else {
            holder.radio_button.setVisibility(View.GONE);
            holder.radio_button.setChecked(false);
        }
        holder.img_background.setTag(position);
        // The listener attaches the click behavior at every bind, so it always receives the
        // current row's views and position.
        listener.setListener(position, holder.img_background, holder.radio_button);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to a particular photo.
        return position;
    }

    @Override
    public int getItemCount() {
        return model_pluseBottons.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView img_background;
        RadioButton radio_button;

        public Holder(View convertView) {
            super(convertView);
            img_background = (ImageView) convertView.findViewById(R.id.img_background);
            radio_button = (RadioButton) convertView.findViewById(R.id.radio_button);
        }
    }
}
