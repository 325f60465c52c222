package app.cropper;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import bb.h0_2;

import com.td.transdr.ui.album.AlbumListActivity;

import app.common.LifecycleScopes;
import app.ui.binding.ActivityRecyclerviewBinding;

import kotlin.Unit;

/**
 * Id 0 goes back, id 1 inflates the screen binding, and any other id starts AlbumListLoader.
 */
public final class AlbumListClickAction extends n8.l_2 implements m8.a_2 {
    // Selects which action this instance performs
    public final int id;

    public final AlbumListActivity activity;

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                performAction();
                return Unit.INSTANCE;
            }
            case 1: {
                // Returns the binding, not Unit, so the result type of invoke depends on id.
                return ActivityRecyclerviewBinding.inflate(activity.getLayoutInflater());
            }
            default: {
                performAction();
                return Unit.INSTANCE;
            }
        }
    }

    public final void performAction() {
        switch (id) {
            case 0: {
                activity.onBackClick();
                break;
            }
            default: {
                int state = AlbumListActivity.INITIAL_STATE;
                AlbumListActivity owner = activity;
                LifecycleCoroutineScopeImpl scope = LifecycleScopes.scopeOf(owner);
                ib.d_2 dispatcher = h0_2.a;
                // The loader runs in the activity's lifecycle scope, so it is tied to the
                // activity's lifecycle.
                r5.b_2.M(scope, gb.s_2.a, 0, new AlbumListLoader(owner, null), 2);
            }
        }
    }

    public AlbumListClickAction(AlbumListActivity activity, int id) {
        super(0);
        this.id = id;
        this.activity = activity;
    }
}
