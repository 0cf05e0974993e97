/*
 * Shows an FAQ page in a WebView, driven by FaqViewModel. On view creation the fragment asks the
 * view model for connectivity and FAQ data, then observes three streams: loading and error state
 * drive a progress dialog and toast, FAQ data either loads its link into the WebView or shows a
 * not-found label, and connectivity is bound into the layout. A WebChromeClient mirrors page-load
 * progress into a horizontal bar. PDF links are wrapped in a viewer URL and get a client that
 * reloads a page that finishes without having started.
 */
package com.melbevan.officeride.driverapp.feature.faq

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.FragmentFaqBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.response.FAQData
import com.melbevan.officeride.driverapp.utils.Constants
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timber.log.Timber

class FaqFragment : BaseFragment<FragmentFaqBinding>() {

    private val viewModel: FaqViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(FaqViewModel::class.java)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_faq
    }

    override fun getViewModelModule(): Kodein.Module {
        return faqViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewModelInitialized()
        // The fetch starts before the observers are attached. Results arrive later from a
        // coroutine and are held in LiveData, so the observers registered below still receive
        // them.
        viewModel.getFaq()
        observeEvent(this, viewModel.viewLiveData, ::updateView)
        observeEvent(this, viewModel.faqDataLiveData, ::updateWebView)
        observe(this, viewModel.isNetworkConnected, ::updateNetworkStatus)
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // Configure the WebView and its progress bar
        viewDataBinding?.webView?.settings?.javaScriptEnabled = true
        // Starting at 1 rather than 0 makes a sliver of the bar visible before the first progress
        // callback.
        viewDataBinding?.pgHorizontal?.max = Constants.HORIZONTAL_PROGRESSBAR.MAXVALUE
        viewDataBinding?.pgHorizontal?.progress = 1
        viewDataBinding?.webView?.settings?.setAppCachePath("${activity?.applicationContext?.filesDir?.absolutePath}/cache")
        viewDataBinding?.webView?.webChromeClient = object : WebChromeClient() {

            // Each report moves the bar. If a later load reports less than the maximum, the bar
            // becomes visible again.
            override fun onProgressChanged(view: WebView, progress: Int) {
                viewDataBinding?.pgHorizontal?.progress = progress
                // Hide the bar once the page is fully loaded
                if (progress == Constants.HORIZONTAL_PROGRESSBAR.MAXVALUE) {
                    viewDataBinding?.pgHorizontal?.visibility = View.GONE
                } else {
                    viewDataBinding?.pgHorizontal?.visibility = View.VISIBLE
                }
            }

        }


    }

    /**
     * A null value is ignored, so the layout keeps whatever connectivity flag it last had.
     */
    private fun updateNetworkStatus(isConnected: Boolean?) {
        isConnected?.let { viewDataBinding?.isNetworkConnected = it }
    }


    /**
     * There are three outcomes. Null data or an empty link shows the not-found label and leaves
     * the WebView untouched. Otherwise the label is hidden and the link is loaded.
     */
    private fun updateWebView(faq: FAQData?) {
        if (faq == null) {
            viewDataBinding?.tvNotFound?.visibility = View.VISIBLE
            return
        }
        if (faq.faqLink.isNotEmpty()) {
            viewDataBinding?.tvNotFound?.visibility = View.GONE
            loadUrl(viewDataBinding?.webView!!, faq.faqLink)

        } else {
            viewDataBinding?.tvNotFound?.visibility = View.VISIBLE
        }
    }


    /**
     * A null URL does nothing. The suffix check ignores case, so "faq.PDF" is also wrapped. The
     * WebViewClient is replaced only for PDFs; for other URLs, any client installed by an earlier
     * PDF load stays in place.
     */
    fun loadUrl(webView: WebView, url: String?) {
        url?.let {
            var finalUrl = it
            // PDFs are shown through the Google Docs viewer
            if (finalUrl.endsWith(".pdf", true)) {
                finalUrl = "https://docs.google.com/gview?embedded=true&url=" + finalUrl

                // The flag is local to this call and captured by the client below, so it is shared
                // only between the two callbacks of this client.
                var hasOnPageStartedCalled = false
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        Timber.e("onPageStarted")
                        hasOnPageStartedCalled = true


                    }

                    // A finish without a preceding start reloads the URL reported by the callback.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        if (hasOnPageStartedCalled) {
                            Timber.e("onPageFinished")

                            super.onPageFinished(view, url)
                        } else {
                            Timber.e("againCalled")
                            // The page finished without starting, so load it again
                            view?.loadUrl(url)
                        }
                    }
                }
            }
            // This loads either the original URL or the wrapped viewer URL.
            webView.loadUrl(finalUrl)
        }
    }

    /**
     * Error and loading are handled independently. A state with isError true and isLoading false
     * shows the toast and also dismisses the progress dialog.
     */
    private fun updateView(view: BaseView) {
        if (view.isError) {
            showToastMessage(view.message)
        }
        if (view.isLoading) {
            showProgressbar()
        } else {
            dismissProgressbar()
        }
    }

}
