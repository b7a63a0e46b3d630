/*
 * Acts as one adapter for many unrelated callback interfaces, most of whose overrides cast the
 * shared target field to the type they need and forward to it. Which methods work therefore
 * depends on what a constructor put in target, and a mismatched call ends in a ClassCastException.
 * The single-int constructor makes target either a migration map, for addMigrations, when mode is
 * 10, or a small object pool, for obtain and release, otherwise. In deliver, mode 2 forwards to
 * another DelegatingHandler held in target; other modes rebuild an OK response from JSON and pass
 * it to the target's delegate.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.sync

import activityresult.ActivityResultListener
import adapters.EventAdapter
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.yalantis.ucrop.UCropFragment
import disposables.Disposable
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource as DrawableResource
import app.list.event.AppendEvent
import app.list.event.ErrorEvent
import app.list.event.Event
import app.list.event.EventType
import app.list.event.MoveEvent
import app.list.event.RemoveEvent
import app.list.event.SelectEvent
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import functions.CallFunction
import imageload.ImageLoadListener
import com.google.android.datatransport.runtime.dagger.internal.Factory as InstanceFactory
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import listsupport.ChildBoundsCallback
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import androidx.recyclerview.widget.ListUpdateCallback as ListChangeCallback
import androidx.room.migration.Migration as SchemaMigration
import app.media4.AdResponse
import app.media4.ResultStatus
import com.bumptech.glide.load.Options as LoadOptions
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Provider as InstanceProvider
import reactive.Event as EventObserver
import app.zennobex.Callback2
import com.bumptech.glide.load.engine.Resource as ImageResource
import app.media3.ResultCallback
import com.bumptech.glide.load.data.DataRewinder as BufferRewinder
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as ResourceTransformer
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

open class DelegatingHandler : ResultCallback, ActivityResultListener, CallFunction, ChildBoundsCallback,
    ListChangeCallback, InstanceFactory<Any?>, ResourceTransformer<Bitmap, BitmapDrawable>, EventObserver, ImageLoadListener, BufferRewinder<ByteBuffer> {
    /**
     * In this class only 2, read by deliver, and 10, read by the single-int constructor, change
     * behaviour.
     */
    @JvmField
    val mode: Int
    /**
     * The object the overrides cast and forward to; its type must match the interface being
     * invoked.
     */
    @JvmField
    var target: Any? = null

    /**
     * flag is ignored and target stays null.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /** The scheduler that this handler carries, as the event bus hands it out; also its target. */
    @JvmField
    var scheduler: reactive.Scheduler? = null

    constructor(scheduler: reactive.Scheduler, mode: Int) : this(scheduler as Any?, mode) {
        // The same scheduler is kept both as target and in this typed field.
        this.scheduler = scheduler
    }

    constructor(mode: Int) {
        this.mode = mode
        // mode 10 collects migrations by start version, every other mode keeps a pool of reusable objects
        target = if (mode == 10) {
            LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>()
        } else {
            ArrayDeque<PooledObject>()
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        // Any previous subscription is disposed before it is replaced, so the adapter holds only
        // one.
        val my = target as EventAdapter
        my.subscription?.dispose()
        my.subscription = disposable
    }

    override fun onCancellation() {}

    // The fragment manager's own activity-result callback (its private launch records and lookup) is the
    // fragment library's, which runs its own copy: dropped as a library copy.
    override fun deliverActivityResult(o: Any?) {
    }

    override fun call(o: Any?): Any? {
        // Connects the target subscriber to the given publisher and returns whatever subscribe
        // returns.
        return (o as Publisher<Any?>).subscribe(target as Subscriber<Any?>)
    }

    /**
     * Decorated left minus the left margin gives the outer start edge; e.g. 40 - 8 = 32.
     */
    override fun getStartOffset(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams =
            view.layoutParams as ItemLayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedLeft(view) - lp.leftMargin
    }

    override fun rewindAndGet(): ByteBuffer {
        // Position is reset to 0 so the next reader starts at the beginning; limit and contents
        // are left as they are.
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun cleanup() {}

    override fun onLoadComplete() {
        (target as UCropFragment).k.animate().alpha(1.0f).setDuration(300L).setInterpolator(AccelerateInterpolator())
    }

    /**
     * The start bound of the parent is its left padding.
     */
    override fun getParentStart(): Int {
        return (target as RecyclerView.LayoutManager).paddingLeft
    }

    override fun get(): Any? {
        // Builds the event store's schema manager from the context the target provider yields and
        // the schema version from the module factory.
        val context = (target as InstanceProvider<*>).get() as Context
        val intValue = EventStoreModule_SchemaVersionFactory.schemaVersion()
        return SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", intValue)
    }

    override fun getChildAt(index: Int): View? {
        return (target as RecyclerView.LayoutManager).getChildAt(index)
    }

    override fun onCropError(e: Exception) {
        UCropFragment.m
        Intent().putExtra("com.yalantis.ucrop.Error", e)
        throw NullPointerException()
    }

    override fun onRotate(currentAngle: Float) {}

    /**
     * Wraps the bitmap resource in a lazily built drawable resource using the target Resources;
     * options are ignored.
     */
    override fun transcode(resource: ImageResource<Bitmap>, options: LoadOptions): ImageResource<BitmapDrawable>? {
        val resources = target as Resources
        return DrawableResource.obtain(resources, resource)
    }

    override fun onScale(currentScale: Float) {}

    /**
     * E.g. width 1080 and right padding 24 give 1056.
     */
    override fun getParentEnd(): Int {
        val manager = target as RecyclerView.LayoutManager
        // The end bound is the width minus the end padding.
        return manager.width - manager.paddingRight
    }

    /**
     * Groups migrations by start version, then by end version in a TreeMap so ends stay sorted;
     * e.g. 1→2 and 1→3 both sit under key 1 as {2, 3}, and a later 1→3 replaces the earlier one.
     */
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            @Suppress("UNCHECKED_CAST")
            val migrationsByStart = target as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
            var targetMap = migrationsByStart[startVersion]
            if (targetMap == null) {
                targetMap = TreeMap()
                migrationsByStart[startVersion] = targetMap
            }
            if (targetMap.containsKey(endVersion)) {
                // an already registered migration for this range is overwritten
                Objects.toString(targetMap[endVersion])
                migration.toString()
            }
            targetMap[endVersion] = migration
        }
    }

    /**
     * The poll runs under the deque's lock, and a new object is created when the pool is empty, so
     * this never returns null.
     */
    fun obtain(): PooledObject {
        @Suppress("UNCHECKED_CAST")
        val pool = target as ArrayDeque<PooledObject>
        val item = synchronized(pool) {
            pool.poll()
        }
        return item ?: PooledObject()
    }

    /**
     * Decorated right plus the right margin gives the outer end edge; e.g. 200 + 8 = 208.
     */
    override fun getEndOffset(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams =
            view.layoutParams as ItemLayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedRight(view) + lp.rightMargin
    }

    /**
     * This and the other list-update callbacks translate straight into the matching range
     * notifications on the target adapter.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeChanged(position, count, payload)
    }

    /**
     * Clearing the subscription makes later onNext calls dispatch nothing.
     */
    override fun onComplete() {
        (target as EventAdapter).subscription?.dispose()
        (target as EventAdapter).subscription = null
    }

    override fun onError(e: Throwable) {
    }

    override fun onInserted(position: Int, count: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeInserted(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemMoved(fromPosition, toPosition)
    }

    override fun onNext(o: Any?) {

        // Each event type is mapped to the narrowest adapter notification by the local helpers
        // below.
        val item = o as Event
        (target as EventAdapter).run {
            fun notifyChanged(i: Int) =
                notifyItemChanged(i)

            // New rows are announced starting at dataSource's current count; e.g. count 20 and 5
            // appended gives notifyItemRangeInserted(20, 5).
            fun notifyAppended(count: Int) = notifyItemRangeInserted(dataSource.itemCount(), count)
            fun onErrorEvent(event: ErrorEvent) {
                notifyChanged(event.firstPosition())
                notifyChanged(event.secondPosition())
            }

            fun onRemoveEvent(event: RemoveEvent) {
                // A removal notifies one removed row and refreshes another position the event
                // names.
                notifyItemRemoved(event.removedPosition())
                notifyChanged(event.changedPosition())
            }

            fun onMoveEvent(event: MoveEvent) =
                notifyItemMoved(event.fromPosition(), event.toPosition())

            fun onSelectEvent(event: SelectEvent) {
                // Both the old and the new selection are redrawn.
                notifyChanged(event.previousPosition())
                notifyChanged(event.currentPosition())
            }

            fun dispatch(event: Event) {
                when (event.type()) {
                    EventType.APPEND -> notifyAppended((event as AppendEvent).count())
                    EventType.SELECT -> onSelectEvent(event as SelectEvent)
                    // RECOVERY changes nothing, while any type not listed falls back to a full
                    // notifyDataSetChanged.
                    EventType.RECOVERY -> { }
                    EventType.ERROR -> onErrorEvent(event as ErrorEvent)
                    EventType.REMOVE -> onRemoveEvent(event as RemoveEvent)
                    EventType.MOVE -> onMoveEvent(event as MoveEvent)
                    else -> notifyDataSetChanged()
                }
            }
            // Events are only applied while a subscription is held, so those arriving after
            // onComplete are ignored.
            subscription?.let { dispatch(item) }

        }


    }

    override fun onRemoved(position: Int, count: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeRemoved(position, count)
    }

    override fun deliver(response: AdResponse) {
        when (mode) {
            2 -> (target as DelegatingHandler).deliver(response)
            else -> if (response.status == ResultStatus.OK) try {
                val cb = target as Callback2
                val json = response.toJson().toString()
                try {
                    (cb.delegate as ResultCallback).deliver(AdResponse
                        .fromJson(JSONObject(json)))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

    fun release(item: PooledObject) {
        // The pool is locked on the deque itself, matching obtain.
        @Suppress("UNCHECKED_CAST")
        val pool = target as ArrayDeque<PooledObject>
        synchronized(pool) {
            // the pool keeps at most 10 objects
            if (pool.size < 10) {
                pool.offer(item)
            }
        }
    }

    /**
     * The page-change callbacks do nothing.
     */
    fun onPageScrollStateChanged(state: Int) {}

    fun onPageSelected(position: Int) {}

    fun onPageScrolled(position: Int, positionOffset: Float) {}

}
