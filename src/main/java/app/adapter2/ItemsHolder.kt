/*
 * A single RecyclerView adapter serves nine unrelated lists, and the constructor that runs decides
 * which one. It stores a fixed kind that selects the branch taken in getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder. State lives in two untyped slots, host
 * (an alias of items) and data, whose contents differ per kind: an activity, fragment, picker,
 * result or a row list, which the overrides cast back to what their constructor stored.
 * RecyclerView counts rows, asks each position's view type, creates holders per type and binds
 * them, so for each kind the type numbers must mean the same thing in all three. Rows change
 * through setData, replaceItems or callers filling items in place and redrawing, while album and
 * artist clicks navigate through the host activity.
 */
package app.adapter2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui3.Reloadable

import app.ui.listeners.ClickActionListener as ItemClickAction
import activity.HostActivity
import artwork.ArtworkUtil
import artwork.ArtworkUtil.CachePolicy
import cards.CardAdapter
import common.ColorUtil
import androidx.core.content.ContextCompat as ContextHelper
import androidx.core.os.bundleOf
import core.ImageLoader
import com.bumptech.glide.Priority as LoadPriority
import listeners.AlbumClickListener
import listeners.ArtistClickListener
import app.media.mime.MediaKind as MediaType
import app.media.mime.MediaTypes
import music.MusicUtil
import app.util6.CollectionUtils2 as NavigationHelper
import com.bumptech.glide.request.RequestOptions as ImageOptions
import strings.StringDecoder
import androidx.navigation.fragment.FragmentNavigatorExtras

import code.neon.app.musicplayer.App
import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.fragments.folder.FoldersFragment
import code.neon.app.musicplayer.model.Album
import code.neon.app.musicplayer.model.Artist
import code.neon.app.musicplayer.model.Genre
import code.neon.app.musicplayer.model.Home
import code.neon.app.musicplayer.model.Song

import com.rennolix.mp4mp3.app.MainView
import activity.HostActivity as VideoScreen
import com.bumptech.glide.Glide
import com.common.helper.ext.AllFragment
import com.common.helper.ext.CustomizedFragment
import com.rennolix.mp4mp3.videodownloader.R
import com.nononsenseapps.filepicker.AbstractFilePickerFragment

import app.ui3.PlayerListenerAdapter
import app.async.VideoHolder

import java.io.File
import java.util.ArrayList
import java.util.Formatter
import java.util.HashSet
import java.util.Locale

import app.media2.TitleViewHolder as HeaderOptionHolder
import app.media2.PlaylistEntry as MediaEntry
import app.adapter2.MediaHolder
import app.media2.BaseViewHolder2 as OptionHolder
import app.media2.ListItem as OptionItem
import app.media2.SelectableItemViewHolder as OptionRowHolder

import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import lists.SortedItems

import activity.HostActivity as HomeScreen

import picker.PickerCheckableHolder
import picker.PickerHeaderHolder
import picker.PickerItemHolder

import app.ui3.AppContext
import ui.ConsumeLongClick
import ui.ItemAction
import ui.PageHolder
import android.widget.FrameLayout as PageView
import ui.Suggestion
import ui.SuggestionHolder
import ui.SuggestionHost
import ui.SuggestionView

/**
 * Also acts as the album and artist click listener; those two callbacks need host to hold a
 * HostActivity, as kind 0 stores.
 */
class ItemsHolder : RecyclerView.Adapter<RecyclerView.ViewHolder>, AlbumClickListener, ArtistClickListener {

    /** The rows that the callers of kinds 4, 5, 7 and 8 fill in place; `host` is the same slot. */
    @JvmField var items: Any? = null
    /**
     * host has no storage of its own: reads and writes go to items, so each constructor's host
     * assignment is what items holds, and code using either name sees the same object.
     */
    var host: Any?
        get() = items
        set(value) { items = value }
    /**
     * Second, per-kind slot: kinds 0, 1 and 3 keep their row list here, kind 6 keeps the picker's
     * SortedItems (null until assigned), and kinds 2, 4, 5, 7 and 8 keep the fragment or host
     * object the rows belong to.
     */
    var data: Any? = null
    /**
     * Set by the constructor and never changed; values 0 to 8 each select one branch of the
     * overrides below, with 8 handled only by their else branches.
     */
    val kind: Int

