/*
 * Pattern job code reference controller for suppliers. It keeps the inherited behaviour and only
 * changes the requested model class to the AP trade manager interface
 * APMonthlyPatternTradeManager.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import jp.co.zaltefen.trans2.ap.model.slip.monthly.APMonthlyPatternTradeManager;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.gl.model.ui.TPatternJobReferenceController;

/**
 * 定期処理コードのコントローラ 仕入先用
 */
public class TAPPatternJobReferenceController extends TPatternJobReferenceController {

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TAPPatternJobReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 定期処理のModel(Manager)を返す。
	 * 
	 * @return Model
	 */
	@Override
	protected Class getModelClass() {
		return APMonthlyPatternTradeManager.class;
	}

}
