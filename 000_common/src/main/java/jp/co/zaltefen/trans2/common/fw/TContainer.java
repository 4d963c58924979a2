package jp.co.zaltefen.trans2.common.fw;

import org.seasar.framework.container.S2Container;

/**
 * The component container as the models see it: hands out the component of an interface.
 */
public class TContainer {

	/** Container underneath */
	protected final S2Container container;

	/**
	 * @param container container underneath
	 */
	public TContainer(S2Container container) {
		this.container = container;
	}

	/**
	 * @param <T> type
	 * @param type interface (resolves to its Impl) or class
	 * @return the component
	 */
	@SuppressWarnings("unchecked")
	public <T> T getComponent(Class<T> type) {
		return (T) container.getComponent(type);
	}
}
