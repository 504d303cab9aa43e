/*
 * Base for data-binding dialogs shown over an Activity. onCreate inflates the subclass's layout,
 * sets it as content, makes the window background transparent and then calls initView, so
 * subclasses can use binding inside initView. Subclasses also supply a getter and setter for a
 * DialogCallback.
 */
package com.obraren.game.commongamenew.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog {
    protected T binding;
    private final int layoutId;

    public BaseDialog(Activity activity, int layoutId, DialogCallback dialogCallback) {
        super(activity);
        this.layoutId = layoutId;
    }

    protected abstract void initView();

    public abstract DialogCallback getDialogCallback();

    public abstract void setDialogCallback(DialogCallback dialogCallback);

    public float getDimAmount() {
        return getWindow().getAttributes().dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        getWindow().setDimAmount(dimAmount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until onCreate runs, so subclasses must not use it from their
        // constructor.
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
    }
}
