package ad.base.core;

/** An ad error as the networks report it: code, message, and where it came from. */
public class PageError {
    public String code;
    public String message;
    public String type;
    public String detail;

    public PageError(String code, String message, String type, String detail) {
        this.code = code;
        this.message = message;
        this.type = type;
        this.detail = detail;
    }

    public PageError(String code, String message) {
        this(code, message, "", "");
    }

    public int getCode() {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
