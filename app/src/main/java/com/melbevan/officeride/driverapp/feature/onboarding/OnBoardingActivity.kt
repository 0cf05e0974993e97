package com.melbevan.officeride.driverapp.feature.onboarding

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.activity.BaseActivity
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.databinding.ActivityOnBoardNewBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.feature.login.view.LoginActivity
import com.melbevan.officeride.driverapp.feature.onboarding.adapter.OnBoardingAdapter
import com.melbevan.officeride.driverapp.network.response.OnBoardingData
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Shows the onboarding pages from the server; finishing them (SKIP on the first page or DONE on
 * the last) marks the intro as finished and moves on to login.
 */
class OnBoardingActivity : BaseActivity<ActivityOnBoardNewBinding>(), OnBoardingListener {

    private val viewModel: OnBoardingViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(OnBoardingViewModel::class.java)
    }

    private val sharedPrefManager: SharedPrefManager by instance()

    /**
     * Starts empty so the pager can be attached before the fetch; updateView treats it still being
     * empty as no pages ever loaded.
     */
    private val onBoardingAdapter by lazy { OnBoardingAdapter(emptyList(), this) }

    override val layoutResId: Int
        get() = R.layout.activity_on_board_new

    override fun getViewModelModule(): Kodein.Module = onBoardingViewModelModule

    override fun onActivityCreated() {
        viewDataBinding.vpOnBoarding.adapter = onBoardingAdapter
        observeEvent(viewModel.viewLiveData, ::updateView)
        observe(viewModel.onBoardingData, ::setOnBoardingPages)
        viewModel.getOnBoardData()
    }

    private fun updateView(view: BaseView) {
        // Loading and error are checked separately, so a view with both set shows the progress bar
        // and the toast.
        if (view.isLoading) {
            showProgressbar()
        } else {
            dismissProgressbar()
        }
        if (view.isError) {
            showToastMessage(view.message)
            // Without pages there is nothing to swipe through: go on to login, and leave the intro
            // unfinished so it is shown again next time.
            if (onBoardingAdapter.items.isEmpty()) {
                openLogin()
            }
        }
    }

    private fun setOnBoardingPages(pages: List<OnBoardingData>) {
        // An empty list from the server counts as a finished intro, unlike an error, which leaves
        // the intro to be shown again.
        if (pages.isEmpty()) {
            finishIntro()
        } else {
            onBoardingAdapter.resetItems(pages)
        }
    }

    /**
     * SKIP on the first page finishes the intro; PREVIOUS goes one page back.
     */
    override fun onLeftBtnClick(position: Int) {
        // Position 0 is the first page; a lower value is handled the same way.
        if (position <= 0) {
            finishIntro()
        } else {
            viewDataBinding.vpOnBoarding.currentItem = position - 1
        }
    }

    /**
     * DONE on the last page finishes the intro; NEXT goes one page on.
     */
    override fun onRightBtnClick(position: Int) {
        // With one page, position 0 is also the last (itemCount 1 gives 0), so its right button
        // finishes the intro.
        if (position >= onBoardingAdapter.itemCount - 1) {
            finishIntro()
        } else {
            viewDataBinding.vpOnBoarding.currentItem = position + 1
        }
    }

    private fun finishIntro() {
        // Read by SplashActivity, which then routes straight to login or the home screen.
        sharedPrefManager.setBooleanValue("intro_finished", true)
        openLogin()
    }

    private fun openLogin() {
        navigateTo(LoginActivity::class.java)
        // Finishing removes onboarding from the back stack, so Back from login does not return
        // here.
        finish()
    }
}
