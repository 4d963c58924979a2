/*
 * Stands for a range unit where nothing is managed: it holds an empty TNoneReferenceRange and an
 * optional selector that has no controller and reports no codes, and it shows no border title.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Range unit shown for "no management": an empty range and an empty optional selector, nothing
 * shown.
 */
public class TNoneReferenceRangeUnit extends TReferenceRangeUnit {

	/** range (empty) */
	public TNoneReferenceRange ctrlReferenceRange;

	/** optional selector (empty) */
	public TOptionalSelector ctrlOptionalSelector;

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TNoneReferenceRange();
		// The anonymous selector returns a new empty list on each call, so callers that read codes
		// get no codes rather than null.
		ctrlOptionalSelector = new TOptionalSelector() {

			@Override
			public TOptionalSelectorController getController() {
				return null;
			}

			@Override
			public List<String> getCodeList() {
				return new ArrayList<String>();
			}
		};
	}

	@Override
	protected void allocateComponents() {
		setLayout(null);
		setOpaque(false);
		// The unit has no layout manager and a fixed size of 330 by 100.
		TGuiUtil.setComponentSize(this, 330, 100);
	}

	@Override
	public TNoneReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TOptionalSelector getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return null;
	}
}
