/*
 * Base class for the app's screens: it wires each subclass activity into shared login, market-data
 * and network state, and keeps a bottom status bar and index marquee in step with that state. The
 * login managers, the session broadcasts and the network broadcast all funnel through main-thread
 * handlers into updateMarketDataStatus and updateLoginStatus, which set connection codes, start or
 * stop the session-check services and swap the status icons. Index updates arrive through
 * setMessage and are filtered before reaching the marquee, while dialog messages go through
 * setReturnMessage. Registrations made in onCreate are undone in finish, or in onDestroy if finish
 * did not release them.
 */
package ttl.android.winvest;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gcm.GCMRegistrar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager.DateFormatter;
import ttl.android.utility.FormatManager.PriceQtyFormatter;
import ttl.android.utility.Logr;
import ttl.android.utility.PermissionsChecker;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.ILanguage;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRelativeLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlVertHoriMarqueeView;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.ui.market.CASInfoResp;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.VCMInfoResp;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.LoginActivity;
import ttl.android.winvest.ui.adm.EventsActivity;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.model.MarketDataInfo;

/**
 * Abstract screen base built with a flag that turns network, session and index-polling wiring on
 * or off. It acts as its own click listener for the status icons, as the subscriber for index
 * updates and as the dismiss listener for alert dialogs.
 */
public abstract class ttlActivity extends Activity implements View.OnClickListener, INotifiable<List<MarketIndexLoopResp>>, IDialogDismissListener {

	/**
	 * Set by launch to the activity that started the next one when that caller is a ttlActivity;
	 * being weak, it does not keep a finished caller alive.
	 */
	protected static WeakReference<ttlActivity> activityRef = null;

	protected ttlImageView ttlConnectedIcon;
	protected ttlImageView beforeSignInBg;
	protected ttlImageView aastockConnectedIcon;
	/**
	 * Built in onCreate on that thread's looper, so alert dialogs are always shown on the
	 * activity's UI thread.
	 */
	private Handler dialogHandler;
	/**
	 * Holds the last index message handed to messageHandler; it is overwritten on every update.
	 */
	private IMessage<List<MarketIndexLoopResp>> pendingMessage;
	private ProgressDialog progressDialog;
	public ttlLinearLayout firstLoadingLayout;
	public ttlMainHeaderControl mainHeader;

	protected ttlLinearLayout accountTypeLayout;
	public WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
	public SkinEngineManager skinEngineManager = SkinEngineManager.getInstance();
	public Winvest winvest = Winvest.getInstance();
	protected int rootViewId = 0; // should be overridden in sub-classes
	public LanguageManager languageManager = LanguageManager.getInstance();
	/**
	 * Fixed at construction; it decides whether onCreate, onResume, onPause, finish and onDestroy
	 * touch the network receiver, the login subscribers and index polling.
	 */
	private final boolean backgroundTasksEnabled;

	/**
	 * Asked first by redirectToLoginPageOrReconnect; the login dialog is shown only when it
	 * reports that no retry took place.
	 */
	private final ILoginRetryCommand loginRetryCommand = new WinvestAutoRetryLoginCommand();

	/**
	 * Guards progressDialog, because showProgressDialog can be reached from setReturnMessage,
	 * which is synchronized on the activity and not on this lock.
	 */
	private Object progressLock = new Object();
	/**
	 * Set once the receivers and subscribers are released, so onDestroy does not unregister them a
	 * second time, which Android rejects with an exception.
	 */
	private boolean registrationsReleased = false;
	/**
	 * Turns DialogMessage objects posted by setReturnMessage into alert dialogs on the activity's
	 * looper.
	 */
	final class DialogHandler extends Handler {

