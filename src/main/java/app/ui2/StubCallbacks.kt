/*
 * Implements many small callback interfaces in one open class; most members do nothing or return a
 * fixed value, and a few are working helpers. The constructor's mode changes only toString, where
 * 15 yields EmptyConsumer. The helpers are a page transformer that flips pages around the Y axis,
 * a stack-trace trimmer, two lazily created singletons, and a tab-indicator drawer that
 * interpolates between bounds from the companion's getViewBounds. The extension properties at the
 * end give getViewBounds the text, icon and badge views it measures.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import listeners.IndexListener
import code.neon.app.musicplayer.appwidgets.AppWidgetMD3
import com.google.android.material.tabs.TabLayout
import dg.FadeModeResult
import tint.ColorUtils
import tint.TintFactory
import messages.Envelope
import scale.ScaleHost
import com.google.android.material.internal.ViewUtils
import snapshot.SnapshotSource
import events.Consumer2
import ht.b_2
import functions.Mapper
import request.Header
import request.RequestSpec
import java.io.File
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import app.core.StreamDao
import app.pager.PageTransformer
import app.sync.DiskCache
import app.worker.CacheEntry
import entries.EntryStore
import com.google.android.material.animation.AnimationUtils
import bitmap.BitmapHandler
import lifecycle.Resettable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.WallTimeClock
import diagnostics.Diagnostics
import products.DefaultProduct
import products.Producer
import products.Product
import ui.style.StyleManager
import widgets.WidgetProvider
import pool.BitmapPool
import com.google.android.material.tabs.TabLayout.TabView as TabItemView
import kotlin.math.max
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import kotlin.math.min

/** Default and no-op implementations of several callback interfaces. */
open class StubCallbacks(val mode:Int) : Mapper, IndexListener, TintFactory, ScaleHost, SnapshotSource, RequestSpec, BitmapHandler, EntryStore, DiskCache, Resettable, PageTransformer, Consumer2, b_2<Throwable>, Producer, BitmapPool, WidgetProvider, com.google.gson.internal.ObjectConstructor<Any> {

