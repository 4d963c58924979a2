/*
 * Runs the profit-and-loss comparison screen: start builds the panel, wires its Preview and Excel
 * buttons, fills in the default period and item organization, and then shows the panel. Each
 * button shows a wait cursor and then follows the same chain: validate the input, ask the user to
 * confirm, build a search condition from the panel's controls, and send it to the manager class by
 * method name. The returned bytes are then handed to TPrinter for viewing. mainView is the shared
 * state that every method reads, so createMainView must run before any other method touches it.
 * Subclasses can point the same flow at another manager by overriding getManagerClass.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareManager;

/**
 * 損益比較表(PC0110)
 */
public class PC0110ProfitAndLossComparePanelCtrl extends PCController {
	
	/** 画面 */
	protected PC0110ProfitAndLossComparePanel mainView = null;
	
	/**
	 * 画面表示
	 */
	public void start() {
		// Any exception from building or initializing the panel goes to errorHandler, and the
		// panel is then not made visible.
		try {
			createMainView();
			
			initMainView();
			
			// The panel is shown only after listeners and default values are in place.
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}
	
	/**
	 * 画面取得
	 * @return 画面
	 */
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has run.
		return mainView;
	}
	
	/**
	 * 画面を初期化する
	 */
	protected void createMainView() {
		// Each call makes a new panel and attaches fresh listeners to its buttons, dropping the
		// old panel reference.
		mainView = new PC0110ProfitAndLossComparePanel();
		
		// イベント
		addMainViewEvent();
	}
	
	/**
	 * イベントを追加する
	 */
	protected void addMainViewEvent() {
		// プレビューボタン押下
		mainView.btnPreview.addActionListener(new ActionListener() {
			
			// btnPreview_Click catches its own exceptions, so after a failure passed to
			// errorHandler the next statement still restores the default cursor.
			public void actionPerformed(ActionEvent e) {
				// カーソル変更
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
				btnPreview_Click();
				
				// カーソル戻す
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// Excelボタン押下
		mainView.btnExcel.addActionListener(new ActionListener() {
			
			// Same cursor handling as the Preview button; btnExcel_Click also catches its own
			// exceptions.
			public void actionPerformed(ActionEvent e) {
				// カーソル変更
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
				btnExcel_Click();
				
				// カーソル戻す
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}
	
	/**
	 * 画面を初期化する
	 * @throws TException 
	 */
	protected void initMainView() throws TException {
		// 現在月初〜末
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		// Together with the line above, this sets the range to the first and last dates of the
		// current period.
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 基準品目体系セット
		mainView.ctrlItemOrganizationReference.setBaseItemOrganization();
	}
	
	/**
	 * ｢プレビュー｣ボタン押下<br>
	 */
	protected void btnPreview_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				// isInputCorrect has already shown the message and moved focus, so this just
				// stops.
				return;
			}
			
			// 表示前に確認処理
			if (!showConfirmMessage(mainView, "Q00011")) {
				// If the user declines confirmation Q00011, no request is sent.
				return;
			}
			
			// 検索条件取得
			ProfitAndLossCompareGetterCondition condition = getCondition();
			
			// レポート取得
			byte[] report = (byte[]) request(getManagerClass(), "getReport", condition);
			
			// データがない場合、表示
			if (report == null || report.length == 0) {
				// メッセージを表示
				showMessage(mainView, "I00022");
				// A null or zero-length result counts as no data, so message I00022 is shown and
				// no viewer opens.
				return;
			}
			
			TPrinter printer = new TPrinter();
			// The file name is the localized word for C11363 plus ".pdf".
			printer.preview(report, getWord("C11363") + ".pdf");
		} catch (Exception e) {
			errorHandler(e);
		}
	}
	
	/**
	 * ｢Excel｣ボタン押下
	 */
	protected void btnExcel_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}
			
			// 表示前に確認処理
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			
			// 検索条件取得
			ProfitAndLossCompareGetterCondition condition = getCondition();
			// Only the Excel path sets the page row number to 0; the preview path keeps the
			// condition's default.
			condition.setPageRowNo(0);
			
			// レポート取得
			byte[] excel = (byte[]) request(getManagerClass(), "getExcel", condition);
			
			// データがない場合、表示
			if (excel == null || excel.length == 0) {
				// メッセージを表示
				showMessage(mainView, "I00022");
				return;
			}
			
			TPrinter printer = new TPrinter();
			// The Excel bytes go to the same preview call, with a ".xls" file name.
			printer.preview(excel, getWord("C11363") + ".xls");
		} catch (Exception e) {
			errorHandler(e);
		}
	}
	
