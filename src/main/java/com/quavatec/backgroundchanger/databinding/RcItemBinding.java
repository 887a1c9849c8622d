/*
 * Holds the single image view of the rc_item layout and creates its binding, either by inflating
 * rc_item or by binding a view already inflated from it. The layout has no variables, so the class
 * only stores the view reference given to its constructor. Factory overloads without a
 * DataBindingComponent forward to the ones that take it, passing DataBindingUtil's default
 * component.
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

public abstract class RcItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * _localFieldCount is passed unchanged to the base class.
   */
  protected RcItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static RcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller's root and attach choice are kept; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RcItemBinding>inflate(inflater, R.layout.rc_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the returned root is detached.
    return DataBindingUtil.<RcItemBinding>inflate(inflater, R.layout.rc_item, null, false, bindingComponent);
  }

  @Deprecated
  public static RcItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on rc_item mapping to this binding type.
    return (RcItemBinding)bind(bindingComponent, view, R.layout.rc_item);
  }
}
