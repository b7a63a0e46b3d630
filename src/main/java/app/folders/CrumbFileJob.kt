/*
 * Asks the fragment to list paths for the crumb's file, handing results to onPathsListed.
 */
package app.folders

import code.neon.app.musicplayer.fragments.folder.FoldersFragment

import breadcrumbs.Crumb

class CrumbFileJob(private val fragment: FoldersFragment, private val crumb: Crumb) {
    suspend fun run() = fragment.listPaths(crumb.file, FoldersFragment.defaultFileFilter, fragment::onPathsListed)
}
