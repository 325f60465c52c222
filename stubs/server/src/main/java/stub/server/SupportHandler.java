/*
 * Stand-in for the app's backend, which is not available: support and records.
 * user/userContact/contact and contactImage (messages to customer service, kept),
 * user/report/errorLog (log files, kept) and purchases/googlePlay/verifiedAndSaveReceipt (the
 * receipt is recorded as sent and refused, as no store can be asked to check it here).
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class SupportHandler {
    private SupportHandler() {
    }

    static void routes(Map<String, Endpoint> r, Store s) {
        r.put("user/userContact/contact", c -> {
            Account me = c.me();
            support(s, me, "text", c.required("contactProblem", "The message"));
            return null;
        });
        r.put("user/userContact/contactImage", c -> {
            Account me = c.me();
            Call.Part image = c.files.get("image");
            if (image == null) throw Call.refuse("No image was sent");
            support(s, me, "image", Uploads.store(s, me.id + "/contact", image));
            return null;
        });
        r.put("user/report/errorLog", c -> {
            // Log files may come before anyone signs in, so no session is needed.
            Call.Part file = c.files.get("file");
            if (file == null) throw Call.refuse("No file was sent");
            if (s.errorLogStatus != Call.OK) throw new Refused(s.errorLogStatus, "The log file was not taken");
            s.errorLogs.add(Uploads.store(s, "logs", file));
            return null;
        });
        r.put("purchases/googlePlay/verifiedAndSaveReceipt", c -> {
            Account me = c.me();
            JsonObject receipt = c.body.deepCopy();
            receipt.addProperty("userId", me.id);
            receipt.addProperty("time", Store.now());
            s.receipts.add(receipt);
            // No store can check the receipt here: it is refused unless a test has the receipts
            // taken as verified.
            if (!s.receiptsVerified) throw Call.refuse("The receipt could not be verified");
            me.profile.addProperty("vipFlag", true);
            JsonObject result = new JsonObject();
            result.addProperty("canPurchases", true);
            result.addProperty("vipFlag", me.flag("vipFlag"));
            return result;
        });
    }

    private static void support(Store s, Account me, String type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", me.id);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("time", Store.now());
        s.supportMessages.add(m);
    }
}
