/*
 * Pairs a segment-3 from/to range control with a segment-3 multi-select control, and returns each
 * through the base class accessors. initComponents creates both controls, so both getters return
 * null until it has run.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * セグメント3参照範囲ユニット
 */
public class TPcSegment3ReferenceRangeUnit extends TReferenceRangeUnit {

	/** セグメント3参照範囲コントロール */
	public TPcSegment3ReferenceRange ctrlReferenceRange;

	/** セグメント3選択コントロール */
	public TPcSegment3OptionalSelector ctrlOptionalSelector;

	/**
	 * 各コンポーネントを初期化する
	 */
	public void initComponents() {
		ctrlReferenceRange = new TPcSegment3ReferenceRange();
		ctrlOptionalSelector = new TPcSegment3OptionalSelector();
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
		// The caption is the configured segment-3 name joined to the word for message ID C00324.
		// It therefore follows each company's naming setting.
		return PCLoginInfo.getPcAccountConfig().getSegment3Name() + TModelUIUtil.getWord("C00324");
	}
}
