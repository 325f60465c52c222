/*
 * Integer request codes 1 through 12, each distinct, let a screen tell apart which request a
 * returned result belongs to.
 */
package com.td.transdr.tools;

public class RequestCode {

    public static final int SELECT_PHOTO = 1;
    public static final int TAKE_PHOTO = 2;
    public static final int CROP_PIC = 3;
    public static final int EDIT_FILTER = 4;
    public static final int PHOTO_UPDATE = 5;
    public static final int RESET_PASSWORD = 6;
    public static final int BUY_PURCHASE = 7;
    public static final int FRIEND_PROFILE_CHANGED = 8;
    public static final int DYNAMIC_STATE = 9;
    public static final int BLOG_DETAIL = 10;
    public static final int BLOG_EDIT = 11;
    public static final int BLOG_CREATE = 12;
}
