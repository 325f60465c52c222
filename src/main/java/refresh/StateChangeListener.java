/*
 * Single-method callback that receives a d_2 layout with its previous and next a_2 states.
 */
package refresh;

import s6.d_2;

import model.mode.a_2;

public interface StateChangeListener {
    void onStateChanged(d_2 refreshLayout, a_2 from, a_2 to);
}
