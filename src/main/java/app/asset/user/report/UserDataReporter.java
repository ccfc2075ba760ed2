package app.asset.user.report;

/**
 * Hands the game's user data to the native reporter; its answer comes back through the native log callback
 * (GameCyveVia posts it to the game as message 23).
 */
public class UserDataReporter {

    private static UserDataReporter instance;

    public static synchronized UserDataReporter getInstance() {
        if (instance == null) {
            instance = new UserDataReporter();
        }
        return instance;
    }

    public native void reportUserData(String data);
}
