package app.sdk.login;

/**
 * Answer of a social/login agent (login, user info, share, invite, customer service); the result is null when no
 * agent of the asked type is present.
 */
public interface LoginListener {
    void onResult(LoginResult result);
}
