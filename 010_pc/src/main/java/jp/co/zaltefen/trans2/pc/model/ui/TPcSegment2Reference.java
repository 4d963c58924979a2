/*
 * Single-record lookup field for second-segment records. The controller is created in the
 * constructor, and the search condition and referenced record both come from it, which lets the
 * range component bound one field's lookup by the other's code.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2SearchCondition;

public class TPcSegment2Reference extends TReference {

	/** コントローラ */
	protected TPcSegment2ReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TPcSegment2Reference() {
		createController();
	}

	/**
	 * コントローラの生成
	 */
	protected void createController() {
		controller = new TPcSegment2ReferenceController(this);
	}

	public TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件の作成
	 *
	 * @return 検索条件
	 */
	public Segment2SearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * 参照中のエンティティを取得
	 *
	 * @return エンティティ
	 */
	public Segment2 getEntity() {
		return controller.getEntity();
	}
}
