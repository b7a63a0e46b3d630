/*
 * Copies the history songs into the view model's clearedHistory and then clears the history table,
 * so the copy must be read before the clear.
 */
package app.musicplayer.tasks

import code.neon.app.musicplayer.db.HistoryEntity
import data.MusicDatabase
import kotlinx.coroutines.CoroutineScope

class HistoryClearAction(private val viewModel: LibraryViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.clearedHistory = (viewModel.repository.database as MusicDatabase).historyDao.historySongs() as ArrayList<HistoryEntity>
        (viewModel.repository.database as MusicDatabase).historyDao.clearHistory()
    }
}
