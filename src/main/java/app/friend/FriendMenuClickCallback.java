/*
 * Handles a tap on an entry of a user action menu opened from a lifestyle post. The tapped index
 * selects a label from items, and the label is matched against the profile, report, unblock and
 * block option strings in that order. Profile starts FriendProfileActivity with the user, and
 * report starts ReportActivity with the post. Unblock and block launch coroutines on the
 * fragment's lifecycle scope with the main dispatcher. Each matched branch then closes the main
 * activity's dialog.
 */
package app.friend;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.ui.friend.FriendProfileActivity;
import com.td.transdr.ui.friend.ReportActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.viewmodel.BaseUserViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class FriendMenuClickCallback extends Lambda implements Function1 {
    /**
     * Labels in display order; the index passed to invoke must be within its bounds.
     */
    public final List items;
    public final String profileOption;
    public final FragmentActivity activity;
    public final MainActivity mainActivity;
    public final String reportOption;
    public final String unblockOption;
    public final LifestyleFragment fragment;
    public final String blockOption;
    public final BaseUserViewModel.UserState userState;
    public final LifeStyle lifeStyle;

    public FriendMenuClickCallback(ArrayList arrayList, String str, FragmentActivity fragmentActivity, MainActivity mainActivity, String str2, String str3, LifestyleFragment lifestyleFragment, String str4, BaseUserViewModel.UserState userState, LifeStyle lifeStyle) {
        super(1);
        this.items = arrayList;
        this.profileOption = str;
        this.activity = fragmentActivity;
        this.mainActivity = mainActivity;
        this.reportOption = str2;
        this.unblockOption = str3;
        this.fragment = lifestyleFragment;
        this.blockOption = str4;
        this.userState = userState;
        this.lifeStyle = lifeStyle;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // An index outside items throws from get before any branch runs.
        int intValue = ((Number) obj).intValue();
        String str = (String) this.items.get(intValue);
        // Labels are compared by content, so if two option strings are equal the earlier branch
        // wins. A label matching none does nothing, not even closing the dialog.
        boolean g = Intrinsics.areEqual(str, this.profileOption);
        FragmentActivity fragmentActivity = this.activity;
        BaseUserViewModel.UserState userState = this.userState;
        MainActivity mainActivity = this.mainActivity;
        LifestyleFragment lifestyleFragment = this.fragment;
        if (g) {
            Intent intent = new Intent(fragmentActivity, (Class<?>) FriendProfileActivity.class);
            intent.putExtra("mUser", userState.getUser());
            lifestyleFragment.startActivity(intent);
            mainActivity.cancelDialog();
        } else if (Intrinsics.areEqual(str, this.reportOption)) {
            Intent intent2 = new Intent(fragmentActivity, (Class<?>) ReportActivity.class);
            intent2.putExtra("mLifeStyle", this.lifeStyle);
            lifestyleFragment.startActivity(intent2);
            mainActivity.cancelDialog();
        } else if (Intrinsics.areEqual(str, this.unblockOption)) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifestyleFragment);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Using the fragment's lifecycle scope means the unblock coroutine is cancelled when
            // that lifecycle is destroyed.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UnblockUserCoroutine(mainActivity, userState, lifestyleFragment, null));
            mainActivity.cancelDialog();
        } else if (Intrinsics.areEqual(str, this.blockOption)) {
            LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(lifestyleFragment);
            CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
            BuildersKt.launch(scope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BlockUserCoroutine(mainActivity, userState, lifestyleFragment, null));
            mainActivity.cancelDialog();
        }
        return Unit.INSTANCE;
    }
}
