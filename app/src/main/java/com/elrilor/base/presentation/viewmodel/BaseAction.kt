/*
 * Declares BaseAction, an empty marker interface with no members to implement.
 */
package com.elrilor.base.presentation.viewmodel

interface BaseAction
