/*
 * Collects Java-callable static helpers in PreferenceStore's companion: slide animations and
 * tinting for views, log-tag shaping, a bracket-matching extractor over script text, file listing
 * and media-store queries, error rethrowing, text colour lookups, script evaluation, and keys and
 * sources for artwork. Most helpers stand alone; the shared state is the volatile database field
 * and the application context App.text2, which several helpers dereference with !!, so it must be
 * set before they run. The show and hide animations place a bitmap snapshot in the parent's
 * overlay and hand an int animator to listener classes that move it. The extractor drives a
 * Tokenizer while keeping stacks of open parentheses and braces and a list of recent tokens, which
 * it reads to tell a division slash from a regular expression.
 */
@file:JvmName("PreferenceStore")

package app.core

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment as n_2
import code.neon.app.musicplayer.App
import code.neon.app.musicplayer.model.Artist
import code.neon.app.musicplayer.model.Song
import com.rennolix.player.AppDatabase
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.rennolix.mp4mp3.videodownloader.R
import app.animation.AnimatorCallback
import app.http.MultiDelegate
import app.media.MediaManager
import app.resolver.JsonPathUtils
import ui.view.InsetsListener
import app.ui.PlaceholderItem
import app.util.AppConfig
import app.util3.MediaHelper
import artistcover.ArtistCover
import audiocover.AudioFileCover
import cache.DiskCache
import errors.ExtractorException
import input.InputCallback as FocusRunnable
import host.ResourceHost
import androidx.core.view.ViewCompat
import item.ItemContext
import lexer.BraceInfo
import lexer.BraceToken
import lexer.ParenInfo
import lexer.ParenToken
import lexer.Token
import lexer.TokenSwitchMap
import lexer.Tokenizer
import loader.DatabaseHelper
import loader.OrderedCursor
import migration.DatabaseMigrations
import androidx.core.view.drawToBitmap
import signaturestore.SignatureStoreFactory
import androidx.core.view.WindowInsetsCompat as p2_2
import ui.style.AlbumArtCache
import ui.style.EdgeToEdgeSupport
import ui.view.BottomNavSlideListener
import ui.view.BottomNavTransitionListener
import ui.view.CardResizeListener
import ui.view.FocusRequestListener
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.time.LocalDateTime
import java.util.LinkedList
import java.util.Stack
import java.util.concurrent.ExecutionException
import kotlin.reflect.KClass
import org.mozilla.javascript.Function
import org.mozilla.javascript.Kit
import strings.StringDecoder

/**
 * Subclasses supply createHandler and provideInstance; all other members live in the companion as
 * JvmStatic functions, so Java code calls them without an instance.
 */
abstract class PreferenceStore {
    abstract fun createHandler(name: String, callback: (Any?) -> Any?): PreferenceStore
    abstract fun provideInstance(): Any?

    companion object {

// Volatile makes a value written on one thread visible to readers on others without locking; it is
// null until assigned, and no code in this file assigns it.
@JvmField
@Volatile
var database: AppDatabase? = null

// Slides the bar up from below the parent. A snapshot goes into the parent's overlay just under
// the parent's bottom edge, and an int animator runs from parent.height to the bar's top over 300
// ms. BottomNavSlideListener, in mode 1, gets each value, and BottomNavTransitionListener gets the
// start and end events with the parent, the snapshot and the bar. This method never changes the
// bar's own visibility.
@JvmStatic
fun BottomNavigationView.showWithAnimation() {
    // A visible bar returns at once, so a second call cannot stack another snapshot in the
    // overlay.
    if (this.visibility == View.VISIBLE) return

    // The cast requires the bar to sit in a ViewGroup; a detached bar fails here before anything
    // is drawn.
    val parent = parent as ViewGroup

    // Ensure the BottomNavigationView has been laid out before capturing the bitmap
    // and to correctly position the overlay. If not laid out, measure and layout it.
    if (!isLaidOut) {
        // Width is forced to the parent's width and height is capped by it, so measuredHeight
        // becomes the bar's natural height.
        measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        )
        // Puts the bar flush with the parent's bottom: for a 1000 px parent and a 56 px bar that
        // is top 944 and bottom 1000.
        layout(parent.left, parent.height - measuredHeight, parent.right, parent.height)
    }

    // drawToBitmap throws IllegalStateException on a view that has not been laid out, which is why
    // the measure and layout step above runs first.
    val bitmap = drawToBitmap()
    val bitmapDrawable = BitmapDrawable(context.resources, bitmap)

    // The overlay starts just below the parent's bottom edge and moves up
    // to where the BottomNavigationView comes to rest.
    bitmapDrawable.setBounds(
        this.left,
        parent.height,
        this.right,
        parent.height + this.height
    )

    // Overlay drawables draw above the parent's children and take no part in layout, so the
    // snapshot can move without a relayout.
    parent.overlay.add(bitmapDrawable)

    // With the numbers above, values run from 1000 down to 944, which is the bar's resting top.
    val animator = ValueAnimator.ofInt(parent.height, top).apply {
        duration = 300
        interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.accelerate_decelerate)
        addUpdateListener(BottomNavSlideListener(bitmapDrawable, this@showWithAnimation, 1))
        addListener(BottomNavTransitionListener(parent, bitmapDrawable, this@showWithAnimation))
    }
    animator.start()

}

/**
 * Extension function to hide the BottomNavigationView with a slide-out animation.
 * A snapshot of the View is drawn into the parent's overlay and slid off the bottom
 * while the View itself is hidden.
 */
