/*
 * Field for choosing any number of second-segment records; it creates its controller in the
 * constructor and passes condition and result requests straight through to it.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2SearchCondition;

/**
 * セグメント２選択 (複数選択可)
 */
public class TPcSegment2OptionalSelector extends TOptionalSelector {

	/** コントローラ */
	protected TPcSegment2OptionalSelectorController controller;

	/**
	 * コンストラクタ
	 */
	public TPcSegment2OptionalSelector() {
		createController();
	}

	/**
	 * コントローラ作成
	 */
	protected void createController() {
		controller = new TPcSegment2OptionalSelectorController(this);
	}

	/**
	 * 検索条件取得
	 *
	 * @return condition
	 */
	public Segment2SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	@Override
	public TPcSegment2OptionalSelectorController getController() {
		return controller;
	}

	/**
	 * 確定された一覧を返す
	 *
	 * @return 確定された一覧
	 */
	public List<Segment2> getEntities() {
		// Returns an empty list until the controller's dialog exists, since the controller checks
		// for a null dialog.
		return controller.getEntities();
	}
}
