/*
 * Keeps per-process caches of user choices and persists each kind to its own Java-serialized file
 * in the app's private files directory. The choices are quote lists, favorites, market priority,
 * index order, login data, stock shortcuts, installed functions and chart settings. Most kinds
 * pair a collection field with its own lock object, so calls on different kinds do not block one
 * another. Readers load the file into the field, some only when the field is empty, and writers
 * serialize the whole collection back, overwriting the file. File names are the decimal hashCode
 * of a name string, usually prefixed with the current account id, so each account gets separate
 * files. Trade dates are fetched from the market service and kept only in memory.
 */
package ttl.android.winvest.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.StockChart;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.market.TradeDateDetailResp;
import ttl.android.winvest.model.ui.market.TradeDateResp;
import ttl.android.winvest.service.market.MarketService;
import ttl.android.winvest.ui.common.model.MenuInfo;

public class RuntimeData {
	
	/**
	 * Base names of the cache files; each is joined with the account id and sometimes a market
	 * code, and the hashCode of the result becomes the on-disk file name.
	 */
	private final String marketFavoriteSequenceFile = "Market_Favorite_Sequence_File";
	private final String favoriteInstrumentFile = "Favorite_Instrument_File";
	private final String indexCodesFile = "Index_Codes_File";
	private final String templetFile = "Templet_File";
	private final String shortcutStockFile = "Shortcut_Stock_File";
	private final String shortcutInstallFile = "Shortcut_Install_File";
	
	private final String quoteStockFile = "Quote_Stock_File";
	private final String accountNumberFile = "Account_Number_File";
	private final String stockChartFile = "Stock_Chart_File";
	
	/**
	 * Created lazily by getInstance and then shared by every caller in the process.
	 */
	private static RuntimeData instance;

	/**
	 * Quote stock codes keyed by the market code string; starts null so the first
	 * getQuoteStockCodes call reads the file.
	 */
	private ConcurrentHashMap<String, CopyOnWriteArrayList<String>> quoteStockCodes;
	private Object quoteStockLock;
	/**
	 * Favorite codes of whichever market was last read or saved; getFavoriteInstrumentCodes
	 * replaces it on every call.
	 */
	private CopyOnWriteArrayList<String> favoriteInstrumentCodes;
	private Object favoriteInstrumentLock;
	/**
	 * Priority number per market code, as written by saveMarketFavoriteSequence.
	 */
	private ConcurrentHashMap<String, Integer> marketFavoriteSequence;
	private Object marketFavoriteSequenceLock;
	/**
	 * Ordered index codes per index market; getOrderedIndexCodes fills it from file or from
	 * built-in defaults.
	 */
	private ConcurrentHashMap<IndexMarket, CopyOnWriteArrayList<String>> orderedIndexCodes;
	private Object orderedIndexCodesLock;
	/**
	 * Null until read from the account's file or set by setAutoLoginAccount.
	 */
	private LoginInfoResp autoLoginAccount;
	private Object autoLoginLock;
	/**
	 * Null until read from its file or set by setLoginAccountNumber; its file is shared by all
	 * accounts.
	 */
	private String loginAccountNumber;
	private Object loginAccountNumberLock;
	// dates
	private ConcurrentHashMap<String, TradeDateDetailResp> tradeDatesByMarket;
	//stock short cut
	private ConcurrentHashMap<MarketID, CopyOnWriteArrayList<String>> stockShortcuts;
	/**
	 * Guards stockShortcuts for the add, remove, contains and load methods.
	 */
	private Object stockShortcutLock;
	
	/**
	 * Installed functions keyed by activity code, so one entry per code.
	 */
	private ConcurrentHashMap<String, MenuInfo> installFunctions;
	private Object installFunctionLock;
	//stock chart info
	private ConcurrentHashMap<String, StockChart> stockChartInfo;
	private Object stockChartLock;
	
	/**
	 * Application context captured once, used by some save methods to open output files.
	 */
	private Context context;

