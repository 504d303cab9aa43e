/*
 * Base activity that sets its layout through data binding in onCreate and stores the binding
 * before calling initView. Subclasses can therefore use binding from initView onward, and reading
 * it before onCreate throws.
 */
package com.relax.relaxbaseui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<T : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)
}
