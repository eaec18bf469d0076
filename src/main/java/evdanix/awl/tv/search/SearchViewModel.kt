/*
 * Exposes search results for the search screen as LiveData, turning repository models into
 * SearchFragment.ResultModel. Each doSearch cancels the previous job, so a newer query replaces an
 * older one still waiting.
 */
package evdanix.awl.tv.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(private val repo: SearchRepo): ViewModel() {

    private val _searchResults = MutableLiveData<List<SearchFragment.ResultModel>>()
    val searchResults: LiveData<List<SearchFragment.ResultModel>> = _searchResults

    /**
     * Holds the running search so the next call can cancel it.
     */
    private var searchJob: Job? = null

    fun doSearch(query: String?) {

        searchJob?.cancel()
        searchJob =
            viewModelScope.launch {

                val result = repo.getSearchResults(query)
                // An Error result posts nothing, so the previous list stays shown; Data(null)
                // posts null and clears it.
                if (result is SearchRepo.Result.Data) {
                    _searchResults.postValue(
                        result.data?.map { searchModel ->
                            SearchFragment.ResultModel(
                                searchModel.imageUrl,
                                searchModel.contentDescription,
                                searchModel.cmsId,
                                searchModel.badge
                            )
                        }
                    )
                }

            }
    }

}