@JvmStatic
fun BottomNavigationView.hideWithAnimation() {
    // A bar that is already gone has nothing to slide away.
    if (this.visibility == View.GONE) return

    // A bar that was never laid out has no size to snapshot, and drawToBitmap would throw, so it
    // is only hidden.
    if (!isLaidOut) {
        this.visibility = View.GONE
        return
    }

    val bitmap = drawToBitmap()
    val bitmapDrawable = BitmapDrawable(this.context.resources, bitmap)

    val parent = this.parent as ViewGroup

    // The overlay covers the area where the BottomNavigationView was previously
    bitmapDrawable.setBounds(
        this.left,
        this.top,
        this.right,
        this.bottom
    )
    // The snapshot covers the bar's current bounds, so the bar can be hidden at once while the
    // copy takes its place on screen.
    parent.overlay.add(bitmapDrawable)

    // Immediately hide the view that will be animated off-screen.
    this.visibility = View.GONE

    // Animate the overlay bitmap
    val animator = ValueAnimator.ofInt(this.top, parent.height).apply {
        duration = 300
        interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.accelerate_decelerate)
        // Values run from the bar's top to parent.height, moving the snapshot down and out; the
        // listener gets mode 0 here and mode 1 in showWithAnimation.
        addUpdateListener(BottomNavSlideListener(bitmapDrawable, this@hideWithAnimation, 0))
        // Unlike showWithAnimation, the lifecycle events go to AnimatorCallback in mode 3, which
        // gets the parent and the snapshot but not the bar.
        addListener(AnimatorCallback(3, parent, bitmapDrawable))
    }

    animator.start()
}

// Sets the image, then applies the colour state list R.color.hk as the tint, so the icon's colour
// follows the view's state.
@JvmStatic
fun setTintedImageResource(imageView: ImageView, drawableId: Int) {
    imageView.setImageResource(drawableId)
    val context = imageView.context
    val tintList = ContextCompat.getColorStateList(context, R.color.hk)

    imageView.imageTintList = tintList

    // Only on API 21 exactly, the drawable's state is synced with the view's and the drawable is
    // set again, so the new tint list is applied to it.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
        val drawable = imageView.drawable

        if (drawable != null && imageView.imageTintList != null) {
            if (drawable.isStateful) drawable.state = imageView.drawableState
            imageView.setImageDrawable(drawable)
        }
    }
}

/**
 * A format row's type icon by the kind that MediaTracks gives its codec: 1 and 2 audio, 3 and 4
 * video, any other kind the icon of other formats.
 */
@JvmStatic
fun setTypeIcon(imageView: ImageView, mediaType: Int) {
    setTintedImageResource(imageView, when (mediaType) {
        1, 2 -> R.drawable.xf
        3, 4 -> R.drawable.a4l
        else -> R.drawable.uo
    })
}

// ObjectAnimator finds setPeekHeight through the property name "peekHeight" and, with a single
// value, reads the start value through its getter. The animator is returned so callers can cancel
// it or add listeners.
@JvmStatic
fun BottomSheetBehavior<*>.animatePeekHeight(targetHeight: Int): ObjectAnimator {
    val animator = ObjectAnimator.ofInt(this, "peekHeight", targetHeight)
    animator.duration = 300
    animator.start()
    return animator
}

// Starts two animators together: the corner radius moves from its current value to targetRadius,
// and an int moves from measuredWidth to 1.5 times the height when expanded, otherwise to the
// height (200 px gives 300 or 200). CardResizeListener applies each of them, in mode 0 and mode 1.
@JvmStatic
fun MaterialCardView.animateCardRadius(targetRadius: Float, expanded: Boolean) {
    val radiusAnimator = ValueAnimator.ofFloat(this.radius, targetRadius)
    radiusAnimator.addUpdateListener(CardResizeListener(this, radiusAnimator, 0))
    radiusAnimator.start()

    val elevationAnimator = ValueAnimator.ofInt(
        this.measuredWidth,
        if (expanded) (this.height * 1.5).toInt() else this.height
    )
    elevationAnimator.addUpdateListener(CardResizeListener(this, elevationAnimator, 1))
    elevationAnimator.start()
}

// Recolours the field's built-in drawables with the accent colour through reflection. It reads a
// private TextView field, then three fields of the object that field holds. For each of them, it
// uses the stored drawable or, when that is null, loads one from a resource id held in a matching
// TextView field. Each drawable is then tinted and written back. Any exception is printed and the
// EditText is returned unchanged from that point on.
@JvmStatic
fun EditText.tintEditTextDrawables(): EditText {
    // When tinting is disabled, the field is returned before any reflection takes place.
    if (EdgeToEdgeSupport.isTintDisabled()) return this
    val context = this.context
    val tintColor = JsonPathUtils.getAccentColor(context)
    try {
        val keys = StringDecoder.keys
        // The field name is produced by StringDecoder at run time; getDeclaredField throws
        // NoSuchFieldException if TextView lacks it, and the catch below handles that.
        val editor = TextView::class.java.getDeclaredField(StringDecoder.decode(-329124821798004L, keys))
        if (!editor.isAccessible) editor.isAccessible = true
        val obj = editor[this]
        val `class` = obj.javaClass
        // The two arrays are parallel: entry i of the second names the TextView int field whose
        // resource id is used when entry i of the first holds null.
        val fieldNames = arrayOf(StringDecoder.decode(-329159181536372L, keys), StringDecoder.decode(-329236490947700L, keys), StringDecoder.decode(-329318095326324L, keys))
        val fieldNames2 = arrayOf(StringDecoder.decode(-329403994672244L, keys), StringDecoder.decode(-329511368854644L, keys), StringDecoder.decode(-329623038004340L, keys))
        for (i in fieldNames.indices) {
            val field = `class`.getDeclaredField(fieldNames[i])
            if (!field.isAccessible) field.isAccessible = true
            var drawable = field[obj] as Drawable?
            if (drawable == null) {
                val field2 = TextView::class.java.getDeclaredField(fieldNames2[i])
                if (!field2.isAccessible) field2.isAccessible = true
                val resId = field2.getInt(this)
                // An id of 0 or an unknown id throws Resources.NotFoundException, which ends the
                // loop through the catch, leaving earlier entries already tinted.
                drawable = this.resources.getDrawable(resId)
            }
            if (drawable != null) {
                // mutate gives this drawable its own state, so the colour filter does not spread
                // to other users of the same resource.
                val wrappedDrawable = drawable.mutate()
                // SRC_IN keeps the drawable's alpha shape and replaces its colours with the accent
                // colour.
                wrappedDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                field.set(obj, wrappedDrawable)
            }
        }
    } catch (throwable: Exception) {
        throwable.printStackTrace()
    }
    return this
}