    /** Reloads the list: its rows are drawn again from the items it holds. */
    val listController = Reloadable { notifyDataSetChanged() }

    /**
     * Kind 3: a file list that starts empty, with host and data both null, so setData must supply
     * an ArrayList before the adapter is counted, since getItemCount casts data to a non-null
     * ArrayList; the thumbnail load also reads host.
     */
    constructor() {
        this.kind = 3
        this.host = null
        this.data = null
    }

    /**
     * Kind 1: data is a mixed list of Album, Artist, Genre, PlaylistWithSongs, Song and other
     * values, each row's type picked from its class; host supplies the activity for inflation and
     * image loads.
     */
    constructor(host: FragmentActivity, data: List<*>) {
        this.kind = 1
        this.host = host
        this.data = data
    }

    /**
     * Kind 2: host is the row list of StorageItem entries and data the FoldersFragment; only
     * titles are bound.
     */
    constructor(host: ArrayList<*>, data: FoldersFragment) {
        this.kind = 2
        this.host = host
        this.data = data
    }

    /**
     * Kind 0: starts with no sections; setData later provides the Home list, and host is the
     * activity that inflates sections and navigates on album and artist clicks.
     */
    constructor(host: HomeScreen) {
        this.kind = 0
        this.host = host
        this.data = emptyList<Any>()
    }

    /**
     * Kind 6: host is the file picker, which also builds the holders; data, the SortedItems of
     * files, stays null until assigned, and the count is 0 meanwhile.
     */
    constructor(host: AbstractFilePickerFragment<*>) {
        this.kind = 6
        this.host = host
        this.data = null
    }

    /**
     * Kind 8: host starts as an empty list of View pages that callers fill in place; each row
     * hosts one of those views.
     */
    constructor(data: MainView) {
        this.kind = 8
        this.host = ArrayList<Any>()
        this.data = data
    }

    /**
     * Kind 7: an empty Suggestion list filled in place; data receives the action fired from each
     * suggestion view.
     */
    constructor(data: SuggestionHost) {
        this.kind = 7
        this.host = ArrayList<Any>()
        this.data = data
    }

    /**
     * Kind 5: host is the option list, replaced through replaceItems; data is the fragment whose
     * binding provides the TextView that method disables.
     */
    constructor(data: CustomizedFragment, host: ArrayList<*>) {
        this.kind = 5
        this.host = host
        this.data = data
    }

    /**
     * Kind 4: an empty list of playlist entries filled in place; data is the AllFragment whose
     * selection marks the checked rows.
     */
    constructor(data: AllFragment) {
        this.kind = 4
        this.host = ArrayList<Any>()
        this.data = data
    }

    /**
     * Opens album details: the album id goes into the arguments under a key from StringDecoder, no
     * navigation options are passed, and the clicked view is paired with the id's text as its
     * shared-element transition name. host must be a HostActivity or the cast throws.
     */
    override fun onAlbumClick(view: View, id: Long) {
        NavigationHelper.findNavigationController(host as HostActivity)
            .navigate(
                R.id.albumDetailsFragment,
                bundleOf(StringDecoder.decode(-59108817833076L, StringDecoder.pool) to id),
                null,
                FragmentNavigatorExtras(view to id.toString())
            )
    }

    /**
     * Same navigation as onAlbumClick, to the artist details destination, with the artist id under
     * its own key.
     */
    override fun onArtistClick(view: View, id: Long) {
        NavigationHelper.findNavigationController(host as HostActivity)
            .navigate(
                R.id.artistDetailsFragment,
                bundleOf(StringDecoder.decode(-59018623519860L, StringDecoder.pool) to id),
                null,
                FragmentNavigatorExtras(view to id.toString())
            )
    }

