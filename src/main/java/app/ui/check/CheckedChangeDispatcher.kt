package app.ui.check

import android.Manifest
import android.view.KeyEvent
import android.widget.CompoundButton
import app.dialog.ChipSelectorView
import app.dialog.LazyHolderB
import app.ui.register.RegisterLocationActionLambda
import com.google.android.material.chip.Chip
import com.td.transdr.ui.register.RegisterLocationActivity
import com.td.transdr.ui.user.edit.EditFilterActivity

// Shared checked-change listener; [kind] selects which host the event is routed to.
class CheckedChangeDispatcher(
    val host: KeyEvent.Callback,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Kinds 0 to 2 pick a fixed host type; any other value is treated as a ChipSelectorView
        // host.
        when (kind) {
            0 -> {
                // Material Chip routing its own check change to its group and to its listener,
                // merged into this class by R8. The Material library's Chip does this itself,
                // so nothing is done here.
            }

            1 -> {
                val activity = host as RegisterLocationActivity
                if(checked) {
                    // Only checking requests fine location; the outcome goes to
                    // RegisterLocationActionLambda with code 2.
                    activity.permissionPlugin.requestPermission(
                        activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), "Location Access",
                        "Location", "app can get your location information automatically",
                        RegisterLocationActionLambda(activity, 2)::invoke)
                } else {
                    activity.resetInputMenus()
                }
            }

            2 -> {
                val activity = host as EditFilterActivity
                // A null user counts as non-VIP.
                if(!(activity.mUser?.vipFlag ?: false)) {
                    // Reverting the switch calls this listener again with checked false, which
                    // this branch ignores.
                    button.isChecked = false
                    activity.mSubscriptionLauncher.launch(Unit)
                }
            }

            else -> {
                val v = host as ChipSelectorView
                val chip = button as Chip
                val set = v.selectedTags
                if (checked) {
                    if (!set.contains(chip.text)) {
                        set.add(chip.text.toString())
                    }
                } else {
                    if (set.contains(chip.text)) {
                        set.remove(chip.text)
                    }
                }
                LazyHolderB.lazyValue.value.d("genders selected = $set")
            }
        }
    }
}
