/*
 * A single segment-3 reference field that creates its own controller in its constructor. It passes
 * requests for the search condition, the controller and the current entity straight to that
 * controller.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.segment.Segment3;
import jp.co.zaltefen.trans2.pc.model.segment.Segment3SearchCondition;

/**
 * セグメント3参照部品
 *
 */
public class TPcSegment3Reference extends TReference {

	/** コントローラ層 */
	protected TPcSegment3ReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TPcSegment3Reference() {
		super();

		// The controller is created after super(), so it is null while the base constructor runs.
		createController();
	}

	/**
	 * コントローラーの生成は画面業態により必ずオーバーライドすること
	 */
	protected void createController() {
		controller = new TPcSegment3ReferenceController(this);
	}

	/**
	 * コントローラーを返す。
	 *
	 * @return コントローラー
	 */
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件を返す
	 *
	 * @return 検索条件
	 */
	public Segment3SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * 選択しているセグメント3を返す
	 *
	 * @return 選択しているセグメント3
	 */
	public Segment3 getEntity() {
		return controller.getEntity();
	}

}
