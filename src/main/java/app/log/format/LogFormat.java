package app.log.format;

import java.util.LinkedHashMap;
import java.util.Map;

import shared.text.codec.strings.IntentKeys.StringDecoder;
import shared.text.codec.strings.IntentKeys.StringDecoder2;

public class LogFormat {
    public int lineWidth = 60;
    public int lineHeight = 60;
    public int lineLength = 60;

    public Map<String, String> extras = new LinkedHashMap<>();

    public LogFormat setLineLength(int lineLength) {
        this.lineLength = lineLength;
        return this;
    }

    public LogFormat setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public LogFormat setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setExtras(Map<String, String> extras) {
        if (extras != null) {
            this.extras = extras;
        }
    }

    @Override
    public String toString() {
        return StringDecoder.resolveString(new byte[]{}, 102) + lineWidth + StringDecoder.resolveString(new byte[]{}, 40) + extras + StringDecoder2.resolveString(new byte[]{}, 47) + lineHeight + StringDecoder.resolveString(new byte[]{}, 74) + lineLength + "}";
    }
}