	/**
	 * Every collection starts empty except quoteStockCodes, which starts null, and each kind gets
	 * a separate lock object.
	 */
	private RuntimeData() {
		quoteStockCodes = null;
		quoteStockLock = new Object();
		favoriteInstrumentCodes = new CopyOnWriteArrayList<String>();
		favoriteInstrumentLock = new Object();
		marketFavoriteSequence = new ConcurrentHashMap<String, Integer>();
		marketFavoriteSequenceLock = new Object();
		orderedIndexCodes = new ConcurrentHashMap<IndexMarket, CopyOnWriteArrayList<String>>();
		orderedIndexCodesLock = new Object();
		autoLoginAccount = null;
		autoLoginLock = new Object();
		loginAccountNumber = null;
		loginAccountNumberLock = new Object();
		tradeDatesByMarket = new ConcurrentHashMap<String, TradeDateDetailResp>();
		stockShortcuts = new ConcurrentHashMap<MarketID, CopyOnWriteArrayList<String>>();
		stockShortcutLock = new Object();
		installFunctions = new ConcurrentHashMap<String, MenuInfo>();
		installFunctionLock = new Object();
		stockChartInfo = new ConcurrentHashMap<String, StockChart>();
		stockChartLock = new Object();
		
		// Needs the Winvest application instance to exist before the first getInstance call.
		context = Winvest.getInstance().getApplicationContext();
	}

	/**
	 * The null check is repeated inside the class lock so two threads racing past the first check
	 * still create only one instance.
	 */
	public static RuntimeData getInstance() {
		if (instance == null) {
			synchronized (RuntimeData.class) {
				if (instance == null) {
					instance = new RuntimeData();
				}
			}
		}
		return instance;
	}

	/**
	 * Clears the in-memory collections only; the files stay, so reads that check for an empty
	 * field will reload them. The login account and account number are not cleared here.
	 */
	public void clearCache() {
		if(quoteStockCodes != null) {
			quoteStockCodes.clear();
		}if(favoriteInstrumentCodes != null) {
			favoriteInstrumentCodes.clear();
		}if(marketFavoriteSequence != null) {
			marketFavoriteSequence.clear();
		}if(orderedIndexCodes != null) {
			orderedIndexCodes.clear();
		}if(tradeDatesByMarket != null) {
			tradeDatesByMarket.clear();
		}if(stockShortcuts != null) {
			stockShortcuts.clear();
		}if(installFunctions != null) {
			installFunctions.clear();
		}if(stockChartInfo != null) {
			stockChartInfo.clear();
		}
	}
	
