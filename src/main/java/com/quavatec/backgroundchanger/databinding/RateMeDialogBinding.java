/*
 * Holds the five views of the rate-me dialog layout and creates its binding, either by inflating
 * rate_me_dialog or by binding a view already inflated from it. The layout has no variables, so
 * the class exposes only final view references, filled once in the constructor. Overloads without
 * a DataBindingComponent forward to their counterparts with DataBindingUtil's default component,
 * and those call DataBindingUtil or the base bind with R.layout.rate_me_dialog.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.textonphoto.R;

public abstract class RateMeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the views exactly as passed; the subclass decides which mapped view fills which field.
   */
  protected RateMeDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Button rateButton, ImageView thumbnailView, LinearLayout descriptionLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rateButton = rateButton;
    this.thumbnailView = thumbnailView;
    this.descriptionLayout = descriptionLayout;
    this.titleView = titleView;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static RateMeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RateMeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateMeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RateMeDialogBinding>inflate(inflater, R.layout.rate_me_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RateMeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateMeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attach: the caller must add the root view itself.
    return DataBindingUtil.<RateMeDialogBinding>inflate(inflater, R.layout.rate_me_dialog, null, false, bindingComponent);
  }

  @Deprecated
  public static RateMeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because the base bind returns the general binding type.
    return (RateMeDialogBinding)bind(bindingComponent, view, R.layout.rate_me_dialog);
  }
}
