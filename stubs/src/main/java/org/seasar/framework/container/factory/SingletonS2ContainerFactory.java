// Stand-in for org.seasar.framework.container.factory.SingletonS2ContainerFactory of Seasar2: only the
// member the project calls.
package org.seasar.framework.container.factory;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.impl.S2ContainerImpl;

/**
 * Holds the one container of the process, set up on first use from the class path's
 * components.properties.
 */
public class SingletonS2ContainerFactory {

	/** The container */
	private static S2Container container;

	/**
	 * @return the container of the process
	 */
	public static synchronized S2Container getContainer() {
		if (container == null) {
			container = new S2ContainerImpl(S2ContainerImpl.CONFIG);
		}
		return container;
	}
}
