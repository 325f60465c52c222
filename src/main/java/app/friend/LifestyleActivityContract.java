/*
 * Activity-result contract for a lifestyle fragment with two modes. Kind 0 opens the post-building
 * screen with no input and reports true when it returns RESULT_OK (-1). Any other kind opens the
 * detail screen for a given LifeStyle and records it as the fragment's selected item. On return it
 * yields the operationType extra and replaces the selection with the LifeStyle sent back.
 */
package app.friend;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;
import com.td.transdr.ui.user.blog.LifestyleDetailActivity;

import app.common.DaoRunner;
import kotlin.Unit;

public final class LifestyleActivityContract extends ActivityResultContract {
    public final int kind;
    public final LifestyleFragment fragment;

    public LifestyleActivityContract(LifestyleFragment lifestyleFragment, int i) {
        this.kind = i;
        this.fragment = lifestyleFragment;
    }

    @Override // contract.ResultContract
    public final Object parseResult(int i, Intent intent) {
        switch (this.kind) {
            case 0:
                if (i == -1) {
                    return true;
                }
                return false;
            default:
                // Defaults to -1, which is returned when the screen is cancelled or sends no
                // intent; a successful result without the extra also gives -1.
                int i2 = -1;
                if (i == -1 && intent != null) {
                    i2 = intent.getIntExtra("operationType", -1);
                    LifeStyle lifeStyle = (LifeStyle) DaoRunner.getSerializableExtra(intent, "mLifestyle", LifeStyle.class);
                    LifestyleFragment lifestyleFragment = this.fragment;
                    // Overwrites the selection made in createIntent, but only on RESULT_OK with an
                    // intent; a cancelled screen keeps the item that was opened.
                    lifestyleFragment.selectedLifeStyle = lifeStyle;
                    return Integer.valueOf(i2);
                }
                return Integer.valueOf(i2);
        }
    }

    @Override // contract.ResultContract
    public final Intent createIntent(Context context, Object obj) {
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(unit, "input");
                return new Intent(this.fragment.getActivity(), BuildLifestyleActivity.class);
            default:
                LifeStyle lifeStyle = (LifeStyle) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(lifeStyle, "input");
                // Set before launch, so the fragment already points at the opened item while the
                // detail screen is showing.
                this.fragment.selectedLifeStyle = lifeStyle;
                Intent intent = new Intent(this.fragment.getActivity(), LifestyleDetailActivity.class);
                intent.putExtra("mLifestyle", lifeStyle);
                return intent;
        }
    }
}
