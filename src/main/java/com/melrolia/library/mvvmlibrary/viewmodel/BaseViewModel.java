package com.melrolia.library.mvvmlibrary.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * N is the type of the view that drives navigation. The disposables live as long as the view
 * model.
 */
public abstract class BaseViewModel<N> extends ViewModel implements LifecycleObserver {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private N mNavigator;

    /**
     * @return the navigator (the view) set by the activity or fragment
     */
    public N getNavigator() {
        return mNavigator;
    }

    /**
     * Set by the activity or fragment that implements the view model's navigator
     */
    @SuppressWarnings("unchecked")
    public void setNavigator(Object navigator) {
        // The cast is unchecked: a wrong type does not fail here, only where the navigator is used
        // as N.
        this.mNavigator = (N) navigator;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    protected void onCleared() {
        // clear() disposes every subscription but leaves the container usable. It runs before
        // super.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
