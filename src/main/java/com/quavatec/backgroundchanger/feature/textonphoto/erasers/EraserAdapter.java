/*
 * RecyclerView adapter that shows eraser image paths as Glide-loaded thumbnails and reports the
 * tapped path to an EraserSelectListener. Each row inflates the shared RcItemBinding layout, and
 * setItems replaces the whole list at once.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.erasers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.quavatec.backgroundchanger.databinding.RcItemBinding;

import java.util.ArrayList;

public class EraserAdapter extends RecyclerView.Adapter<EraserAdapter.EraserViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount reads its size without a check, so it must not be null.
     */
    private ArrayList<String> items;
    private EraserSelectListener listener;

    public EraserAdapter(Context context, ArrayList<String> items, EraserSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound with no
     * per-item diff.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EraserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RcItemBinding binding = RcItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EraserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EraserViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class EraserViewHolder extends RecyclerView.ViewHolder {
        private RcItemBinding binding;

        public EraserViewHolder(RcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String path) {
            // The path goes to Glide as a plain string, while the ornament and sticker adapters
            // parse it into a Uri first. The click lambda captures this path, so a recycled holder
            // reports the item it was last bound to.
            Glide.with(context).load(path).into(binding.imageView);
            binding.imageView.setOnClickListener(view -> listener.onEraserSelected(path));
        }
    }
}
