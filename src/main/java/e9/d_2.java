/*
 * Holds one aa.c_2 built from the PlatformDependent annotation name.
 */
package e9;

public abstract class d_2 {

    public static final aa.c_2 a = new aa.c_2("kotlin.internal.PlatformDependent");
}
