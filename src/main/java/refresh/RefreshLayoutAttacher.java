/*
 * Single-method contract for attaching an implementer to a given SmartRefreshLayout.
 */
package refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshLayoutAttacher {
    void attachTo(SmartRefreshLayout layout);
}