@JvmStatic
fun ResourceHost.getDimensionPx(dimenId: Int): Int {
    return this.resources.getDimensionPixelSize(dimenId)
}

// Before API 26, Log.isLoggable throws IllegalArgumentException for tags longer than 23
// characters. The 9-character prefix leaves 14 characters of the tag, so a 20-character tag is cut
// from 29 characters to 23.
@JvmStatic
fun getLogTag(tag: String): String {
    // Before API 26 log tags are limited to 23 characters
    if (Build.VERSION.SDK_INT < 26) {
        val prefixed = "TRuntime." + tag
        return if (prefixed.length > 23) prefixed.substring(0, 23) else prefixed
    }
    return "TRuntime." + tag
}

// The format string is only applied when the prefixed tag is loggable at DEBUG, so a bad format
// throws only in that case.
@JvmStatic
fun logDebug(tag: String, format: String, arg: Any?) {
    if (Log.isLoggable(getLogTag(tag), Log.DEBUG)) {
        String.format(format, arg)
    }
}

// For example, describeValue(5, "size") returns "size value: 5".
@JvmStatic
fun describeValue(value: Any, message: String): String {
    return "$message value: $value"
}

// Maps op to a state from 0 to 3 by comparing it with four decoded strings. An op matching none of
// them throws IllegalArgumentException with op appended to the message. For states 2 and 3, it
// compares an int stored in AppConfig's preferences with another from the default preferences plus
// one.
@JvmStatic
fun handleStateChange(op: String, settings: MediaHelper) {
    val keys = StringDecoder.keys
    // Later matches override this start value, so only an op equal to none of the four strings
    // keeps 65535 and reaches the throw below.
    var state = if (op == StringDecoder.decode(-2709241078418548L, keys)) 0 else 65535
    if (op == StringDecoder.decode(-2709301207960692L, keys)) state = 1
    if (op == StringDecoder.decode(-2709369927437428L, keys)) state = 2
    if (op == StringDecoder.decode(-2709468711685236L, keys)) state = 3

    var storedBuild = 0
    val lastBuild: Int
    // States 0 and 1 skip both preference reads, so storedBuild stays 0 and the method returns at
    // the next check.
    if (state != 0 && state != 1) {
        if (state != 2 && state != 3) {
            throw IllegalArgumentException(StringDecoder.decode(-2709571790900340L, keys) + op)
        }
        storedBuild = AppConfig.getPrefs().preferences.getInt(StringDecoder.decode(-2708888891100276L, keys), 0)
        // With 5 stored in the default preferences, lastBuild is 6, and the stored value from
        // AppConfig is compared with that.
        lastBuild = AppConfig.getDefaultPrefs().getInt(StringDecoder.decode(-2709090754563188L, keys), 0) + 1
    } else {
        lastBuild = 0
    }

    if (storedBuild <= 0) {
        StringDecoder.decode(-2243022378437748L, keys)
        return
    }
    if (storedBuild != lastBuild) {
        StringDecoder.decode(-2243022378437748L, keys)
    }
}

@JvmStatic
fun View.showView() {
    this.visibility = View.VISIBLE
}

@JvmStatic
fun View.hideView() {
    this.visibility = View.GONE
}

// Requests focus right away. If the window already has focus and the view took it,
// FocusRunnable(this, 1) is posted to run after the current message. If the window has no focus,
// FocusRequestListener is registered to react when window focus changes. If the window has focus
// but the view did not take it, nothing more happens.
@JvmStatic
fun View.requestFocusSafely() {
    this.requestFocus()
    if (this.hasWindowFocus()) {
        if (this.isFocused) {
            this.post(FocusRunnable(this, 1))
        }
    } else {
        // Listen for window focus changes
        this.viewTreeObserver.addOnWindowFocusChangeListener(FocusRequestListener(this))
    }
}

// Installs InsetsListener(26) unless insets are disabled or the app is in landscape.
@JvmStatic
fun View.setupInsets() {
    // Orientation comes from App.text2's resources, not the view's. Because of short-circuiting,
    // App.text2 is dereferenced only when insets are enabled, and the !! throws if it is null
    // then.
    val isLandscape = EdgeToEdgeSupport.isInsetsDisabled() || App.text2!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    if (isLandscape) return
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(26))
}

// Searches for a host implementing bm.a_2: first the nearest ancestor fragment, then the activity,
// then the application. It throws IllegalArgumentException when none implements it.
@JvmStatic
fun n_2.injectFragment() {
    var parentFragment: n_2? = this.parentFragment
    // The nearest match wins: for this fragment inside B inside C, B is checked before C.
    while (parentFragment != null && parentFragment !is bm.a_2) {
        parentFragment = parentFragment.parentFragment
    }

    val injector: bm.a_2 = if (parentFragment != null) {
        parentFragment as bm.a_2
    } else {
        val activity = this.activity
        if (activity is bm.a_2) {
            activity
        } else {
            // Reached only when no ancestor fragment or the activity matches. A fragment that is
            // not attached to an activity throws a NullPointerException from the !! here.
            val application = activity!!.application
            if (application !is bm.a_2) {
                throw IllegalArgumentException("No injector was found for " + this.javaClass.canonicalName)
            }
            application
        }
    }

    // No android injector is available from the found host, so injection always ends here
    throw NullPointerException("%s.androidInjector() returned null".replace("%s", injector.javaClass.canonicalName))
}

