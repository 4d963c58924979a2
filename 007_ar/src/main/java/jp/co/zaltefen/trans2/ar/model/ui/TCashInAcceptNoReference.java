/*
 * Reference field for entering a deposit acceptance number; it hands lookup and conditions to its
 * controller and shows only the code box.
 */
package jp.co.zaltefen.trans2.ar.model.ui;

import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;

/**
 * 入金関連の受付番号参照
 */
public class TCashInAcceptNoReference extends TReference {

	/** Controller */
	protected TCashInAcceptNoReferenceController controller;

	/**
	 * コンストラクター
	 */
	public TCashInAcceptNoReference() {
		controller = new TCashInAcceptNoReferenceController(this);
	}

	protected TReferenceController getController() {
		return controller;
	}

	@Override
	protected void allocateComponents() {
		super.allocateComponents();

		// 名称は表示しない
		name.setVisible(false);

		// Resizing after hiding the name lets the layout account for the missing name box.
		resize();
	}

	/**
	 * 条件Bean取得
	 * 
	 * @return 検索条件Bean
	 */
	public DepositDataSearchCondition getCondition() {
		return controller.getCondition();
	}

	/**
	 * 検索条件Bean設定<br>
	 * 条件Beanそのものを置き換えるため、自動生成される条件は使われないので注意。
	 * 
	 * @param condition 条件Bean
	 */
	public void setCondition(DepositDataSearchCondition condition) {
		// The controller stores the replacement as is, so it is the condition every later search
		// clones.
		controller.setCondition(condition);
	}

}
