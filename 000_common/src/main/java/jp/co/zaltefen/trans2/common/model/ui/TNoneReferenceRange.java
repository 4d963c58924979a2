package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;

/**
 * Range shown for "no management": nothing to enter; both ends are hidden, empty references, so
 * the range reads as no codes (from and to empty).
 */
public class TNoneReferenceRange extends TReferenceRange {

	/** from (hidden, empty) */
	protected TReference ctrlFrom;

	/** to (hidden, empty) */
	protected TReference ctrlTo;

	@Override
	public void initComponents() {
		ctrlFrom = new NoneReference();
		ctrlTo = new NoneReference();
	}

	@Override
	protected void allocateComponents() {
		setLayout(null);
		setOpaque(false);
		TGuiUtil.setComponentSize(this, 300, 45);
	}

	@Override
	public TReference getFieldFrom() {
		return ctrlFrom;
	}

	@Override
	public TReference getFieldTo() {
		return ctrlTo;
	}

	@Override
	public void setCheckExist(boolean checkExist) {
		// nothing is looked up
	}

	/** A reference that is never shown and has nothing to look up. */
	static class NoneReference extends TReference {

		NoneReference() {
			setVisible(false);
		}

		@Override
		protected TReferenceController getController() {
			return null;
		}
	}
}
