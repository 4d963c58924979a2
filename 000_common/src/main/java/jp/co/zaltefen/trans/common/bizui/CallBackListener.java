package jp.co.zaltefen.trans.common.bizui;

/**
 * Called back around the work of a field: before() first, after() when it is done.
 */
public interface CallBackListener {

	/**
	 * Called before the work; nothing by default.
	 */
	default void before() {
		// most listeners act only after the work
	}

	/** Called after the work */
	void after();
}
