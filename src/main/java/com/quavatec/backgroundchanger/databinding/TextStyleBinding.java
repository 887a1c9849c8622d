/*
 * Abstract binding type for the fragment_text_style layout: it exposes the layout's three seek
 * bars and title view and holds two bindable variables, a style state and a style listener. The
 * static inflate and bind methods go through DataBindingUtil with that layout id, and the concrete
 * instance they return implements the two setters.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;
import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyleState;
import com.quavatec.textonphoto.R;

public abstract class TextStyleBinding extends ViewDataBinding {

  @NonNull
  public final SeekBar outlineWidthSeekBar;

  @NonNull
  public final SeekBar shadowOffsetSeekBar;

  @NonNull
  public final SeekBar shadowRadiusSeekBar;

  @NonNull
  public final TextView textTitle;

  /**
   * Readable through getTextStyle; only the subclass setter assigns it, so it stays null until
   * setTextStyle is called.
   */
  @Bindable
  protected TextStyleState textStyle;

  @Bindable
  protected TextOptionsListener.StyleOptionsListener textStyleListener;

  /**
   * The subclass passes in views already located in the inflated layout; this constructor only
   * stores them in the public final fields.
   */
  protected TextStyleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SeekBar outlineWidthSeekBar, SeekBar shadowOffsetSeekBar, SeekBar shadowRadiusSeekBar, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineWidthSeekBar = outlineWidthSeekBar;
    this.shadowOffsetSeekBar = shadowOffsetSeekBar;
    this.shadowRadiusSeekBar = shadowRadiusSeekBar;
    this.textTitle = textTitle;
  }

  public abstract void setTextStyleListener(@Nullable TextOptionsListener.StyleOptionsListener textStyleListener);

  public abstract void setTextStyle(@Nullable TextStyleState textStyle);

  @Nullable
  public TextStyleState getTextStyle() {
    return textStyle;
  }

  @Nullable
  public TextOptionsListener.StyleOptionsListener getTextStyleListener() {
    return textStyleListener;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which may be null when none was set.
   */
  @NonNull
  public static TextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // Inflates fragment_text_style into root if attachToRoot is true. The result's type depends on
    // DataBindingUtil mapping that layout to a TextStyleBinding subclass.
    return DataBindingUtil.<TextStyleBinding>inflate(inflater, R.layout.fragment_text_style, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TextStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
    // Passes a null parent and false, so the inflated view is not attached to anything and the
    // caller must add it.
    return DataBindingUtil.<TextStyleBinding>inflate(inflater, R.layout.fragment_text_style, null, false, _bindingComponent);
  }

  public static TextStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextStyleBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    // The view must be the root of a fragment_text_style layout; the result is cast to this type.
    return (TextStyleBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_text_style);
  }
}
