/*
 * Shows the access-code screen for a PinViewModel. Each model pushed through the base class
 * subject rebinds the layout, wires the host activity's demo button to that model's retry request,
 * and shows a notice toast whenever the model's progress stream emits true. switchMap drops the
 * previous model's progress subscription when a new model arrives, so only the latest model can
 * raise toasts. The subscription is cleared when the view is destroyed and disposed with the
 * fragment.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.raltetix.rc.rcvp.core.ui.toast.ToastView;
import com.raltetix.rc.rcvp.impl.ui.toast.NoticeToast;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.databinding.FragmentAccessCodeBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class AccessCodeFragment extends BindingFragment<FragmentAccessCodeBinding, PinViewModel> {
    /**
     * Holds the view-model subscription so both lifecycle callbacks can end it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragmentAccessCode;
    }

    @Override
    protected void bindViewModel(FragmentAccessCodeBinding binding, PinViewModel viewModel) {
        binding.setViewModel(viewModel);
        // viewModelSubject replays its latest model, so a model set before the view existed is
        // still bound here, and resubscribing after onDestroyView picks it up again.
        disposables.add(
                viewModelSubject
                        .switchMap(vm -> {
                            binding.setViewModel(vm);
                            bindDemoButton(vm);

                            return observeDemoMode(vm);
                        })
                        .subscribe()
        );
    }

    private void bindDemoButton(PinViewModel viewModel) {
        // Searches the activity's views, not this fragment's layout; the cast requires the view to
        // be a TextView.
        View btn = getActivity().findViewById(DrawableIds.btnDemo);
        TextView btnDemo = (TextView) btn;
        btnDemo.setOnClickListener(new ViewModelClickListener(viewModel));
    }

    /**
     * Emits one shown toast per true value; false values are filtered out and show nothing.
     */
    private Observable<ToastView> observeDemoMode(PinViewModel viewModel) {
        return
                viewModel
                        .progress
                        .filter(AccessCodeFragment::isEnabled)
                        .map(this::showDemoToast)
                        .doOnNext(ToastView::show);
    }

    private ToastView showDemoToast(Boolean v) throws Throwable {
        return NoticeToast.makeTextToast(getContext(), "Demo mode has activated.");
    }

    @Override
    public void onDestroyView() {
        disposables.clear();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unlike clear in onDestroyView, dispose makes the container reject any later add.
        disposables.dispose();

        super.onDestroy();
    }

    private static boolean isEnabled(Boolean b) throws Throwable {
        return b;
    }

    private static void onCancelClick(PinViewModel pinViewModel, View view) {
        pinViewModel.requestRetry();
    }

    public static boolean isTrue(Boolean b) {
        return b;
    }

    /**
     * Confirm does the same as cancel: both request a retry from the model.
     */
    public static void onConfirmClick(PinViewModel viewModel, View view) {
        viewModel.requestRetry();
    }
}
