/*
 * Declares the typed view fields for the background template screen and static factories that
 * create the binding from R.layout.activity_background_template. Each overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and hands off to its deprecated
 * counterpart. That counterpart calls DataBindingUtil or ViewDataBinding.bind with this layout's
 * id. The concrete ActivityBackgroundTemplateBindingImpl supplies the views through the
 * constructor.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quavatec.textonphoto.R;

/**
 * Views of R.layout.activity_background_template: the template grid and the select button.
 */
public abstract class ActivityBackgroundTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button selectButton;

  @NonNull
  public final RecyclerView templateRecycler;

  /**
   * Called by the subclass with the views it pulled from its bindings array; _localFieldCount is
   * the number of observed fields, which the subclass gives as 0.
   */
  protected ActivityBackgroundTemplateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button selectButton, RecyclerView templateRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectButton = selectButton;
    this.templateRecycler = templateRecycler;
  }

  @NonNull
  public static ActivityBackgroundTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackgroundTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Does the inflation; with attachToRoot false, root is used only for layout parameters and the
    // returned binding's root is not added to it.
    return DataBindingUtil.<ActivityBackgroundTemplateBinding>inflate(inflater, R.layout.activity_background_template, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBackgroundTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackgroundTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the layout is inflated detached and without parent layout
    // parameters.
    return DataBindingUtil.<ActivityBackgroundTemplateBinding>inflate(inflater, R.layout.activity_background_template, null, false, bindingComponent);
  }

  public static ActivityBackgroundTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundTemplateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup is keyed by this layout id, so the cast holds only when the view passed in is the
    // root of activity_background_template.
    return (ActivityBackgroundTemplateBinding)bind(bindingComponent, view, R.layout.activity_background_template);
  }
}
