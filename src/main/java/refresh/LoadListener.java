/*
 * Single-method contract that receives a d_2 refresh layout through setOnLoadListener.
 */
package refresh;

import s6.d_2;

public interface LoadListener {
    void setOnLoadListener(d_2 refreshLayout);
}
