/*
 * Gives the subscription screen typed references to its pager, indicator, three plan cards with
 * their titles and prices, and the action texts. inflate creates the layout detached and delegates
 * to bind. bind uses a local helper that turns a failed lookup into a NullPointerException naming
 * the id. It passes each result positionally to the constructor, so the order of the find calls
 * alone decides which view lands in which property.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.resources.Ids
import app.resources.Layouts
import com.td.transdr.view.SpannableTextView

/**
 * Binding for the subscription screen (activity_subscription): the intro pager and its page dots,
 * three plan cards (6, 3 and 1 months; planOne is the six-month card), the continue and "not now"
 * buttons and the terms text with its links.
 */
class SubscriptionItemBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val btnSubscribe: AppCompatTextView,
    @JvmField val oneMonthTitle: AppCompatTextView,
    @JvmField val threeMonthTitle: AppCompatTextView,
    @JvmField val sixMonthTitle: AppCompatTextView,
    @JvmField val tvNotNow: AppCompatTextView,
    @JvmField val oneMonthPrice: AppCompatTextView,
    @JvmField val threeMonthPrice: AppCompatTextView,
    @JvmField val sixMonthPrice: AppCompatTextView,
    @JvmField val oneMonthLayout: ConstraintLayout,
    @JvmField val threeMonthLayout: ConstraintLayout,
    @JvmField val sixMonthLayout: ConstraintLayout,
    @JvmField val planThree: LinearLayoutCompat,
    @JvmField val planTwo: LinearLayoutCompat,
    @JvmField val planOne: LinearLayoutCompat,
    @JvmField val layoutIndicator: RadioGroup,
    @JvmField val tvIntroduce: SpannableTextView,
    @JvmField val viewPager: ViewPager2
) : ViewBinding {

    /**
     * Returns the root cast in bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The null parent leaves the root detached until the caller attaches getRoot.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SubscriptionItemBinding =
            bind(inflater.inflate(Layouts.activity_subscription, null, false))

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): SubscriptionItemBinding {
            // T is inferred from the constructor parameter each call feeds, so a view of the wrong
            // class under an id fails with ClassCastException rather than this message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Kotlin evaluates arguments left to right, so the root cast runs before any lookup,
            // and with several ids missing actvContinue is checked first. Each id group is listed
            // 1, 3, 6, so oneMonthTitle gets actvMonth1 and sixMonthTitle gets actvMonth6. For the
            // plan cards the same order fills planThree, planTwo, planOne, giving planThree llc1
            // and planOne llc6.
            return SubscriptionItemBinding(
                root as LinearLayoutCompat,
                find(Ids.actvContinue),
                find(Ids.actvMonth1), find(Ids.actvMonth3), find(Ids.actvMonth6),
                find(Ids.actvNotNow),
                find(Ids.actvPrice1), find(Ids.actvPrice3), find(Ids.actvPrice6),
                find(Ids.clProduct1), find(Ids.clProduct3), find(Ids.clProduct6),
                find(Ids.llc1), find(Ids.llc3), find(Ids.llc6),
                find(Ids.rgIndex), find(Ids.stvDescription), find(Ids.vpTop)
            )
        }
    }
}
