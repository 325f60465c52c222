/*
 * A Kotlin no-argument lambda whose behavior is chosen by id. Id 0 calls the activity's back
 * handler. Id 1 inflates a recycler-view binding with the activity's layout inflater. Any other id
 * launches a coroutine that loads the album list. invoke sends every id except 1 to performAction,
 * and performAction switches on the same id again to pick between the back handler and the loader.
 */
package app.cropper;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.td.transdr.ui.album.AlbumListActivity;

import app.ui.binding.ActivityRecyclerviewBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class AlbumListClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which action this instance performs
    public final int id;

    public final AlbumListActivity activity;

    @Override
    public final Object invoke() {
        // The return type depends on id: the inflated binding for id 1 and Unit otherwise, so a
        // caller must know which id it built.
        switch (id) {
            case 0: {
                performAction();
                return Unit.INSTANCE;
            }
            case 1: {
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
                int state = AlbumListActivity.DEFAULT_INDEX;
                AlbumListActivity owner = activity;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
                // The coroutine runs on the main dispatcher in the activity's lifecycle scope, so
                // it is cancelled when the activity is destroyed.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> AlbumListLoaderKt.loadAlbumList(owner, c));
            }
        }
    }

    public AlbumListClickAction(AlbumListActivity activity, int id) {
        super(0);
        this.id = id;
        this.activity = activity;
    }
}
