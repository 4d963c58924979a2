/*
 * Single-record lookup field for first-segment records. The constructor creates its controller at
 * once, and both the search condition and the record being referenced come from that controller,
 * so callers such as the range component narrow lookups through getSearchCondition.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.segment.Segment1;
import jp.co.zaltefen.trans2.pc.model.segment.Segment1SearchCondition;

public class TPcSegment1Reference extends TReference {

	/** コントローラ */
	protected TPcSegment1ReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TPcSegment1Reference() {
		createController();
	}

	/**
	 * コントローラの生成
	 */
	protected void createController() {
		controller = new TPcSegment1ReferenceController(this);
	}

	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件の作成
	 *
	 * @return 検索条件
	 */
	public Segment1SearchCondition getSearchCondition() {
		return controller.getSearchCondition();
	}

	/**
	 * 参照中のエンティティを取得
	 *
	 * @return エンティティ
	 */
	public Segment1 getEntity() {
		return controller.getEntity();
	}

}
