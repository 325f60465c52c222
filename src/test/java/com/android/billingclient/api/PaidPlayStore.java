package com.android.billingclient.api;

/** Test code only: the billing stand-in takes payment (it answers unpaid otherwise). */
public final class PaidPlayStore {
    private PaidPlayStore() {
    }

    public static void set(boolean paid) {
        PlayStoreStandIn.setPaid(paid);
    }
}
