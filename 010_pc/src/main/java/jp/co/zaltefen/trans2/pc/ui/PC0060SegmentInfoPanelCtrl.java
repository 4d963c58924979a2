/*
 * Drives the segment information output screen, building the panel, setting default inputs, and
 * turning the preview and Excel buttons into server report requests. Both button paths run the
 * same order: validate the inputs with checkNew, ask for confirmation, build a condition from the
 * panel's controls, call PcSegmentInfoManager, and hand the returned bytes to TPrinter. The panel
 * lives in the shared mainView field, which createMainView fills and every other method reads, so
 * it must be created before any other method here runs.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoManager;

/**
 * セグメント情報出力画面のコントロール
 */
public class PC0060SegmentInfoPanelCtrl extends PCController {

	/** 画面 */
	protected PC0060SegmentInfoPanel mainView = null;

	/**
	 * 画面起動
	 */
	public void start() {
		// createMainView must run before initMainView, because initialization reads the controls
		// of the panel that creation assigns to mainView.
		try {
			// 画面作成
			createMainView();

			// 画面初期化
			initMainView();

			// 画面表示
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.ui.PCController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		mainView = new PC0060SegmentInfoPanel();
		addMainViewEvent();
	}

	/**
	 * メインコンポートネントにイベントを追加
	 */
	protected void addMainViewEvent() {
		// Each handler sets the wait cursor before the work and resets it afterwards; the click
		// methods catch Exception themselves, so the reset still runs after a failed request.
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面の初期化処理
	 */
	protected void initMainView() {
		// The slip date range defaults to the first and last dates of the current period, so the
		// range passes the order and fiscal-year checks in checkNew until the user edits it.
		try {

			// 期の取得
			mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
			mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

			// 科目体系を自動でセットする
			mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

			// 上位会社は参照のみ
			mainView.ctrlPcCompanyOrganizationUnit.ctrlSuperiorCompany.setEditable(false);

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * プレビューボタン押下イベント
	 */
	protected void btnPreview_Click() {

		try {

			// 入力チェック
			if (!checkNew()) {
				return;
			}

			// Nothing is sent to the server if the user declines the confirmation.
			if (!super.showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			byte[] data = null;

			// サーバ処理呼出
			PcSegmentInfoGetterCondition condition = createCondition();
			data = (byte[]) request(PcSegmentInfoManager.class, "getReport", condition);

			// A null or empty response means there is nothing to print, so only a message is shown
			// and no preview is opened.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー表示
			TPrinter printer = new TPrinter();
			// The preview file name is the word for C11347 plus ".pdf"; the Excel path below uses
			// the same word plus ".xls".
			printer.preview(data, getWord("C11347") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン押下イベント
	 */
	protected void btnExcel_Click() {
		try {

			// 入力チェック
			if (!checkNew()) {
				return;
			}

			if (!super.showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			byte[] data = null;

			// サーバ処理呼出
			PcSegmentInfoGetterCondition condition = createCondition();
			// Same flow as the preview button; only the server method name and the file extension
			// differ.
			data = (byte[]) request(PcSegmentInfoManager.class, "getExcel", condition);

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー表示
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C11347") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * リポート出力条件を作成
	 * 
	 * @return リポート出力条件
	 */
	protected PcSegmentInfoGetterCondition createCondition() {

		// The condition is rebuilt from the current control values on every click, together with
		// the company and the inherited pcAccountConfig.
		PcSegmentInfoGetterCondition condition = new PcSegmentInfoGetterCondition();

		condition.setCompany(getCompany());
		condition.setPcAccountConfig(pcAccountConfig);

		// 伝票日付
		Date strStrDate = mainView.ctrlSlipDateRange.getDateFrom().getValue();
		condition.setDateFrom(strStrDate);
		Date strEndDate = mainView.ctrlSlipDateRange.getDateTo().getValue();
		condition.setDateTo(strEndDate);

		// 自社会社条件
		condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());

		// 科目体系、科目レベル
		condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());

		// 決算修正仕訳を含める
		condition.setConSwk(mainView.ctrlAdjustJournalSelector.isSelectedInclude());

		// 帳簿、通貨
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		// 管理角度検索条件
		condition.setSegmentAngleSearchConditions(mainView.ctrlSegmentDivisionUnit.getSegmentAngleSearchConditions());

		return condition;

	}

	/**
	 * ボタンフィールドの使用可否を設定し、値をクリアする。
	 * 
	 * @param tbuttonField TButtonField
	 * @param boo 使用可能か
	 */
	public void setTButtonFieldEnable(TButtonField tbuttonField, boolean boo) {
		// Both the button and the text field follow the flag.
		tbuttonField.getButton().setEnabled(boo);
		tbuttonField.getField().setEditable(boo);

		// The value and notice value are cleared whether the field is being enabled or disabled.
		tbuttonField.setValue("");
		tbuttonField.setNoticeValue("");

	}

	/**
	 * 出力時入力チェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkNew() {

		// 開始日付NULLチェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// The checks run in a fixed order and stop at the first failure, showing a message and
			// moving focus to the offending control; the method returns true only when every check
			// passes.
			showMessage(mainView, "I00037", "C10859");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 終了日付NULLチェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 開始日付≦終了日付チェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 年度範囲外チェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 科目体系NULLチェック
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		// 管理角度の先頭入力チェック
		if (!mainView.ctrlSegmentDivisionUnit.isEnteredAtTheTop()) {
			// The first management angle row must be filled in, so focus goes to row 0's combo
			// box.
			showMessage(mainView, "I00180");
			mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// 同一管理角度チェック
		int errorIndex = mainView.ctrlSegmentDivisionUnit.getSameManagementAngleIndex();
		// A non-negative index names the row whose management angle repeats an earlier one; for
		// example, an index of 2 moves focus to the combo box of row 2.
		if (errorIndex >= 0) {
			showMessage(mainView, "I00181");
			mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// 参照範囲の開始チェック
		errorIndex = mainView.ctrlSegmentDivisionUnit.isSmallerFrom();
		// Despite its name, this call returns a row index, and any value of 0 or more marks a
		// failing row.
		if (errorIndex >= 0) {
			// The segment angle name of the failing row is resolved to a word and passed as both
			// message parameters. Focus then goes to the "from" field of that row's reference
			// range.
			String message = getWord(SegmentAngle.getName(mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits
					.get(errorIndex).getSegmentAngle(), pcAccountConfig));
			showMessage(mainView, "I00196", message, message);
			mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(errorIndex).getReferenceRangeUnit()
					.getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		return true;
	}

}
