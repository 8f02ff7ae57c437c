/*
 * Builds a StateListDrawable from a parsed selector document. Each item element's attributes are
 * reduced to local names: the drawable reference becomes a bare image name, and each state_
 * attribute becomes an Android attr id. The image is then fetched from SkinEngineManager and added
 * under that state set. Items whose image is not found are skipped, and the first image with a
 * non-zero size gives the drawable its original width and height.
 */
package ttl.android.view.theme;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import java.util.ArrayList;

/**
 * A state list read from a theme's drawable/*.xml selector: each item names a theme image
 * ("@drawable/name") and the states (state_pressed="true"...) it is shown for.
 */
public class SkinnableStateListDrawable extends StateListDrawable {

	private int originalWidth;
	private int originalHeight;

	public static SkinnableStateListDrawable createFromXml(Resources res, Document doc) {
		SkinnableStateListDrawable result = new SkinnableStateListDrawable();
		NodeList items = doc.getDocumentElement().getElementsByTagName("item");
		for (int i = 0; i < items.getLength(); i++) {
			Element item = (Element) items.item(i);
			ArrayList<Integer> states = new ArrayList<Integer>();
			String drawableName = null;
			NamedNodeMap attributes = item.getAttributes();
			for (int j = 0; j < attributes.getLength(); j++) {
				Attr attr = (Attr) attributes.item(j);
				// Drops any namespace prefix, so "android:state_pressed" becomes "state_pressed";
				// with no colon, indexOf gives -1 and the whole name is kept.
				String name = attr.getName().substring(attr.getName().indexOf(':') + 1);
				if ("drawable".equals(name)) {
					// "@drawable/btn_bg" becomes "btn_bg"; a value with no slash is kept whole.
					drawableName = attr.getValue().substring(attr.getValue().indexOf('/') + 1);
				} else if (name.startsWith("state_")) {
					int stateId = res.getIdentifier(name, "attr", "android");
					if (stateId != 0) {
						// StateListDrawable reads a negative id as "this state must be off", so
						// any value other than "true" (case ignored) adds -id. Unknown state names
						// resolve to 0 and are dropped.
						states.add("true".equalsIgnoreCase(attr.getValue()) ? stateId : -stateId);
					}
				}
			}
			Drawable drawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal(drawableName);
			if (drawable == null) {
				continue;
			}
			// An item with no state attributes gives an empty set, which matches every state, so
			// such an item must come last in the selector.
			int[] stateSet = new int[states.size()];
			for (int j = 0; j < stateSet.length; j++) {
				stateSet[j] = states.get(j);
			}
			result.addState(stateSet, drawable);
			// Only the first added image whose minimum size is not 0 x 0 fixes the original size.
			if (result.originalWidth == 0 && result.originalHeight == 0) {
				result.originalWidth = drawable.getMinimumWidth();
				result.originalHeight = drawable.getMinimumHeight();
			}
		}
		return result;
	}

	public int getOriginalWidth() {
		return originalWidth;
	}

	public int getOriginalHeight() {
		return originalHeight;
	}
}
