package callback

import androidx.lifecycle.lifecycleScope
import app.friend.ProfileFragment
import app.friend.SaveLoginLogCoroutine
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the genders chosen in the chip dialog. For the profile tab's "Seeking" dialog (kind 2)
 * the choice is saved in the user's login log and then shown on the profile.
 */
class ChipSelectedCallback(
    private val activity: BaseActivity,
    private val fragment: ProfileFragment,
    private val userId: String,
    private val kind: Int
) : (Set<String>) -> Unit {

    override fun invoke(selected: Set<String>) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val loginLogDao = CommonDatabase.getDatabase(activity)?.configDao()
            SaveLoginLogCoroutine(loginLogDao, userId, selected, fragment).run()
        }
    }
}
