/*
 * Each function runs the matching ...Response helper on the IO dispatcher and turns any failure
 * into a message string, so callers get back Any and must check its type. A
 * NoConnectivityException yields "Network error", and any other exception yields "Request error.
 * Error: " followed by its message. The upload functions build OkHttp multipart parts inside the
 * try before switching dispatchers, so errors while building them are caught the same way. The two
 * PDF functions finish handling the downloaded body after returning from the IO context.
 */
package com.dravorio.fieldco.network

import com.google.gson.JsonObject
import com.dravorio.fieldco.utils.writeResponseBodyToDiskAsPDF
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object NetworkRepository {
    /**
     * The GetRequest value only selects the call inside getRequestResponse; when an exception has
     * no message, the result is just "Request error. Error: " with nothing after it.
     */
    suspend fun getRequest(url: String, request: GetRequest): Any {
        return try {
            withContext(Dispatchers.IO) {
                getRequestResponse(request, url)
            }
        } catch (networkExp: NoConnectivityException) {
            "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }

    /**
     * Unlike postRequest, the body may be null and is passed to putRequestResponse unchanged.
     */
    suspend fun putRequest(url: String, body: JsonObject?, request: PutRequest): Any {
        return try {
            withContext(Dispatchers.IO) {
                putRequestResponse(body, request, url)
            }
        } catch (networkExp: NoConnectivityException) {
            "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }

    suspend fun postRequest(url: String, body: JsonObject, request: PostRequest): Any {
        return try {
            withContext(Dispatchers.IO) {
                postRequestResponse(body, request, url)
            }
        } catch (networkExp: NoConnectivityException) {
            "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }

    /**
     * Callers that omit the request type get DeleteRequest.GENERIC.
     */
    suspend fun deleteRequest(url: String, request: DeleteRequest = DeleteRequest.GENERIC): Any {
        return try {
            withContext(Dispatchers.IO) {
                deleteRequestResponse(request, url)
            }
        } catch (networkExp: NoConnectivityException) {
            "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }

    suspend fun uploadSignRequest(
        url: String,
        file: File,
        customerName: String,
        phoneNumber: String? = null
    ): Any {
        return try {
            val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
            val filePart = MultipartBody.Part.createFormData("sign", file.name, requestBody)
            val title = RequestBody.create(MediaType.parse("text/plain"), customerName)
            // A null phone number is sent as an empty text part, so the request always contains
            // this field.
            val phoneNumberPart = RequestBody.create(MediaType.parse("text/plain"), phoneNumber ?: "")

            withContext(Dispatchers.IO) {
                uploadSignRequestResponse(url, filePart, title, phoneNumberPart)
            }
        } catch (networkExp: NoConnectivityException) {
            "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }

    suspend fun uploadRequest(
        url: String,
        file: File,
        filename: String,
        description: String
    ): Any {
        return try {
            // The check is a case-sensitive substring match anywhere in the name: "clip.mp4.jpg"
            // becomes video, while "clip.MP4" becomes image.
            val fileType = if (filename.contains(".mp4"))
                "video"
            else "image"
            val requestBody = RequestBody.create(MediaType.parse("$fileType/*"), file)
            // The multipart filename comes from the File on disk, while the caller's filename
            // travels separately as its own text part.
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
            // This local shadows the description parameter, which is read on the right-hand side
            // before the shadowing takes effect.
            val description = RequestBody.create(MediaType.parse("text/plain"), description)
            val fileName = RequestBody.create(MediaType.parse("text/plain"), filename)

            withContext(Dispatchers.IO) {
                // The helper takes the file-name part before the description part, which is the
                // reverse of this function's parameters.
                uploadRequestResponse(url, filePart, fileName, description)
            }
        } catch (networkExp: NoConnectivityException) {
            "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }

    suspend fun uploadCreatedWorkOrderFilesRequest(
        url: String,
        files: ArrayList<String>
    ): Any {
        return try {
            // An empty path list still sends the request, with no file parts in it.
            val filesBody = arrayListOf<MultipartBody.Part>()
            files.forEach {
                filesBody.add(prepareFilePart(it))
            }

            withContext(Dispatchers.IO) {
                uploadCreatedWorkOrderFilesRequestResponse(url, filesBody)
            }
        } catch (networkExp: NoConnectivityException) {
            "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }

    private fun prepareFilePart(filePath: String): MultipartBody.Part {
        val file = File(filePath)
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        return MultipartBody.Part.createFormData("photos", file.name, requestBody)
    }

    suspend fun downloadPDFFile(url: String, filename: String): Any {
        return try {
            val response = withContext(Dispatchers.IO) {
                downloadPDFFileResponse(url)
            }
            // The write to disk runs on the caller's dispatcher, outside withContext, and its
            // result is what this function returns.
            writeResponseBodyToDiskAsPDF(response, filename)
        } catch (networkExp: NoConnectivityException) {
                    "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }

    suspend fun getByteArrayFromPDFUri(url: String): Any {
        return try {
            val response = withContext(Dispatchers.IO) {
                getByteArrayFromPDFUriResponse(url)
            }

            // The body is read into memory after leaving the IO context, so this read runs on the
            // caller's dispatcher.
            response.bytes()
        } catch (networkExp: NoConnectivityException) {
            "Network error"
        } catch (exp: Exception) {
            "Request error. Error: ${exp.message ?: ""}"
        }
    }
}
