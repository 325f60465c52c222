/*
 * Location step of registration: it fills country, state and city either from the device location
 * or by hand, and submits the three values with a depth level for validation. handleIntent reads
 * the "mUser" extra and asks for fine location permission. Location results come back through
 * onGeocodingSuccess, which fills the menus only while the use-location switch is on, works out
 * how many levels the address supplies and calls submitLocation. submitLocation turns the "please
 * choose" placeholder into empty strings and runs FormValidationCoroutine in the activity's
 * lifecycle scope. resetInputMenus sets the starting state: a placeholder country, with state and
 * city empty and hidden.
 */
package com.td.transdr.ui.register

import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.base.LocationPlugin
import com.td.transdr.ui.base.PermissionPlugin
import com.td.transdr.viewmodel.FormViewModel
import app.ui.binding.ActivityRegisterLocationBinding as RegisterLocationBinding
import app.common.DaoRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.register.FormValidationCoroutine
import app.ui.register.LazyHolder
import logging.FileLogger
import app.ui.register.RegisterLocationActionLambda
import app.ui.register.RegisterLocationClickListener
import app.startup.ActivityCallback

class RegisterLocationActivity : BaseActivity(), LocationPlugin.OnGeocoderListener {
    val binding by lazy { RegisterLocationBinding.inflate(layoutInflater) }
    /**
     * Created on first access; onCreate touches it right after setContentView to register this
     * activity as its geocoder listener.
     */
    val locationPlugin by lazy { LocationPlugin(this) }
    val permissionPlugin by lazy { PermissionPlugin(this) }

    /**
     * Activity-scoped view model, kept across configuration changes.
     */
    val viewModel: FormViewModel by viewModels()
    @JvmField var currentUser: User? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onGeocodingFailure() {
        (LazyHolder.lazyInstance.value as FileLogger).error("onGeocodingFailure", true)
    }

    override fun onGeocodingSuccess(address: Address) {
        // Results that arrive while the switch is off are dropped, so values picked by hand are
        // not overwritten.
        if (!binding.useLocationSwitch.isChecked) {
            return
        }

        binding.apply {
            countryView.value = address.countryName

            stateMenu.visibility = View.VISIBLE
            // State is shown first and may be hidden again by the level check below.
            stateMenu.value = address.adminArea

            cityMenu.apply {
                // subAdminArea takes precedence over locality; if both are empty, the city menu
                // keeps its current value and visibility.
                when {
                    !address.subAdminArea.isNullOrEmpty() -> {
                        visibility = View.VISIBLE
                        value = address.subAdminArea
                    }

                    !address.locality.isNullOrEmpty() -> {
                        visibility = View.VISIBLE
                        value = address.locality
                    }

                    else -> {}
                }
            }
            // Number of location levels taken from the address
            val level = when {
                // Example: country "A", adminArea "B" and no locality or subAdminArea give 2 and
                // hide the city, and adding a locality gives 3. An empty country gives 1 even
                // though a state was already written, with both menus hidden.
                address.countryName.isNullOrEmpty() -> {
                    stateMenu.visibility = View.GONE
                    cityMenu.visibility = View.GONE
                    1
                }

                address.adminArea.isNullOrEmpty() -> {
                    stateMenu.visibility = View.GONE
                    cityMenu.visibility = View.GONE
                    1
                }

                // Both city sources give 3, so the order of these two checks does not change the
                // result.
                !address.locality.isNullOrEmpty() -> 3

                !address.subAdminArea.isNullOrEmpty() -> 3

                else -> {
                    cityMenu.visibility = View.GONE
                    2
                }
            }
            // Submission starts straight from the geocoding result, without the submit button.
            submitLocation(level)
        }
    }

    fun resetInputMenus() {
        binding.apply {
            // The placeholder also serves as the "nothing chosen" marker that submitLocation
            // compares against.
            countryView.value = getString(R.string.please_choose)
            stateMenu.value = ""
            cityMenu.value = ""
            stateMenu.visibility = View.GONE
            cityMenu.visibility = View.GONE
        }
    }

    fun submitLocation(level: Int) {
        // Each field equal to the placeholder is sent as an empty string; any other value,
        // including an empty one, passes through unchanged.
        val country =
            if (binding.countryView.value == getString(R.string.please_choose)
            ) {
                ""
            } else {
                binding.countryView.value
            }
        val state = if (binding.stateMenu.value == getString(R.string.please_choose)) {
            ""
        } else {
            binding.stateMenu.value
        }
        val city =
            if (binding.cityMenu.value == getString(R.string.please_choose)
            ) {
                ""
            } else {
                binding.cityMenu.value
            }

        // lifecycleScope cancels the validation if the activity is destroyed before it finishes.
        lifecycleScope.launch(Dispatchers.Main) {
            FormValidationCoroutine(this@RegisterLocationActivity, level, country, state, city)()
        }
    }

    fun handleIntent(intent: Intent?) {
        // A null intent closes the screen through onBackClick; otherwise the user is stored before
        // the permission request is made.
        intent?.let {
            currentUser = DaoRunner.getExtra(it, "mUser", User::class.java)
            // The three strings are passed to the plugin for its prompt, and the kind-0 lambda is
            // passed as the callback.
            permissionPlugin.requestPermission(
                this,
                arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                "Location Access",
                "Location",
                "app can get your location information automatically",
                RegisterLocationActionLambda(this, 0)::invoke
            )
        } ?: onBackClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // This is set before handleIntent runs, so the activity is already the listener when the
        // permission request is made.
        locationPlugin.setOnGeocoderListener(this)

        val params = binding.titleLayout.layoutParams as LinearLayoutCompat.LayoutParams
        params.topMargin = DisplayUtils.statusBarHeight

        val desc = getString(
            R.string.back_btn_description,
            "Location setting"
        )

        binding.titleLayout.apply {
            leftLayout.contentDescription = desc
            layoutParams = params
            setLeftClick(RegisterLocationActionLambda(this@RegisterLocationActivity, 1)::invoke)
        }

        // Puts the menus in the placeholder state before any geocoding result or click can change
        // them.
        resetInputMenus()

        // Turning the switch on asks for the location again (kind 2 checks the switch).
        binding.useLocationSwitch.setOnCheckedChangeListener { _, _ ->
            RegisterLocationActionLambda(this, 2).invoke()
        }

        // Country, state, city and submit each get the same listener class with indices 0 to 3.
        binding.countryView.setOnClickListener(RegisterLocationClickListener(this, 0))

        binding.stateMenu.setOnClickListener(RegisterLocationClickListener(this, 1))

        binding.cityMenu.setOnClickListener(RegisterLocationClickListener(this, 2))

        binding.submitButton.setOnClickListener(RegisterLocationClickListener(this, 3))

        // The launch intent goes through the same path as onNewIntent.
        handleIntent(this@RegisterLocationActivity.intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
