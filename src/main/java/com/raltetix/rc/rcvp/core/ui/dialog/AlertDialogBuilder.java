/*
 * Chainable holder of an alert dialog's content: header, title, subtitle, message and footer text,
 * optional positive and negative buttons, a dismiss listener and a cancelable flag. Each setter
 * stores its value and returns this. Each ...ResId variant resolves the string through the
 * constructor's context at call time and delegates to the matching text setter.
 * ShowAlertDialogTask passes the finished builder to MessageDialog.create.
 */
package com.raltetix.rc.rcvp.core.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

public class AlertDialogBuilder {

    /**
     * Used only to resolve string resources in resolveText.
     */
    private final Context context;

    /**
     * Text fields stay null until set, and their getters then return null.
     */
    private CharSequence headerText;
    private CharSequence subtitle;
    private CharSequence title;
    private CharSequence message;
    private CharSequence footerText;

    /**
     * A null ButtonInfo means that button is absent; hasPositiveButton and hasNegativeButton test
     * exactly this.
     */
    private ButtonInfo positiveButton;
    private ButtonInfo negativeButton;

    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Defaults to true until setCancelable(false) is called.
     */
    private boolean cancelable = true;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    private CharSequence resolveText(@StringRes int resId) {
        // getText keeps any styling in the resource; an unknown id throws
        // Resources.NotFoundException.
        return context.getText(resId);
    }

    public CharSequence getSubtitle(){
        return subtitle;
    }

    public AlertDialogBuilder setSubtitleText(CharSequence value){
        this.subtitle = value;
        return this;
    }

    public AlertDialogBuilder setSubtitleResId(@StringRes int titleId){
        // Resolved once here, so the stored text does not follow later locale changes.
        return setSubtitleText(resolveText(titleId));
    }

    public CharSequence getTitle(){
        return title;
    }

    public AlertDialogBuilder setTitleText(CharSequence value){
        this.title = value;
        return this;
    }

    public  AlertDialogBuilder setTitleResId(@StringRes int titleId){
        return setTitleText(resolveText(titleId));
    }

    public CharSequence getHeaderText(){
        return headerText;
    }

    public AlertDialogBuilder setHeaderText(CharSequence text){
        this.headerText = text;
        return this;
    }

    public AlertDialogBuilder setHeaderResId(@StringRes int id){
        return setHeaderText(resolveText(id));
    }

    public CharSequence getMessage(){
        return message;
    }

    public AlertDialogBuilder setMessageText(CharSequence value){
        this.message = value;
        return this;
    }

    public AlertDialogBuilder setMessageResId(@StringRes int messageId){
        return setMessageText(resolveText(messageId));
    }

    public CharSequence getFooterText(){
        return footerText;
    }

    public AlertDialogBuilder setFooterText(CharSequence value){
        this.footerText = value;
        return this;
    }

    public AlertDialogBuilder setFooterResId(@StringRes int titleId) {
        return setFooterText(resolveText(titleId));
    }

    public boolean hasPositiveButton(){
        // True after either positive setter runs, even with null text or a null listener.
        return (positiveButton != null);
    }

    public DialogInterface.OnClickListener getPositiveListener(){
        // Null-safe: returns null when no positive button was set.
        return ((positiveButton == null) ? null : positiveButton.listener);
    }

    public CharSequence getPositiveText(){
        return ((positiveButton == null) ? null : positiveButton.text);
    }

    public AlertDialogBuilder setPositiveButtonText(CharSequence value, DialogInterface.OnClickListener listener){
        // A new ButtonInfo replaces the previous one, so a second call overrides both text and
        // listener.
        this.positiveButton = new ButtonInfo(value, listener);
        return this;
    }

    public AlertDialogBuilder setPositiveButtonResId(@StringRes int id, DialogInterface.OnClickListener listener){
        return setPositiveButtonText(resolveText(id), listener);
    }

    public DialogInterface.OnDismissListener getDismissListener(){
        return dismissListener;
    }

    public AlertDialogBuilder setDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
        return this;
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

    public AlertDialogBuilder setNegativeButtonText(CharSequence value, DialogInterface.OnClickListener listener){
        // Same replacement rule as the positive button: the last call wins.
        this.negativeButton = new ButtonInfo(value, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButtonResId(@StringRes int id, DialogInterface.OnClickListener listener){
        return setNegativeButtonText(resolveText(id), listener);
    }

    public boolean isCancelable(){
        return cancelable;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

}
