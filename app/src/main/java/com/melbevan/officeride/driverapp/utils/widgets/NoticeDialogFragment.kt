/*
 * Shows a one-button notice in a dialog fragment whose title, message, button, icon, colours and
 * close control come from a NoticeDialogBuilder. The builder gathers settings through chained
 * setters, and build() or newInstance() puts the builder and the listener straight into fields of
 * a new fragment rather than into arguments. Once the view exists, initDialog() copies those
 * settings into the inflated layout and wires the button and the close icon. A positive tap is
 * reported to the listener, which receives the fragment itself to act on.
 */
package com.melbevan.officeride.driverapp.utils.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melbevan.officeride.driverapp.R
import timber.log.Timber

class NoticeDialogFragment : DialogFragment() {

    /**
     * Stays null when no listener was given, and then a positive tap does nothing.
     */
    private var mListener: NoticeDialogListener? = null
    private lateinit var mNoticeDialogData: NoticeDialogBuilder

    /**
     * Called on an existing instance, it fills and returns a new fragment and leaves the receiver
     * untouched.
     */
    fun newInstance(listener: NoticeDialogListener?, noticeDialogData: NoticeDialogBuilder): NoticeDialogFragment {
        val noticeDialogFragment = NoticeDialogFragment()
        noticeDialogFragment.mListener = listener
        noticeDialogFragment.mNoticeDialogData = noticeDialogData
        return noticeDialogFragment
    }

    interface NoticeDialogListener {
        fun onDialogPositiveClick(dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the window's own title bar, since the layout shows the title in its own text view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Timber.d("onCreateDialog")
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Done in onStart, once the dialog window exists, so the notice spans the screen width
            // and takes only the height of its content.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.dialog_fragment_notice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore), it has neither data nor listener,
        // so it closes rather than show an empty notice that nothing answers.
        if (!this::mNoticeDialogData.isInitialized) return dismiss()
        initDialog()
    }

    private fun initDialog() {

        requireView().findViewById<AppCompatTextView>(R.id.tvTittle).text = mNoticeDialogData.title
        requireView().findViewById<AppCompatTextView>(R.id.txtMessage).text = mNoticeDialogData.msg
        // An empty text leaves the button as the layout declares it; only a non-empty one makes it
        // visible and labels it.
        if (mNoticeDialogData.positiveButtonText.isNotEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.btnPositive).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnPositive).text = mNoticeDialogData.positiveButtonText
        }
        // -1 means unset in the builder. Any other value is used as a drawable resource for the
        // icon, or as a colour resource id for the two texts that is resolved through the context.
        if(mNoticeDialogData.icon != -1) requireView().findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(mNoticeDialogData.icon)
        if(mNoticeDialogData.textColor != -1) requireView().findViewById<AppCompatTextView>(R.id.tvTittle).setTextColor(ContextCompat.getColor(context!!, mNoticeDialogData.textColor))
        if(mNoticeDialogData.textDescColor != -1)requireView().findViewById<AppCompatTextView>(R.id.txtMessage).setTextColor(ContextCompat.getColor(context!!, mNoticeDialogData.textDescColor))
        // The close icon is hidden unless showCancel was set to true, since the builder's default
        // is false.
        if(!mNoticeDialogData.showCancel)requireView().findViewById<AppCompatImageView>(R.id.imClose).visibility =View.GONE

        //set listener
        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener {
            // The tap only passes this fragment to the listener; the dialog stays open until
            // something dismisses it.
            mListener?.onDialogPositiveClick(this)
        }

        //close dialog
        requireView().findViewById<AppCompatImageView>(R.id.imClose).setOnClickListener {
            dialog?.dismiss()
        }

        // One flag controls both the back key and touches outside the dialog. It is set on the
        // fragment, which sets it on the dialog again once the activity is created.
        isCancelable = mNoticeDialogData.isCancelable
        dialog?.setCanceledOnTouchOutside(mNoticeDialogData.isCancelable)
    }

    /**
     * Every setter returns the builder itself so that calls can chain. The defaults are empty
     * texts, -1 for resource ids and false for flags.
     */
    class NoticeDialogBuilder {
        var title: String = ""
        var msg: String = ""
        var positiveButtonText: String = ""
        var buttonText: String = ""
        var listener: NoticeDialogListener? = null
        var isPositive: Boolean = false
        var isCancelable: Boolean = false
        var icon: Int = -1
        var textColor: Int = -1
        var textDescColor: Int = -1
        var showCancel: Boolean = false

        fun setTitle(title: String): NoticeDialogBuilder {
            this.title = title
            return this
        }

        fun setMessage(msg: String): NoticeDialogBuilder {
            this.msg = msg
            return this
        }

        fun setButtonText(buttonText: String): NoticeDialogBuilder {
            this.buttonText = buttonText
            return this
        }

        fun isPositive(isPositive: Boolean): NoticeDialogBuilder {
            this.isPositive = isPositive
            return this
        }

        fun isCancelable(isCancelable: Boolean): NoticeDialogBuilder {
            this.isCancelable = isCancelable
            return this
        }

        fun setListener(listener: NoticeDialogListener?): NoticeDialogBuilder {
            this.listener = listener
            return this
        }

        fun setIcon(res: Int): NoticeDialogBuilder {
            this.icon = res
            return this
        }

        fun setPositiveButton(buttonText: String): NoticeDialogBuilder {
            this.positiveButtonText = buttonText
            return this
        }

        fun setTitleColor(textColor: Int): NoticeDialogBuilder {
            this.textColor = textColor
            return this
        }

        fun setDescColor(textDescColor: Int): NoticeDialogBuilder {
            this.textDescColor = textDescColor
            return this
        }

        fun showCancel(shouldShow: Boolean): NoticeDialogBuilder{
            this.showCancel = shouldShow
            return this
        }

        /**
         * Hands over this builder object itself, not a copy, so a change made to it before the
         * view is created changes what the dialog shows.
         */
        fun build(): NoticeDialogFragment {
            val fragment = NoticeDialogFragment()
            fragment.mListener = listener
            fragment.mNoticeDialogData = this
            return fragment
        }
    }
}
