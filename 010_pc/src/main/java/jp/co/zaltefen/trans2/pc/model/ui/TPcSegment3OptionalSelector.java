/*
 * Wraps a segment-3 multi-select field around a controller that it creates in its constructor.
 * Requests for the search condition, the controller and the selected entities are all forwarded to
 * that controller.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.pc.model.segment.Segment3;
import jp.co.zaltefen.trans2.pc.model.segment.Segment3SearchCondition;

/**
 * セグメント3複数選択
 */
public class TPcSegment3OptionalSelector extends TOptionalSelector {

	/** コントローラ層 */
	protected TPcSegment3OptionalSelectorController controller;

	/**
	 * コンストラクタ
	 */
	public TPcSegment3OptionalSelector() {
		super();

		// This runs after super(), so the controller field is still null while the base
		// constructor executes. Subclasses supply a different controller by overriding
		// createController.
		createController();
	}

	/**
	 * コントローラーの生成は画面業態により必ずオーバーライドすること
	 */
	protected void createController() {
		controller = new TPcSegment3OptionalSelectorController(this);
	}

	/**
	 * 検索条件を返す
	 *
	 * @return 検索条件
	 */
	public Segment3SearchCondition getSearchCondition() {
		// This returns the controller's live condition object, so callers that change it also
		// change the next refresh search.
		return controller.getCondition();
	}

	/**
	 * コントローラーを返す。
	 *
	 * @return コントローラ
	 */
	@Override
	public TPcSegment3OptionalSelectorController getController() {
		return controller;
	}

	/**
	 * 選択されたセグメント3を返す
	 *
	 * @return 選択されたセグメント3
	 */
	public List<Segment3> getEntities() {
		return controller.getEntities();
	}

}
