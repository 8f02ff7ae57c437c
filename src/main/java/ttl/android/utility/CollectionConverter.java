/*
 * Converts a list element by element through the subclass's convertFrom, keeping order in a new
 * ArrayList.
 */
package ttl.android.utility;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionConverter<E, F> {

	public abstract F convertFrom(E e);
	
	public List<F> convertFrom(List<E> eList) {
		List<F> fList = new ArrayList<F>();
		
		for (E e : eList) {
			fList.add(convertFrom(e));
		}
		
		return fList;
	}
}
