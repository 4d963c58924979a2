// Stand-in for org.seasar.framework.container.impl.S2ContainerImpl of the Seasar2 DI container: a
// small container written for this project in place of the product's dicon configuration.
package org.seasar.framework.container.impl;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.seasar.framework.container.S2Container;

/**
 * The container. One instance per component.
 * <ul>
 * <li>A class key: the class named for its simple name in the configuration, else for an interface
 * X the class XImpl of its package, else for an interface with a BEAN constant (an S2Dao style DAO)
 * a proxy whose calls go to the configured DAO interceptor ({@value #DAO_INTERCEPTOR}), else the
 * concrete class itself.</li>
 * <li>A name key: the class the configuration names for it (an interface resolves as above); lines
 * "name.property=other name" set a property of the named component to another component.</li>
 * <li>"name.instance=prototype" (name: the key's simple class name or the name): a new component
 * at every request, for components that keep per-call state in fields.</li>
 * </ul>
 * A new component gets its constructor arguments and its setters of interface type that the
 * container can resolve (auto binding).
 */
public class S2ContainerImpl implements S2Container {

	/** Configuration on the class path */
	public static final String CONFIG = "components.properties";

	/** Name of the InvocationHandler class (constructor taking the DAO interface) for DAO proxies */
	public static final String DAO_INTERCEPTOR = "DaoInterceptor";

	/** name -> class name, name.property -> component name */
	private final Properties config = new Properties();

	/** Components by implementing class */
	private final Map<Class<?>, Object> byClass = new HashMap<Class<?>, Object>();

	/** Components by key */
	private final Map<Object, Object> byKey = new HashMap<Object, Object>();

	/**
	 * @param resource configuration on the class path (absent: no names)
	 */
	public S2ContainerImpl(String resource) {
		try {
			InputStream in = getClass().getClassLoader().getResourceAsStream(resource);
			if (in != null) {
				try {
					config.load(in);
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + resource, e);
		}
	}

	public synchronized Object getComponent(Object componentKey) {
		Object c = byKey.get(componentKey);
		if (c == null) {
			c = componentKey instanceof Class ? byType((Class<?>) componentKey) : byName(componentKey.toString());
			String name = componentKey instanceof Class ? ((Class<?>) componentKey).getSimpleName() : componentKey.toString();
			if ("prototype".equals(config.getProperty(name + ".instance"))) {
				if (byClass.get(c.getClass()) == c) {
					byClass.remove(c.getClass());
				}
				return c;
			}
			byKey.put(componentKey, c);
		}
		return c;
	}

	public boolean hasComponentDef(Object componentKey) {
		return config.getProperty(componentKey.toString()) != null;
	}

	/** A component by class */
	private Object byType(Class<?> type) {
		String named = config.getProperty(type.getSimpleName());
		if (named != null) {
			Class<?> cls = load(named);
			if (type.isAssignableFrom(cls) && cls != type) {
				return cls.isInterface() ? getComponent(cls) : instance(cls);
			}
		}
		if (type.isInterface()) {
			Class<?> impl = find(type.getName() + "Impl");
			if (impl != null && type.isAssignableFrom(impl)) {
				return instance(impl);
			}
			if (isDao(type)) {
				return dao(type);
			}
		} else if (!Modifier.isAbstract(type.getModifiers())) {
			return instance(type);
		}
		throw new IllegalArgumentException("no component for " + type.getName());
	}

	/** A component by name */
	private Object byName(String name) {
		String cls = config.getProperty(name);
		if (cls == null) {
			throw new IllegalArgumentException("no component named " + name);
		}
		Class<?> type = load(cls);
		String prefix = name + ".";
		boolean wired = false;
		for (String key : config.stringPropertyNames()) {
			wired |= key.startsWith(prefix) && !key.equals(prefix + "instance");
		}
		if (!wired) {
			return getComponent(type);
		}
		// a component with its own properties is an instance of its own
		Object c = create(type);
		byKey.put(name, c);
		for (String key : config.stringPropertyNames()) {
			if (key.startsWith(prefix) && !key.equals(prefix + "instance")) {
				set(c, key.substring(prefix.length()), getComponent(config.getProperty(key)));
			}
		}
		return c;
	}

	/** The one instance of a concrete class */
	private Object instance(Class<?> cls) {
		Object c = byClass.get(cls);
		if (c == null) {
			c = create(cls);
		}
		return c;
	}

	/** Creates, registers and binds an instance */
	private Object create(Class<?> cls) {
		try {
			Constructor<?> ctor = null;
			for (Constructor<?> k : cls.getConstructors()) {
				if (ctor == null || k.getParameterTypes().length > ctor.getParameterTypes().length) {
					ctor = k;
				}
				if (k.getParameterTypes().length == 0) {
					ctor = k;
					break;
				}
			}
			Object c;
			if (ctor == null) {
				Constructor<?> k = cls.getDeclaredConstructor();
				k.setAccessible(true);
				c = k.newInstance();
			} else {
				Class<?>[] types = ctor.getParameterTypes();
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					args[i] = getComponent(types[i]);
				}
				c = ctor.newInstance(args);
			}
			if (!byClass.containsKey(cls)) {
				byClass.put(cls, c);
			}
			bind(c);
			return c;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("cannot create " + cls.getName(), e);
		}
	}

