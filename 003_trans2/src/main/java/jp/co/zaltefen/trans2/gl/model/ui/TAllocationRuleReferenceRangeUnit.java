/*
 * Bundles an allocation-rule range and an optional selector into one unit, handing both to the
 * base unit class through getReferenceRange and getOptionalSelector. The constructors only pass
 * border and title flags to the base class, and getBorderTitle joins two word lookups into the
 * frame caption.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;

/**
 * 範囲指定用の配賦ルールマスター参照コンポーネント
 * 
 */
public class TAllocationRuleReferenceRangeUnit extends TReferenceRangeUnit {

	/** 配賦ルールマスター */
	public TAllocationRuleReferenceRange ctrlAllocationRuleReferenceRange;

	/**
	 * 任意選択セレクタ
	 */
	public TAllocationRuleOptionalSelector ctrlAllocationRuleOptionalSelector;

	/**
	 * デフォルトコンストラクタ。枠線表示はfalse
	 */
	public TAllocationRuleReferenceRangeUnit() {
		// Passes false for the border flag only; the title setting is left to the one-argument
		// base constructor.
		super(false);
	}

	/**
	 * コンストラクタ。枠線表示の有無を指定
	 * 
	 * @param isBorder 枠線表示
	 */
	public TAllocationRuleReferenceRangeUnit(boolean isBorder) {
		super(isBorder);
	}

	/**
	 * コンストラクタ。枠線表示とタイトル文字表示の有無を指定
	 * 
	 * @param isBorder 枠線表示
	 * @param isTitle タイトル文字表示
	 */
	public TAllocationRuleReferenceRangeUnit(boolean isBorder, boolean isTitle) {
		super(isBorder, isTitle);
	}

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {

		// Both parts are built here, so the two getters below return non-null objects only after
		// this has run.
		ctrlAllocationRuleReferenceRange = new TAllocationRuleReferenceRange();
		ctrlAllocationRuleOptionalSelector = new TAllocationRuleOptionalSelector();
	}

	/**
	 * 配賦ルール任意選択セレクタを返します。
	 * 
	 * @return TOptionalSelector
	 */
	@Override
	public TOptionalSelector getOptionalSelector() {
		return ctrlAllocationRuleOptionalSelector;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit#getReferenceRange()
	 */
	@Override
	public TReferenceRange getReferenceRange() {
		return ctrlAllocationRuleReferenceRange;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit#getBorderTitle()
	 */
	@Override
	public String getBorderTitle() {
		String title = TModelUIUtil.getWord("C11680");// 配賦ルール
		// The second word is appended directly to the first, with no separator between them.
		title += TModelUIUtil.getWord("C00324");
		return title;
	}

}
