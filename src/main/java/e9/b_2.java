/*
 * Three lookups keyed by aa.c_2 or aa.b_2 values.
 */
package e9;

import aa.f_2;

import c9.g_2;

import java.util.Collection;

public interface b_2 {
    boolean b(aa.c_2 fqName, f_2 name);

    Collection c(aa.c_2 fqName);

    g_2 a(aa.b_2 classId);
}
