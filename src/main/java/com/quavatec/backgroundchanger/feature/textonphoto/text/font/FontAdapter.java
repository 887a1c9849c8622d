/*
 * Lists font asset names in a RecyclerView, draws each row's text in its own font, and on a tap
 * passes that font's Typeface to the TextOptionsListener. setFontNames replaces the whole list and
 * redraws every row.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatec.backgroundchanger.databinding.TextStyleItemBinding;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private ArrayList<String> fontNames;
    private Context context;
    private TextOptionsListener listener;

    @Override
    public int getItemCount() {
        // fontNames must be non-null: a null list from the constructor or setFontNames fails here.
        return fontNames.size();
    }

    public FontAdapter(Context context,
                       ArrayList<String> fontNames, TextOptionsListener listener) {
        this.context = context;
        this.fontNames = fontNames;
        this.listener = listener;
    }

    public void setFontNames(ArrayList<String> fontNames) {
        this.fontNames = fontNames;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        TextStyleItemBinding itemBinding = TextStyleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FontViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        holder.bind(fontNames.get(position));
    }

    /**
     * Not static, so bind can reach the adapter's context and listener.
     */
    class FontViewHolder extends RecyclerView.ViewHolder {
        TextStyleItemBinding binding;

        public FontViewHolder(TextStyleItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        public void bind(String fontName) {
            // Loads the font from assets on every bind, so each name must be an asset path;
            // scrolling a row back into view loads it again.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    fontName);
            binding.styleText.setTypeface(typeface);
            // The lambda captures this bind's typeface and replaces any earlier click listener, so
            // a recycled row reports the font it currently shows.
            binding.styleText.setOnClickListener(view -> listener.onTypefaceChanged(typeface));
        }
    }
}
