/*
 * Turns the device's position into a postal address and reports it through a listener.
 * requestLocation first asks the fused provider for the cached last location. If that is null,
 * lastLocationSuccess requests a fresh balanced-power fix under a cancellation token, and the
 * coordinates reach getAddress, which geocodes on the IO dispatcher inside the activity's
 * lifecycle scope. A failed location task, a geocoder exception or an empty result ends in
 * onGeocodingFailure. The client, token source and geocoder are created lazily on first use.
 */
package com.td.transdr.ui.base

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.FileLogger

class LocationPlugin(private val baseActivity: BaseActivity) {

    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mCancellationTokenSource: CancellationTokenSource
    /**
     * Stays null until setOnGeocoderListener is called; until then, results and failures are
     * dropped without notice.
     */
    private var mOnGeocoderListener: OnGeocoderListener? = null
    lateinit var mGeocoder: Geocoder

    interface OnGeocoderListener {
        fun onGeocodingSuccess(address: Address)
        fun onGeocodingFailure()
    }

    /**
     * Asks for at most one match, so addresses[0] is the only candidate; because the coroutine is
     * tied to the activity's lifecycle, it is cancelled and no callback fires once the activity is
     * destroyed.
     */
    private fun getAddress(latitude: Double, longitude: Double) {
        mLog.debug("getAddress [latitude, longitude] = [$latitude, $longitude]")
        baseActivity.lifecycleScope.launch {
            if (!::mGeocoder.isInitialized) {
                mGeocoder = Geocoder(baseActivity)
            }
            // The geocoder lookup is a blocking call, so it runs off the main thread; the listener
            // calls below resume on the scope's main dispatcher.
            val addresses = withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    mGeocoder.getFromLocation(latitude, longitude, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val msg = "经纬度转换地址失败：" + e.message
                    mLog.error(msg, true)
                    // Returning null sends a thrown lookup down the same failure branch as an
                    // empty list.
                    null
                }
            }
            mLog.debug("Address: $addresses")

            val listener = mOnGeocoderListener
            if (addresses == null || addresses.isEmpty()) {
                listener?.onGeocodingFailure()
            } else {
                listener?.onGeocodingSuccess(addresses[0])
            }
        }
    }

    /**
     * 获取GPS经度纬度，优先使用最后一次保存的位置
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        mLog.debug("Request location start")
        if (!::mFusedLocationClient.isInitialized) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(baseActivity)
        }
        // A successful task may still hold null when no cached fix exists; lastLocationSuccess
        // handles that case.
        mFusedLocationClient.lastLocation
                .addOnSuccessListener {
                    lastLocationSuccess(it)
                }
                .addOnFailureListener {
                    requestLocationFailureHandler(this, it)
                }
    }

    @SuppressLint("MissingPermission")
    private fun lastLocationSuccess(location: Location?) {
        mLog.debug("Location: $location")
        if (location == null) {
            // 最后位置不可用时，重新请求当前位置
            mLog.debug("Request location again")
            if (!::mCancellationTokenSource.isInitialized) {
                mCancellationTokenSource = CancellationTokenSource()
            }
            // Balanced-power priority trades precision for battery; the token lets release abort
            // this request.
            mFusedLocationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                    mCancellationTokenSource.token)
                    .addOnCompleteListener(LocationTaskListener(this, 0))
                    .addOnFailureListener {
                        lastLocationFailureHandler(this, it)
                    }
            return
        }
        getAddress(location.latitude, location.longitude)
    }

    /**
     * Only the pending current-location request is cancelled; a last-location lookup or geocoding
     * already in progress still completes.
     */
    fun release() {
        if (::mCancellationTokenSource.isInitialized) {
            mCancellationTokenSource.cancel()
        }
    }

    fun setOnGeocoderListener(listener: OnGeocoderListener) {
        this.mOnGeocoderListener = listener
    }

    companion object {
        /**
         * One logger shared by all instances, built on first use.
         */
        private val mLog by lazy { FileLogger("LocationPlugin") }

        @JvmStatic
        fun onLastLocationResult(host: LocationPlugin, t: Task<Location>) {
            // 失败或取消的任务由失败回调处理，此处读取结果会抛异常
            if (!t.isSuccessful) {
                return
            }
            mLog.debug("Location result = ${t.result}")
            // A successful task can still carry a null location, in which case neither listener
            // method is called.
            t.result?.let {
                host.getAddress(it.latitude, it.longitude)
            }
        }

        /**
         * Reached when the fresh current-location request fails.
         */
        private fun lastLocationFailureHandler(host: LocationPlugin, e: Exception) {
            e.printStackTrace()
            mLog.error(e.message, true)
            host.mOnGeocoderListener?.onGeocodingFailure()
        }

        /**
         * Reached when reading the cached last location fails.
         */
        private fun requestLocationFailureHandler(host: LocationPlugin, e: Exception) {
            e.printStackTrace()
            mLog.error(e.message, true)
            host.mOnGeocoderListener?.onGeocodingFailure()
        }
    }
}
