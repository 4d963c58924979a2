/*
 * Drives the vessel price dialog: it creates the dialog, keeps Settle disabled until a search
 * returns rows, and validates the begin/end ranges. It requests getVesselList from
 * OW0060FixedAssetInformationRegistrationManager and turns each returned DTO into a table row. The
 * field and button hooks are overridable, and subclasses override disposeDialog to act on the
 * chosen row.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedToriKomiInformationDto;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;
import jp.co.zaltefen.trans.owner.ui.servlet.OW0060FixedAssetInformationRegistrationManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 船価編集表示ダイアログのコントローラ
 */
public class OW0060VesselPriceEditDisplayDialogCtrl extends TController {

	/** ダイアログ */
	protected OW0060VesselPriceEditDisplayDialog dialog;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 */
	public OW0060VesselPriceEditDisplayDialogCtrl(Dialog parent) {
		// createDialog is overridable so a subclass can supply its own dialog; the explicit size
		// replaces the one chosen by pack.
		dialog = createDialog(parent);
		dialog.setSize(760, 540);
		// 確定ボタンのロック
		lockBtn(false);
	}

	/**
	 * ダイアログ生成
	 * 
	 * @param parent
	 * @return ダイアログ
	 */
	protected OW0060VesselPriceEditDisplayDialog createDialog(Dialog parent) {
		return new OW0060VesselPriceEditDisplayDialog(parent, true, this);
	}

	/**
	 * ダイアログを表示
	 */
	public void show() {
		dialog.setVisible(true);
	}

	/**
	 * ダイアログを閉じる
	 */
	protected void disposeDialog() {
		// Only hides the dialog; this base version does nothing with the selection or the settle
		// flag.
		dialog.setVisible(false);
	}

	/**
	 * 確定ボタンロック
	 */
	protected void lockBtn(boolean boo) {

		// An argument of true enables Settle and false disables it.
		dialog.btnSettle.setEnabled(boo);
	}

	/**
	 * スプレッドの検索
	 */
	protected void find() {
		try {
			// When the range check fails, the warning has already been shown and focus moved, and
			// the table and Settle state stay as they were.
			if (!checkDialog()) {
				return;
			}
			SearchDto dto = new SearchDto();
			// 会社コード(開始）
			dto.setBeginKaiCode(dialog.ctrlBeginOwnerCompany.getValue().trim());
			// 会社コード(終了）
			dto.setEndKaiCode(dialog.ctrlEndOwnerCompany.getValue().trim());
			// 船コード(開始）
			dto.setBeginVessCode(dialog.ctrlBeginVessel.getValue().trim());
			// 船コード(終了）
			dto.setEndVessCode(dialog.ctrlEndVessel.getValue().trim());
			// The trimmed codes travel in one SearchDto, passed as the single argument of
			// getVesselList.
			List resultList = (List) request(OW0060FixedAssetInformationRegistrationManager.class, "getVesselList",
				new Object[] { dto });
			// A null or empty result only shows a warning and returns before removeRow, so rows
			// from an earlier search and the Settle state are left unchanged.
			if ((resultList == null) || (resultList.size() == 0)) {
				showMessage("W00100");
				return;
			}
			dialog.ssFixedAssetInformation.removeRow();
			for (Object obj : resultList) {
				dialog.ssFixedAssetInformation.addRow(getRowData(obj));
			}
			// The first row is selected before Settle is enabled, so Settle has a row to act on.
			dialog.ssFixedAssetInformation.setRowSelectionInterval(0, 0);
			lockBtn(true);
		} catch (TException e) {
			// A TException disables Settle and reports through errorHandler.
			lockBtn(false);
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * スプレッドの1行分のデータを作成する
	 * 
	 * @param obj
	 * @return 1行のデータ
	 */
	protected List<Object> getRowData(Object obj) {
		// obj must be a FixedToriKomiInformationDto, or the cast throws. The list order must match
		// SC_VESSEL: for example, index 4 holds the formatted price and index 5 holds the DTO for
		// the OBJECT column.
		FixedToriKomiInformationDto dto = (FixedToriKomiInformationDto) obj;
		List rowData = new ArrayList();
		 //会社コード
		rowData.add(dto.getKaiCode());
		// 会社名称
		rowData.add(dto.getKaiName());
		// 船コード
		rowData.add(dto.getVesselCode());
		// 船名称
		rowData.add(dto.getVesselName());
		// 契約価格
		rowData.add(dto.getFormatedCONTRACT_PRICE());
		// オブジェクト
		rowData.add(dto);
		return rowData;
	}

	/**
	 * 確定されたか
	 * 
	 * @return true(確定），false（取消）
	 */
	protected boolean isSettle() {
		return dialog.isSettle();
	}

	/**
	 * 入力範囲チェック
	 * 
	 * @return true(正常），false（異常）
	 */
	protected boolean checkDialog() {

		// 自会社
		if (!Util.isSmallerThen(dialog.ctrlBeginOwnerCompany.getValue(), dialog.ctrlEndOwnerCompany.getValue())) {
			// The company pair is checked before the vessel pair. The first pair that
			// isSmallerThen rejects shows W00036 with that field's label ID and puts focus in its
			// begin field.
			super.showMessage(dialog, "W00036", "C01436");
			dialog.ctrlBeginOwnerCompany.requestTextFocus();
			return false;
		}
		// 船
		if (!Util.isSmallerThen(dialog.ctrlBeginVessel.getValue(), dialog.ctrlEndVessel.getValue())) {
			super.showMessage(dialog, "W00036", "C01479");
			dialog.ctrlBeginVessel.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * 船フィールドのフォーカス喪失時処理
	 * 
	 * @param bfield
	 * @return true/false
	 */
	protected boolean doVesselLostFocus(TButtonField bfield) {
		// Returns true, so both vessel verifiers accept any changed value unless a subclass
		// overrides this method.
		return true;
	}

	/**
	 * 自会社ボタン押下時処理
	 * 
	 * @param bfield
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {

	}

	/**
	 * 船ボタン押下時処理
	 * 
	 * @param bfield
	 */
	protected void doVesselActionClick(TButtonField bfield) {

	}

	public void setOwnerCompanyField(Company company) {
		// company must be non-null. Both ends get the same code and names and are made read-only,
		// which pins the search to that one owner company.
		dialog.ctrlBeginOwnerCompany.setValue(company.getCode());
		dialog.ctrlBeginOwnerCompany.setNoticeValue(company.getNames());
		dialog.ctrlBeginOwnerCompany.setEditable(false);
		dialog.ctrlEndOwnerCompany.setValue(company.getCode());
		dialog.ctrlEndOwnerCompany.setNoticeValue(company.getNames());
		dialog.ctrlEndOwnerCompany.setEditable(false);
	}

	/**
	 * スプレッド列
	 */
	public enum SC_VESSEL {

		/** 自会社コード */
		OW_COM_CODE,
		/** 自会社名称 */
		OW_COM_NAME,

		/** 船コード */
		VESSEL_CODE,

		/** 船名称 */
		VESSEL_NAME,

		/** 契約価格 */
		VESSEL_VALUE,

		/** 項目保存 */
		OBJECT
	}
}
