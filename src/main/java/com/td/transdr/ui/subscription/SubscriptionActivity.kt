/*
 * Hosts a subscription screen with a two-page pager of plan fragments and dot indicators, three
 * selectable plans, "Subscribe" and "Not now" actions, and a terms text with two clickable link
 * ranges. onCreate wires the views, then calls setupBilling before connectBilling, because
 * connecting uses the client that setup builds. Billing state sits in public fields: the client, a
 * connected flag, a retry budget, the selected product id and two maps. The listener objects are
 * each constructed with this activity. A polling timer exists only between onResume and onPause,
 * and the billing connection is ended in onDestroy.
 */
package com.td.transdr.ui.subscription

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.billing.SubscriptionLog as BillingLogger
import app.billing.FirstPlanFragment
import app.billing.PlanSelectListener
import app.billing.PollTask
import app.billing.PurchaseListener
import app.billing.SecondPlanFragment
import app.billing.SubscriptionClickListener
import app.dispatch.SwitchedCallback
import com.android.billingclient.api.BillingClient
import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import util.ViewUtils
import com.td.transdr.R
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.friend.CallbackObserver
import app.ui.binding.SubscriptionItemBinding
import logging.FileLogger
import app.friend.BillingSetupListener
import app.friend.TabPagerAdapter
import app.startup.PolicyLinkListener
import java.util.Timer

class SubscriptionActivity : BaseActivity() {
  companion object {
    const val DEFAULT_POSITION = 0
  }
  var retryCount: Int = 0
  @JvmField
  var pendingSku: String? = null
  lateinit var mViewPagerAdapter: TabPagerAdapter
  var pollTimer: Timer? = null

  /**
   * Ends and drops any existing client before building a new one, so calling this again does not
   * leave an old connection open. purchaseListener is a property initialized at construction, so
   * it is already set when onCreate reaches this call.
   */
  fun setupBilling() {
    billingClient?.endConnection()
    billingClient = null
    FileLogger.debug(BillingLogger.get(), "initBilling")
    billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build()
  }

  @JvmField
  var billingClient: BillingClient? = null
  @JvmField
  var connected: Boolean = false
  val binding: SubscriptionItemBinding by lazy {
    SubscriptionItemBinding.inflate(layoutInflater)
  }
  /**
   * Retry budget for connectBilling: each attempt uses one, so from 3 at most three
   * startConnection calls are made.
   */
  @JvmField
  var connectRetries = 3
  @JvmField
  var selectedProductId = "transdr_3m"
  @JvmField
  val cachedItems: LinkedHashMap<Any, Any> = LinkedHashMap()
  @JvmField
  val skuDetails: LinkedHashMap<Any, Any> = LinkedHashMap()

  override fun onBackClick() {
    super.onBackClick()
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
      val fragments = listOf<Fragment>(
        FirstPlanFragment(),
        SecondPlanFragment()
      )
    mViewPagerAdapter = TabPagerAdapter(
      this,
      fragments,
      1
    )

      // Passed with plan indices 0, 1 and 2 to the three PlanSelectListener instances below.
      val selectColor = Color.parseColor("#333333")
      val text = SpannableString("Not now")
      // The underline spans the whole string, from 0 to its length of 7.
      text.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
      binding.tvNotNow.setText(text)
    binding.tvNotNow.setOnClickListener(
      SubscriptionClickListener(this, 0)
    )

    binding.planOne.setOnClickListener(PlanSelectListener(this, binding, selectColor, 0))

    binding.planTwo.setOnClickListener(PlanSelectListener(this, binding, selectColor, 1))

    binding.planThree.setOnClickListener(PlanSelectListener(this, binding, selectColor, 2))

    binding.btnSubscribe.setOnClickListener(
        SubscriptionClickListener(this, 1)
    )

    // Create indicators
    val indicatorSize = ViewUtils.dpToPx(this, 10.0f).toInt()
      // Adds one indicator per pager page (two fragments). removeAllViews first keeps the count at
      // two if this block runs again.
      binding.layoutIndicator.apply {
          removeAllViews()
          for (i in 0 until 2) {
              val view = LayoutInflater.from(this@SubscriptionActivity)
                  .inflate(R.layout.layout_subscription_viewpager_index, null)
              // Each indicator is a 10dp square with an 8dp start margin.
              val padding = LinearLayout.LayoutParams(indicatorSize, indicatorSize).apply {
                  setMarginStart(ViewUtils.dpToPx(this@SubscriptionActivity, 8.0f).toInt())
              }
              addView(view, padding)
          }
      }

    binding.viewPager.apply {
      adapter = mViewPagerAdapter
      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Checks the indicator at the selected index. The as? cast makes this do nothing if that
        // child is missing or is not a RadioButton.
        override fun onPageSelected(position: Int) {
          (binding.layoutIndicator.getChildAt(position) as? RadioButton)?.isChecked = true
        }
      })
      // Keeps the neighbouring page's fragment alive, so with two pages both stay created.
      setOffscreenPageLimit(1)
    }

    mUserViewModel.resultsState.observe(
      this,
      CallbackObserver(4, SwitchedCallback(this, 10))
    )

    val termsText = getString(R.string.subscription_introduce)
    // The end indices passed below are inclusive: 16 and 14 are the lengths of "Terms of Service"
    // and "Privacy Policy". A start of 40 gives 40..55. If either phrase is missing from the
    // string resource, no links are set up.
    val tosStartIndex = termsText.indexOf("Terms of Service")
    val privacyStartIndex = termsText.indexOf("Privacy Policy")
    if (tosStartIndex >= 0 && privacyStartIndex >= 0) {
      binding.tvIntroduce.setClickableText(
          termsText,
          arrayOf(
              tosStartIndex,
              tosStartIndex + 16 - 1,
              privacyStartIndex,
              privacyStartIndex + 14 - 1
          )
      )
      binding.tvIntroduce.setOnLinkClickListener(PolicyLinkListener(this, 1))
    }

    setupBilling()
    connectBilling()
  }

  fun connectBilling() {
    FileLogger.debug(BillingLogger.get(), "startConnectBilling $connectRetries")
    // Once the budget reaches 0, further calls only log.
    if (connectRetries > 0) {
      connectRetries--
      billingClient?.startConnection(connectionListener)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    billingClient?.endConnection()
    billingClient = null
  }

  val purchaseListener: PurchaseListener = PurchaseListener(this)

  /**
   * Handed to startConnection. Like purchaseListener, it is created during construction, before
   * onCreate runs.
   */
  val connectionListener: BillingSetupListener = BillingSetupListener(this, 1)

  override fun onPause() {
    super.onPause()
    pollTimer?.cancel()
    pollTimer = null
  }

  override fun onResume() {
    super.onResume()
    // A fresh Timer is created on each resume. PollTask first runs 5 s later and then every 5 s.
    // onPause cancels it, so repeated resumes do not stack timers.
    pollTimer = Timer()
      PollTask(this).also {
          pollTimer?.schedule(it, 5000, 5000)
      }
  }
}
