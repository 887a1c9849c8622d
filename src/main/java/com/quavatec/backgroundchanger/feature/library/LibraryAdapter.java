/*
 * Shows library images in a grid and tracks a multi-selection in a boolean array indexed by
 * adapter position. A tap outside selection mode forwards the item to the SelectionListener. A
 * long press selects that item, switches selection mode on and notifies the listener, while taps
 * in selection mode toggle the flag and redraw that one row. Turning selection mode off replaces
 * the array with a fresh all-false one sized to the current list, and getSelected exposes the live
 * array so the caller can read which positions to act on.
 */
package com.quavatec.backgroundchanger.feature.library;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.quavatec.backgroundchanger.databinding.LibraryItemBinding;
import com.quavatec.textonphoto.R;

import java.util.ArrayList;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ItemViewHolder> {
    private ArrayList<LibraryItem> items;
    private Context context;
    private boolean selectionMode;
    private SelectionListener listener;
    /**
     * Sized from the list at construction and again whenever selection mode is switched off.
     */
    private boolean[] selected;


    public LibraryAdapter(Context context, ArrayList<LibraryItem> items, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selected = new boolean[items.size()];
        this.selectionMode = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<LibraryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LibraryItemBinding itemBinding = LibraryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);

    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            selected = new boolean[items.size()];
        }
        // Redraws all rows so every indicator shows or hides with the new mode.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own array, not a copy, so later toggles show through to the caller.
     */
    public boolean[] getSelected() {
        return selected;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public LibraryItemBinding binding;
        public ItemViewHolder(LibraryItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }


        public void bind(LibraryItem libraryItem, int position) {
            Glide.with(context).load(libraryItem.getPath()).into(binding.imgItem);
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so items don't
            // shift when the mode changes.
            binding.selectedIndicator.setVisibility(selectionMode ? View.VISIBLE : View.INVISIBLE);
            if (selected[position]) {
                binding.selectedIndicator.setImageResource(R.drawable.ic_check_mark);
            } else {
                binding.selectedIndicator.setImageResource(R.drawable.ic_circle);
            }
            binding.imgItem.setOnClickListener(v -> {
                if (!selectionMode) {
                    listener.onItemClick(ItemViewHolder.this, libraryItem);
                } else {
                    // Only the toggled row is rebound, which redraws its check mark or circle.
                    selected[position] = !selected[position];
                    notifyItemChanged(position);
                }
            });
            binding.imgItem.setOnLongClickListener(v -> {
                if (!selectionMode) {
                    selected[position] = true;
                    setSelectionMode(true);
                    listener.onSelectionModeChanged(selectionMode);
                }
                return true;
            });
        }
    }

    interface SelectionListener {
        void onItemClick(ItemViewHolder holder, LibraryItem item);

        void onSelectionModeChanged(boolean selectionMode);
    }
}
