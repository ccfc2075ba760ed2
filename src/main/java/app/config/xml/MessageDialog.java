/*
 * Builds the pay chooser's dialog in code as one vertical column: the item label, a price line,
 * then two channel buttons that start hidden. The price line first shows the raw count and is
 * replaced by showProgress; each button appears only once its setter receives a non-null listener.
 */
package app.config.xml;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvevia.R;

/**
 * The pay chooser's dialog: the item and its price, and a button for each pay channel that has a listener
 * (like PromoDialog, a button without a listener is hidden).
 */
public class MessageDialog extends Dialog {
    public TextView labelView;
    public TextView priceView;
    public Button primaryButton;
    public Button secondaryButton;

    /**
     * The count is shown as its decimal string until showProgress supplies the price text, so a
     * count of 600 reads "600" at first.
     */
    public MessageDialog(Context context, int count, String label) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        labelView = new TextView(context);
        labelView.setText(label);
        layout.addView(labelView);
        priceView = new TextView(context);
        priceView.setText(String.valueOf(count));
        layout.addView(priceView);
        primaryButton = new Button(context);
        primaryButton.setText(R.string.p_pay_channel_primary);
        // Both buttons start hidden, so a pay channel shows only after a listener is set for it.
        primaryButton.setVisibility(View.GONE);
        layout.addView(primaryButton);
        secondaryButton = new Button(context);
        secondaryButton.setText(R.string.p_pay_channel_secondary);
        secondaryButton.setVisibility(View.GONE);
        layout.addView(secondaryButton);
        setContentView(layout);
    }

    /** Shows the price as the order states it. */
    public void showProgress(String priceText) {
        // A null price text keeps whatever the price line already shows.
        if (priceText != null) {
            priceView.setText(priceText);
        }
    }

    public void setPrimaryClickListener(View.OnClickListener listener) {
        // Passing null hides the button again and clears its listener, so a channel can be
        // withdrawn after it was offered.
        primaryButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        primaryButton.setOnClickListener(listener);
    }

    public void setSecondaryClickListener(View.OnClickListener listener) {
        secondaryButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        secondaryButton.setOnClickListener(listener);
    }
}