    /**
     * Each kind counts the list its constructor stored: kinds 2, 4, 5, 7 and 8 count host, kinds
     * 0, 1 and 3 count data.
     */
    override fun getItemCount(): Int {
        return when (this.kind) {
            2 -> (host as ArrayList<*>).size
            3 -> (data as ArrayList<*>).size
            4 -> (host as ArrayList<*>).size
            5 -> (host as ArrayList<*>).size
            // The picker shows a parent-folder row before its files, so 10 files give 11 rows;
            // with data still null the list is empty.
            6 -> (data as SortedItems<*>?)?.let { it.count + 1 } ?: 0
            7 -> (host as ArrayList<*>).size
            1 -> (data as List<*>).size
            0 -> (data as List<*>).size
            else -> (host as ArrayList<*>).size
        }
    }

    /**
     * Only kinds 0, 1, 5 and 6 use view types; the rest fall back to the default 0, and their
     * onCreateViewHolder branches ignore the type.
     */
    override fun getItemViewType(i: Int): Int {
        return when (this.kind) {
            1 -> {
                // Kind 1 types: 1 album, 2 artist, 6 album artist, 3 song, 4 genre, 5 playlist, 0
                // anything else. onCreateViewHolder picks the layout and onBindViewHolder the
                // binding from these same numbers, so changing one means changing all three.
                when ((data as List<*>)[i]) {
                    is Album -> 1
                    is Artist -> if (((data as List<*>)[i] as Artist).isAlbumArtist) {
                        6
                    } else {
                        2
                    }

                    is Genre -> 4
                    is PlaylistWithSongs -> 5
                    is Song -> 3
                    else -> 0
                }
            }

            // Kind 0 takes the type straight from the section; bind handles 0 to 4, and other
            // values create a SectionHolder that bind leaves untouched.
            0 -> ((data as List<*>)[i] as Home).homeSection
            // The option item carries its own type; 0 creates the header holder and any other
            // value a selectable row.
            5 -> {
                ((host as ArrayList<*>)[i] as OptionItem).viewType
            }

            // Row 0 is the header; later rows shift by one into data, so position 3 asks about
            // item 2. Checkable files get type 2 and plain ones 1, values the picker's own
            // onCreateViewHolder receives.
            6 -> {
                if (i == 0) {
                    0
                } else if ((host as AbstractFilePickerFragment<Any?>).isCheckable((data as SortedItems<*>).get(i - 1))) {
                    2
                } else {
                    1
                }
            }

            else -> super.getItemViewType(i)
        }
    }

    /**
     * Swaps the kind 5 options in place: the held list is cleared and refilled, so anyone sharing
     * that list object sees the change. A null list is ignored entirely, leaving rows and the
     * TextView as they were; otherwise the TextView the fragment's binding exposes as worker is
     * disabled after the swap.
     */
    fun replaceItems(list: List<*>?) {
        val items = this.host as ArrayList<Any?>
        if (list != null) {
            val customizedFragment = this.data as CustomizedFragment
            items.clear()
            items.addAll(list)
            val applyButton = customizedFragment.getBinding().worker as TextView
            for (item in items as ArrayList<OptionItem>) {
            }
            applyButton.isEnabled = false
            notifyDataSetChanged()
        }
    }

