/*
 * Builds ViewPager pages from one of two enums: TutorialPage for mode 0, PremiumPage for any other
 * mode. The page count is the enum's size, and each position indexes values(), so titles and pages
 * stay in the same order. Each page inflates a MainBinding and loads the page drawable into
 * secondaryView with Glide. It then sets the title on toolbar and hides proText. The root view is
 * returned as the page object, which is why isViewFromObject compares by identity and destroyItem
 * casts the object back to a View.
 */
package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.core.PreferenceStore
import app.data.DatabaseMigrations
import app.databinding.MainBinding
import app.menu.BackgroundWorker
import app.musicplayer.tasks.PremiumPage
import app.musicplayer.tasks.TutorialPage
import code.neon.app.musicplayer.App
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView

class SectionPagerAdapter(val context: Context, val mode: Int) : BackgroundWorker(1) {

    /**
     * The page object is the view itself, so removing it from the pager is all the cleanup done
     * here.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return when (mode) {
            // Positions run from 0 to count minus one, which keeps the values() lookups below in
            // range.
            0 -> TutorialPage.values().size
            else -> PremiumPage.values().size
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (mode) {
            0 -> context.getString(TutorialPage.values()[position].titleRes)
            else -> context.getString(PremiumPage.values()[position].titleRes)
        }
    }


    /**
     * Only the premium branch also passes its page to DatabaseMigrations.handlePage.
     */
    override fun instantiateItem(collection: ViewPager, position: Int): Any {
        return when (mode) {
            0 -> {
                val page = TutorialPage.values()[position]
                val binding = MainBinding.inflatePreview(LayoutInflater.from(context), collection)
                Glide.with(context).load(page.drawableResId).into(binding.secondaryView as AppCompatImageView)
                (binding.toolbar as MaterialTextView).setText(page.titleRes)
                App.text2
                with(PreferenceStore) { (binding.proText as MaterialTextView).hideView() }
                binding.rootView as ConstraintLayout
            }
            else -> {
                val page = PremiumPage.values()[position]
                val binding = MainBinding.inflatePreview(LayoutInflater.from(context), collection)
                Glide.with(context).load(page.drawableResId).into(binding.secondaryView as AppCompatImageView)
                (binding.toolbar as MaterialTextView).setText(page.titleRes)
                DatabaseMigrations.handlePage(page)
                with(PreferenceStore) { (binding.proText as MaterialTextView).hideView() }
                binding.rootView as ConstraintLayout
            }
        }
    }

    /**
     * Both modes treat a view as belonging to a page only when it is the same object
     * instantiateItem returned.
     */
    override fun isViewFromObject(view: View, instance: Any): Boolean {
        return when (mode) {
            0 -> {
                view === instance
            }
            else -> {
                view === instance
            }
        }
    }
}
