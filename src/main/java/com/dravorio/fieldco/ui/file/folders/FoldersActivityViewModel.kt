/*
 * Loads the file list of one folder from the network and lets a screen observe it through
 * LiveData, then decides what to do when the user picks an entry. Creating the model starts
 * getData on a main-thread scope: the request runs on the IO dispatcher, and the result, an error
 * or an empty flag is written back on the main thread. fileSelected stores the chosen file and
 * position, then sets a selection action. For images it also builds a files-only list and a
 * matching index. The getters read that stored selection, fileSelectionDone clears it, and
 * onCleared cancels any request still running.
 */
package com.dravorio.fieldco.ui.file.folders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.file.FilesFragmentViewModel
import com.dravorio.fieldco.utils.Constants
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class FoldersActivityViewModel(
    private val repository: NetworkRepository,
    private val folderPath: String,
    private val domain: String
) : ViewModel() {
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var _selectedFile: FilesModel? = null
    private var _selectedPosition: Int = 0
    /**
     * Index of the chosen image within _nonDirectoryFiles after non-previewable files are dropped.
     * It stays 0 until an image is selected.
     */
    private var _sendPosition: Int = 0

    private val _isLoading = MutableLiveData<Boolean>()
    private val _snackbarStringId = MutableLiveData<Int>()
    private val _errorString = MutableLiveData<String>()
    private val _isEmpty = MutableLiveData<Boolean>()
    private val _fileList = MutableLiveData<ArrayList<FilesModel>>()
    private val _selectionAction = MutableLiveData<FilesFragmentViewModel.FileSelectionAction>()

    /**
     * Files-only list handed out by getNonDirectoryFiles. It is cleared and rebuilt on every image
     * selection, so earlier references see the change.
     */
    private val _nonDirectoryFiles = ArrayList<FilesModel>()

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val snackbarStringId: LiveData<Int>
        get() = _snackbarStringId

    val errorString: LiveData<String>
        get() = _errorString

    val isEmpty: LiveData<Boolean>
        get() = _isEmpty

    val fileList: LiveData<ArrayList<FilesModel>>
        get() = _fileList

    val selectionAction: LiveData<FilesFragmentViewModel.FileSelectionAction>
        get() = _selectionAction

    init {
        uiScope.launch {
            getData()
        }
    }

    fun fileSelected(file: FilesModel, position: Int) {
        _selectedFile = file
        _selectedPosition = position
        decideAction(file)
    }

    fun fileSelectionDone() {
        _selectedFile = null
    }

    private fun decideAction(file: FilesModel) {
        if (file.file) {
            // Matches on the last three characters only, so "jpeg" matches as "peg".
            val suffix = file.fullName.takeLast(3)
            val imageArray = arrayOf("jpg", "peg", "png", "gif")
            val documentArray = arrayOf("pdf")
            when {
                suffix in imageArray -> {
                    // Must run first, because the next line uses the unfiltered count of files in
                    // _nonDirectoryFiles.
                    checkNonDirectory()
                    // Turns the adapter position into an index among files. This is correct only
                    // when every folder comes before every file in the list. Example: 10 entries,
                    // 7 files, position 5 gives 5 - (10 - 7) = 2.
                    _sendPosition = checkFileForSlider(_selectedPosition -
                            ((_fileList.value?.size ?: 0) - _nonDirectoryFiles.size))
                    _selectionAction.value = FilesFragmentViewModel.FileSelectionAction.PREVIEW
                }

                suffix in documentArray -> {
                    _selectionAction.value = FilesFragmentViewModel.FileSelectionAction.PDF_VIEW
                }

                else -> {
                    _selectionAction.value = FilesFragmentViewModel.FileSelectionAction.OPEN_FILE
                }
            }
        } else {
            _selectionAction.value = FilesFragmentViewModel.FileSelectionAction.FOLDER_DETAIL
        }
    }

    fun getNonDirectoryFiles(): ArrayList<FilesModel> {
        return _nonDirectoryFiles
    }

    fun getSendPosition(): Int {
        return _sendPosition
    }

    fun getSelectedFileLink(): String? {
        // An empty link comes back as "", and any other value, including null, is returned
        // unchanged.
        return if (_selectedFile?.link != null && _selectedFile?.link?.isEmpty() == true)
            "" else _selectedFile?.link
    }

    fun getAbsolutePath(): String {
        // With nothing selected, for example after fileSelectionDone, the path is "".
        if (_selectedFile == null) return ""
        // A missing or empty link falls back to a storage URL built from domain and the file's
        // full name.
        return if (_selectedFile?.link == null || _selectedFile!!.link!!.isEmpty()) {
            "http://storage.googleapis.com/${domain}-mbm-bucket/${_selectedFile?.fullName}"
        } else {
            _selectedFile?.link ?: ""
        }
    }

    fun getFileFullName(): String {
        return _selectedFile?.fullName ?: ""
    }

    // Drops non-previewable files from the slider list and shifts the position to match.
    private fun checkFileForSlider(sendPosition: Int): Int {
        var newPosition = sendPosition
        for (extension in listOf("pdf", "zip", "7z", "doc", "xls", "xlsx")) {
            // Walks backwards so that removeAt never shifts an index still to be checked.
            for (position in _nonDirectoryFiles.size - 1 downTo 0) {
                if (_nonDirectoryFiles[position].fullName?.endsWith(extension) == true
                ) {
                    _nonDirectoryFiles.removeAt(position)
                    // Only removals before the target move it. Example: [a.jpg, b.pdf, c.png] with
                    // target 2 removes index 1, so the target becomes 1 and still points at c.png.
                    if (position < newPosition) {
                        newPosition--
                    }
                }
            }
        }
        return newPosition
    }

    private fun checkNonDirectory() {
        _nonDirectoryFiles.clear()
        _fileList.value?.let { files ->
            for (file in files) {
                if (file.file)
                    _nonDirectoryFiles.add(file)
            }
        }
    }

    suspend fun getData() {
        _isLoading.value = true
        // The folder path is URL-encoded as UTF-8 so that slashes and spaces survive as one query
        // value.
        val url = Constants().getFiles() + "?folderName=" + URLEncoder.encode(folderPath, "UTF-8")
        val response = withContext(Dispatchers.IO) {
            repository.getRequest(url, GetRequest.FILES)
        }
        // The repository returns either a Retrofit Response or something else. Anything else is
        // treated as an error, and its text is used only if it is a String.
        if (response is Response<*>) {
            if (response.code() == 200) {
                @Suppress("UNCHECKED_CAST")
                val filesList = response.body() as List<FilesModel>
                val arrayList = ArrayList(filesList)
                // An empty result sets only the empty flag, so fileList keeps whatever value it
                // had before.
                if (arrayList.size > 0) {
                    _isEmpty.value = false
                    _fileList.value = arrayList
                } else {
                    _isEmpty.value = true
                }
            } else {
                _snackbarStringId.value = R.string.unexpected_error
            }
        } else {
            _errorString.value = response as? String ?: ""
        }
        // Reached on every path that returns normally, so the loading flag is cleared after a
        // success, an HTTP error or a repository error.
        _isLoading.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops a getData call that is still waiting on the IO request.
        viewModelJob.cancel()
    }

    class Factory(private val repository: NetworkRepository,
                  private val folderPath: String,
                  private val domain: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Builds only this model with the stored arguments. Asking for any other class throws
            // IllegalArgumentException with an empty message.
            if (modelClass.isAssignableFrom(FoldersActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FoldersActivityViewModel(repository, folderPath, domain) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
