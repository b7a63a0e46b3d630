/*
 * Returns the ViewModelStore of the activity from ActivityProvider, so view models kept there
 * outlive the fragment.
 */
package settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: ActivityProvider) :
  Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
    return (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
  }
}
