package jp.co.zaltefen.trans.common.gui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * InputVerifier whose check is verifyCommit(): the focus stays while it returns false.
 */
public abstract class TInputVerifier extends InputVerifier {

	@Override
	public boolean verify(JComponent input) {
		return verifyCommit(input);
	}

	/**
	 * @param comp the component that loses the focus
	 * @return true when the focus may leave
	 */
	public abstract boolean verifyCommit(JComponent comp);
}
