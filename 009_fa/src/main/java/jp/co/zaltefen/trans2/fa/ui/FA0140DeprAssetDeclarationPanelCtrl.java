/*
 * Drives the declaration preview screen. The constructor builds the panel and fills its defaults
 * from `faControll`; if `faControll` is missing, it warns and disables preview instead. A preview
 * click validates the inputs and asks for confirmation. It then builds a search condition from the
 * panel, requests `doPreview` on `FaDeprAssetDeclarationInfoManager`, and opens the returned bytes
 * with `TPrinter`, or reports that nothing was found. Exceptions in construction and preview go to
 * `errorHandler`.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.logic.info.FaDeprAssetDeclarationInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaDeprAssetDeclarationSearchCondition;

public class FA0140DeprAssetDeclarationPanelCtrl extends FACtrl {

	/** パネル */
	protected FA0140DeprAssetDeclarationPanel panel;

	/**
	 * コンストラクタ
	 */
	public FA0140DeprAssetDeclarationPanelCtrl() {
		// If `createPanel` throws, `panel` is still null when it is handed to `errorHandler`.
		try {
			// パネル生成
			panel = createPanel();
			// コンポーネント初期化
			init();
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * パネル生成.
	 *
	 * @return パネル
	 */
	protected FA0140DeprAssetDeclarationPanel createPanel() {
		// The panel receives this controller so that its button listener can call
		// `btnPreview_Click`. Subclasses can override this method to supply another panel.
		return new FA0140DeprAssetDeclarationPanel(this);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void init() {
		// Without `faControll`, the preview button is disabled and no defaults are set. Disabling
		// preview keeps the button from reaching the fiscal-year lookups in the validation step.
		if (faControll == null) {
			showMessage(panel, "W01119", new Object[]{ "C04191" });
			panel.btnPreview.setEnabled(false);
			return;
		}

		// 年度
		panel.dtDate.setValue(DateUtil.getDate(faControll.getFISCALYEAR(), 1, 1));

		// 表示項目デフォルト
		panel.chkDeclaration.setSelected(true);
		panel.chkDeclarationInc.setSelected(true);
		panel.chkDeclarationDec.setSelected(true);
		
		// 日付にフォーカス
		panel.dtDate.requestFocus();

	}

	/**
	 * プレビューボタン押下
	 */
	public void btnPreview_Click() {
		try {
			// Order matters: inputs are validated first, then the user confirms, and only then is
			// the server request made.
			if (!isInputRightWhenSearch()) {
				return;
			}
            // プレビュー実行確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.dtDate.requestFocus();
				return;
			}

			FaDeprAssetDeclarationSearchCondition condition = getSearchCondition();
			// The server manager is called by the method name `doPreview` with the condition as
			// its single argument. The result is cast to a byte array for the preview.
			byte[] data = (byte[]) request(FaDeprAssetDeclarationInfoManager.class, "doPreview", new Object[] {condition});
			// 検索結果なし
			if (data == null || data.length == 0) {
				showMessage(panel, "I00022");
				return;
			}
			TPrinter printer = new TPrinter();
            // The preview file name is the localized word C11121 followed by `.pdf`.
            printer.preview(data, getWord("C11121") + ".pdf");

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 検索前の入力チェック
	 *
	 * @return true:正常、false:異常
	 */
	protected boolean isInputRightWhenSearch() {

		if (Util.isNullOrEmpty(panel.dtDate.getValue())) {
			showMessage(panel, "W00009", getWord("C10305"));
			panel.dtDate.requestFocus();
			return false;
		}

		int fiscalYear = faControll.getFISCALYEAR();
		// Only the year of the entered date is compared. A date whose year is later than the
		// fiscal year is rejected; that year or any earlier one passes.
		int objYear = Integer.parseInt(DateUtil.toYString(panel.dtDate.getValue()));
		if (objYear > fiscalYear) {
			showMessage(panel, "I00095");
			panel.dtDate.requestFocus();
			return false;
		}
		
		// The codes are compared with `String.compareTo`, character by character. A "from" code
		// that sorts after the "to" code is rejected and focus moves to the "from" field.
		if (panel.decRangeField.getFieldFrom().getCode().compareTo(panel.decRangeField.getCodeTo()) > 0){
            super.showMessage(panel, "W00036", new Object[]{"C03924" });
            panel.decRangeField.getFieldFrom().requestFocus();
            return false; 
			
		}
		
		// At least one of the three declaration checkboxes must be ticked; otherwise message
		// I00096 is shown.
		if (!panel.chkDeclaration.isSelected() && 
				!panel.chkDeclarationInc.isSelected() &&
				!panel.chkDeclarationDec.isSelected()){
			super.showMessage(panel, "I00096", "C10682");
			panel.chkDeclaration.requestFocus();
            return false; 
		}

		return true;
	}

	/**
	 * 検索条件
	 *
	 * @return 検索条件
	 */
	protected FaDeprAssetDeclarationSearchCondition getSearchCondition() {
		FaDeprAssetDeclarationSearchCondition condition = new FaDeprAssetDeclarationSearchCondition();
		condition.setKaiCode(super.getLoginUserCompanyCode());
		// The fiscal year sent to the server is derived from the date's year, the same value
		// checked in `isInputRightWhenSearch`.
		condition.setNendo(Integer.parseInt(DateUtil.toYString(panel.dtDate.getValue())));
		condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());
		condition.setDeclarationFrom(panel.decRangeField.getFieldFrom().getCode());
		condition.setDeclarationTo(panel.decRangeField.getFieldTo().getCode());
        condition.setDeclaration(panel.chkDeclaration.isSelected());
		condition.setDeclarationInc(panel.chkDeclarationInc.isSelected());
		condition.setDeclarationDec(panel.chkDeclarationDec.isSelected());
		// Every other field is copied straight from the panel controls.
		condition.setIncludeSimulation(panel.ctrlIncludeSimulation.isInclude());
		return condition;
	}

	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

}
