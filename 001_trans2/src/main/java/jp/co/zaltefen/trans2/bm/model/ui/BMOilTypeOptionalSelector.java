/*
 * Option selector for oil types that creates its controller in the constructor and forwards
 * requests for the search condition and the oil-type list to it. getController is overridden to
 * return that concrete controller type.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;

/**
 * 油種区分のオプションセレクター
 */
public class BMOilTypeOptionalSelector extends TOptionalSelector {

	/** コントローラ */
	protected BMOilTypeOptionalSelectorController controller;

	/**
	 * コンストラクタ
	 */
	public BMOilTypeOptionalSelector() {
		super();
		createController();
	}

	/**
	 * コントローラ生成
	 */
	protected void createController() {
		controller = new BMOilTypeOptionalSelectorController(this);
	}

	/**
	 * 検索条件を取得する
	 * 
	 * @return 検索条件
	 */
	public OilTypeSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * コントローラを取得
	 * 
	 * @return コントローラ
	 */
	@Override
	public BMOilTypeOptionalSelectorController getController() {
		return controller;
	}

	/**
	 * 油種区分リストを取得
	 * 
	 * @return 油種区分リスト
	 */
	public List<OilType> getEntities() {
		return controller.getEntities();
	}

}
