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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isActive() {
        return this.state == AdRequest.STATE_ACTIVE;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public void setState(int state) {
        this.state = state;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKind() {
        return this.kind;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getState() {
        return this.state;
    }

    public int getLevel() {
        return this.level;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getIndex() {
        return this.index;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getOwner() {
        return this.owner;
    }

    @Override
    public String toString() {
        return new JSONObject(this.attributes).toString();
    }

    public EntryDescriptor(int index, String name, String kind, String owner, String group, String type, int mode, int level, int state, String tag, boolean hidden) {
        this.attributes = new HashMap();
        this.name = name;
        this.index = index;
        this.kind = kind;
        this.owner = owner;
        this.group = group;
        this.type = type;
        this.mode = mode;
        this.level = level;
        this.state = state;
        this.tag = tag;
        this.visible = !hidden ? 1 : 0;
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 192), name);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 144), Integer.valueOf(this.index));
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 115), this.kind);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 50), this.owner);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 188), this.group);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 166), this.type);
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 74), Integer.valueOf(mode));
        this.attributes.put(IntentKeys.StringDecoder.resolveString(new byte[0], 110), Integer.valueOf(level));
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 107), Integer.valueOf(state));
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 112), this.tag);
        this.attributes.put(IntentKeys.StringDecoder2.decode(new byte[0], 164), Integer.valueOf(this.visible));
        buildLabel();
    }

    public EntryDescriptor(Map<String, Object> map) {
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
        this.label = (String) this.attributes.get(IntentKeys.StringDecoder.resolveString(new byte[0], 156));
        buildLabel();
    }
}
