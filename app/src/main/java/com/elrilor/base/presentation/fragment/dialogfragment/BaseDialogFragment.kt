/*
 * Dialog fragments extend this for the same two services as BaseFragment. The first is a Kodein
 * container, built lazily on first use, that copies the parent's bindings and imports
 * getViewModelModule with overrides allowed. The second is a layout inflated through data binding
 * into viewDataBinding.
 */
package com.elrilor.base.presentation.fragment.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein

/**
 * Base dialog: like BaseFragment, a Kodein container with the dialog's view-model module and a
 * data-bound layout.
 */
abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), KodeinAware {
    private val parentKodein: Kodein by kodein()
    override val kodein: Kodein by Kodein.lazy {
        extend(parentKodein, allowOverride = true, copy = Copy.All)
        import(getViewModelModule(), allowOverride = true)
    }

    var viewDataBinding: VB? = null

    abstract fun getLayoutResourceId(): Int

    open fun getViewModelModule(): Kodein.Module = Kodein.Module("ViewModel") {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // viewDataBinding stays null until this runs, and the root of the inflated binding becomes
        // the dialog's content view.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false)
        return viewDataBinding?.root
    }
}
