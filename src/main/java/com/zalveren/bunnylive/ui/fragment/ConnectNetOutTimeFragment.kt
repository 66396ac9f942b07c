/*
 * Shows a full-screen notice and, once it goes away, allows the shared BaseSocket to connect
 * again. Tapping the confirm text dismisses the dialog, and the dismiss listener calls
 * setCanConnect(true).
 */
package com.zalveren.bunnylive.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.net.BaseSocket

/**
 * 连接最大超时重试dialog
 */
class ConnectNetOutTimeFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): ConnectNetOutTimeFragment = ConnectNetOutTimeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_net_connect_out_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener { dismiss() }

        // Connecting is re-enabled from the dismiss listener rather than from the button, so it
        // follows the dialog closing instead of one particular tap.
        addOnDismissListener {
            BaseSocket.getInstance().setCanConnect(true)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = Dialog(requireContext(), R.style.NoStatusBarFullScreen)
        mDialog.setCancelable(true)
        mDialog.window?.let { window ->
            val attributes = window.attributes
            window.attributes = attributes
            // The window fills the screen in both directions. ADJUST_RESIZE shrinks the layout
            // instead of panning when a soft keyboard opens.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return mDialog
    }

}
