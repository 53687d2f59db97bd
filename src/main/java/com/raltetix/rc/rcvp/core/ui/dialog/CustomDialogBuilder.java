/*
 * Chainable holder for a dialog whose body comes from a DialogContent object instead of plain
 * message text. It also holds a title, optional positive and negative buttons, a dismiss listener
 * and a cancelable flag. Setters store and return this, and ResId variants resolve the string
 * through the constructor's context first. ShowCustomDialogTask passes it to
 * AnimatedMessageDialog.create.
 */
package com.raltetix.rc.rcvp.core.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

public class CustomDialogBuilder {

    private final Context context;
    /**
     * Null until setContentView is called; getContentView then returns null.
     */
    private DialogContent contentView;

    private CharSequence title;

    private ButtonInfo positiveButton;
    private ButtonInfo negativeButton;

    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Defaults to true.
     */
    private boolean cancelable = true;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    private CharSequence resolveText(@StringRes int resId) {
        return context.getText(resId);
    }

    public DialogContent getContentView(){
        return contentView;
    }

    public boolean hasPositiveButton() {
        // True once either positive setter ran, whatever text or listener it received.
        return (positiveButton != null);
    }

    public DialogInterface.OnClickListener getPositiveListener(){
        // Returns null when no positive button was set; the negative getters below follow the same
        // rule.
        return ((positiveButton == null) ? null : positiveButton.listener);
    }

    public CharSequence getPositiveText(){
        return ((positiveButton == null) ? null : positiveButton.text);
    }

    public DialogInterface.OnDismissListener getDismissListener(){
        return dismissListener;
    }

    public boolean hasNegativeButton(){
        return (negativeButton != null);
    }

    public DialogInterface.OnClickListener getNegativeListener(){
        return ((negativeButton == null) ? null : negativeButton.listener);
    }

    public CharSequence getNegativeText(){
        return ((negativeButton == null) ? null : negativeButton.text);
    }

    public boolean isCancelable(){
        return cancelable;
    }

    public CharSequence getTitle(){
        return title;
    }

    public CustomDialogBuilder setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialogBuilder setContentView(DialogContent value){
        this.contentView = value;
        return this;
    }

    public CustomDialogBuilder setPositiveButtonText(CharSequence value, DialogInterface.OnClickListener listener){
        // Replaces any earlier positive button as a whole.
        this.positiveButton = new ButtonInfo(value, listener);
        return this;
    }

    public CustomDialogBuilder setPositiveButtonResId(@StringRes int id, DialogInterface.OnClickListener listener){
        return setPositiveButtonText(resolveText(id), listener);
    }

    public CustomDialogBuilder setDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
        return this;
    }

    public CustomDialogBuilder setNegativeButtonText(CharSequence value, DialogInterface.OnClickListener listener){
        // Replaces any earlier negative button as a whole.
        this.negativeButton = new ButtonInfo(value, listener);
        return this;
    }

    public CustomDialogBuilder setNegativeButtonResId(@StringRes int id, DialogInterface.OnClickListener listener){
        return setNegativeButtonText(resolveText(id), listener);
    }

    public CustomDialogBuilder setTitleText(CharSequence title){
        this.title = title;
        return this;
    }

    public CustomDialogBuilder setTitleResId(@StringRes int resId){
        // The resource is resolved now, so the stored title is fixed text.
        return setTitleText(resolveText(resId));
    }

}
