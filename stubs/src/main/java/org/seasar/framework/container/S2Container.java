// Stand-in for org.seasar.framework.container.S2Container of the Seasar2 DI container (not served by
// Maven Central in a usable form): only the members the project calls.
package org.seasar.framework.container;

/**
 * The component container: hands out the component registered for a key.
 */
public interface S2Container {

	/**
	 * Returns the component for a key.
	 * 
	 * @param componentKey the component's class (an interface or a concrete class) or its name
	 * @return the component (one instance per component)
	 */
	Object getComponent(Object componentKey);

	/**
	 * @param componentKey a component name
	 * @return whether the configuration names a component so
	 */
	boolean hasComponentDef(Object componentKey);
}
