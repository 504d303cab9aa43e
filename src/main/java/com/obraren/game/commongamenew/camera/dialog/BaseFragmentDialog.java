/*
 * Base for view-binding DialogFragments. onCreateView asks the subclass for its binding, then
 * onViewCreated runs initView and initData in that order. onStart calls initWindow, by which point
 * the dialog's window exists and can be sized. getWidth and getHeight default to full width and
 * content height, for subclasses to use in initWindow.
 */
package com.obraren.game.commongamenew.camera.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragmentDialog<T extends ViewBinding> extends DialogFragment {
    protected T binding;

    protected abstract T getBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initWindow();

    public abstract int getPadding();

    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is null before onCreateView, so subclasses should use it only from initView
        // onward.
        binding = getBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }
}
