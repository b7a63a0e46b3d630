/*
 * Passes the given songs unchanged to the callback from a suspend function.
 */
package app.folders

import code.neon.app.musicplayer.model.Song

internal suspend fun SongListingJob(doOnSongsListed: (List<Song>) -> Unit, songs: List<Song>) = doOnSongsListed(songs)
