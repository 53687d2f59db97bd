/*
 * Reacts to view-model property id 10 by leaving this screen for PreviewActivity once the
 * PinViewModel reports it is waiting. The preview start is tied to the model's progressFlow: each
 * emitted Boolean becomes the intent's "demo" extra, and the current activity is finished after
 * subscribing.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;

import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel;

import io.reactivex.rxjava3.internal.functions.Functions;

class AutoConnStateListener extends PropertyChangedCallback
{
    final AutoConnActivity activity;
    
    AutoConnStateListener(final AutoConnActivity autoConnActivity) {
        super(autoConnActivity);
        this.activity = autoConnActivity;
    }
    
    @Override
    public void onOtherPropertyChanged(final int i) {
        // The isFinishing check stops a later change of the same property from subscribing again
        // once finish has been called.
        if (i == 10 && ((PinViewModel)this.getViewModel()).isWaiting() && !this.activity.isFinishing()) {
            final Intent previewIntent = new Intent(this.activity, PreviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((PinViewModel)this.getViewModel()).progressFlow.subscribe(state -> this.startWithDemoFlag(previewIntent, state), Functions.ON_ERROR_MISSING);
            this.activity.finish();
        }
    }
    
    /**
     * The one intent is reused for every emitted value, so each emission overwrites its "demo"
     * extra and starts the activity again.
     */
    private void startWithDemoFlag(final Intent intent, final Boolean b) throws Throwable {
        intent.putExtra("demo", b);
        this.activity.startActivity(intent);
    }
}
