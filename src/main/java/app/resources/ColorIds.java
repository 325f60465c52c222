/*
 * Holds Android color resource ids as int fields, so other code can name colors through this
 * class. Each field is public static but not final: the values are not compile-time constants, and
 * a reassignment anywhere is seen by every reader. Ids are grouped by UI element, with a separate
 * id for each visual state (normal, touch or pressed, disabled, focus, on or off), and selector_*
 * ids sit beside the per-state ids.
 */
package app.resources;

@SuppressWarnings("unused")
public abstract class ColorIds {
	public static  int transparency = 2131100543;                        // 透明

	public static  int white = 2131100544;                               // 白色
	public static  int black = 2131099686;                               // 黑色

	/**
	 * Palette ids in 200/500/700 steps.
	 */
	public static  int purple_200 = 2131100460;
	public static  int purple_500 = 2131100461;
	public static  int purple_700 = 2131100462;
	public static  int teal_200 = 2131100533;
	public static  int teal_700 = 2131100534;

	public static  int splash_bg = 2131100525;

	public static  int main_content_bg = 2131100201;

	/**
	 * Screen chrome: status bar and top title backgrounds.
	 */
	public static  int status_bar_bg = 2131100526;                       // 状态栏背景
	public static  int title_bg = 2131100540;                            // 顶部标题背景

	/**
	 * Text button text uses three separate state ids: normal, touch and disable.
	 */
	public static  int text_btn_normal = 2131100536;                     // 文本按钮普通态文本
	public static  int text_btn_touch = 2131100537;                      // 文本按钮触摸态文本
	public static  int text_btn_disable = 2131100535;                    // 文本按钮禁用态文本

	public static  int text_color_btn_bg = 2131100538;                   // 文本色块按钮背景
	/**
	 * selector_btn_text and selector_btn_text1 are distinct ids, so swapping one for the other
	 * changes which resource is used.
	 */
	public static  int selector_btn_text = 2131100516;                   // 按钮文本选择器
	public static  int selector_btn_text1 = 2131100517;                  // 按钮文本选择器1

	/**
	 * Input box colors: the border has normal and focus ids, and the content, hint and value text
	 * have ids of their own.
	 */
	public static  int input_border_normal = 2131099779;                 // 输入框边框普通态
	public static  int input_border_focus = 2131099778;                  // 输入框边框获取焦点

	public static  int input_text = 2131099781;                          // 输入框内容文本
	public static  int input_hint_text = 2131099780;                     // 输入框提示文本
	public static  int input_value = 2131099782;                         // 输入框值

	public static  int divider = 2131099771;                             // 分割线

	/**
	 * List item ids cover the normal and touching backgrounds plus the underline.
	 */
	public static  int list_item_normal = 2131099783;                    // 列表项普通态
	public static  int list_item_touching = 2131099784;                  // 列表项触摸态
	public static  int list_item_underline = 2131099785;                 // 列表项底部分割线

	public  static int list_menu_text_normal = 2131099786;               // 列表菜单项普通态
	public static  int list_menu_text_touch = 2131099787;                // 列表菜单项触摸态

	public static  int text_verified = 2131100539;                       // 已验证文本

	public static  int selector_menu_text = 2131100524;
	public static  int selector_main_nav_text = 2131100523;
	public static  int selector_address_text = 2131100515;

	/**
	 * Main navigation radio colors come as a normal and checked pair.
	 */
	public static  int main_nav_radio_normal = 2131100203;
	public static  int main_nav_radio_checked = 2131100202;
	/**
	 * Chip selectors for background, border and the chip as a whole.
	 */
	public static  int selector_chip_bg = 2131100519;
	public static  int selector_chip_border = 2131100520;
	public static  int selector_chip = 2131100518;

	/**
	 * Chip "on" ids for fill, border and text; the "off" group below has the same three parts.
	 */
	public static  int chip_on = 2131099704;
	public static  int chip_border_on = 2131099702;
	public static  int chip_text_on = 2131099706;

	public static  int chip_border_off = 2131099701;
	public static  int chip_off = 2131099703;
	public static  int chip_text_off = 2131099705;

	public static  int selector_dialog_text_btn_text = 2131100522;

	/**
	 * Plain dialog text buttons have disable, pressed and normal ids, and the highlight variant
	 * below has the same three states plus its own selector.
	 */
	public static  int dialog_text_btn_text_disable = 2131099764;        // 对话文本按钮文本禁用
	public static  int dialog_text_btn_text_pressed = 2131099766;        // 对话文本按钮文本按下
	public static  int dialog_text_btn_text_normal = 2131099765;         // 对话文本按钮文本普通
	public static  int dialog_highlight_text_btn_text_disable = 2131099761;
	public static  int dialog_highlight_text_btn_text_normal = 2131099762;
	public static  int dialog_highlight_text_btn_text_pressed = 2131099763;
	public static  int selector_dialog_highlight_text_btn_text = 2131100521;
	/**
	 * Dialog button backgrounds, plain and highlight, each in normal and pressed.
	 */
	public static  int dialog_btn_bg_normal = 2131099757;
	public static  int dialog_btn_bg_pressed = 2131099758;
	public static  int dialog_highlight_btn_bg_normal = 2131099759;
	public static  int dialog_highlight_btn_bg_pressed = 2131099760;
	public static  int picker_text = 2131100417;
}
