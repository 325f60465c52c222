/*
 * Gives fragments a String.toast extension that shows a long Toast in the host activity.
 */
package com.td.transdr.ui.base

import android.widget.Toast
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    fun String.toast() {
        Toast.makeText(activity, this, Toast.LENGTH_LONG).show()
    }
}
