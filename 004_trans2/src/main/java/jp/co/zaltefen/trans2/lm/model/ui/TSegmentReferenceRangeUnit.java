/*
 * Combines the segment range with the segment optional selector in one unit, which the base class
 * reaches through the two getters. The unit also supplies a message ID for its border title.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * セグメント参照範囲指定コンポーネント
 */
public class TSegmentReferenceRangeUnit extends TReferenceRangeUnit {

	/** 範囲指定コンポーネント */
	public TSegmentReferenceRange ctrlReferenceRange;

	/** 任意選択コンポーネント */
	public TSegmentOptionalSelector ctrlOptionalSelector;

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TSegmentReferenceRange();
		ctrlOptionalSelector = new TSegmentOptionalSelector();
	}

	@Override
	public TReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TOptionalSelector getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	public String getBorderTitle() {
		return "C11339"; // セグメント
	}

}
