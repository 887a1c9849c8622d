/*
 * RecyclerView adapter that shows ornament image paths as thumbnails and passes the tapped path to
 * OrnamentListener.onOrnamentSelected. Rows use the shared RcItemBinding layout, Glide loads each
 * image from the path parsed as a Uri, and setItems replaces the whole list.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.ornament;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.quavatec.backgroundchanger.databinding.RcItemBinding;

import java.util.ArrayList;

public class OrnamentAdapter extends RecyclerView.Adapter<OrnamentAdapter.OrnamentViewHolder> {
    private Context context;
    /**
     * getItemCount reads this list's size directly, so the constructor and setItems must not be
     * given null.
     */
    private ArrayList<String> items;
    private OrnamentListener listener;

    public OrnamentAdapter(Context context, ArrayList<String> items, OrnamentListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list and rebinds every row through notifyDataSetChanged.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public OrnamentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RcItemBinding binding = RcItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrnamentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrnamentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class OrnamentViewHolder extends RecyclerView.ViewHolder {
        private RcItemBinding binding;

        public OrnamentViewHolder(RcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String path) {
            // The string is parsed with Uri.parse before loading, unlike in the eraser adapter.
            // The click lambda captures the bound path, so a recycled holder reports the item it
            // currently shows.
            Glide.with(context).load(Uri.parse(path)).into(binding.imageView);
            binding.imageView.setOnClickListener(view -> listener.onOrnamentSelected(path));
        }
    }
}
