/*
 * Resolves navigation destinations and deep links across nested graphs, and also queries an
 * install-referrer connection. It does this through four untyped fields that each method casts to
 * what it needs. The navigation methods read owner as a NavGraph and destinations as its children
 * keyed by id, while fetchReferrerDetails reads owner as a Context and destinations as the
 * referrer connection. Lookups recurse into the navigators of child and parent graphs, handing
 * over the calling graph so that the callee does not step back into it.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import buffers.BufferPolicy
import flows.FlowSource
import nav.NavDestination
import nav.NavDestinationMatch
import nav.NavGraph
import navlinks.NavDeepLinkRequest
import observers.Observer
import referrer.ReferrerConnection
import referrer.ReferrerService
import kotlin.coroutines.CoroutineContext

public class NavGraphNavigator {

    /**
     * Cast to NavGraph by the navigation methods and to Context by fetchReferrerDetails, so a
     * navigator only serves the methods whose casts its value satisfies.
     */
    public var owner: Any? = null
    /**
     * Holds the start destination id set by setStartDestinationId; fetchReferrerDetails instead
     * requires it to be 2 and resets it to 0 after a RemoteException.
     */
    public var graphId: Int = 0
    public var destinations: Any? = null
    public var attachment: Any? = null

    /**
     * The arguments land in the fields out of order: source goes to owner, capacity to graphId,
     * overflow to destinations and context to attachment.
     */
    public constructor(
        capacity: Int,
        context: CoroutineContext?,
        overflow: BufferPolicy?,
        source: FlowSource?
    ) {
        owner = source
        graphId = capacity
        destinations = overflow
        attachment = context
    }

    public constructor()

    public fun findDestination(
        destinationId: Int,
        currentGraph: NavDestination?,
        startDestination: NavDestination?,
        searchParents: Boolean
    ): NavDestination? {
        val graph = owner as NavGraph
        @Suppress("UNCHECKED_CAST")
        val nodes = destinations as SparseArrayCompat<NavDestination>
        // A stored child is only reused for a given start destination when both
        // are equal and share the same parent
        var childDestination = nodes[destinationId]
        if (startDestination != null) {
            if (childDestination == startDestination && childDestination?.parent == startDestination.parent
            ) {
                return childDestination
            }
            childDestination = null
        } else if (childDestination != null) {
            // we have a destination, and there is no specified start destination to route to
            return childDestination
        }

        // See if any of the child graphs contain the search destination
        if (searchParents) {
            // The recursion passes this graph as currentGraph, so a child graph searches its own
            // subgraphs but does not ask this graph again; the first non-null hit ends the loop.
            for (child in nodes.valueIterator().asSequence()) {
                if (child is NavGraph && child != currentGraph) {
                    val match = child.navigator.findDestination(
                        destinationId, graph, startDestination, true
                    )
                    if (match != null) {
                        childDestination = match
                        break
                    }
                }
            }
        }

        // Still null so ask the parent graph, unless it is the one to skip
        if (childDestination == null) {
            val parent = graph.parent
            if (parent != null && parent != currentGraph) {
                // Passing this graph as currentGraph keeps the parent from descending back into
                // it. For example, an id missing from this graph and its subgraphs is then looked
                // up among the parent's children and its other subgraphs.
                childDestination = graph.parent!!.navigator.findDestination(
                    destinationId, graph, startDestination, searchParents
                )
            }
        }
        return childDestination
    }

    @Throws(RemoteException::class)
    public fun fetchReferrerDetails(): Observer {
        // Only state 2, with both the connection and the binding present, may reach the remote
        // call.
        if (graphId != 2 || (destinations as ReferrerService?) == null || (attachment as ServiceBinding?) == null) {
            throw IllegalStateException("Service not connected. Please start a connection before using the service.")
        }
        val bundle = Bundle()
        bundle.putString("package_name", (owner as Context).packageName)
        try {
            return Observer((destinations as ReferrerConnection).fetchReferrer(bundle), 5)
        } catch (e: RemoteException) {
            Log.isLoggable("InstallReferrerClient", 5)
            // Mark the connection as closed
            graphId = 0
            throw e
        }
    }

    public fun matchDeepLink(
        bestMatch: NavDestinationMatch?,
        navDeepLinkRequest: NavDeepLinkRequest,
        searchParent: Boolean,
        lastVisited: NavDestination
    ): NavDestinationMatch? {
        val graph = owner as NavGraph
        val matches = ArrayList<NavDestinationMatch>()
        for (child in graph) {
            val match = if (child != lastVisited) child.matchDeepLink(navDeepLinkRequest) else null
            if (match != null) {
                matches.add(match)
            }
        }
        // Matches compare by their natural order, and with no matching child this is null.
        val bestChildMatch = matches.maxOrNull()
        val parent = graph.parent
        val bestParentMatch = if (parent != null && searchParent && parent != lastVisited) {
            parent.matchDeepLinkFrom(navDeepLinkRequest, graph)
        } else {
            null
        }
        // Nulls are dropped, so the result is null only when the caller's match, the child match
        // and the parent match are all absent.
        return listOfNotNull(bestMatch, bestChildMatch, bestParentMatch).maxOrNull()
    }

    /**
     * Sets the start destination ID for this graph.
     *
     * @param startDestId The start destination ID for this graph
     */
    public fun setStartDestinationId(startDestId: Int) {
        val graph = owner as NavGraph
        // A start id equal to the graph's own id throws IllegalArgumentException and leaves the
        // fields unchanged.
        require(startDestId != graph.info.id) {
            "Start destination $startDestId cannot use the same id as the graph $graph"
        }
        graphId = startDestId
        // Also clears attachment, which fetchReferrerDetails requires to be non-null.
        attachment = null
    }
}
