package com.elrilor.base.presentation.utils.permissions

import androidx.fragment.app.FragmentActivity

/**
 * The activity's permission helper, made on the activity that asks for it.
 */
class RxPermissions(val activity: FragmentActivity)
