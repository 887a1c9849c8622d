/*
 * Declares the binding for the base alert dialog layout: four view references, one bindable
 * ButtonListener item, and static factories that inflate base_alert_dialog or bind an existing
 * view. The item is read through getItem and written only through setItem, which the concrete
 * subclass implements; @Bindable lets property-change notifications refer to it. Overloads without
 * a DataBindingComponent forward to the matching overload with DataBindingUtil's default
 * component.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.backgroundchanger.dialogs.BaseAlertDialog;
import com.quavatec.textonphoto.R;

public abstract class BaseAlertDialogBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; protected so the subclass can write it.
   */
  @Bindable
  protected BaseAlertDialog.ButtonListener mItem;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  /**
   * The views arrive already looked up by the subclass; this constructor only stores them.
   */
  protected BaseAlertDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button negativeButton, Button positiveButton, ImageView iconView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.iconView = iconView;
    this.messageView = messageView;
  }

  @NonNull
  public static BaseAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BaseAlertDialog.ButtonListener getItem() {
    return mItem;
  }

  /**
   * Abstract, so each concrete binding decides how a new item reaches the views.
   */
  public abstract void setItem(@Nullable BaseAlertDialog.ButtonListener item);

  @Deprecated
  @NonNull
  public static BaseAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BaseAlertDialogBinding>inflate(inflater, R.layout.base_alert_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaseAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // somewhere itself.
    return DataBindingUtil.<BaseAlertDialogBinding>inflate(inflater, R.layout.base_alert_dialog, null, false, bindingComponent);
  }

  @Deprecated
  public static BaseAlertDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the layout id matching this binding type.
    return (BaseAlertDialogBinding)bind(bindingComponent, view, R.layout.base_alert_dialog);
  }
}
