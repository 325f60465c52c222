/*
 * A single check j of a function against a descriptor.
 */
package e9;

import pa.i_2;
import pa.r_2;

public interface c_2 {
    boolean j(i_2 descriptor, r_2 function);
}
