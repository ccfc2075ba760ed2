package app.config.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pay.channel.PayChannel;
import com.plugin.base.PluginBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.runtime.AdManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until StartupApplication compiles
public class PayTest {
    private final List<SettingsConfig> payResults = new ArrayList<SettingsConfig>();
    private final List<SettingsConfig> orderResults = new ArrayList<SettingsConfig>();

    @Before
    public void setUp() {
        AdManager.shared().applicationOnCreate(RuntimeEnvironment.getApplication()); // until StartupApplication compiles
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

    /** A billing point the fee list lacks fails the order at once, with an order id the game can clear. */
    @Test
    public void unknownPayIdFails() {
        PayManager.getInstance().orderPay(99);
        SettingsConfig result = onlyResult(payResults);
        assertEquals(1, result.getStatus());
        assertNotNull(result.getBody());
    }

    /** An order of a channel's pay type goes to that channel; the billing service answers unpaid, or paid in tests. */
    @Test
    public void channelOrderAnswersUnpaidThenPaid() {
        SettingsConfig order = new SettingsConfig();
        order.put(SettingsConfig.KEY_ORDER_ID, "order-1");
        order.setLevel(PayChannel.CHANNEL_ID);
        SdkManager.getSdk().payOrder(order);
        SettingsConfig result = onlyResult(payResults);
        assertEquals(1, result.getStatus());
        assertEquals("order-1", result.getBody());

        payResults.clear();
        PayChannel.paid = true;
        SdkManager.getSdk().payOrder(order);
        assertEquals(0, onlyResult(payResults).getStatus());
    }

    /** An order check answers the order's last result through the order listener; an unknown order counts as failed. */
    @Test
    public void checkOrderAnswersLastResult() {
        PayManager.getInstance().checkOrderId("never-paid");
        assertEquals(1, onlyResult(orderResults).getStatus());

        orderResults.clear();
        PayChannel.paid = true;
        SettingsConfig order = new SettingsConfig();
        order.put(SettingsConfig.KEY_ORDER_ID, "order-2");
        order.setLevel(PayChannel.CHANNEL_ID);
        SdkManager.getSdk().payOrder(order);
        shadowOf(Looper.getMainLooper()).idle();
        PayManager.getInstance().checkOrderId("order-2");
        SettingsConfig result = onlyResult(orderResults);
        assertEquals(0, result.getStatus());
        assertEquals("order-2", result.getBody());
    }
}
