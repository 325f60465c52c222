/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.userinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.UserInfo;

/**
 * The users' names and portraits the IM screens show: a cache filled by the app's provider and by
 * refreshUserInfoCache.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private UserDataProvider.UserInfoProvider userInfoProvider;
    private boolean cacheEnabled;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.userInfoProvider = provider;
        this.cacheEnabled = isCacheUserInfo;
    }

    private final java.util.List<Runnable> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Told (on the caller's thread) whenever a user's info changed, so the screens redraw. */
    public void addUserDataObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(Runnable observer) {
        observers.remove(observer);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            cache.put(userInfo.getUserId(), userInfo);
            for (Runnable observer : observers) {
                observer.run();
            }
        }
    }

    /** The cached info of the user, else what the provider gives (cached when caching is on). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo cached = cache.get(userId);
        if (cached != null) {
            return cached;
        }
        UserDataProvider.UserInfoProvider provider = userInfoProvider;
        UserInfo info = provider != null ? provider.getUserInfo(userId) : null;
        if (info != null && cacheEnabled) {
            cache.put(userId, info);
        }
        return info;
    }
}
