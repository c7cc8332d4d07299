/*
 * Fetches projects on the IO dispatcher, appends them to projectListContainer and publishes that
 * container. The project spinner is hidden when the status is not 200 or exactly one project
 * results, and any result that is not a Response becomes error text.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.model.ProjectModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun CreateWorkOrderActivityViewModel.loadProjectList() {
    _isLoading.value = true

    val filteredUrl = Constants().getProjects()

    val projectsResponse = withContext(Dispatchers.IO) {
        repository.getRequest(filteredUrl, GetRequest.PROJECTS)
    }

    when (projectsResponse is Response<*>) {
        true -> {
            val response = projectsResponse as Response<List<ProjectModel>>

            when (response.code()) {
                200 -> {
                    // Appends rather than replaces, so repeated calls add up entries in
                    // projectListContainer; a null body adds nothing.
                    projectListContainer.addAll(response.body() ?: listOf())
                    _projectList.value = projectListContainer
                    // Size is checked after appending, so one earlier entry plus zero new ones
                    // still hides the spinner.
                    if (projectListContainer.size == 1) {
                        _isSpinnerProjectListVisible.value = false
                    }
                }
                else -> _isSpinnerProjectListVisible.value = false
            }
        }
        else -> _errorText.value = projectsResponse as String
    }

    _isLoading.value = false
}
