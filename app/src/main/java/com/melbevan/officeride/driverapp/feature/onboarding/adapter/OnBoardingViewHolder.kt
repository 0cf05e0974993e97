package com.melbevan.officeride.driverapp.feature.onboarding.adapter

import com.elrilor.base.presentation.adapter.viewHolder.BaseViewHolder
import com.melbevan.officeride.driverapp.databinding.AdapterItemOnboardingContentBinding
import com.melbevan.officeride.driverapp.feature.onboarding.OnBoardingListener
import com.melbevan.officeride.driverapp.network.response.OnBoardingData

class OnBoardingViewHolder(view: AdapterItemOnboardingContentBinding, var listener: OnBoardingListener)
    : BaseViewHolder<OnBoardingData, AdapterItemOnboardingContentBinding>(view) {

    /**
     * The page's position is looked up in the whole list (set by the adapter before the data), so
     * it is right even while the adapter position is still being recomputed.
     */
    override fun populateData(data: OnBoardingData) {
        // Matches by identity, so pages with equal contents each get their own index. A page not
        // in the list gives -1, and a null list gives 0.
        val position = wholeList?.indexOfFirst { it === data } ?: 0
        viewDataBinding.data = data
        viewDataBinding.listener = listener
        viewDataBinding.position = position
        viewDataBinding.lastItemPosition = lastItemPosition
        viewDataBinding.isFirst = position == 0
        viewDataBinding.isLast = position == lastItemPosition
        // Each click reports the position captured at the last bind, not the current adapter
        // position.
        viewDataBinding.tvLeftBtn.setOnClickListener { listener.onLeftBtnClick(position) }
        viewDataBinding.tvRightBtn.setOnClickListener { listener.onRightBtnClick(position) }
        viewDataBinding.executePendingBindings()
    }
}
