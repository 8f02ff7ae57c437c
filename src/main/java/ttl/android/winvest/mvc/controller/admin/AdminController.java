/*
 * Drives the login-related screens. Each public action runs its network work on the background
 * task manager, then returns the result to the bound AdminView through runUI, so the view is
 * updated from that callback. Login results write the auto-login flag and account type into the
 * shared preference manager and commit them before the view is told of success. pubLogin adds a
 * second step: when the server returns an OTP ticket, a dialog collects the code and a nested
 * background call verifies it, while the otpTicket field carries the current ticket across those
 * callbacks and any resend. The promotion and services lookups run synchronously on the caller's
 * thread.
 */
package ttl.android.winvest.mvc.controller.admin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.admin.ClientDeviceRegisterResp;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.admin.LogoutResp;
import ttl.android.winvest.model.ui.admin.OtpTicketCreateResp;
import ttl.android.winvest.model.ui.admin.PromotionItemResp;
import ttl.android.winvest.model.ui.admin.PromotionResp;
import ttl.android.winvest.model.ui.admin.ServicesInfoResp;
import ttl.android.winvest.model.ui.admin.ServicesItemResp;
import ttl.android.winvest.model.ui.admin.TradingAccInfoResp;
import ttl.android.winvest.model.ui.admin.VerificationCodeResp;
import ttl.android.winvest.model.ui.request.AppParamReq;
import ttl.android.winvest.model.ui.request.OtpTicketCreateReq;
import ttl.android.winvest.model.ui.request.PromotionReq;
import ttl.android.winvest.model.ui.request.ServicesReq;
import ttl.android.winvest.model.ui.request.VerificationCodeReq;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.admin.AdminView;
import ttl.android.winvest.mvc.view.admin.LoginView;
import ttl.android.winvest.service.admin.AdminService;
import ttl.android.winvest.servlet.ServletFactory;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;
import ttl.android.winvest.ui.common.dialog.OTPValidDialog;
import ttl.android.winvest.ui.common.model.FunctionInfo;

/**
 * One controller serves one view. That view is the target of every callback, and some flows cast
 * it to a more specific type (LoginView for the captcha, ttlActivity for the OTP dialog).
 */
public class AdminController {
	
	/**
	 * Used only by queryAppParamInfo, which turns the current language ID into the request
	 * language.
	 */
	protected LanguageManager languageManager = LanguageManager.getInstance();

	private AdminService adminService = new AdminService();
    /**
     * Ticket of the OTP challenge in progress. pubLogin resets it, the UI callback sets it from
     * the login response, a resend replaces it on a background thread, and submitting a code reads
     * it.
     */
    private String otpTicket = "";

	private AdminView adminView;

	public AdminController(AdminView adminView) {
		this.adminView = adminView;
	}

	/**
	 * The theme is read on the calling thread before the task starts, so only width, height and
	 * theme go into the background request.
	 */
	public void captchaCode(final int width, final int height) {
		final String theme = SkinEngineManager.getInstance().getConstantByRscId("verification_code_theme");
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){

			@Override
			public void run() {
				try {
					VerificationCodeReq verificationCodeReq = new VerificationCodeReq();
					// Dimensions are sent as strings, so a width of 120 becomes "120".
					verificationCodeReq.setHeigth(String.valueOf(height));
					verificationCodeReq.setWidth(String.valueOf(width));
					verificationCodeReq.setTheme(theme);
					final VerificationCodeResp resp = adminService.captchaCode(verificationCodeReq);
					adminView.runUI(new Runnable(){

						@Override
						public void run() {
							// A failure status adds an error message, but the response is still
							// passed to the view below.
							if (!WinvestServicesValidatorManager.isSuccessStatus(resp)) {
								DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(resp);
								adminView.setReturnMessage(dialogMessage);
				            }
							((LoginView) adminView).setVerficationCode(resp);
						}
					});
				} catch (Exception e) {
					// Failures before runUI are only logged, and in that case the view receives no
					// captcha.
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});
	}

	/**
	 * Delegates to the full overload with an empty QR image and an empty QR secret.
	 */
	public void login(String clientId, String password, String verificationcode, boolean autoLogin) {
		login(clientId, password, verificationcode, "", "", autoLogin);
	}

