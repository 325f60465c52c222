/*
 * Holds app-wide settings and pick lists as static fields, filled once by the static initializer
 * the first time the class is used. That initializer fills the gender and age lists, reads the
 * localized "all" labels from string resources, and builds image size strings of the form "WxH"
 * from dimension resources. It picks different dimensions depending on whether isPad reports a
 * large screen. Because the initializer reads resources through MyApplication.mInstance, that
 * instance must already exist before any field or method of Common is first touched.
 */
package com.td.transdr.tools;

import android.content.Context;
import android.content.res.Configuration;

import com.td.transdr.R;
import com.td.transdr.tools.album.GridViewItemInfo;

import java.util.ArrayList;

public class Common {

    private static final String TAG = Common.class.getSimpleName();

    public static GridViewItemInfo mAlbum;
    public static GridViewItemInfo mBlog;
    public static GridViewItemInfo mBlogLike;
    public static GridViewItemInfo mEditable;
    public static GridViewItemInfo mProfileBlog;
    public static GridViewItemInfo mPic;
    public static String mRegisterCode = "";

    /**
     * The static block fills this list in a fixed order, so a given index maps to the same label
     * on every run.
     */
    public static ArrayList<String> mTransSexList = new ArrayList<>();
    /**
     * Holds the strings "18" through "99", 82 entries in all.
     */
    public static ArrayList<String> mAgeList = new ArrayList<>();

    public static int mPostPicCount = 1;
    public static int mFriendPageCount = 30;
    public static int mBlogPageCount = 10;
    public static int mBlogLikePageCount = 100;
    public static int mBlogSinglePhotoWH = 0;


    /**
     * These are final and assigned only in the static block from string resources, so they take
     * the locale in force at first class use and never change afterwards.
     */
    public static final String mAllCountries;
    public static final String mAllStates;
    public static final String mAllCities;
    public static boolean mShowedSearchFragmentHeader_Verified = false;
    public static boolean mShowedSearchFragmentHeader_Pending = false;
    public static boolean mShowedSearchFragmentHeader_Unverified = false;

    public static final String SKU_INFINITE_1 = "transdr_1m";
    public static final String SKU_INFINITE_3 = "transdr_3m";
    public static final String SKU_INFINITE_6 = "transdr_6m";
    /**
     * Nothing in this class assigns these, so they stay 0 until some caller sets them.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static int DENSITY_DPI;
    /**
     * Each scale string is "<size>x<size>" in pixels and is built once in the static block.
     */
    public static String mFaceScale;
    public static String mLikeFaceScale;
    public static String mGridPhotoScale;
    public static String mBlogPhotoSingleScale;
    public static String mViewPagerFaceScale;


    /**
     * Holds a time zone ID in the form TimeZone.getTimeZone accepts.
     */
    public static String mServerZone = "America/Los_Angeles";
    public static String mBase64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAotZ0Ve6uzXjnKsVoADsSgCDL9auEJTub5kmA8UiS4vfIsulnudgpzosehkZLY3Vrjt9/i4NbtwoC7Hw1ezOJ4KwCwJtuKFxdN1sni36ozoo0Fpe8BvZvdwIH24ReyWaUl1PEUIVyNuvf4AdXiHdaAm2pyOTUtECBThCokrg0Lnbercp9zhlnAd0A5qvi7IxGej5/NRwQoTSYvf+UnZzk08SCQlQyM0mOpulVtbPsPLlKbasJzk0fBeArAy2d6h5jLPV8TlbWs6Fakt6ALRv9Sgb40qI+pcQ3onPafEmmBgHGjc/XpDj5OiAy6kRqn/G9BN+UjnfhvkZ+2zyfX8+LdQIDAQAB";
    static {
        mTransSexList.add("Trans Woman");
        mTransSexList.add("Trans Man");
        mTransSexList.add("Non-binary");
        mTransSexList.add("Crossdresser");
        mTransSexList.add("Man");
        mTransSexList.add("Woman");
        mTransSexList.add("Couple");

        // The upper bound is exclusive, so the last entry is "99".
        for (int age = 18; age < 100; age++) {
            mAgeList.add(Integer.toString(age));
        }

        // The pad and phone branches pick different dimension resources for the same five strings.
        if (isPad(MyApplication.getInstance())) {
            // getDimensionPixelSize converts the dimension to whole pixels for this screen; if it
            // resolved to 100, the string becomes "100x100".
            int size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x50);
            mFaceScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
            size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x35);
            mLikeFaceScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
            size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x60);
            mGridPhotoScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
            size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x100);
            mBlogPhotoSingleScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
            size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x120);
            mViewPagerFaceScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
        } else {
            // Both the face string and the grid-photo string come from x40 in this branch, so on
            // phones they are equal.
            int size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x40);
            mFaceScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
            size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x20);
            mLikeFaceScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
            size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x40);
            mGridPhotoScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
            size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x65);
            mBlogPhotoSingleScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
            size = MyApplication.mInstance.getResources().getDimensionPixelSize(R.dimen.x85);
            mViewPagerFaceScale = new StringBuffer(String.valueOf(size)).append("x").append(String.valueOf(size)).toString();
        }

        mAllCountries = MyApplication.mInstance.getString(R.string.all_countries);
        mAllStates = MyApplication.mInstance.getString(R.string.all_states);
        mAllCities = MyApplication.mInstance.getString(R.string.all_cities);

        // Calls isPad a second time, only to log the result.
        boolean isPad = isPad(MyApplication.getInstance());
        Log.i(TAG, "isPad = " + isPad);
    }


    /**
     * Counts a device as a pad when its screen size class is large or extra large.
     */
    public static boolean isPad(Context context)
    {
        // Masking keeps only the size class (small 1, normal 2, large 3, xlarge 4). A normal phone
        // gives 2, which is below 3, so the method returns false; an undefined size of 0 also
        // returns false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