	/**
	 * These overrides keep no state. Events are dropped, digests are left untouched, and lookups
	 * report scale 1, progress 0, an empty store, no entry and no file.
	 */
	override fun onIndexChanged(i: Int) {}
	override fun accept(value: Any?) = Unit
	override fun updateDigest(b: ByteArray, value: Any?, digest: MessageDigest) {}
	override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width,height,config)
	/**
	 * canScroll and getSnapshot always throw IllegalStateException.
	 */
	override fun canScroll(f: Float) = throw IllegalStateException("not implemented")
	override fun getSnapshot() = throw IllegalStateException("not implemented")
	override fun getScale() = 1f
	override fun write(h: Header, cache: StreamDao) {}
	override fun put(s: String, n: CacheEntry) {}
	override fun call_2(t: Throwable) { Diagnostics.shared.errorHandler()::class }
	override fun isAnimating(f: Float) = false
	override fun getProgress() = 0f
	override fun get(s: String): CacheEntry? = null
	override fun isEmpty() = true
	override fun getFile(length: Header) : File? = null
	override fun onReset() {}
	/**
	 * The tint value comes from ColorUtils.lerp over the two fractions at percentage, with 255 and
	 * 0 as its last arguments. The result's other two fields are always 255 and false.
	 */
	override fun createTint(percentage: Float, startFraction: Float, endFraction: Float) = FadeModeResult(ColorUtils.lerp(startFraction, endFraction, percentage, 255, 0), 255, false)
	override fun transformPage(page: View, position: Float) {
		with(page) {
			// Moving by minus position times width cancels the pager's own offset, so each page
			// stays centered and only turns. For example, position -0.25 is visible with alpha 1
			// and rotationY (1 - 0.25 + 1) * 180 = 315, and 0.25 gives -315. At 0.5 or beyond in
			// either direction the page is invisible, and past ±1 it is fully transparent.
			translationX = -position * width
			// A large camera distance keeps the Y rotation from looking stretched by perspective.
			cameraDistance = 100000f
			if (position.toDouble() < 0.5 && position.toDouble() > -0.5) visibility = View.VISIBLE else visibility = View.INVISIBLE
			if (position < -1L) alpha = 0f else if (position <= 0L) {
				alpha = 1f
				rotationY = (1L - Math.abs(position) + 1L) * 180
			} else if (position <= 1L) {
				alpha = 1f
				rotationY = (1L - Math.abs(position) + 1L) * -180
			} else alpha = 0f
		}
	}
	override fun createEmptyBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap? = Bitmap.createBitmap(width,height,config!!)
	override fun recycleBitmap(b: Bitmap) = b.recycle()
	/**
	 * Arrays of up to 1024 frames come back as the same array. For example, 3000 frames keep
	 * indices 0 to 511 followed by 2488 to 2999.
	 */
	override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
		val front = 512
		if (elements.size <= 1024) return elements
		// Keep the first and the last 512 frames.
		val trimmed = arrayOfNulls<StackTraceElement>(1024)
		System.arraycopy(elements, 0, trimmed, 0, front)
		System.arraycopy(elements, elements.size - front, trimmed, front, front)
		return trimmed
	}
	/**
	 * Each call builds a new, empty, insertion-ordered set.
	 */
	override fun construct()=LinkedHashSet<Any>()
	/**
	 * The lock is this object, so the null check and the creation are one step for calls through
	 * the same instance.
	 */
	@Synchronized
	fun getWidget(): AppWidgetMD3 {
		if (AppWidgetMD3.instance == null) {
			AppWidgetMD3.instance = AppWidgetMD3()
		}
		return AppWidgetMD3.instance!!
	}
	override fun call(h: Envelope): Any {
		Diagnostics.shared.executionHook()::class
		return h
	}
	override fun call(): Product = DefaultProduct(16)
	/**
	 * The left and right edges move from the previous view's bounds to the target's by the
	 * fraction, while top and bottom keep the indicator's current values. For example, old left 0,
	 * new left 200 and fraction 0.25 give left 50. A null view counts as an empty rect at 0.
	 */
	fun drawIndicator(layout: TabLayout, prevIndicator: View?, targetTab: View?, indicatorAnimationFraction: Float, indicator: Drawable) {
		val old = getViewBounds(layout, prevIndicator)
		val new = getViewBounds(layout, targetTab)
		indicator.setBounds(AnimationUtils.lerp(old.left.toInt(), new.left.toInt(), indicatorAnimationFraction), indicator.bounds.top, AnimationUtils.lerp(old.right.toInt(), new.right.toInt(), indicatorAnimationFraction), indicator.bounds.bottom)
	}

	/**
	 * The scheduler config of the transport runtime: per priority, a delay and a maximum in
	 * milliseconds, and VERY_LOW runs only when the device is idle.
	 */
	override fun get(): Any = SchedulerConfig.getDefault(WallTimeClock())

	override fun toString()=when(mode){
		15-> "EmptyConsumer"
		else -> super.toString()
	}
	companion object {
		@JvmStatic
		fun getImageLoader(context: Context):StyleManager {
			if (StyleManager.instance == null) {
				StyleManager.instance = StyleManager(context.applicationContext)
			}
			return StyleManager.instance!!
		}
		@JvmStatic
		fun getViewBounds(tabLayout:TabLayout,tab: View?): RectF {
			if (tab == null) return RectF()
			if (!tabLayout.isTabIndicatorFullWidth && tab is TabItemView) {
				val itemView = tab as TabItemView
				val textView = itemView.text
				val iconView = itemView.icon
				val badgeView = itemView.badge
				var tabViewContentLeft = 0
				var tabViewContentRight = 0
				var initialized = false
				// Only non-null, visible children count. initialized lets the first one set the
				// edges and each later one only widen them.
				for (view in arrayOf<View?>(textView,iconView,badgeView)) if (view != null && view.visibility == View.VISIBLE){
					tabViewContentLeft =
						if (initialized) min(tabViewContentLeft, view.left)
						else view.left
					tabViewContentRight =
						if (initialized) max(tabViewContentRight, view.right)
						else view.right
					initialized = true
				}
				// With no visible child the width is 0, and it is raised to the 24 dp minimum
				// below.
				val tabViewContentWidth = tabViewContentRight - tabViewContentLeft
				var tabViewContentTop = 0
				var tabViewContentBottom = 0
				initialized = false
				for (view in arrayOf<View?>(itemView.text, itemView.icon, itemView.badge)) if (view != null && view.visibility == View.VISIBLE) {
					tabViewContentTop =
						if (initialized) min(tabViewContentTop, view.top)
						else view.top
					tabViewContentBottom =
						if (initialized) max(tabViewContentBottom, view.bottom)
						else view.bottom
					initialized = true
				}
				val tabViewContentHeight = tabViewContentBottom - tabViewContentTop
				val requiredContentWidth = ViewUtils.dpToPx(itemView.context, 24).toInt()
				val targetContentWidth = if (tabViewContentWidth < requiredContentWidth) requiredContentWidth else tabViewContentWidth
				// For example, a tab from 100 to 300 with 40 px of content gives left 200 - 20 =
				// 180 and right 220. Integer division drops an odd pixel.
				val left = (itemView.left + itemView.right) / 2 - targetContentWidth / 2
				val top = (itemView.top + itemView.bottom) / 2 - tabViewContentHeight / 2
				val right = (itemView.left + itemView.right) / 2 + targetContentWidth / 2
				val bottom = (itemView.left + itemView.right) / 2 / 2 + (itemView.top + itemView.bottom) / 2
				return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
			}
			return RectF(tab.left.toFloat(),tab.top.toFloat(),tab.right.toFloat(),tab.bottom.toFloat())
		}
	}
}

// A tab's title and icon are the children of its view that are text and image; its badge is drawn
// over them and is no view of its own.
private val TabItemView.text: View? get() = children.firstOrNull { it is TextView }
private val TabItemView.icon: View? get() = children.firstOrNull { it is ImageView }
private val TabItemView.badge: View? get() = null
