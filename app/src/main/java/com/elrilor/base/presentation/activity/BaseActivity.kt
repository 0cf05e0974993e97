/*
 * Gives every screen a shared base that builds a per-activity Kodein container, inflates the
 * data-binding layout, reports changes in network connectivity and offers helpers for navigation,
 * fragments, toasts and a loading bar. The container is retained across configuration changes and
 * extends the container found through the activity context, with the subclass's view-model module
 * and the permissions module imported on top. In onCreate the layout is bound before the subclass
 * hook runs, and only then does connectivity tracking start. Subclasses supply the layout id and
 * onActivityCreated, and may override getViewModelModule and getConnectionStatus.
 */
package com.elrilor.base.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.elrilor.base.R
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.InternetConnectionObserver
import com.elrilor.base.presentation.utils.permissions.RxPermissions
import com.elrilor.base.widget.LoadingProgressBar
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.android.retainedKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.contexted
import org.kodein.di.generic.instance
import org.kodein.di.generic.kcontext
import org.kodein.di.generic.provider
import timber.log.Timber

/**
 * Base activity is used as parent for all the activities.
 * It initializes the Kodein container and the ViewDataBinding.
 */

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), KodeinAware {
    /**
     * Binding the context to this activity is what lets the contexted providers below receive the
     * current activity as their context.
     */
    override val kodeinContext = kcontext<AppCompatActivity>(this)
    private val parentKodein: Kodein by kodein()
    override val kodein: Kodein by retainedKodein {
        // With allowOverride false, a module that binds a type the parent already binds makes the
        // container build throw instead of replacing it.
        extend(parentKodein, allowOverride = false, copy = Copy.All)
        import(getViewModelModule(), allowOverride = false)
        import(kodeinRxModule, allowOverride = false)
        // The container outlives a configuration change, so each activity gets its own bar, made
        // on the activity that asks for it (the kodeinContext).
        bind<LoadingProgressBar>() with contexted<AppCompatActivity>().provider { LoadingProgressBar(context) }
    }

    private var customProgressbar: LoadingProgressBar? = null
    /**
     * Set in onCreate before onActivityCreated, so subclasses may use it from that hook onward;
     * reading it earlier throws.
     */
    lateinit var viewDataBinding: VB
    val codeSnippet: CodeSnippet by instance()
    /**
     * Resolved from the container on first use, so no bar is built until showProgressbar or
     * dismissProgressbar is called.
     */
    private val progressBar: LoadingProgressBar by instance()
    private var isInternetConnected = false

    protected abstract val layoutResId: Int

    /**
     * The default module is empty; a subclass overrides it to add its view-model bindings.
     */
    open fun getViewModelModule(): Kodein.Module {
        return Kodein.Module(allowSilentOverride = false, name = "ViewModel") {

        }
    }

    protected abstract fun onActivityCreated()

    val kodeinRxModule = Kodein.Module(allowSilentOverride = false, name = "RxPermissions") {
        bind<RxPermissions>() with contexted<AppCompatActivity>().provider { RxPermissions(context) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kodeinTrigger?.trigger()
        // This must come before onActivityCreated, because the subclass hook relies on
        // viewDataBinding being set.
        viewDataBinding = DataBindingUtil.setContentView(this, layoutResId)
        supportActionBar?.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        onActivityCreated()
        Timber.v("onCreate ${javaClass.simpleName}")
        // Seeding the flag from the current state means an emission that matches it does nothing;
        // for example, starting online and then receiving true makes no call, while a later false
        // calls getConnectionStatus(false).
        this.isInternetConnected = codeSnippet.hasNetworkConnection()
        val internetConnectionObserver = InternetConnectionObserver(this)
        // Observing with this activity as the lifecycle owner ties the updates to the activity's
        // lifecycle.
        internetConnectionObserver.observe(this, Observer<Boolean> {
            if (this.isInternetConnected != it) {
                getConnectionStatus(it)
            }
            this.isInternetConnected = it
        })
    }

    /**
     * Get the status of internet connectivity
     */
    open fun getConnectionStatus(isConnected: Boolean) {

    }

    /*
    * Navigate to next screen with bundle inputs
    */
    protected fun navigateTo(className: Class<*>, bundle: Bundle) {
        val intent = Intent(this, className)
        // The bundle's entries are copied into the intent as extras.
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /*
    * Navigate to next screen
    */
    protected fun navigateTo(className: Class<*>) {
        val intent = Intent(this, className)
        startActivity(intent)
    }

    /*
   * Navigate to next screen with result
   */
    protected fun navigateToWithResult(className: Class<*>, requestCode: Int) {
        val intent = Intent(this, className)
        startActivityForResult(intent, requestCode)

    }

    /*
     * Navigate to next screen with result and bundle inputs
     */
    protected fun navigateToWithResult(className: Class<*>, requestCode: Int, bundle: Bundle) {
        val intent = Intent(this, className)
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)

    }

    /**
     * Set fragment to container
     */
    open fun setFragment(fragment: Fragment, container: Int, baseFragment: Boolean = false) {
        val backStateName = fragment.javaClass.simpleName
        // A call with only two arguments resolves to the overload below, because Kotlin prefers
        // the candidate that needs no default values; this version runs only when baseFragment is
        // passed.
        if (baseFragment) { // base fragment fades in and is not added to the back stack
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(container, fragment, backStateName)
                    .commit()
        } else {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left,
                            R.anim.slide_out_left,
                            R.anim.slide_in_right,
                            R.anim.slide_out_right)
                    .replace(container, fragment, backStateName)
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * Set fragment to container
     */
    open fun setFragment(fragment: Fragment, container: Int) {
        // The class name is the tag, so this manager keeps at most one fragment per class for this
        // method.
        val backStateName = fragment.javaClass.simpleName
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        val primaryNavigationFragment = manager.primaryNavigationFragment
        if (primaryNavigationFragment != null) {
            // The previous primary fragment is hidden rather than removed, so its state stays
            // intact.
            ft.hide(primaryNavigationFragment)
        }
        var fragmentTemp: Fragment? = fragment
        val existingFragment = manager.findFragmentByTag(backStateName)
        if (existingFragment == null) {
            ft.add(container, fragment, backStateName)
        } else {
            // An existing instance is reused and the passed fragment is dropped; for example,
            // going from A to B and back to A hides B and shows the first A again.
            ft.show(existingFragment)
            fragmentTemp = existingFragment
        }
        ft.setPrimaryNavigationFragment(fragmentTemp)
        ft.setReorderingAllowed(true)
        // Committing synchronously means the next call's tag lookup and primary fragment already
        // reflect this one.
        ft.commitNowAllowingStateLoss()
    }

    /*
 * To display a short or long toast message
 */
    open fun showToastMessage(message: String, isShortMessage: Boolean = true) {
        Toast.makeText(this, message, if (!isShortMessage) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /*
 * To show the progress bar
 */
    fun showProgressbar() {
        progressBar.show()
    }

    /*
* To dismiss the progress bar
*/
    fun dismissProgressbar() {
        // The check makes it harmless to call this when no bar is visible.
        if (progressBar.isShowing) {
            progressBar.dismissProgress()
        }

    }
}
