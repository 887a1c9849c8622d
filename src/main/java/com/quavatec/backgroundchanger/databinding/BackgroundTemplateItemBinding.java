/*
 * Exposes the two image views of the background template item layout and creates its binding,
 * either by inflating background_template_item or by binding a view already inflated from it.
 * Overloads without a DataBindingComponent forward to the matching overload that takes one,
 * passing DataBindingUtil's default component. Only the view references set in the constructor are
 * held here; the concrete subclass supplies the binding logic.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavatec.textonphoto.R;

public abstract class BackgroundTemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView selectedView;

  /**
   * localFieldCount is the number of observable fields the concrete binding watches; it is passed
   * unchanged to the base class.
   */
  protected BackgroundTemplateItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.selectedView = selectedView;
  }

  @NonNull
  public static BackgroundTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BackgroundTemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackgroundTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BackgroundTemplateItemBinding>inflate(inflater, R.layout.background_template_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BackgroundTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackgroundTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root is detached, so the caller must add
    // it to a parent.
    return DataBindingUtil.<BackgroundTemplateItemBinding>inflate(inflater, R.layout.background_template_item, null, false, bindingComponent);
  }

  @Deprecated
  public static BackgroundTemplateItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because the base bind returns the general binding type; the layout id
    // selects this one.
    return (BackgroundTemplateItemBinding)bind(bindingComponent, view, R.layout.background_template_item);
  }
}
