package com.melbevan.officeride.driverapp.feature.masksafety

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.activity.BaseActivity
import com.elrilor.base.presentation.extension.observeEvent
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.ActivitySafetyBinding
import com.melbevan.officeride.driverapp.utils.extensions.getImagePartFile
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import java.io.File
import java.io.FileOutputStream
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The mask safety check before a trip starts. The ride screen opens it for result 5000 with the
 * extras "maskNeededStatus", "ride_data" and "currentLatLng". The driver takes a selfie with the
 * camera, can retake it, and submits it; the upload result comes back as RESULT_OK with the
 * boolean extra "isImageApproved". Leaving without an upload returns RESULT_CANCELED.
 */
class SafetyMaskActivity : BaseActivity<ActivitySafetyBinding>(), SafetyListener {

    /**
     * The factory comes from Kodein. ViewModelProviders keeps one SafetyViewModel per activity
     * across configuration changes, which is what lets photoFile survive recreation.
     */
    private val viewModel: SafetyViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(SafetyViewModel::class.java)
    }

    override val layoutResId: Int
        get() = R.layout.activity_safety

    override fun getViewModelModule(): Kodein.Module {
        return safetyViewModelModule
    }

    override fun onActivityCreated() {
        observeEvent(viewModel.viewLiveData, ::updateView)
        observeEvent(viewModel.isImageApproved, ::setApprovalResult)

        intent?.extras?.apply {
            // getInt returns 0 when "maskNeededStatus" is missing, so with extras present the
            // status is never null. The two parcelables stay null when absent.
            viewModel.maskNeededStatus = getInt("maskNeededStatus")
            viewModel.rideData = getParcelable("ride_data")
            viewModel.currentLatLng = getParcelable("currentLatLng")
        }
        viewModel.onViewModelInitialized()

        viewDataBinding.btnRetake.setOnClickListener { retakePhoto() }
        viewDataBinding.btnSubmit.setOnClickListener { submitPhoto() }

        // A new screen starts with the photo step; a recreated one keeps the photo it has.
        val photo = viewModel.photoFile
        if (photo == null) viewModel.makeSafetyAction()
        else viewDataBinding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(photo.path))
    }

    private fun updateView(view: SafetyView) {
        if (view.showProgress) showProgressbar() else dismissProgressbar()
        // safetyInfo is set only by makeSafetyAction, which onActivityCreated calls only when no
        // photo is held yet.
        if (view.safetyInfo) takePhoto()
        if (view.showError) {
            showErrorAlert(getString(R.string.error), view.errorMessage, supportFragmentManager)
        }
        // An unauthorized upload or a back request ends the check without a result; the ride
        // screen then reloads the schedule and handles the session itself.
        if (view.showFordLoginSignup || view.navigateBack) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Reached only after a successful upload. A rejected image also returns RESULT_OK, with false
     * in the extra.
     */
    private fun setApprovalResult(isImageApproved: Boolean) {
        val result = Intent()
        result.putExtra("isImageApproved", isImageApproved)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun submitPhoto() {
        val photo = viewModel.photoFile
        // With no photo yet, submit opens the camera instead of uploading.
        if (photo == null) {
            takePhoto()
        } else if (!codeSnippet.hasNetworkConnection()) {
            showErrorAlert(
                getString(R.string.no_network_connection),
                getString(R.string.no_internet_desc),
                supportFragmentManager
            )
        } else {
            viewModel.uploadMaskImage(photo.getImagePartFile(PHOTO_PART_NAME))
        }
    }

    override fun retakePhoto() {
        takePhoto()
    }

    /**
     * Opens the camera, asking for the camera permission first when it is not granted yet.
     */
    private fun takePhoto() {
        // Below Android 6.0 permissions are granted at install, so the camera opens without a
        // runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        } else {
            startActivityForResult(codeSnippet.getCameraIntent(this), CAMERA_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(codeSnippet.getCameraIntent(this), CAMERA_REQUEST_CODE)
            } else {
                showToastMessage(getString(R.string.message_permission_denied))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera, or any other request code, leaves the current photo and file as they
        // were.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Without an output uri the camera returns the picture as a bitmap under "data";
            // some cameras hand back a content uri instead.
            val bitmap = data?.data?.let { codeSnippet.getBitmapFromUri(this, it) }
                ?: data?.extras?.get("data") as? Bitmap
            bitmap?.let {
                viewModel.photoFile = savePhoto(it)
                viewDataBinding.ivPhoto.setImageBitmap(it)
            }
        }
    }

    /**
     * Writes the photo as a JPEG into the cache directory, replacing the previous one.
     */
    private fun savePhoto(bitmap: Bitmap): File {
        val file = File(cacheDir, PHOTO_FILE_NAME)
        // JPEG quality 90 on the 0–100 scale. use closes the stream even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    override fun onBackPressed() {
        // Back does not finish at once: makeAction emits navigateBack, and updateView then returns
        // RESULT_CANCELED.
        viewModel.makeAction()
    }

    companion object {
        private const val CAMERA_PERMISSION_REQUEST_CODE = 10
        private const val CAMERA_REQUEST_CODE = 123
        private const val PHOTO_FILE_NAME = "mask_selfie.jpg"
        // The form name of the photo part, the name of the upload's file parameter.
        private const val PHOTO_PART_NAME = "file"
    }
}
