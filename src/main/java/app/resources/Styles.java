/*
 * Maps names to integer identifiers. The values rise with case-sensitive name order, from
 * AnimationActivity (2131820555) up to Theme_Transdr2 (2131821201).
 */
package app.resources;

public abstract class Styles {
    public static int DialogStyle = 2131820846;
    public static int DialogTextBtnStyle = 2131820847;
    public static int DialogAnimationMB = 2131820845;
    public static int ChatMessage = 2131820843;
    public static int AnimationActivity = 2131820555;
    public static int NumberPicker_Theme = 2131820869;
    public static int Chip = 2131820844;
    public static int Theme_App_Starting = 2131821095;
    public static int Theme_Transdr2 = 2131821201;
    public static int TabsRadioButtonStyle = 2131820973;
}
