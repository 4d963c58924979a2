/*
 * Pairs a segment-2 from/to range control with a segment-2 multi-select control, and returns each
 * through the base class accessors. initComponents creates both controls, so getReferenceRange and
 * getOptionalSelector return null until it has run.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * セグメント2参照範囲ユニット
 */
public class TPcSegment2ReferenceRangeUnit extends TReferenceRangeUnit {

	/** セグメント2参照範囲コントロール */
	public TPcSegment2ReferenceRange ctrlReferenceRange;

	/** セグメント2選択コントロール */
	public TPcSegment2OptionalSelector ctrlOptionalSelector;

	/**
	 * 各コンポーネントを初期化する
	 */
	public void initComponents() {
		ctrlReferenceRange = new TPcSegment2ReferenceRange();
		ctrlOptionalSelector = new TPcSegment2OptionalSelector();
	}

	/**
	 * 範囲指定コントロールを返す
	 *
	 * @return 範囲指定
	 */
	@Override
	public TReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	/**
	 * 複数選択コントロールを返す
	 *
	 * @return 複数選択
	 */
	@Override
	public TOptionalSelector getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	/**
	 * 枠のTitle(マルチ部分)を返す。
	 *
	 * @return 枠のTitle(マルチ部分)
	 */
	public String getBorderTitle() {
		// The caption is the segment-2 name from the PC account configuration joined to the word
		// for message ID C00324. It therefore follows the naming that each company has set.
		return PCLoginInfo.getPcAccountConfig().getSegment2Name() + TModelUIUtil.getWord("C00324");
	}
}
