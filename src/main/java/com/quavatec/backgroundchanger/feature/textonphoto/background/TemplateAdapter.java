/*
 * Shows each template's drawable in a grid item, loaded by resource id with Glide, and tracks the
 * selection in a boolean array that runs parallel to the list. A tap reports the template and its
 * position to the listener, which calls setSelectedIndex. That method clears every flag, sets one,
 * and rebinds all items so only the chosen item shows its marker. setTemplates replaces the list
 * and resets the selection.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.background;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quavatec.backgroundchanger.databinding.BackgroundTemplateItemBinding;
import com.quavatec.textonphoto.R;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
  private List<BackgroundTemplate> templates;
  private Context context;
  private OnTemplateSelectedListener listener;
  /**
   * One flag per template, sized in the constructor and again by setTemplates. After
   * setSelectedIndex at most one flag is true.
   */
  private boolean[] selected;

  /**
   * The list must not be null, because its size sets the length of the flag array.
   */
  public TemplateAdapter(List<BackgroundTemplate> templates, Context context, OnTemplateSelectedListener listener) {
    this.templates = templates;
    this.context = context;
    this.listener = listener;
    selected = new boolean[this.templates.size()];
  }

  @Override public int getItemCount() {
    return templates.size();
  }

  /**
   * The new flag array is all false, so any earlier selection is dropped.
   */
  public void setTemplates(ArrayList<BackgroundTemplate> arrayList) {
    this.templates = arrayList;
    selected = new boolean[arrayList.size()];
    notifyDataSetChanged();
  }

  @NonNull @Override public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    BackgroundTemplateItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.background_template_item, viewGroup, false);
    return new TemplateViewHolder(binding);
  }

  /**
   * The index must be in the range 0 to size minus 1, or the write throws. For example, with 5
   * templates, index 2 leaves only flag 2 set and rebinds all 5 items.
   */
  public void setSelectedIndex(int index) {
    for (int i = 0; i < selected.length; i++) {
      selected[i] = false;
    }
    selected[index] = true;
    this.notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(@NonNull TemplateViewHolder holder, int i) {
    holder.bind(templates.get(i), i);
  }

  interface OnTemplateSelectedListener {
    void onTemplateSelected(BackgroundTemplate background, int index);
  }

  class TemplateViewHolder extends RecyclerView.ViewHolder {
    public BackgroundTemplateItemBinding binding;

    public TemplateViewHolder(BackgroundTemplateItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(BackgroundTemplate template, int index) {
      Glide.with(context).load(template.getDrawableId()).into(binding.imageView);
      // Unselected items use GONE, so their marker takes up no space.
      binding.selectedView.setVisibility(selected[index] ? View.VISIBLE : View.GONE);
      // The listener captures the position at bind time. Every list or selection change calls
      // notifyDataSetChanged, which rebinds all holders, so the captured index stays current.
      binding.imageView.setOnClickListener(view -> listener.onTemplateSelected(template, index));
    }
  }
}
