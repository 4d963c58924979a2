/*
 * Combines a purpose-reference range with a purpose optional selector in one unit. The base unit
 * reaches both through the two getters, and the unit also supplies a message ID for its border
 * title.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * 目的科目参照範囲指定コンポーネント
 */
public class TPurposeReferenceRangeUnit extends TReferenceRangeUnit {

	/** 範囲指定コンポーネント */
	public TPurposeReferenceRange ctrlReferenceRange;

	/** 任意選択コンポーネント */
	public TPurposeOptionalSelector ctrlOptionalSelector;

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TPurposeReferenceRange();
		ctrlOptionalSelector = new TPurposeOptionalSelector();
	}

	@Override
	public TReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TOptionalSelector getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	/**
	 * Returns a message ID, not the text that is displayed.
	 */
	public String getBorderTitle() {
		return "C11345";
	}

}
