package ad.res.ids;

import com.cyvevia.R;

/** View ids of the Mintegral native ad layout. */
public final class ViewIds {
    public static final int mediaView = R.id.a2_mb_media_view;
}
