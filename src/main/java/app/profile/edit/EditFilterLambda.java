/*
 * Handles three kinds of values for an EditFilterActivity, picked by a tag: a chosen age, a save
 * outcome, and a set of seeking choices. Age and seeking values are written into the screen's
 * input menus as text. A successful save returns RESULT_OK and closes the screen, while a failure
 * is logged and toasted.
 */
package app.profile.edit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.edit.EditFilterActivity;
import com.td.transdr.viewmodel.BaseViewModel;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;

import logging.FileLogger;

/** Tag 0 shows the chosen age, tag 1 handles the save result, any other tag shows the chosen seeking set. */
public final class EditFilterLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final EditFilterActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke(Object obj) {
        int tag = this.$tag;
        EditFilterActivity editFilterActivity = this.$receiver;
        switch (tag) {
            case 0:
                String age = (String) obj;
                // A null age leaves the menu showing its previous value.
                if (age != null) {
                    int flag = EditFilterActivity.EMPTY_FLAG;
                    editFilterActivity.getBinding().age.setValue(age);
                }
                break;
            case 1:
                BaseViewModel.BooleanState state = (BaseViewModel.BooleanState) obj;
                editFilterActivity.cancelProgressCircle();
                if (state.isSuccess()) {
                    // -1 is Activity.RESULT_OK; it is set before finish so the starting screen
                    // receives it.
                    editFilterActivity.setResult(-1);
                    editFilterActivity.finish();
                } else {
                    // The logger comes from EditFilterViewModelHolder and is created on its first
                    // access.
                    FileLogger logger = (FileLogger) EditFilterViewModelHolder.viewModel.getValue();
                    String error = state.getMsg();
                    Object lock = FileLogger.lock;
                    logger.error(error, true);
                    String msg = state.getMsg();
                    if (msg != null) {
                        editFilterActivity.toast(msg);
                    }
                }
                break;
            default:
                Set seeking = (Set) obj;
                Intrinsics.checkNotNullParameter(seeking, "it");
                String summary;
                // An empty set is shown as the word All instead of a joined list.
                if (seeking.isEmpty()) {
                    summary = "All";
                } else {
                    // Join the entries with ", " and drop the trailing separator
                    StringBuilder sb = new StringBuilder();
                    Iterator iterator = seeking.iterator();
                    while (iterator.hasNext()) {
                        sb.append((String) iterator.next());
                        sb.append(", ");
                    }
                    String joined = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(joined, "sb.toString()");
                    // Cuts the final two characters, the last ", ": for {"A", "B"} the builder
                    // holds "A, B, " of length 6, and substring(0, 4) gives "A, B". Entry order
                    // follows the set's iterator.
                    summary = joined.substring(0, sb.toString().length() - 2);
                    Intrinsics.checkNotNullExpressionValue(summary, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                int flag = EditFilterActivity.EMPTY_FLAG;
                // The seeking summary goes into the binding's sex menu.
                editFilterActivity.getBinding().sex.setValue(summary);
                break;
        }
        return Unit.INSTANCE;
    }

    public EditFilterLambda(EditFilterActivity editFilterActivity, int i) {
        super(1);
        this.$tag = i;
        this.$receiver = editFilterActivity;
    }
}
