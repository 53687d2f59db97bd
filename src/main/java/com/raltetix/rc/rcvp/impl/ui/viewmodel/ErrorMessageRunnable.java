/*
 * Runnable for ReconnectViewModel that sends one property notification and then shows the text.
 * BaseViewModel.showMessage then sends its own notification.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class ErrorMessageRunnable implements Runnable {

    final ReconnectViewModel viewModel;
    final String message;

    ErrorMessageRunnable(ReconnectViewModel reconnectViewModel, String text) {
        viewModel = reconnectViewModel;
        message = text;
    }

    @Override
    public void run() {
        viewModel.notifyPropertyChanged(17);
        viewModel.showMessage(message);
    }
}
