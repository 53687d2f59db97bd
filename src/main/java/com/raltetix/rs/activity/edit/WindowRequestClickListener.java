/*
 * Click listener that calls WindowRequestActivity.invokeRequestJoin for its activity; the clicked
 * view is not used.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class WindowRequestClickListener implements View.OnClickListener
{
    final WindowRequestActivity activity;
    
    WindowRequestClickListener(final WindowRequestActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        WindowRequestActivity.invokeRequestJoin(this.activity);
    }
}
