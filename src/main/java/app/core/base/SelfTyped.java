/*
 * Wraps a self-bounded base type whose parameter T is the extending class itself.
 */
package app.core.base;

public class SelfTyped {

	public static abstract class SelfTypedBase<T extends SelfTypedBase<T>> {
	}
}
