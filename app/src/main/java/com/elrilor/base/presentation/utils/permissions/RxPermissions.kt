package com.elrilor.base.presentation.utils.permissions

import androidx.fragment.app.FragmentActivity

/**
 * The activity's permission helper, bound once per activity container.
 */
class RxPermissions(val activity: FragmentActivity)