	/**
	 * 使用するManagerクラス取得<br>
	 * 継承先にてオーバーライドすること
	 * 
	 * @return Managerクラス
	 */
	protected Class getManagerClass() {
		// request invokes "getReport" or "getExcel" by name on this class, so an override must
		// provide both methods.
		return ProfitAndLossCompareManager.class;
	}
	
	/**
	 * @return true:入力正常、false:入力エラー
	 * @throws Exception 
	 */
	protected boolean isInputCorrect() throws Exception {
		
		// 集計期間(FROM)
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// 確認メッセージを表示
			showMessage(mainView, "I00037", "C10859");
			// フォーカス移動
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			// チェックNG
			return false;
		}
		
		// 集計期間(TO)
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			// 確認メッセージを表示
			showMessage(mainView, "I00037", "C10860");
			// フォーカス移動
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			// チェックNG
			return false;
		}
		
		// Checks run in a fixed order. The first failure shows its message, focuses the matching
		// control and returns false, so later checks are skipped.
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// 集計期間(FROM<=TO)
			// 確認メッセージを表示
			showMessage(mainView, "I00090", "C10859", "C10860");
			// フォーカス移動
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			// チェックNG
			return false;
		}
		
		// 自会計年度指定チェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// 確認メッセージを表示
			showMessage(mainView, "I00162","C00606");
			// フォーカス移動
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			// チェックNG
			return false;
		}
		
		// 品目体系
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			// 確認メッセージを表示
			showMessage(mainView, "I00037", "C00609");
			// フォーカス移動
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			// チェックNG
			return false;
		}
		
		// セグメント/部署別ボタン
		if (!mainView.ctrlSegmentDivisionUnit.isEnteredAtTheTop()) {
			// 確認メッセージを表示
			showMessage(mainView, "I00180");
			// フォーカス移動
			mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(0).cbo
					.requestFocus();
			// チェックNG
			return false;
		}
		
		// 管理項目が同じ
		int errorIndex = mainView.ctrlSegmentDivisionUnit.getSameManagementAngleIndex();
		// A non-negative index is the position of the selection unit whose management item repeats
		// an earlier one, and it is used to focus that unit's combo box.
		if (errorIndex >= 0) {
			// 確認メッセージを表示
			showMessage(mainView, "I00181");
			// フォーカス移動
			mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(errorIndex).cbo
					.requestFocus();
			// チェックNG
			return false;
		}
		
		// 開始<=終了
		errorIndex = mainView.ctrlSegmentDivisionUnit.isSmallerFrom();
		// Unlike the date range check, this isSmallerFrom returns an index: a non-negative value
		// names the unit whose range start is after its end.
		if (errorIndex >= 0) {
			// The segment angle's localized name fills both placeholders of message I00196.
			String message = getWord(SegmentAngle.getName(
					mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(errorIndex)
							.getSegmentAngle(), pcAccountConfig));
			
			// 確認メッセージを表示
			showMessage(mainView, "I00196", message, message);
			// フォーカス移動
			mainView.ctrlSegmentDivisionUnit
					.ctrlManagementSelectUnits.get(errorIndex)
					.getReferenceRangeUnit()
					.getReferenceRange()
					.getFieldFrom()
					.requestTextFocus();
			// チェックNG
			return false;
		}
		
		// チェックOK
		return true;
	}
	
	/**
	 * 検索条件の作成
	 * 
	 * @return 検索条件
	 */
	protected ProfitAndLossCompareGetterCondition getCondition() {
		// Each call builds a new condition, so the page row number set for Excel does not carry
		// over to a later preview.
		ProfitAndLossCompareGetterCondition condition = new ProfitAndLossCompareGetterCondition();
		condition.setCompany(getCompany());
		// 会計条件クラス
		condition.setPcAccountConfig(pcAccountConfig);
		// 対象期間
		condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		// Both dates are taken as entered; the click handlers call isInputCorrect first, so by
		// here both dates are non-empty and From is not after To.
		condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());
		// 内部/消去会社コード
		condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());
		// 品目体系
		condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		// 品目階層設定
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());
		// 連結伝票を含むか
		condition.setConSwk(mainView.ctrlAdjustJournalSelector.isSelectedInclude());
		// セグメント情報設定
		condition.setSegmentAngleSearchConditions(mainView.ctrlSegmentDivisionUnit.getSegmentAngleSearchConditions());
		// 会計帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		// 通貨
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
		
		// The condition also carries the company and the account configuration as well as the
		// panel's selections.
		return condition;
	}
	
}
