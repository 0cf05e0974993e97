package com.melbevan.officeride.driverapp.feature.onboarding

/**
 * Listener stored by the onboarding page binding (the listener variable of
 * adapter_item_onboarding_content). The page's left button (SKIP / PREVIOUS) and right button
 * (NEXT / DONE) report their page position through it.
 */
interface OnBoardingListener {
    /**
     * position is the zero-based index of the page whose button was pressed.
     */
    fun onLeftBtnClick(position: Int)

    fun onRightBtnClick(position: Int)
}
