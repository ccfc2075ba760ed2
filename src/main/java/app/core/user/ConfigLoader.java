/*
 * Parses a JSON configuration into three lists (groups of items, variants and rules) and answers
 * lookups that join them: a variant's type names a rule, and each rule value is matched against
 * item links inside a group. load takes the JSON text from an app asset first and, unless that
 * yields an enabled config, from a text element of an XML file in the app's files directory.
 * fromJson keeps a ConfigLoader only when parseJson reports that the groups, variants and rules
 * arrays were all present and non-empty. The parsed lists sit in public final fields that the
 * query methods read, and pickItem adds a random choice driven by variant and rule weights.
 */
package app.core.user;

import android.content.Context;
import android.text.TextUtils;

import app.asset.io.JsonUtils;

import app.common.text.codec.strings.StringDecoder;
import app.common.text.codec.strings.StringDecoder2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigLoader {

    /**
     * List of rules with a case-insensitive search by key. It returns the first match in list
     * order, or null. A null key argument matches nothing, because equalsIgnoreCase(null) returns
     * false.
     */
    public static class RuleList extends ArrayList<Rule> {
        public Rule findByKey(String key) {
            for (int i=0; i < size(); i++) {
                Rule item = get(i);
                if (Rule.keyOf(item).equalsIgnoreCase(key)) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing ConfigLoader. The search by
     * name works like the one in RuleList: case-insensitive, first match wins, null when nothing
     * matches.
     */
    public class VariantList extends ArrayList<Variant> {
        public Variant findByName(String name) {
            for (int i=0; i < size(); i++) {
                Variant item = get(i);
                if (Variant.nameOf(item).equalsIgnoreCase(name)) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * List of groups searched by group key with the same first-match, case-insensitive rule as the
     * other lists.
     */
    public static class GroupList extends ArrayList<Group> {
        public Group findByKey(String key) {
            for (int i=0; i < size(); i++) {
                Group item = get(i);
                if (Group.groupKeyOf(item).equalsIgnoreCase(key)) {
                    return item;
                }
            }
            return null;
        }
    }
    /**
     * One variant entry. parse fills the typed fields and also copies each of them as a string
     * into properties, so getProperty can answer any of them by key.
     */
    public static class Variant {
        public String name;
        public String id;

        public int weight;
        public String type;
        /**
         * Stays null unless parse finds a non-empty tags string; getPrimary and the properties
         * join depend on that null check.
         */
        public String[] tags = null;
        /**
         * Stays null when the JSON has no extras key. It is created before the extras object is
         * read, so it is non-null once that key exists, even if the read then fails.
         */
        public HashMap<String, String> extras = null;


        public HashMap<String, String> getExtras() {
            return extras;
        }

        public String getId() {
            return id;
        }

        public static String nameOf(Variant instance) {
            return instance.name;
        }

        public static int weightOf(Variant instance) {
            return instance.weight;
        }

        public static String typeOf(Variant instance) {
            return instance.type;
        }

        /**
         * String view of every parsed field plus the extras. Extras are put after the standard
         * fields, so an extra whose key equals a standard one replaces that value.
         */
        public final HashMap<String, String> properties = new HashMap<>();

        /**
         * Getter for name
         * @return String name
         */
        public String getName() {
            return name;
        }

        /**
         * Getter for weight
         * @return int weight
         */
        public int getWeight() {
            return weight;
        }



        /**
         * Getter for primary
         * First tag or type
         * @return String primary
         */
        public String getPrimary() {
            // For tags ["x","y"] this returns "x". With no tags (null or length zero) it falls
            // back to type.
            if (tags != null && tags.length > 0) {
                return tags[0];
            }
            return type;
        }

        /**
         * Returns an empty string rather than null for an absent key. A key stored with a null
         * value still returns null, because containsKey is true for it.
         */
        public String getProperty(String key) {
            if (properties.containsKey(key)) {
                return properties.get(key);
            }
            return "";
        }


        /**
         * Always returns true, so parseVariants keeps every object it can read. Missing strings
         * default to "" and a missing weight defaults to 100. With a weight of 100, the chance
         * check in pickItem always passes, because Math.random() * 100 stays below 100.
         */
        public boolean parse(JSONObject jsonObject) {
            this.name = JsonUtils.getStringOrDefault(jsonObject, StringDecoder2.decode(new byte[]{}, 139), "");
            this.id = JsonUtils.getStringOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 42), "");
            this.type = JsonUtils.getStringOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 25), "");
            this.weight = JsonUtils.getIntOrDefault(jsonObject, StringDecoder2.decode(new byte[]{}, 49), 100);
            String tags = JsonUtils.getStringOrDefault(jsonObject, StringDecoder.resolveString(new byte[]{}, 176), "");
            if (!TextUtils.isEmpty(tags)) {
                // String.split treats its argument as a regular expression and drops trailing
                // empty strings.
                String[] tagsArray = tags.split(StringDecoder.resolveString(new byte[]{}, 51));
                this.tags = tagsArray;
            }
            this.properties.put(StringDecoder2.decode(new byte[]{}, 128), name);
            this.properties.put(StringDecoder2.decode(new byte[]{}, 74), id);
            this.properties.put(StringDecoder2.decode(new byte[]{}, 207), type);
            this.properties.put(StringDecoder.resolveString(new byte[]{}, 15), "" + weight);
            if (this.tags != null) {
                // Each tag is followed by the separator. Two tags give "a", separator, "b",
                // separator, and the substring below removes the last character of that.
                String tempJoined = "";
                for (String tag : this.tags) {
                    tempJoined += tag;
                    tempJoined += StringDecoder2.decode(new byte[]{}, 215);
                }
                // Drops the trailing separator character
                String joined = tempJoined.substring(0, tempJoined.length() - 1);
                this.properties.put(StringDecoder2.decode(new byte[]{}, 15), joined);
            }
            // Each extras entry is copied into both extras and properties. A JSONException partway
            // through leaves only the entries copied before it.
            if (jsonObject.has(StringDecoder2.decode(new byte[]{}, 240))) {
                try {
                    this.extras = new HashMap<String, String>();
                    JSONObject extrasJsonObject = jsonObject.getJSONObject(StringDecoder2.decode(new byte[]{}, 78));
                    JSONArray extrasKeys = extrasJsonObject.names();
                    if (extrasKeys != null) {
                        for (int j = 0; j < extrasKeys.length(); j++) {
                            this.extras.put(extrasKeys.getString(j),
                                    extrasJsonObject.getString(extrasKeys.getString(j)));
                            this.properties.put(extrasKeys.getString(j),
                                    extrasJsonObject.getString(extrasKeys.getString(j)));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            return true;
        }
    }

    /**
     * Named group of items. parse reads the group's own fields and then the items array, and each
     * item records this group's key as its groupName.
     */
    public static class Group {
        public String groupKey;
        public String groupId;
        public String title;
        public final ArrayList<Item> items = new ArrayList<>();

        public static String groupKeyOf(Group instance4) {
            return instance4.groupKey;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        /**
         * A null or empty category gives an empty list, never null. The category match ignores
         * case, and items keep their list order.
         */
        public ArrayList<Item> itemsByCategory(String category) {
            ArrayList<Item> retItems = new ArrayList<>();
            if (!TextUtils.isEmpty(category)) {
                for (int i = 0; i < this.items.size(); i++) {
                    Item currentItem = this.items.get(i);
                    if (Item.categoryOf(currentItem).equalsIgnoreCase(category)) {
                        retItems.add(currentItem);
                    }
                }
            }
            return retItems;
        }


        /**
         * Unlike itemsByCategory, there is no emptiness check here: an empty category matches only
         * items whose category is also empty.
         */
        public Item findItemByCategory(String category) {
            for (int i=0; i < this.items.size(); i++) {
                Item currentItem = this.items.get(i);
                if (Item.categoryOf(currentItem).equalsIgnoreCase(category)) {
                    return currentItem;
                }
            }
            return null;
        }


        /**
         * First item, in list order, whose name matches case-insensitively; null when none match
         * or the list is empty.
         */
        public Item findItemByName(String name) {
            if (this.items.size() > 0) {
                for (int i=0; i < this.items.size(); i++) {
                    Item currentItem = this.items.get(i);
                    if (Item.nameOf(currentItem).equalsIgnoreCase(name)) {
                        return currentItem;
                    }
                }
            }
            return null;
        }

        /**
         * Used by collectItems and pickItem to turn a rule value into an item. The first
         * case-insensitive link match wins.
         */
        public Item findItemByLink(String link) {
            if (this.items.size() > 0) {
                for (int i=0; i < this.items.size(); i++) {
                    Item currentItem = this.items.get(i);
                    if (Item.linkOf(currentItem).equalsIgnoreCase(link)) {
                        return currentItem;
                    }
                }
            }
            return null;
        }


        /**
         * An entry that cannot be read as an object is logged and skipped, and the remaining
         * entries are still parsed.
         */
        public void parseItems(JSONArray jsonArray) {
            for (int i=0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
                    Item groupItem = new Item();
                    // The group name is set before Item.parse, so it carries groupKey. This relies
                    // on Group.parse assigning groupKey before it calls parseItems.
                    Item.setGroupName(groupItem, groupKey);
                    if (groupItem.parse(jsonObjectItem)) {
                        items.add(groupItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns true whenever the items key exists, even if reading the array throws. Without
         * that key it returns false, and parseGroups then drops the group.
         */
        public boolean parse(JSONObject jsonObject) {
            this.groupKey = JsonUtils.getStringOrDefault(jsonObject, StringDecoder2.decode(new byte[]{}, 232), "");
            this.groupId = JsonUtils.getStringOrDefault(jsonObject, StringDecoder2.decode(new byte[]{}, 245), "");
            this.title = JsonUtils.getStringOrDefault(jsonObject, StringDecoder2.decode(new byte[]{}, 217), "");
            if (jsonObject.has(StringDecoder2.decode(new byte[]{}, 74))) {
                try {
                    this.parseItems(jsonObject.getJSONArray(StringDecoder2.decode(new byte[]{}, 184)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return true;
            }
            return false;

        }
    }

    /**
     * Entry inside a group, matched by link from rule values and filtered by name, category and
     * groupName.
     */
    public static class Item {
        public String groupName;
        public String name;
        public String category;
        public String label;
        public String link;
        public int priority;
        public int order;


        /**
         * Returns the name it was given, so a call can also serve as a value.
         */
        public static String setGroupName(Item instance, String name) {
            instance.groupName = name;
            return name;
        }

        public static String nameOf(Item instance2) {
            return instance2.name;
        }

        public static String linkOf(Item instance3) {
            return instance3.link;
        }

        public static String categoryOf(Item instan) {
            return instan.category;
        }

        public static String groupNameOf(Item item) {
            return item.groupName;
        }

        public String getCategory() {
            return category;
        }

        public String getLabel() {
            return label;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getPriority() {
            return priority;
        }

        public String getLink() {
            return link;
        }

        public int getOrder() {
            return order;
        }

        public String getName() {
            return name;
        }

        /**
         * Always returns true. Strings default to "", and priority and order default to -1 when
         * absent.
         */
        public boolean parse(JSONObject jsonObjectItem) {
            this.name = JsonUtils.getStringOrDefault(jsonObjectItem, StringDecoder2.decode(new byte[]{}, 17), "");
            this.category = JsonUtils.getStringOrDefault(jsonObjectItem, StringDecoder2.decode(new byte[]{}, 216), "");
            this.label = JsonUtils.getStringOrDefault(jsonObjectItem, StringDecoder.resolveString(new byte[]{}, 36), "");
            this.link = JsonUtils.getStringOrDefault(jsonObjectItem, StringDecoder2.decode(new byte[]{}, 123), "");
            this.priority = JsonUtils.getIntOrDefault(jsonObjectItem, StringDecoder2.decode(new byte[]{}, 103), -1);
            this.order = JsonUtils.getIntOrDefault(jsonObjectItem, StringDecoder2.decode(new byte[]{}, 126), -1);
            return true;
        }
    }

    /**
     * Key with a list of values and an optional list of integer weights. pickItem pairs weights
     * index by index with values for its weighted choice.
     */
    public static class Rule {
        public String key;
        public final ArrayList<Integer> weights = new ArrayList<>();
        public final ArrayList<String> values = new ArrayList<>();

        public static String keyOf(Rule instance) {
            return instance.key;
        }

        /**
         * Raw list types, so callers cast each element back to String or Integer.
         */
        public static ArrayList valuesOf(Rule instance) {
            return instance.values;
        }

        public static ArrayList weightsOf(Rule instance) {
            return instance.weights;
        }

        public String getKey() {
            return key;
        }

        public ArrayList<Integer> getWeights() {
            return weights;
        }

        public ArrayList<String> getValues() {
            return values;
        }

        /**
         * Always returns true, even when the values array is missing, in which case values stays
         * empty. Values are read before weights, so a failure while reading values also skips the
         * weights.
         */
        public boolean parse(JSONObject jsonObjectRule) {
            this.key = JsonUtils.getStringOrDefault(jsonObjectRule, StringDecoder.resolveString(new byte[]{}, 115), "");
            try {
                JSONArray valuesJsonArray = jsonObjectRule.getJSONArray(StringDecoder2.decode(new byte[]{23,
                        126, 26, 105}, 100));
                for (int j = 0; j < valuesJsonArray.length(); j++) {
                    this.values.add(valuesJsonArray.getString(j));
                }
                if (jsonObjectRule.has(StringDecoder2.decode(new byte[]{}, 190))) {
                    JSONArray weightsJsonArray = jsonObjectRule.getJSONArray(StringDecoder2.decode(new byte[]{}, 221));
                    for (int j = 0; j < weightsJsonArray.length(); j++) {
                        this.weights.add(weightsJsonArray.getInt(j));
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * Default endpoint, replaced by parseJson when the config has the endpoint key.
     */
    public String endpoint = StringDecoder2.decode(new byte[]{}, 89);
    public String configName;
    public String region = "";
    public final GroupList groups = new GroupList();
    public final RuleList rules = new RuleList();
    public final VariantList variants = new VariantList();
    /**
     * False unless the config holds that flag with the integer value 1. load uses it to decide
     * whether the asset config wins.
     */
    public boolean enabled = false;




    /**
     * Set by fromJson only after a successful parse; otherwise it stays null.
     */
    public String rawConfig;

    public String getRegion() {
        return region;
    }

    public String getRawConfig() {
        return rawConfig;
    }

    public String getConfigName() {
        return configName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public GroupList getGroups() {
        return groups;
    }

    public RuleList getRules() {
        return rules;
    }

    public VariantList getVariants() {
        return variants;
    }

    /**
     * groupName is used as a variant name for collectItems, and name is then compared with each
     * item's groupName, ignoring case. Null entries from collectItems, which stand for values with
     * no matching link, are skipped.
     */
    public ArrayList<Item> filterByGroupName(String groupName, String name) {
        final ArrayList<Item> items = collectItems(groupName);
        final ArrayList<Item> retItems = new ArrayList<>();
        for (int i=0; i < items.size(); i++) {
            Item currentItem = items.get(i);
            if (currentItem == null) continue;
            if (Item.groupNameOf(currentItem).equalsIgnoreCase(name)) {
                retItems.add(items.get(i));
            }
        }
        return retItems;
    }


    /**
     * Same as filterByGroupName, with the extra condition that the item's category must match,
     * ignoring case.
     */
    public ArrayList<Item> filterItems(String groupName, String name, String category) {
        final ArrayList<Item> items = collectItems(groupName);
        final ArrayList<Item> retItems = new ArrayList<>();
        for (int i=0; i < items.size(); i++) {
            Item currentItem = items.get(i);
            if (currentItem == null) continue;
            if (Item.groupNameOf(currentItem).equalsIgnoreCase(name)
                    && Item.categoryOf(currentItem).equalsIgnoreCase(category)
            ) {
                retItems.add(items.get(i));
            }
        }
        return retItems;
    }

    /**
     * Chain: variant name, then the variant's type as a rule key, then each rule value as an item
     * link. The result is never null, but it can hold null entries. For rule values ["a","b"] with
     * only link "a" present, it returns [itemA, null].
     */
    public ArrayList<Item> collectItems(String name) {
        final ArrayList<Item> items = new ArrayList<Item>();
        Variant variant = this.variants.findByName(name);
        if (variant == null) return items;
        Rule rule = this.rules.findByKey(Variant.typeOf(variant));
        if (rule == null) return items;
        for (int i=0; i < Rule.valuesOf(rule).size(); i++) {
            // Each value is looked up in the first non-null group
            for (int groupIndex = 0; groupIndex < this.groups.size(); groupIndex++) {
                Group group = this.groups.get(groupIndex);
                if (group != null) {
                    Item item = group.findItemByLink((String) Rule.valuesOf(rule).get(i));
                    items.add(item);
                    break;
                }
            }
        }
        return items;
    }


    /**
     * Matches the group key with case-sensitive equals, unlike findVariant. It returns null when
     * no group matches, but an empty list when a group matches and has no item of that category.
     */
    public ArrayList<Item> itemsInGroup(String name, String category) {
        if (this.groups.size() > 0) {
            for (int i=0; i<this.groups.size(); i++) {
                if (this.groups.get(i) == null) continue;
                if (Group.groupKeyOf(this.groups.get(i)).equals(name)) {
                    return this.groups.get(i).itemsByCategory(category);
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the name matches no variant, the chance check fails, the type names no
     * rule, the chosen index has no value, or no group holds a matching link.
     */
    public Item pickItem(String name) {
        Variant selectedVariant = null;
        Rule selectedRule = null;
        Item retItem = null;
        selectedVariant = this.variants.findByName(name);
        if (selectedVariant == null) return retItem;
        // The variant applies with a chance given by its weight in percent.
        double randomWeight = Math.random() * 100.0;
        // A weight of 30 passes about 30% of calls. A weight of 0 passes only when Math.random()
        // returns exactly 0.
        if (Variant.weightOf(selectedVariant) >= randomWeight) {
            selectedRule = rules.findByKey(Variant.typeOf(selectedVariant));
            if (selectedRule == null) return retItem;
            // Choose a value based on weight. A higher weight has a better chance of being selected.
            int index = 0;
            // Weighted choice happens only when the variant type contains that resolved string and
            // the rule has weights. Otherwise index stays 0 and the first value is used.
            if (Variant.typeOf(selectedVariant).contains(StringDecoder.resolveString(new byte[]{}, 121))
                    && Rule.weightsOf(selectedRule).size() > 0) {
                // Total Weight
                int weightSum = 0;
                for (int j=0; j<Rule.weightsOf(selectedRule).size(); j++) {
                    weightSum = weightSum + (int) Rule.weightsOf(selectedRule).get(j);
                }
                // Cumulative pick. For weights [1,3] the sum is 4 and randomized falls in [0,4).
                // Values up to 1 give index 0, and larger values give index 1, so the chances are
                // about 25% and 75%.
                double randomized = Math.random() * weightSum;
                // The sum is reset so the second pass can rebuild it as a running total.
                weightSum = 0;
                for (int j=0; j<Rule.weightsOf(selectedRule).size(); j++) {
                    weightSum = weightSum + (int) Rule.weightsOf(selectedRule).get(j);
                    if (weightSum >= randomized) {
                        index = j;
                        break;
                    }
                }
            }
            // If there are more weights than values, the chosen index can fall past the end of the
            // values list, and the method then returns null.
            if (Rule.valuesOf(selectedRule).size() > index) {
                String value = (String) Rule.valuesOf(selectedRule).get(index);
                // As in collectItems, the link is searched only in the first non-null group.
                for (int groupIndex = 0; groupIndex < this.groups.size(); groupIndex++) {
                    Group group = this.groups.get(groupIndex);
                    if (group != null) {
                        Item item = group.findItemByLink(value);
                        return item;
                    }
                }
            } else {
                return retItem;
            }
        } else {
            return retItem;
        }
        return retItem;
    }


    /**
     * Returns the item whose name equals someId, ignoring case, from the first group whose key
     * equals name, ignoring case. It returns null when either argument is null or empty, or when
     * no group matches.
     */
    public Item findVariant(String name, String someId) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(someId)) return null;
        if (groups.size() > 0) {
            for (int i=0; i < groups.size(); i++) {
                if (groups.get(i) == null) continue;
                if (Group.groupKeyOf(groups.get(i)).toLowerCase()
                        .equals(name.toLowerCase())) {
                    return groups.get(i).findItemByName(someId);
                }
            }

        }
        return null;
    }

    /**
     * Sections are read in a fixed order. A JSONException stops all later keys, and the flags of
     * unread sections stay false. The enabled flag, endpoint, region and config name are optional;
     * only the three list sections decide the result. A list is cleared only when its parse method
     * runs, so lists that are not reached keep their earlier contents.
     */
    public final boolean parseJson(String configJson) {
        boolean retValue = true;
        boolean parseGroups = false, parseVariants = false,  parseRules = false;
        try {
            JSONObject configJsonObject = new JSONObject(configJson);
            if (configJsonObject.has(StringDecoder2.decode(new byte[]{}, 236))) {
                parseGroups = this.parseGroups(configJsonObject.getJSONArray(
                        StringDecoder2.decode(new byte[]{}, 75)));
            }
            if (configJsonObject.has(StringDecoder.resolveString(new byte[]{}, 98))) {
                parseVariants = this.parseVariants(configJsonObject.getJSONArray(
                        StringDecoder.resolveString(new byte[]{}, 84)));
            }
            if (configJsonObject.has(StringDecoder2.decode(new byte[]{}, 204))) {
                parseRules = this.parseRules(configJsonObject.getJSONArray(
                        StringDecoder2.decode(new byte[]{}, 84)));
            }
            if (configJsonObject.has(StringDecoder.resolveString(new byte[]{}, 227))) {
                this.enabled = (configJsonObject.getInt(StringDecoder.resolveString(new byte[]{}, 67))) == 1;
            }
            if (configJsonObject.has(StringDecoder.resolveString(new byte[]{}, 148))) {
                this.endpoint = configJsonObject.getString(StringDecoder.resolveString(new byte[]{}, 58));
            }

            if (configJsonObject.has(StringDecoder2.decode(new byte[]{}, 92))) {
                this.region = configJsonObject.getString(StringDecoder2.decode(new byte[]{}, 3));
            }
            if (configJsonObject.has(StringDecoder2.decode(new byte[]{}, 97))) {
                this.configName = configJsonObject.getString(StringDecoder2.decode(new byte[]{}, 226));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any one of the three sections being absent, empty or cut off by an exception makes the
        // whole parse fail.
        if (!parseGroups || !parseVariants || !parseRules) {
            retValue = false;
        }
        return retValue;
    }

    /**
     * Clearing first makes a repeat call replace the groups rather than add to them. It returns
     * false only for an empty array: a non-empty array whose entries all fail still returns true
     * and leaves the list empty.
     */
    public final boolean parseGroups(JSONArray groupsJsonArray) {
        boolean retValue = true;
        this.groups.clear();
        for (int i=0; i<groupsJsonArray.length(); i++) {
            try {
                JSONObject groupJsonObject = groupsJsonArray.getJSONObject(i);
                Group group = new Group();
                if (group.parse(groupJsonObject)) {
                    this.groups.add(group);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (groupsJsonArray.length() <= 0) {
            retValue = false;
        }
        return retValue;
    }

    /**
     * Same contract as parseGroups, applied to variants.
     */
    public final boolean parseVariants(JSONArray jSONArray) {
        boolean retValue = true;
        this.variants.clear();
        for (int i=0; i<jSONArray.length(); i++) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Variant variant = new Variant();
                if (variant.parse(jSONObject)) {
                    this.variants.add(variant);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jSONArray.length() <= 0) {
            retValue = false;
        }
        return retValue;
    }

    /**
     * Same contract as parseGroups, applied to rules.
     */
    public final boolean parseRules(JSONArray jSONArray) {
        boolean retValue = true;
        this.rules.clear();
        for (int i=0; i<jSONArray.length(); i++) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Rule rule = new Rule();
                if (rule.parse(jSONObject)) {
                    this.rules.add(rule);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jSONArray.length() <= 0) {
            retValue = false;
        }
        return retValue;
    }

    /**
     * Returns null for null or empty text and for any parse that parseJson reports as failed.
     * rawConfig keeps the source text only on success.
     */
    public static ConfigLoader fromJson(String jsonString) {
        ConfigLoader configLoaderInstance = null;
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        ConfigLoader cl = new ConfigLoader();
        if (cl.parseJson(jsonString)) {
            cl.rawConfig = jsonString;
            configLoaderInstance = cl;
        }
        return configLoaderInstance;
    }
    /**
     * The asset config wins only when it parsed and is enabled. Otherwise any parsed XML config is
     * returned whatever its enabled flag. If both fail, the asset result is returned, which may be
     * null or a disabled config.
     */
    public static ConfigLoader load(Context context) {
        ConfigLoader configLoaderAsset = fromJson(readAssetText(context));
        if (configLoaderAsset != null && configLoaderAsset.enabled) {
            return configLoaderAsset;
        } else {
            ConfigLoader configLoaderPrefs = fromJson(readFileXml(context));
            if (configLoaderPrefs != null) {
                return configLoaderPrefs;
            } else {
                return configLoaderAsset;
            }
        }
    }

    /**
     * The asset root is listed first, so open runs only for a name that exists. It returns null
     * when the file is absent or an IOException occurs. The bytes are decoded as UTF-8, into a
     * buffer sized by available().
     */
    public static String readAssetText(Context context) {
        String fname = StringDecoder.resolveString(new byte[]{}, 121);
        String retString = null;
        try {
            boolean foundFilename = false;
            String[] files = context.getAssets().list("");
            if (files != null) {
                for (String file : files) {
                    if (file.equals(fname)) {
                        foundFilename = true;
                        break;
                    }
                }
            }
            if (foundFilename) {
                final InputStream inputStream = context.getAssets().open(fname);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return retString;
    }

    /**
     * Reads the JSON text stored inside an XML file in the app's files directory. Any exception,
     * such as a missing file or bad XML, is swallowed and gives null.
     */
    public static String readFileXml(Context context) {
        String xmlFullPath = context.getFilesDir().getAbsolutePath() + File.separator + StringDecoder2.decode(new byte[]{},
                175);
        File xmlFile = new File(xmlFullPath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = null;
        Element root = null;
        Document xmlRootDocument = null;
        try {
            final InputStream fis = new FileInputStream(xmlFile);
            dBuilder = factory.newDocumentBuilder();
            xmlRootDocument = dBuilder.parse(fis);
            root = xmlRootDocument.getDocumentElement();
            // getElementsByTagName searches all descendants in document order, so the first
            // element with that tag is used, wherever it sits. If there is none, the method
            // returns null.
            NodeList nSettingsList = root.getElementsByTagName(StringDecoder.resolveString(new byte[]{}, 30));
            Node nSetting = nSettingsList.item(0);
            if (nSetting != null) {
                return ((Element) nSetting).getTextContent();
            }
        } catch (Exception e) {
        }
        return null;
    }

}
