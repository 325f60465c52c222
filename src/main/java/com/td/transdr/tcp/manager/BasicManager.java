/*
 * Provides the shared error handling used by the request managers and the Gson reply models they
 * parse server JSON into. Each model extends BasicReturn, which supplies the status and message,
 * and adds a data field holding the payload. That payload is a single entity, a set of flags, or a
 * page with a total count and a list of rows. Managers call errorHandle, as AttachmentManager
 * does, when a reply's status is not 200. It then either forwards the failure to the caller's
 * ManagerCallBack or broadcasts a session event through the application.
 */
package com.td.transdr.tcp.manager;

import android.content.Intent;

import com.td.transdr.db.main.Attachment;
import com.td.transdr.db.main.BlockedUser;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.LifeStyleComment;
import com.td.transdr.db.main.LifeStyleLike;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class BasicManager {

    /**
     * Routes a non-success status: 300 and unlisted codes go to the callback, while 301 and 302
     * become app-wide broadcasts. For 301 and 302 the callback is never invoked, so a caller
     * waiting on it gets no answer. A null callback is allowed and is simply skipped.
     */
    protected void errorHandle(BasicReturn br, ManagerCallBack<? extends Object> back){
        switch (br.getStatus()){
            // The server's own message is passed through unchanged, even when empty. For example,
            // status 300 with message "Name taken" gives onFailure(300, "Name taken").
            case 300:{
                if(back != null) {
                    back.onFailure(br.getStatus(), br.getMessage());
                }
                break;
            }
            case 301:{
                // Status 301 broadcasts CUR_USER_TIME_OUT carrying the standard definition text
                // for the status, not the server's message, for whichever receiver handles it.
                Intent msgIntent = new Intent("CUR_USER_TIME_OUT");
                msgIntent.putExtra("message", BasicReturn.Status.getDefinition(br.getStatus()));
                MyApplication.mInstance.sendBroadcast(msgIntent);
                break;
            }
            //账号被封
            case 302:{
                // Status 302 broadcasts CUR_USER_BLOCKED the same way. Both broadcasts go through
                // MyApplication.mInstance, so it must be set before any reply is handled.
                Intent msgIntent = new Intent("CUR_USER_BLOCKED");
                msgIntent.putExtra("message", BasicReturn.Status.getDefinition(br.getStatus()));
                MyApplication.mInstance.sendBroadcast(msgIntent);
                break;
            }
            default:{
                if(back != null) {
                    // When Tool.isEmpty reports the server message empty, the definition for the
                    // status is sent instead. For example, status 500 with no message yields
                    // BasicReturn.Status.getDefinition(500) as the text.
                    if(Tool.isEmpty(br.getMessage())){
                        back.onFailure(br.getStatus(), BasicReturn.Status.getDefinition(br.getStatus()));
                    } else {
                        back.onFailure(br.getStatus(), br.getMessage());
                    }
                }
                break;
            }
        }
    }

    /**
     * Two flags nested under data. When parsed with Gson, the fields are filled by name, so
     * renaming one changes the JSON key it reads.
     */
    public class VerifySubscriptionData {
        private boolean vipFlag;
        private boolean canPurchases;

        public boolean isCanPurchases() {
            return canPurchases;
        }

        public void setCanPurchases(boolean canPurchases) {
            this.canPurchases = canPurchases;
        }

        public boolean isVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(boolean vipFlag) {
            this.vipFlag = vipFlag;
        }
    }

    /**
     * Wraps VerifySubscriptionData under the data key, next to the status and message inherited
     * from BasicReturn.
     */
    public class VerifySubscriptionReturn extends BasicReturn {
        private VerifySubscriptionData data;

        public VerifySubscriptionData getData() {
            return data;
        }

        public void setData(VerifySubscriptionData data) {
            this.data = data;
        }
    }

    /**
     * Carries the three has-new flags as one nested object under data. They are primitives, so a
     * key missing from the reply leaves its flag false.
     */
    public class DynamicStateReturn extends BasicReturn {
        private DynamicState data;

        public DynamicState getData() {
            return data;
        }

        public void setData(DynamicState data) {
            this.data = data;
        }

        public class DynamicState{
            private boolean hasNewFriendMe;
            private boolean hasNewMatch;
            private boolean hasNewViewedMe;

            public boolean isHasNewFriendMe() {
                return hasNewFriendMe;
            }

            public void setHasNewFriendMe(boolean hasNewFriendMe) {
                this.hasNewFriendMe = hasNewFriendMe;
            }

            public boolean isHasNewMatch() {
                return hasNewMatch;
            }

            public void setHasNewMatch(boolean hasNewMatch) {
                this.hasNewMatch = hasNewMatch;
            }

            public boolean isHasNewViewedMe() {
                return hasNewViewedMe;
            }

            public void setHasNewViewedMe(boolean hasNewViewedMe) {
                this.hasNewViewedMe = hasNewViewedMe;
            }
        }

    }

    //VipCheck
    public class VipCheckData {
        //是否为VIP会员
        private boolean isVip = false;
        //是否匹配
        private boolean whetherMatch = false;
        //是否可以免费聊天
        private boolean canFreeChat = false;
        //对方是否为VIP会员
        private boolean otherIsVip = false;

        public boolean isVip() {
            return isVip;
        }

        /**
         * Writes the field isVip. With Gson's field-based mapping, the JSON key is isVip, not vip
         * as the accessor names suggest.
         */
        public void setVip(boolean vip) {
            isVip = vip;
        }

        public boolean isWhetherMatch() {
            return whetherMatch;
        }

        public void setWhetherMatch(boolean whetherMatch) {
            this.whetherMatch = whetherMatch;
        }

        public boolean isCanFreeChat() {
            return canFreeChat;
        }

        public void setCanFreeChat(boolean canFreeChat) {
            this.canFreeChat = canFreeChat;
        }

        public boolean isOtherIsVip() {
            return otherIsVip;
        }

        public void setOtherIsVip(boolean otherIsVip) {
            this.otherIsVip = otherIsVip;
        }
    }

    /**
     * A reply without a data object leaves getData() returning null, so callers must check it
     * before reading the flags.
     */
    public class VipCheckReturn extends BasicReturn{
        private VipCheckData data;

        public VipCheckData getData() {
            return data;
        }

        public void setData(VipCheckData data) {
            this.data = data;
        }
    }

    public class UserReturn extends BasicReturn {
        private User data;

        public User getData() {
            return data;
        }

        public void setData(User data) {
            this.data = data;
        }
    }

    /**
     * Protected, so it is reachable from this package and from subclasses of BasicManager, and
     * AddFriendReturn builds on it. A missing or null data key leaves the primitive false.
     */
    protected class BooleanReturn extends BasicReturn {
        private boolean data;

        public boolean getData() {
            return data;
        }

        public void setData(boolean data) {
            this.data = data;
        }
    }

    /**
     * data stays null when the reply omits it.
     */
    protected class StringReturn extends BasicReturn {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * An absent data key leaves 0, which cannot be told apart from a real zero.
     */
    public class IntReturn extends BasicReturn {
        private int data;

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }

    /**
     * Carries the boolean data inherited from BooleanReturn plus a showValuationDialog flag. That
     * flag sits beside data at the top level of the reply, not inside it.
     */
    public class AddFriendReturn extends BooleanReturn {
        private boolean showValuationDialog = false;

        public boolean isShowValuationDialog() {
            return showValuationDialog;
        }

        public void setShowValuationDialog(boolean showValuationDialog) {
            this.showValuationDialog = showValuationDialog;
        }
    }

    /**
     * Parsed by AttachmentManager.addPhoto, which hands getData() to its callback on status 200.
     * Gson sets data by reflection whether or not the field is public.
     */
    public class AttachmentReturn extends BasicReturn {
        public Attachment data;

        public Attachment getData() {
            return data;
        }

        public void setData(Attachment data) {
            this.data = data;
        }
    }

    /**
     * LifeStyleReturn and BlogReturn have the same shape, a single LifeStyle under data, so either
     * can parse the same reply.
     */
    public class LifeStyleReturn extends BasicReturn {
        private LifeStyle data;

        public LifeStyle getData() {
            return data;
        }

        public void setData(LifeStyle data) {
            this.data = data;
        }
    }

    /**
     * Paged list of LifeStyle entries. total and rows come from separate JSON keys, so nothing
     * here makes rows.size() equal total.
     */
    public class BlogListReturn extends BasicReturn{
        private PageDataList data;

        public PageDataList getData() {
            return data;
        }

        public void setData(PageDataList data) {
            this.data = data;
        }

        /**
         * Each paged model declares its own PageDataList inner class, differing only in row type.
         * A change to the page shape must be repeated in all five of them.
         */
        public class PageDataList {
            private int total;
            private ArrayList<LifeStyle> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public ArrayList<LifeStyle> getRows() {
                return rows;
            }

            public void setRows(ArrayList<LifeStyle> rows) {
                this.rows = rows;
            }
        }

    }

    public class BlogReturn extends BasicReturn{
        private LifeStyle data;

        public LifeStyle getData() {
            return data;
        }

        public void setData(LifeStyle data) {
            this.data = data;
        }
    }

    /**
     * Same page shape, with LifeStyleLike rows.
     */
    public class BlogLikeListReturn extends BasicReturn{
        private PageDataList data;

        public PageDataList getData() {
            return data;
        }

        public void setData(PageDataList data) {
            this.data = data;
        }

        public class PageDataList {
            private int total;
            private ArrayList<LifeStyleLike> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public ArrayList<LifeStyleLike> getRows() {
                return rows;
            }

            public void setRows(ArrayList<LifeStyleLike> rows) {
                this.rows = rows;
            }
        }

    }

    /**
     * Like AddFriendReturn, this carries a showValuationDialog flag next to data, which stays
     * false when the reply omits it.
     */
    public class LifeStyleLikeReturn extends BasicReturn {
        private LifeStyleLike data;
        private boolean showValuationDialog = false;

        public LifeStyleLike getData() {
            return data;
        }

        public void setData(LifeStyleLike data) {
            this.data = data;
        }

        public boolean isShowValuationDialog() {
            return showValuationDialog;
        }

        public void setShowValuationDialog(boolean showValuationDialog) {
            this.showValuationDialog = showValuationDialog;
        }
    }

    public class BlogCommentReturn extends BasicReturn{
        private LifeStyleComment data;

        public LifeStyleComment getData() {
            return data;
        }

        public void setData(LifeStyleComment data) {
            this.data = data;
        }
    }

    /**
     * Paged comments. rows stays null, not empty, when the reply omits it, so check it before
     * iterating.
     */
    public class BlogCommentListReturn extends BasicReturn{
        private PageDataList data;

        public PageDataList getData() {
            return data;
        }

        public void setData(PageDataList data) {
            this.data = data;
        }

        public class PageDataList {
            private int total;
            private ArrayList<LifeStyleComment> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public ArrayList<LifeStyleComment> getRows() {
                return rows;
            }

            public void setRows(ArrayList<LifeStyleComment> rows) {
                this.rows = rows;
            }
        }

    }

    /**
     * Paged users, with rows declared as ArrayList like the other page models except
     * BlockedUsersReturn.
     */
    public class UsersReturn extends BasicReturn{
        private PageDataList data;

        public PageDataList getData() {
            return data;
        }

        public void setData(PageDataList data) {
            this.data = data;
        }

        public class PageDataList {
            private int total;
            private ArrayList<User> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public ArrayList<User> getRows() {
                return rows;
            }

            public void setRows(ArrayList<User> rows) {
                this.rows = rows;
            }
        }
    }

    /**
     * Declares rows as List rather than ArrayList, so callers get only the List interface from
     * getRows().
     */
    public class BlockedUsersReturn extends BasicReturn{
        private PageDataList data;

        public PageDataList getData() {
            return data;
        }

        public void setData(PageDataList data) {
            this.data = data;
        }

        public class PageDataList {
            private int total;
            private List<BlockedUser> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<BlockedUser> getRows() {
                return rows;
            }

            public void setRows(List<BlockedUser> rows) {
                this.rows = rows;
            }
        }
    }
}
