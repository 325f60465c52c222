package app.friend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FragmentProfileBinding
import com.google.gson.Gson
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.bin.User
import com.td.transdr.model.bin.common.LoginLog
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.base.BaseFragment
import com.td.transdr.ui.friend.FriendListActivity
import com.td.transdr.ui.friend.FriendMultiAdapter
import com.td.transdr.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The profile ("me") tab of the main screen: the signed-in user's photos, name, age and place, VIP
 * and verification state, the four friend-list menus with their new-activity dots, and the
 * seeking / about me / my story / lifestyle sections, each opening its editor.
 */
class ProfileFragment : BaseFragment() {

    val binding: FragmentProfileBinding by lazy { FragmentProfileBinding.inflate(layoutInflater) }

    /** The same binding under the name the click handlers use. */
    val mBinding: FragmentProfileBinding get() = binding

    val viewModel: Lazy<UserViewModel> = viewModels()

    lateinit var mVerifyLauncher: ActivityResultLauncher<Unit>
    lateinit var mSubscriptionLauncher: ActivityResultLauncher<Unit>
    lateinit var mEditPhotoLauncher: ActivityResultLauncher<Unit>

    /** Thumbnail size token for the photo pager ("!t<size>.<ext>"), null for full images. */
    var imageSizeParam: String? = null

    /** The photos in the pager, in its order. */
    private var shownPhotos: List<Attachment> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edited photos and a new subscription reload the profile; a verification refreshes the badge.
        mEditPhotoLauncher = registerForActivityResult(contract(0), ActivityResultHandler(this, 0))
        mSubscriptionLauncher = registerForActivityResult(contract(1), ActivityResultHandler(this, 0))
        mVerifyLauncher = registerForActivityResult(contract(2), ActivityResultHandler(this, 1))
    }

    /** The Java contract is raw; its input is Unit and its output a Boolean. */
    @Suppress("UNCHECKED_CAST")
    private fun contract(kind: Int) = ActivityLauncherContract(this, kind) as ActivityResultContract<Unit, Any>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageSizeParam = "${DisplayUtils.screenWidth}x${DisplayUtils.screenWidth}"
        binding.rlLeft.setOnClickListener(ProfileClickListener(this, 0))
        binding.clSeekingFor.setOnClickListener(ProfileClickListener(this, 1))
        binding.clAboutMe.setOnClickListener(ProfileClickListener(this, 2))
        binding.clMyTransStory.setOnClickListener(ProfileClickListener(this, 3))
        binding.llcLifestyle.setOnClickListener(ProfileClickListener(this, 4))
        binding.llcVerify.setOnClickListener(ProfileClickListener(this, 5))
        binding.rlUpgrade.setOnClickListener(ProfileClickListener(this, 6))
        binding.rlRight.setOnClickListener(ProfileClickListener(this, 7))
        binding.llUploadPhotos.setOnClickListener(ProfileClickListener(this, 8))
        binding.viewedMeMenu.setOnClickListener(ProfileClickListener(this, 10))
        binding.friendMeMenu.setOnClickListener(ProfileClickListener(this, 11))
        binding.friendsMenu.setOnClickListener(ProfileClickListener(this, 12))
        binding.matchMenu.setOnClickListener(ProfileClickListener(this, 13))
        binding.refreshLayout.setOnRefreshListener { loadData() }
        binding.vpPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (binding.rgIndex.getChildAt(position) as? android.widget.RadioButton)?.isChecked = true
                val photo = shownPhotos.getOrNull(position)
                binding.pendingTip.visibility = if (photo?.whetherPending == true) View.VISIBLE else View.GONE
            }
        })
        showData(DisplayUtils.currentUser)
        loadData()
    }

    /** Reads the photo list and the saved "seeking" choice, then the new-activity counters. */
    fun loadData() {
        val context = context ?: return
        val userId = DisplayUtils.currentUser?.id ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            val attachmentDao = AppDatabase.getDatabase(context, userId)?.subscriptionDao()
            val loginLogDao = CommonDatabase.getDatabase(context)?.configDao()
            loadProfileCoroutine(attachmentDao, userId, loginLogDao, this@ProfileFragment)
            loadDynamicCoroutine(this@ProfileFragment)
            launch(Dispatchers.Main) { binding.refreshLayout.finishRefresh() }
        }
    }

    /** Called when the user row changes elsewhere (MainActivity's user observer). */
    fun updateUser(user: User?) {
        showData(user)
    }

    fun updateVerifiedBadge(user: User?) {
        binding.acivVerified.visibility = if (user?.verifiedStatus == "verified") View.VISIBLE else View.GONE
        binding.llcVerify.visibility = if (user?.verifiedStatus == "verified") View.GONE else View.VISIBLE
    }

    fun showData(user: User?) {
        if (user == null || !isAdded) return
        binding.actvUsername.text = user.userName
        binding.actvAgeGender.text = listOfNotNull(user.age.takeIf { it > 0 }?.toString(), user.transSex).joinToString(", ")
        binding.actvLocation.text = user.showAddress
        binding.actvAboutMeContent.text = user.aboutMe
        binding.actvMyTransStoryContent.text = user.storyMe ?: user.myStory
        binding.acivVip.visibility = if (user.isTrueVip) View.VISIBLE else View.GONE
        binding.rlUpgrade.visibility = if (user.isTrueVip) View.GONE else View.VISIBLE
        updateVerifiedBadge(user)

        val photos = user.photoList.orEmpty()
        binding.rgIndex.removeAllViews()
        if (photos.isEmpty()) {
            binding.llUploadPhotos.visibility = View.VISIBLE
            binding.vpPhoto.adapter = null
            binding.pendingTip.visibility = View.GONE
            return
        }
        // The head photo comes first; the upload row stays, the way to edit the photos.
        val sorted = photos.sortedWith(ComparatorWrapper(user.headPhotoPath ?: "", 0))
        shownPhotos = sorted
        binding.vpPhoto.adapter = FriendMultiAdapter(this, sorted)
        if (sorted.size > 1) {
            for (i in sorted.indices) {
                binding.rgIndex.addView(android.widget.RadioButton(requireContext()).apply { isClickable = false })
            }
            (binding.rgIndex.getChildAt(0) as android.widget.RadioButton).isChecked = true
        }
        binding.vpPhoto.setCurrentItem(0, false)
    }

    /** Shows the saved "seeking" genders, kept in the login log's local user info. */
    fun showSeekingSex(loginLog: LoginLog?) {
        val info = loginLog?.localUserInfo?.let {
            try {
                Gson().fromJson(it, LoginLog.UserInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }
        binding.actvSeekingForContent.text = info?.transSexs.orEmpty().joinToString(", ")
    }

    /** Opens friend list 1 viewed me, 2 friended me, 3 friends, 4 matches. */
    fun openFriendList(type: Int) {
        val activity = activity ?: return
        startActivity(Intent(activity, FriendListActivity::class.java).putExtra("mType", type))
    }

    companion object {
        /** Stability flag the Compose compiler gives every class; the pieces read it. */
        @JvmField
        val `$stable` = 8

        @JvmStatic
        fun showLoginLog(fragment: ProfileFragment, loginLog: LoginLog?) {
            fragment.showSeekingSex(loginLog)
        }
    }
}
