/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

/**
 * Where the kit gets the users' names and portraits.
 */
public class UserDataProvider {
    public interface UserInfoProvider {
        /** The user's info, or null when it comes later through RongUserInfoManager.refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }
}