// Finds startPattern, tokenizes the text after it, and tracks open parentheses and braces until
// the first brace group is closed. It returns that text up to the tokenEnd of the closing token.
// For "var x = {a:(1)};" with "x = ", scanning starts at "{a:(1)};" and stops at the "}" that
// empties both stacks. It throws ExtractorException if the pattern is missing, on an unmatched
// closer, on a malformed regular expression, or at EOF before balance.
@JvmStatic
@Throws(ExtractorException::class)
fun String.extractBalancedBlock(startPattern: String): String {
    val startIndex = indexOf(startPattern)
    if (startIndex < 0) throw ExtractorException("Start not found")
    val subText = substring(startPattern.length + startIndex)
    val tokenizer = Tokenizer(subText)

    // Recently seen tokens; index 0 is the latest one
    val objs = MultiDelegate(10)
    // The cast exposes the delegate as the array that pushRecent fills; this method reads only
    // indexes 0 to 2.
    val recentTokens = objs.delegate as Array<MediaManager?>

    // Parentheses and braces are counted on separate stacks, and each closer pops only its own
    // kind.
    val states = Stack<BraceInfo>()
    val parentheses: Stack<ParenInfo> = Stack()

    // This flag becomes true at the first "{". Until then, empty stacks do not end the scan, so
    // text before the first brace is passed over.
    var skipComment = false

    while (true) {
        var token = tokenizer.nextToken()

        // Line ends and comments are skipped, so they never enter the recent tokens or sway the
        // slash decision.
        while (token == Token.EOL || token == Token.COMMENT) {
            token = tokenizer.nextToken()
        }

        // A slash, or "/=", may be division or the start of a regular-expression literal; the
        // token before it decides which.
        if (token == Token.DIV || token == Token.ASSIGN_DIV) {
            val prevToken = recentTokens[0]

            // Decide from the previous token whether the slash starts a regular expression
            val prevTokenNotNull = if (prevToken != null) {
                val tokenType = prevToken.holder as Token

                // After a keyword other than this, as in return /x/, the slash starts a literal.
                if (tokenType.isKeyw) {
                    tokenType != Token.THIS
                } else if (tokenType == Token.RP && prevToken is ParenToken) {
                    prevToken.info.conditional
                } else if (tokenType == Token.RC && prevToken is BraceToken) {
                    val j1 = prevToken.info
                    if (j1.isBlock) {
                        val paren = j1.paren
                        if (paren != null) !paren.functionExpression
                        else true
                    } else false
                } else {
                    // After other punctuation except "]", as in = /x/, it is a literal; after a
                    // name or number, as in a / b, it is division.
                    tokenType.isPunct && tokenType != Token.RB
                }
            } else true

            if (prevTokenNotNull) {
                // startPos is kept for computing tokenEnd, and resetting bufferLength makes the
                // buffer hold only this literal.
                val startPos = tokenizer.tokenStart
                tokenizer.bufferLength = 0
                // For "/=", the tokenizer has already consumed the "=", so it is put back as the
                // literal's first character.
                if (token == Token.ASSIGN_DIV) {
                    // Regular expression starting with '='.
                    tokenizer.addToString('='.code)
                } else {
                    // Regular expression starting with '/'.
                    if (token != Token.DIV) Kit.codeBug()

                    // This is a peek: the character is read and pushed back. A "*" right after the
                    // slash is rejected, with tokenEnd set one before the cursor.
                    val c = tokenizer.readChar(true, false)
                    tokenizer.ungetChar(c)
                    if (c == '*'.code) {
                        tokenizer.tokenEnd = tokenizer.cursor - 1
                        throw ExtractorException("msg.unterminated.re.lit")
                    }
                }
                // Inside a character class, a "/" does not end the literal, as in /[/]/.
                var inCharSet = false
                while (true) {
                    var c = tokenizer.readChar(true, false)
                    if (c == '/'.code && !inCharSet) {
                        // Read the regular expression flags
                        var flag = tokenizer.readChar(true, true)
                        // Flag letters are copied while they appear in "gimysu"; any other ASCII
                        // letter right after them, as in /x/q, throws msg.invalid.re.flag.
                        while ("gimysu".indexOf(flag.toChar()) != -1) {
                            tokenizer.addToString(flag)
                            flag = tokenizer.readChar(true, true)
                        }
                        if (if (flag <= 'Z'.code) 'A'.code <= flag else 'a'.code <= flag && flag <= 'z'.code) {
                            throw ExtractorException("msg.invalid.re.flag")
                        }
                        // The first character that is not a flag is pushed back, so the next
                        // nextToken call starts at it.
                        tokenizer.ungetRawChar(flag)
                        // The 2 accounts for the two slashes. For /ab/g starting at 10, the buffer
                        // holds "abg" (3), so tokenEnd is 15, one past the g at 14.
                        tokenizer.tokenEnd = startPos + tokenizer.bufferLength + 2
                        token = Token.REGEXP
                        break
                    }
                    // A newline or the end of input (-1) before the closing slash means the
                    // literal never ends.
                    if (c == '\n'.code || c == -1) {
                        throw ExtractorException("msg.unterminated.re.lit")
                    }
                    // A backslash and the character after it are both copied, so \/ does not close
                    // the literal; a backslash followed by a newline or EOF throws.
                    if (c == '\\'.code) {
                        tokenizer.addToString(c)
                        c = tokenizer.readChar(true, false)
                        if (c == '\n'.code || c == -1) {
                            throw ExtractorException("msg.unterminated.re.lit")
                        }
                    } else if (c == '['.code) {
                        inCharSet = true
                    } else if (c == ']'.code) {
                        inCharSet = false
                    }
                    tokenizer.addToString(c)
                }
            }
        }
        // Bracket cases push their own ParenToken or BraceToken and clear this flag, so those
        // tokens are not pushed a second time.
        var pushToList = true

        // tokenStart goes into error messages, and tokenEnd becomes the length of the returned
        // text.
        val currentEOL = tokenizer.tokenStart
        val currentENDPOS = tokenizer.tokenEnd

        if (token.isPunct) {
            // Case numbers follow the token switch table
            val switchMap = TokenSwitchMap.`$SwitchMap$lexer$Token`
            // Going by the token each case pushes, case 1 handles "(", 2 "{", 3 ")" and 4 "}".
            // Other punctuation falls through and is stored as a plain MediaManager entry.
            when (switchMap[token.ordinal]) {
                1 -> {
                    val functionToken = Token.FUNCTION
                    val prevToken = recentTokens[0]

                    // A parenthesis after a function keyword that follows an operator,
                    // return or case belongs to a function expression
                    val context: Boolean
                    // This covers two shapes: "function (", where index 0 holds the keyword, and
                    // "function name (", where index 1 holds it. In both, the token before the
                    // keyword decides, so an operator, return or case there gives true.
                    if (prevToken != null && prevToken.holder as Token == functionToken) {
                        val beforePrev = recentTokens[1]
                        context = if (beforePrev == null) {
                            false
                        } else {
                            val tokenType = beforePrev.holder as Token
                            tokenType.isOp || tokenType == Token.RETURN || tokenType == Token.CASE
                        }
                    } else {
                        val beforePrev = recentTokens[1]
                        context = if (beforePrev == null || beforePrev.holder as Token != functionToken) {
                            false
                        } else {
                            val beforeThat = recentTokens[2]
                            if (beforeThat == null) {
                                false
                            } else {
                                val tokenType = beforeThat.holder as Token
                                tokenType.isOp || tokenType == Token.RETURN || tokenType == Token.CASE
                            }
                        }
                    }

                    val cond = prevToken != null && (prevToken.holder as Token).isConditional()
                    val parenInfo = ParenInfo(context, cond)
                    // The ParenInfo stays on the stack until the matching ")" pops it and carries
                    // it into the recent tokens.
                    parentheses.push(parenInfo)
                    objs.pushRecent(ParenToken(Token.LP, tokenizer.lineNumber, parenInfo))
                    pushToList = false
                }
                2 -> {
                    val prevToken = recentTokens[0]

                    // Whether the brace opens a block rather than an object literal
                    val context = if (prevToken == null) true else {
                        // A preceding "(" or "{" (cases 1 and 2) or a case-5 token makes an object
                        // literal. After case 6, the brace follows the enclosing brace's kind.
                        // After cases 7 to 9, it is a block only if the token before came from an
                        // earlier line. After anything else, it is a block unless that token is an
                        // operator, so "x = {" gives an object literal.
                        when (switchMap[(prevToken.holder as Token).ordinal]) {
                            1, 2, 5 -> false
                            6 -> !states.isEmpty() && states.lastElement().isBlock
                            7, 8, 9 -> {
                                val beforePrev = recentTokens[1]
                                beforePrev != null && beforePrev.line != tokenizer.lineNumber
                            }
                            else -> !(prevToken.holder as Token).isOp
                        }
                    }

                    val auxPrev = recentTokens[0]
                    // A ")" right before the brace links this brace to those parentheses, which
                    // the slash test later reads for functionExpression.
                    val auxCond: ParenInfo? = if (auxPrev is ParenToken && auxPrev.holder as Token == Token.RP) {
                        auxPrev.info
                    } else {
                        null
                    }

                    val brace = BraceInfo(context, auxCond)
                    states.push(brace)
                    objs.pushRecent(BraceToken(Token.LC, tokenizer.lineNumber, brace))
                    pushToList = false
                }
                3 -> {
                    // A ")" with no open "(" ends extraction, reporting the token's start
                    // position.
                    if (parentheses.isEmpty()) {
                        throw ExtractorException("unmatched closing paren at " + currentEOL)
                    }
                    // The popped ParenInfo travels with the ")" so that a following slash can
                    // check whether it closed a condition.
                    objs.pushRecent(ParenToken(Token.RP, tokenizer.lineNumber, parentheses.pop()))
                    pushToList = false
                }
                4 -> {
                    if (states.isEmpty()) {
                        throw ExtractorException("unmatched closing brace at " + currentEOL)
                    }
                    objs.pushRecent(BraceToken(Token.RC, tokenizer.lineNumber, states.pop()))
                    pushToList = false
                }
            }
        }

        // Every other token, including names and operators, enters the recent tokens with its line
        // number.
        if (pushToList && token != Token.COMMENT) {
            objs.pushRecent(MediaManager(token, tokenizer.lineNumber))
        }

        // The scan ends at the first token other than "{" that leaves both stacks empty after a
        // "{" has been seen; in {a:1}, that is the closing "}".
        if (token != Token.LC) {
            if (skipComment) {
                if (states.isEmpty() && parentheses.isEmpty())
                    return subText.substring(0, currentENDPOS)
            }
            // Reaching EOF with brackets still open, or with no brace at all, throws.
            if (token == Token.EOF) throw ExtractorException("Could not find matching braces")
        } else {
            skipComment = true
        }
    }
}

