/*
 * Joins c1_2 and ua.i_2, adding e, which returns an h1_2.
 */
package ea;

import app.util.c1_2;
import app.util.h1_2;

import ua.i_2;

public interface b_2 extends c1_2, i_2 {
    h1_2 e();
}
