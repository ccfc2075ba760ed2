/*
 * Keeps one shared registry of ad-network adapters that are discovered at runtime and drives them
 * from the host app. On the first init call, loadAgentNames reads XML descriptors from an asset
 * directory named in ConfigManager and collects class names. registerAgent then loads each class
 * by reflection and adds the adapter only once its initialize callback runs, and a second asset
 * picks the default adapter type. The activity lifecycle methods fan out to every registered
 * adapter, and the remaining methods find one adapter by its integer type with getAgent and
 * forward the call. Results reach CyveVia as string maps or go to a listener the caller supplies.
 */
package com.solbelix.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.torletor.CyveVia;
import com.vk.adnetwork.AdNetworkAdapter;

import app.core.codec.text.decoder.StringDecoder;
import app.core.codec.text.decoder.StringDecoder2;
import app.ads.runtime.AdManager;
import app.config.ConfigManager;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadUtils;
import app.sdk.login.LoginListener;
import app.sdk.login.LoginResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AgentManager {
	/**
	 * Static, so it is shared across instances; loadAgentNames clears and refills it, and init
	 * walks it to register adapters.
	 */
	private static final List<String> agentClassNames = new ArrayList<String>() {
	};

	/**
	 * Created lazily by getInstance and reused by every later call.
	 */
	private static AgentManager instance = null;

	/**
	 * Holds adapters in the order their initialize callbacks fired; getAgent scans it, and every
	 * lifecycle method iterates it.
	 */
	private List<AdNetworkAdapter> agents = new ArrayList<AdNetworkAdapter>();

	/**
	 * Set before loading starts, so init runs at most once even when loading fails part way.
	 */
	private boolean initialized = false;

	/**
	 * Stays 0 until init runs, then becomes 1 to 4 depending on the configuration asset.
	 */
	private int defaultAgentType = 0;

	private void loadAgentNames(Context context) {
		String tag = StringDecoder2.decode(new byte[] {}, 191);
		String agentNamesHeader = StringDecoder2.decode(new byte[] {}, 220);
		LogUtils.debugAlt(tag, agentNamesHeader);
		// A null context leaves agentClassNames as it was, because the clear below is skipped.
		if (context == null)
			return;

		agentClassNames.clear();
		try {
			String agentPath = ConfigManager.sharedInstance().getValue(StringDecoder2.decode(new byte[] {}, 153));
			// The asset subdirectory named by the configuration value is listed; an empty or
			// missing listing leaves the list empty after the clear.
			String[] list = context.getAssets().list(agentPath);
			if (list != null && list.length > 0) {
				for (String item : list) {
					LogUtils.debugAlt(StringDecoder.resolveString(new byte[] {}, 92), StringDecoder2.decode(new byte[] {}, 16) + item);
					// Only file names with the decoded suffix are parsed as descriptors; other
					// entries are logged and skipped.
					if (item.endsWith(StringDecoder.resolveString(new byte[] {}, 29))) {
						InputStream in = context.getAssets().open(agentPath + StringDecoder.resolveString(new byte[] {}, 104) + item);
						DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
						DocumentBuilder dBuilder;
						Element classNode;
						dBuilder = domFactory.newDocumentBuilder();
						Document doc;
						// The stream is closed even when parsing throws, before the exception
						// leaves the loop.
						try {
							doc = dBuilder.parse(in);
						} finally {
							in.close();
						}
						Element element = doc.getDocumentElement();
						if (element == null)
							continue;
						// Only the first element with the decoded tag is used; a descriptor
						// without a root or without that tag is skipped.
						classNode = (Element) element.getElementsByTagName(StringDecoder2.decode(new byte[] {}, 168)).item(0);
						if (classNode == null)
							continue;
						agentClassNames.add(classNode.getTextContent());
						LogUtils.debugAlt(StringDecoder.resolveString(new byte[] {}, 105), StringDecoder.resolveString(new byte[] {}, 178) + classNode.getTextContent());
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Throwable t) {
			String endTag = StringDecoder.resolveString(new byte[] {}, 253);
			String endMessage = StringDecoder.resolveString(new byte[] {}, 65);
			LogUtils.debugAlt(endTag, endMessage);
			throw t;
		}
		LogUtils.debugAlt(StringDecoder.resolveString(new byte[] {}, 67), StringDecoder2.decode(new byte[] {}, 132));
	}

	private void registerAgent(String className) {
		LogUtils.debugAlt(StringDecoder2.decode(new byte[] {}, 5), StringDecoder.resolveString(new byte[] {}, 208) + className);
		if (className == null)
			return;

		Class<AdNetworkAdapter> clazz = AdNetworkAdapter.class;
		ClassLoader loader = AgentManager.class.getClassLoader();
		try {
			// The class must be visible to this class's own loader, and it is used only if it
			// implements or extends AdNetworkAdapter.
			Class<?> aClass = loader.loadClass(className);
			if (clazz.isAssignableFrom(aClass)) {

				// Needs an accessible no-argument constructor; a failure here is swallowed by the
				// empty catch below, so that class is silently left out.
				AdNetworkAdapter adapter = (AdNetworkAdapter) aClass.newInstance();

				LogUtils.debugAlt(StringDecoder.resolveString(new byte[] {}, 247), StringDecoder2.decode(new byte[] {}, 2));
				// The adapter joins agents only when it runs this callback, so an adapter that
				// never calls back is never found by getAgent and gets no lifecycle calls.
				adapter.initialize(AdManager.shared().getContext(), new Runnable() {
					@Override
					public void run() {
						String infoStr = StringDecoder.resolveString(new byte[] {}, 39) + className;
						LogUtils.debugAlt(StringDecoder.resolveString(new byte[] {}, 36), infoStr);
						agents.add(adapter);
					}
				});
			}
		} catch (Exception e) {
		}
	}

	public static AgentManager getInstance() {
		// Has no locking, unlike init, which synchronizes on the instance once it exists.
		if (instance == null)
			instance = new AgentManager();

		return instance;
	}

	public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	public void activityOnConfigurationChanged(Activity activity, Configuration newConfig) {
		for (AdNetworkAdapter adapter : agents)
			adapter.onConfigurationChanged(activity, newConfig);
	}

	public void activityOnCreate(Activity activity) {
		// Triggers discovery on first creation; only adapters whose initialize callback has run by
		// the time the loop below starts receive onCreate. The other lifecycle methods do not call
		// init and do nothing until adapters are registered.
		init();

		for (AdNetworkAdapter adapter : agents) {
			adapter.onCreate(activity);
		}
	}

	public void activityOnDestroy(Activity activity) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onDestroy(activity);
		}
	}

	public void activityOnNewIntent(Activity activity, Intent intent) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onNewIntent(activity, intent);
		}
	}

	public void activityOnPause(Activity activity) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onPause(activity);
		}
	}

	public void activityOnRestart(Activity activity) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onRestart(activity);
		}
	}

	public void activityOnResume(Activity activity) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onResume(activity);
		}
	}

	public void activityOnSaveInstanceState(Activity activity, Bundle outState) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onSaveInstanceState(activity, outState);
		}
	}

	public void activityOnStop(Activity activity) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onStop(activity);
		}
	}

	public void activityonStart(Activity activity) {
		for (AdNetworkAdapter adapter : agents) {
			adapter.onStart(activity);
		}
	}

	public void askPeopleForSomething(int todo, final String[] msg, final String appID, final String msgExt, int agentType) {
		// Runs on the calling thread, unlike the methods that post to the main thread; the
		// listener turns the result into a map for CyveVia.onAskResult.
		AdNetworkAdapter agent = getInstance().getAgent(agentType);
		if (agent != null) {
			agent.loadWithParams(todo, msg, appID, msgExt, new LoginListener() {
				@Override
				public void onResult(LoginResult res) {
					HashMap<String, String> info = new HashMap<String, String>();
					res.fillMap(info);
					CyveVia.onAskResult(info);
				}
			});
		}
	}

	public AdNetworkAdapter getAgent(int agentType) {
		// Linear scan, where the first adapter reporting the type wins, so with duplicates the
		// earliest registered one is returned; null means no registered adapter has that type.
		for (AdNetworkAdapter adapter : agents) {
			if (adapter.getAdType() == agentType) {
				return adapter;
			}
		}

		return null;
	}

	/**
	 * Before init this looks up type 0.
	 */
	public AdNetworkAdapter getDefaultAgent() {
		return getAgent(defaultAgentType);
	}

	/**
	 * Returns null when no adapter has the type or createAdView yields null; otherwise the result
	 * is flattened into a new map.
	 */
	public HashMap<String, String> getLoginResult(int agentType) {
		AdNetworkAdapter agent = getInstance().getAgent(agentType);
		if (agent != null) {
			LoginResult weChatLoginResult = agent.createAdView();
			if (weChatLoginResult != null) {
				HashMap<String, String> map = new HashMap<String, String>();
				weChatLoginResult.fillMap(map);
				return map;
			}
		}
		return null;
	}

	/**
	 * Same shape as getLoginResult but built from getAdFactory.
	 */
	public HashMap<String, String> getUserInfo(int agentType) {
		AdNetworkAdapter agent = getInstance().getAgent(agentType);
		if (agent != null) {
			LoginResult weChatLoginResult = agent.getAdFactory();
			if (weChatLoginResult != null) {
				HashMap<String, String> map = new HashMap<String, String>();
				weChatLoginResult.fillMap(map);
				return map;
			}
		}
		return null;
	}

	public void init() {
		// Synchronized so concurrent first calls cannot both load and register adapters.
		synchronized (this) {
			if (!initialized) {
				initialized = true;
				loadAgentNames(AdManager.shared().getContext());
				for (String item : agentClassNames) {
					registerAgent(item);
				}

				// Fallback value, kept when the asset is missing, has no matching tag, or its text
				// matches none of the four strings below.
				defaultAgentType = 1;

				try {
					InputStream in = AdManager.shared().getContext().getAssets().open(StringDecoder.resolveString(new byte[] {}, 119));
					DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
					DocumentBuilder dBuilder;
					dBuilder = domFactory.newDocumentBuilder();
					Document doc = dBuilder.parse(in);
					Element element = doc.getDocumentElement();
					if (element != null) {
						Element classNode = (Element) element.getElementsByTagName(StringDecoder.resolveString(new byte[] {}, 185)).item(0);
						if (classNode != null) {
							String defaultAgent = classNode.getTextContent();
							// Matching ignores case and the first match wins; for example, text
							// equal to the second string gives type 2.
							if (defaultAgent.equalsIgnoreCase(StringDecoder2.decode(new byte[] {}, 244))) {
								defaultAgentType = 1;
							} else if (defaultAgent.equalsIgnoreCase(StringDecoder2.decode(new byte[] {}, 39))) {
								defaultAgentType = 2;
							} else if (defaultAgent.equalsIgnoreCase(StringDecoder2.decode(new byte[] {}, 67))) {
								defaultAgentType = 3;
							} else if (defaultAgent.equalsIgnoreCase(StringDecoder.resolveString(new byte[] {}, 215))) {
								defaultAgentType = 4;
							}
						}
					}
				} catch (Exception e) {

				}
			}
		}
	}

	public void invite(final HashMap<String, String> info) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The adapter type is read from the map as a decimal string; a non-numeric value
				// makes parseInt throw NumberFormatException inside the posted task.
				if (info != null
						&& info.get(StringDecoder2.decode(new byte[] {}, 169)) != null) {
					AdNetworkAdapter agent = AgentManager.getInstance().getAgent(
							Integer.parseInt(info.get(StringDecoder2.decode(new byte[] {}, 169))));
					if (agent != null) {
						// The result is ignored, because the listener is empty.
						agent.loadWithSettings(info, new LoginListener() {
							@Override
							public void onResult(LoginResult res) {

							}
						});
					}
				}
			}
		});
	}

	/**
	 * Returns false when the map, the type key or the adapter is missing; unlike invite, this runs
	 * on the caller's thread, so a bad number throws to the caller.
	 */
	public Boolean inviteEnable(HashMap<String, String> info) {
		if (info != null && info.get(StringDecoder.resolveString(new byte[] {}, 68)) != null) {
			AdNetworkAdapter agent = AgentManager.getInstance().getAgent(Integer.parseInt(info.get(StringDecoder.resolveString(new byte[] {}, 68))));
			if (agent != null) {
				return agent.isDebugMode();
			}
		}

		return false;
	}

	/**
	 * Reports isLoaded from the adapter, or false when no adapter has that type.
	 */
	public boolean isInited(int agentType) {
		AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
		if (agent != null) {
			return agent.isLoaded();
		}

		return false;
	}

	/**
	 * Reports isEnabled from the adapter, or false when none matches.
	 */
	public boolean isLogined(int agentType) {
		AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
		if (agent != null) {
			return agent.isEnabled();
		}

		return false;
	}

	/**
	 * Reports isReady from the adapter, or false when none matches.
	 */
	public boolean isSupportSocialAgent(int agentType) {
		AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
		if (agent != null) {
			return agent.isReady();
		}

		return false;
	}

	public void launchMiniProgram(int agentType, String userName, String param) {
		AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
		if (agent != null) {
			// Both strings go straight to the adapter's logEvent.
			agent.logEvent(userName, param);
		}
	}

	public void launchPage(int type, String apiUrl, String webUrl) {
		// Only type 3 does anything; every other type is ignored.
		if (type == 3) {
			try {
				// getPackageInfo throws when the named package is not installed, which sends
				// control to the catch and opens the URL built from webUrl instead; an exception
				// from the first startActivity falls back the same way.
				AdManager.shared().getContext().getPackageManager().getPackageInfo(StringDecoder2.decode(new byte[] {}, 217), 0);
				Intent intent = new Intent(StringDecoder.resolveString(new byte[] {}, 241), Uri.parse(StringDecoder2.decode(new byte[] {}, 36) + apiUrl));
				AdManager.shared().getContext().startActivity(intent);
			} catch (Exception e) {
				Intent intent = new Intent(StringDecoder2.decode(new byte[] {}, 75), Uri.parse(StringDecoder.resolveString(new byte[] {}, 20) + webUrl));
				AdManager.shared().getContext().startActivity(intent);
			}
		}
	}

	/**
	 * Result maps go to CyveVia.onLoginResult along with the requested type; nothing is reported
	 * when no adapter matches.
	 */
	public void login(final int agentType) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.dismissAd(new LoginListener() {
						@Override
						public void onResult(LoginResult res) {
							HashMap<String, String> info = new HashMap<String, String>();
							res.fillMap(info);
							CyveVia.onLoginResult(agentType, info);
						}
					});
				}
			}
		});
	}

	/**
	 * Same reporting as login(int), but the orientation is passed to loadAdForPosition.
	 */
	public void login(final int agentType, final int orientation) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.loadAdForPosition(orientation, new LoginListener() {
						@Override
						public void onResult(LoginResult res) {
							HashMap<String, String> info = new HashMap<String, String>();
							res.fillMap(info);
							CyveVia.onLoginResult(agentType, info);
						}
					});
				}
			}
		});
	}

	/**
	 * The listener is always answered: with the adapter's result, or with null when no adapter has
	 * the type, so callers must accept null.
	 */
	public void login(final int agentType, final LoginListener loginListener) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.dismissAd(loginListener);
				} else {
					loginListener.onResult(null);
				}
			}
		});
	}

	/**
	 * Does nothing when no adapter has the type.
	 */
	public void logout(final int agentType) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.release();
				}
			}
		});
	}

	/**
	 * Calls the adapter's reset on the main thread; no result is reported.
	 */
	public void openApplication(final int agentType) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.reset();
				}
			}
		});
	}

	public void openWxCustomer(final String appId, final String productId, final LoginListener loginListener) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Always uses type 1, whatever the default type is; the listener gets null when no
				// such adapter is registered.
				AdNetworkAdapter agent = AgentManager.getInstance().getAgent(1);
				if (agent != null) {
					agent.loadAdWithKey(appId, productId, loginListener);
				} else {
					loginListener.onResult(null);
				}
			}
		});
	}

	/**
	 * Runs on the caller's thread and hands the map to setConfig without copying it here.
	 */
	public void setUserInfo(int agentType, HashMap<String, String> item) {
		AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
		if (agent != null) {
			agent.setConfig(item);
		}
	}

	public void share(final HashMap<String, String> info) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Takes the type from the map the same way invite does; the listener only logs the
				// result data when a result arrives.
				if (info != null && info.get(StringDecoder2.decode(new byte[] {}, 252)) != null) {
					AdNetworkAdapter agent = AgentManager.getInstance().getAgent(
							Integer.parseInt(info.get(StringDecoder2.decode(new byte[] {}, 252))));
					if (agent != null) {
						agent.loadAd(info, new LoginListener() {
							@Override
							public void onResult(LoginResult res) {
								if (res != null) {
									String str = res.getData();
									Log.i(StringDecoder2.decode(new byte[] {}, 141), str);
								}
							}
						});
					}
				}
			}
		});
	}

	public void updateUserInfo(final int agentType, final int option) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
				if (agent != null) {
					// Option 0 selects destroyAd; any other value goes to showAd with the option.
					// Both paths send the map to CyveVia.onUserInfoResult.
					if (option == 0) {
						agent.destroyAd(new LoginListener() {
							@Override
							public void onResult(LoginResult res) {
								HashMap<String, String> info = new HashMap<String, String>();
								res.fillMap(info);
								CyveVia.onUserInfoResult(agentType, info);
							}
						});
					} else {
						agent.showAd(new LoginListener() {
							@Override
							public void onResult(LoginResult res) {
								HashMap<String, String> info = new HashMap<String, String>();
								res.fillMap(info);
								CyveVia.onUserInfoResult(agentType, info);
							}
						}, option);
					}
				}
			}
		});
	}

	/**
	 * Matches option 0 of the other overload but answers the caller's listener, with null when no
	 * adapter has the type.
	 */
	public void updateUserInfo(final int agentType, final LoginListener loginListener) {
		MainThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AdNetworkAdapter agent = AgentManager.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.destroyAd(loginListener);
				} else {
					loginListener.onResult(null);
				}
			}
		});
	}
}
