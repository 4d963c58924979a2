/*
 * Drives the annual depreciation report screen. It creates the panel and fills defaults from the
 * inherited fixed-asset control settings. On Preview or Excel it validates the inputs, asks for
 * confirmation and copies the panel values into a FaAnnualDepreciationSearchCondition. It then
 * requests the report bytes from FaAnnualDepreciationInfoManager by method name and shows them as
 * a PDF or saves them as an Excel file under the same title word. Validation stops at the first
 * failing check, shows its message and moves focus to the offending field.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.logic.info.FaAnnualDepreciationInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;

/**
 * 年間償却レポートパネルコントローラー
 */
public class FA0130AnnualDepreciationPanelCtrl extends FACtrl {

	/** パネル */
	protected FA0130AnnualDepreciationPanel panel;

	/**
	 * Selects which server method outputYearDepr requests and how the returned bytes are shown.
	 */
	protected static enum OutputType
	{
		preview,
		excel,
	}

	/**
	 * コンストラクタ
	 */
	public FA0130AnnualDepreciationPanelCtrl() {
		try {
			// The panel is built first because init reads and sets its fields. The panel's
			// constructor receives this controller while it is still being constructed.
			this.panel = createPanel();
			init();
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * レポートパネルを作成する
	 * 
	 * @return パネル
	 */
	protected FA0130AnnualDepreciationPanel createPanel() {
		return new FA0130AnnualDepreciationPanel(this);
	}

	/**
	 * 初期化
	 */
	protected void init() {

		// コントロール情報が無い場合メッセージを表示
		if (faControll == null) {
			// Without control settings no fiscal year is known, so both output buttons are
			// disabled and the remaining defaults are skipped.
			showMessage(panel, "W01119", new Object[] { "C04191" }); // {0}は設定されていません。コントロールマスタにて{0}を設定してください。
			panel.btnExcel.setEnabled(false);
			panel.btnPreview.setEnabled(false);
			return;
		}

		// The default date comes from the control's fiscal year, with 1 and 1 as the month and day
		// arguments.
		panel.dtDate.setValue(DateUtil.getDate(faControll.getFISCALYEAR(), 1, 1));
		panel.rdoStatement.setSelected(true);
		panel.dtDate.requestFocus();
	}

	/**
	 * Preview
	 */
	public void doPreview() {
		try {
			outputYearDepr(OutputType.preview);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * excel
	 */
	public void doExcel() {
		try {
			outputYearDepr(OutputType.excel);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * output Year Depr
	 * @param type
	 */
	protected void outputYearDepr(OutputType type) {
		try {
			if (!isInputRightWhenSearch()) {
				return;
			}

			// Cancelling the confirmation returns focus to the date field and produces no output.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[] {})) {// 是否打印
				panel.dtDate.requestFocus();
				return;
			}

			//search condition
			FaAnnualDepreciationSearchCondition condition = getSearchCondition();

			if (type == OutputType.preview) {
				// The server method is named by string and has to exist on
				// FaAnnualDepreciationInfoManager; its result is cast to the report bytes.
				byte[] binary = (byte[]) request(FaAnnualDepreciationInfoManager.class, "doPreview", new Object[] { condition });
				printOutPDF(binary, getWord("C10625"));
			}
			else {
				// Any type other than preview takes this Excel path.
				byte[] binary = (byte[]) request(FaAnnualDepreciationInfoManager.class, "doExcel", new Object[] { condition });
				printOutExcel(binary, getWord("C10625"));
			}
		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * 検索条件が適切か判断する
	 * 
	 * @return boolean 適切:true 不適切:false
	 */
	protected boolean isInputRightWhenSearch() {

		//計上日
		if (Util.isNullOrEmpty(panel.dtDate.getValue())) {
			showMessage(panel, "W00009", new Object[] { getWord("C10305") }); // {0}を入力して下さい。
			panel.dtDate.requestFocus();
			return false;
		}

		//範囲選択
		if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
			// Fails whenever the range field's isBeginValueSmallerThanEndValue returns false, and
			// focus moves to the begin asset number.
			super.showMessage(panel, "W00036", new Object[] { "C01105" }); // 資産番号
			panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
			return false;
		}

		// 管理区分が最初から入力されていない場合
		if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
			showMessage(panel, "I00180", new Object[] {}); // 管理区分を最初から入力してください。
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// 統計条件の管理アングルが重複する
		int errorIndex = panel.ctrlManagementOptionRangeUnit.getSameManagementAngleIndex();
		if (errorIndex >= 0) {
			showMessage(panel, "I00181", new Object[] {}); // 同じ管理アングル同士の組合せは設定できません。
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// 選択条件の前後が成立しない管理アング存在場合
		errorIndex = panel.ctrlManagementOptionRangeUnit.isSmallerFrom();
		if (errorIndex >= 0) {
			String message = getWord(FaManagementAngle.getName(panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).getManagementAngle(), faControll));
			// The angle's display name fills both placeholders of the message.
			showMessage(panel, "I00196", new Object[] { message, message }); // {1}コード範囲指定{0}と同じか{0}以降のコードを指定してください。
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * get search condition.
	 * @return FaAnnualDepreciationSearchCondition
	 */
	protected FaAnnualDepreciationSearchCondition getSearchCondition() {
		FaAnnualDepreciationSearchCondition condition = new FaAnnualDepreciationSearchCondition();

		condition.setKaiCode(getLoginUserCompanyCode());

		condition.setDenDate(panel.dtDate.getValue());

		condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());

		//assetno
		condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());
		condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());
		condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());
		condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());

		//management angle
		condition.setManagementAngle(panel.ctrlManagementOptionRangeUnit.getManagementAngleSearchConditions());

		//rdoStatement 
		if (panel.rdoStatement.isSelected()) {
			// Output type 0 means settlement order, and 1 means the asset-category order chosen by
			// rdoKbnSum.
			condition.setOutputType(0);
		}
		else {
			condition.setOutputType(1);
		}

		condition.setChargeDep(panel.chkChargeDep.isSelected());

		condition.setRironBase(panel.chkRiron.isSelected());

		condition.setCurrencyType(panel.ctrlBookCurrencySelector.getCurrencyType());

		condition.setIncludeSimulation(panel.ctrlIncludeSimulation.isInclude());

		return condition;
	}

	/**
	 * Hands the framework the panel created in the constructor.
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}
}
