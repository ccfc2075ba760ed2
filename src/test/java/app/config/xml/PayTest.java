package app.config.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.pay.channel.PayChannel;
import com.pay.chooser.PayChooserPlugin;
import com.plugin.base.PluginBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final List<SettingsConfig> payResults = new ArrayList<SettingsConfig>();
    private final List<SettingsConfig> orderResults = new ArrayList<SettingsConfig>();

    @Before
    public void setUp() {
        PayManager.getInstance().setPayResultCallback(new SdkManager.ChannelListener() {
            @Override
            public void onChannelSelected(PluginBase plugin) {
            }

            @Override
            public void onChannelPay(SettingsConfig result) {
                payResults.add(result);
            }
        });
        SdkManager.getSdk().setOrderListener(new SdkManager.OrderListener() {
            @Override
            public void onOrderResult(SettingsConfig result) {
                orderResults.add(result);
            }
        });
    }

    @After
    public void tearDown() {
        PayChannel.paid = false;
    }

    private SettingsConfig onlyResult(List<SettingsConfig> results) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    private static SettingsConfig order(String orderId, int payType) {
        SettingsConfig order = new SettingsConfig();
        order.put(SettingsConfig.KEY_PAY_ID, 1);
        order.put(SettingsConfig.KEY_PRICE, 600);
        order.put(SettingsConfig.KEY_ORDER_ID, orderId);
        order.setLevel(payType);
        return order;
    }

    /**
     * A test sets the billing service paid: the order filled from the fee list's billing point goes through the chooser
     * to the one channel, and the success result reaches the pay result callback (the game's, once GameCyveVia sets it).
     */
    @Test
    public void paidOrderReportsSuccess() {
        PayChannel.paid = true;
        PayManager.getInstance().orderPay(2, "extra");
        assertEquals("1200", PayManager.getInstance().getOrderTempInfo().get(SettingsConfig.KEY_PRICE));
        assertEquals("Gem pack", PayManager.getInstance().getOrderTempInfo().get(SettingsConfig.KEY_NAME));
        SettingsConfig result = onlyResult(payResults);
        assertEquals(0, result.getStatus());
        assertEquals(PayManager.getInstance().getOrderTempInfo().get(SettingsConfig.KEY_ORDER_ID), result.getBody());
        assertEquals(Integer.valueOf(PayChannel.CHANNEL_ID), result.getLevel());
    }

    /** A billing point the fee list lacks fails the order at once, with an order id the game can clear. */
    @Test
    public void unknownPayIdFails() {
        PayManager.getInstance().orderPay(99);
        SettingsConfig result = onlyResult(payResults);
        assertEquals(1, result.getStatus());
        assertNotNull(result.getBody());
    }

    /** An order of a channel's pay type goes straight to that channel, not through the chooser. */
    @Test
    public void payTypeOfAChannelSkipsTheChooser() {
        SdkManager.getSdk().payOrder(order("order-1", PayChannel.CHANNEL_ID));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("order-1", onlyResult(payResults).getBody());
    }

    /**
     * The chooser: not set up, or no channel started, fails the order (-2); two channels open the choice dialog, whose
     * button pays through its channel.
     */
    @Test
    public void chooserChannelRules() {
        Activity activity = null;
        new PayChooserPlugin().startPlugin(activity, order("not-started", 0));
        assertEquals("-2", onlyResult(payResults).values.get(SettingsConfig.KEY_CODE));

        PluginBase chooser = SdkManager.getSdk().findChannel(PayChooserPlugin.CHANNEL_ID);
        PluginBase channel = SdkManager.getSdk().findChannel(PayChannel.CHANNEL_ID);
        payResults.clear();
        SdkManager.getSdk().channels.remove(channel);
        try {
            chooser.startPlugin(activity, order("no-channel", 0));
        } finally {
            SdkManager.getSdk().channels.add(channel);
        }
        assertEquals("-2", onlyResult(payResults).values.get(SettingsConfig.KEY_CODE));

        payResults.clear();
        PluginBase second = new PayChannel() {
            @Override
            public int getMinVersion() {
                return 11;
            }
        };
        second.isSupported(RuntimeEnvironment.getApplication());
        try {
            chooser.startPlugin(activity, order("two-channels", 0));
        } finally {
            SdkManager.getSdk().channels.remove(second);
        }
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.primaryButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.secondaryButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, payResults.size());
        // the primary button orders the same item through channel 10
        PayChannel.paid = true;
        dialog.primaryButton.performClick();
        SettingsConfig result = onlyResult(payResults);
        assertEquals("two-channels", result.getBody());
        assertEquals(0, result.getStatus());
    }

    /** An order check answers the order's last result through the order listener; an unknown order counts as failed. */
    @Test
    public void checkOrderAnswersLastResult() {
        PayManager.getInstance().checkOrderId("never-paid");
        assertEquals(1, onlyResult(orderResults).getStatus());

        orderResults.clear();
        PayChannel.paid = true;
        SdkManager.getSdk().payOrder(order("order-2", PayChannel.CHANNEL_ID));
        shadowOf(Looper.getMainLooper()).idle();
        PayManager.getInstance().checkOrderId("order-2");
        SettingsConfig result = onlyResult(orderResults);
        assertEquals(0, result.getStatus());
        assertEquals("order-2", result.getBody());
    }
}