// Returns a new list of eight PlaceholderItem entries, each built with null.
@JvmStatic
fun createPlaceholderItems(): ArrayList<PlaceholderItem> {
    val list = ArrayList<PlaceholderItem>()
    list.add(PlaceholderItem(null))
    list.add(PlaceholderItem(null))
    list.add(PlaceholderItem(null))
    list.add(PlaceholderItem(null))
    list.add(PlaceholderItem(null))
    list.add(PlaceholderItem(null))
    list.add(PlaceholderItem(null))
    list.add(PlaceholderItem(null))
    return list
}

// Reads the file line by line with the default charset. readLine drops line terminators, and a
// separator from StringDecoder is inserted between lines. An empty file gives an empty string.
@JvmStatic
@Throws(IOException::class)
fun readFileText(file: File): String {
    val inputStream = FileInputStream(file)
    val inputStreamReader = InputStreamReader(inputStream)
    val bufferedReader = BufferedReader(inputStreamReader)
    val st = StringBuilder()
    while (true) {
        val line = bufferedReader.readLine() ?: break
        // The separator is added only once the builder already holds text, so leading empty lines
        // vanish: the lines "" and "a" give "a".
        if (st.isNotEmpty()) st.append(StringDecoder.decode(-347691965418612L, StringDecoder.keys))
        st.append(line)
    }
    bufferedReader.close()
    val json = st.toString()
    inputStream.close()
    return json
}

