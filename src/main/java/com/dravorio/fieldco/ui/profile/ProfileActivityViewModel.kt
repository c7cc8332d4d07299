package com.dravorio.fieldco.ui.profile

import android.os.Environment

import androidx.lifecycle.viewModelScope

import com.dravorio.fieldco.R
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.compressImage

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class ProfileActivityViewModel {
    fun uploadProfileImage() {
        viewModelScope.launch {
            _isLoading.value = true

            val photoFile = File(_currentPhotoPath.value)
            val compressedImage: File = compressImage(
                photoFile, app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).absolutePath.toString(),
                app
            )

            val constants = Constants()
            val url = constants.postPersonnelPhoto(loggedInfo.loggedRecno?.toInt())
            // The upload runs on the IO dispatcher; its result is either a Retrofit Response or an
            // error message String.
            val uploadResponse = withContext(Dispatchers.IO) {
                repository.uploadRequest(
                    url, compressedImage,
                    "${loggedInfo.loggedRecno}.jpg", ""
                )
            }
            // Any result that is not a Response is treated as an error message.
            if (uploadResponse is Response<*>) {
                _snackbarValues.value = hashMapOf(
                    Pair("code", uploadResponse.code()),
                    Pair("string", R.string.foto)
                )
                // The profile image URL is reloaded only on HTTP 200, so the new photo is fetched
                // only after a successful upload.
                if (uploadResponse.code() == 200)
                    loadProfileImageUrl()
            } else {
                _errorText.value = uploadResponse as String
            }

            _isLoading.value = false
        }
    }

}
