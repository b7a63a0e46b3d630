package app.state

import android.os.Bundle
import bundles.putNestedBundle
import lifecycle.State
import savedstate.SavedStateRegistry
import support.bundleOf
import util.getRequiredBundle

/**
 * Controls interactions with the [SavedStateRegistry]: attaching it and performing the restore
 * and save operations.
 */
class SavedStateController(val registry: SavedStateRegistry) {

  val legacyHelper = TrafficInterceptor(registry)

  /** Attaches the [SavedStateRegistry] controlled by this object. */
  public fun attach() {

    registry.attach()
  }

  /**
   * Restores a previously saved state.
   *
   * @param savedState the previously saved state or null if no saved state exists.
   */
  public fun performRestore(savedState: Bundle?) {
    val owner = registry.owner
    // Attaching here lets restore work even when attach() was not called first.
    if (!registry.attached) {
      registry.attach()
    }
    val lifecycle = owner.lifecycle
    // Restore must run before the owner reaches STARTED; a later call throws
    // IllegalStateException.
    check(!lifecycle.currentState.isAtLeast(State.STARTED)) {
      "performRestore cannot be called when owner is ${lifecycle.currentState}"
    }
    // Restore is one-shot: a second call throws.
    check(!registry.restored) { "SavedStateRegistry was already restored." }
    registry.restoredState =
      savedState?.let {
        // Only the nested bundle under this key is kept; a null bundle or one without the key
        // leaves restoredState null.
        if (it.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) it.getRequiredBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") else null
      }
    registry.restored = true
  }

  /**
   * Saves the state to the provided Bundle.
   *
   * @param outBundle The bundle in which the state should be saved.
   */
  public fun performSave(outBundle: Bundle) {
    val bundle = bundleOf(*emptyMap<String, Any?>().toList().toTypedArray())
    val restoredState = registry.restoredState
    // Restored entries go in first, so keys no attached controller writes again survive, and keys
    // a controller does write are overwritten with fresh state.
    if (restoredState != null) {
      bundle.putAll(restoredState)
    }
    // Iteration holds registry.lock, so writers taking the same lock cannot change
    // attachedControllers mid-loop.
    synchronized(registry.lock) {
      registry.attachedControllers.forEach { (key, controller) ->
        bundle.putNestedBundle(key, controller.saveState())
      }
    }
    // With no restored and no controller state, outBundle gets no entry at all.
    if (!bundle.isEmpty) {
      outBundle.putNestedBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
    }
  }
}
