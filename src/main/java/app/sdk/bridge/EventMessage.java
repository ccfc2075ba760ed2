package app.sdk.bridge;

// An answer for the game: GameCyveVia posts it on the EventBus, UnitySdkActivity.event(EventMessage) turns it
// into UnitySendMessage calls by its code.
public class EventMessage {
    private final int code;
    private final Object[] args;

    public EventMessage(int code, Object... args) {
        this.code = code;
        this.args = args;
    }

    public int getCode() {
        return code;
    }

    public Object[] getArgs() {
        return args;
    }
}
