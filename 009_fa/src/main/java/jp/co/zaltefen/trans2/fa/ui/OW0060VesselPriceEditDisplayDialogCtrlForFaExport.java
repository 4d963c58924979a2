/*
 * Extends the dialog controller so that closing with Settle passes the selected row's DTO to the
 * acquisition panel controller before hiding the dialog.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Dialog;

import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedToriKomiInformationDto;

/**
 * 取得画面向け船価編集表示ダイアログのコントローラ
 */
public class OW0060VesselPriceEditDisplayDialogCtrlForFaExport extends OW0060VesselPriceEditDisplayDialogCtrl {

	/** 取得画面のコントローラ */
	protected FA0011AcquisitionPanelCtrl faCtrl;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param fa0011AcquisitionPanelCtrl
	 */
	public OW0060VesselPriceEditDisplayDialogCtrlForFaExport(Dialog parent,
		FA0011AcquisitionPanelCtrl fa0011AcquisitionPanelCtrl) {
		super(parent);
		this.faCtrl = fa0011AcquisitionPanelCtrl;
	}

	/**
	 * ダイアログを閉じる
	 */
	protected void disposeDialog() {
		try {
			// The dialog sets this flag before calling disposeDialog; Return leaves it false, so
			// no data is moved.
			if (dialog.isSettle()) {
				// 確定選択された場合スプレッドの中のデータ移動する
				// スプレッドの中に選択されて行が取る

				FixedToriKomiInformationDto model = (FixedToriKomiInformationDto) dialog.ssFixedAssetInformation
					.getSelectedRowValueAt(SC_VESSEL.OBJECT);
				// データ移動する
				faCtrl.setVesselPriceData(model);
			}
			// This call is inside the try: if reading the row or setVesselPriceData throws, the
			// dialog stays visible and the error is reported instead.
			dialog.setVisible(false);
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}
}
