/*
 * Loads the file list from the network and exposes it to the screen as LiveData, along with
 * loading, empty and error state. The init block starts the first load, and the two search
 * callbacks cancel any running load before starting a new one. fileSelected stores the tapped
 * entry and its position, then posts a FileSelectionAction. The screen then reads the link, path,
 * slider list or slider position, and calls fileSelectionDone when it has handled the action.
 */
package com.dravorio.fieldco.ui.file

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import java.net.URLEncoder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class FilesFragmentViewModel(private val repository: NetworkRepository, private val domain: String) : ViewModel() {

    enum class FileSelectionAction {
        PREVIEW, PDF_VIEW, OPEN_FILE, FOLDER_DETAIL
    }

    /**
     * create builds only FilesFragmentViewModel and throws IllegalArgumentException with an empty
     * message for any other class.
     */
    class Factory(private val repository: NetworkRepository, private val domain: String) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FilesFragmentViewModel::class.java)) {
                return FilesFragmentViewModel(repository, domain) as T
            }
            throw IllegalArgumentException("")
        }
    }

    private var _selectedFile: FilesModel? = null
    private var _selectedPosition: Int = 0
    private var _sendPosition: Int = 0
    /**
     * This is the job for all coroutines started by this ViewModel.
     *
     * Cancelling this job will cancel all coroutines started by this ViewModel.
     */
    private val viewModelJob: CompletableJob = Job()
    /**
     * This is the main scope for all coroutines launched by this ViewModel.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val _isLoading = MutableLiveData<Boolean>()
    private val _snackbarStringId = MutableLiveData<Int>()
    private val _errorString = MutableLiveData<String>()
    private val _isEmpty = MutableLiveData<Boolean>()
    private val _fileList = MutableLiveData<ArrayList<FilesModel>>()
    private val _selectionAction = MutableLiveData<FileSelectionAction>()
    private val _nonDirectoryFiles = ArrayList<FilesModel>()

    // The current search query, sent along with the files request when not empty
    private var _searchText = ""

    // The files load currently running, cancelled when a newer one starts
    private var loadJob: Job? = null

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

    val selectionAction: LiveData<FileSelectionAction>
        get() = _selectionAction

    init {
        loadJob = uiScope.launch {
            getData()
        }
    }

    /**
     * The response is either a Response or something else. Only a String in the else branch is
     * passed on as the error text, and any other value becomes an empty string. isLoading is reset
     * after all three outcomes.
     */
    private suspend fun getData() {
        _isLoading.value = true
        var url = Constants().getFiles()
        if (_searchText.isNotEmpty()) {
            url += "?searchText=" + URLEncoder.encode(_searchText, "UTF-8")
        }
        val response = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.FILES) }

        if (response is Response<*>) {
            if (response.code() == 200) {
                // The list is copied into a new ArrayList, so later changes to it do not touch the
                // response body.
                _fileList.value = ArrayList<FilesModel>(response.body() as List<FilesModel>)
                _isEmpty.value = (_fileList.value ?: ArrayList<FilesModel>()).size <= 0
            } else {
                _snackbarStringId.value = R.string.unexpected_error
            }
        } else {
            _errorString.value = if (response is String) response else ""
        }
        _isLoading.value = false
    }

    /**
     * The position is read by decideAction as an index into the full fileList, counting folders
     * too.
     */
    fun fileSelected(file: FilesModel, positon: Int) {
        _selectedFile = file
        _selectedPosition = positon
        decideAction(file)
    }

    /**
     * Setting the action to null also reaches observers, so they must ignore null.
     */
    fun fileSelectionDone() {
        _selectedFile = null
        _selectionAction.value = null
    }

    /**
     * Entries with file false are folders. For files, the match on the last three characters is
     * case-sensitive, so "photo.JPG" goes to OPEN_FILE and "photo.jpeg" matches through "peg".
     */
    private fun decideAction(file: FilesModel) {
        if (file.file!!) {
            val name: String = file.fullName!!
            // The last three characters of the name decide how the file is opened
            when (val extension: String = name.takeLast(3)) {
                "jpg", "peg", "png", "gif" -> {
                    checkNonDirectory()
                    // The number of folders is subtracted to turn the position into an index among
                    // the files. For example, a list of 10 entries with 4 folders and a tap at
                    // position 7 gives 7 - (10 - 6) = 3. This equals the file's index in
                    // _nonDirectoryFiles only when every folder comes before every file.
                    _sendPosition = checkFileForSlider(_selectedPosition - ((_fileList.value?.size ?: 0) - _nonDirectoryFiles.size))
                    _selectionAction.value = FileSelectionAction.PREVIEW
                }
                "pdf" -> _selectionAction.value = FileSelectionAction.PDF_VIEW
                else -> _selectionAction.value = FileSelectionAction.OPEN_FILE
            }
        } else {
            _selectionAction.value = FileSelectionAction.FOLDER_DETAIL
        }
    }

    /**
     * Returns the list itself, not a copy. It is rebuilt and filtered each time an image is
     * selected.
     */
    fun getNonDirectoryFiles(): ArrayList<FilesModel> {
        return _nonDirectoryFiles
    }

    fun getSendPosition(): Int {
        return _sendPosition
    }

    /**
     * Returns null when nothing is selected or the link is null.
     */
    fun getSelectedFileLink(): String? {
        return if (_selectedFile?.link != null && _selectedFile?.link!!.isEmpty()) {
            ""
        } else {
            _selectedFile?.link
        }
    }

    /**
     * Prefers the selected file's own non-empty link. Otherwise it builds a storage-bucket URL
     * from domain and the file's full name.
     */
    fun getAbsolutePath(): String {
        if (_selectedFile == null) {
            return ""
        }
        return if (_selectedFile?.link != null && _selectedFile?.link!!.isNotEmpty()) {
            _selectedFile!!.link!!
        } else {
            "https://storage.googleapis.com/$domain-mbm-bucket/" + _selectedFile!!.fullName
        }
    }

    fun getFileFullName(): String {
        return _selectedFile?.fullName ?: ""
    }

    /**
     * Removes entries whose extension after the last dot is in fileType. The extension match is
     * exact, and a name with no dot gives "". Walking backwards keeps removeAt from shifting
     * indices not yet visited. Each removal before the position moves it down by one. For example,
     * with [a.pdf, b.jpg, c.png] and position 2, removing a.pdf at index 0 gives position 1, which
     * is c.png.
     */
    private fun checkFileForSlider(sendPosition: Int): Int {
        var tempSendPosition = sendPosition
        val fileType: List<String> = listOf("pdf", "zip", "7z", "doc", "xls", "xlsx")
        for (analyse: String in fileType) {
            for (i in _nonDirectoryFiles.indices.reversed()) {
                val name = _nonDirectoryFiles[i].fullName
                val extension: String = name!!.substringAfterLast(".", "")
                if (extension == analyse) {
                    _nonDirectoryFiles.removeAt(i)
                    if (i < tempSendPosition) {
                        tempSendPosition--
                    }
                }
            }
        }
        return tempSendPosition
    }

    /**
     * Rebuilds the list from the current fileList, keeping its order and only entries with file
     * true.
     */
    private fun checkNonDirectory() {
        _nonDirectoryFiles.clear()
        _fileList.value?.let {
            for (file in it) {
                if (file.file!!) {
                    _nonDirectoryFiles.add(file)
                }
            }
        }
    }

    /**
     * A non-empty query is only stored here. A reload happens only when the text is cleared, or
     * later on submit.
     */
    fun onQueryTextChange(newText: String) {
        _searchText = newText
        if (newText.isEmpty()) {
            loadJob?.cancel()
            loadJob = uiScope.launch {
                getData()
            }
        }
    }

    fun onQueryTextSubmit(text: String) {
        _searchText = text
        loadJob?.cancel()
        loadJob = uiScope.launch {
            getData()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job also stops any running loadJob.
        viewModelJob.cancel()
    }
}
