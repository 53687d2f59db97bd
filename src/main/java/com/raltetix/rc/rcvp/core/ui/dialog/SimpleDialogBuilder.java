/*
 * Chainable holder for a plain dialog with an icon resource id, title, message, optional positive
 * and negative buttons, a dismiss listener and a cancelable flag. Setters store and return this,
 * and ResId variants resolve the string through the constructor's context before delegating to the
 * text setter. ShowSimpleDialogTask passes it to MessageDialog2.create.
 */
package com.raltetix.rc.rcvp.core.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

public class SimpleDialogBuilder {

    private final Context context;
    /**
     * Stays 0 when setIconResId is never called, and getIconResId then returns 0.
     */
    private int iconResId;
    private CharSequence title;
    private CharSequence message;

    /**
     * Null means the button is absent; the has...Button methods check this.
     */
    private ButtonInfo positiveButton;
    private ButtonInfo negativeButton;


    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Defaults to true.
     */
    private boolean cancelable = true;

    public SimpleDialogBuilder(Context context) {
        this.context = context;
    }

    private CharSequence resolveText(@StringRes int resId) {
        return context.getText(resId);
    }

    public int getIconResId() {
        return iconResId;
    }

    public CharSequence getMessage(){
        return message;
    }

    public boolean hasPositiveButton(){
        return (positiveButton != null);
    }

    public DialogInterface.OnClickListener getPositiveListener(){
        // Returns null when no positive button was set; the negative getters follow the same rule.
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

    public SimpleDialogBuilder setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

    public SimpleDialogBuilder setIconResId(int value){
        // Stored as given, without resolving or checking the id.
        this.iconResId = value;
        return this;
    }

    public SimpleDialogBuilder setMessageText(CharSequence value){
        this.message = value;
        return this;
    }

    public SimpleDialogBuilder setMessageResId(@StringRes int messageId){
        // Resolved at call time, so the message is fixed text afterwards.
        return setMessageText(resolveText(messageId));
    }

    public SimpleDialogBuilder setPositiveButtonText(CharSequence value, DialogInterface.OnClickListener listener){
        // A new ButtonInfo replaces any earlier positive button, text and listener together.
        this.positiveButton = new ButtonInfo(value, listener);
        return this;
    }

    public SimpleDialogBuilder setPositiveButtonResId(@StringRes int id, DialogInterface.OnClickListener listener){
        return setPositiveButtonText(resolveText(id), listener);
    }

    public SimpleDialogBuilder setDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
        return this;
    }

    public SimpleDialogBuilder setNegativeButtonText(CharSequence value, DialogInterface.OnClickListener listener){
        // The last negative-button call wins, replacing text and listener together.
        this.negativeButton = new ButtonInfo(value, listener);
        return this;
    }

    public SimpleDialogBuilder setNegativeButtonResId(@StringRes int id, DialogInterface.OnClickListener listener){
        return setNegativeButtonText(resolveText(id), listener);
    }

    public SimpleDialogBuilder setTitleText(CharSequence title){
        this.title = title;
        return this;
    }

    public SimpleDialogBuilder setTitleResId(@StringRes int resId){
        return setTitleText(resolveText(resId));
    }
}
