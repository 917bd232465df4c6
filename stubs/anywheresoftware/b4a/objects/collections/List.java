// Stand-in for the B4A runtime's List: a java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;

public class List {
	private ArrayList<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public java.util.List<Object> getObject() {
		return list;
	}

	public void Add(Object item) {
		list.add(item);
	}

	public void AddAll(List items) {
		list.addAll(items.list);
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public int getSize() {
		return list.size();
	}

	/** Sorts numbers by value, anything else by its text. */
	public void Sort(boolean ascending) {
		Collections.sort(list, (a, b) -> a instanceof Number && b instanceof Number
				? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) : String.valueOf(a).compareTo(String.valueOf(b)));
		if (!ascending)
			Collections.reverse(list);
	}
}
