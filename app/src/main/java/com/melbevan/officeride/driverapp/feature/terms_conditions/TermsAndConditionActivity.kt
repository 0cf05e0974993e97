/*
 * Shows the terms and conditions in a WebView. On creation the activity subscribes to the view
 * model's view state and link LiveData, asks the view model to fetch the link, and then sets up
 * the toolbar, the progress bar and the WebView. When a link arrives it is loaded; links ending in
 * .pdf go through the Google Docs viewer with a client that reloads the page if it finishes
 * without having started. Loading states show or dismiss a progress dialog, errors show a toast,
 * and the page's load progress drives the horizontal bar.
 */
package com.melbevan.officeride.driverapp.feature.terms_conditions

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.elrilor.base.presentation.activity.BaseActivity
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.ActivityTermsAndConditionBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.utils.Constants

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TermsAndConditionActivity : BaseActivity<ActivityTermsAndConditionBinding>() {

    /**
     * Created on first access in onActivityCreated, using the ViewModelProvider.Factory resolved
     * through Kodein.
     */
    val viewModel: TermsAndConditionsViewModel by lazy {
        ViewModelProviders
            .of(
                this, direct.instance<ViewModelProvider.Factory>()
            )
            .get(TermsAndConditionsViewModel::class.java)
    }

    override fun getViewModelModule(): Kodein.Module {
        return termsAndConditionsViewModel
    }

    override fun onActivityCreated() {
        // The observers are registered before the fetch starts, so no state or link posted by it
        // is missed.
        observeEvent(viewModel.viewLiveData) {
            updateView(it)
        }

        observe(viewModel.termsAndConditionsLink) {
            setTermsAndConditionsLink(it)
        }

        viewModel.getTermsAndConditionsLink()
        initWebView()
    }

    private fun setTermsAndConditionsLink(termsAndConditionsLink: String?) {
        // A null link, for example when the response carries no link, loads nothing.
        termsAndConditionsLink ?: return
        loadUrl(termsAndConditionsLink)
    }

    /**
     * Error and loading are handled independently: an error view also dismisses the progress bar
     * unless it sets isLoading as well.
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

    private fun loadUrl(url: String?) {
        var finalUrl = url
        url?.let {
            // The match ignores case, so "terms.PDF" also goes through the viewer.
            if (url.endsWith(".pdf", true)) {
                // PDFs are shown through the Google Docs viewer
                finalUrl = "https://docs.google.com/gview?embedded=true&url=$url"
                // The flag is captured by the client created below; each PDF load installs a new
                // client, so each load starts with false.
                var hasOnPageStartedCalled = false

                viewDataBinding.webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        hasOnPageStartedCalled = true
                    }

                    // Reload when the page finished without ever having started
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // When onPageFinished arrives without a prior onPageStarted, the same url
                        // is loaded again. Once a start has been seen, the flag stays true and
                        // later finishes are passed through.
                        if (hasOnPageStartedCalled) {
                            super.onPageFinished(view, url)
                        } else {
                            view?.loadUrl(url)
                        }
                    }
                }
            }

            // For a link that is not a PDF, finalUrl is still the original url, and whatever
            // WebViewClient is already set stays in place.
            viewDataBinding.webView.loadUrl(finalUrl)

        }
    }

    private fun initWebView() {
        viewDataBinding.tbTerms?.tvTitle?.text = resources?.getString(R.string.terms_txt)
        viewDataBinding.tbTerms?.btnBack?.setOnClickListener {
            this.finish()
        }
        viewDataBinding.webView.settings?.javaScriptEnabled = true
        // The bar runs from MINVALUE to MAXVALUE, and onProgressChanged below writes newProgress
        // straight into it.
        viewDataBinding.pgHorizontal.progress = Constants.HORIZONTAL_PROGRESSBAR.MINVALUE
        viewDataBinding.pgHorizontal.max = Constants.HORIZONTAL_PROGRESSBAR.MAXVALUE
        viewDataBinding.webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                viewDataBinding.pgHorizontal.progress = newProgress
                // The bar hides only when newProgress equals MAXVALUE exactly; any other value,
                // including a later reload, shows it again.
                if (newProgress == Constants.HORIZONTAL_PROGRESSBAR.MAXVALUE) {
                    viewDataBinding.pgHorizontal.visibility = View.GONE
                } else {
                    viewDataBinding.pgHorizontal?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * This is the layout from which ActivityTermsAndConditionBinding is generated.
     */
    override val layoutResId: Int
        get() = R.layout.activity_terms_and_condition
}
