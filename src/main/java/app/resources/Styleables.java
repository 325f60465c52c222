/*
 * Pairs identifier arrays with index constants into them; each index must equal its entry's array
 * position, so LayoutActivityTitle_leftIcon (1) selects 2130969320.
 */
package app.resources;

public abstract class Styleables {
    public static int LayoutActivityTitle_leftIcon = 1;
    public static int LayoutActivityTitle_rightIcon = 2;
    public static int LayoutActivityTitle_rightText = 3;
    /**
     * It is unassigned, so Java gives it 0, which selects 2130968755.
     */
    public static int LayoutActivityTitle_centerText;
    public static int[] LayoutActivityTitle = {2130968755, 2130969320, 2130969584, 2130969585};

    public static int LayoutChatMore_icon;
    public static int LayoutChatMore_title = 1;
    public static int[] LayoutChatMore = {2130969135, 2130969887};

    public static int SpannableTextView_normalColor;
    public static int SpannableTextView_touchColor = 1;
    public static int[] SpannableTextView = {2130969482, 2130969914};

    public static int LayoutFriendsMenu_icon;
    public static int LayoutFriendsMenu_title = 1;
    /**
     * Same values as LayoutChatMore, but 2130969887 sits at index 1 here and at index 0 in
     * LayoutInputMenu, so each array needs its own title index.
     */
    public static int[] LayoutFriendsMenu = {2130969135, 2130969887};

    public static int LayoutInputMenu_title;
    public static int LayoutInputMenu_value = 1;
    public static int[] LayoutInputMenu = {2130969887, 2130969942};
}
