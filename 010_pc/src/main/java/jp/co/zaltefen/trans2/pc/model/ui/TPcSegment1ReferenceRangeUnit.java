/*
 * Combines a first-segment range component and a first-segment optional selector in one control,
 * creating both in initComponents and handing them to the base class through the two getters. The
 * border title is the configured segment name followed by the selection word.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * セグメント１参照コンポーネントの範囲と任意選択を持つコントロール
 */
public class TPcSegment1ReferenceRangeUnit extends TReferenceRangeUnit {

	/** 範囲選択 */
	public TPcSegment1ReferenceRange ctrlReferenceRange;

	/** 任意選択 */
	public TPcSegment1OptionalSelector ctrlOptionalSelector;

	public void initComponents() {

		ctrlReferenceRange = new TPcSegment1ReferenceRange();
		ctrlOptionalSelector = new TPcSegment1OptionalSelector();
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
		String segName = PCLoginInfo.getPcAccountConfig().getSegment1Name();
		return segName + TModelUIUtil.getWord("C00324"); // 選択
	}
}
