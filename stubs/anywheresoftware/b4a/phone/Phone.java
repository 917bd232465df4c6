// Stand-in for the B4A Phone library: only PhoneId, the handle that PhoneEvents takes for phone state.
package anywheresoftware.b4a.phone;

public class Phone {
	public static class PhoneId {
	}
}
