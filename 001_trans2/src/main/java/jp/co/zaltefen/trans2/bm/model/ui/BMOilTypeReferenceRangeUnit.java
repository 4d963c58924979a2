/*
 * Groups an oil type From/To range and an oil type multi-selector in one unit and hands both to
 * the base unit through getReferenceRange and getOptionalSelector. The border title is the word
 * CBM0107.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;

/**
 * 絞込参照ユニット(油種)
 */
public class BMOilTypeReferenceRangeUnit extends TReferenceRangeUnit {

	/** 絞込参照 */
	public BMOilTypeReferenceRange ctrlReferenceRange;

	/** 複数選択式 */
	public BMOilTypeOptionalSelector ctrlOptionalSelector;
	
	/**
	 * コンストラクタ
	 */
	public BMOilTypeReferenceRangeUnit() {
		super();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param border 枠線を表示するか
	 */
	public BMOilTypeReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param border 枠線を表示するか
	 * @param title タイトルを表示するか
	 */
	public BMOilTypeReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	/*
	 * @see jp.co.zaltefen.trans2.common.gui.TGuiComponent#initComponents()
	 */
	public void initComponents() {
		// Both parts are created here, so the two getters return null until initComponents has
		// run.
		ctrlReferenceRange = new BMOilTypeReferenceRange();
		ctrlOptionalSelector = new BMOilTypeOptionalSelector();
	}

	@Override
	public BMOilTypeReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public BMOilTypeOptionalSelector getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return TModelUIUtil.getWord("CBM0107");
	}

}
