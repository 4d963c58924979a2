/*
 * Controls the transfer slip entry screen. It supplies the superclass with a new transfer panel,
 * slip type number "013", the GL slip manager class, the transfer-slip item-search type and a
 * localized print title. Unlike the outgoing-payment controller, it makes no extra header setup.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

/**
 * 振替伝票入力パネルコントローラ
 */
public class GL0030TransferSlipPanelCtrl extends TSlipPanelCtrl {

	/** メインビュー */
	protected GL0030TransferSlipPanel mainView = (GL0030TransferSlipPanel) super.mainView;

	/**
	 * Viewを生成します。
	 * 
	 * @return メインビュー
	 */
	@Override
	protected TSlipPanel createMainView() {
		// Unlike the outgoing-payment controller, this one does not store the new panel in its own
		// field. The typed mainView field is filled only by its initializer.
		return new GL0030TransferSlipPanel();
	}

	/**
	 * 伝票区分を取得します。
	 * 
	 * @return String
	 */
	@Override
	protected String getSlipTypeNo() {
		// The fixed slip type number for transfer slips. The outgoing-payment controller uses
		// "012".
		return "013";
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
	 * 科目検索時の伝票入力区分を取得します。
	 * 
	 * @return 伝票入力区分
	 */
	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.TransferSlip;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#getPrintName()
	 */
	@Override
	protected String getPrintName() {
		return getWord("C00469");
	}
}