// Adds files depth-first, in listing order. The filter also applies to directories, so a directory
// it rejects is never entered. listFiles returns null for a non-directory or on an I/O error, and
// then nothing is added.
@JvmStatic
fun collectFiles(fileStack: LinkedList<File>, file: File, pathname: FileFilter) {
    val listFiles = file.listFiles(pathname)
    if (listFiles == null) return
    for (abFile in listFiles) {
        if (abFile.isDirectory) collectFiles(fileStack, abFile, pathname) else fileStack.add(abFile)
    }
}

// canonicalPath resolves ".." and symbolic links and may throw IOException; in that case the trace
// is printed and the absolute path, which is left unresolved, is returned.
@JvmStatic
fun getCanonicalPathSafe(file: File): String {
    return try {
        file.canonicalPath
    } catch (ioe: IOException) {
        ioe.printStackTrace()
        file.absolutePath
    }
}

// A null or empty list does nothing. A single RuntimeException or Error is thrown as it is, and a
// single checked throwable is wrapped in RuntimeException, so callers need no throws clause.
@JvmStatic
fun throwIfAny(errors: List<Throwable>?) {
    if (errors != null && !errors.isEmpty()) {
        if (errors.size == 1) {
            val error = errors[0]
            if (error is RuntimeException) {
                throw error
            }
            if (error is Error) {
                throw error
            }
            throw RuntimeException(error)
        }
        // Two or more errors are thrown together as one CompositeException.
        throw app.exceptions.CompositeException(errors)
    }
}

// Throws the receiver when it is one of the three gt types, a VirtualMachineError such as
// OutOfMemoryError, a ThreadDeath or a LinkageError; anything else, including null, returns
// normally.
@JvmStatic
fun Throwable?.rethrowFatal() {
    if (this is gt.g_2) {
        throw this
    } else if (this is gt.f_2) {
        throw this
    } else if (this is gt.e_2) {
        throw this
    } else if (this is VirtualMachineError) {
        throw this
    } else if (this is ThreadDeath) {
        throw this
    } else if (this is LinkageError) {
        throw this
    }
}

// Fatal kinds propagate to the caller instead of reaching sub.onError; all others are delivered to
// the subscriber.
@JvmStatic
fun Throwable.notifyError(sub: dt.p_2<*>) {
    this.rethrowFatal()
    sub.onError(this)
}

// Same as notifyError, except the throwable and value are passed to gt.j_2.a before onError.
@JvmStatic
fun Throwable.notifyError2(sub: dt.j_2<*>, value: Any?) {
    this.rethrowFatal()
    gt.j_2.a(this, value)
    sub.onError(this)
}

// Builds canonical paths for the files and queries songs through DatabaseHelper. For 1 to 998
// files, the selection is built from decoded pieces plus one placeholder per file, with the paths
// bound as arguments. For 0 files, or 999 or more, both the selection and the arguments are null.
// A null cursor yields getSongs(null).
@JvmStatic
fun queryAudioFiles(context: Context, files: LinkedList<File>): ArrayList<*> {
    val keys = StringDecoder.keys
    val paths = Array(files.size) { "" }
    for (i in files.indices) paths[i] = getCanonicalPathSafe(files[i])
    var selection: String? = null
    if (files.size > 0 && files.size < 999) {
        val statement = StringDecoder.decode(-347563116399732L, keys)
        // The capacity matches one piece for the first file and one more per later file; 3 files
        // give 5.
        val placeholders = StringBuilder(files.size * 2 - 1)
        placeholders.append(StringDecoder.decode(-347644720778356L, keys))
        for (i in 1 until files.size) placeholders.append(StringDecoder.decode(-347653310712948L, keys))
        selection = statement + placeholders.toString() + StringDecoder.decode(-347610361039988L, keys)
    }
    val cursor = DatabaseHelper(context).query(
        selection,
        if (selection == null) null else paths,
        EdgeToEdgeSupport.getSongSortOrder(),
        true
    )
    return DatabaseHelper.getSongs(if (cursor != null) OrderedCursor(cursor, paths, StringDecoder.decode(-347618950974580L, keys)) else null)
}

@JvmStatic
fun createRecord(diskCache: DiskCache): ItemContext? {
    val timestamp = LocalDateTime.now()
    val record = DatabaseMigrations.find(diskCache.getName(), diskCache.getKey()) ?: return null
    return ItemContext(record, timestamp)
}


