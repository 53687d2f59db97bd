/*
 * Base for the screen view models. It holds the dialog, message and loading state that bound views
 * observe, plus a CompositeDisposable for Rx subscriptions. Subclasses change that state only
 * through the three protected show and set methods. Each of these stores the value first and then
 * notifies its binding id, so an observer reading the getter during the notification sees the new
 * value.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BaseViewModel extends BaseObservable {
    /**
     * Once disposed, an RxJava CompositeDisposable stays disposed and disposes anything added to
     * it afterwards at once, so subscriptions added after the screen callback is removed never
     * run.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private SimpleDialogBuilder dialog;
    private String message;

    private boolean loading;


    @Bindable
    public SimpleDialogBuilder getDialog() {
        return dialog;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    protected void showDialog(SimpleDialogBuilder dialog) {
        this.dialog = dialog;
        notifyPropertyChanged(8);
    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(14);
    }

    protected void showMessage(String message) {
        this.message = message;
        notifyPropertyChanged(27);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull Observable.OnPropertyChangedCallback callback) {
        // Only the screen's own callback, removed when the screen lets the view model go, ends the
        // subscriptions; a binding's listener going away does not.
        if (callback instanceof PropertyChangedCallback) {
            disposables.dispose();
        }
        super.removeOnPropertyChangedCallback(callback);
    }
}
