package app.friend;

import com.td.transdr.ui.main.LifeStyleListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.td.transdr.model.bin.LifeStyle;

/**
 * kind only affects b; c and a ignore it. Kind 0 expects a Boolean and other kinds expect an
 * Integer, so a mismatched pairing throws ClassCastException.
 */
public final class LifeStyleCallbacks implements androidx.activity.result.ActivityResultCallback, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final int kind;
    public final LifestyleFragment fragment;

    public LifeStyleCallbacks(LifestyleFragment lifestyleFragment, int i) {
        this.kind = i;
        this.fragment = lifestyleFragment;
    }

    // Kind 0 handles a boolean reload result; any other kind handles an item change code.
    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        LifestyleFragment lifestyleFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = LifestyleFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(lifestyleFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "result");
                // Only a true result reloads the list. False leaves it as it is.
                if (bool.booleanValue()) {
                    lifestyleFragment.loadData(true, false);
                    return;
                }
                return;
            default:
                Integer num = (Integer) obj;
                int i3 = LifestyleFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(lifestyleFragment, "this$0");
                // Code 1 removes the selected post and code 2 updates it in place. Null or any
                // other code does nothing, and so does a missing selectedLifeStyle.
                if (num != null && num.intValue() == 1) {
                    LifeStyle lifeStyle = lifestyleFragment.selectedLifeStyle;
                    if (lifeStyle != null) {
                        LifeStyleListAdapter lifeStyleListAdapter = lifestyleFragment.lifestyleAdapter;
                        if (lifeStyleListAdapter != null) {
                            lifeStyleListAdapter.removeItem(lifeStyle);
                            return;
                        }
                        // Reaching here without an adapter ends in an exception, so
                        // lifestyleAdapter must be assigned before results can arrive.
                        Intrinsics.throwUninitializedPropertyAccessException("mLifestyleListAdapter");
                        throw null;
                    }
                    return;
                } else if (num == null || num.intValue() != 2) {
                    return;
                } else {
                    LifeStyle lifeStyle2 = lifestyleFragment.selectedLifeStyle;
                    if (lifeStyle2 != null) {
                        LifeStyleListAdapter lifeStyleListAdapter2 = lifestyleFragment.lifestyleAdapter;
                        if (lifeStyleListAdapter2 != null) {
                            lifeStyleListAdapter2.updateItem(lifeStyle2);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mLifestyleListAdapter");
                        throw null;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout smartRefreshLayout) {
        int initialPage = LifestyleFragment.INITIAL_PAGE;
        LifestyleFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
        // c and a differ only in loadData's first argument: true here, false in a.
        fragment.loadData(true, true);
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        int initialPageNumber = LifestyleFragment.INITIAL_PAGE;
        LifestyleFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        fragment.loadData(false, true);
    }
}
