package jp.co.zaltefen.trans2.common.fw;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Hands out the container of the process.
 */
public class TContainerFactory {

	/**
	 * @return the container (over the process's single container)
	 */
	public static TContainer getContainer() {
		return new TContainer(SingletonS2ContainerFactory.getContainer());
	}
}
