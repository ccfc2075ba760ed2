// Stand-in for the Sigmob ads SDK native (message) agent (not served): a load delivers a native ad, a title and a
// plain media view, for the project's template views to render.
package lib.channel.sigmob;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import ad.base.core.AdRequest;
import app.ad.view.AdRequestContext;

public class Base64Decoder extends SigmobAgent {
    public Base64Decoder() {
        super(false);
    }

    @Override
    AdRequestContext content(AdRequest request) {
        Context context = app.ads.runtime.AdManager.shared().getContext();
        AdRequestContext content = new AdRequestContext(context, request);
        content.setTitle("Sigmob native " + request.getPlacementId());
        content.setDesc("Native ad for slot " + request.getPlacementId());
        TextView media = new TextView(context);
        media.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        media.setTextColor(Color.WHITE);
        media.setText(request.getPlacementId());
        content.setAdView(media);
        return content;
    }
}
