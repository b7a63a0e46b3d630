/*
 * Builds VideoPagerViewModel instances through the saved-state ViewModel API. The repository and
 * player factory are held once, and create(owner) returns a factory tied to that owner's saved
 * state. For each request, the framework's SavedStateHandle is wrapped in a
 * PlayerSavedStateHandle. The same wrapper is then shared by the view model and its ViewState.
 */
package com.quatavo.vm

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.player.players.AppPlayer
import com.quatavo.data.VideoDataRepository
import com.quatavo.ui.extensions.ViewState

/**
 * Holds the dependencies of [VideoPagerViewModel] and builds a [ViewModelProvider.Factory]
 * for a given [SavedStateRegistryOwner], wrapping its saved-state handle in a
 * [PlayerSavedStateHandle].
 */
class VideoPagerViewModelFactory(
    private val repository: VideoDataRepository,
    private val appPlayerFactory: AppPlayer.Factory,
) {
    fun create(owner: SavedStateRegistryOwner): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs = null) {
            // Ignores key and modelClass and always builds a VideoPagerViewModel cast to T. It
            // should only be requested for that class.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                val saved = PlayerSavedStateHandle(handle)
                // The view model and the ViewState get the same saved wrapper, so both read and
                // write one store.
                return VideoPagerViewModel(
                    repository = repository,
                    appPlayerFactory = appPlayerFactory,
                    savedStateHandle = saved,
                    viewState = ViewState(saved),
                ) as T
            }
        }
}
