/*
 * Manages UI themes for the app: at construction it reads the bundled theme list asset, stores
 * each theme's metadata in a SkinInfoMap keyed by theme id, and picks the theme flagged IsDefault.
 * Calling setCurrentThemeId parses that theme's resource_config.xml from the app's private theme
 * directory into ThemeResuouceInfo entries and passes its language files to LanguageManager.
 * Lookups such as getThemeInfo, getDrawable and onThemeChangeBy then turn a resource id, by its
 * type, into a state-list drawable, a bitmap drawable read from the theme folder (optionally
 * decrypted and kept in a byte-sized LruCache), or a raw string such as a colour. All of this
 * state lives in one lazily created singleton.
 */
package ttl.android.view.theme;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import app.webview.ClassLookup;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ttl.android.utility.FileUtils;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.utility.XmlParse;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.Winvest;

public class SkinEngineManager {

    // ---------定義主題圖片相對目錄 -----------------------
    /**
     * (/xml/resource_config.xml)
     */
	public static final String RESOURCE_CFG_FILE = "/xml/resource_config.xml";
    /**
     * /asset/
     */
	public static final String ASSET_PATH = "/asset/";
    /**
     * /drawable
     */
	public static final String RESOURCE_DRAWABLE_FILE = "/drawable";
    /**
     * Theme_Config File
     */
	public static final String THEME_FILE = "theme_config.xml";
    private static int scratchIndex = 0;
    private static int offsetBase = 1;
	
    /**
     * root directory of internal themes
     */
    public String INTERNAL_THEME_DIR_PATH = Environment.getDataDirectory().getAbsolutePath() + "/data/";

	/**
	 * Created on the first getInstance call and never reset, so the theme list is parsed once per
	 * process.
	 */
	private static SkinEngineManager instance = null;

    /**
     * key:themeid
     */
    private HashMap<String, SkinInfoMap> skinInfos = null;

	/**
	 * Set by parseThemeConfig to the last theme whose IsDefault is Y, then replaced by
	 * setCurrentThemeId; if no theme is flagged it stays null and every path built from it
	 * contains the text "null".
	 */
	private String currentThemeId = null;
	private Context context = null;
	/**
	 * Keys are resource ids with ".png" removed; values are what loadInternalDrawable produced,
	 * including app drawables used as fallbacks.
	 */
	private LruCache<String, Drawable> drawableCache;

