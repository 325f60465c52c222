/*
 * Moves the spinner offset of a SmartRefreshLayout and keeps its state, content, header and footer
 * in step by reading and writing the layout's fields directly. moveSpinner stores the new offset
 * in f, keeps the old one for comparison, picks a pull or release state while dragging, moves the
 * content, then updates the header for positive offsets and the footer for negative ones,
 * redrawing when needed. setSpinnerState records per-component values in P0 and Q0 that
 * moveSpinner reads when deciding on those redraws, and changeState guards most state changes with
 * checks on the current state M0.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import model.mode.DisplayMode;
import model.mode.RefreshState;

import app.refresh.api.RefreshComponent;
import app.refresh.api.RefreshFooter;

import app.refresh.simple.InternalComponent;

import app.refresh.wrapper.RefreshContent;

public final class RefreshLayoutHelper {

    /**
     * SmartRefreshLayout
     */
    public final SmartRefreshLayout refreshLayout;

    public RefreshLayoutHelper(SmartRefreshLayout smartRefreshLayout) {
        refreshLayout = smartRefreshLayout;
    }

    /**
     * Sign convention as the code uses it: a positive spinner belongs to the header side (G0), a
     * negative one to the footer side (H0), and zero to neither.
     */
    public final void moveSpinner(int spinner, boolean isDragging) {
        SmartRefreshLayout srl = refreshLayout;
        // An unchanged offset returns early unless the header or footer supports horizontal drag,
        // because the horizontal update below reads y, which can change while the offset does not.
        if (srl.f == spinner && (srl.G0 == null || !((InternalComponent) srl.G0).isSupportHorizontalDrag()) && (srl.H0 == null || !((InternalComponent) srl.H0).isSupportHorizontalDrag())) {
            return;
        }
        // oldSpinner lets the blocks below send a last update to the side the offset is leaving,
        // for example a move from 30 down to 0 or below.
        int oldSpinner = srl.f;
        srl.f = spinner;
        float maxDragHeaderd = srl.D0;
        float maxDragFooted = srl.E0;
        // States change only when isDragging is true and N0 is a dragging or opening state; calls
        // with isDragging false leave the state alone.
        if (isDragging && (srl.N0.isDragging || srl.N0.isOpening)) {
             // A threshold below 10 is read as a multiple of the height: with D0 = 1.5 and v0 =
             // 200 release-to-refresh starts past 300, while D0 = 250 means 250 directly.
             // ReleaseToTwoLevel is kept rather than replaced.
             if (spinner > maxDragHeaderd * (maxDragHeaderd < 10 ? srl.v0 : 1)) {
                if (srl.M0 != RefreshState.ReleaseToTwoLevel) {
                    srl.L0.changeState(RefreshState.ReleaseToRefresh);
                }
            } else if (-spinner > maxDragFooted * (maxDragFooted < 10 ? srl.x0 : 1) && !srl.l0) {
                srl.L0.changeState(RefreshState.ReleaseToLoad);
            } else if (spinner < 0 && !srl.l0) {
                 srl.L0.changeState(RefreshState.PullUpToLoad);
            } else if (spinner > 0) {
                 srl.L0.changeState(RefreshState.PullDownToRefresh);
            }
        }

        RefreshContent content = srl.I0;
        DisplayMode defaultBack = DisplayMode.DEFAULT;
        boolean needRefreshContent = srl.V;
        boolean needFooterContent = srl.U;
        if (content != null) {
            boolean isTriggerHeader = false;
            boolean isTriggerFooter = false;
            int newContentSpinner = 0;

            // On the header side the content follows the offset when o(U, G0) holds; otherwise it
            // is set to 0 only when crossing back from the footer side.
            if (spinner >= 0) {
                if (srl.o(needFooterContent, srl.G0)) {
                    newContentSpinner = spinner;
                    isTriggerHeader = true;
                } else if (oldSpinner < 0) {
                    newContentSpinner = 0;
                    isTriggerHeader = true;
                }
            }

            // Mirror for the footer side. At exactly 0 both blocks may run, but both yield 0
            // there, so their order does not matter.
            if (spinner <= 0) {
                if(srl.o(needRefreshContent, srl.H0)) {
                    newContentSpinner = spinner;
                    isTriggerFooter = true;
                } else if(oldSpinner > 0) {
                    newContentSpinner = 0;
                    isTriggerFooter = true;
                }
            }

            if (isTriggerHeader || isTriggerFooter) {
                srl.I0.moveSpinner(newContentSpinner, srl.H, srl.I);
                if (srl.l0 && srl.m0 && srl.W && srl.H0 instanceof RefreshFooter && srl.H0.getSpinnerStyle() == defaultBack && srl.n(srl.R)) {
                    srl.H0.getView().setTranslationY(Math.max(0, newContentSpinner));
                }

                // A header or footer of HIDDEN style under flag S or T, or one given a nonzero
                // value through setSpinnerState, needs the layout redrawn when its side moves;
                // otherwise invalidate is skipped.
                DisplayMode fixedFront = DisplayMode.HIDDEN;
                boolean isHeaderFixed = srl.S && srl.G0 != null && srl.G0.getSpinnerStyle() == fixedFront;
                boolean isHeaderTranslation = isHeaderFixed || srl.P0 != 0;
                boolean isFooterFixed = srl.T && srl.H0 != null && srl.H0.getSpinnerStyle() == fixedFront;

                boolean isFooterTranslation = isFooterFixed|| srl.Q0 != 0;
                boolean isHeaderValid = isHeaderTranslation && (newContentSpinner >= 0 || oldSpinner > 0);
                boolean isFooterValid = isFooterTranslation && (newContentSpinner <= 0 || oldSpinner < 0);
                if (isHeaderValid || isFooterValid) {
                    srl.invalidate();
                }
            }
        }

        // The header is updated while the offset is on its side and once more when the offset
        // leaves a positive value, so it also sees the move back to 0.
        if (srl.G0 != null && (spinner >= 0 || oldSpinner > 0)) {
            int spinnerHead = Math.max(spinner, 0);
            int headHeight = srl.v0;
            // Both limits use the same rule as the threshold above. Example: spinner 50, v0 100
            // and D0 2.5 give percent 50 / 250 = 0.2, and B0 = 3 gives maxDragHeader 300.
            int maxDragHeader = (int) (srl.B0 < 10 ? srl.B0 * headHeight : srl.B0);
            float percent = spinnerHead * 1.0f / (maxDragHeaderd < 10 ? maxDragHeaderd * headHeight : maxDragHeaderd);
            if (srl.n(srl.Q) || (srl.M0 == RefreshState.RefreshFinish && !isDragging)) {
                 // Only a real change in f reaches the header here; a call that got past the early
                 // check only for horizontal drag goes straight to the horizontal update.
                 if (oldSpinner != srl.f) {
                    if (srl.G0.getSpinnerStyle() == defaultBack) {
                        srl.G0.getView().setTranslationY(srl.f);
                        if (srl.P0 != 0 && srl.J0 != null && !srl.o(needFooterContent, srl.G0)) {
                            srl.invalidate();
                        }
                    } else if (srl.G0.getSpinnerStyle().scale) {
                        View headerView = srl.G0.getView();
                        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
                        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ?
                                (ViewGroup.MarginLayoutParams) lp : SmartRefreshLayout.W0;
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(headerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
                        int spec = View.MeasureSpec.makeMeasureSpec(Math.max(srl.f - mlp.bottomMargin - mlp.topMargin, 0), View.MeasureSpec.EXACTLY);
                        headerView.measure(widthSpec, spec);
                        int left = mlp.leftMargin;
                        int top = mlp.topMargin + srl.z0;
                        headerView.layout(left, top, left + headerView.getMeasuredWidth(), top + headerView.getMeasuredHeight());
                    }
                    ((InternalComponent)srl.G0).onMoving(isDragging, percent, spinnerHead, headHeight, maxDragHeader);
                }
                 if (isDragging && ((InternalComponent) srl.G0).isSupportHorizontalDrag()) {
                    // 拖动时通知水平拖动位置
                    int offset = (int) srl.y;
                    int width = srl.getWidth();
                    // A zero width is replaced by 1 so percentX stays finite; offset is y
                    // truncated to an int.
                    float percentX = (srl.y / (width == 0 ? 1 : width));
                    ((InternalComponent)srl.G0).onHorizontalDrag(percentX, offset, width);
                }
            }
        }

        // Footer mirror of the header block, working on the magnitude of a negative offset: a
        // spinner of -80 gives spinnerFooter 80, with C0, E0 and x0 in place of B0, D0 and v0.
        if (srl.H0 != null && (spinner <= 0 || oldSpinner < 0)) {
            int spinnerFooter = -Math.min(spinner, 0);
            int footerHeight = srl.x0;
            int maxDragFooter = (int) (srl.C0 < 10 ? srl.C0 * footerHeight : srl.C0);
            float percent = spinnerFooter * 1.0f / (maxDragFooted < 10 ? maxDragFooted * footerHeight : maxDragFooted);
            if (srl.n(srl.R) || (srl.M0 == RefreshState.LoadFinish && !isDragging)) {
                if (oldSpinner != srl.f) {
                    if (srl.H0.getSpinnerStyle() == defaultBack) {
                        srl.H0.getView().setTranslationY(srl.f);
                        if (srl.Q0 != 0 && srl.J0 != null && !srl.o(needRefreshContent, srl.H0)) {
                            srl.invalidate();
                        }
                    } else if (srl.H0.getSpinnerStyle().scale) {
                        View footerView = srl.H0.getView();
                        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
                        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ?
                                (ViewGroup.MarginLayoutParams) lp : SmartRefreshLayout.W0;
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(footerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
                        // The footer's height comes from -f, and it is laid out upward from
                        // bottom, which is the top margin plus the layout's measured height minus
                        // A0.
                        int spec = View.MeasureSpec.makeMeasureSpec(Math.max(-srl.f - mlp.bottomMargin - mlp.topMargin, 0), View.MeasureSpec.EXACTLY);
                        footerView.measure(widthSpec, spec);
                        int left = mlp.leftMargin;
                        int bottom = mlp.topMargin + srl.getMeasuredHeight() - srl.A0;
                        footerView.layout(left, bottom - footerView.getMeasuredHeight(), left + footerView.getMeasuredWidth(), bottom);
                    }
                    ((InternalComponent)srl.H0).onMoving(isDragging, percent, spinnerFooter, footerHeight, maxDragFooter);
                }
                if (isDragging && ((InternalComponent) srl.H0).isSupportHorizontalDrag()) {
                    // 拖动时通知水平拖动位置
                    int offset = (int) srl.y;
                    int width = srl.getWidth();
                    float percentX = (srl.y / (width == 0 ? 1 : width));
                    ((InternalComponent)srl.H0).onHorizontalDrag(percentX, offset, width);
                }
            }
        }

    }

    /**
     * Passes value to g together with 0 and the layout's O and u fields and returns g's animator;
     * changeState(None) calls it with 0 when f is nonzero.
     */
    public final ValueAnimator animateOffset(int value) {
        return refreshLayout.g(value, 0, refreshLayout.O, refreshLayout.u);
    }


    public final void setSpinnerState(RefreshComponent kernel, int radio) {
        SmartRefreshLayout srl = refreshLayout;
        // The Paint in J0 is created the first time a nonzero value arrives and kept afterwards,
        // even if later values are 0.
        if (srl.J0 == null && radio != 0) {
            srl.J0 = new Paint();
        }
        // The value goes to P0 for G0 or Q0 for H0; any other component only causes the Paint
        // creation. kernel must not be null, since equals is called on it.
        if (kernel.equals(srl.G0)) {
            srl.P0 = radio;
        } else if (kernel.equals(srl.H0)) {
            srl.Q0 = radio;
        }
    }

    /**
     * 切换刷新状态
     */
   public final void changeState(RefreshState state) {
        // Most states follow one rule: q(state) runs only when M0 allows it and the matching n
        // check passes, otherwise the state is handed to setViceState.
        switch (state) {
            case None:
                // With f already 0 the None state is set at once; with f nonzero the offset is
                // animated back to 0 instead; when the state is already None at offset 0 nothing
                // happens.
                if (refreshLayout.M0 != RefreshState.None && refreshLayout.f == 0) {
                    refreshLayout.q(RefreshState.None);
                } else if (refreshLayout.f != 0) {
                    animateOffset(0);
                }
                break;
            case PullDownToRefresh:
                if (!refreshLayout.M0.isOpening && refreshLayout.n(refreshLayout.Q)) {
                    refreshLayout.q(RefreshState.PullDownToRefresh);
                } else {
                    refreshLayout.setViceState(RefreshState.PullDownToRefresh);
                }
                break;
            case PullUpToLoad:
                // Load states also require M0 not to be finishing and not all of l0, W and m0 to
                // be set.
                if (refreshLayout.n(refreshLayout.R)&& !refreshLayout.M0.isOpening && !refreshLayout.M0.isFinishing && (!refreshLayout.l0 || !refreshLayout.W || !refreshLayout.m0)) {
                    refreshLayout.q(RefreshState.PullUpToLoad);
                } else {
                    refreshLayout.setViceState(RefreshState.PullUpToLoad);
                }
                break;
            case PullDownCanceled:
                if (!refreshLayout.M0.isOpening && refreshLayout.n(refreshLayout.Q)) {
                    // A canceled pull is set and then handled as None right away, so it passes
                    // straight on to None or to animating back to 0.
                    refreshLayout.q(RefreshState.PullDownCanceled);
                    changeState(RefreshState.None);
                }else {
                    refreshLayout.setViceState(RefreshState.PullDownCanceled);
                }
                break;
            case PullUpCanceled:
                if(refreshLayout.n(refreshLayout.R)&& !refreshLayout.M0.isOpening && (!refreshLayout.l0 || !refreshLayout.W || !refreshLayout.m0)) {
                    refreshLayout.q(RefreshState.PullUpCanceled);
                    changeState(RefreshState.None);
                } else {
                    refreshLayout.setViceState(RefreshState.PullUpCanceled);
                }
                break;
            case ReleaseToRefresh:
                if (!refreshLayout.M0.isOpening && refreshLayout.n(refreshLayout.Q)) {
                    refreshLayout.q(RefreshState.ReleaseToRefresh);
                } else {
                    refreshLayout.setViceState(RefreshState.ReleaseToRefresh);
                }
                break;
            case ReleaseToLoad:
                if (refreshLayout.n(refreshLayout.R)&& !refreshLayout.M0.isOpening && !refreshLayout.M0.isFinishing && (!refreshLayout.l0 || !refreshLayout.W || !refreshLayout.m0)) {
                    refreshLayout.q(RefreshState.ReleaseToLoad);
                } else {
                    refreshLayout.setViceState(RefreshState.ReleaseToLoad);
                }
                break;
            case ReleaseToTwoLevel:
                if (!refreshLayout.M0.isOpening && refreshLayout.n(refreshLayout.Q)) {
                    refreshLayout.q(RefreshState.ReleaseToTwoLevel);
                } else {
                    refreshLayout.setViceState(RefreshState.ReleaseToTwoLevel);
                }
                break;
            case RefreshReleased:
                if (!refreshLayout.M0.isOpening && refreshLayout.n(refreshLayout.Q)) {
                    refreshLayout.q(RefreshState.RefreshReleased);
                } else {
                    refreshLayout.setViceState(RefreshState.RefreshReleased);
                }
                break;
            case LoadReleased:
                if (!refreshLayout.M0.isOpening && refreshLayout.n(refreshLayout.R)) {
                    refreshLayout.q(RefreshState.LoadReleased);
                } else {
                    refreshLayout.setViceState(RefreshState.LoadReleased);
                }
                break;
            case Refreshing:
                // Refreshing and Loading use the layout's own setters with true instead of q; the
                // remaining states are set through q with no checks.
                refreshLayout.setStateRefreshing(true);
                break;
            case Loading:
                refreshLayout.setStateLoading(true);
                break;
            default:
                refreshLayout.q(state);
                break;
        }
    }
}
