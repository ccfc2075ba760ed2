/*
 * Carries a login agent's answer: the constructor sets only status and data, and token, userId and
 * nickname are public fields filled afterwards. fillMap writes the status as text and each
 * non-null field into a string map.
 */
package app.sdk.login;

import java.util.HashMap;

/**
 * What a social/login agent answers: status 1 when signed in, with the account's token, id and nickname.
 */
public class LoginResult {
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_OK = 1;

    public int status;
    public String token;
    public String userId;
    public String nickname;
    public String data;

    public LoginResult(int status, String data) {
        this.status = status;
        this.data = data;
    }

    /**
     * Existing entries under the same keys are overwritten; null fields leave any earlier value in
     * place.
     */
    public void fillMap(HashMap<String, String> map) {
        map.put("status", String.valueOf(status));
        if (token != null) {
            map.put("token", token);
        }
        if (userId != null) {
            // Unlike the other keys, this one comes from StringDecoder2.decode with key 243.
            map.put(app.lib.text.codec.IntentKeys.StringDecoder2.decode(new byte[]{}, 243), userId);
        }
        if (nickname != null) {
            map.put("nickname", nickname);
        }
        if (data != null) {
            map.put("data", data);
        }
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getData() {
        return data;
    }
}
