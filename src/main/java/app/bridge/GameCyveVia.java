package app.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.lifecycle.LifecycleObserver;

import com.webgame.WebGameActivity;
import com.cf.plugin.PluginManager;
import com.device.info.DeviceInfoUtil;

import ad.base.core.ActivityOverlayManager;
import app.sdk.core.module.ads.AdManager;
import app.asset.io.LogUtils;
import app.config.xml.PayManager;
import app.config.xml.SettingsConfig;
import app.core.upgrade.UpdateChecker;
import app.sdk.core.base.launch.AdLoaderHolder;
import app.common.util.text.decode.StringDecoder;
import app.common.util.text.decode.StringDecoder2;
import java.util.HashMap;
import java.util.Map;

public class GameCyveVia implements LifecycleObserver, GameSdkApi {
    public static GameCyveVia gameManager;
    public final String TAG = StringDecoder.resolveString(new byte[]{}, 205);
    public Context context;
    public int bannerCount = 0;
    public boolean isKey;
    private boolean isOpenBanner;
    private InputDialog mCDKeyDialog;
    private AdRecord mOpenAdRecord;
    private SettingsConfig mPayParams;
    public String nodeInfo;
    public boolean keyEnabled = false;
    public int keyTime = 6;
    public String sceneName;
    public boolean isInit;
    public boolean isRedPacketModuleExist = false;
    private final String TASK_DATA = StringDecoder2.decode((new byte[]{}), 42);

    // 0: refresh every 30 s, 2: refresh once, 3: count down once per second until the key is enabled
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    GameCyveVia.this.mHandler.removeMessages(0);
                    ActivityOverlayManager.getInstance().refresh();
                    GameCyveVia.this.mHandler.sendEmptyMessageDelayed(0, 30000L);
                    break;
                case 2:
                    GameCyveVia.this.mHandler.removeMessages(2);
                    ActivityOverlayManager.getInstance().refresh();
                    break;
                case 3:
                    GameCyveVia.this.mHandler.removeMessages(3);
                    GameCyveVia.this.keyTime--;
                    LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 0), StringDecoder2.decode(new byte[] {}, 158)+
                            keyTime+ StringDecoder.resolveString(new byte[]{}, 134) + keyEnabled);
                    if (GameCyveVia.this.keyTime > 0) {
                        GameCyveVia.this.mHandler.sendEmptyMessageDelayed(3, 1000L);
                    } else {
                        GameCyveVia.this.keyTime = 0;
                        GameCyveVia.this.isKey = true;
                        GameCyveVia.this.keyEnabled = true;
                    }
                    break;
            }
        }
    };
    private Map<String, Object> natMap = new HashMap();

    private void adConfigLoaded() {
        ActivityOverlayManager.getInstance().refresh();
        if (this.isOpenBanner) {
            this.isOpenBanner = false;
            this.openAd(StringDecoder2.decode((new byte[]{}), 219));
        }

    }

    private void initAppLaunch(Context context) {
        if (AdLoaderHolder.appInitializer != null) {
            AdLoaderHolder.appInitializer.onLaunch(context);
        }

    }

    /**
     * 判断是否支持兑换码
     */
    @Override
    public boolean CDKeyIsSupport(){
        boolean showKey = UpdateChecker.isKeySupported();
        return  showKey;
    }
    public static GameCyveVia getInstance(){
        if(gameManager==null){
            gameManager = new GameCyveVia();
        }
        return  gameManager;
    }

    @Override
    public void OpenWebGLGame(String url) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, WebGameActivity.class);
            intent.putExtra(StringDecoder.resolveString(new byte[]{}, 208),url);
            context.startActivity(intent);
        } else {
            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 61), StringDecoder.resolveString(new byte[] {}, 83) +url);
        }
    }

    //购买道具
    @Override
    public void TJPayAndBuy(double price,String payAmount,int type,double coinAmount,int orderId){
        PluginManager.getInstance().pay(price,payAmount,type,coinAmount,orderId);
    }

    /**
     * 购买商品事件
     */
    @Override
    public void TJPayResult(String extra, int orderId, String iapOrderNo, int platform, String order, int paymentType,
                            String payTime, String accountId, int accountType, String accountName, String level, int regDay) {

        HashMap<String, String> payInfo = new HashMap<String, String>();
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 10), DeviceInfoUtil.getChannelId());
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 186), DeviceInfoUtil.getAppKey());

        payInfo.put(StringDecoder.resolveString(new byte[]{}, 169), extra);
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 98), orderId+"");
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 253), iapOrderNo);
        payInfo.put(StringDecoder2.decode((new byte[]{}), 31), order);
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 6), platform+"");
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 243), paymentType+"");
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 48), payTime+"");
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 197), accountId+"");
        payInfo.put(StringDecoder2.decode((new byte[]{}), 154), accountType+"");
        payInfo.put(StringDecoder2.decode((new byte[]{}), 97), accountName);
        payInfo.put(StringDecoder2.decode((new byte[]{}), 225), level);
        payInfo.put(StringDecoder2.decode((new byte[]{}), 115), regDay+"");
        payInfo.put(StringDecoder2.decode((new byte[]{}), 201), extra+"");

        PluginManager.getInstance().event(AdManager.shared().getContext(), StringDecoder2.decode((new byte[]{}), 181), payInfo);

    }

    /**
     * 收到直充订单查询
     */
    @Override
    public void TJChargeResult(String extra) {

        HashMap<String, String> params = PayManager.getInstance().getPayGiftParam(extra, true);
        if (params==null || params.isEmpty()){

            return;
        }


        HashMap<String, String> payInfo = new HashMap<String, String>();
        payInfo.put(StringDecoder2.decode((new byte[]{}), 180), DeviceInfoUtil.getChannelId());
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 9), DeviceInfoUtil.getAppKey());

        payInfo.put(StringDecoder2.decode((new byte[]{}), 227), params.get(StringDecoder.resolveString(new byte[]{}, 69)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 4), params.get(StringDecoder2.decode((new byte[]{}), 76)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 127), ""+params.get(StringDecoder2.decode((new byte[]{}), 205)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 40), ""+params.get(StringDecoder.resolveString(new byte[]{}, 234)));
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 122), params.get(StringDecoder2.decode((new byte[]{}), 177)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 78), params.get(StringDecoder.resolveString(new byte[]{}, 17)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 215), params.get(StringDecoder2.decode((new byte[]{}), 117)));
        payInfo.put(StringDecoder.resolveString(new byte[]{}, 25), ""+params.get(StringDecoder.resolveString(new byte[]{}, 178)));
        payInfo.put(StringDecoder2.decode((new byte[]{}), 96), ""+params.get(StringDecoder.resolveString(new byte[]{}, 209)));

        PluginManager.getInstance().event(AdManager.shared().getContext(), StringDecoder.resolveString(new byte[]{}, 166), payInfo);

    }

    @Override
    public void TJCustomEvent(String eventId) {
        PluginManager.getInstance().event(context, eventId);
    }

    @Override
    public void TJEventValue(String eventId, HashMap<String,String> params, int value) {
        PluginManager.getInstance().eventValue(context, eventId,params,value);
    }

    /**
     * 充值
     */
    @Override
    public void TJPay(double price, double number, int orderId) {
        PluginManager.getInstance().pay(price,number,orderId);
    }
}