	public void login(final String clientId, final String password, final String verificationcode, final String qrImage, final String qrsec, final boolean autoLogin) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){

			@Override
			public void run() {
				try {
                    // The language from preferences travels with the credentials, and
                    // WinvestLoginManager makes the server call.
                    final LoginInfoResp resp = WinvestLoginManager.getInstance().login(
                    		WinvestPreferenceManager.getInstance().getLanguage(),
                    		clientId, password, verificationcode, qrImage, qrsec);

                    Winvest.getInstance().isVnMarket(WinvestPreferenceManager.getInstance().getMarketID());

                    adminView.runUI(new Runnable(){

						@Override
						public void run() {
	                        // Success needs a non-null response with a success return code. A null
	                        // response falls to the else branch, where getDialogMessage is called
	                        // with null.
	                        if (resp != null && WinvestServicesValidatorManager.isSuccessStatus(resp.getReturnCode())) {
	                            WinvestPreferenceManager manager = WinvestPreferenceManager.getInstance();
	                            manager.setIsAutoLogin(autoLogin);

	                            if ((resp != null)) {
	                                // The account type starts from the response and is then
	                                // overridden by the first trading sub-account flagged as
	                                // default. For example, the list [A(false), B(true), C(true)]
	                                // leaves B's type.
	                                manager.setAccountType(resp.getAccountType());

	                                List<TradingAccInfoResp> lists = resp.getTradingAccinfoList();
	                                if (lists != null) {
	                                    for (TradingAccInfoResp info : lists) {
	                                        if (Utils.parseBoolean(info.getDefaultSubAccount())) {
	                                            manager.setAccountType(info.getAccountType());
	                                            break;
	                                        }
	                                    }
	                                }
	                            }
	                            // The commit stores the auto-login flag and the account type
	                            // before the view reacts to success.
	                            manager.commit();
	                            // The committed flag is read back, and only when it is set are the
	                            // client ID and password kept in RuntimeData for a later automatic
	                            // login.
	                            if (manager.getIsAutoLogin()) {
	                                LoginInfoResp tmpInfo = new LoginInfoResp();
	                                tmpInfo.setClientId(clientId);
	                                tmpInfo.setPassword(password);
	                                RuntimeData.getInstance().setAutoLoginAccount(tmpInfo);
	                            }
	                            adminView.setLoginSuccess(true);
	                        } else {
	                        	DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(resp);
	            				dialogMessage.setOnlyDialog(true);
	            				adminView.setReturnMessage(dialogMessage);
	                            adminView.setLoginSuccess(false);
	                        }
						}
                    });
                } catch (Exception e) {
                    // An exception from the login call reports failure directly from the
                    // background thread, without going through runUI.
                    Logr.e(Thread.currentThread().getName(), e.toString());
                    adminView.setLoginSuccess(false);
                }
            }
		});
	}

	/**
	 * Performs the same login, but a non-empty OTP ticket in the response holds back success until
	 * the OTP dialog confirms the code. The ticket is cleared first, so a ticket from an earlier
	 * attempt is not carried into this one.
	 */
	public void pubLogin(final String clientId, final String password, final String verificationcode, final String qrImage, final String qrsec, final boolean autoLogin) {
		otpTicket = "";
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){

			@Override
			public void run() {
	            try {
                    final LoginInfoResp resp = WinvestLoginManager.getInstance().login(
                    		WinvestPreferenceManager.getInstance().getLanguage(),
                    		clientId, password, verificationcode, qrImage, qrsec);

                    Winvest.getInstance().isVnMarket(WinvestPreferenceManager.getInstance().getMarketID());

                    adminView.runUI(new Runnable(){

						@Override
						public void run() {
                    		// Failure returns early, so everything after this check works with a
                    		// successful resp.
                    		if (resp == null || !WinvestServicesValidatorManager.isSuccessStatus(resp.getReturnCode())) {
                            	DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(resp);
                				dialogMessage.setOnlyDialog(true);
                				adminView.setReturnMessage(dialogMessage);
                    			adminView.setLoginSuccess(false);
                    			return;
                    		}
                            otpTicket = resp.getOtpTicket();
                            // The OTP step needs a ticket and a view that is a ttlActivity to host
                            // the dialog. Without either, the flow goes to the direct-success
                            // branch below.
                            if (!Utils.isNullOrEmpty(otpTicket) && adminView instanceof ttlActivity) {
	                            //输入OTP
	                            final ttlActivity activity = (ttlActivity) adminView;
								final OTPValidDialog dialog = new OTPValidDialog(activity);
	                            dialog.setDismissListener(new IDialogDismissListener() {
	                            	@Override
	                            	public void onAfterDismiss(DialogType dialogType, Object tag) {
										// The tag is an Integer result: 1 submits the typed code,
										// 2 requests a new ticket and 3 abandons the login.
										// Dismissals of other dialog types are ignored.
										if ( DialogType.OTPValid_DIALOG==dialogType ) {
		                            		int result = (Integer) tag;
		                            		if( 1 == result ){
	                                            final String verificationCode = dialog.getInputValue();
	                                            // Empty input or a missing ticket sends nothing and
	                                            // leaves the dialog as it is.
	                                            if (!Utils.isNullOrEmpty(verificationCode)) {
	                                                if( !Utils.isNullOrEmpty(otpTicket) ){
	                                                	Logr.d("********verification otp ticket");
	                                                	// The confirm button stays disabled while
	                                                	// verification runs and is re-enabled on the UI
	                                                	// thread when the answer arrives, which blocks a
	                                                	// second submission in the meantime.
	                                                	dialog.enableConfirmButton(false);
	                                                	WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){

															@Override
															public void run() {
																// Verification combines the login UID and client ID
																// from the first response with the current ticket,
																// which may come from a resend.
																final LoginInfoResp resp2 = WinvestLoginManager.getInstance().otpVerification(WinvestPreferenceManager.getInstance().getLanguage(),
																		resp.getLoginUID(), resp.getClientId(), otpTicket, verificationCode);
																adminView.runUI(new Runnable(){

																	@Override
																	public void run() {
																		dialog.enableConfirmButton(true);
		                                                            	// On success this runs the same account-type
		                                                            	// selection as the direct path, but it does not
		                                                            	// touch the auto-login flag or the stored
		                                                            	// credentials.
		                                                            	if (WinvestServicesValidatorManager.isSuccessStatus(resp2)) {
		                                                                    WinvestPreferenceManager manager = WinvestPreferenceManager.getInstance();
		                                                                    if ((resp2 != null)) {
		                                                                        manager.setAccountType(resp2.getAccountType());

		                                                                        List<TradingAccInfoResp> lists = resp2.getTradingAccinfoList();
		                                                                        if (lists != null) {
		                                                                            for (TradingAccInfoResp info : lists) {
		                                                                                if (Utils.parseBoolean(info.getDefaultSubAccount())) {
		                                                                                    manager.setAccountType(info.getAccountType());
		                                                                                    break;
		                                                                                }
		                                                                            }
		                                                                        }
		                                                                    }
		                                                                    manager.commit();
		                                                                    adminView.setLoginSuccess(true);
		                                                                    dialog.dismiss();
		                                                                } else {
		                                                                	DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(resp2);
		                                                    				dialogMessage.setOnlyDialog(true);
		                                                    				adminView.setReturnMessage(dialogMessage);
		                                                                    // The dialog stays open for another try when the
		                                                                    // error code contains "OTP", and also when resp2 is
		                                                                    // null. Any other code, including an empty one,
		                                                                    // closes the dialog.
		                                                                    String errorCode = "";
		                                                                    if (resp2 != null && !Utils.isNullOrEmpty(resp2.getErrorCode())) {
		                                                                        errorCode = resp2.getErrorCode();
		                                                                    }
		                                                                    if (resp2 != null && !errorCode.contains("OTP")) {
		                                                                        dialog.dismiss();
		                                                                    }
		                                                                }
																	}
		                                                        });
																
															}
	                                                	});
	                                                }
	                                            }
		                            		} else if (2 == result) {
	                                            // 重发OTP
	                                            WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){

													@Override
													public void run() {
														String userId = resp.getClientId();
		                                                // The ticket is requested without a session check.
		                                                OtpTicketCreateResp otpResp = createOtp(userId, false);
		                                                otpTicket = otpResp.getOtpTicket();
		                                                Logr.d("********recreate otp ticket");
													}
	                                            });
		                            		} else if (3 == result) {
	                                            // Abandoning reports the login as failed and then
	                                            // closes the dialog.
	                                            adminView.setLoginSuccess(false);
	                                            dialog.dismiss();
		                            		}
	                            		}
	                            	}
	                            });//setDismissListener
	                            // show returns at once, and the rest of the flow happens in the
	                            // dismiss listener above.
	                            dialog.show();
                            } else {
	                            // No OTP step is needed, so this matches the success path of
	                            // login().
	                            WinvestPreferenceManager manager = WinvestPreferenceManager.getInstance();
	                            manager.setIsAutoLogin(autoLogin);

	                            if ((resp != null)) {
	                                manager.setAccountType(resp.getAccountType());

	                                List<TradingAccInfoResp> lists = resp.getTradingAccinfoList();
	                                if (lists != null) {
	                                    for (TradingAccInfoResp info : lists) {
	                                        if (Utils.parseBoolean(info.getDefaultSubAccount())) {
	                                            manager.setAccountType(info.getAccountType());
	                                            break;
	                                        }
	                                    }
	                                }
	                            }
	                            manager.commit();
	                            if (manager.getIsAutoLogin()) {
	                                LoginInfoResp tmpInfo = new LoginInfoResp();
	                                tmpInfo.setClientId(clientId);
	                                tmpInfo.setPassword(password);
	                                RuntimeData.getInstance().setAutoLoginAccount(tmpInfo);
	                            }
	                            adminView.setLoginSuccess(true);
                            }
						}
                    });
                } catch (Exception e) {
                    Logr.e(Thread.currentThread().getName(), e.toString());
                    adminView.setLoginSuccess(false);
                }
            }
		});
	}

	/**
	 * Runs synchronously: it executes the OTP ticket servlet on the calling thread and casts the
	 * result. Within this class it is called only from the background resend task.
	 */
	public OtpTicketCreateResp createOtp(String userId, boolean isCheckSessionID) {
        final WinvestPreferenceManager mngr = WinvestPreferenceManager.getInstance();
        OtpTicketCreateReq otpTicketCreateReq = new OtpTicketCreateReq();
        otpTicketCreateReq.setUserId(userId);
        otpTicketCreateReq.setCheckSession(isCheckSessionID);
        otpTicketCreateReq.setLanguage(mngr.getLanguage());
        return (OtpTicketCreateResp) ServletFactory.getInstance().execute("HKSMobileOtpTicketCreate", otpTicketCreateReq);
    }

	/**
	 * Failure is reported both for a non-success status and for an exception, but only the status
	 * case also shows the server message.
	 */
	public void logout() {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){

	        @Override
	        public void run() {
	            try {
	                final LogoutResp resp = WinvestLoginManager.getInstance().logout();
	                adminView.runUI(new Runnable(){

						@Override
						public void run() {
	                        if (WinvestServicesValidatorManager.isSuccessStatus(resp)) {
	                        	adminView.setLogoutSuccess(true);
	                        } else {
	                            adminView.setLogoutSuccess(false);
	                        	DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(resp);
	            				adminView.setReturnMessage(dialogMessage);
	                        }
						}
	                });
	            } catch (Exception e) {
	            	adminView.setLogoutSuccess(false);
	                Logr.e(Thread.currentThread().getName(), e.toString());
	            }
	        }
	    });
	}

	public void queryAppParamInfo(){
		// The AppParamEnable company property gates the download. When it is off, the view gets
		// null at once on the caller's thread.
		boolean enable = (Boolean) Winvest.getInstance().getCompanyProperty("AppParamEnable");
		if(enable){
			WinvestBackgroundTaskManager.getInstance().runTask(new  Runnable(){
				
				@Override
				public void run() {
					try {
						AppParamReq appParamReq = new AppParamReq();
						// The company code is taken from the market data feed's client ID.
						appParamReq.setCompanyCode(Winvest.getInstance().getMarketDataInfo().getDataFeedClientID());
						appParamReq.setLanguage(Language.getLanguageBy(languageManager.getCurrentLanguageID()));
						final AppParamInfoResp appParamInfo = (AppParamInfoResp)
								ServletFactory.getInstance().newInstance("HKSMobileAppParam", appParamReq).execute();
						adminView.runUI(new Runnable(){

							@Override
							public void run() {
								// The view receives the parameters, even when they are null,
								// before the stored market is checked.
								adminView.setAppParamInfo(appParamInfo);
								
								//---Default Trading Market check start---
	                            MarketID marketID = WinvestPreferenceManager.getInstance().getMarketID();
								if ( null!=appParamInfo
										&& null!=appParamInfo.getSupportedMarkets() ){
									// A stored market whose code is missing from the supported
									// list is reset to HKEX and committed.
									if ( !appParamInfo.getSupportedMarkets().contains(marketID.getCode()) ){
										WinvestPreferenceManager.getInstance().setMarketID(MarketID.HKEX);
										WinvestPreferenceManager.getInstance().commit();
									}
									
								} else {
									//如果下載參數失敗，使用當前Market查詢配置
									boolean isAppParamFailToFind = true;
									// Without parameters, the local default market list decides
									// instead. The stored market is kept only if an enabled entry
									// matches it, and disabled entries are skipped even when they
									// match.
									List<MarketFling> list = Winvest.getInstance().getDefaultSupportMarkets();
									for(MarketFling marketFeild : list){
										if ( !marketFeild.isEnable() ) continue;

										if (marketID==marketFeild.getMarketID()) {
	                                    	isAppParamFailToFind =false;
	                                        break;
	                                    }
									}
									if(isAppParamFailToFind){
		                                //改為默認市場
			                            WinvestPreferenceManager.getInstance().setMarketID(MarketID.HKEX);
			                            WinvestPreferenceManager.getInstance().commit();
	                                }
								}
								//---Default Trading Market check end---
							}
						});
					} catch (Exception e) {
	                    // A failed download hands null parameters to the view.
	                    Logr.e(Thread.currentThread().getName(), e.toString());
	                    adminView.setAppParamInfo(null);
					}
				}
			});
		} else {
			this.adminView.setAppParamInfo(null);
		}
	}

	/**
	 * The response goes to the view unchecked, whatever its status. An exception is only logged,
	 * so in that case the view hears nothing.
	 */
	public void registerConfirm(final String clientID, final String companyID, final String sequenceID) {
		WinvestBackgroundTaskManager.getInstance().runTask(new Runnable(){

			@Override
			public void run() {
				try {
					final ClientDeviceRegisterResp registerResp = adminService.register(clientID, companyID, sequenceID);
					adminView.runUI(new Runnable(){

						@Override
						public void run() {
							adminView.setRegisterResponse(registerResp);
						}
					});
				} catch (Exception e) {
					Logr.e(Thread.currentThread().getName(), e.toString());
				}
			}
		});
	}

	/**
	 * Runs synchronously. The web link comes from the PromotionPlat company property map, and the
	 * method returns null when the service gives no response.
	 */
	public List<PromotionItemResp> getPromotionInfo() {
		Map<String, String> map = (Map<String, String>) Winvest.getInstance().getCompanyProperty("PromotionPlat");
		PromotionReq promotionReq = new PromotionReq();
		promotionReq.setWebUrl(map.get("WebLink"));
		promotionReq.setLanguage(WinvestPreferenceManager.getInstance().getLanguage());
		PromotionResp promotionResp = adminService.getPromotion(promotionReq);
		return promotionResp != null ? promotionResp.getItems() : null;
	}

	/**
	 * Builds the service menu items either from locally defined functions or from the remote
	 * service list, then registers them as pending installs before returning them. A failed remote
	 * call yields an empty list plus an error message to the view.
	 */
	public List<DragMenuItem> getServicesFunctions() {
		List<DragMenuItem> items = new ArrayList<DragMenuItem>();
		// The LoopInstallFunction company property chooses between the local functions and the
		// remote service list.
		boolean isLoopInstallFunction = (Boolean) Winvest.getInstance().getCompanyProperty("LoopInstallFunction");
		if (isLoopInstallFunction) {
			for (FunctionInfo fi : Winvest.getInstance().getServicesFunctions()) {
				items.add(Winvest.getInstance().getDragItemFor(fi));
			}
		} else {
			Language language = WinvestPreferenceManager.getInstance().getLanguage();
	        String url = (String)Winvest.getInstance().getCompanyProperty("Link");
	        ServicesReq servicesReq = new ServicesReq();
	        servicesReq.setServicesUrl(url);
	        servicesReq.setLanguage(language);
	        ServicesInfoResp servicesInfo = adminService.getServicesFunctions(servicesReq);
	        if (WinvestServicesValidatorManager.isSuccessStatus(servicesInfo)) {
	        	List<ServicesItemResp> serviceitems = servicesInfo.getServicesItems();
                if (!Utils.isNullOrEmpty(serviceitems)) {
		            for (ServicesItemResp ui : serviceitems) {
		                DragMenuItem dmi = new DragMenuItem();
		                // The argument array holds the package, class and scheme, in that order.
		                dmi.setFunctionArgument(new String[] { ui.getPackageName(), ui.getClassName(), ui.getScheme() });
		                dmi.setFunctionText(ui.getLabelName());
		                dmi.setFunctionImageName(ui.getImageUrl());
		                // Every remote item targets the activity class looked up by "100032" and
		                // gets an activity code made of that prefix plus its own code, so code 7
		                // gives "100032.7".
		                dmi.setTargetActivity(Winvest.getInstance().getTargetActivityClass("100032"));
		                dmi.setActivityCode("100032" + "." + ui.getCode());
		                // Remote items are marked deletable, open without login and non-native.
		                dmi.setIsDelete(true);
		                dmi.setLoginRequire(false);
		                dmi.setNative(false);
		                items.add(dmi);
		            }
                }
	        } else {
            	DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(servicesInfo);
            	adminView.setReturnMessage(dialogMessage);
	        }
		}
		// Pending installs are set on both paths, even when the list is empty.
		Winvest.getInstance().setPendingInstalls(items);
		return items;
	}
}
