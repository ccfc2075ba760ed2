package app.bridge;

import app.sdk.login.LoginListener;
import app.sdk.login.LoginResult;

// loginAndGetUserInfo: after a successful sign-in with the agent, asks the same agent for the user's info and hands
// that to the game's callback; a failed or missing sign-in answers false.
public class LoginAdapter implements LoginListener {
    private final int agentType;
    private final GameCyveVia.ResultCallback callback;

    public LoginAdapter(int agentType, GameCyveVia.ResultCallback callback) {
        this.agentType = agentType;
        this.callback = callback;
    }

    @Override
    public void onResult(LoginResult result) {
        if (result != null && result.getStatus() == LoginResult.STATUS_OK) {
            GameCyveVia.getInstance().getUserInfo(agentType, callback);
        } else if (callback != null) {
            callback.onResult(false, "");
        }
    }
}
