/*
 * Gives each fragment a data-bound layout and its own Kodein container. The container is built
 * lazily on first use: it copies all bindings of the parent container and then imports
 * getViewModelModule, so a subclass's bindings may override inherited ones. onCreateView inflates
 * getLayoutResourceId into viewDataBinding, which is null before that. Toasts need an attached
 * context and progress calls need a BaseActivity host, and they do nothing otherwise.
 */
package com.elrilor.base.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.elrilor.base.presentation.activity.BaseActivity
import com.elrilor.base.presentation.utils.CodeSnippet
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Base fragment: its Kodein container extends the activity's with the fragment's view-model
 * module, and its layout is inflated through data binding.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), KodeinAware {
    private val parentKodein: Kodein by kodein()
    override val kodein: Kodein by Kodein.lazy {
        // Copying lets the shared ViewModelProvider.Factory resolve this fragment's view models.
        extend(parentKodein, allowOverride = true, copy = Copy.All)
        import(getViewModelModule(), allowOverride = true)
    }

    var viewDataBinding: VB? = null
    /**
     * Resolved through kodein on first read, so it is usable only once the fragment can reach its
     * parent container.
     */
    val codeSnippet: CodeSnippet by instance()

    abstract fun getLayoutResourceId(): Int

    open fun getViewModelModule(): Kodein.Module = Kodein.Module("ViewModel") {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false)
        // Bound LiveData in the layout follows the view's lifecycle rather than the fragment's, so
        // its observers stop when the view is destroyed.
        viewDataBinding?.setLifecycleOwner(viewLifecycleOwner)
        return viewDataBinding?.root
    }

    open fun showToastMessage(message: String, isShortMessage: Boolean = true) {
        context?.let {
            Toast.makeText(it, message, if (isShortMessage) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
        }
    }

    fun showProgressbar() {
        (activity as? BaseActivity<*>)?.showProgressbar()
    }

    fun dismissProgressbar() {
        (activity as? BaseActivity<*>)?.dismissProgressbar()
    }
}
