package app.bridge;

import androidx.lifecycle.LifecycleObserver;
import com.culevo.NativeBridge;
import com.alvanex.NativeLogger;
import com.nativereport.NativeReporter;
import com.nativelogbridge.NativeLogBridge;
import com.nativeevent.NativeEventBridge;

import app.common.text.codec.decode.AltStringDecoder;
import app.common.text.codec.decode.StringDecoder;
import app.core.ad.base.loader.AdLoaderHolder;
import app.core.ad.base.loader.callback.IntegralCallback;
import app.core.ad.base.loader.callback.OrderCallback;
import app.core.ad.base.loader.callback.OrderV3Callback;
import app.core.ad.base.loader.callback.SurveyCallback;
import app.core.ad.base.loader.listener.IntegralDataListener;
import app.core.ad.base.loader.listener.OrderDataListener;
import app.core.ad.base.loader.listener.OrderDataV3Listener;
import app.core.ad.base.loader.listener.QuestionListener;
import app.core.ad.base.loader.listener.SurveyListener;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadUtils;
import app.asset.io.PreferenceUtils;
import app.core.ad.manager.impl.AdManager;
import app.settings.UpdateChecker;

import org.greenrobot.eventbus.EventBus;

public class GameCyveVia implements LifecycleObserver, GameSdkApi {

    public boolean keyEnabled = false;
    public String nodeInfo;
    public String sceneName;


    @Override
    public void setHideAdFlag(int state) {
        PreferenceUtils.putInt2(AltStringDecoder.resolveString(new byte[]{}, 242), StringDecoder.resolveString(new byte[]{}, 105), state);
    }

    @Override
    public void setDomainType(int type) {
        NativeEventBridge.qpzl(type);
    }

    @Override
    public void setGameSystemUrl(String url) {
        AdManager.getInstance().setGameSystemUrl(url);
    }

    @Override
    public void setGameName(String name) {
        NativeBridge.PjTgkz(name);
    }

    @Override
    public void setLogFlag(boolean switchFlag) {
        int logFlag = switchFlag ? 1 : 0;
        NativeBridge.hQhZlcJKbVKgVmBq(logFlag);
    }

    @Override
    public void setPayZfbFirst() {
        PreferenceUtils.putInt2(StringDecoder.resolveString(new byte[]{}, 19), AltStringDecoder.resolveString(new byte[]{}, 111), 1);
    }

    @Override
    public void setPayWxFirst() {
        PreferenceUtils.putInt2(StringDecoder.resolveString(new byte[]{}, 252), StringDecoder.resolveString(new byte[]{}, 3), 0);
    }