// dark = true picks the _light material resource and false picks the _dark one. The !! throws on a
// null context.
@JvmStatic
fun getSecondaryTextColor(context: Context?, dark: Boolean): Int {
    return if (dark) {
        ContextCompat.getColor(context!!, R.color.secondary_text_default_material_light)
    } else {
        ContextCompat.getColor(context!!, R.color.secondary_text_default_material_dark)
    }
}


// Uses the same dark-to-_light mapping as getSecondaryTextColor, for disabled secondary text.
@JvmStatic
fun getSecondaryDisabledTextColor(context: Context?, dark: Boolean): Int {
    return if (dark) {
        ContextCompat.getColor(context!!, R.color.secondary_text_disabled_material_light)
    } else {
        ContextCompat.getColor(context!!, R.color.secondary_text_disabled_material_dark)
    }
}


// Uses the same dark-to-_light mapping as getSecondaryTextColor, for primary text.
@JvmStatic
fun getPrimaryTextColor(context: Context?, dark: Boolean): Int {
    return if (dark) {
        ContextCompat.getColor(context!!, R.color.primary_text_default_material_light)
    } else {
        ContextCompat.getColor(context!!, R.color.primary_text_default_material_dark)
    }
}


// Uses the same dark-to-_light mapping as getSecondaryTextColor, for disabled primary text.
@JvmStatic
fun getPrimaryDisabledTextColor(context: Context?, dark: Boolean): Int {
    return if (dark) {
        ContextCompat.getColor(context!!, R.color.primary_text_disabled_material_light)
    } else {
        ContextCompat.getColor(context!!, R.color.primary_text_disabled_material_dark)
    }
}



// Only builds the File object in the app's private files directory; the file may not exist.
// App.text2 must be set.
@JvmStatic
fun getBannerFile(): File {
    return File(App.text2!!.filesDir, "banner.jpg")
}

// Same as getBannerFile, for profile.jpg.
@JvmStatic
fun getProfileImageFile(): File {
    return File(App.text2!!.filesDir, "profile.jpg")
}

// Runs a script with Rhino, then calls the global function named entryPoint with args and returns
// the result's toString(). entryPoint also serves as the source name in error messages.
@JvmStatic
fun evaluateScript(script: String, args: Array<String>, entryPoint: String): String {
    org.mozilla.javascript.Context.enter().use { context ->
        context.optimizationLevel = -1
        // initSafeStandardObjects sets up the standard JavaScript objects without Java package
        // access.
        val scope = context.initSafeStandardObjects()
        context.evaluateString(scope, script, entryPoint, 1, null)
        // If no global function has that name, this cast throws ClassCastException.
        val function = scope.get(entryPoint, scope) as Function
        val ret = function.call(context, scope, scope, args)
        return ret.toString()
    }
}

@JvmStatic
fun printSlf4j(msg: String) {
    System.err.println("SLF4J: $msg")
}

// Writes the message, a fixed heading and the stack trace, all to standard error.
@JvmStatic
fun logException(msg: String, e: Throwable) {
    System.err.println(msg)
    System.err.println("Reported exception:")
    e.printStackTrace()
}

// Compiles without running; a syntax error surfaces as Rhino's EvaluatorException thrown out of
// this method. use exits the Context on every path.
@JvmStatic
fun checkScriptSyntax(script: String) {
    org.mozilla.javascript.Context.enter().use { context ->
        context.optimizationLevel = -1
        context.compileString(script, null, 1, null)
    }
}

@JvmStatic
fun createVersionComponent(name: String, version: String): tg.b_2 {
    val libraryVersion = qi.a_2(name, version)
    val builder = tg.b_2.a(qi.a_2::class.java)
    builder.b = 1
    builder.g = op.u_2(libraryVersion)
    return builder.b()
}

// Unlike createVersionComponent, the builder also gets tg.i_2.b(Context::class.java) through
// a(...), and g is ai.g_2 built with 21, name and versionSource in place of a fixed value.
@JvmStatic
fun createContextVersionComponent(name: String, versionSource: kp.f_2): tg.b_2 {
    val builder = tg.b_2.a(qi.a_2::class.java)
    builder.b = 1
    builder.a(tg.i_2.b(Context::class.java))
    builder.g = ai.g_2(21, name, versionSource)
    return builder.b()
}

// Only song.dateModified varies between the signatures built here.
@JvmStatic
fun createSongKey(song: Song): fb.MediaFileSignature {
    return fb.MediaFileSignature("", song.dateModified)
}

// File.lastModified() returns 0 for a missing file, so every missing file gets the same value.
@JvmStatic
fun createFileSignature(file: File): fb.MediaFileSignature {
    return fb.MediaFileSignature("", file.lastModified())
}

// The key is the long stored under the artist's name, or 0 when absent, as a string. Storing a new
// value therefore changes the key.
@JvmStatic
fun createArtistSignature(artist: Artist): ObjectKey {
    val store = SignatureStoreFactory.getInstance(App.text2!!)
    val name = artist.name
    return ObjectKey(store.preferences.getLong(name, 0L).toString())
}

