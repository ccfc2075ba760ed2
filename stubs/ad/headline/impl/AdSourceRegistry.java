// Stand-in for the Headline (Pangle) ads SDK initialiser (not served): keeps the registered ad sources.
package ad.headline.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdSourceRegistry {
    private static final AdSourceRegistry INSTANCE = new AdSourceRegistry();
    final List<HashMap<String, String>> sources = new ArrayList<>();

    public static AdSourceRegistry getInstance() {
        return INSTANCE;
    }

    public void register(HashMap<String, String> source) {
        sources.add(source);
    }
}
