package app.bridge;

import ad.base.core.AdRequest;
import app.common.util.text.IntentKeys;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class EntryDescriptor {
    public static final int MODE_CUSTOM = 1;
    public static final String KEY_OWNER = null;
    public static final String KEY_LABEL = null;
    public static final String KEY_TYPE = null;
    public static final String KEY_KIND = null;
    public static final String KEY_ID = null;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ARCHIVED = 3;
    public static final String KEY_GROUP = null;
    public static final String KEY_LEVEL = null;
    public static final String KEY_STATE = null;
    public static final int MODE_LINKED = 2;
    public static final int FLAG_NONE = 0;
    public static final String KEY_VISIBLE = null;
    public static final String KEY_MODE = null;
    public static final String KEY_ATTR = null;
    
    public Map<String, Object> attributes;
    public String name;
    public int index;
    public String kind;
    public String owner;
    public String group;
    public String type;
    public int mode;
    public int level;
    public int state;
    public String tag;
    public String label;
    public int visible = 1;

    public String errorMessage;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getLabel() {
        return this.label;
    }

    public String getGroup() {
        return this.group;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public void setOwner(String str) {
        this.owner = str;
    }

    public boolean isActive() {
        return this.state == AdRequest.STATE_ACTIVE;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    // In default mode the label is derived from the state and decorated according to the type;
    // the resulting label is always stored in the attribute map.
    public void buildLabel() {
        if (this.mode == MODE_DEFAULT) {
            this.label = this.state == AdRequest.STATE_ACTIVE ? IntentKeys.StringDecoder.resolveString(new byte[0], 108) : IntentKeys.StringDecoder.resolveString(new byte[0], 54);
            if (this.type.equals(IntentKeys.StringDecoder.resolveString(new byte[0], 254))) {
                this.label = IntentKeys.StringDecoder.resolveString(new byte[0], 17) + this.label + IntentKeys.StringDecoder.resolveString(new byte[0], 137);
            } else if (this.type.equals(IntentKeys.StringDecoder2.decode(new byte[0], 208))) {
                this.label = IntentKeys.StringDecoder2.decode(new byte[0], 165) + this.label + IntentKeys.StringDecoder2.decode(new byte[0], 168);
            } else if (this.type.equals(IntentKeys.StringDecoder.resolveString(new byte[0], 52))) {
                this.label = IntentKeys.StringDecoder.resolveString(new byte[0], 120) + this.label + IntentKeys.StringDecoder2.decode(new byte[0], 66);
            } else if (this.type.equals(IntentKeys.StringDecoder.resolveString(new byte[0], 13))) {
                this.label = IntentKeys.StringDecoder2.decode(new byte[0], 127) + this.label + IntentKeys.StringDecoder2.decode(new byte[0], 19);
            } else if (this.type.equals(IntentKeys.StringDecoder2.decode(new byte[0], 239))) {
                this.label = IntentKeys.StringDecoder.resolveString(new byte[0], 185) + this.label + IntentKeys.StringDecoder.resolveString(new byte[0], 150);
            } else if (this.type.equals(IntentKeys.StringDecoder2.decode(new byte[0], 144))) {
                this.label = IntentKeys.StringDecoder.resolveString(new byte[0], 207) + this.label + IntentKeys.StringDecoder.resolveString(new byte[0], 81);
            } else if (this.type.equals(IntentKeys.StringDecoder.resolveString(new byte[0], 6))) {
                this.label = IntentKeys.StringDecoder2.decode(new byte[0], 237) + this.label + IntentKeys.StringDecoder.resolveString(new byte[0], 132);
            } else if (this.type.equals(IntentKeys.StringDecoder.resolveString(new byte[0], 8))) {
                this.label = IntentKeys.StringDecoder2.decode(new byte[0], 212) + this.label + IntentKeys.StringDecoder.resolveString(new byte[0], 135);
            } else if (this.type.equals(IntentKeys.StringDecoder2.decode(new byte[0], 193))) {
                this.label = IntentKeys.StringDecoder.resolveString(new byte[0], 212) + this.label + IntentKeys.StringDecoder.resolveString(new byte[0], 160);
            } else if (this.type.equals(IntentKeys.StringDecoder.resolveString(new byte[0], 96))) {
                this.label = IntentKeys.StringDecoder2.decode(new byte[0], 214) + this.label + IntentKeys.StringDecoder.resolveString(new byte[0], 129);
            } else if (this.type.equals(IntentKeys.StringDecoder.resolveString(new byte[0], 7))) {
                this.label = IntentKeys.StringDecoder2.decode(new byte[0], 24) + this.label + IntentKeys.StringDecoder.resolveString(new byte[0], 124);
            }
        }
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 156), this.label);
    }

    public void setState(int i) {
        this.state = i;
    }

    public String getType() {
        return this.type;
    }

    public String getTag() {
        return this.tag;
    }

    public String getName() {
        return this.name;
    }

    public int getVisible() {
        return this.visible;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public String getKind() {
        return this.kind;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    public void setLevel(int i) {
        this.level = i;
    }

    public int getState() {
        return this.state;
    }

    public int getLevel() {
        return this.level;
    }

    public void setVisible(int i) {
        this.visible = i;
    }

    public int getIndex() {
        return this.index;
    }

    public void setKind(String str) {
        this.kind = str;
    }

    public void setGroup(String str) {
        this.group = str;
    }

    public String getOwner() {
        return this.owner;
    }

    @Override
    public String toString() {
        return new JSONObject(this.attributes).toString();
    }

    public EntryDescriptor(int i, String str, String str2, String str3, String str4, String str5, int i2, int i3, int i4, String str6, boolean z) {
        this.attributes = new HashMap();
        this.name = str;
        this.index = i;
        this.kind = str2;
        this.owner = str3;
        this.group = str4;
        this.type = str5;
        this.mode = i2;
        this.level = i3;
        this.state = i4;
        this.tag = str6;
        this.visible = !z ? 1 : 0;
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 192), str);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 144), Integer.valueOf(this.index));
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 115), this.kind);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 50), this.owner);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 188), this.group);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 166), this.type);
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 74), Integer.valueOf(i2));
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 110), Integer.valueOf(i3));
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 107), Integer.valueOf(i4));
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 112), this.tag);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 164), Integer.valueOf(this.visible));
        buildLabel();
    }

    public EntryDescriptor(Map<String, Object> map) {
        this.attributes = new HashMap();
        this.attributes = map;
        this.name = (String) map.get(IntentKeys.StringDecoder.resolveString(new byte[0], 174));
        this.index = (Integer) this.attributes.get(IntentKeys.StringDecoder.resolveString(new byte[0], 242));
        this.kind = (String) this.attributes.get(IntentKeys.StringDecoder.resolveString(new byte[0], 21));
        this.owner = (String) this.attributes.get(IntentKeys.StringDecoder2.decode(new byte[0], 122));
        this.group = (String) this.attributes.get(IntentKeys.StringDecoder2.decode(new byte[0], 90));
        this.type = (String) this.attributes.get(IntentKeys.StringDecoder2.decode(new byte[0], 43));
        this.mode = (Integer) this.attributes.get(IntentKeys.StringDecoder2.decode(new byte[0], 75));
        this.level = (Integer) this.attributes.get(IntentKeys.StringDecoder2.decode(new byte[0], 225));
        this.state = (Integer) this.attributes.get(IntentKeys.StringDecoder.resolveString(new byte[0], 7));
        this.tag = (String) this.attributes.get(IntentKeys.StringDecoder.resolveString(new byte[0], 41));
        this.visible = (Integer) this.attributes.get(IntentKeys.StringDecoder.resolveString(new byte[0], 27));
        buildLabel();
    }
}