// Returns true when mimeType equals a decoded constant, or when the type mapped from the file's
// extension equals mimeType. When mimeType's subtype equals another decoded constant, matching
// top-level types also return true. Any other case returns false.
@JvmStatic
fun matchesMimeType(file: File, mimeType: String, typeMap: MimeTypeMap): Boolean {
    val keys = StringDecoder.keys
    if (StringDecoder.decode(-347666195614836L, keys) == mimeType) return true
    val uri = file.toURI().toString()
    // The last dot is searched across the whole URI, so a file with no extension inside a dotted
    // directory yields "dir/file" from file:/x.dir/file, which maps to no type.
    val lastDot = uri.lastIndexOf('.')

    if (lastDot != -1) {
        val extension = uri.substring(lastDot + 1)
        // The extension is lowercased with Locale.ROOT, so A.MP3 is looked up as mp3 regardless of
        // the device locale.
        val baseType = typeMap.getMimeTypeFromExtension(extension.lowercase(java.util.Locale.ROOT))
        if (baseType != null) {
            if (baseType == mimeType) return true
            val index = mimeType.lastIndexOf('/')

            if (index != -1) {
                val media = mimeType.substring(0, index)
                val subMedia = mimeType.substring(index + 1)
                if (StringDecoder.decode(-347683375484020L, keys) == subMedia) {
                    val baseTypeIndex = baseType.lastIndexOf('/')
                    if (baseTypeIndex != -1) {
                        val baseMedia = baseType.substring(0, baseTypeIndex)
                        if (baseMedia == media) return true
                        else if (baseMedia == media) return true
                    }
                }
            }
        }
    }
    return false
}

// Resolves against the application context, so theme attributes come from the app theme rather
// than an activity's. App.text2 must be set.
@JvmStatic
fun getAppDrawable(drawableId: Int): Drawable? {
    return ContextCompat.getDrawable(App.text2!!, drawableId)
}

// Logs only when the prefixed tag is loggable at ERROR, which is the case unless a lower-priority
// setting excludes it.
@JvmStatic
fun logError(tag: String, format: String, throwable: Exception) {
    val formattedTag = getLogTag(tag)
    if (Log.isLoggable(formattedTag, Log.ERROR)) {
        Log.e(formattedTag, format, throwable)
    }
}

// typeMask may combine several WindowInsetsCompat.Type values; the result then covers all of them.
@JvmStatic
fun getInsets2(insetsCompat: p2_2, typeMask: Int): androidx.core.graphics.Insets {
    return insetsCompat.getInsets(typeMask)
}

// The application context is preferred, so the result holds no activity; the original context is
// used only when applicationContext is null.
@JvmStatic
fun getMessagingPreferences(context: Context): SharedPreferences {
    val appContext = context.applicationContext ?: context
    return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

// Chooses the artwork source in order: a type of "1" gives a remote thumbnail URL built from
// song.data. An albumId of -1, or the ignore preference set, gives AudioFileCover. Otherwise the
// cached album artwork is used.
@JvmStatic
fun getSongArtwork(song: Song): Any? {
    val ignoreFile = EdgeToEdgeSupport.preferences.getBoolean("ignore_media_store_artwork", false)
    if ("1" == song.type) {
        return "https://i.ytimg.com/vi/" + song.data + "/hqdefault.jpg"
    } else if (-1L == song.albumId) {
        return AudioFileCover(song.data)
    } else if (ignoreFile) {
        return AudioFileCover(song.data)
    } else {
        return AlbumArtCache.getArtwork(song.albumId)
    }
}

// A true flag stored under the artist's file name selects the saved file; a false or missing flag
// falls back to ArtistCover.
@JvmStatic
fun getArtistArtwork(artist: Artist): Any? {
    val store = MediaHelper.getInstance(App.text2!!)
    val stored = store.preferences.getBoolean(MediaHelper.getArtistFileName(artist), false)
    return if (!stored) {
        ArtistCover(artist)
    } else {
        MediaHelper.getArtistFile(artist)
    }
}

// qualifiedName is null for local and anonymous classes.
@JvmStatic
fun KClass<*>.getClassName(): String? {
    return this.qualifiedName
}

@JvmStatic
fun createTransition(): fa.a_2 {
    val transition = fa.a_2()
    transition.c = rh.e_2(13)
    return transition
}

// Throws IllegalStateException if the future is not done, so get() here never waits for work to
// finish. ExecutionException and cancellation propagate to the caller.
@JvmStatic
@Throws(ExecutionException::class)
fun getDoneResult(future: java.util.concurrent.Future<*>): Any? {
    if (!future.isDone) {
        throw IllegalStateException(com.google.common.base.Strings.lenientFormat("Future was expected to be done: %s", future))
    }
    // Waits without giving up on interrupts and restores the interrupt flag afterwards
    var interrupted = false
    try {
        while (true) {
            try {
                return future.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        // Restoring the flag lets code higher up the stack still see the interrupt that was
        // swallowed while waiting.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * The size that [resolver]'s view shows an image at, less its padding, or null while the view has
 * no size yet. A side whose layout parameter is wrap-content follows the image ([UnitInSpace]).
 */
@JvmStatic
fun getCachedSize(resolver: app.image.size.ViewSizeResolver): app.image.size.Size? {
    // Width is resolved first; a null width returns before the height is read. A missing
    // layoutParams counts as -1.
    val view = resolver.view
    val width = sideSize(view.layoutParams?.width ?: -1, view.width, view.paddingLeft + view.paddingRight) ?: return null
    val height = sideSize(view.layoutParams?.height ?: -1, view.height, view.paddingTop + view.paddingBottom) ?: return null
    return app.image.size.Size(width, height)
}

// A layout parameter of MATCH_PARENT (-1), or the -1 used for missing parameters, minus padding is
// never positive. In that case the measured size is used: 300 px wide with 20 px of padding gives
// 280.
private fun sideSize(param: Int, size: Int, padding: Int): DimensionValue? {
    if (param == ViewGroup.LayoutParams.WRAP_CONTENT) return app.image.size.UnitInSpace
    // A fixed layout size counts before the measured one, so a 200 px side with 16 px of padding gives 184.
    if (param - padding > 0) return app.image.size.Pixels(param - padding)
    if (size - padding > 0) return app.image.size.Pixels(size - padding)
    // A view with no positive size after padding, for example 0 px wide before layout, gives null.
    return null
}

}
}
