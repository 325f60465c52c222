/*
 * Stand-in for the app's backend, which is not available: one account as the server keeps it.
 * The public User fields live in a JSON object (the app's User field names); the password is kept
 * as a salted hash and never sent back.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

final class Account {
    final String id;
    /** The User JSON without id, tokens, password, photos and the per-viewer flags. */
    final JsonObject profile;
    final List<Store.Attachment> photos = new ArrayList<>();
    final String chartToken = Store.newId();
    String token;
    long orderValue;
    boolean blocked;
    boolean freeChatUsed;
    boolean welcomed;
    String resetCode;
    private String salt;
    private String passwordHash;

    Account(String id, JsonObject profile, String password) {
        this.id = id;
        this.profile = profile;
        setPassword(password);
    }

    String name() {
        return text("userName");
    }

    String email() {
        return text("emailAddress");
    }

    String text(String key) {
        JsonElement e = profile.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    boolean flag(String key) {
        JsonElement e = profile.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    void setPassword(String password) {
        salt = Store.newId();
        passwordHash = hash(salt, password);
    }

    boolean passwordIs(String password) {
        return password != null && passwordHash.equals(hash(salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
