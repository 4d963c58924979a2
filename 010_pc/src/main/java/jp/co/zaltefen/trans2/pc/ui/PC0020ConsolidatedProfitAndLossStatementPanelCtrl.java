/*
 * Runs a report screen in the same pattern as the balance-sheet controller. It builds and presets
 * the panel, queues the button wiring, and on either button validates the inputs and asks for
 * confirmation. It then builds a PcProfitAndLossStatementGetterCondition and requests getReport or
 * getExcel from PcProfitAndLossStatementManager. The returned bytes open through TPrinter under a
 * name from getTitle. Every method reads mainView, so createMainView has to have assigned it
 * first.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementManager;

/**
 * 連結PL実行画面コントローラ
 */
public class PC0020ConsolidatedProfitAndLossStatementPanelCtrl extends PCController {

	/** メイン画面 */
	protected PC0020ConsolidatedProfitAndLossStatementPanel mainView = null;
	
	/**
	 * 画面を起動する
	 */
	public void start() {
		// The order matters because initMainView and setVisible need the panel that createMainView
		// creates. Any Exception is passed to errorHandler and stops the remaining steps.
		try {
			// 画面生成
			createMainView();
			
			// 画面初期化
			initMainView();
			
			// メイン画面表示
			mainView.setVisible(true);
			
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}
	
	/**
	 * 画面を生成する
	 */
	protected void createMainView() {

		// メイン画面の表示
		mainView = new PC0020ConsolidatedProfitAndLossStatementPanel();

		// The listeners are attached in a later pass of the AWT event queue. Until that task runs,
		// clicking the buttons does nothing.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				// メイン画面イベントの追加
				addMainViewEvent();

			}
		});
	}
	
	/**
	 * 画面を初期化する
	 */
	protected void initMainView() {
		try {
			// 開始・終了起票日コントロールの設定
			mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
			// The range defaults to the current period's first and last days, and the organization
			// reference defaults to its base organization.
			mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
			
			// 管理組織体系参照コントロールの設定
			mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * イベントの追加
	 */
	protected void addMainViewEvent() {

		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor is set and cleared around a synchronous call on the event
				// thread. The click method catches its own Exceptions, so the reset line is
				// reached either way.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCEL
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}
	
	/**
	 * プレビューボタンを押した処理
	 */
	protected void btnPreview_Click() {

		try {
			// 入力値チェック
			if(!isInputCorrect()) return;
			
			// 確認メッセージ表示
			if(!showConfirmMessage(mainView, "Q00011")) return;
					
			// 出力データ
			byte[] data = null;
			
			PcProfitAndLossStatementGetterCondition condition = createCondition();
					
			// The request names the manager class and method by string. The reply must cast to
			// byte[]; otherwise the ClassCastException falls to errorHandler.
			data = (byte[])request(PcProfitAndLossStatementManager.class, "getReport", condition);
			
			// Null and zero-length replies both mean no matching data: an information message is
			// shown and nothing is opened.
			if(data == null || data.length == 0 ){
				// データがありません。
				showMessage(mainView, "I00022");
				return;
			}
			
			TPrinter printer = new TPrinter();
			
			// The PDF is named with the title word and a ".pdf" suffix.
			printer.preview(data, getTitle() + ".pdf");
			
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}
	
	/**
	 * Excelボタンを押した処理
	 */
	protected void btnExcel_Click() {

		try {
			// 入力値チェック
			if(!isInputCorrect()) return;
			
			// 確認メッセージ表示
			if(!showConfirmMessage(mainView, "Q00011")) return;
					
			// 出力データ
			byte[] data = null;
			
			PcProfitAndLossStatementGetterCondition condition = createCondition();
					
			// This uses the same validation and condition as preview, but calls getExcel on the
			// manager and opens the result under an ".xls" name.
			data = (byte[])request(PcProfitAndLossStatementManager.class, "getExcel", condition);
			
			if(data == null || data.length == 0 ){
				// データがありません。
				showMessage(mainView, "I00022");
				return;
			}
			
			TPrinter printer = new TPrinter();

			// 出力データからプレビュー表示させる
			printer.preview(data, getTitle() + ".xls");
			
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}
	
	/**
	 * 入力値が正しいか判断する
	 * @return 正しい場合、true
	 */
	protected boolean isInputCorrect(){
		
		// 必須入力項目（起票日(自)）
		if(mainView.ctrlSlipDateRange.dateFrom.getValue() == null){
			// {0}を入力して下さい。
			super.showMessage(mainView, "W00034", "C10398");
			// Each check that fails shows its warning, focuses the control to fix and returns
			// false, so later checks are not run. The end date is focused through
			// requestTextFocus, while the start date uses requestFocus.
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}

		// 必須入力項目（起票日(至)）
		if(mainView.ctrlSlipDateRange.dateTo.getValue() == null){
			// {0}を入力して下さい。
			super.showMessage(mainView, "W00034", "C10399");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}
		
		// 起票日INチェック
		if(!mainView.ctrlSlipDateRange.isSmallerFrom()){
			// {0}(自)が{0}(至)よりも後になっています。
			super.showMessage(mainView, "W00035", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}
		
		// 年度挟み込みチェック
		if(mainView.ctrlSlipDateRange.isOverFiscalYear()){
			// 開始日と終了日の年度が一致しません。
			showMessage(mainView, "W00082");
			// A range that crosses fiscal years is rejected even when its start and end are in the
			// right order.
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}
		
		// 組織体系コード（必須）
		if(Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			// A null code and an empty code are both treated as missing.
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}
		
		return true;
	}
	
	/**
	 * 条件Entityを生成
	 * @return 条件を設定したEntity
	 */
	protected PcProfitAndLossStatementGetterCondition createCondition() {

		// This runs only after validation has passed, so the two Date casts below read non-null
		// values. Company and pcAccountConfig come from the inherited controller, and the other
		// fields are copied straight from the panel's controls.
		PcProfitAndLossStatementGetterCondition condition = new PcProfitAndLossStatementGetterCondition();
		// 会社情報
		condition.setCompany(getCompany());
		// 連結情報
		condition.setPcAccountConfig(pcAccountConfig);
		// 開始日
		Date strStrDate = (Date) mainView.ctrlSlipDateRange.getDateFrom().getValue();
		condition.setDateFrom(strStrDate);
		// 終了日
		Date strEndDate = (Date) mainView.ctrlSlipDateRange.getDateTo().getValue();
		condition.setDateTo(strEndDate);
		// 連結会社組織単位
		condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());
		// 内訳項目組織体系
		condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		// 項目レベル
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());
		// 連結調整仕訳
		condition.setConSwk(mainView.ctrlAdjustJournalSelector.isSelectedInclude());
		// 帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		// 通貨
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
		
		return condition;
	}
	
	/**
	 * 出力ファイルのタイトル
	 * @return 文字列
	 */
	protected String getTitle() {
		// The title is fetched by word id on each call and serves as the base of both output file
		// names.
		String title = getWord("C02554");
		return title;
	}

}