	/** Sets the setters of interface type that the container can resolve */
	private void bind(Object c) throws Exception {
		for (Method m : c.getClass().getMethods()) {
			Class<?>[] p = m.getParameterTypes();
			if (m.getName().startsWith("set") && p.length == 1 && p[0].isInterface() && resolvable(p[0])
					&& !Modifier.isStatic(m.getModifiers())) {
				m.invoke(c, getComponent(p[0]));
			}
		}
	}

	/** Whether an interface has a component */
	private boolean resolvable(Class<?> type) {
		return config.getProperty(type.getSimpleName()) != null || find(type.getName() + "Impl") != null
				|| isDao(type);
	}

	/** Sets a property through its setter, else its field */
	private static void set(Object c, String property, Object value) {
		String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		try {
			for (Method m : c.getClass().getMethods()) {
				if (m.getName().equals(setter) && m.getParameterTypes().length == 1
						&& m.getParameterTypes()[0].isInstance(value)) {
					m.invoke(c, value);
					return;
				}
			}
			for (Class<?> k = c.getClass(); k != null; k = k.getSuperclass()) {
				try {
					Field f = k.getDeclaredField(property);
					f.setAccessible(true);
					f.set(c, value);
					return;
				} catch (NoSuchFieldException e) {
					// look in the superclass
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot set " + property + " of " + c.getClass().getName(), e);
		}
		throw new IllegalArgumentException("no property " + property + " in " + c.getClass().getName());
	}

	/** An S2Dao style DAO: an interface with a BEAN constant */
	private static boolean isDao(Class<?> type) {
		try {
			type.getField("BEAN");
			return true;
		} catch (NoSuchFieldException e) {
			return false;
		}
	}

	/** A proxy of a DAO interface, served by the configured interceptor */
	private Object dao(Class<?> type) {
		String handler = config.getProperty(DAO_INTERCEPTOR);
		if (handler == null) {
			throw new IllegalStateException(DAO_INTERCEPTOR + " is not configured in " + CONFIG);
		}
		try {
			InvocationHandler h = (InvocationHandler) load(handler).getConstructor(Class.class).newInstance(type);
			return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h);
		} catch (Exception e) {
			throw new IllegalStateException("cannot create the DAO " + type.getName(), e);
		}
	}

	/** A class by name, null where there is none */
	private static Class<?> find(String name) {
		try {
			return Class.forName(name, false, S2ContainerImpl.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		} catch (LinkageError e) {
			return null;
		}
	}

	/** A class by name */
	private static Class<?> load(String name) {
		Class<?> cls = find(name.trim());
		if (cls == null) {
			throw new IllegalArgumentException("class not found: " + name);
		}
		return cls;
	}
}
