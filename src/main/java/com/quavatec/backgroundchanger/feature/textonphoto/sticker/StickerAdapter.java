/*
 * RecyclerView adapter that shows sticker thumbnails, each loaded by Glide from its path parsed as
 * a Uri, and passes the tapped string to StickerSelectListener. StickerFragment creates it with an
 * empty list and then feeds it the folder's asset list through setItems whenever that LiveData
 * changes.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.sticker;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.quavatec.backgroundchanger.databinding.RcItemBinding;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    private Context context;
    /**
     * getItemCount reads this list's size without a check, so the constructor and setItems must
     * not be given null.
     */
    private ArrayList<String> items;
    private StickerSelectListener listener;

    public StickerAdapter(Context context, ArrayList<String> items, StickerSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list and redraws every row with notifyDataSetChanged, with no per-item diff.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RcItemBinding binding = RcItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StickerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
        private RcItemBinding binding;

        public StickerViewHolder(RcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String item) {
            // The item string is parsed with Uri.parse before loading, so it must be in a form
            // Glide can resolve as a URI.
            Glide.with(context)
                    .load(Uri.parse(item))
                    .into(binding.imageView);
            // A new listener is set on each bind, so a recycled holder reports the item it
            // currently shows, not the one it was first bound to.
            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the raw item string, not the parsed Uri.
                    listener.onStickerSelected(item);
                }
            });
        }
    }
}
