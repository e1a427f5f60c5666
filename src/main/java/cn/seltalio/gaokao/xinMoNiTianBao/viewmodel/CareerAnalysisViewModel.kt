/*
 * Loads job details for a list of careers and keeps the result in a single CareerAnalysisUiState
 * flow. init must be called first: it collects the job names and fetches the first one, and
 * selectJob fetches another by index. Every change replaces the whole snapshot through copy.
 * Choosing a city is local: selectCity only changes the key, and getCurrentCityStats reads that
 * key from the loaded detail without a network call.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.CityStatItem
import cn.seltalio.gaokao.network.models.careers
import cn.seltalio.gaokao.network.services.MajorService

import kotlinx.coroutines.launch

class CareerAnalysisViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(CareerAnalysisUiState())
    val uiState: StateFlow<CareerAnalysisUiState> = _uiState.asStateFlow()

    private val authRepository = AuthRepository(application)
    private val service: MajorService

    init {
        service = RetrofitClient.majorService
    }

    /**
     * Each call launches its own coroutine, so when calls overlap the one that finishes last
     * decides the stored detail.
     */
    private fun loadJobDetail(jobName: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                val response = service.getJobDetailByJobName(jobName)
                // Detail and score are stored only for code 200 with a non-null result. Any other
                // code, a null result or an exception only clears isLoading and keeps the earlier
                // jobDetail.
                if (response.code == 200 && response.result != null) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        jobDetail = response.result,
                        comprehensiveScore = response.result.comprehensiveScore
                    )
                } else {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Returns an empty list when no detail is loaded or when the selected city is not a key in
     * cityStatistics.
     */
    fun getCurrentCityStats(): List<CityStatItem> {
        val state = _uiState.value
        val cityStatistics = state.jobDetail?.cityStatistics
        if (cityStatistics == null) return emptyList()
        val stats = cityStatistics[state.selectedCity]
        return stats ?: emptyList()
    }

    fun init(careersList: List<careers>) {
        // For example, names [A, null, A, B] become [A, B], index 0 is selected and A is loaded.
        // An empty result returns without changing state or making a request.
        val jobNames = careersList.mapNotNull { it.name }.distinct()
        if (jobNames.isEmpty()){
            return
        }
        _uiState.value = _uiState.value.copy(selectedJobIndex = 0, jobNames = jobNames)
        loadJobDetail(jobNames[0])
    }

    fun selectCity(city: String) {
        // Does not refetch; callers read the new city through getCurrentCityStats.
        _uiState.value = _uiState.value.copy(selectedCity = city)
    }

    fun selectJob(index: Int) {
        val names = _uiState.value.jobNames
        // An out-of-range index is ignored and triggers no request.
        if (index >= 0 && index < names.size) {
            _uiState.value = _uiState.value.copy(selectedJobIndex = index)
            loadJobDetail(names[index])
        }
    }
}
