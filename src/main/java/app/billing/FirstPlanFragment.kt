package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.Layouts
import com.td.transdr.ui.base.BaseFragment

/**
 * First page of the subscription screen's intro pager: a static picture and text.
 */
class FirstPlanFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false: the pager adds the returned view itself.
        return inflater.inflate(Layouts.fragment_subscription_top1, container, false)
    }
}
