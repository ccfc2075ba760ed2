/*
 * Static slots, one or two for each optional module interface, with no initialization or
 * synchronization of their own. Readers see null until a field is assigned, and the last
 * assignment wins. Paired slots such as integralListener and integralDataListener, orderListener
 * and orderDataListener, orderV3Listener and orderDataV3Listener, taskModule and syncModule, and
 * rewardModule and configModule are separate fields, so filling one leaves the other null.
 */
package app.asset.loader;

import app.asset.base.loader.callback.AppInitializer;
import app.asset.loader.api.AdLoader;
import app.asset.loader.listener.AppModule;
import app.asset.loader.listener.IntegralDataListener;
import app.asset.loader.listener.OrderDataListener;
import app.asset.loader.listener.OrderDataV3Listener;
import app.asset.loader.listener.OrderStateListenerV3;
import app.asset.loader.listener.QuestionListener;
import app.asset.loader.listener.RedPacketHandler;
import app.asset.loader.listener.RedPacketModule;
import app.asset.loader.listener.SessionModule;
import app.asset.loader.listener.SurveyListener;
import app.asset.loader.listener.TaskModule;
import app.asset.loader.listener.UsageReporter;
import app.asset.loader.listener.VersionChecker;

// Plug-in points for the optional modules (red packet, session, orders, surveys, integral...): modules outside this
// code base fill these fields; every caller checks them for null.
public class AdLoaderHolder {
    public static AdLoader loader;
    public static AppInitializer appInitializer;
    public static UsageReporter usageReporter;
    public static IntegralDataListener integralListener;
    public static IntegralDataListener integralDataListener;
    public static OrderDataListener orderListener;
    public static OrderDataListener orderDataListener;
    public static OrderDataV3Listener orderV3Listener;
    public static OrderDataV3Listener orderDataV3Listener;
    /**
     * Takes the state-only version 3 interface, separate from the two full version 3 order slots.
     */
    public static OrderStateListenerV3 orderListenerV3;
    public static QuestionListener questionListener;
    public static SurveyListener surveyListener;
    public static RedPacketHandler redPacketHandler;
    public static RedPacketModule redPacketModule;
    public static VersionChecker versionChecker;
    public static SessionModule sessionModule;
    public static TaskModule taskModule;
    public static TaskModule syncModule;
    public static AppModule rewardModule;
    public static AppModule configModule;
}
