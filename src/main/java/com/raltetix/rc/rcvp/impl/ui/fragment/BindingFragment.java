/*
 * Base for screens whose layout is inflated with data binding and filled from a view model.
 * onCreateView inflates the subclass layout and passes its root to any ViewCreatedListener;
 * onActivityCreated then hands the binding and the stored model to the subclass's bindViewModel.
 * setViewModel can be called at any time: it stores the model for that call and pushes it to
 * viewModelSubject so subclasses can react to later replacements.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * View Model Binding.
 */
public abstract class BindingFragment<Binding extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    /**
     *  Holding Binding Reference
     */
    private Binding binding;
    /**
     * Method for binding viewModel to xml layout.
     * @param binding binding reference
     * @param viewModel view model instance
     */
    protected abstract void bindViewModel(Binding binding, VM viewModel);
    /**
     * Get the rsc id for layout.
     * @return rsc id of the layout to inflate
     */
    @LayoutRes
    protected abstract int getLayoutId();

    private VM viewModel;
    /**
     * A BehaviorSubject so a subscriber added after setViewModel still receives the latest model.
     */
    protected BehaviorSubject<VM> viewModelSubject = BehaviorSubject.create();
    private ViewCreatedListener _viewCreatedListener;
    private View rootView;

    /**
     * Calls the listener at once when the root view already exists, so registering before or after
     * onCreateView both deliver it.
     */
    public void setViewCreatedListener(ViewCreatedListener l) {
         _viewCreatedListener = l;
         if(_viewCreatedListener != null && rootView != null)
             _viewCreatedListener.onViewCreated(rootView);
    }

    public void setViewModel(VM vm) {
        viewModel = vm;
        viewModelSubject.onNext(viewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // viewModel is still null here if setViewModel has not been called yet.
        bindViewModel(binding,viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        rootView = binding.getRoot();
       if(_viewCreatedListener != null) {
           _viewCreatedListener.onViewCreated(rootView);
       }
        return rootView;
    }

}
