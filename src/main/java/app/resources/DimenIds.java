/*
 * Holds Android dimension resource ids as shared, non-final int fields for sizing inputs, titles
 * and dialogs.
 */
package app.resources;

@SuppressWarnings({"unused","RedundantSuppression"})
public abstract class DimenIds {
	//输入框内文字大小
	public static int input_text_size = 2131165340;

	public static int title_padding_horizontal = 2131166068;

	public static int input_drawable_wh = 2131165339;

	//对话分割线高度
	public static int dialog_list_divider_height = 2131165326;
}
