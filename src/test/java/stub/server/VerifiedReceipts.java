package stub.server;

/** Test code only: the server stand-in takes purchase receipts as verified (it refuses them otherwise). */
public final class VerifiedReceipts {
    private VerifiedReceipts() {
    }

    public static void on(Store store) {
        synchronized (store) {
            store.receiptsVerified = true;
        }
    }
}
