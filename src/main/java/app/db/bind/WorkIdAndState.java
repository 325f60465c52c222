/*
 * Value type pairing a non-null work id with an int state that must pass
 * ImageUrlHelper.checkParam; equality and hashing use both fields, and toString renders the state
 * name through MiscUtils.
 */
package app.db.bind;

import kotlin.jvm.internal.Intrinsics;

import helper.ImageUrlHelper;

import support.EnumInts;

import app.util.MiscUtils;

public final class WorkIdAndState {
    public final String id;
    public final int state;

    public WorkIdAndState(int state, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        ImageUrlHelper.checkParam(state, "state");
        this.id = id;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkIdAndState)) {
            return false;
        }
        WorkIdAndState idAndState = (WorkIdAndState) obj;
        if (!Intrinsics.areEqual(this.id, idAndState.id)) {
            return false;
        }
        return this.state == idAndState.state;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the id hash plus the state's ordinal from EnumInts, so equal objects
        // hash equally.
        return EnumInts.ordinal(this.state) + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + MiscUtils.workStateNameAlt(this.state) + ')';
    }
}
