/*
 * Obtains the MusicViewModel through Koin, using the activity from ActivityProvider as the
 * ViewModelStoreOwner, so the view model lives at activity scope.
 */
package settings

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope as Header
import support.resolveViewModel
import app.musicplayer.tasks.MusicViewModel

class ViewModelResolver(
  private val owner: ActivityProvider,
  private val scope: Header,
) : Function0<MusicViewModel> {

  /**
   * Both qualifier and parameters stay null, so Koin resolves the unqualified definition with no
   * parameters.
   */
  private val qualifier: Qualifier? = null


  private val parameters: Function0<*>? = null

  public override fun invoke(): MusicViewModel {
    val storeOwner = owner.invoke() as ViewModelStoreOwner
    return resolveViewModel(
      storeOwner,
      MusicViewModel::class,
      qualifier,
      parameters,
      scope,
    )
  }
}
