package app.chat

import com.td.transdr.model.bin.BlockedUser
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.bin.LifeStyleComment
import com.td.transdr.model.bin.LifeStyleLike
import com.td.transdr.model.bin.User

// The data types of the server's answers, by endpoint. Gson reads each `data` (or each row of
// `data.rows`) straight into the model class named here.

/** friend/addFriend: true when the other user had already added this one (a match). */
typealias AddResultAPI = Boolean
/** friend/friendsMeNum: how many users added this one. */
typealias FriendedMeAPI = Int
/** profileViewed/count: how many users viewed this one's profile. */
typealias ViewedMeAPI = Int
/** friend/friendsMe rows. */
typealias FriendedMeFriendsAPI = User
/** friend/matcheds rows. */
typealias MatchedFriendsAPI = User
/** friend/myFriends rows. */
typealias MyFriendsAPI = User
/** profileViewed/list rows. */
typealias ViewedMeFriendsAPI = User
/** user/pullOtherInfo: the other user's profile. */
typealias OtherUserInfoAPI = User
/** userBlock/pullBlockUsers rows. */
typealias BlockUserAPI = BlockedUser
/** friend/removeFriend: the server's data is not read. */
typealias RemoveFriendAPI = Any

/** lifeStyle edit answer: the stored post. */
typealias LifeStyleEntity = LifeStyle
/** lifeStyle detail answer. */
typealias LifeStyleDetailItem = LifeStyle
/** lifeStyle list rows. */
typealias LifeStyleList = LifeStyle
/** lifeStyle comment rows. */
typealias LifeStyleCommentList = LifeStyleComment
/** lifeStyle like rows. */
typealias LifeStyleLikeList = LifeStyleLike
