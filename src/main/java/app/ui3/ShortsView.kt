/*
 * Shows a paged video feed: a ViewPager2 filled by a PagerAdapter, with one AppPlayerView attached
 * to the page the view model chooses. The constructor wires a loop in which VideoPagerViewModel
 * states drive the adapter, pager and player, while its effects show page effects or error
 * messages. Lifecycle events, page changes and adapter clicks are merged and sent back through
 * processEvent. All collections run in HomeActivity.main1's lifecycleScope, so they follow that
 * activity, not this view.
 */
package app.ui3

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.rennolix.mp4mp3.app.HomeActivity
import com.telrefen.ui.ExoAppPlayerViewFactory
import com.rennolix.mp4mp3.videodownloader.R
import com.player.ui.AppPlayerView
import com.quatavo.models.PageEffect
import com.quatavo.models.PlayerErrorEffect
import com.quatavo.models.ViewState
import com.quatavo.ui.PagerAdapter
import com.quatavo.ui.extensions.awaitList
import com.quatavo.ui.extensions.events
import com.quatavo.ui.extensions.isIdle
import com.quatavo.ui.extensions.pageChanges
import com.quatavo.ui.extensions.pageIdlings
import com.quatavo.vm.VideoPagerViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.ViewModelLazy
import uf.MessageBar
import ui.view.InsetsListener
import y6.ImageLoader
import y6.ImageLoaderHolder

class ShortsView(
    private val viewModelFactory: InsetsListener,
    context: HomeActivity,

) : FrameLayout(context){
    /**
     * Stored in HomeActivity.main1's ViewModelStore and built through viewModelFactory, so the
     * model is shared at activity scope.
     */
    private val viewModel by ViewModelLazy(VideoPagerViewModel::class,{HomeActivity.main1.viewModelStore},{ShortsView@viewModelFactory},{HomeActivity.main1.defaultViewModelCreationExtras})
    private var rootView: View? = null
    private var progressBar: ProgressBar?=null
    private var playerViewFactory: ExoAppPlayerViewFactory? = null
    private var imageLoader: ImageLoader? = null
    private var viewPager: ViewPager2? = null
    private var appPlayerView: AppPlayerView? = null
    private var adapter: PagerAdapter? = null



    init {
        rootView = inflate(context, R.layout.shortsview, this)
        progressBar=findViewById(R.id.progressBarShorts)
        playerViewFactory = ExoAppPlayerViewFactory()
        imageLoader = ImageLoaderHolder.get(HomeActivity.main1)
        viewPager = rootView?.findViewById(R.id.viepagershorts)
        appPlayerView = playerViewFactory!!.create(context)
        adapter = PagerAdapter(imageLoader!!)
        viewPager!!.adapter=adapter
        viewPager!!.offscreenPageLimit = 1


        viewModel.states
            .onEach { state: ViewState ->
                if (state.appended) {
                    // An append only hands the new list to the adapter; the player, page and
                    // visibility are left as they are.
                    adapter!!.submitList(state.videoData)

                    // Clearing the flag on the state object means a later emission of that same
                    // object takes the full branch below.
                    state.appended = false
                } else {
                    // The steps below run only after awaitList returns, so the page and player are
                    // applied after the list is handed over.
                    adapter!!.awaitList(state.videoData)
                    if (state.attachPlayer && state.appPlayer != null) {
                        appPlayerView!!.attach(state.appPlayer!!)
                    } else {
                        appPlayerView!!.detachPlayer()
                    }


                    // Jumps without animation, and only while the pager reports idle, so a swipe
                    // in progress is not overridden.
                    if (viewPager!!.isIdle()) {
                        viewPager!!.setCurrentItem(state.page, false)
                    }
                    // With no items there is no page to attach or show the player on.
                    if (adapter!!.getCurrentList().isEmpty()) return@onEach
                    adapter!!.attachPlayerView(appPlayerView!!, state.page)
                    if (state!!.showPlayer) adapter!!.showPlayerFor(state.page)

                }
            }.launchIn(HomeActivity.main1.lifecycleScope)

        viewModel.effects
            .onEach {
                // PageEffect is rendered on the page currently shown, which may differ from
                // state.page; PlayerErrorEffect shows the throwable's message, or "Error" when it
                // has none.
                when (it) {
                    is PageEffect -> adapter!!.renderEffect(
                        viewPager!!.currentItem,
                        it
                    )
                    is PlayerErrorEffect -> {
                        MessageBar.make(rootView!!, it.throwable.message?:"Error", 0).show()
                    }
                }
            }.launchIn(HomeActivity.main1.lifecycleScope)

        val intentFlow =
            HomeActivity.main1.lifecycle.events()
                .map {

                    // ON_DESTROY also maps to Pause; any other event becomes Intent.Nothing and is
                    // still sent to processEvent.
                    if (it == Lifecycle.Event.ON_PAUSE) {
                        Intent.Pause
                    }
                    else if (it == Lifecycle.Event.ON_STOP) {
                        Intent.Stop
                    }
                    else if (it == Lifecycle.Event.ON_RESUME) {
                        Intent.Resume
                    }
                    else if (it == Lifecycle.Event.ON_DESTROY) Intent.Pause
                    else Intent.Nothing
                }

        val pager = viewPager!!
        // Settling emits PageChange with the pager's current item and true; each page change emits
        // PageChange with that page and false.
        val pageIntentFlow =
            merge(
                pager.pageIdlings()
                    .map {
                        PageChange(pager.currentItem,true)
                    },
                pager.pageChanges().map  {
                        page -> PageChange(page,false)
                })

        val adapterIntentFlow = adapter!!.clicks()


        merge(intentFlow, pageIntentFlow, adapterIntentFlow)
            .onEach(viewModel::processEvent)
            .launchIn(HomeActivity.main1.lifecycleScope)
    }
}
