/*
 * Multi-select field for segment 1 entries. The field only holds a controller and forwards the
 * search condition and the confirmed list to it.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.pc.model.segment.Segment1;
import jp.co.zaltefen.trans2.pc.model.segment.Segment1SearchCondition;

/**
 * セグメント１選択 (複数選択可)
 */
public class TPcSegment1OptionalSelector extends TOptionalSelector {

	/** コントローラ */
	protected TPcSegment1OptionalSelectorController controller;

	/**
	 * コンストラクタ
	 */
	public TPcSegment1OptionalSelector() {
		// Built through an overridable method so a subclass can supply its own controller; it runs
		// before any subclass field initializers.
		createController();
	}

	/**
	 * コントローラ作成
	 */
	protected void createController() {
		controller = new TPcSegment1OptionalSelectorController(this);
	}

	/**
	 * 検索条件取得
	 *
	 * @return condition
	 */
	public Segment1SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	@Override
	public TPcSegment1OptionalSelectorController getController() {
		return controller;
	}

	/**
	 * 確定された一覧を返す
	 *
	 * @return 確定された一覧
	 */
	public List<Segment1> getEntities() {
		return controller.getEntities();
	}
}
