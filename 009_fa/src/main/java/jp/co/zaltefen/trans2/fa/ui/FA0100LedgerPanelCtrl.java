/*
 * Drives the ledger print screen. The constructor creates the panel through createMainView and
 * then runs init, which either fills in defaults or disables both output buttons when faControll
 * is null. Both button handlers funnel into outputLedger, which validates the inputs, asks for
 * confirmation, builds a FaLedgerSearchCondition from the panel and asks FaLedgerInfoManager for
 * PDF or Excel bytes to print. createMainView and createSearchCondition are protected factories,
 * so a subclass can substitute its own panel or condition.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.logic.info.FaLedgerInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;

/**
 * 台帳プリントパネル
 */
public class FA0100LedgerPanelCtrl extends FACtrl {

	/** パネル */
	protected FA0100LedgerPanel panel;

	/** 選択出力区分 */
	protected static enum OutputType {
		/** プレビュー */
		preview,
		/** エクセル */
		excel,
	}

	/**
	 * コンストラクタ
	 */
	public FA0100LedgerPanelCtrl() {
		try {
			// The panel must exist before init, because init reads and sets its fields. The
			// panel's constructor receives this controller while the panel field is still null.
			panel = createMainView();
			init();
		} catch (Exception e) {
			// If createMainView throws, panel is still null when it is passed to errorHandler.
			errorHandler(panel, e);
		}
	}

	/**
	 * 該当画面の初期化処理
	 */
	protected void init() {

		// 固定資産コントロール情報
		if (faControll == null) {
			// W01119=固定資産共通マスタへのアクセス権がありません。
			showMessage(panel, "W01119", new Object[] { "C04191" });
			// Without control information, both outputs are disabled and the defaults below are
			// skipped, so the form stays unfilled.
			panel.btnExcel.setEnabled(false);
			panel.btnPreview.setEnabled(false);
			return;
		}

		// The defaults are the FA current date, detail output, all changes and all six processing
		// targets checked; chkRiron stays unchecked. These defaults already pass the date check
		// and the processing-target check.
		panel.dtDate.setValue(getFaCurrentDate());
		panel.rdoStatement.setSelected(true);
		panel.rdoAll.setSelected(true);
		panel.chkContinue.setSelected(true);
		panel.chkGet.setSelected(true);
		panel.chkMove.setSelected(true);
		panel.chkExcluding.setSelected(true);
		panel.chkImpairment.setSelected(true);
		panel.chkPackageSell.setSelected(true);

		panel.dtDate.requestFocus();
	}

