/*
 * Controller paired with TCurrencySelector; it keeps only the control it was built for, and its
 * init and start steps do nothing.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.client.TController;

/**
 * 取引通貨・基軸通貨を選択するコントロールのコントローラ
 * 
 */
public class TCurrencySelectorController extends TController {

	/** 対象クラス */
	protected TCurrencySelector field;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TCurrencySelectorController(TCurrencySelector field) {
		this.field = field;
		init();
	}

	/**
	 * 開始処理
	 */
	@Override
	public void start() {
		// 何もしない
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// 何もしない
	}
}