	private SkinEngineManager() {
		super();

		// Requires the Winvest application instance to exist before the first getInstance call.
		context = Winvest.getInstance().getApplicationContext();

		// 獲取應用程序可用的內存最大值
		final int memoryCache = (int) Runtime.getRuntime().maxMemory();
		// 內存/8作為緩存
		int cacheSize = memoryCache / 8;
		// The budget is in bytes because sizeOf reports bytes: a 64 MB heap limit gives an 8 MB
		// cache.
		drawableCache = new LruCache<String, Drawable>(cacheSize) {
			@Override
			protected int sizeOf(String key, Drawable value) {
				// Bitmap drawables weigh their pixel bytes, e.g. a 100x50 ARGB_8888 bitmap is 400
				// row bytes times 50 = 20000; any other drawable counts as 1, so state lists
				// barely touch the budget.
				if (value instanceof BitmapDrawable && ((BitmapDrawable) value).getBitmap() != null) {
					Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
					return bitmap.getRowBytes() * bitmap.getHeight();
				}
				return 1;
			}
		};

		// Final root is the app's private folder app_AWinVestTheme ("<data dir>/data/<package>/app_AWinVestTheme/"),
		// where ZipUtil unpacks the themes, and theme paths append "<themeId>/" to it.
		INTERNAL_THEME_DIR_PATH = context.getDir("AWinVestTheme", Context.MODE_PRIVATE).getAbsolutePath() + "/";
		skinInfos = new HashMap<String, SkinInfoMap>();
		try {
			// 從theme_config.xml文件中讀取主題列表
			AssetManager am = context.getResources().getAssets();
			// The theme list is opened through the reflective openAsset, not directly through
			// AssetManager.
			InputStream bais = openAsset(am);
			// The whole asset is read in one call sized by available(), then decoded as a string
			// in the platform default charset.
			byte[] b = new byte[bais.available()];
			bais.read(b);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(b);
			bos.close();bais.close();
			parseThemeConfig(bos.toString());	

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清空cache內繪圖資源
	 */
	public void clearDrawableCache() {
		// Locks on the cache object so eviction does not interleave with other code that
		// synchronizes on it.
		synchronized (drawableCache) {
			drawableCache.evictAll();
		}
	}
    

	/**
	 * get{@link SkinEngineManager} instance
	 * @return
	 */
	public synchronized static SkinEngineManager getInstance() {
		// The method is synchronized on the class, so concurrent first calls still build just one
		// instance.
		if (instance == null) {
			instance = new SkinEngineManager();
		}
		return instance;
	}

	public String getInternalThemeRootPath() {
		return INTERNAL_THEME_DIR_PATH;
	}

	public String getInternalCurrentThemePath() {
		// For example, theme "blue" gives "<root>/blue/"; a null current id gives "<root>/null/".
		return INTERNAL_THEME_DIR_PATH + currentThemeId + "/";
	}

	/**
	 * Title: parseThemeConfig Description: 解析theme_config.xml 衹獲取所有主題列表，設置默認主題
	 * 
	 * @param propertiesInfo
	 */
	private void parseThemeConfig(String propertiesInfo) {
		try {
			Document docEtt = XmlParse.parseFromString(propertiesInfo);
			Element eleRoot = docEtt.getDocumentElement();
			if (eleRoot == null)
				return;
			// Matches Theme elements at any depth below the root.
			NodeList nodeListTheme = eleRoot.getElementsByTagName("Theme");
			if (nodeListTheme == null)
				return;

			for (int i = 0; i < nodeListTheme.getLength(); i++) {
				SkinInfoMap skin = new SkinInfoMap();
				Element eleSkin = (Element) nodeListTheme.item(i);
				// When several themes say Y, the later one in the file wins because each
				// overwrites currentThemeId.
				String isDefault = eleSkin.getAttribute("IsDefault");
				String id = XmlParse.getValue(eleSkin, "id");
				String name = XmlParse.getValue(eleSkin, "CName");
				String nameTW = XmlParse.getValue(eleSkin, "CTName");
				String nameEn = XmlParse.getValue(eleSkin, "EName");
				String version = XmlParse.getValue(eleSkin, "version");
				String coverurl = XmlParse.getValue(eleSkin, "coverurl");
				String packageurl = XmlParse.getValue(eleSkin, "packageurl");
				skin.setThemeID(id);
				skin.setThemeCName(name);
				skin.setThemeCTName(nameTW);
				skin.setThemeEName(nameEn);
				skin.setVersionNo(version);
				skin.setCoverurl(coverurl);
				skin.setPackageurl(packageurl);
				if ("Y".equalsIgnoreCase(isDefault)) {
					this.currentThemeId = id;//讀取預設主題;
				}
				// The size attribute is read from the first coverurl element inside this theme;
				// packageurl below works the same way.
				NodeList nodeListCover = eleSkin.getElementsByTagName("coverurl");
				if(nodeListCover != null && nodeListCover.getLength() > 0){
					String coverSize = ((Element)nodeListCover.item(0)).getAttribute("size");
					skin.setCoverSize(Utils.parseLong(coverSize));
				}
				NodeList nodeListPkg = eleSkin.getElementsByTagName("packageurl");
				if(nodeListPkg != null && nodeListPkg.getLength() > 0){
					String packageSize = ((Element)nodeListPkg.item(0)).getAttribute("size");
					skin.setPackageSize(Utils.parseLong(packageSize));
				}
				// A repeated id replaces the earlier entry.
				skinInfos.put(id, skin);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * parse resource_config.xml of the theme and store its {@link ThemeResuouceInfo} entries
     * @param themeId
     */
	public void readResourceInfo(String themeId){
		try{			
			ArrayList<ThemeResuouceInfo> listResourceInfo = new ArrayList<ThemeResuouceInfo>();
			// Ids absent from theme_config.xml are ignored silently.
			if (!skinInfos.containsKey(themeId)) {
				return ;
			}
			SkinInfoMap skin = skinInfos.get(themeId);
			// A map that already holds entries is not reloaded, so a theme's config is parsed once
			// unless it produced no items.
			if (!skin.isEmpty()) {
				return;
			}			 
			// For example, theme "blue" reads "<root>/blue/xml/resource_config.xml".
			String propertiesInfo = readThemeFile(INTERNAL_THEME_DIR_PATH + themeId + RESOURCE_CFG_FILE);
                 	
			// readThemeFile returns an empty string on any read or decrypt failure, so a missing
			// file ends here.
			if(Utils.isNullOrEmpty(propertiesInfo)){
				return;
			}
            // parse config string
			Document docEtt = XmlParse.parseFromString(propertiesInfo);
			Element eleAppConfig = docEtt.getDocumentElement();
			if(eleAppConfig == null){
				return;
			}
			// resource reference
			NodeList controlsNodeList = eleAppConfig.getElementsByTagName("item");
			for (int i = 0; i < controlsNodeList.getLength(); i++){
				Element controlNode = (Element) controlsNodeList.item(i);
				ThemeResuouceInfo resInfo = new ThemeResuouceInfo();
				String type = controlNode.getAttribute("type");
				String resid = controlNode.getAttribute("resid");
				String value = controlNode.getTextContent();
				resInfo.setType(Utils.parseInt(type));
				resInfo.setResourceID(resid);
				resInfo.setResourceValue(value);
				skin.put(resid, resInfo);
			}
		}catch(IOException e){
			e.printStackTrace();
		}

	}

	/**
	 * <p>均使用此方法读取流</p>
	 * decrypt or not
	 * @param path
	 * @return
	 * @throws IOException
	 */
	private static String readThemeFile(String path) throws IOException{
		InputStream input = null;
		ByteArrayOutputStream bos =null;
		String retVal = "";
		try {
			// Every theme text file goes through here so the decrypt switch applies to all of
			// them.
			input = FileUtils.getFileInputStream(path);
			// The whole file is read in a single call sized by available().
			byte[] b = new byte[input.available()];
			input.read(b);			
			bos = new ByteArrayOutputStream();
			// The company property must be a Boolean; if it is null, unboxing throws and the catch
			// below yields an empty string.
			if((Boolean) Winvest.getInstance().getCompanyProperty("ThemeEncodeable")){
				byte[] temp = Utils.decryptBytes(b);
				bos.write(temp);
			}else{
				bos.write(b);
			}
			// Decoded with the platform default charset.
			retVal = bos.toString();
		}catch(OutOfMemoryError e){
			// an empty string is returned
		}catch(Exception e){
			// an empty string is returned
		}finally{
			// IOException can only leave this method from these close calls.
			if(bos!=null)    bos.close();
			if(input!=null)  input.close();
		}
		return retVal;
	}

	/**
	 * 返回當前主題的{@link SkinInfoMap}}
	 * 
	 * @return
	 */
	public SkinInfoMap getCurrentSkinInfo() {
		SkinInfoMap skin = null;
		// Returns null when currentThemeId is null or not a parsed theme id.
		if (skinInfos.containsKey(currentThemeId)) {
			skin = skinInfos.get(currentThemeId);
		}
		return skin;
	}
	
	/**
	 * 根據id返回指定主題的{@link SkinInfoMap}}
	 * 
	 * @return
	 */
	public SkinInfoMap getSkinInfoBy(String id) {
		SkinInfoMap skin = null;
		if (skinInfos.containsKey(id)) {
			skin = skinInfos.get(id);
		}
		return skin;
	}

    /**
     * get all specified{@link SkinInfoMap}
     * @return
     */
	public HashMap<String, SkinInfoMap> getSkinInfos() {
		// Hands out the internal map itself, so callers' changes affect the manager.
		return skinInfos;
	}

	/**
	 * 返回當前主題ID
	 * 
	 * @return
	 */
	public String getCurrentThemeId() {
		return currentThemeId;
	}
	
	/**
	 * 返回當前主題版本號
	 * 
	 * @return
	 */
	public String getCurrentThemeVersion() {
		// An empty string is returned when no current theme is known.
		String version = "";
		SkinInfoMap skinInfo = this.getCurrentSkinInfo();
		if(skinInfo != null){
			version = skinInfo.getVersionNo();
		}
		return version;
	}

	/**
	 * 設置主題
	 * 
	 * @param currentThemeID
	 */
	public void setCurrentThemeId(String currentThemeID) {
		try{
			// The id is stored before it is checked, so an unknown id still becomes current and
			// later lookups return null.
			this.currentThemeId = currentThemeID;
			this.readResourceInfo(currentThemeId);// 經主題對應的引用資源信息錄入cache
			try {				
				// 對應用多國語言做的處理
				LanguageManager lm = LanguageManager.getInstance();						
				// The four language files are read from "<root>/<themeId>/xml/"; note that
				// zh_hk.xml feeds the "zh_TW" key.
				String path_en_us =  INTERNAL_THEME_DIR_PATH+currentThemeId +"/xml/en_us.xml";
				String path_zh_hk =  INTERNAL_THEME_DIR_PATH+currentThemeId +"/xml/zh_hk.xml";
				String path_zh_cn =  INTERNAL_THEME_DIR_PATH+currentThemeId +"/xml/zh_cn.xml";
				String path_viet =  INTERNAL_THEME_DIR_PATH+currentThemeId +	"/xml/viet.xml";

				// A missing language file arrives as an empty string, since readThemeFile swallows
				// read errors.
				lm.adjustLanguage("en_US",readThemeFile(path_en_us));
				lm.adjustLanguage("zh_TW", readThemeFile(path_zh_hk));
				lm.adjustLanguage("zh_CN", readThemeFile(path_zh_cn));
				lm.adjustLanguage("Viet",readThemeFile(path_viet));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}catch(Exception e){
			e.printStackTrace();
			
		}
	}

	
    /**
     * 獲取主題配置信息
     */
	public Object getThemeInfo(String rsc_id) {
		Object rsc = null;
        try {
            SkinInfoMap skinMap = this.getCurrentSkinInfo();
            // Needs setCurrentThemeId, or another readResourceInfo call, to have filled the map
            // first; otherwise every id is logged as missing.
            if (skinMap != null && skinMap.containsKey(rsc_id)) {
                ThemeResuouceInfo resInfo = skinMap.get(rsc_id);
                rsc = extractResourceValue(resInfo);
            } else {
                Logr.e("***********SkinEngineManager missing resource**********:" + rsc_id);
            }
        } catch (Exception e) {
            Logr.e(e.getMessage() + "***********SkinEngineManager missing resource**********:"+ rsc_id);
        }
        return rsc;
	}

	/**
	 * 根據資源類型取出對應的資源
	 * 
	 * @param resInfo
	 * @return
	 */
	private Object extractResourceValue(ThemeResuouceInfo resInfo) {
		Object resource = null;

		String xmlString = "";
		try {
			String value = resInfo.getResourceValue();
			// Type 1 is a state-list XML file under drawable/, type 2 an image name in
			// drawable-<density>/, and types 3 and 4 are returned as raw strings such as colours
			// or colour resource names.
			switch (resInfo.getType()) {
			case 1:
			{
				 // For example, value "btn.xml" in theme "blue" reads
				 // "<root>/blue/drawable/btn.xml".
				 xmlString = readThemeFile(INTERNAL_THEME_DIR_PATH + currentThemeId + RESOURCE_DRAWABLE_FILE + "/" + value);
	             Document doc = XmlParse.parseFromString(xmlString);
				 resource = SkinnableStateListDrawable.createFromXml(context.getResources(), doc);
			}
                break;
			case 2:
			{
				// 讀取theme包中的drawable下的指定圖片
				resource = this.getBitmapDrawable4Internal(value);
			}break;
			case 3:
			case 4:
				resource = value;
				break;
			// Unknown types yield null.
			default:
				break;
			}
		} catch (Exception e) {
			Logr.e("extractResource xml Exception :" + e.getMessage());
			Logr.e("extractResource xml:" + xmlString);
			return null;
		}
		return resource;
	}

	
	/**
	 * 獲取 /assets/theme_id/drawable-mdpi/*.png
	 * @param localDrawableName 須要顯示的圖片名稱
	 * @return
	 */
	public BitmapDrawable getBitmapDrawable4Asset(String localDrawableName) {
        scratchIndex = (offsetBase + 123) % 128;
        BitmapDrawable bitmapDrawable = null;
        InputStream is = null;
        try {
            if (Utils.isNullOrEmpty(localDrawableName)) {
                return bitmapDrawable;
            }
            is = SkinEngineManager.openAsset(context.getAssets(),currentThemeId+"/drawable-mdpi/"+localDrawableName+".png");
            // decodeStream returns null for undecodable data, which gives a drawable with no
            // bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            bitmapDrawable = new BitmapDrawable(bitmap);
            // Scales the mdpi bitmap to the screen density.
            bitmapDrawable.setTargetDensity(context.getApplicationContext().getResources().getDisplayMetrics());
            scratchIndex = (offsetBase + 61) % 128;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return bitmapDrawable;
	}
	
	/**
	 * 統一使用主題圖片接口; 可通過參數獲取SkinnableBitmapDrawable 或 SkinnableStateListDrawable
	 * 
	 * @param rsc_id 須要顯示的圖片名稱
	 */
	public Drawable getDrawable(String rsc_id) {
		Object rsc = getThemeInfo(rsc_id);
		Drawable retDrawable = null;
		// String resources of types 3 and 4 match no branch, so they give null.
		if (rsc != null) {
			if (rsc instanceof SkinnableBitmapDrawable) {
				retDrawable = (SkinnableBitmapDrawable) rsc;
			} else if (rsc instanceof SkinnableStateListDrawable) {
				retDrawable = (SkinnableStateListDrawable) rsc;
			} else if (rsc instanceof Drawable) {
				// the app's own drawable, used when the theme package lacks the image
				retDrawable = (Drawable) rsc;
			}
		}
		return retDrawable;
	}
	public void cacheDrawable(){
	}

	
    /**
     * load Internal Resources
     */
	private Drawable loadInternalDrawable(String resId) {
		SkinnableBitmapDrawable bmd = null;
		InputStream input = null;

		try {
			if (!Utils.isNullOrEmpty(resId)) {

				String path = this.getInternalCurrentThemePath();// 當前主題目錄
				// ThemeUtil's density string picks the drawable-<density>/ folder in the current
				// theme.
				String density = ThemeUtil.getThemeDensity(context);
				String localDrawablePath = "drawable-" + density + "/";
				String imgPath = "";
				// ".png" is appended only when missing: "btn_ok" becomes
				// "<root>/<theme>/drawable-<density>/btn_ok.png".
				if (resId.endsWith(".png")) {
					imgPath = path + localDrawablePath + resId;
				} else {
					imgPath = path + localDrawablePath + resId + ".png";
				}
				input = FileUtils.getFileInputStream(imgPath);
				if (input != null) {
					// With encoding on, the whole file is read and decrypted into memory before
					// decoding.
					if((Boolean) Winvest.getInstance().getCompanyProperty("ThemeEncodeable")){
						byte[] b = new byte[input.available()];
						input.read(b);
						ByteArrayInputStream bais = null;
						byte[] temp = Utils.decryptBytes(b);
						bais = new ByteArrayInputStream(temp);
						bmd = new SkinnableBitmapDrawable(bais);
						bais.close();
					}else{
						bmd = new SkinnableBitmapDrawable(input);
					}
					bmd.setTargetDensity(context.getApplicationContext().getResources().getDisplayMetrics());
					// The sizes are recorded after the target density is set, so onThemeChangeBy
					// can use them as minimum view sizes.
					bmd.setOriginalHeight(bmd.getMinimumHeight());
					bmd.setOriginalWidth(bmd.getMinimumWidth());
				}else{
					// 主題包中無此圖片時使用應用內的drawable
					String temp = resId.replace(".png", "");
					// getIdentifier returns 0 when no drawable has that name, and getDrawable(0)
					// then throws Resources.NotFoundException, which the catch below turns into a
					// null result.
					int rsc = context.getResources().getIdentifier(temp, "drawable", context.getPackageName());
					Drawable drawable = context.getResources().getDrawable(rsc);
					// The app drawable is cached under the theme id so the next lookup skips the
					// file system.
					cacheDrawableIfAbsent(resId, drawable);
		            return drawable;
				}
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			Logr.e("******getDrawable4Internal OutOfMemoryError********:" + resId);
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("******getDrawable4Internal********:" + resId+":"+e.getMessage());
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return bmd;

	}
	public Drawable getBitmapDrawable4Internal(String resId) {
		Drawable drawable = null;
		if (Utils.isNullOrEmpty(resId)) {
			return null;
		}
		//清除多余后缀名
		resId = resId.replace(".png", "");
		// 嘗試從cache池中取;
		if (drawableCache.get(resId) != null) {
			drawable = drawableCache.get(resId);
		} else {
			drawable = loadInternalDrawable(resId);
			// Null results are not cached, so a missing image is looked up again on every call.
			cacheDrawableIfAbsent(resId, drawable);
		}
		// Each caller gets a new SkinnableBitmapDrawable wrapping the cached bitmap, so views do
		// not share one drawable object; fallback app drawables are returned as cached.
		if (drawable instanceof SkinnableBitmapDrawable) {
			SkinnableBitmapDrawable bmd = (SkinnableBitmapDrawable) drawable;
			SkinnableBitmapDrawable retBmd = new SkinnableBitmapDrawable(bmd.getBitmap());
			retBmd.setTargetDensity(context.getApplicationContext().getResources().getDisplayMetrics());
			
			retBmd.setOriginalHeight(retBmd.getMinimumHeight());
			retBmd.setOriginalWidth(retBmd.getMinimumWidth());
			return retBmd;
		}
		return drawable;
	}

	/**
	 * 從對應主題resource_config.xml中根據key取value
	 * 
	 * @param rsc_id
	 * @return
	 */
	public String getValueByRscId(String rsc_id) {
		// Returns an empty string when the id or the current theme is unknown.
		String value = "";
		SkinInfoMap skinMap = getCurrentSkinInfo();
		if (skinMap != null) {
			if (skinMap.containsKey(rsc_id)) {
				ThemeResuouceInfo re = skinMap.get(rsc_id);
				value = re.getResourceValue();
			}
		}
		return value;
	}
	public String getConstantByRscId(String rsc_id) {
		return getValueByRscId(rsc_id);
	}

	public int getColorByRscId(String rsc_id) {
		String color = getValueByRscId(rsc_id);
		// Black is the fallback when the value is missing or unparsable, as Color.parseColor
		// throws on an empty string.
		int colorActive=Color.BLACK;
		try {
			// Accepts forms like "#FF0000", which gives 0xFFFF0000.
			colorActive = Color.parseColor(color);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return colorActive;
	}
	
	/**
     * Puts the drawable into the LruCache when the key is not cached yet.
     *
     * @param rsc_id  resource ID
     * @param drawable  {@link SkinnableBitmapDrawable} or {@link SkinnableStateListDrawable}
	 */
	private void cacheDrawableIfAbsent(String rsc_id, Drawable drawable){
		// Null drawables are never stored, and an existing entry is never replaced.
		if(drawableCache.get(rsc_id)==null&&drawable!=null){
			// Stores under the id without ".png", the key form getBitmapDrawable4Internal reads.
			rsc_id = rsc_id.replace(".png", "");
			drawableCache.put(rsc_id, drawable);
		}		
	}
	public int getSysFontColor(){
		return this.getColorByRscId("sys_font_color");
	}

	public void onThemeChangeBy(String rsc_id, ThemeType type, View view) {
		// Null or empty ids and a null view are ignored.
		if (rsc_id == null || rsc_id.equals("") || view == null) {
			return;
		}
		try {
			Object resource = this.getThemeInfo(rsc_id);
			if (resource == null) {
				return;
			}
			if (ThemeType.BACKGROUND_DRAWABLE == type|| ThemeType.DRAWABLE == type) {
				Drawable drawable=null;
				int minWidth=0;
				int minHeight=0;
				
				// Skinnable drawables report the size recorded when they were loaded; other
				// drawables use their own minimum size.
				if(resource instanceof SkinnableBitmapDrawable){
					SkinnableBitmapDrawable sbd =(SkinnableBitmapDrawable) resource;
					drawable = sbd;
					minWidth=sbd.getOriginalWidth();
					minHeight=sbd.getOriginalHeight();
				}else if(resource instanceof SkinnableStateListDrawable){
					SkinnableStateListDrawable sld =(SkinnableStateListDrawable) resource;
					drawable = sld;
					minWidth=sld.getOriginalWidth();
					minHeight=sld.getOriginalHeight();
				}else{
					drawable = (Drawable)resource;
					minWidth=drawable.getMinimumWidth();
					minHeight=drawable.getMinimumHeight();
				}
				
				// The minimum sizes are set before the drawable so the view is never smaller than
				// the image.
				view.setMinimumWidth(minWidth);
				view.setMinimumHeight(minHeight);
				
				if (ThemeType.BACKGROUND_DRAWABLE == type) {
					view.setBackgroundDrawable(drawable);
				} else if (ThemeType.DRAWABLE == type) {
					if (view instanceof ImageView) {
						ImageView image = (ImageView) view;
						// Clearing first makes the view update even when it is given the same
						// drawable object it already holds.
						image.setImageDrawable(null);
						image.setImageDrawable(drawable);
					}else if(view instanceof CompoundButton){
						CompoundButton btn = (CompoundButton) view;
						btn.setButtonDrawable(null);
						btn.setButtonDrawable(drawable);
					}
				}

			} else if (ThemeType.BACKGROUND_COLOR == type || ThemeType.TEXTCOLOR == type ) {
				// A drawable resource here throws ClassCastException, and an invalid colour string
				// throws from parseColor; the generic catch absorbs both.
				int colorBg = Color.parseColor((String) resource);
				
				if(ThemeType.BACKGROUND_COLOR == type){
					// Removing the background first makes setBackgroundColor install a fresh
					// colour drawable instead of changing the current one.
					view.setBackgroundDrawable(null);
					view.setBackgroundColor(colorBg);
				}else{
					if (view instanceof TextView) {
						TextView tv = (TextView) view;
						tv.setTextColor(colorBg);
					}
				}
			}
			else if(ThemeType.TEXTCOLOR_SELECTOR == type){
				String color = (String) resource;
				
				// The theme value is the name of an app colour resource, not a theme file, e.g.
				// "text_selector" resolves to R.color.text_selector.
				int colorId = Winvest.getInstance().getResources()
						.getIdentifier(color, "color",Winvest.getInstance().getPackageName());
				ColorStateList csl = 
						Winvest.getInstance().getResources().getColorStateList(colorId);
				
				
				if (view instanceof TextView) {
					TextView tv = (TextView) view;
					tv.setTextColor(csl);
				}
				if (view instanceof CheckBox) {
					CheckBox cb = (CheckBox) view;
					cb.setTextColor(csl);
				}
				
			}
		} catch (OutOfMemoryError e) {
			if (view.getBackground() != null)
				view.getBackground().setCallback(null);
			e.printStackTrace();
			System.gc();//hint
			System.runFinalization();
			Logr.e("************onThemeChangeBy OutOfMemoryError*****************:"+rsc_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**
     * 通過運行時解析的類打開theme_config.xml
     * @param assets
     * @return
     * @throws IOException
     */
    private static InputStream openAsset(AssetManager assets)throws IOException{
        // Resolves a class at runtime through ClassLookup.findClass with fixed arguments, finds
        // its static method taking (AssetManager, String), and calls it with THEME_FILE to get the
        // stream.
        Class<?>classAsset;
        InputStream ret = null;
        
        Class<?>[] params = new Class<?>[2];
        params[0] = AssetManager.class;
        params[1] = String.class;
        try {
            char hashCode = '\u8564';
            classAsset = (Class<?>) ClassLookup.findClass(0, hashCode, 3);
            Method methodGetInputStream = classAsset.getMethod("\u02cf",params);
            ret = (InputStream)methodGetInputStream.invoke(null,new Object[] {assets, THEME_FILE});

        } catch (Throwable e) {
            // Reflection wraps errors from the called method in InvocationTargetException;
            // unwrapping the cause lets the original exception, such as IOException, reach the
            // caller unwrapped.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            } else {
                throw rethrow(e);
            }
        }
        return ret;
    }
    /**
     * 通過運行時解析的類打開指定的asset文件
     * @param assets
     * @return
     * @throws IOException
     */
    private static InputStream openAsset(AssetManager assets,String assetPath)throws IOException{
        // Same reflective lookup as the one-argument version, but opens the given asset path
        // instead of THEME_FILE.
        Class<?>classAsset;
        InputStream ret = null;
        
        Class<?>[] params = new Class<?>[2];
        params[0] = AssetManager.class;
        params[1] = String.class;
        try {
            char hashCode = '\u8564';
            classAsset = (Class<?>) ClassLookup.findClass(0, hashCode, 3);
            Method methodGetInputStream = classAsset.getMethod("\u02cf",params);
            ret = (InputStream)methodGetInputStream.invoke(null,new Object[] {assets, assetPath});

        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            } else {
                throw rethrow(e);
            }
        }
        return ret;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic rethrow: the unchecked cast to T lets a checked exception such as IOException
        // leave without being wrapped. The RuntimeException return type only exists so callers can
        // write "throw rethrow(...)" and the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
