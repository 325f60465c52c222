/*
 * Splash screen that measures the device, loads startup data on a background thread and then moves
 * to the right first page. onResume writes screen size, density and several grid item sizes into
 * static Common fields that other screens read. initViewAndData starts the message service,
 * initializes region data and looks for a login log whose status is "IN". The background work
 * reports its choice only by posting a delayed message to mHandler, which opens the main, login or
 * get-started page and finishes this one.
 */
package com.td.transdr.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.td.transdr.R;
import com.td.transdr.activity.account.LoginActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.main.MainActivity;
import com.td.transdr.db.common.LoginLog;
import com.td.transdr.db.common.RegionInit;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.album.GridViewItemInfo;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/*
* @ClassName：WelcomeActivity
*/
public class WelcomeActivity extends BasicActivity {
    private static final String TAG = "WelcomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));//透明
        MyApplication.mInstance.addActivity(this);
        initViewAndData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the Common grid objects are rebuilt each time.
        initDeviceInfo();
    }

    private void initDeviceInfo() {
        Common.DENSITY_DPI = getResources().getDisplayMetrics().densityDpi;
        //Point
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        Common.SCREEN_WIDTH = point.x;
        Common.SCREEN_HEIGHT = point.y;
        // Each GridViewItemInfo pairs a spacing and a column count with the item width derived
        // from them and the screen width.
        Common.mAlbum = new GridViewItemInfo();
        Common.mAlbum.itemSpacing = getResources().getDimensionPixelSize(R.dimen.x15);
        Common.mAlbum.spanCount = getResources().getInteger(R.integer.grid_item_span_count_album);
        Common.mAlbum.itemWH = getGridViewWidth(Common.SCREEN_WIDTH, Common.mAlbum.spanCount, Common.mAlbum.itemSpacing);
        Common.mPic = new GridViewItemInfo();
        Common.mPic.itemSpacing = getResources().getDimensionPixelSize(R.dimen.x15);
        Common.mPic.spanCount = getResources().getInteger(R.integer.grid_item_span_count_pic);
        Common.mPic.itemWH = getGridViewWidth(Common.SCREEN_WIDTH, Common.mPic.spanCount, Common.mPic.itemSpacing);
        Common.mEditable = new GridViewItemInfo();
        Common.mEditable.itemSpacing = 0;
        Common.mEditable.spanCount = getResources().getInteger(R.integer.grid_item_span_count_pic);
        // The editable grid uses zero spacing and its own formula, which also subtracts both x8
        // side margins.
        Common.mEditable.itemWH = getGridViewWidthEditable(Common.mEditable.spanCount, Common.mEditable.itemSpacing);
        Common.mBlog = new GridViewItemInfo();
        Common.mBlog.itemSpacing = getResources().getDimensionPixelSize(R.dimen.x5);
        Common.mBlog.spanCount = getResources().getInteger(R.integer.grid_item_span_count_pic);
        Common.mBlog.itemWH = getGridViewWidth(Common.SCREEN_WIDTH, Common.mBlog.spanCount, Common.mBlog.itemSpacing);
        Common.mBlogLike = new GridViewItemInfo();
        Common.mBlogLike.itemSpacing = getResources().getDimensionPixelSize(R.dimen.x4);
        // The blog like grid has a fixed count of 10 columns instead of a resource integer.
        Common.mBlogLike.spanCount = 10;
        Common.mBlogLike.itemWH = getGridViewWidth(Common.SCREEN_WIDTH, Common.mBlogLike.spanCount, Common.mBlogLike.itemSpacing);
        //Blog single photo square width and height, margin x8
        Common.mBlogSinglePhotoWH = (Common.SCREEN_WIDTH - 2 * getResources().getDimensionPixelSize(R.dimen.x8)) / 2;

        Log.i(TAG, "[SCREEN_WIDTH,SCREEN_HEIGHT]" + Common.SCREEN_WIDTH + "," + Common.SCREEN_HEIGHT);
        Log.i(TAG, "屏幕尺寸：" + point.toString());
        Log.i(TAG, "屏幕密度：" + Common.DENSITY_DPI);

        //force to init English env
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        // Forces English resources for the app on each resume whenever the current locale object
        // is not Locale.ENGLISH.
        if (config.locale != Locale.ENGLISH) {
            config.locale = Locale.ENGLISH;
            res.updateConfiguration(config, null);
        }
    }

    /**
     * getGridViewWidthEditable
     *
     * @return grid view item width.
     */
    private int getGridViewWidthEditable(int gridviewColumnNumber, int itemHorizontalSpacing) {
        // Removes one spacing more than the column count plus both x8 margins, then divides by the
        // columns; for example width 1080, spacing 0, x8 of 24 and 3 columns give (1080 - 0 - 48)
        // / 3 = 344, and integer division drops any remainder.
        return (Common.SCREEN_WIDTH - itemHorizontalSpacing * (gridviewColumnNumber + 1) - 2 * getResources().getDimensionPixelSize(R.dimen.x8)) / gridviewColumnNumber;
    }

    /**
     * handler message type
     */
    class MessageType {
        /**
         * Values of msg.what posted to mHandler; the handler ignores any other value apart from
         * finishing.
         */
        static final int TO_GET_STARTED_PAGE = 1;
        static final int TO_LOGIN_PAGE = 2;
        static final int TO_MAIN_PAGE = 3;
    }

    /**
     * handler
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A page left with back opens nothing, also when the background thread queues its
            // message after onBackPressed removed the pending ones.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case MessageType.TO_GET_STARTED_PAGE:
                    Intent mainIntent = new Intent(WelcomeActivity.this, GetStartedActivity.class);
                    startActivity(mainIntent);
                    break;
                case MessageType.TO_LOGIN_PAGE:
                    Intent loginIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    break;
                case MessageType.TO_MAIN_PAGE:
                    // The id was stored with putSerializable, and getString still reads it because
                    // the stored object is a String.
                    String userId = msg.getData().getString("userId");
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            // Clearing every pending message ensures a single page is opened, and finishing
            // removes the splash from the back stack.
            mHandler.removeCallbacksAndMessages(null);
            finish();
            return false;
        }
    });

    /**
     * Basic data initialization
     */
    private void initViewAndData() {
        // Service start, region setup and database reads run off the main thread; the only way
        // back to the UI is through mHandler.
        new Thread(() -> {
            //1、Start MessageHandleService
            startService(new Intent(this, MessageHandleService.class));
            //2、Initialize the region data
            RegionInit regionInit = new RegionInit();
            regionInit.init(this);
            //3、Login
            List<LoginLog> logLogList = MyApplication.mInstance.mCommonDataBase.getClientConfigDao().getLoginLogList();
            // Dropping null entries keeps the loop below from calling getLoginStatus on a null
            // log.
            logLogList.removeAll(Collections.singleton(null));//removes all null elements
            if (null != logLogList && logLogList.size() > 0) {
                LoginLog loginLog = null;
                for (int i = 0; i < logLogList.size(); i++) {
                    // The first log with status "IN" wins; for logs OUT, IN(a), IN(b) the user of
                    // a is chosen. Calling equals on the literal means a null status simply does
                    // not match.
                    if ("IN".equals(logLogList.get(i).getLoginStatus())) {
                        loginLog = logLogList.get(i);
                        break;
                    }
                }
                // 有 , 进入MainActivity
                if (null != loginLog) {
                    final String userId = loginLog.getUserId();
                    // The user's main database is initialized before the message is sent, so
                    // MainActivity starts only after that work, and the 2000 ms delay counts from
                    // its end.
                    new Thread(() -> {
                        //Init Main data
                        MyApplication.mInstance.initMainDataBase(userId);
                        //To MainActivity
                        Message message = Message.obtain();
                        message.what = MessageType.TO_MAIN_PAGE;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userId", userId);
                        message.setData(bundle);
                        mHandler.sendMessageDelayed(message, 2000);
                    }).start();
                } else {
                    // Logs exist but none shows a signed-in state, so the get-started page opens
                    // after 1000 ms.
                    mHandler.sendEmptyMessageDelayed(MessageType.TO_GET_STARTED_PAGE, 1000);
                }
            } else {
                // With no login logs left after removing nulls, the same get-started path is
                // taken.
                mHandler.sendEmptyMessageDelayed(MessageType.TO_GET_STARTED_PAGE, 1000);
            }

        }).start();
    }

    @Override
    public void onBackPressed() {
        // Dropping queued messages before finishing keeps an already scheduled move to another
        // page from running.
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }
}