    /**
     * Each branch casts the holder to the class its onCreateViewHolder branch made for the same
     * kind and type, so a mismatch between the two fails the cast here.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (this.kind) {
            0 -> {
                val home = (data as List<*>)[position] as Home
                val itemViewType = getItemViewType(position)
                // Type and listener code pair up: 0 gets 3, 1 gets 1, 2 gets 2, 3 gets 0 and 4
                // gets 4; each SectionClickListener receives this adapter, the type and that code.
                when (itemViewType) {
                    0 -> {
                        val sectionHolder = viewHolder as SectionHolder
                        sectionHolder.bind(home)
                        sectionHolder.clickableArea.setOnClickListener(SectionClickListener(this, itemViewType, 3))
                    }

                    1 -> {
                        val sectionHolder = viewHolder as SimpleSectionHolder
                        sectionHolder.bind(home)
                        sectionHolder.clickableArea.setOnClickListener(SectionClickListener(this, itemViewType, 1))
                    }

                    2 -> {
                        val sectionHolder = viewHolder as SectionHolder
                        sectionHolder.bind(home)
                        sectionHolder.clickableArea.setOnClickListener(SectionClickListener(this, itemViewType, 2))
                    }

                    3 -> {
                        val sectionHolder = viewHolder as SimpleSectionHolder
                        sectionHolder.bind(home)
                        sectionHolder.clickableArea.setOnClickListener(SectionClickListener(this, itemViewType, 0))
                    }

                    // Favourites builds a fresh CardAdapter on every bind, laid out horizontally
                    // without reversal, over the section's list cast to a mutable one; the
                    // activity comes from the holder's owner.
                    4 -> {
                        val sectionHolder = viewHolder as FavouritesSectionHolder
                        sectionHolder.title.setText(home.titleRes)
                        val recyclerView = sectionHolder.recyclerView
                        val activity = sectionHolder.owner.host as HostActivity
                        val list = home.arrayList as MutableList<Any?>
                        val cardAdapter = CardAdapter(activity, list, R.layout.item_favourite_card)
                        recyclerView.layoutManager = LinearLayoutManager(activity, 0, false)
                        recyclerView.adapter = cardAdapter
                        sectionHolder.clickableArea.setOnClickListener(SectionClickListener(this, itemViewType, 4))
                    }
                }
                return
            }

            1 -> {
                // ResultHolder's title, subtitle and image container are read with safe calls,
                // while the image view is asserted non-null on the rows that load art.
                val resultHolder = viewHolder as ResultHolder
                val activity = this.host as FragmentActivity
                val itemViewType = this.getItemViewType(position)
                val mediaPolicy = CachePolicy.FOR_MEDIA
                val artistPolicy = CachePolicy.FOR_ARTISTS
                when (itemViewType) {
                    1 -> {
                        resultHolder.imageContainer?.visibility = View.VISIBLE
                        val album = (this.data as List<*>)[position] as Album
                        resultHolder.title?.text = album.title
                        resultHolder.subtitle?.text = album.artistName
                        // Album art loads from the album's first song, with that song's signature
                        // added to the cache key; App.instance must be set for the fallback
                        // drawables.
                        val request = Glide.with(activity).`as`(Drawable::class.java)
                            .diskCacheStrategy(mediaPolicy)
                            .error(ContextHelper.getDrawable(App.instance!!, R.drawable.default_album_art))
                            .placeholder(ContextHelper.getDrawable(App.instance!!, R.drawable.default_album_art))
                            .load(ArtworkUtil.songModel(album.safeGetFirstSong()))
                            .signature(ArtworkUtil.songSignature(album.safeGetFirstSong()))
                        request.into(resultHolder.image!!)
                    }

                    2 -> {
                        resultHolder.imageContainer?.visibility = View.VISIBLE
                        val artist = (this.data as List<*>)[position] as Artist
                        resultHolder.title?.text = artist.name
                        resultHolder.subtitle?.text = MusicUtil.artistInfo(activity, artist)
                        // Artist images load at low priority and are center-cropped; type 6
                        // repeats this binding exactly, so album artists differ from other artists
                        // only in view type.
                        val request = Glide.with(activity).`as`(Drawable::class.java)
                            .diskCacheStrategy(artistPolicy)
                            .priority(LoadPriority.LOW)
                            .error(ArtworkUtil.drawableOf(R.drawable.default_artist_art))
                            .placeholder(ArtworkUtil.drawableOf(R.drawable.default_artist_art))
                            .centerCrop()
                            .load(ArtworkUtil.artistModel(artist))
                            .signature(ArtworkUtil.artistSignature(artist))
                        request.into(resultHolder.image!!)
                    }

                    3 -> {
                        val subtitle = resultHolder.subtitle
                        resultHolder.imageContainer?.visibility = View.VISIBLE
                        val song = (this.data as List<*>)[position] as Song
                        resultHolder.title?.text = song.title
                        subtitle?.text = song.albumName
                        // Only songs whose type equals one decoded constant get their subtitle
                        // rebuilt as artist, separator and length; all others keep the album name
                        // set just above.
                        if (StringDecoder.decode(-64928498519156L, StringDecoder.pool) == song.type) {
                            // duration is treated as seconds: it is multiplied by 1000 and divided
                            // back, so 3725 gives 1 hour, 2 minutes and 5 seconds through the
                            // three-value pattern.
                            if (song.duration > 3600L) {
                                if (subtitle != null) {
                                    val artistName = song.artistName
                                    val separator = StringDecoder.decode(-64937088453748L, StringDecoder.pool)
                                    val millis = song.duration * 1000
                                    val builder = StringBuilder()
                                    val formatter = Formatter(builder, Locale.getDefault())
                                    val seconds = millis / 1000L
                                    builder.setLength(0)
                                    subtitle.text = artistName + separator + formatter.format(
                                        StringDecoder.decode(-2389029791665268L, StringDecoder.pool),
                                        seconds / 3600L,
                                        seconds / 60L % 60L,
                                        seconds % 60L
                                    ).toString()
                                }
                            } else if (subtitle != null) {
                                // Lengths up to 3600 take this path: 245 gives 0 hours, 4 minutes
                                // and 5 seconds and the two-value pattern, while exactly 3600
                                // gives 1 hour and the three-value one. builder holds artist and
                                // separator, and the formatted time is appended.
                                val builder = StringBuilder()
                                builder.append(song.artistName)
                                builder.append(StringDecoder.decode(-64954268322932L, StringDecoder.pool))
                                val millis = song.duration * 1000
                                val timeBuilder = StringBuilder()
                                val formatter = Formatter(timeBuilder, Locale.getDefault())
                                val totalSeconds = millis / 1000L
                                val seconds = totalSeconds % 60L
                                val minutes = totalSeconds / 60L % 60L
                                val hours = totalSeconds / 3600L
                                timeBuilder.setLength(0)
                                val time = if (hours > 0L) {
                                    formatter.format(
                                        StringDecoder.decode(-2389145755782260L, StringDecoder.pool),
                                        hours,
                                        minutes,
                                        seconds
                                    ).toString()
                                } else {
                                    formatter.format(
                                        StringDecoder.decode(-2389201590357108L, StringDecoder.pool),
                                        minutes,
                                        seconds
                                    ).toString()
                                }
                                subtitle.text = builder.append(time).toString()
                            }
                        }
                        // The song's own art is loaded whatever its type, after the text is set.
                        val request = Glide.with(activity).`as`(Drawable::class.java)
                            .diskCacheStrategy(mediaPolicy)
                            .error(ArtworkUtil.drawableOf(R.drawable.default_audio_art))
                            .placeholder(ArtworkUtil.drawableOf(R.drawable.default_audio_art))
                            .load(ArtworkUtil.songModel(song))
                            .signature(ArtworkUtil.songSignature(song))
                        request.into(resultHolder.image!!)
                    }

                    // Genre rows set only text; the count uses the singular string for 0 or 1
                    // songs and the plural for more, so 1 takes R.string.song and 5 takes
                    // R.string.songs.
                    4 -> {
                        val genre = (this.data as List<*>)[position] as Genre
                        resultHolder.title?.text = genre.name
                        val subtitle = resultHolder.subtitle
                        if (subtitle != null) {
                            val text = String.format(
                                Locale.getDefault(),
                                StringDecoder.decode(-65293570739316L, StringDecoder.pool),
                                genre.songCount,
                                activity.getString(if (genre.songCount > 1) R.string.songs else R.string.song)
                            )
                            subtitle.text = text
                        }
                    }

                    // Playlists show only their name; subtitle and image stay as the plain item
                    // layout has them.
                    5 -> {
                        val playlist = (this.data as List<*>)[position] as PlaylistWithSongs
                        resultHolder.title?.text = playlist.playlistEntity.playlistName
                    }

                    6 -> {
                        resultHolder.imageContainer?.visibility = View.VISIBLE
                        val artist = (this.data as List<*>)[position] as Artist
                        resultHolder.title?.text = artist.name
                        resultHolder.subtitle?.text = MusicUtil.artistInfo(activity, artist)
                        val request = Glide.with(activity).`as`(Drawable::class.java)
                            .diskCacheStrategy(artistPolicy)
                            .priority(LoadPriority.LOW)
                            .error(ArtworkUtil.drawableOf(R.drawable.default_artist_art))
                            .placeholder(ArtworkUtil.drawableOf(R.drawable.default_artist_art))
                            .centerCrop()
                            .load(ArtworkUtil.artistModel(artist))
                            .signature(ArtworkUtil.artistSignature(artist))
                        request.into(resultHolder.image!!)
                    }

                    else -> {
                        // Type 0 rows show the value's text in the accent color on the sub_header
                        // layout; the value must be non-null.
                        resultHolder.title?.text = (this.data as List<*>)[position]!!.toString()
                        resultHolder.title?.setTextColor(ColorUtil.accentColor(activity))
                    }
                }
                return
            }

            2 -> {
                // Storage rows show the title only; host must hold StorageItem objects.
                val storageHolder = viewHolder as StorageHolder
                val item = (host as ArrayList<*>)[position] as StorageItem
                storageHolder.titleView.text = item.title
                return
            }

            5 -> {
                (viewHolder as OptionHolder).bind((host as ArrayList<*>)[position] as OptionItem)
                return
            }

            3 -> {
                // File rows need data to be an ArrayList of File and host the activity Glide is
                // tied to. Any exception while reading or formatting the size is printed and
                // replaced by a decoded text.
                val videoHolder = viewHolder as VideoHolder
                val file = (data as ArrayList<*>)[position] as File
                videoHolder.nameView.text = file.name
                val sizeView = videoHolder.sizeView
                val size: String = try {
                    PlayerListenerAdapter.formatFileSize(file.length())
                } catch (e: Exception) {
                    e.printStackTrace()
                    StringDecoder.decode(-1943083337321588L, StringDecoder.pool)
                }
                sizeView.text = size
                // The file path is loaded as the thumbnail without animation, with a fixed
                // placeholder while it loads.
                Glide.with(host as VideoScreen).load(file.path)
                    .apply(ImageOptions().placeholder(R.drawable.ic_m4a_file).centerCrop().dontAnimate())
                    .into(videoHolder.thumbnail)
                // A click is handled by ItemClickAction with code 1, this adapter and the row's
                // file.
                videoHolder.rootItem.setOnClickListener(ItemClickAction(1, this, file))
                return
            }

            // Positions outside host are skipped, as are null entries and rows whose entry lacks a
            // track or playlist info or whose holder lacks any of the three views; such rows keep
            // whatever a recycled holder last showed.
            4 -> {
                val mediaHolder = viewHolder as MediaHolder
                val items = host as ArrayList<*>
                if (position >= 0 && position <= items.size - 1) {
                    val entry = items[position] as MediaEntry?
                    val checkIcon = mediaHolder.checkIcon
                    val videoBadge = mediaHolder.videoBadge
                    val thumbnail = mediaHolder.thumbnail
                    // The holder's position is stored before the checks, so it is set even when
                    // the entry is null.
                    mediaHolder.position = position
                    if (entry != null) {
                        val file = entry.track
                        val info = entry.playlist
                        if (file != null && info != null && thumbnail != null && videoBadge != null && checkIcon != null) {
                            // isVideo comes from the track's MIME type and picks both the
                            // placeholder and whether the video badge shows.
                            val isVideo = MediaTypes.mediaTypeFromMime(file.getMimeType()) == MediaType.VIDEO
                            if (!TextUtils.isEmpty(info.thumbnailUrl)) {
                                // Without an application context there is no placeholder, and the
                                // thumbnail is only requested when the URL is non-empty.
                                val placeholder: Drawable? = if (AppContext.get() != null) {
                                    if (isVideo) {
                                        ContextHelper.getDrawable(AppContext.get(), R.drawable.uw)
                                    } else {
                                        ContextHelper.getDrawable(AppContext.get(), R.drawable.uu)
                                    }
                                } else {
                                    null
                                }
                                ImageLoader.loadImage(thumbnail, info.thumbnailUrl, placeholder)
                            }
                            videoBadge.visibility = if (isVideo) View.VISIBLE else View.GONE
                            // The selection holds positions: row 2 shows the checked icon when the
                            // collection contains 2.
                            val selection = (mediaHolder.owner.data as AllFragment).selection
                            checkIcon.setImageResource(
                                if ((selection.value as Collection<Any?>).contains(position)) R.drawable.a1m
                                else R.drawable.a4c
                            )
                        }
                    }
                }
                return
            }

            6 -> {
                // Position 0 shows ".." as the header; other rows read item position minus 1,
                // which must be a File.
                val picker = host as AbstractFilePickerFragment<Any?>
                if (position == 0) {
                    val headerHolder = viewHolder as PickerHeaderHolder
                    headerHolder.text.text = ".."
                } else {
                    val itemHolder = viewHolder as PickerItemHolder
                    val item = (data as SortedItems<*>).get(position - 1)
                    // mCheckedVisibleViewHolders tracks holders showing a checked box: a checked
                    // item adds its holder and an unchecked one removes it, so a recycled holder
                    // leaves the set when rebound to an unchecked file. Non-checkable rows touch
                    // neither the set nor a checkbox.
                    val visibleHolders = picker.mCheckedVisibleViewHolders as HashSet<Any?>
                    itemHolder.file = item
                    val icon = itemHolder.icon
                    val file = item as File
                    // The icon shows only for directories.
                    icon.visibility = if (file.isDirectory) View.VISIBLE else View.GONE
                    itemHolder.text.text = file.name
                    if (picker.isCheckable(item)) {
                        if (picker.mCheckedItems.contains(item)) {
                            val checkableHolder = itemHolder as PickerCheckableHolder
                            visibleHolders.add(checkableHolder)
                            checkableHolder.checkbox.isChecked = true
                        } else {
                            visibleHolders.remove(itemHolder)
                            (itemHolder as PickerCheckableHolder).checkbox.isChecked = false
                        }
                    }
                }
                return
            }

            7 -> {
                // Null rows, or holders without a view, are left unbound.
                val suggestionHolder = viewHolder as SuggestionHolder
                val item = (host as ArrayList<*>)[position]
                if (item != null) {
                    val view = suggestionHolder.view
                    if (view != null) {
                        val suggestion = item as Suggestion
                        view.suggestion = suggestion
                        val textView = view.textView
                        val text = suggestion.text
                        val query = suggestion.query
                        // Bolding needs a non-empty query found in the text; the span runs from
                        // index query.length to the end, so text "rock music" with query "rock"
                        // bolds " music". Otherwise the plain text is shown.
                        if (text.length >= query.length && text.contains(query) && query.length != 0) {
                            // bold the part of the suggestion that follows the typed query
                            val string = SpannableString(text)
                            string.setSpan(StyleSpan(1), query.length, text.length, 33)
                            textView.text = string
                        } else {
                            textView.text = text
                        }
                    }
                }
                return
            }

            else -> {
                // Each page is one of the host's views moved into this holder's container: old
                // children are cleared, and the view is detached from any previous parent, because
                // Android refuses to add a view that already has one.
                val pageHolder = viewHolder as PageHolder
                val view = (host as ArrayList<*>)[position] as View
                val container = pageHolder.container
                container.removeAllViews()
                val parent: ViewParent? = view.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(view)
                }
                container.addView(view)
                return
            }
        }
    }

    /**
     * Kinds 0, 1, 5 and 6 choose the holder from the view type; other kinds build the same holder
     * for every row.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (this.kind) {
            0 -> {
                // Every section type inflates the same layout; only the holder class differs, and
                // unknown types fall back to SectionHolder.
                val view = LayoutInflater.from(host as HostActivity)
                    .inflate(R.layout.section_recycler_view, group, false)
                when (i) {
                    0, 2 -> SectionHolder(this, view)
                    1, 3 -> SimpleSectionHolder(this, view)
                    4 -> FavouritesSectionHolder(this, view)
                    else -> SectionHolder(this, view)
                }
            }

            1 -> {
                val context = host as FragmentActivity
                // Type 0 gets the sub_header layout, types 1, 2 and 6 the big item layout, and 3,
                // 4 and 5 the plain item layout; the type is also passed to the holder.
                return when (i) {
                    0 -> ResultHolder(
                        this,
                        LayoutInflater.from(context)
                            .inflate(R.layout.sub_header, group, false),
                        i
                    )

                    1, 2, 6 -> ResultHolder(
                        this,
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_list_big, group, false),
                        i
                    )

                    else -> ResultHolder(
                        this,
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_list, group, false), i
                    )
                }
            }

            // The picker makes its own holders, so their classes must match the casts in bind for
            // types 0, 1 and 2.
            6 -> (host as AbstractFilePickerFragment<*>).onCreateViewHolder(group, i)
            7 -> {
                val context: Context = group.context
                val suggestionHost = data as SuggestionHost
                // Each suggestion view swallows long clicks and reports its action, code 9, to the
                // SuggestionHost held in data.
                val suggestionView = SuggestionView(context, 0)
                suggestionView.setOnLongClickListener(ConsumeLongClick())
                suggestionView.listener = ItemAction(9, suggestionHost, suggestionView)
                return SuggestionHolder(suggestionView)
            }

            2 -> StorageHolder(
                this,
                LayoutInflater.from(group.context).inflate(R.layout.item_storage, group, false)
            )

            5 -> return if (i != 0) {
                OptionRowHolder(
                    this,
                    LayoutInflater.from(group.context).inflate(R.layout.layout9, group, false)
                )
            } else {
                HeaderOptionHolder(LayoutInflater.from(group.context).inflate(R.layout.layout10, group, false))
            }

            3 -> {
                // The holder's views are looked up once here and stored on it, so bind only sets
                // their contents.
                val itemView = LayoutInflater.from(group.context).inflate(R.layout.item_video, group, false)
                val videoHolder = VideoHolder(itemView)
                videoHolder.thumbnail = itemView.findViewById<ImageView>(R.id.iv_thumbnail)
                videoHolder.nameView = itemView.findViewById<TextView>(R.id.tv_name)
                videoHolder.sizeView = itemView.findViewById<TextView>(R.id.tv_size)
                videoHolder.rootItem = itemView.findViewById<LinearLayout>(R.id.root_item)
                return videoHolder
            }

            4 -> {
                // The row is inflated without a parent view group, and the holder gets this
                // adapter; bind later reads the fragment's selection through the holder's owner.
                val view = LayoutInflater.from(group.context).inflate(R.layout.qe, null)
                return MediaHolder(this, view)
            }

            else -> {
                // Pages fill the list in both directions, -1 being MATCH_PARENT; the page content
                // itself is added at bind time.
                val page = PageView(group.context)
                page.layoutParams = ItemLayoutParams(-1, -1)
                return PageHolder(page)
            }
        }
    }

    /**
     * Replaces the data slot and redraws all rows; it suits kinds 0, 1 and 3, which read data as
     * their row list, and kind 3 needs an ArrayList since it casts to one.
     */
    fun setData(items: List<*>) {
        this.data = items
        notifyDataSetChanged()
    }
}
