/*
 * Four lookups returning collections for a descriptor, one also taking a name.
 */
package e9;

import aa.f_2;

import java.util.Collection;

import pa.i_2;

public interface a_2 {
    Collection i(i_2 descriptor);

    Collection n(f_2 name, i_2 descriptor);

    Collection l(i_2 descriptor);

    Collection o(i_2 descriptor);
}
