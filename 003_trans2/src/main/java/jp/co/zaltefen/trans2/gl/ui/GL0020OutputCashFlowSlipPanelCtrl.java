/*
 * Controls the outgoing-payment slip entry screen by supplying the superclass with this screen's
 * view, slip type number "012", item-search input type, manager class and print title.
 * createMainView builds the panel and also keeps it in a typed mainView field. initHeaderView
 * later uses that field to limit item search to cash items, so the view must be created before
 * initHeaderView runs.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

/**
 * 出金伝票入力パネルコントローラ
 */
public class GL0020OutputCashFlowSlipPanelCtrl extends TSlipAddPartsPanelCtrl {

	/** メインビュー */
	protected GL0020OutputCashFlowSlipPanel mainView;

	/**
	 * コンストラクタ
	 */
	public GL0020OutputCashFlowSlipPanelCtrl() {
		super();
	}

	/**
	 * Viewを生成します。
	 * 
	 * @return メインビュー
	 */
	@Override
	protected TSlipPanel createMainView() {
		// The panel is stored in the typed field as well as returned. This lets initHeaderView
		// reach ctrlItem without a cast.
		mainView = new GL0020OutputCashFlowSlipPanel();
		return mainView;
	}

	/**
	 * 入力条件等の設定をします。
	 */
	@Override
	protected void initHeaderView() {
		// The superclass setup runs first, and only then is the cash flag set on the item search
		// condition. Setting the flag earlier would risk having the superclass setup override it.
		super.initHeaderView();

		// 科目の検索条件に現金フラグをセット
		mainView.ctrlItem.getItemSearchCondition().setCash(true);
	}

	/**
	 * 伝票区分を取得します。
	 * 
	 * @return String
	 */
	@Override
	protected String getSlipTypeNo() {
		// This is a fixed slip type number; the transfer slip controller returns "013".
		return "012";
	}

	/**
	 * 科目検索時の伝票入力区分を取得します。
	 * 
	 * @return 伝票入力区分
	 */
	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.OutputCashFlowSlip;
	}

	/**
	 * 各種マネージャの生成を行います。
	 * 
	 * @return Class
	 */
	@Override
	protected Class getManagerClass() {
		return InputGLSlipManager.class;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanelCtrl#getPrintName()
	 */
	@Override
	protected String getPrintName() {
		// The print title is a localized word looked up by message ID, not a literal string.
		return getWord("C00264");
	}
}