	/**
	 * プレビューボタンのクリックイベント
	 */
	public void btnPreview_Click() {
		try {
			// Exceptions are caught here and again in outputLedger, so control returns to the
			// panel listener that restores the cursor.
			outputLedger(OutputType.preview);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Excelボタンのクリックイベント
	 */
	public void btnExcel_Click() {
		try {
			outputLedger(OutputType.excel);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 条件入力に基づき、出力処理。
	 * @param type 出力区分
	 */
	protected void outputLedger(OutputType type) {
		try {

			// 入力チェック
			if (!isInputRightWhenSearch()) {
				return;
			}
			// Q00011=出力しますか？
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[0])) {
				panel.dtDate.requestFocus();
				return;
			}

			FaLedgerSearchCondition condition = getSearchCondition();

			// Only preview takes the PDF path; every other OutputType value goes to Excel.
			if (type == OutputType.preview) {
				// PDF
				byte[] data = (byte[]) request(FaLedgerInfoManager.class, "getReport", new Object[] { condition });
				printOutPDF(data, getWord("C10643"));// 台帳プリント
			} else {
				// Excel
				byte[] data = (byte[]) request(FaLedgerInfoManager.class, "getExcel", new Object[] { condition });
				printOutExcel(data, getWord("C10643"));// 台帳プリント
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 画面入力値のチェック。
	 * @return 入力が正しい場合true
	 */
	protected boolean isInputRightWhenSearch() {

		// 基準日
		if (Util.isNullOrEmpty(panel.dtDate.getValue())) {
			// W00009=<項目名> を入力してください。
			showMessage(panel, "W00009", new Object[] { getWord("C00606") });// 基準日
			// Each check shows its message, moves focus to the offending input and returns false,
			// so only the first failing check is reported.
			panel.dtDate.requestFocus();
			return false;
		}

		// 資産番号範囲の妥当性
		if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
			// W00036=～の範囲指定が不正です。
			super.showMessage(panel, "W00036", new Object[] { "C01105" });
			// Focus goes to the asset number part of the begin field, the start of the invalid
			// range.
			panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
			return false;
		}

		// 単位１から入力があるか
		if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
			// I00180=単位１から入力してください。
			showMessage(panel, "I00180", new Object[0]);
			// The focus target is the combo of the first unit row, index 0, which is where entry
			// must start.
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// 同じ単位の重複指定チェック
		int errorIndex = panel.ctrlManagementOptionRangeUnit.getSameManagementAngleIndex();
		// A negative index means no duplicate; otherwise it is the index of the unit row to focus.
		if (errorIndex >= 0) {
			// I00181=同じ単位は重複して選択できません。
			showMessage(panel, "I00181", new Object[0]);
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// 指定範囲単位の妥当性チェック
		errorIndex = panel.ctrlManagementOptionRangeUnit.isSmallerFrom();
		// An index of 0 or more identifies the unit row whose range failed. That unit's name is
		// passed as both message arguments, and focus goes to the row's From field.
		if (errorIndex >= 0) {
			String message = getWord(FaManagementAngle.getName(panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits
				.get(errorIndex).getManagementAngle(), faControll));
			showMessage(panel, "I00196", new Object[] { message, message });
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).getReferenceRange()
				.getFieldFrom().requestTextFocus();
			return false;
		}

		// 処理対象
		if (!panel.chkContinue.isSelected() && !panel.chkGet.isSelected() && !panel.chkMove.isSelected()
			&& !panel.chkExcluding.isSelected() && !panel.chkImpairment.isSelected() && !panel.chkPackageSell.isSelected()) {
			// This check fails only when all six processing checkboxes are cleared; chkRiron is
			// not part of it.
			super.showMessage(panel, "I00096", new Object[] { "C02829" });// 処理対象を
			panel.chkContinue.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 画面入力に基づき、検索条件を取得。
	 * @return condition 検索条件
	 */
	protected FaLedgerSearchCondition getSearchCondition() {
		// The condition is obtained through createSearchCondition, so an override can return a
		// subclass that this method then fills.
		FaLedgerSearchCondition condition = createSearchCondition();

		// The company code comes from the logged-in user, not from the form.
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setDenDate(panel.dtDate.getValue());
		condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());
		condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());
		condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());
		condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());
		condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());
		condition.setManagementAngleSearchConditions(panel.ctrlManagementOptionRangeUnit.getManagementAngleSearchConditions());

		// 出力オプションのチェック
		if (panel.rdoStatement.isSelected()) {// 内訳明細
			// 0 means detail output and 1 means category total. Any state other than rdoStatement
			// selected yields 1.
			condition.setOutputType(0);
		} else {// 区分合計集計
			condition.setOutputType(1);
		}

		// 増減オプションのチェック
		if (panel.rdoAll.isSelected()) {// 全て
			// The mapping is 0 for all, 1 for existing only, 2 for increase and 3 for decrease. If
			// no radio is selected, setIncDec is not called.
			condition.setIncDec(0);
		} else if (panel.rdoExisting.isSelected()) {// 既存のみ
			condition.setIncDec(1);
		} else if (panel.rdoAdd.isSelected()) {// 増
			condition.setIncDec(2);
		} else if (panel.rdoDecline.isSelected()) {// 減
			condition.setIncDec(3);
		}

		// 処理対象のチェック
		condition.setOngoing(panel.chkContinue.isSelected());// 継続
		// Each processing checkbox is copied directly to its own boolean flag on the condition.
		condition.setAcq(panel.chkGet.isSelected());// 取得
		condition.setMove(panel.chkMove.isSelected());// 移動
		condition.setRemove(panel.chkExcluding.isSelected());// 除却
		condition.setImpair(panel.chkImpairment.isSelected());// 減損
		condition.setPackageSell(panel.chkPackageSell.isSelected());// 一括売却

		// 理論価格、通貨区分
		condition.setRironBase(panel.chkRiron.isSelected());
		// The currency type is read from the selector shown on the date's row.
		condition.setCurrencyType(panel.ctrlBookCurrencySelector.getCurrencyType());
		
		// シミュレーション区分
		condition.setIncludeSimulation(panel.ctrlIncludeSimulation.isInclude());
		
		// A new condition is built on every output request, so no state carries over between
		// clicks.
		return condition;
	}

	/**
	 * @return FaLedgerSearchCondition
	 */
	protected FaLedgerSearchCondition createSearchCondition() {
		return new FaLedgerSearchCondition();
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.ui.FACtrl#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// This exposes the panel to the FACtrl base class through the getPanel override.
		return panel;
	}

	/**
	 * @return panel
	 */
	protected FA0100LedgerPanel createMainView() {
		// The controller passes itself so the panel's button listeners can call btnPreview_Click
		// and btnExcel_Click.
		return new FA0100LedgerPanel(this);
	}
}
