package jp.co.zaltefen.trans2.common.gui.event;

/**
 * Listener that a field (a reference, a button) calls back around its verification.
 */
public class TCallBackListener {

	/**
	 * Called before the verification.
	 */
	public void before() {
		// hook
	}

	/**
	 * Called after a successful verification.
	 */
	public void after() {
		// hook
	}

	/**
	 * Called after the verification.
	 * @param flag result of the verification
	 */
	public void after(boolean flag) {
		// hook
	}

	/**
	 * Called after the verification; the answer decides whether the field accepts the value.
	 * @param flag result of the verification
	 * @return the result to keep (default: flag)
	 */
	public boolean afterVerify(boolean flag) {
		return flag;
	}
}
