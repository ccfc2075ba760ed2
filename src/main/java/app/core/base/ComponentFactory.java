/*
 * Keeps one shared instance per ComponentFactory subclass in the static InstanceRegistry map.
 * getInstance is synchronized on the class and returns the registered object, or builds one with
 * the no-argument constructor and registers it. If that throws IllegalAccessException or
 * InstantiationException, the trace is printed and null is returned.
 */
package app.core.base;

import java.util.HashMap;
import java.util.Map;

public abstract class ComponentFactory {

	public static synchronized <E extends ComponentFactory> ComponentFactory getInstance(
			Class<E> clazz) {
		ComponentFactory instance = null;
		if (InstanceRegistry.getInstances().containsKey(clazz)) {
			instance = (ComponentFactory) InstanceRegistry.getInstances().get(clazz);
		} else {
			try {
				instance = clazz.newInstance();
				InstanceRegistry.getInstances().put(clazz, instance);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	public static final class InstanceRegistry {

		public static Map<Class<? extends ComponentFactory>, ComponentFactory> instances = new HashMap<Class<? extends ComponentFactory>, ComponentFactory>();

		public static Map getInstances() {
			return instances;
		}
	}
}
