/*
 * Runs the statement-of-surplus output screen. start builds the panel, fills in default dates and
 * item-level labels, and shows it; the button listeners are attached later through the event
 * queue. A Preview or Excel click follows one shared path: validate the inputs, ask for
 * confirmation, and build a condition from the panel's controls plus the inherited company and
 * pcAccountConfig. It then requests byte data from PcStatementOfSurplusManager and hands non-empty
 * data to TPrinter under a file name built from the title word. Exceptions go to the inherited
 * errorHandler instead of propagating.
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
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusManager;

/**
 * 連結変動計算書パネルコントローラ
 */
public class PC0030ConsolidatedStatementOfSurplusPanelCtrl extends PCController {

	/** メイン画面 */
	protected PC0030ConsolidatedStatementOfSurplusPanel mainView = null;

	/**
	 * 初期起動メソット
	 */
	public void start() {
		// If the panel constructor throws on a first call, errorHandler receives a null mainView,
		// because the field has not been assigned yet.
		try {
			// 画面生成
			createMainView();
			// 画面初期化
			initMainView();
			// 画面表示
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.ui.PCController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has created the panel.
		return mainView;
	}

	/**
	 * メイン画面生成
	 */
	protected void createMainView() {

		mainView = new PC0030ConsolidatedStatementOfSurplusPanel();

		// Listener registration is deferred to the event dispatch thread, so it runs after the
		// current event; if start itself runs on that thread, it runs after start returns. Clicks
		// before then reach no handler.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				// イベント設定
				addMainViewEvent();
			}
		});
	}

	/**
	 * メイン画面初期化
	 */
	protected void initMainView() {
		try {
			// The default range covers the current period, so isInputCorrect passes its null
			// checks unless the user clears a date.
			mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
			mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
			mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

			// setInitInfo reads pcAccountConfig, so that inherited field must be set before start
			// is called.
			setInitInfo();

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * メイン画面イベント
	 */
	protected void addMainViewEvent() {

		// プレビューボタン押下
		mainView.btnPreview.addActionListener(new ActionListener() {

			// The handler runs synchronously. Both click handlers catch Exception themselves, so
			// the default cursor comes back after a failed request, though not after an Error.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCELボタン押下
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * プレビューボタン処理
	 */
	protected void btnPreview_Click() {

		try {

			// 入力チェック
			if (!isInputCorrect()) {
				// Returns silently because isInputCorrect has already shown its warning and moved
				// focus.
				return;
			}

			// 確認ダイアログ
			if (!showConfirmMessage(mainView, "Q00011")) {
				// A declined confirmation stops before any condition is built or request sent.
				return;
			}

			byte[] data = null;

			// 条件
			PcStatementOfSurplusGetterCondition condition = createCondition();

			// 印刷データ取得
			data = (byte[]) request(PcStatementOfSurplusManager.class, "getReport", condition);

			// 存在チェック
			if (data == null || data.length == 0) {
				// Null and zero-length data are handled alike: info message I00022 and no preview.
				showMessage(mainView, "I00022");
				return;
			}

			// ＰＤＦプレビュー
			TPrinter printer = new TPrinter();
			// The file name is the title word followed by ".pdf".
			printer.preview(data, getTitle() + ".pdf");

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * EXCELボタン処理
	 */
	protected void btnExcel_Click() {

		try {

			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認ダイアログ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			byte[] data = null;

			// 条件
			PcStatementOfSurplusGetterCondition condition = createCondition();

			// EXCELデータ取得
			data = (byte[]) request(PcStatementOfSurplusManager.class, "getExcel", condition);

			// 存在チェック
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// ＥＸＣＥＬプレビュー
			TPrinter printer = new TPrinter();
			printer.preview(data, getTitle() + ".xls");

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:入力チェックOK
	 */
	protected boolean isInputCorrect() {

		// The checks run in a fixed order and stop at the first failure, so only one warning
		// shows. For example, with both dates empty, only the from-date message appears.
		if (mainView.ctrlSlipDateRange.dateFrom.getValue() == null) {
			// 警告メッセージ
			super.showMessage(mainView, "W00034", "C10398");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}
		if (mainView.ctrlSlipDateRange.dateTo.getValue() == null) {
			// 警告メッセージ
			super.showMessage(mainView, "W00034", "C10399");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}
		// The order check runs only after both dates are known to be non-null.
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// 警告メッセージ
			super.showMessage(mainView, "W00035", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}
		// A range that spans fiscal years is rejected, and focus goes back to the from-date.
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// 年度跨がりチェック
			showMessage(mainView, "W00082");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}
		// Util.isNullOrEmpty rejects both a null and an empty code. createCondition later takes
		// this control's entity.
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			// 科目組織の未入力チェック
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件生成
	 * 
	 * @return 検索条件
	 */
	protected PcStatementOfSurplusGetterCondition createCondition() {
		// A fresh condition is built on every click, so nothing carries over between requests.
		PcStatementOfSurplusGetterCondition condition = new PcStatementOfSurplusGetterCondition();

		// 会社
		condition.setCompany(getCompany());
		// 連結会計情報
		condition.setPcAccountConfig(pcAccountConfig);
		// 計上年月日
		Date strStrDate = mainView.ctrlSlipDateRange.getDateFrom().getValue(); // 対象日
																				// /明細（自）
		condition.setDateFrom(strStrDate);
		// Validation has already ensured that both dates are non-null here.
		Date strEndDate = mainView.ctrlSlipDateRange.getDateTo().getValue(); // 対象日
																				// /明細（至）
		condition.setDateTo(strEndDate);
		// 連結会社範囲
		condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());
		// 連結科目組織
		condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		// 科目階層
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());
		// 調整伝票も含む
		condition.setConSwk(mainView.ctrlAdjustJournalSelector.isSelectedInclude());
		// 帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		// 帳簿通貨
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}

	/**
	 * タイトル取得
	 * 
	 * @return String
	 */
	protected String getTitle() {
		String title;
		// タイトル
		title = getWord("C02555");
		return title;
	}

	/**
	 * 初期設定 画面表示項目を制御します
	 */
	protected void setInitInfo() {
		// Ｆ会計情報：科目情報の表示設定
		// Item Name
		if (!pcAccountConfig.isUseSubItem()) {
			// The sub-item and detail-item radios are hidden when the config turns those levels
			// off.
			mainView.ctrlItemLevelChooser.rdoSubItem.setVisible(false);
		}
		if (!pcAccountConfig.isUseDetailItem()) {
			mainView.ctrlItemLevelChooser.rdoDetailItem.setVisible(false);
		}

		mainView.ctrlItemLevelChooser.rdoItem.setText(getShortWord("C10066"));
		// Labels are set even on hidden radios. avoidNull keeps a missing configured name from
		// reaching setText.
		mainView.ctrlItemLevelChooser.rdoSubItem.setText(Util.avoidNull(pcAccountConfig.getSubItemName()));
		mainView.ctrlItemLevelChooser.rdoDetailItem.setText(Util.avoidNull(pcAccountConfig.getDetailItemName()));

	}
}
