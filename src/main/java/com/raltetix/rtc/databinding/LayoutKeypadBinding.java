/*
 * Declares the typed binding for the keypad layout. It holds twelve ImageView references,
 * keypadItem0 through keypadItem9 plus the delete and OK items, and a bindable PinViewModel that
 * subclasses set. The parameterless-component inflate and bind overloads use DataBindingUtil's
 * default component and defer to the deprecated overloads, which tie the result to
 * LayoutIds2.layout_keypad.
 */
package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel;
import com.raltetix.rtc.LayoutIds2;

public abstract class LayoutKeypadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView keypadItem0;

  @NonNull
  public final ImageView keypadItem1;

  @NonNull
  public final ImageView keypadItem2;

  @NonNull
  public final ImageView keypadItem3;

  @NonNull
  public final ImageView keypadItem4;

  @NonNull
  public final ImageView keypadItem5;

  @NonNull
  public final ImageView keypadItem6;

  @NonNull
  public final ImageView keypadItem7;

  @NonNull
  public final ImageView keypadItem8;

  @NonNull
  public final ImageView keypadItem9;

  @NonNull
  public final ImageView keypadItemDelete;

  @NonNull
  public final ImageView keypadItemOk;

  /**
   * Set only by a subclass through setViewModel; until then getViewModel returns null.
   */
  @Bindable
  protected PinViewModel mViewModel;

  /**
   * Every view reference is final and assigned once here, in the same order as the parameters.
   */
  protected LayoutKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView keypadItem0, ImageView keypadItem1, ImageView keypadItem2, ImageView keypadItem3,
      ImageView keypadItem4, ImageView keypadItem5, ImageView keypadItem6, ImageView keypadItem7,
      ImageView keypadItem8, ImageView keypadItem9, ImageView keypadItemDelete,
      ImageView keypadItemOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keypadItem0 = keypadItem0;
    this.keypadItem1 = keypadItem1;
    this.keypadItem2 = keypadItem2;
    this.keypadItem3 = keypadItem3;
    this.keypadItem4 = keypadItem4;
    this.keypadItem5 = keypadItem5;
    this.keypadItem6 = keypadItem6;
    this.keypadItem7 = keypadItem7;
    this.keypadItem8 = keypadItem8;
    this.keypadItem9 = keypadItem9;
    this.keypadItemDelete = keypadItemDelete;
    this.keypadItemOk = keypadItemOk;
  }

  /**
   * Implementations are expected to store the model in mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable PinViewModel viewModel);

  @Nullable
  public PinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then uses the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutKeypadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_keypad and returns its binding; with attachToRoot false the root view must
    // still be added to a parent by the caller.
    return ViewDataBinding.<LayoutKeypadBinding>inflateInternal(inflater, LayoutIds2.layout_keypad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<LayoutKeypadBinding>inflateInternal(inflater, LayoutIds2.layout_keypad, null, false, component);
  }

  @Deprecated
  public static LayoutKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being bound against the layout_keypad id.
    return (LayoutKeypadBinding)bind(component, view, LayoutIds2.layout_keypad);
  }
}
