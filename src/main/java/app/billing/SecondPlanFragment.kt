package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.Layouts
import com.td.transdr.ui.base.BaseFragment

/**
 * Second page of the subscription screen's intro pager: a static picture and text.
 */
class SecondPlanFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(Layouts.fragment_subscription_top2, container, false)
    }
}
