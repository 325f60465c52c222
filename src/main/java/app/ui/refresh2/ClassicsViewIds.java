/*
 * Five view resource ids kept as public, non-final static ints, one per view in the same group.
 */
package app.ui.refresh2;

public abstract class ClassicsViewIds {

	public static int srl_classics_arrow = 2131297165;

	public static int srl_classics_center = 2131297166;

	public static int srl_classics_progress = 2131297167;

	public static int srl_classics_title = 2131297168;

	public static int srl_classics_update = 2131297169;
}
