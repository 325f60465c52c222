package app.db.bind;

import com.google.android.gms.internal.play_billing.r2_2;

public final class TaggedValue {
    public final String tag;
    public final String value;

    /**
     * Only tag goes through the call below; value is stored as given.
     */
    public TaggedValue(String tag, String value) {
        r2_2.p(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
