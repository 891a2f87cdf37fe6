/*
 * Builds a chooser intent that lets the user either pick any openable document or take a photo,
 * then hands the chosen URI back to a WebView file-chooser callback.
 * getImageCaptureAndFileChooserIntent stores the callback and, when a camera app exists, creates a
 * temporary JPEG under DCIM that the camera writes to through a provider URI. attachFile must then
 * be called with the activity result. It delivers the picked document or the photo, deletes the
 * temporary file when it goes unused, and clears the callback so each request is answered once.
 */
package com.privivio.beast.modules.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.util.Log
import android.webkit.ValueCallback
import java.io.File
import java.io.IOException
import java.util.Date

class FileChooserService(private val context: Context) {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var photoFile: File? = null
    /**
     * The name begins with the current time in milliseconds; createTempFile adds random characters
     * before .jpg, so two calls in the same millisecond still get distinct files.
     */
    private fun createNewImageFile(): File {
        return File.createTempFile(Date().time.toString(), CAMERA_EXTENSION, getCameraDir())
    }

    private fun deleteTemporaryPhotoFile() {
        if (photoFile != null) {
            if (!photoFile!!.delete()) {
                Log.d(javaClass.name, "Temporary file not deleted:" + photoFile!!.absolutePath)
            }
            photoFile = null
        }
    }

    private fun getCameraDir(): File {
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + CAMERA_SUBDIRECTORY)
        // A failed mkdirs is only logged; createTempFile then throws IOException, which
        // getImageCaptureIntent turns into a chooser without a camera option.
        if (!directory.isDirectory && !directory.mkdirs()) {
            Log.d(javaClass.name, "Directory not created:" + directory.absolutePath)
        }
        return directory
    }

    private fun getImageCaptureIntent(): Intent? {
        var result: Intent? = null
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(context.packageManager) != null) {
            photoFile = try {
                createNewImageFile()
            } catch (e: IOException) {
                null
            }
            if (photoFile != null) {
                // A content URI of the app's file provider: Android refuses file URIs in intents.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER, photoFile!!))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                result = intent
            }
        }
        return result
    }

    private fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>) {
        // Answering the old callback with null releases the earlier request before it is replaced.
        if (this.filePathCallback != null) {
            Log.d(javaClass.name, "A FilePathCallback already exist. Cancelling it.")
            this.filePathCallback!!.onReceiveValue(null)
        }
        this.filePathCallback = filePathCallback
    }

    fun attachFile(data: Intent?, resultCode: Int): Boolean {
        return if (filePathCallback == null) {
            false
        } else {
            var fileUris: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                // A document pick carries a data string; a camera result is recognised by its
                // action or by a missing data string, e.g. a camera returning RESULT_OK with null
                // data falls to the photo branch.
                if (data?.dataString != null && (data.action == null || data.action != MediaStore.ACTION_IMAGE_CAPTURE)) {
                    fileUris = arrayOf(Uri.parse(data.dataString))
                    deleteTemporaryPhotoFile()
                } else if (photoFile != null) {
                    fileUris = arrayOf(Uri.parse("file://" + photoFile!!.absolutePath))
                    // The photo is now the delivered result, so the field is cleared without
                    // deleting the file.
                    photoFile = null
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                deleteTemporaryPhotoFile()
            }
            // The callback always gets a value here: null for a cancel, for another result code,
            // or for RESULT_OK with neither a data string nor a photo.
            filePathCallback!!.onReceiveValue(fileUris)
            filePathCallback = null
            true
        }
    }

    fun getImageCaptureAndFileChooserIntent(filePathCallback: ValueCallback<Array<Uri>>): Intent {
        setFilePathCallback(filePathCallback)
        val fileChooserIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileChooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
        fileChooserIntent.type = "*/*"
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, fileChooserIntent)
        val imageCaptureIntent = getImageCaptureIntent()
        if (imageCaptureIntent != null) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(imageCaptureIntent))
        }
        return chooserIntent
    }

    companion object {
        private const val CAMERA_EXTENSION = ".jpg"
        private const val CAMERA_SUBDIRECTORY = "wm-photos"
        private const val FILE_PROVIDER = ".fileprovider"
    }

}
