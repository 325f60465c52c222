/*
 * Click handler for the three plan cards of the subscription screen: a tap stores a product id in
 * the activity's selectedProductId and restyles all three cards so that only the tapped one looks
 * selected. One class serves every card, because the period given at construction chooses the
 * branch taken in onClick. SubscriptionClickListener later looks up the stored id in the
 * activity's product maps when the purchase starts, so the highlighted card and the product bought
 * change together.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.td.transdr.ui.subscription.SubscriptionActivity;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources.DrawableIds;

import app.ui.binding.SubscriptionItemBinding;

public final class PlanSelectListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 highlights the sixMonth views, 1 the threeMonth views, and
     * every other value, negative ones included, the oneMonth views.
     */
    public final int period;
    public final SubscriptionActivity activity;
    public final SubscriptionItemBinding binding;
    /**
     * Text color for the titles and prices of the two cards that are not selected; the selected
     * card always gets -1, which as an ARGB color int is opaque white.
     */
    public final int unselectedColor;

    public PlanSelectListener(SubscriptionActivity activity, SubscriptionItemBinding binding, int unselectedColor, int period) {
        this.period = period;
        this.activity = activity;
        this.binding = binding;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public final void onClick(View view) {
        int period = this.period;
        int unselectedColor = this.unselectedColor;
        SubscriptionItemBinding binding = this.binding;
        SubscriptionActivity activity = this.activity;

        switch (period) {
            case 0:
                int i = SubscriptionActivity.DEFAULT_POSITION;
                // These checks throw if activity or binding is null, before selectedProductId or
                // any view is touched, so a listener built with a null host fails on the first tap
                // instead of halfway through restyling.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // This id must equal a product id returned by the billing queries; otherwise the
                // purchase lookup finds nothing and the user only sees an error toast.
                activity.selectedProductId = "transdr_6m";

                // The tapped card gets the touch shape and white title and price text.
                Drawable drw_touch = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_touch);
                binding.sixMonthLayout.setBackground(drw_touch);
                binding.sixMonthTitle.setTextColor(-1);
                binding.sixMonthPrice.setTextColor(-1);

                // Each card gets its own drawable from AppCompatResources.getDrawable, fetched per call.
                Drawable drw_normal = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_normal);
                binding.threeMonthLayout.setBackground(drw_normal);
                binding.threeMonthTitle.setTextColor(unselectedColor);
                binding.threeMonthPrice.setTextColor(unselectedColor);

                // The untapped cards are reset too, so whichever card was highlighted before loses
                // its look; since every branch writes all three cards, exactly one stays
                // highlighted.
                drw_normal = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_normal);
                binding.oneMonthLayout.setBackground(drw_normal);
                binding.oneMonthTitle.setTextColor(unselectedColor);
                binding.oneMonthPrice.setTextColor(unselectedColor);

                break;


            case 1:
                int i2 = SubscriptionActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                activity.selectedProductId = "transdr_3m";

                Drawable drawable_6m_normal = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_normal);
                binding.sixMonthLayout.setBackground(drawable_6m_normal);
                binding.sixMonthTitle.setTextColor(unselectedColor);
                binding.sixMonthPrice.setTextColor(unselectedColor);

                Drawable drawable_3m_touched = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_touch);
                binding.threeMonthLayout.setBackground(drawable_3m_touched);
                binding.threeMonthTitle.setTextColor(-1);
                binding.threeMonthPrice.setTextColor(-1);

                Drawable drawable_1m_normal = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_normal);
                binding.oneMonthLayout.setBackground(drawable_1m_normal);
                binding.oneMonthTitle.setTextColor(unselectedColor);
                binding.oneMonthPrice.setTextColor(unselectedColor);

                break;

            default:
                int i3 = SubscriptionActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                activity.selectedProductId = "transdr_1m";

                Drawable drawable_6m_normal2 = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_normal);
                binding.sixMonthLayout.setBackground(drawable_6m_normal2);
                binding.sixMonthTitle.setTextColor(unselectedColor);
                binding.sixMonthPrice.setTextColor(unselectedColor);

                Drawable drawable_3m_normal = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_normal);
                binding.threeMonthLayout.setBackground(drawable_3m_normal);
                binding.threeMonthTitle.setTextColor(unselectedColor);
                binding.threeMonthPrice.setTextColor(unselectedColor);

                Drawable drawable_1m_touched = AppCompatResources.getDrawable(activity, DrawableIds.shape_subscription_round_top_touch);
                binding.oneMonthLayout.setBackground(drawable_1m_touched);
                binding.oneMonthTitle.setTextColor(-1);
                binding.oneMonthPrice.setTextColor(-1);
        }

    }
}
