/*
 * Drives an accrual transit report screen. start builds the panel, attaches the preview and Excel
 * listeners, then fills defaults; createMainView must come first because every other method
 * dereferences mainView. Both button handlers follow the same order: validate the date and item
 * organization, ask for confirmation, build a condition from the panel, send it through request to
 * the class from getAccrualTransitClass, and pass the returned bytes to TPrinter. Subclasses swap
 * the panel through createMainView and extend getCondition.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitManager;

/**
 * 発生推移表
 */
public class PC0150AccrualTransitPanelCtrl extends PCController {

	/** 発生推移表メインパネル */
	protected PC0150AccrualTransitPanel mainView = null;

	/**
	 * Swing版起動
	 */
	public void start() {
		try {
			// initMainView and getPanel dereference mainView, which stays null until this call.
			createMainView();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception e) {
			// Any failure while building or initializing skips setVisible, and start returns
			// normally.
			errorHandler(e);
		}
	}

	public TPanelBusiness getPanel() {
		// Returns null until createMainView has run.
		return mainView;
	}

	/**
	 * 本体部MAINパネルクラスの生成
	 */
	protected void createMainView() {
		mainView = new PC0150AccrualTransitPanel();
		// Overrides of createMainView that build another panel type must call this themselves, as
		// the consolidated controllers do, or the buttons get no listeners.
		addMainViewEvent();
	}

	/**
	 * MAINパネルにボタンイベントの追加
	 */
	protected void addMainViewEvent() {

		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole synchronous request and preview;
				// btnPreview_Click catches its own exceptions, so the reset below still runs after
				// a failure.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * MAINヴューの初期化
	 */
	protected void initMainView() {
		try {
			// 対象年月
			mainView.ctrlObjectDate.setLastDateOfCurrentPeriod();

			// 決算期区分
			mainView.cmbTermDivision.setSelectedItemValue(pcAccountConfig.getSettlementTerm());

			mainView.ctrlPcItemOrganizationReference.setBaseItemOrganization();

		} catch (Exception e) {
			// This catch swallows initialization errors, so start still shows the panel with
			// whatever defaults were set.
			errorHandler(mainView, e);
		}
	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {

		try {
			// 画面検証
			if (!isInputCorrect()) {
				// isInputCorrect has already shown the message and moved focus, so the click just
				// ends.
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 画面情報の取得
			PcAccrualTransitGetterCondition condition = getCondition();

			// The server method is chosen by name; a result that is not a byte array throws
			// ClassCastException, which the catch below handles.
			byte[] data = (byte[]) request(getAccrualTransitClass(), "getPcAccrualTransitReport", new Object[] { condition });

			// Null and zero-length results both count as no data, so no file is opened.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");// 対象のデータはありません。
				return;
			}

			// プレビュー処理を呼び出す。
			TPrinter printer = new TPrinter();
			// The file name is the word for C11364 plus ".pdf".
			printer.preview(data, getWord("C11364") + ".pdf");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン押下<br>
	 */
	protected void btnExcel_Click() {

		try {
			// 画面検証
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 画面情報の取得
			PcAccrualTransitGetterCondition condition = getCondition();

			// Same flow as the preview, but this calls the Excel method and names the bytes with
			// ".xls".
			byte[] data = (byte[]) request(getAccrualTransitClass(), "getPcAccrualTransitExcel", new Object[] { condition });

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");// 対象のデータはありません。
				return;
			}

			// プレビュー処理を呼び出す。
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C11364") + ".xls");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * リモートインターフェースを取得<BR>
	 * 
	 * @return 発生推移データ取得インターフェース
	 */
	protected Class getAccrualTransitClass() {
		// Overriding this redirects both buttons' requests to another interface.
		return PcAccrualTransitManager.class;
	}

	/**
	 * チェック<br>
	 * 
	 * @return boolean true:正常 false:エラー有り
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// 対象年月
		if (Util.isNullOrEmpty(mainView.ctrlObjectDate.getValue())) {
			// Checks run in screen order and stop at the first failure, focusing the offending
			// field.
			showMessage(mainView, "I00037", "C00606");// {0}を入力して下さい。
			mainView.ctrlObjectDate.requestTextFocus();
			return false;
		}

		// 項目体系
		if (Util.isNullOrEmpty(mainView.ctrlPcItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", "C00609");// {0}を入力して下さい。
			mainView.ctrlPcItemOrganizationReference.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 画面から条件クラスに設定を行う<br>
	 * 
	 * @return condition 条件クラス
	 */
	protected PcAccrualTransitGetterCondition getCondition() {
		// A new condition is built on each click, so it reflects the panel as it is at that
		// moment.
		PcAccrualTransitGetterCondition condition = new PcAccrualTransitGetterCondition();

		condition.setCompany(getCompany());
		condition.setPcAccountConfig(pcAccountConfig);
		condition.setUser(getUser());

		// 対象年月
		condition.setSlipDate(mainView.ctrlObjectDate.getValue());

		// 決算期区分
		condition.setSettlementTerm(mainView.cmbTermDivision.getSelectedSettlementTerm());

		// 会社出力条件
		condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());

		// 項目体系
		condition.setPcItemOrganization(mainView.ctrlPcItemOrganizationReference.getEntity());

		// 項目レベル
		condition.setItemLevel(mainView.ctrlPcItemLevelChooser.getItemLevel());

		// 帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

		// 通貨タイプ
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		// Item kind is left unset here; the consolidated subclasses add it after calling this
		// method.
		return condition;
	}
}
