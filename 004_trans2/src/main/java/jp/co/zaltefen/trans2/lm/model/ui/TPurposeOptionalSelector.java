/*
 * Optional selector for purposes that creates its TPurposeOptionalSelectorController after the
 * superclass constructor finishes. It passes requests for the search condition and the chosen
 * entities on to that controller.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeSearchCondition;

/**
 * 目的のオプション選択
 */
public class TPurposeOptionalSelector extends TOptionalSelector {

	/** コントローラ */
	protected TPurposeOptionalSelectorController controller;

	/**
	 * コンストラクタ
	 */
	public TPurposeOptionalSelector() {
		super();
		// The controller exists only once super() has returned, because it is assigned here.
		createController();
	}

	/**
	 * コントローラの生成
	 */
	protected void createController() {
		this.controller = new TPurposeOptionalSelectorController(this);
	}

	/**
	 * 検索条件を取得する
	 * 
	 * @return 検索条件
	 */
	public PurposeSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * コントローラを返す
	 * 
	 * @return コントローラ
	 */
	@Override
	public TPurposeOptionalSelectorController getController() {
		return controller;
	}

	/**
	 * 選択されたエンティティを返します。
	 * 
	 * @return 選択されたエンティティ
	 */
	public List<Purpose> getEntities() {
		// The list comes from the dialog's chosen table, so it is empty until the dialog has been
		// created.
		return controller.getEntities();
	}

}