	/**
	 * Reads the account's quote file only when the map is null or empty, then returns the live
	 * list for the market code, or null when that market has no entry.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getQuoteStockCodes(MarketID market) {
		synchronized (quoteStockLock) {
			if (null == quoteStockCodes || quoteStockCodes.isEmpty()) {
				quoteStockCodes = new ConcurrentHashMap<String, CopyOnWriteArrayList<String>>();

				FileInputStream fis = null;
				ObjectInputStream ois = null;
				try {
					// With account id A1 the name is A1_Quote_Stock_File, and the file name is the
					// decimal string of its hashCode.
					StringBuilder filename = new StringBuilder().append(
							Winvest.getInstance().getCurrentAccId());
					filename.append("_").append(quoteStockFile);

					File cFile = getCacheFile(String.valueOf(filename
							.toString().hashCode()));
					// When the file is missing the map stays empty, so the next call tries the
					// file again.
					if (cFile != null && cFile.exists()) {
						fis = new FileInputStream(cFile);
						ois = new ObjectInputStream(fis);
						Object o = ois.readObject();
						if (o != null) {
							quoteStockCodes = (ConcurrentHashMap<String, CopyOnWriteArrayList<String>>) o;
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (ois != null) {
						try {
							ois.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			// The market must not be null, since its code is the map key.
			return quoteStockCodes.get(market.getCode());
		}
	}

	/**
	 * Returns false for a null or empty code without touching the file; otherwise the result is
	 * whether the whole map could be written.
	 */
	public boolean addQuoteStockCode(MarketID market, String code) {
		if (Utils.isNullOrEmpty(code)) {
			return false;
		}
		boolean success = false;

		synchronized (quoteStockLock) {
			try {
				if (quoteStockCodes == null || quoteStockCodes.isEmpty()) {
					// Calling the getter here is allowed because Java monitors are re-entrant and
					// this thread already holds quoteStockLock.
					getQuoteStockCodes(market);
				}
				CopyOnWriteArrayList<String> stockList = new CopyOnWriteArrayList<String>();
				// An existing list is extended in place only when it lacks the code; a market
				// without a list gets a new one-element list.
				if (quoteStockCodes.containsKey(market.getCode())) {
					stockList = quoteStockCodes.get(market.getCode());
					if (stockList != null && !stockList.contains(code)) {
						stockList.add(code);
					}
				} else {
					stockList.add(code);
					quoteStockCodes.put(market.getCode(), stockList);
				}

				// The map is written even when the code was already present, so the file always
				// matches memory after this call.
				success = saveQuoteStockCodes(quoteStockCodes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return success;
	}

	/**
	 * Empties every market's quote list and writes the empty map, so a later read finds an empty
	 * map in the file.
	 */
	public boolean removeStockQuotes() {
		synchronized (quoteStockLock) {
			if (quoteStockCodes == null) {
				quoteStockCodes = new ConcurrentHashMap<String, CopyOnWriteArrayList<String>>();
			}
			quoteStockCodes.clear();
			return saveQuoteStockCodes(quoteStockCodes);
		}
	}

	/**
	 * @param map
	 *            quote stock codes by market code
	 * @return true if successful save
	 */
	private boolean saveQuoteStockCodes(
			ConcurrentHashMap<String, CopyOnWriteArrayList<String>> map) {
		// A null map returns false before any file is opened, so the old file is kept.
		boolean success = false;
		if (map == null)
			return success;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
			filename.append("_").append(quoteStockFile);
			
			// MODE_PRIVATE replaces any existing file of that name, so each save fully overwrites
			// the previous contents.
			fos = context.openFileOutput(String.valueOf(filename.toString()
					.hashCode()), Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(map);

			success = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
					// A failed close turns the result into false even after writeObject succeeded,
					// because a return inside finally overrides the success flag.
					return false;
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return success;
	}

	/**
	 * @param market
	 *            market of the favorite instruments
	 * @return favorite instrument codes loaded from the cache file
	 */
	@SuppressWarnings("unchecked")
	public List<String> getFavoriteInstrumentCodes(MarketID market) {
		// Always reads from disk, ignoring the in-memory list, and the file is per account and per
		// market. The field itself is returned, and it stays an empty list when the file is
		// missing, unreadable or holds null.
		synchronized (favoriteInstrumentLock) {
			favoriteInstrumentCodes = new CopyOnWriteArrayList<String>();

			FileInputStream fis = null;
			ObjectInputStream ois = null;
			try {
				StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
				// For account A1 and market code HK the name is A1_HK_Favorite_Instrument_File.
				filename.append("_").append(market.getCode()).append("_").append(favoriteInstrumentFile);
				// This logs the file name at error level on every call.
				Logr.e("***************getFavoriteInstrumentCodes file:"+filename);
				File cFile = getCacheFile(String.valueOf(filename.toString()
						.hashCode()));
				if (cFile != null && cFile.exists()) {
					fis = new FileInputStream(cFile);
					ois = new ObjectInputStream(fis);
					Object o = ois.readObject();
					if (o != null) {
						favoriteInstrumentCodes = (CopyOnWriteArrayList<String>) o;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Logr.e("***************getFavoriteInstrumentCodes marketid:"+market.getCode()+" ex:"+e.toString());
			} catch (IOException e) {
				e.printStackTrace();
				Logr.e("***************getFavoriteInstrumentCodes marketid:"+market.getCode()+" ex:"+e.toString());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				Logr.e("***************getFavoriteInstrumentCodes marketid:"+market.getCode()+" ex:"+e.toString());
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return favoriteInstrumentCodes;
		}
	}

	/**
	 * Reloads the market's favorites from disk, then removes the first code equal to instrument
	 * and saves the rest; nothing is written when the code is absent.
	 */
	public void removeFavoriteInstrument(MarketID market, String instrument) {
		synchronized (favoriteInstrumentLock) {
			try {
				// Iterating a CopyOnWriteArrayList works on a snapshot, so removing from the same
				// list inside the loop does not throw ConcurrentModificationException.
				for (String code : getFavoriteInstrumentCodes(market)) {
					if (code.equals(instrument)) {
						favoriteInstrumentCodes.remove(code);
						CopyOnWriteArrayList<String> list = new CopyOnWriteArrayList<String>();
						// A copy is passed because saveFavoriteInstrumentList clears
						// favoriteInstrumentCodes before adding from the list; passing the field
						// itself would leave nothing to add back.
						list.addAllAbsent(favoriteInstrumentCodes);
						saveFavoriteInstrumentList(market,list);
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the list first and replaces the in-memory favorites only when that write succeeds.
	 * addAllAbsent drops duplicates in memory, while the file keeps the list exactly as given. A
	 * null list is written as null, which later reads back as an empty list.
	 */
	public boolean saveFavoriteInstrumentList(MarketID market, List<String> list) {
		synchronized (favoriteInstrumentLock) {
			boolean saved = saveFavoriteInstruments(market,list);
			if (saved) {
				if (favoriteInstrumentCodes != null) {
					favoriteInstrumentCodes.clear();
				}else {
					favoriteInstrumentCodes = new CopyOnWriteArrayList<String>();
				}
				if (list != null) {
					favoriteInstrumentCodes.addAllAbsent(list);
				}
				return true;
			}
		}
		return false;
	}

	public boolean containsFavorite(MarketID market, String code) {
		// Each check rereads the favorites file for that market.
		List<String> list = getFavoriteInstrumentCodes(market);
		if (list != null && list.contains(code)) {
			return true;
		}
		return false;
	}

	/**
	 * @param list
	 *            favorite instruments
	 * @return true if successful save
	 */
	private boolean saveFavoriteInstruments(MarketID market, List<String> list) {
		boolean success = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
			filename.append("_").append(market.getCode()).append("_").append(favoriteInstrumentFile);
			fos = context.openFileOutput(String.valueOf(filename.toString()
					.hashCode()), Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(list);

			success = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return success;
	}

	/**
	 * @return market priority by market code, read-only
	 */
	@SuppressWarnings( { "unchecked", "rawtypes" })
	public Map<String, Integer> getMarketFavoriteSequenceMap() {
		synchronized (marketFavoriteSequenceLock) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;

			try {
				StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
				filename.append("_").append(marketFavoriteSequenceFile);
				
				File cFile = getCacheFile(String.valueOf(filename.toString()
						.hashCode()));
				if (cFile != null && cFile.exists()) {
					fis = new FileInputStream(cFile);
					ois = new ObjectInputStream(fis);
					Object o = ois.readObject();
					if (o != null) {
						marketFavoriteSequence = (ConcurrentHashMap<String, Integer>) o;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// The unmodifiable wrapper is a view of the current map, so later in-place changes by
			// saveMarketFavoriteSequence show through it.
			Map<String, Integer> output = Collections
					.unmodifiableMap(marketFavoriteSequence);
			return output;
		}
	}

	/**
	 * Loads the map only when it is empty, then returns the stored priority; a code with no entry
	 * gives 0, e.g. with only HK mapped to 1, asking for US returns 0.
	 */
	public int getMarketFavoriteSequenceBy(String code) {
		if (marketFavoriteSequence == null || marketFavoriteSequence.isEmpty()) {
			getMarketFavoriteSequenceMap();
		}
		if (marketFavoriteSequence.containsKey(code)) {
			return marketFavoriteSequence.get(code);
		}
		else {
			return 0;
		}
	}

	/**
	 * @param map
	 *            market priority by market code
	 * @return true if successful save
	 */
	public boolean saveMarketFavoriteSequence(
			ConcurrentHashMap<String, Integer> map) {
		boolean success = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
			filename.append("_").append(marketFavoriteSequenceFile);
			
			fos = Winvest.getInstance().getApplicationContext().openFileOutput(
					String.valueOf(filename.toString().hashCode()),
					Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(map);

			// setting runtime cache sequence
			marketFavoriteSequence.clear();
			marketFavoriteSequence.putAll(map);

			success = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return success;
	}

	/**
	 * @param indexMarket
	 *            index market
	 * @return ordered index codes of the market, defaults are stored if none are cached
	 */
	@SuppressWarnings( { "unchecked", "rawtypes" })
	public CopyOnWriteArrayList<String> getOrderedIndexCodes(
			IndexMarket indexMarket) {
		// A null market returns null before any locking. Otherwise the file is read when the map
		// is empty, and built-in defaults are used when the map is still empty after that. The
		// live list is returned, so changing it changes the cache.
		if (indexMarket == null) {
			return null;
		}
		synchronized (orderedIndexCodesLock) {
			if (orderedIndexCodes == null || orderedIndexCodes.isEmpty()) {
				orderedIndexCodes = new ConcurrentHashMap<IndexMarket, CopyOnWriteArrayList<String>>();

				FileInputStream fis = null;
				ObjectInputStream ois = null;
				try {
					StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
					filename.append("_").append(indexCodesFile);
					
					File cFile = getCacheFile(String.valueOf(filename.toString().hashCode()));
					if (cFile != null && cFile.exists()) {
						fis = new FileInputStream(cFile);
						ois = new ObjectInputStream(fis);
						Object o = ois.readObject();
						if (o != null) {
							orderedIndexCodes = (ConcurrentHashMap) o;
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (ois != null) {
						try {
							ois.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			// set default order index codes
			if (orderedIndexCodes == null || orderedIndexCodes.size() == 0) {
				CopyOnWriteArrayList<String> hkList = new CopyOnWriteArrayList<String>();
				hkList.add("HSI");
				hkList.add("HSF");
				hkList.add("HSU");
				hkList.add("HSP");
				hkList.add("HSC");
				hkList.add("HSCEI");
				hkList.add("HSCCI");
				hkList.add("GEM");
				orderedIndexCodes.putIfAbsent(IndexMarket.HKI, hkList);

				CopyOnWriteArrayList<String> cnList = new CopyOnWriteArrayList<String>();
				cnList.add("SSEA");
				cnList.add("SSEB");
				cnList.add("SZSA");
				cnList.add("SZSB");
				orderedIndexCodes.putIfAbsent(IndexMarket.CNI, cnList);

				CopyOnWriteArrayList<String> abList = new CopyOnWriteArrayList<String>();
				abList.add("DJI");
				abList.add("SPC");
				abList.add("NDX");
				abList.add("FTSE100");
				abList.add("GDAXI");
				abList.add("CAC40");
				abList.add("N225");
				abList.add("AAOI");
				abList.add("TWII");
				abList.add("KS11");
				abList.add("SETI");
				abList.add("PSI");
				abList.add("JKSE");
				abList.add("KLSE");
				orderedIndexCodes.putIfAbsent(IndexMarket.I18N, abList);

				// The save result is ignored, so the defaults stay in memory even if the file
				// could not be written.
				saveOrderedIndexCodes(orderedIndexCodes);
			}

			return orderedIndexCodes.get(indexMarket);
		}
	}

	/**
	 * Saves first and replaces the in-memory map only on success. putAll copies the entries, so
	 * the caller's map and the cache share the same lists afterward.
	 */
	public boolean setOrderedIndexCodes(
			ConcurrentHashMap<IndexMarket, CopyOnWriteArrayList<String>> indexCodes) {
		synchronized (orderedIndexCodesLock) {
			boolean saved = saveOrderedIndexCodes(indexCodes);
			if (saved) {
				if (orderedIndexCodes == null) {
					orderedIndexCodes = new ConcurrentHashMap<IndexMarket, CopyOnWriteArrayList<String>>();
				} else {
					orderedIndexCodes.clear();
				}
				orderedIndexCodes.putAll(indexCodes);
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes the whole index-market map under the account-prefixed name; the result is false if
	 * the write or either close fails.
	 */
	private boolean saveOrderedIndexCodes(
			ConcurrentHashMap<IndexMarket, CopyOnWriteArrayList<String>> indexCodes) {
		boolean success = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
			filename.append("_").append(indexCodesFile);
			
			fos = context.openFileOutput(String.valueOf(filename.toString()
					.hashCode()), Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(indexCodes);
			success = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return success;
	}

	/**
	 * Synchronized on the instance, like the two trade-date readers, so readers never see the map
	 * while it is being refilled. It fetches trade dates for all markets using the TradeDateCount
	 * system property and the preferred language.
	 */
	public synchronized void loadTradeDates() {
		// save a list of trade date for each market
		int TradeDateCount = (Integer) Winvest.getInstance().getSysProperty(
				"TradeDateCount");
		MarketService mtService = new MarketService();
		TradeDateResp tradeDateResp = mtService.getTradeDate(null,
				TradeDateCount,
				WinvestPreferenceManager.getInstance().getLanguage());
		// When the response carries no list, the previous map is kept unchanged.
		if (tradeDateResp.getMarketTradeDates() != null) {
			tradeDatesByMarket = new ConcurrentHashMap<String, TradeDateDetailResp>();
			for (TradeDateDetailResp tdd : tradeDateResp.getMarketTradeDates()) {
				// Keys are the response's market ID strings, which the readers match against
				// MarketID.getCode; on a repeated ID the first entry is kept.
				tradeDatesByMarket.putIfAbsent(tdd.getMarketID(), tdd);
			}
		}
	}

	/**
	 * Returns null for a null market, before loadTradeDates has run, or for a market with no
	 * entry.
	 */
	public synchronized List<Date> getTradeDatesByMarket(MarketID mId) {
		if (mId == null) {
			return null;
		}
		List<Date> output = null;
		if (tradeDatesByMarket != null
				&& tradeDatesByMarket.get(mId.getCode()) != null) {
			output = tradeDatesByMarket.get(mId.getCode()).getTradeDates();
		}
		return output;
	}

	/**
	 * The market must not be null; null is returned when it has no entry.
	 */
	public synchronized Date getCurrentTradeDate(MarketID code) {
		Date date = null;
		if (tradeDatesByMarket != null
				&& tradeDatesByMarket.get(code.getCode()) != null) {
			date = tradeDatesByMarket.get(code.getCode())
					.getCurrentTradeDate();
		}
		return date;
	}

	/**
	 * Reads the account's file only while the field is null; once it is non-null, the cached
	 * object is returned without touching the file.
	 */
	public LoginInfoResp getAutoLoginAccount() {
		synchronized (autoLoginLock) {
			if (autoLoginAccount == null) {
				FileInputStream Inputfile = null;
				ObjectInputStream objectInputStream = null;
				try {
					StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
					filename.append("_").append(templetFile);
					
					File cFile = getCacheFile(String.valueOf(filename.toString().hashCode()));
					if (cFile != null && cFile.exists()) {
						Inputfile = new FileInputStream(cFile);
						objectInputStream = new ObjectInputStream(Inputfile);
						Object o = objectInputStream.readObject();
						if (o != null) {
							autoLoginAccount = (LoginInfoResp) o;
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (objectInputStream != null) {
						try {
							objectInputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (Inputfile != null) {
						try {
							Inputfile.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			return autoLoginAccount;
		}
	}

	/**
	 * Sets the field before writing, so memory holds the new account even when the write fails and
	 * false is returned. A null account writes null to the file.
	 */
	public boolean setAutoLoginAccount(LoginInfoResp account) {
		FileOutputStream outputfile = null;
		ObjectOutputStream objectOutputStream = null;
		synchronized (autoLoginLock) {
			try {
				autoLoginAccount = account;
				StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
				filename.append("_").append(templetFile);

				outputfile = Winvest.getInstance().getApplicationContext()
						.openFileOutput(String.valueOf(filename.toString().hashCode()),
								Context.MODE_PRIVATE);
				objectOutputStream = new ObjectOutputStream(outputfile);
				objectOutputStream.writeObject(autoLoginAccount);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} finally {
				if (objectOutputStream != null) {
					try {
						objectOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}
				}
				if (outputfile != null) {
					try {
						outputfile.close();
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * The file name is not account-prefixed, so every account reads and writes the same file. The
	 * value is loaded once and then cached.
	 */
	public String getLoginAccountNumber() {
		synchronized (loginAccountNumberLock) {
			if (loginAccountNumber == null) {
				FileInputStream Inputfile = null;
				ObjectInputStream objectInputStream = null;
				try {					
					File cFile = getCacheFile(String.valueOf(accountNumberFile.hashCode()));
					if (cFile != null && cFile.exists()) {
						Inputfile = new FileInputStream(cFile);
						objectInputStream = new ObjectInputStream(Inputfile);
						Object o = objectInputStream.readObject();
						if (o != null) {
							loginAccountNumber = (String) o;
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (objectInputStream != null) {
						try {
							objectInputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (Inputfile != null) {
						try {
							Inputfile.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			return loginAccountNumber;
		}
	}

	/**
	 * Sets the field first, then writes the string; false is returned if opening, writing or
	 * closing fails.
	 */
	public boolean setLoginAccountNumber(String account) {
		FileOutputStream outputfile = null;
		ObjectOutputStream objectOutputStream = null;
		synchronized (loginAccountNumberLock) {
			try {
				loginAccountNumber = account;

				outputfile = Winvest.getInstance().getApplicationContext()
						.openFileOutput(String.valueOf(accountNumberFile.hashCode()),
								Context.MODE_PRIVATE);
				objectOutputStream = new ObjectOutputStream(outputfile);
				objectOutputStream.writeObject(loginAccountNumber);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} finally {
				if (objectOutputStream != null) {
					try {
						objectOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}
				}
				if (outputfile != null) {
					try {
						outputfile.close();
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}
				}
			}
		}
		return true;
	}
	
	
	/**
	 * An empty in-memory map is first filled from the file by getAllStockShortcut, so saving here
	 * keeps the shortcuts saved before.
	 */
	public boolean addStockShortcut(String stkCode , MarketID market) {
		if (Utils.isNullOrEmpty(stkCode) || market == null) {
			return false;
		}
		
		synchronized (stockShortcutLock) {
			Boolean returnInt = false;
			if (stockShortcuts.isEmpty()) {
				getAllStockShortcut();
			}
			if (stockShortcuts.containsKey(market)) {
				// The existing list is extended in place, so the putIfAbsent below changes nothing
				// when a non-null list is already mapped.
				CopyOnWriteArrayList<String> temp = stockShortcuts.get(market);
				if (null == temp) {
					temp = new CopyOnWriteArrayList<String>();
				}
				temp.add(stkCode);
				// putIfAbsent only stores temp when the key maps to nothing, which covers a key
				// left with a null value.
				stockShortcuts.putIfAbsent(market, temp);	
				returnInt = true;
				
			}else {
				CopyOnWriteArrayList<String> temp = new CopyOnWriteArrayList<String>();
				temp.add(stkCode);
				stockShortcuts.putIfAbsent(market, temp);
				returnInt = true;
			}	
			
			if (!returnInt) {
				return false;
			}
			return saveStockShortcuts(stockShortcuts);
		}
	}
	
	/**
	 * Works on memory only and does not load the file first. It returns false without writing when
	 * the code was not found in that market's list.
	 */
	public boolean removeStockShortcut(String stkCode , MarketID mId) {
		if (Utils.isNullOrEmpty(stkCode) || mId == null) {
			return false;
		}
		
		Boolean returnVal = false;
		synchronized (stockShortcutLock) {
			if (stockShortcuts.containsKey(mId) && stockShortcuts.get(mId) != null) {
				// remove(Object) drops the first equal element and reports whether one was found.
				returnVal = stockShortcuts.get(mId).remove(stkCode);
			}
			
			if (!returnVal) {
				return false;
			}
			return saveStockShortcuts(stockShortcuts);
		}
	}
	
	/**
	 * Clears every market's shortcuts and writes the empty map, replacing the file.
	 */
	public boolean removeAllStockShortcut() {
		synchronized (stockShortcutLock) {
			stockShortcuts.clear();
			return saveStockShortcuts(stockShortcuts);
		}
	}
	
	/**
	 * Checks memory only; false for bad arguments, an unknown market or an absent code.
	 */
	public boolean containStockShortcut(String stkCode , MarketID mId) {
		if (Utils.isNullOrEmpty(stkCode) || mId == null) {
			return false;
		}
		
		boolean inList= false;
		synchronized (stockShortcutLock) {
			if (stockShortcuts.containsKey(mId) && stockShortcuts.get(mId) != null) {
				inList = stockShortcuts.get(mId).contains(stkCode);
			}
			else {
				return false;
			}
		}
		return inList;
	}
	
	/**
	 * @return stock shortcuts by market loaded from the cache file, read-only
	 */
	@SuppressWarnings("unchecked")
	public Map<MarketID, CopyOnWriteArrayList<String>> getAllStockShortcut() {
		synchronized (stockShortcutLock) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;

			try {
				File cFile = getCacheFile(String.valueOf(shortcutStockFile.hashCode()));
				if (cFile != null && cFile.exists()) {
					fis = new FileInputStream(cFile);
					ois = new ObjectInputStream(fis);
					Object o = ois.readObject();
					if (o != null) {
						stockShortcuts = (ConcurrentHashMap<MarketID, CopyOnWriteArrayList<String>>) o;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// The view wraps the current map object, so in-place adds and removes made later show
			// through it.
			Map<MarketID, CopyOnWriteArrayList<String>> output = Collections
					.unmodifiableMap(stockShortcuts);
			return output;
		}
	}

	/**
	 * The name string here must equal shortcutStockFile, because getAllStockShortcut reads from
	 * that name; the file is shared by all accounts.
	 */
	private static boolean saveStockShortcuts(
			ConcurrentHashMap<MarketID, CopyOnWriteArrayList<String>> scs) {
		boolean success = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = Winvest.getInstance().getApplicationContext().openFileOutput(
					String.valueOf("Shortcut_Stock_File".hashCode()),
					Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(scs);

			success = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return success;
	}

	/**
	 * Loads from file when memory is empty, then adds the function only if its activity code is
	 * new. Nothing is written when the code already exists.
	 */
	public void addInstallFunction(MenuInfo functions) {
		if (functions == null) {
			return;
		}
		synchronized (installFunctionLock) {
			if (installFunctions.isEmpty()) {
				getAllInstallFunction();
			}
			if (!installFunctions.containsKey(functions.getActivityCode())) {
				installFunctions.put(functions.getActivityCode(), functions);
				saveInstallFunctions(installFunctions);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public List<MenuInfo> getAllInstallFunction() {
		synchronized (installFunctionLock) {
			List<MenuInfo> output = new ArrayList<MenuInfo>();
			FileInputStream fis = null;
			ObjectInputStream ois = null;

			try {
				File cFile = getCacheFile(String.valueOf(shortcutInstallFile.hashCode()));
				if (cFile != null && cFile.exists()) {
					fis = new FileInputStream(cFile);
					ois = new ObjectInputStream(fis);
					Object o = ois.readObject();
					if (o != null) {
						installFunctions = (ConcurrentHashMap<String, MenuInfo>) o;
						if (installFunctions != null) {
							output = new ArrayList<MenuInfo>(installFunctions
									.values());
						}
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return output;
		}
	}

	/**
	 * Loads from file when memory is empty, removes the entry if present, and writes the map
	 * either way.
	 */
	public void unInstallFunction(String actCode) {
		if (Utils.isNullOrEmpty(actCode)) {
			return;
		}
		synchronized (installFunctionLock) {
			if (installFunctions.isEmpty()) {
				getAllInstallFunction();
			}
			if (installFunctions.containsKey(actCode)) {
				installFunctions.remove(actCode);
			}
			saveInstallFunctions(installFunctions);
		}
	}
	
	/**
	 * Failures are only printed; callers get no result and cannot tell whether the file was
	 * written.
	 */
	private static void saveInstallFunctions(
			ConcurrentHashMap<String, MenuInfo> selected) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = Winvest.getInstance().getApplicationContext().openFileOutput(
					String.valueOf("Shortcut_Install_File".hashCode()),
					Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(selected);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns the path in the same private files directory that openFileOutput writes to. The
	 * result is null when there is no context or the lookup throws; callers check that the file
	 * exists.
	 */
	static private File getCacheFile(String fname) {
		File file = null;
		try {
			Context cx = Winvest.getInstance().getApplicationContext();
			if (cx != null) {
				file = cx.getFileStreamPath(fname);
			}
		} catch (Exception e) {

		}
		return file;
	}
	
	/**
	 * Writes the map for the current account and keeps the caller's map object as the cache, but
	 * only after writeObject succeeds. Failures are printed and not reported.
	 */
	public void saveStockChartInfo(ConcurrentHashMap<String, StockChart> scs) {
		synchronized (stockChartLock) {
			FileOutputStream fos = null;
			ObjectOutputStream oos = null;
			try {
				StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
				filename.append("_").append(stockChartFile);
				
				fos = Winvest.getInstance().getApplicationContext().openFileOutput(
						String.valueOf(filename.toString().hashCode()),Context.MODE_PRIVATE);
				oos = new ObjectOutputStream(fos);
				oos.writeObject(scs);
				stockChartInfo = scs;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (oos != null) {
					try {
						oos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, StockChart> getStockChartInfo() {
		synchronized (stockChartLock) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;
	
			try {
				StringBuilder filename = new StringBuilder().append(Winvest.getInstance().getCurrentAccId());
				filename.append("_").append(stockChartFile);
				
				File cFile = getCacheFile(String.valueOf(filename.toString().hashCode()));
				if (cFile != null && cFile.exists()) {
					fis = new FileInputStream(cFile);
					ois = new ObjectInputStream(fis);
					Object o = ois.readObject();
					if (o != null) {
						stockChartInfo = (ConcurrentHashMap<String, StockChart>) o;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			Map<String, StockChart> output = Collections
					.unmodifiableMap(stockChartInfo);
			return output;
		}
	}
	
}
