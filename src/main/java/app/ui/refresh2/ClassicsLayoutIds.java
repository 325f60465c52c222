/*
 * Two layout resource ids kept as public, non-final static ints.
 */
package app.ui.refresh2;

public abstract class ClassicsLayoutIds {

	public static int srl_classics_footer = 2131493151;

	public static int srl_classics_header = 2131493152;
}