    @Override
    public void setAuthForceClose(boolean isCancelled) {
        try {
            UpdateChecker model = UpdateChecker.getInstance();
            if (model != null) {
                model.setCancelled(isCancelled);
            } else {
                LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 29), StringDecoder.resolveString(new byte[]{}, 8));
            }
        } catch (Throwable e) {
            LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 170), StringDecoder.resolveString(new byte[]{}, 111));
        }
    }

    @Override
    public void setSceneName(String sceneName) {
        EventMessage event = new EventMessage(10, sceneName);
        EventBus.getDefault().post(event);
        this.sceneName = sceneName;
    }

    @Override
    public void setNodeInfo(String nodeInfo) {
        EventMessage event = new EventMessage(19, nodeInfo);
        EventBus.getDefault().post(event);
        this.nodeInfo = nodeInfo;
    }

    public void setKeyEnable(final boolean enabled, long delayMillis) {
        LogUtils.debug(AltStringDecoder.resolveString(new byte[]{}, 124), AltStringDecoder.resolveString(new byte[]{}, 91) + enabled + AltStringDecoder.resolveString(new byte[]{}, 44) + keyEnabled);
        // The new key state only takes effect after the given delay.
        MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                keyEnabled = enabled;
                LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 4), AltStringDecoder.resolveString(new byte[]{}, 255) + keyEnabled);
            }
        }, delayMillis);
    }


    public void setIntegralCallBack() {
        IntegralDataListener listener = AdLoaderHolder.integralDataListener;
        if (listener == null) return;
        listener.setIntegralCallback(new IntegralCallback() {
            @Override
            public void onResult(String result) {
                EventBus.getDefault().post(new EventMessage(6, StringDecoder.resolveString(new byte[]{}, 235), result));
            }

            @Override
            public void onError(String error) {
                EventBus.getDefault().post(new EventMessage(6, StringDecoder.resolveString(new byte[]{}, 218), error));
            }

            @Override
            public void getIntegralData() {
                EventBus.getDefault().post(new EventMessage(6, StringDecoder.resolveString(new byte[]{}, 139), ""));
            }
        });
    }

    public void setSurveyProductCallBack() {
        SurveyListener surveyListener = AdLoaderHolder.surveyListener;
        if (surveyListener == null) return;
        surveyListener.setSurveyCallback(new SurveyCallback() {
            @Override
            public void onResult(String result) {
                EventBus.getDefault().post(new EventMessage(16, AltStringDecoder.resolveString(new byte[]{}, 40), result));
            }

            @Override
            public void onClose() {
                EventBus.getDefault().post(new EventMessage(16, AltStringDecoder.resolveString(new byte[]{}, 251), StringDecoder.resolveString(new byte[]{}, 251)));

            }
        });
    }

    public void setSurveyCallBack() {
        QuestionListener listener = AdLoaderHolder.questionListener;
        if (listener == null) return;
        listener.setSurveyCallback(new SurveyCallback() {
            @Override
            public void onResult(String result) {
                EventBus.getDefault().post(new EventMessage(13, StringDecoder.resolveString(new byte[]{}, 12), result));
            }

            @Override
            public void onClose() {
                EventBus.getDefault().post(new EventMessage(13, StringDecoder.resolveString(new byte[]{}, 149), AltStringDecoder.resolveString(new byte[]{}, 14)));

            }
        });
    }

    public void setJniCallBack() {
        TaskExecutor.getInstance().setStateListener(new TaskExecutor.StateListener() {
            @Override
            public void onStateChanged(boolean isOn) {
                EventBus.getDefault().post(new EventMessage(3, isOn));
            }

        });
        AdManager.getInstance().setErrorCallback(new NativeBridge.ErrorCallback() {
            @Override
            public void onError(String sdkFlag, int errorCode) {
                EventBus.getDefault().post(new EventMessage(4, sdkFlag, errorCode));
            }
        });
        AdManager.getInstance().setNativeEventCallback(new NativeEventBridge.EventCallback() {
            @Override
            public void onEvent(String sdkFlag, int errorCode, int naId) {
                EventBus.getDefault().post(new EventMessage(5, naId, errorCode, sdkFlag));
            }
        });

        AdManager.getInstance().setReportCallback(new NativeReporter.ReportCallback() {
            @Override
            public void onReport(int level, String sdkFlag, String message) {
                EventBus.getDefault().post(new EventMessage(7, level, sdkFlag, message));
            }
        });

        AdManager.getInstance().setLogBridgeCallback(new NativeLogBridge.LogCallback() {
            @Override
            public void onLog(int level, String sdkFlag, String message) {
                EventBus.getDefault().post(new EventMessage(8, level, sdkFlag, message));
            }
        });

        AdManager.getInstance().setEventCallback(new NativeBridge.EventCallback() {
            @Override
            public void onEvent(int naId, String eventCode, String extraInfo) {
                EventBus.getDefault().post(new EventMessage(12, naId, eventCode, extraInfo));
            }
        });

        AdManager.getInstance().setLogSink(new NativeLogger.LogSink() {
            @Override
            public void onLog(int level, String logStr, String stackInfo) {
                EventBus.getDefault().post(new EventMessage(15, level, logStr, stackInfo));
            }
        });
        AdManager.getInstance().setResponseCallback(new NativeBridge.ResponseCallback() {
            @Override
            public void onResponse(String msgContent) {
                EventBus.getDefault().post(new EventMessage(17, msgContent));
            }
        });

        AdManager.getInstance().setLogCallback(new NativeBridge.LogCallback() {
            @Override
            public void onLog(String str, int level, String extraInfo) {
                EventBus.getDefault().post(new EventMessage(23, str, level, extraInfo));
            }
        });
        OrderDataListener orderDataListener = AdLoaderHolder.orderDataListener;
        if (orderDataListener != null) {
            orderDataListener.setOrderCallback(new OrderCallback() {
                @Override
                public void onResult(String resultData) {
                    EventBus.getDefault().post(new EventMessage(6, AltStringDecoder.resolveString(new byte[]{}, 229), resultData));
                }

                @Override
                public void onError(String errorData) {
                    EventBus.getDefault().post(new EventMessage(6, StringDecoder.resolveString(new byte[]{}, 36), errorData));
                }

                @Override
                public void onErrorMessage(String errorMsg) {
                    EventBus.getDefault().post(new EventMessage(6, AltStringDecoder.resolveString(new byte[]{}, 242), errorMsg));
                }

                @Override
                public void onDetail(String resultData) {
                    EventBus.getDefault().post(new EventMessage(6, AltStringDecoder.resolveString(new byte[]{}, 183), resultData));
                }
            });
        }
        OrderDataV3Listener orderDataV3Listener = AdLoaderHolder.orderDataV3Listener;
        if (orderDataV3Listener != null) {
            orderDataV3Listener.setOrderCallback(new OrderV3Callback() {
                @Override
                public void onResult(String resultData) {
                    EventBus.getDefault().post(new EventMessage(6, StringDecoder.resolveString(new byte[]{}, 36), resultData));
                }

                @Override
                public void onError(String errorData) {
                    EventBus.getDefault().post(new EventMessage(6, StringDecoder.resolveString(new byte[]{}, 39), errorData));
                }

                @Override
                public void onErrorMessage(String errorMsg) {
                    EventBus.getDefault().post(new EventMessage(6, StringDecoder.resolveString(new byte[]{}, 172), errorMsg));
                }

                @Override
                public void onDetail(String resultData) {
                    EventBus.getDefault().post(new EventMessage(6, AltStringDecoder.resolveString(new byte[]{}, 120), resultData));
                }
            });
        }
    }

}
