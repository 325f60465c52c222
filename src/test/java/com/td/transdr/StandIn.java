package com.td.transdr;

import app.network.ServerRedirect;

import java.io.IOException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.rules.ExternalResource;

import stub.server.StubServer;

/**
 * The server stand-in for a test: started on a free port of 127.0.0.1 before each test, the app
 * pointed at it (the transdr.server setting), stopped after. Users are made through its own
 * register endpoint.
 */
public class StandIn extends ExternalResource {
    public final StubServer server = new StubServer();
    public String address;

    @Override
    protected void before() throws IOException {
        address = "http://127.0.0.1:" + server.start(0);
        System.setProperty(ServerRedirect.PROPERTY, address);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ServerRedirect.PROPERTY);
    }

    /** Registers a user the way the register screen does (multipart field "user"). */
    public JsonObject register(String userName, String email, String password) throws IOException {
        return register(userName, email, password, "");
    }

    /**
     * The same with more User fields as JSON members (",\"age\":50"), which override the ones above;
     * returns the new user as the server sends it back (with its "id" and "systemToken").
     */
    public JsonObject register(String userName, String email, String password, String more) throws IOException {
        String user = "{\"userName\":\"" + userName + "\",\"emailAddress\":\"" + email
                + "\",\"userPassword\":\"" + password + "\",\"transSex\":\"Trans Woman\",\"age\":30" + more + "}";
        // The randomstr header: the code the native Gencode stand-in makes of a serverTime (itself).
        Request time = new Request.Builder().url(address + "/serverTime")
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        String code;
        try (Response response = new OkHttpClient().newCall(time).execute()) {
            code = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsString();
        }
        Request request = new Request.Builder().url(address + "/user/user/register").header("randomstr", code)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user", user).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!body.contains("\"status\":200")) {
                throw new IOException("register failed: " + body);
            }
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Posts JSON as another user (the "systemToken" register gave), as that user's phone would. */
    public String post(String token, String path, String json) throws IOException {
        Request request = new Request.Builder().url(address + "/" + path).header("System_Token", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
