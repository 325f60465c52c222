/*
 * Comparator whose rule depends on kind. Kind 0 favours the attachment whose file path equals the
 * held string, and any other kind delegates to a held two-argument function whose Number result
 * becomes the comparison value.
 */
package app.friend;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.td.transdr.model.bin.Attachment;
import com.td.transdr.ui.user.edit.PhotoViewerMineActivity;

import java.io.Serializable;
import java.util.Comparator;


public final class ComparatorWrapper implements Comparator {
    public final int kind;
    public final Object value;

    public ComparatorWrapper(Serializable serializable, int i) {
        this.kind = i;
        this.value = serializable;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = 0;
        switch (this.kind) {
            case 0:
                String str = (String) this.value;
                Attachment attachment = (Attachment) obj;
                int i2 = ProfileFragment.$stable;
                // Only the first argument is examined: a matching path returns -1, and anything
                // else returns 0, even when the second argument is the match.
                if (Intrinsics.areEqual(attachment.getFilePath(), str)) {
                    i = -1;
                }
                return i;
            default:
                Function2 function2 = (Function2) this.value;
                int i3 = PhotoViewerMineActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                // The function's result is truncated to an int, so a Long or Double result loses
                // anything beyond int range or its fraction.
                return ((Number) function2.invoke(obj, obj2)).intValue();
        }
    }
}
