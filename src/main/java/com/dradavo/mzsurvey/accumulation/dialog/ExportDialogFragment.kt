package com.dradavo.mzsurvey.accumulation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dradavo.mzsurvey.accumulation.utils.ShareUtil
import com.dradavo.mzsurvey.databinding.DialogXjDaochuLayoutBinding
import java.io.File

/**
 * Tells where an exported file was written, and sends it on to another app or keeps it on the device.
 */
class ExportDialogFragment() : DialogFragment() {

    constructor(file: File) : this() {
        arguments = Bundle().apply { putSerializable("file", file) }
    }

    // Kept in the arguments, so the fragment manager can build the dialog again after a rotation
    // or a process restore.
    private val file by lazy { requireArguments().getSerializable("file") as File }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogXjDaochuLayoutBinding.inflate(inflater, container, false)
        binding.pbLoading.visibility = View.GONE
        binding.tvExportShpFilepath.text = file.absolutePath
        binding.daochuApp.setOnClickListener {
            ShareUtil.systemShareFile(requireContext(), file)
            dismiss()
        }
        binding.daochuLocal.setOnClickListener {
            binding.daochuFinishLayout.visibility = View.VISIBLE
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvFinish.setOnClickListener { dismiss() }
        return binding.root
    }
}
