/*
 * Shows a report PDF: it asks for READ_EXTERNAL_STORAGE if needed, passes the url from the
 * arguments and a path in the public Downloads directory to b_2, then opens the uri handed back to
 * a(uri, name) with an ACTION_VIEW intent. The loading flag is set on start and in a_, and cleared
 * in a(error). The returned name is kept in fileName so the toolbar icon can share it later. Once
 * a viewer starts, the fragment pops itself from the back stack one second later.
 */
package com.lorbevel.esell.mobile.view.fragment.report

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.PdfViewerBinding
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.util.popBackStackDelayed
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.github.barteksc.pdfviewpager.download.a_2
import com.github.barteksc.pdfviewpager.download.b_2
import java.io.File

class PdfViewerFragment : BaseFragment<PdfViewerViewModel, PdfViewerBinding>(), a_2.a_3 {
    /**
     * Stays null until a(uri, name) runs, and the share observer does nothing while it is null.
     */
    private var fileName: String?=null
    private var url: String? = null
    override fun getViewModelClass(): Class<PdfViewerViewModel> = PdfViewerViewModel::class.java
    override fun getTitle(): String = getString(R.string.title_reports)
    override fun getLayoutRes(): Int = R.layout.fragment_pdf_viewer
    override fun getViewModelId(): Int = 4

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.toolbarProperties.backVisible.value=false
        // The toolbar icon becomes a share icon, and its tap arrives as addEvent, which
        // setupListeners observes.
        viewModel.toolbarProperties.icon.value=R.drawable.ic_share
        viewModel.loading.value=true
        url=arguments?.getString("url")
        // downloadWithPermission either proceeds straight away or first asks for READ_EXTERNAL_STORAGE.
        downloadWithPermission()
    }

    /**
     * Matched in onRequestPermissionsResult, so results for any other request code are ignored.
     */
    private val permissionRequestCode = 1010
    private fun downloadWithPermission() {
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadPdf()
        } else {
            requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), permissionRequestCode)
        }
    }

    private fun downloadPdf() {
        val downloadUrl=url
        // With no url argument, b_2 is never created and nothing is requested.
        if(downloadUrl!=null){
            val fileDownloader = context?.let { b_2(it, Handler(), this) }
            fileDownloader?.a(
                    downloadUrl,
                    File(
                            Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS
                            ), com.github.barteksc.pdfviewpager.util.FileUtil.extractFileNameFromURL(downloadUrl)
                    ).absolutePath
            )
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            permissionRequestCode -> {
                // An empty grantResults, as when the permission request is interrupted, is handled
                // the same way as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadPdf()
                } else {
                    // permission is denied
                    DialogHelper.showConfirmDialog(
                            activity!!, "Permission Required",
                            "Allow app to access the external storage of your device to save files.", "Allow", "Cancel",
                            DialogInterface.OnClickListener { dialog, id ->
                                downloadWithPermission()
                            },
                            DialogInterface.OnClickListener { dialog, _ ->
                                (activity as AppCompatActivity).popBackStackDelayed()
                            }
                    )
                }
            }
        }
    }
    override fun setupListeners() {
        super.setupListeners()
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            fileName?.apply {
                CommonUtils.sharePdf(activity as AppCompatActivity, this)
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.toolbarProperties.addEvent.removeObservers(this)
    }


    override fun a(uri: String?, name: String?) {
        fileName = name
        // A null uri only updates fileName and opens no viewer.
        uri?.let {
            try {
                val pdfFile = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                activity?.startActivity(pdfFile)

                // The pop is delayed by 1000 ms and skipped if the fragment no longer has an
                // AppCompatActivity by then.
                Handler().postDelayed({
                    (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) }
                },1000)

            } catch (e: Exception) {
                // Reached when startActivity throws, as it does when no installed app handles
                // ACTION_VIEW for the uri. The dialog's positive button then pops the fragment.
                activity?.let {activity->
                    DialogHelper.showConfirmDialog(
                            activity, "Error", "Unable open file.Please download PDF view reader application from play store.",
                            positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                                FragmentNavigator.popBackStack(this@PdfViewerFragment.activity as AppCompatActivity)
                            })
                }


            }
        }
    }

    override fun a(error: Exception?) {
        viewModel.loading.value = false
    }

    /**
     * Each progress call sets loading to true again, and current and total are not used.
     */
    override fun a_(current: Int, total: Int) {
        viewModel.loading.value = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
