/*
 * Maps update states to handler messages. State 0 or -1 sends message 10 to the activity's update
 * handler, state 1 sends message 0 to its main handler, and any other state is only logged.
 */
package com.raltetix.rs.activity.edit;

import update.UpdateObserver;

class UpdateStateObserver extends UpdateObserver {
    final WindowIntroActivity activity;

    @Override
    public void onUpdateState(int state) {
        logging.Logger.info("updateObserver  updateState : " + state);
        if(state != -1) {
            switch (state) {
                case 0:
                    WindowIntroActivity.getUpdateHandler(activity).sendEmptyMessage(10);
                    break;
                case 1:
                    activity.mainHandler.sendEmptyMessage(0);
                    break;
            }
        } else {
            WindowIntroActivity.getUpdateHandler(activity).sendEmptyMessage(10);
        }
    }

    UpdateStateObserver(WindowIntroActivity app) {
        this.activity = app;
    }
}
