/*
 * Feeds the server's onboarding pages to the pager through BaseRecyclerAdapter. Each page inflates
 * adapter_item_onboarding_content and shares one OnBoardingListener, which receives the page's
 * left and right button taps along with the page position.
 */
package com.melbevan.officeride.driverapp.feature.onboarding.adapter

import android.view.ViewGroup
import com.elrilor.base.presentation.adapter.BaseRecyclerAdapter
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.AdapterItemOnboardingContentBinding
import com.melbevan.officeride.driverapp.feature.onboarding.OnBoardingListener
import com.melbevan.officeride.driverapp.network.response.OnBoardingData

/**
 * One onboarding page per item; the pages' buttons report through OnBoardingListener.
 */
class OnBoardingAdapter(
    data: List<OnBoardingData>,
    var listener: OnBoardingListener
) : BaseRecyclerAdapter<OnBoardingData, OnBoardingViewHolder>(data) {

    /**
     * Every page uses one layout, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        return OnBoardingViewHolder(
            inflateDataBinding(
                R.layout.adapter_item_onboarding_content,
                parent
            ) as AdapterItemOnboardingContentBinding, listener
        )
    }
}