		public DialogHandler(Looper looper) {

			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {

			DialogMessage message = (DialogMessage) msg.obj;

			// A null message, or one whose body is null or empty, is dropped without showing
			// anything.
			if (message == null) {

				return;

			} else {

				String str = message.getMessageBody();

				if (Utils.isNullOrEmpty(str)) {

					return;
				}
			}

			try {

				// Showing a dialog on a finishing activity would fail, so the message is skipped
				// then; the activity itself is set as dismiss listener so onAfterDismiss sees how
				// the dialog closed.
				if (!isFinishing()) {
					AlertMessageManager alertMessageManager = new AlertMessageManager(ttlActivity.this);
					alertMessageManager.setDismissListener(ttlActivity.this);
					alertMessageManager.show(message);
				}

			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	}

	/**
	 * Replaced in onCreate by the argument that launch stored in the intent; it keeps this default
	 * when the intent has no extras or the extra cannot be read.
	 */
	public ActivityLaunchArgument launchArgument = new ActivityLaunchArgument();
	protected ttlVertHoriMarqueeView indexMarquee = null;

	/**
	 * The four runtime permissions onResume asks for on Android 6.0 and later.
	 */
	static final String[] requiredPermissions = new String[] {
			android.Manifest.permission.READ_PHONE_STATE,
			android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
			android.Manifest.permission.ACCESS_FINE_LOCATION,
			android.Manifest.permission.ACCESS_COARSE_LOCATION
	};

	/**
	 * Tasks listed here are flagged as destroyed and cancelled when the activity finishes.
	 */
	public HashSet<AbstractAsyncTask> asyncTasks = new HashSet<AbstractAsyncTask>();

	/**
	 * Replaced by each showCasVcmPopup call, so only the newest popup is referenced.
	 */
	private PopupWindow casVcmPopup = null;

	private PermissionsChecker permissionsChecker = null;
	/**
	 * Request code sent with the runtime permission request from onResume.
	 */
	private int permissionRequestCode = 9000;

	/**
	 * Looks up the shared bottom bar views; any missing view or missing marquee setting throws, is
	 * caught, and leaves every later step in this method undone.
	 */
	public void initBottomLayout() {

		try {

			accountTypeLayout = (ttlLinearLayout) findViewById(R.id.layout_account_type);

			beforeSignInBg = (ttlImageView) findViewById(R.id.label_beforesignin_bg);
			ttlConnectedIcon = (ttlImageView) findViewById(R.id.label_ttl_connectedsession);
			aastockConnectedIcon = (ttlImageView) findViewById(R.id.label_aastock_connectedsession);

			ttlConnectedIcon.setOnClickListener(this);
			aastockConnectedIcon.setOnClickListener(this);

			// Both status icons start in the error state until updateLoginStatus or
			// updateMarketDataStatus sets their real state.
			ttlConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("error"));
			aastockConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("error"));

			ttlLinearLayout indicatorlayout = (ttlLinearLayout) findViewById(R.id.indicatorLayout);
			indicatorlayout.setBackgroundDrawable(null);
			indicatorlayout.setBackgroundRscID("indicator_bg");

			indexMarquee = (ttlVertHoriMarqueeView) findViewById(R.id.verthoriMarqueeView);

			// The company property must be a map holding Boolean values under MarqueeHorizontally
			// and AlignLeft; a missing key makes the unboxing throw.
			@SuppressWarnings("unchecked")
			Map<String, Object> verthoriMarqueeViewMap = (Map<String, Object>) winvest.getCompanyProperty("VertHoriMarquee");

			boolean MarqueeHorizontally = (Boolean) verthoriMarqueeViewMap.get("MarqueeHorizontally");
			indexMarquee.setScrollHorizontally(MarqueeHorizontally);

			boolean AlignLeft = (Boolean) verthoriMarqueeViewMap.get("AlignLeft");
			indexMarquee.setAlignLeft(AlignLeft);
			indexMarquee.requestFocus();

			ttlTextView accountLabel = (ttlTextView) findViewById(R.id.label_account_type);
			accountLabel.setBackgroundColor(preferenceManager.getAccountTypeColor());


		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * The loading label is styled only when the layout includes the first-loading block; a screen
	 * without it leaves firstLoadingLayout null and the show and hide methods do nothing.
	 */
	public void initFirstLoadingLayout() {

		try {

			firstLoadingLayout = (ttlLinearLayout)findViewById(R.id.first_loading_layout);

			if(firstLoadingLayout != null) {

				ttlTextView label = (ttlTextView) findViewById(R.id.pull_to_refresh_refreshing_label);
				label.setTextColorRscID("sys_font_color");
				label.onThemeChanged();
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public void showFirstLoadingLayout() {

		if(firstLoadingLayout != null) {
			firstLoadingLayout.setVisibility(View.VISIBLE);
		}
	}

	public void hideFirstLoadingLayout() {

		if(firstLoadingLayout != null) {
			firstLoadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Re-applies the current language only when the root view found through rootViewId implements
	 * ILanguage; for any other root view nothing happens.
	 */
	public void changeLanguage() {

		View rootView = this.findViewById(this.rootViewId);

		if (rootView != null && (rootView instanceof ILanguage)) {

			((ILanguage) rootView).changeLanguage();
		}
	}



	/**
	 * Called from onResume, so each return to the screen re-applies language first and then the
	 * theme to the root view.
	 */
	public void changeTheme() {

		try {

			View rootView = this.findViewById(this.rootViewId);

			if (rootView != null) {

				if (rootView instanceof ILanguage)
					((ILanguage) rootView).changeLanguage();

				if (rootView instanceof IChangeTheme) {
					((IChangeTheme) rootView).onThemeChanged();
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	protected final View getContentView() {

		return this.findViewById(this.rootViewId);
	}

	/**
	 * @return the currency resource
	 *         If this is not in the list, then will return provided currency string
	 *
	 * @param currency, the currency string
	 */
	public final String getCurrencyLabel(String currency) {

		// A null or empty code gives an empty string, and matching ignores case, so "usd" and
		// "USD" both map to the USD label; any code not listed, such as "EUR", is returned
		// unchanged.
		if (Utils.isNullOrEmpty(currency))
			return "";

		if ("HKD".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_hkd");

		} else if ("USD".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_usd");

		} else if ("VND".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_vnd");

		} else if ("CNY".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_cny");

		} else if ("RMB".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_rmb");

		} else if ("AUD".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_aud");

		} else if ("JPY".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_jpy");

		} else if ("PHP".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_php");

		} else if ("SGD".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_sgd");

		} else if ("THB".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_thd");

		} else if ("MYR".equalsIgnoreCase(currency)) {

			return languageManager.getLabel("label_currency_myr");

		} else {
			return currency;
		}
	}

	/**
	 * @return the marketExchange resource
	 *
	 * @param market, the market object
	 */
	protected final String getMarketExchangeLabel(MarketID market) {

		// Markets without their own case fall back to the HKEX label; a null market throws, as a
		// switch on a null enum does.
		switch (market) {
			case HKEX:
				return languageManager.getLabel("market_exchange_HKEX");

			case USEX:
				return languageManager.getLabel("market_exchange_USEX");

			case MAMK:
				return languageManager.getLabel("market_exchange_MAMK");

			case NASDAQ:
				return languageManager.getLabel("market_exchange_NASDAQ");

			case HNX:
				return languageManager.getLabel("market_exchange_HNX");

			case HO:
				return languageManager.getLabel("market_exchange_HO");

			case HA:
				return languageManager.getLabel("market_exchange_HA");

			case AUEX:
				return languageManager.getLabel("market_exchange_AUEX");

			case JPEX:
				return languageManager.getLabel("market_exchange_JPEX");

			case PHEX:
				return languageManager.getLabel("market_exchange_PHEX");

			case SGEX:
				return languageManager.getLabel("market_exchange_SGEX");

			case THEX:
				return languageManager.getLabel("market_exchange_THEX");

			case MYEX:
				return languageManager.getLabel("market_exchange_MYEX");

			default:
				return languageManager.getLabel("market_exchange_HKEX");
		}

	}

    /**
     * Each resume asks for missing permissions, refreshes the login and market-data state,
     * re-applies theme and language, and then subscribes to index updates.
     */
    @Override
    protected void onResume() {

        Logr.e("**********onResume*************:"+getClass().toString());
        super.onResume();

		try {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// The request covers all four permissions whenever checkPermissions returns true,
				// and only on Android 6.0 and later where runtime permissions exist.
				if (permissionsChecker.checkPermissions(requiredPermissions)) {
					ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
				}
			}

			// Runs before the index subscription so the status icons and session services reflect
			// the current login state first.
			loginNodifiable();
			changeTheme();

			if (backgroundTasksEnabled) {

				// Index polling starts at once when market data needs no login; when it does, it
				// starts only if the user is already logged in, and updateBackgroundServices
				// starts it later on login.
				if (!this.marketDataInfo.getLoginRequire()) {

					WinvestBackgroundTaskManager.getInstance().addIndexSubscriber(this);
					WinvestBackgroundTaskManager.getInstance().startIndexPolling();

				} else {

					if (WinvestLoginManager.getInstance().isLogin()) {
						WinvestBackgroundTaskManager.getInstance().addIndexSubscriber(this);
						WinvestBackgroundTaskManager.getInstance().startIndexPolling();
					}
				}
			}
		} catch (Exception e) {

			e.printStackTrace();

		}

    }

    /**
     * Compares the given fully qualified class name with each service reported as running by
     * ActivityManager; the result is true on the first match.
     */
    private boolean isServiceRunning(String serviceClassName) {

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            if (service.service.getClassName().equals(serviceClassName)) {
                return true;
            }

        }

        return false;
    }

    /**
     * Pausing undoes the index subscription and stops both session-check services, so no checks
     * run while the screen is hidden; onResume starts them again through loginNodifiable.
     */
    @Override
    protected void onPause() {

        Logr.e("**********onPause*************:"+getClass().toString());
        super.onPause();

		if (backgroundTasksEnabled) {

			WinvestBackgroundTaskManager.getInstance().removeIndexSubscriber(this);
			WinvestBackgroundTaskManager.getInstance().stopIndexPolling();
		}

        if(isServiceRunning("ttl.android.winvest.CheckMarketDataSessionService")){

			Logr.e("**********stopServices**********:ttl.android.winvest.CheckMarketDataSessionService");
            stopService(new Intent(this, CheckMarketDataSessionService.class));
        }

        if(isServiceRunning("ttl.android.winvest.WinvestCheckSessionService")){

        	Logr.e("**********stopServices**********:ttl.android.winvest.WinvestCheckSessionService");
			stopService(new Intent(this, WinvestCheckSessionService.class));
        }
    }

	/**
	 * Tries an automatic login retry first and falls back to the confirmation dialog only when no
	 * retry took place.
	 */
	public void redirectToLoginPageOrReconnect() {

		if (loginRetryCommand == null || !loginRetryCommand.retryLogin()) {

			redirectToLoginPage();
		}
	}

	public void redirectToLoginPage() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String message = (String) getText(R.string.LOGIN001);

		String label_yes = languageManager.getLabel("label_ok");
		String label_no = languageManager.getLabel("label_cancel");

		// The dialog cannot be cancelled, so the user must pick OK or Cancel.
		builder.setMessage(message).setCancelable(false).setPositiveButton(label_yes, new DialogInterface.OnClickListener() {

					@Override
					public final void onClick(DialogInterface dialog, int id) {

						// Passes the class name of the component that started this activity as
						// "Caller", so the login screen knows which screen sent it.
						String caller = getIntent().getComponent().getClassName();
						Intent i = new Intent(ttlActivity.this, LoginActivity.class);
						i.putExtra("Caller", caller);
						startActivity(i);

					}
				}).setNegativeButton(label_no, new DialogInterface.OnClickListener() {

					@Override
					public final void onClick(DialogInterface dialog, int id) {

						finish();
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Created without a looper argument, so it runs on the thread that constructs the activity;
	 * setMessage posts to it so index updates can arrive from any thread.
	 */
	Handler messageHandler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public final void handleMessage(Message msg) {

			pendingMessage = (IMessage<List<MarketIndexLoopResp>>) msg.obj;
			// A missing message or payload turns the market-data icon to error; otherwise the icon
			// follows the market-data logon state.
			if ((pendingMessage == null) || pendingMessage.getMessageObject() == null) {

				if (aastockConnectedIcon != null) {
					aastockConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("error"));
				}
			} else { // if message is not null

				if (aastockConnectedIcon != null) {
					// check if marketdata login
					aastockConnectedIcon.setBackgroundDrawable(imageCache.getDrawable(MarketDataLoginManager.getInstance().isLogon() ? "connect" : "error"));
				}
			}

			if (indexMarquee != null) {

				if (pendingMessage != null && pendingMessage.getMessageObject() != null) {

					List<MarketIndexLoopResp> resultList = new ArrayList<MarketIndexLoopResp>();
					for (MarketIndexLoopResp r : pendingMessage.getMessageObject()) {

						// Entries without a symbol or last figure are dropped, so a list of three
						// where one has an empty last figure reaches the marquee as two.
						if (r != null &&
								r.getSymbol() != null && !r.getSymbol().equals("") &&
								r.getLastFig() != null && !r.getLastFig().equals("")) {

							resultList.add(r);
						}
					}

					indexMarquee.updateIndex(resultList);

				}
			}
		}
	};

	public String priceFormat;
	public String amountFormat;

	/**
	 * Runs before onCreate and reads the shared application context, the company price and amount
	 * formats and the market-data settings.
	 */
	@SuppressWarnings("deprecation")
	public ttlActivity(boolean backgroundTasksEnabled) {

		permissionsChecker = new PermissionsChecker(winvest.getApplicationContext());

		// The image cache is built here, before any view is bound, so initBottomLayout and the
		// handlers can use it.
		imageCache = new ImageCache(winvest.getApplicationContext());
		this.backgroundTasksEnabled = backgroundTasksEnabled;
		priceFormat = (String)Winvest.getInstance().getCompanyProperty("PriceFormat");
		amountFormat = (String)winvest.getCompanyProperty("AmountFormat");
		this.marketDataInfo = winvest.getMarketDataInfo();
		// A market-data name of "AAStock", matched ignoring case, selects the AAStock logon topic;
		// any other name selects the Luso logon topic, and this type is the default for status
		// updates.
		this.marketDataMessageType = this.marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock") ? MessageType.TOPIC_MARKETDATA_AASTOCK_LOGON : MessageType.TOPIC_MARKETDATA_LUSO_LOGON;

	}

	/**
	 * Starts cls on top of the back stack, clearing any activities above an existing instance of
	 * it, and passes the argument for onCreate to read.
	 */
	public static void launch(final Context context, final Class<?> cls, final ActivityLaunchArgument argument) {

			if (context instanceof ttlActivity) {

				activityRef = new WeakReference<ttlActivity>((ttlActivity)context);
			}

			final Intent intent = new Intent(context, cls);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// The extra key is the argument class name, the same key onCreate reads.
			intent.putExtra(ActivityLaunchArgument.class.getName(), argument);
			context.startActivity(intent);
	}

	/**
	 * On a back key release, a screen with a header goes to the "100025" screen only when its home
	 * button is enabled; without a header only EventsActivity does so. The key is always passed on
	 * to the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (KeyEvent.KEYCODE_BACK == keyCode) {

			if (this.mainHeader != null) {

				if (this.mainHeader.getEnableHome()) {

					winvest.launchActivity(this, "100025", new ActivityLaunchArgument());
				}
			} else {

				if (getClass().getName().equalsIgnoreCase(EventsActivity.class.getName())) {

					winvest.launchActivity(this, "100025", new ActivityLaunchArgument());
				}
			}

		}

		return super.onKeyUp(keyCode, event);


	}

    /**
     * Sets up the window, reads the launch argument, registers the network and session receivers
     * and login subscribers, and registers the device for GCM push when enabled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
		// Window features must be requested before any content is added to the window, which is
		// why this comes right after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// When the company disables snapshots, FLAG_SECURE blocks screenshots and non-secure
		// displays of this window; otherwise the flag is cleared.
		if(!(Boolean)winvest.getCompanyProperty("SnapshotEnable")){

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}else{

			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}


		dialogHandler = new DialogHandler(Looper.myLooper());
		try {
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                if (intent.hasExtra(ActivityLaunchArgument.class.getName())) {
                    launchArgument = (ActivityLaunchArgument) intent.getSerializableExtra(ActivityLaunchArgument.class.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

		// This filter stays empty when background tasks are off, so sessionReceiver is still
		// registered but matches no broadcasts; finish and onDestroy depend on it always being
		// registered.
		IntentFilter intentfilter = new IntentFilter();

		if (this.backgroundTasksEnabled) {

			IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			this.registerReceiver(networkReceiver, filter);

			intentfilter.addAction("CHECK_WINVEST_LOGIN_SESSION_ACTION");

			this.marketDataInfo.getMarketDataName();

			intentfilter.addAction("CHECK_MARKETDATA_LOGIN_SESSION_ACTION");
			WinvestLoginManager.getInstance().addSubscriber(sessionNotifiable);
			MarketDataLoginManager.getInstance().addSubscriber(sessionNotifiable);

		}

		registerReceiver(sessionReceiver, intentfilter);


		try {

			// The "GCM" company property must be a Boolean; any failure in the registration steps
			// is caught and logged, and the screen continues without it.
			if ((Boolean) winvest.getCompanyProperty("GCM")) {

				GCMRegistrar.checkDevice(winvest.getApplicationContext());
				GCMRegistrar.checkManifest(winvest.getApplicationContext());

				String regId = GCMRegistrar.getRegistrationId(winvest.getApplicationContext());
				Logr.e("************first GCM get regid **:"+regId);

				// An empty registration id means the device has not registered yet, so it
				// registers with the sender id and reads the id again.
				if (regId.equals("")) {

					GCMRegistrar.register(winvest.getApplicationContext(), Winvest.GCMSENDERID);
					regId = GCMRegistrar.getRegistrationId(winvest.getApplicationContext());
					Logr.e("************register GCM get regid **:"+regId);

				}

				// Marks the registration as sent to the server in GCM's local state, then keeps
				// the id on the application object.
				if (!GCMRegistrar.isRegisteredOnServer(winvest.getApplicationContext())) {

					GCMRegistrar.setRegisteredOnServer(winvest.getApplicationContext(), true);
					Logr.e("************GCM reg server regid **:" + regId);
				}

				winvest.setGCMRegID(regId);
			}

		} catch (Exception e) {

			e.printStackTrace();
			Logr.e("************GCM exception**:" + e.getMessage());
		}

    }

    /**
     * Notification handler for market index updates
     * @param message
     */
    @Override
    public synchronized void setMessage(IMessage<List<MarketIndexLoopResp>> message) {

		// Wraps the message and posts it to messageHandler, so the marquee and icon changes run on
		// the UI thread.
		Message msg = new Message();
		msg.obj = message;
		messageHandler.sendMessage(msg);

	}

    /**
     * Notification handler in case of receive error/warning/info/... message
     * @param message
     */
    public synchronized void setReturnMessage(DialogMessage message) {

		// Passing null closes any visible progress dialog before the alert is queued.
		showProgressDialog(null);

		Message msg = Message.obtain();
		msg.obj = message;
		dialogHandler.sendMessage(msg);
	}

	/**
	 * Acts as a toggle: with a message and no dialog it shows one; in every other case a visible
	 * dialog is dismissed. So showProgressDialog("Loading") twice shows then hides the dialog, and
	 * showProgressDialog(null) only hides.
	 */
	public void showProgressDialog(String message) {

			synchronized (progressLock) {

				try {

					// The dialog is indeterminate and cannot be cancelled by the user.
					if (message != null && progressDialog == null) {
						progressDialog = ProgressDialog.show(this, "", message, true, false);
					} else if (progressDialog != null && progressDialog.isShowing()) {

							progressDialog.dismiss();
							progressDialog = null;
					}

				} catch (Exception e) {

					Logr.e("**showProgressDialog()***,exception:"+e.getMessage());
				}
			}

	}

	/**
	 * A convenience method designed to replace runOnUiThread method.
	 */
	public void runUI(Runnable r) {

		// Work posted while the activity is finishing is skipped.
		if (!isFinishing()) {

			runOnUiThread(r);
		}
	}

	/**
	 * Empty hooks that subclasses override to react to login, disclaimer and stock-search results.
	 */
	public void afterLoginListener(boolean loginStatus) {

	}

	public void afterDisclaimerListener(boolean isAccepted) {

	}

	public void afterSearchStockListener(String stockCode , MarketID market) {

	}

	/**
	 * Registered only when background tasks are enabled; reacts to connectivity changes with the
	 * icons and connection codes.
	 */
	private final BroadcastReceiver networkReceiver = new BroadcastReceiver()
	{
		@Override
		public final void onReceive(Context context, Intent intent)
		{
			ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = conMan.getActiveNetworkInfo();

			// No network marks the main connection as failed and shows both icons as disconnected.
			if(networkInfo==null || !networkInfo.isConnected()){

				winvest.setWinvestConnectionMessage( "CONNECTIONFAIL");

				// The market-data code is overwritten unless the provider is AAStock and already
				// has a non-empty code, in which case that earlier code is kept.
				if(!marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock") ||
						Utils.isNullOrEmpty(winvest.getMarketDataConnectionMessageCode())){

					winvest.setMarketDataConnectionMessageCode("CONNECTIONFAIL");
				}
				
				if(ttlConnectedIcon!=null)
	                ttlConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("disconnected"));
				
				if(aastockConnectedIcon!=null)
                    aastockConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("disconnected"));
			}else{

                // With the network back, both icons are first reset to error and loginNodifiable
                // then sets them from the real login and market-data state.
                if(ttlConnectedIcon!=null)
					ttlConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("error"));
				
				if(aastockConnectedIcon!=null)
                    aastockConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("error"));

                ttlActivity.this.loginNodifiable();

			}
		}
	};

	/**
	 * Cancels tasks, clears queued handler messages and releases the registrations before
	 * finishing, so no late message or broadcast reaches a closing screen.
	 */
	@Override
	public void finish(){

		try {

			// Iterates over a copy because entries are removed from asyncTasks inside the loop,
			// which would break iteration over the set itself.
			for (AbstractAsyncTask asyncTask : new HashSet<AbstractAsyncTask>(this.asyncTasks)){

				asyncTask.setIsDestroy(true);
				asyncTask.cancel(true);
				asyncTasks.remove(asyncTask);
			}

			try {

				// Removing all callbacks and messages keeps queued dialog, index and session
				// updates from running after the activity finishes.
				dialogHandler.removeCallbacksAndMessages(null);
				messageHandler.removeCallbacksAndMessages(null);
				sessionHandler.removeCallbacksAndMessages(null);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (backgroundTasksEnabled) {

				unregisterReceiver(networkReceiver);
				WinvestLoginManager.getInstance().removeSubscriber(sessionNotifiable);
				MarketDataLoginManager.getInstance().removeSubscriber(sessionNotifiable);
			}

			unregisterReceiver(sessionReceiver);
			// Set only when every unregister call above succeeded; if one throws, onDestroy tries
			// the release again.
			registrationsReleased = true;

			System.gc();

		} catch (Exception e) {
			e.printStackTrace();
			Logr.d("*********finish***********", e.getMessage());
		}

		super.finish();
	}

    @Override
    protected void onDestroy() {

        Logr.e("*****************onDestroy *******:"+getClass().toString());
        // Releases the receivers and subscribers only if finish did not already do it, for
        // instance when the system destroys the activity without finish.
        if (!registrationsReleased) {

            registrationsReleased = true;
            try {

                if (backgroundTasksEnabled) {

                    unregisterReceiver(networkReceiver);
                    WinvestLoginManager.getInstance().removeSubscriber(sessionNotifiable);
                    MarketDataLoginManager.getInstance().removeSubscriber(sessionNotifiable);
                }

                unregisterReceiver(sessionReceiver);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
        // Releases the view tree's references after destruction, starting from the root view found
        // through rootViewId.
        Utils.unbindReferences(this.findViewById(this.rootViewId));

    }

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logr.e("*****************onLowMemory on *******:"+getClass().toString());
	}

	/**
	 * True only when the left slide menu is enabled and the screen has a header whose home button
	 * is disabled; otherwise false.
	 */
	public boolean isMoveBack() {

		boolean flag = false;
		if ((Boolean) winvest.getCompanyProperty("LeftSlidMenuEnable")) {

			if (mainHeader != null) {

				flag = !mainHeader.getEnableHome();

			}
		}

		return flag;

	}

    @Override
    public void onAfterDismiss(DialogType dialogType, Object userData) {

        // When the user confirms a positive alert carrying InvalidSession, the app goes to the
        // "100001" screen with an argument built from false; other dismissals do nothing.
        if (DialogType.ALERT_POSITIVE_DIALOG.equals(dialogType) && userData instanceof ResponseStatus) {

            ResponseStatus responseStatus = (ResponseStatus) userData;
            if (ResponseStatus.InvalidSession.equals(responseStatus)) {

                this.winvest.launchActivity(this, "100001", new ActivityLaunchArgument(false));
            }
        }

	}

	/**
	 * Both session actions post their status string with what 1; sessionHandler does not read the
	 * string, and because it is not an IMessage the default marketDataMessageType is used.
	 */
	BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
		@Override
		public final void onReceive(final Context context, final Intent intent) {

			if (intent.getAction().equals("CHECK_WINVEST_LOGIN_SESSION_ACTION")) {

				final String status = intent.getStringExtra("LoginStatus");

				Message msg = new Message();
				msg.obj = status;
				msg.what = 1;
				sessionHandler.sendMessage(msg);

			} else if(intent.getAction().equals("CHECK_MARKETDATA_LOGIN_SESSION_ACTION")) {

				final String status = intent.getStringExtra("MarketDataStatus");

				Message msg = new Message();
				msg.obj = status;
				msg.what = 1;
				sessionHandler.sendMessage(msg);

			}
		}
	};

    /**
     * Called on each login status refresh. Login starts the session-check service, when e-message
     * tasks are off and session checks are enabled, and starts index polling if it is not already
     * running. Logout stops that service under the same settings and stops polling only when
     * market data requires login.
     */
    private void updateBackgroundServices(boolean login) {

		boolean EMessageTaskRun = (Boolean) winvest.getCompanyProperty("EMessageTaskRun");
		boolean checkSessionEnable = (Boolean) winvest.getCompanyProperty("WinvestCheckSessionEnable");

		if (login){

			// The isServiceRunning check keeps repeated refreshes from starting the service again.
			if (!EMessageTaskRun && checkSessionEnable && !this.isServiceRunning("ttl.android.winvest.WinvestCheckSessionService")) {
				startService(new Intent(this, WinvestCheckSessionService.class));
			}

			if (backgroundTasksEnabled && !WinvestBackgroundTaskManager.getInstance().isRun()) {
				WinvestBackgroundTaskManager.getInstance().startIndexPolling();
			}

		} else {

			if (!EMessageTaskRun && checkSessionEnable && this.isServiceRunning("ttl.android.winvest.WinvestCheckSessionService")) {

				Logr.d("**********run check session service**********","stop srvice");
				stopService(new Intent(this, WinvestCheckSessionService.class));
			}

			if (this.marketDataInfo.getLoginRequire()) {

				WinvestBackgroundTaskManager.getInstance().stopIndexPolling();
			}
		}

	}

	/**
	 * Subscribed to both login managers in onCreate; it forwards each Boolean login message to
	 * sessionHandler, whose message type chooses whether an error toast is shown.
	 */
	INotifiable<Boolean> sessionNotifiable = new INotifiable<Boolean>() {

	@Override
	public final void setMessage(IMessage<Boolean> message) {

		Message msg = new Message();
		msg.obj = message;
		msg.what = 1;
		sessionHandler.sendMessage(msg);

	}
	};

    private MessageType marketDataMessageType;

    /**
     * Refreshes the market-data and login state when an active network is reported; with no active
     * network the icons are left as they are.
     */
    public void loginNodifiable() {

    	ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMan.getActiveNetworkInfo();

		// Only the presence of active network info counts here; unlike networkReceiver,
		// isConnected is not checked.
		boolean isNetworkAvailable  = (networkInfo!=null);

		if(isNetworkAvailable) {

            updateMarketDataStatus(marketDataMessageType);
            updateLoginStatus();
        }

	}

    /**
     * Keeps the market-data session service, connection code and icon in step with the market-data
     * logon; the error toast is shown only when type is TOPIC_MARKETDATA_AASTOCK_ERROR_TOAST.
     */
    private void updateMarketDataStatus(MessageType type) {

        if (MarketDataLoginManager.getInstance().isLogon()) {
            if (!this.isServiceRunning("ttl.android.winvest.CheckMarketDataSessionService")) {
                startService(new Intent(this, CheckMarketDataSessionService.class));
            }

            if(aastockConnectedIcon!=null){

                // For AAStock without a streaming logon, an empty code defaults to CONNECTIONFAIL
                // and an existing one is kept; every other case reports SESSIONREADY. These codes
                // change only when the icon exists.
                if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock") && !winvest.getLogonStreamingLib()){

                    if(Utils.isNullOrEmpty(winvest.getMarketDataConnectionMessageCode())){
                        winvest.setMarketDataConnectionMessageCode("CONNECTIONFAIL");
                    }

                    if(MessageType.TOPIC_MARKETDATA_AASTOCK_ERROR_TOAST == type){
                        AlertMessageManager alertManager = new AlertMessageManager(this, 2);
                        alertManager.show( winvest.getMarketDataConnectionMessageCode());
                    }

                }else{

                    winvest.setMarketDataConnectionMessageCode( "SESSIONREADY");
                }

                aastockConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("connect"));
            }

        } else {

            // Logged off: the session service is stopped, the code becomes CONNECTIONFAIL and the
            // icon shows error.
            if (this.isServiceRunning("ttl.android.winvest.CheckMarketDataSessionService")) {

                Logr.d("**********run check market data session service**********","stop srvice");
                stopService(new Intent(this, CheckMarketDataSessionService.class));
            }

            winvest.setMarketDataConnectionMessageCode( "CONNECTIONFAIL");

            if (aastockConnectedIcon != null) {
                aastockConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("error"));
            }

            if(MessageType.TOPIC_MARKETDATA_AASTOCK_ERROR_TOAST == type) {

                AlertMessageManager alertManager = new AlertMessageManager(this, 2);
                alertManager.show(winvest.getMarketDataConnectionMessageCode());
            }
        }
    }

    /**
     * Drives the account bar, the background services, the main connection code, the
     * before-sign-in background and the main status icon from the single login flag.
     */
    private void updateLoginStatus() {

        boolean islogin = WinvestLoginManager.getInstance().isLogin();

        if(accountTypeLayout!=null) {

            accountTypeLayout.setVisibility(islogin ? View.VISIBLE : View.GONE);
        }

        updateBackgroundServices(islogin);

        if (islogin){

            winvest.setWinvestConnectionMessage( "SESSIONREADY");

            if(beforeSignInBg != null)
                beforeSignInBg.setVisibility(View.GONE);

            if(ttlConnectedIcon!=null){

                ttlConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("connect"));
            }
        } else {

            winvest.setWinvestConnectionMessage( "CONNECTIONFAIL");

            if(beforeSignInBg != null)
                beforeSignInBg.setVisibility(View.VISIBLE);

            if(ttlConnectedIcon!=null){

                ttlConnectedIcon.setBackgroundDrawable(imageCache.getDrawable("error"));
            }
        }
    }

	/**
	 * Created on the constructing thread and fed by sessionReceiver and sessionNotifiable; it
	 * refreshes both statuses when an active network is reported.
	 */
	Handler sessionHandler = new Handler() {
	@Override
	public final void handleMessage(Message msg) {

		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMan.getActiveNetworkInfo();

		boolean isNetworkAvailable  = (networkInfo!=null);

		if(isNetworkAvailable) {

			MessageType type = marketDataMessageType;

			try {

				// An IMessage supplies its own type, such as the AAStock error toast topic; any
				// other object keeps the default marketDataMessageType.
				if(msg.obj instanceof IMessage) {

					type = ((IMessage)msg.obj).getMessageType();

				}

			} catch (Exception e) {
				e.printStackTrace();
				Logr.e("***************loginNodifiable(Message msg)***********************:"+e.toString());
			}

			Logr.e("***************loginNodifiable(Message msg)***********************:"+type);

            updateMarketDataStatus(type);
            updateLoginStatus();

		}


	}
	};

	/**
	 * Tapping a status icon shows its current connection code in a dialog, titled with the
	 * market-data name or "WINVESTCONNECTSTATUS"; an empty code shows nothing.
	 */
	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.label_aastock_connectedsession) {

				String marketMessageCode = winvest.getMarketDataConnectionMessageCode();
				String marketDataName = marketDataInfo.getMarketDataName();

				if(!Utils.isNullOrEmpty(marketMessageCode)) {

					AlertMessageManager manager = new AlertMessageManager(this);
					manager.show(marketDataName, marketMessageCode);
				}

		} else if (view.getId() == R.id.label_ttl_connectedsession) {

				String winvestMessageCode = winvest.getWinvestConnectionMessage();

				if(!Utils.isNullOrEmpty(winvestMessageCode)) {

					AlertMessageManager manager = new AlertMessageManager(this);
					manager.show("WINVESTCONNECTSTATUS", winvestMessageCode);
				}
		}
	}

	protected ImageCache imageCache;
	protected MarketDataInfo marketDataInfo;

	/**
	 * Reads the raw display height through reflection and compares it with the usable height; a
	 * raw 1920 against 1794 gives 126 and so true. If the reflection fails, realHeight stays 0 and
	 * the result is false.
	 */
	protected final boolean hasNavigationBar() {

		Display display = getWindowManager().getDefaultDisplay();
		int realHeight = 0;
		try {
			Method mGetRawH = Display.class.getMethod("getRawHeight");
			realHeight = (Integer) mGetRawH.invoke(display);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return realHeight - display.getHeight() > 0;
	}

	/**
	 * HKEX and MAMK symbols are formatted with the symbol length set for that market's code; other
	 * markets return the symbol unchanged.
	 */
	public final String formatSymbol(String symbol, MarketID market) {

		if(MarketID.HKEX.equals(market) || MarketID.MAMK.equals(market)) {

            int symbolLength = winvest.getMarketFling(market.getCode()).getSymbolLength();
            return Utils.formatStockCode(symbol, symbolLength);

        } else {

            return symbol;
        }
    }
	

	/**
	 * Every call applies a fresh default Configuration to the resources, so settings such as the
	 * user's font scale are reset to the defaults whenever resources are read.
	 */
	@Override
	public Resources getResources() {

		Resources res = super.getResources();

		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());

		return res;
	}

	/**
	 * Builds and shows a popup just above the given view with CAS and/or VCM limits, reference
	 * price and either order imbalance or cooling-off period; fields without data show "N/A".
	 */
	protected final void showCasVcmPopup(View view, CASInfoResp info, VCMInfoResp vcm, boolean bCAS, boolean bVCM) {

		LayoutInflater inflater = LayoutInflater.from(this);
		View llpopupView = inflater.inflate(R.layout.cas_vcm_information_layout, null);
		ttlRelativeLayout motionEventLayout = (ttlRelativeLayout) llpopupView.findViewById(R.id.cas_vcm_layout_root);
		ttlTextView limitlabel = (ttlTextView) llpopupView.findViewById(R.id.label_limit_l_h);
		ttlTextView refpricelabel = (ttlTextView) llpopupView.findViewById(R.id.label_cas_vcm_ref_price);
		ttlTextView orderlabel = (ttlTextView) llpopupView.findViewById(R.id.label_order_imbalance);
		ttlTextView coolofflabel = (ttlTextView) llpopupView.findViewById(R.id.label_cool_off_period);
		ttlTextView limitvalue = (ttlTextView) llpopupView.findViewById(R.id.value_limit_l_h);
		ttlTextView refpricevalue = (ttlTextView) llpopupView.findViewById(R.id.value_vcm_ref_price);
		ttlTextView ordervalue = (ttlTextView) llpopupView.findViewById(R.id.value_order_imbalance);
		ttlTextView coolofflvalue = (ttlTextView) llpopupView.findViewById(R.id.value_cool_off_period);
		ttlLinearLayout coolOffLayout = (ttlLinearLayout) llpopupView.findViewById(R.id.cool_off_period_layout);
		ttlLinearLayout orderLayout = (ttlLinearLayout) llpopupView.findViewById(R.id.order_imbalance_layout);


		motionEventLayout.setBackgroundRscID("bg_cas_vcm");
		limitlabel.setTextColorRscID("sys_label_text_font_color");
		refpricelabel.setTextColorRscID("sys_label_text_font_color");
		orderlabel.setTextColorRscID("sys_label_text_font_color");
		coolofflabel.setTextColorRscID("sys_label_text_font_color");
		limitvalue.setTextColorRscID("sys_value_text_font_color");
		refpricevalue.setTextColorRscID("sys_value_text_font_color");
		ordervalue.setTextColorRscID("sys_value_text_font_color");
		coolofflvalue.setTextColorRscID("sys_value_text_font_color");
		motionEventLayout.setPadding(Utils.screenDipAndPx(winvest,8), 0, Utils.screenDipAndPx(winvest,3), 0);
		motionEventLayout.onThemeChanged();
		motionEventLayout.changeLanguage();

		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Subtracts the popup height from the anchor's top so the popup sits above it; an anchor
		// at 900 px with a 120 px popup gives 780.
		int y = location[1]- winvest.getResources().getDimensionPixelSize(R.dimen.cas_vcm_popuwindow_height);


		this.casVcmPopup = new PopupWindow(llpopupView, LinearLayout.LayoutParams.MATCH_PARENT, winvest.getResources().getDimensionPixelSize(R.dimen.cas_vcm_popuwindow_height));
		this.casVcmPopup.setOutsideTouchable(true);
		// A background drawable together with outside-touchable lets a touch outside the popup
		// close it.
		this.casVcmPopup.setBackgroundDrawable(new BitmapDrawable());

		this.casVcmPopup.setAnimationStyle(R.style.cas_cam_fade_in_and_out);


		String limitlavlues = "N/A";
		String refpricelavlues = "N/A";
		String orderlavlues = "N/A";
		String coolofflavlues = "N/A";

		// With both flags, CAS data is used when the lower and reference prices are present;
		// otherwise VCM data is used, and with no VCM data the labels switch to VCM while values
		// stay "N/A".
		if (bCAS && bVCM) {

			orderLayout.setVisibility(View.VISIBLE);
			coolOffLayout.setVisibility(View.INVISIBLE);

			String limitlabelStr = languageManager.getLabel("label_cas") + languageManager.getLabel("label_limit_l_h");
			String refpricelabelStr = languageManager.getLabel("label_cas") + languageManager.getLabel("label_vcm_ref_price");

			if(info!=null && !Utils.isNullOrEmpty(info.getLowerPrice()) && !Utils.isNullOrEmpty(info.getReferencePrice())) {

				limitlavlues = PriceQtyFormatter.formatPrice(info.getLowerPrice(),priceFormat,false,true)+"-"+PriceQtyFormatter.formatPrice(info.getUpperPrice(),priceFormat,false,true);
				refpricelavlues = PriceQtyFormatter.formatPrice(info.getReferencePrice(),priceFormat,false,true);

				// A direction that is empty or "N" shows "N"; any other direction, such as "B",
				// shows "B + " followed by the formatted imbalance quantity.
				if (!Utils.isNullOrEmpty(info.getOrderImbalanceDirection())) {

					if(!"N".equalsIgnoreCase(info.getOrderImbalanceDirection())) {

						orderlavlues = info.getOrderImbalanceDirection() + " + "+ PriceQtyFormatter.formatQty(info.getOrderImbalanceQuantity());
					} else {

						orderlavlues = "N";
					}

				} else {

					orderlavlues = "N";
				}

				orderLayout.setVisibility(View.VISIBLE);
				coolOffLayout.setVisibility(View.INVISIBLE);


			} else {

				if(vcm!=null) {

					limitlavlues = PriceQtyFormatter.formatPrice(vcm.getVCMLowerPrice(),priceFormat,false,true)+"-"+PriceQtyFormatter.formatPrice(vcm.getVCMUpperPrice(),priceFormat,false,true);
					refpricelavlues = PriceQtyFormatter.formatPrice(vcm.getVCMReferencePrice(),priceFormat,false,true);
					coolofflavlues = DateFormatter.DateStringFormat(vcm.getCoolingOffStartTime(),"HH:mm:ss") + "-" + DateFormatter.DateStringFormat(vcm.getCoolingOffEndTime(),"HH:mm:ss");

					orderLayout.setVisibility(View.INVISIBLE);
					coolOffLayout.setVisibility(View.VISIBLE);

					limitlabelStr = languageManager.getLabel("label_vcm") + languageManager.getLabel("label_limit_l_h");
					refpricelabelStr = languageManager.getLabel("label_vcm") + languageManager.getLabel("label_vcm_ref_price");

				} else {

					orderLayout.setVisibility(View.INVISIBLE);
					coolOffLayout.setVisibility(View.VISIBLE);

					limitlabelStr = languageManager.getLabel("label_vcm") + languageManager.getLabel("label_limit_l_h");
					refpricelabelStr = languageManager.getLabel("label_vcm") + languageManager.getLabel("label_vcm_ref_price");

				}
			}

			limitlabel.setText(limitlabelStr);
			refpricelabel.setText(refpricelabelStr);

		} else if (bCAS && !bVCM) {

			if(info!=null) {

				limitlavlues = PriceQtyFormatter.formatPrice(info.getLowerPrice(), priceFormat, false, true) + "-" + PriceQtyFormatter.formatPrice(info.getUpperPrice(), priceFormat, false, true);
				refpricelavlues = PriceQtyFormatter.formatPrice(info.getReferencePrice(), priceFormat, false, true);

				if (!Utils.isNullOrEmpty(info.getOrderImbalanceDirection())) {

					if ("N".equalsIgnoreCase(info.getOrderImbalanceDirection()))
						orderlavlues = info.getOrderImbalanceDirection();
					else
						orderlavlues = info.getOrderImbalanceDirection() + " + " + PriceQtyFormatter.formatQty(info.getOrderImbalanceQuantity());

				} else {

					// An empty direction is shown as is, so the order value becomes empty or null
					// instead of "N/A".
					orderlavlues = info.getOrderImbalanceDirection();
				}

			}

			orderLayout.setVisibility(View.VISIBLE);
			coolOffLayout.setVisibility(View.INVISIBLE);

			limitlabel.setText(languageManager.getLabel("label_cas") + languageManager.getLabel("label_limit_l_h"));
			refpricelabel.setText(languageManager.getLabel("label_cas") + languageManager.getLabel("label_vcm_ref_price"));


		} else if (!bCAS && bVCM) {

			// With VCM only, the cooling-off start and end times are shown as HH:mm:ss with a
			// hyphen between; when both flags are false, labels and layouts are left as inflated
			// and every value shows "N/A".
			if(vcm!=null) {

				limitlavlues =PriceQtyFormatter.formatPrice(vcm.getVCMLowerPrice(),priceFormat,false,true)+"-"+PriceQtyFormatter.formatPrice(vcm.getVCMUpperPrice(),priceFormat,false,true);
				refpricelavlues = PriceQtyFormatter.formatPrice(vcm.getVCMReferencePrice(),priceFormat,false,true);
				coolofflavlues = DateFormatter.DateStringFormat(vcm.getCoolingOffStartTime(),"HH:mm:ss") + "-" + DateFormatter.DateStringFormat(vcm.getCoolingOffEndTime(),"HH:mm:ss");
			}

			orderLayout.setVisibility(View.INVISIBLE);
			coolOffLayout.setVisibility(View.VISIBLE);

			limitlabel.setText(languageManager.getLabel("label_vcm") + languageManager.getLabel("label_limit_l_h"));
			refpricelabel.setText(languageManager.getLabel("label_vcm") + languageManager.getLabel("label_vcm_ref_price"));
		}

		limitvalue.setText(limitlavlues);
		refpricevalue.setText(refpricelavlues);
		ordervalue.setText(orderlavlues);
		coolofflvalue.setText(coolofflavlues);

		// NO_GRAVITY with x 0 places the popup at the left edge of the screen at the computed y.
		this.casVcmPopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, y);

	}
    
}
