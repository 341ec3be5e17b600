/*
 * Downloads a PDF onto external storage and shows it in the bound PDF view, with a progress bar
 * during the transfer. Creating the view starts a storage-permission check through the dispatcher
 * extensions. Once both permissions are held, onCreateFile prepares the file named by
 * "bundle_action_file_path" under <external root>/<app name>/PDF/. onDownload then fetches the
 * "bundle_action_to" source into that file with Fuel, and a successful result loads it into the
 * viewer.
 */
package app.talrivik.ui.app.action

import android.Manifest
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentActionPdfBinding
import app.talrivik.viewmodel.app.action.ActionPdfViewModel

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

import java.io.File

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ActionPdfFragment :
    ActionBaseFragment<FragmentActionPdfBinding, ActionPdfViewModel>(),
    ActionPdfNavigator {

    private var mViewModel: ActionPdfViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_action_pdf
    }

    /**
     * Caches the provider's instance in mViewModel, so later calls return the same object.
     */
    override fun getViewModel(): ActionPdfViewModel {
        mViewModel?.let { return it }
        mViewModel = ViewModelProviders.of(this).get(ActionPdfViewModel::class.java)
        return mViewModel!!
    }

    override fun getBinding(): Int {
        return BR.viewModel
    }


    /* ==> STATIC PROVIDE METHOD(S) */
    companion object {
        /*
        ==================================================================
            STATIC PROVIDE METHOD(S)
        ==================================================================
        */
        fun newInstance(bundle: Bundle? = null): ActionPdfFragment {
            val fragment = ActionPdfFragment()
            // A null bundle leaves arguments unset, so no path or source is found and no download
            // starts.
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
    /* <== STATIC PROVIDE METHOD(S) */

    /* ==> FRAGMENT OVERRIDE METHOD(S) */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The parent sets the toolbar title first; the permission check follows.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initController()
        return view
    }

    /* <== FRAGMENT OVERRIDE METHOD(S) */

    /* ==> INIT METHOD(S) */

    private fun initController() {
        externalStorageWithPermissionCheck()
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Runs only once both storage permissions are held, either at the first check or from the
     * permission result.
     */
    fun externalStorage() {
        onCreateFile()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the dispatcher overload, which checks the request code and calls
        // externalStorage, the denied handler or the never-ask-again handler.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @OnShowRationale(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun showRationaleForExternalStorage(request: PermissionRequest) {

    }

    @OnPermissionDenied(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun onExternalStorageDenied() {

    }

    @OnNeverAskAgain(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun onExternalStorageNeverAskAgain() {

    }

    private fun onCreateFile() {
        arguments?.getString("bundle_action_file_path")?.let { filePath ->

            try {
                val externalDir = Environment.getExternalStorageDirectory()
                // Example: app_name "Reader" and path argument "a.pdf" give <external
                // root>/Reader/PDF/a.pdf.
                val path = "${externalDir.absolutePath}/${resources.getString(R.string.app_name)}/PDF/"
                val folder = File(path)

                if (!folder.exists()) {
                    folder.mkdirs()
                }

                val file = File("${path}$filePath")
                // Stops a path argument such as "../x.pdf" whose canonical form falls outside the
                // PDF folder; the added separator keeps a sibling folder such as PDFx from passing
                // the prefix test.
                if (!file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                    return@let
                }
                // An old copy is deleted and an empty file is created, so each download starts
                // from a fresh file.
                if (file.exists()) {
                    file.delete()
                }

                file.createNewFile()
                onDownload(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onDownload(file: File) {
        arguments?.getString("bundle_action_to")?.let { to ->

            dataBinding.progressBar.progress = 0
            dataBinding.progressBar.visibility = View.VISIBLE

            // fileDestination returns the prepared file for every response, so Fuel writes the
            // body there.
            Fuel.download(to)
                .fileDestination { response, request -> file }
                .progress { readBytes, totalBytes ->
                    dataBinding.progressBar.progress =
                        ((readBytes.toFloat() / totalBytes.toFloat()) * 100).toInt()
                }
                .response { request, response, result ->

                    dataBinding.progressBar.visibility = View.GONE

                    // Only a success opens the file; a failure just prints the error.
                    when (result) {
                        is Result.Success -> {
                            openFile(file)
                        }
                        is Result.Failure -> {
                            result.error.printStackTrace()
                        }
                    }
                }
        }
    }

    private fun openFile(file: File) {
        dataBinding.pdfView.fromFile(file).enableSwipe(true).load()
    }
    /* <== INIT METHOD(S) */

}
