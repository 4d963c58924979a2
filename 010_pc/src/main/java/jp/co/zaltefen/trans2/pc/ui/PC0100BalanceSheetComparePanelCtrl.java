/*
 * Drives the balance sheet comparison screen: start creates the panel, wires its two buttons,
 * fills in default conditions and shows it. Both buttons follow the same path. isInputCorrect
 * validates the panel's entries, the user confirms, and getCondition copies the entries into one
 * condition object. That condition is passed to request along with the class from
 * getBalanceCompareClass and a method name, and the returned bytes are previewed as a PDF report
 * or an Excel file. The panel in mainView is the shared state, and each entry point hands any
 * exception to errorHandler.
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
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareManager;

/**
 * 貸借対照表比較パネルコントローラ
 */
public class PC0100BalanceSheetComparePanelCtrl extends PCController {

	/** メインViewクラス */
	protected PC0100BalanceSheetComparePanel mainView = null;

	/**
	 * コンストラクタ
	 */
	public PC0100BalanceSheetComparePanelCtrl() {
		super();
	}

	/**
	 * 画面を起動
	 */
	public void start() {
		try {
			// createMainView must come first because initMainView and setVisible both dereference
			// mainView.
			createMainView();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * パネル取得
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 貸借対照表比較パネル作成
	 */
	protected void createMainView() {
		mainView = new PC0100BalanceSheetComparePanel();
		// Listeners are attached only after mainView is assigned, because addMainViewEvent reads
		// its buttons.
		addMainViewEvent();
	}

	/**
	 * イベント作成
	 */
	protected void addMainViewEvent() {
		// プレビューボタン
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor brackets the handler; because btnPreview_Click catches every
				// Exception itself, the default cursor is restored after a failure too.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Same cursor bracketing as the preview button, around the Excel handler.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面制御.初期化処理
	 * 
	 * @throws TException
	 */
	protected void initMainView() throws TException {
		// Defaults the range to the first and last dates of the current period and selects the
		// base management organization before the screen is shown.
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
		mainView.ctrlItemOrganizationReference.setBaseItemOrganization();
	}

	/**
	 * プレビューボタン押下処理
	 */
	protected void btnPreview_Click() {
		// Each early return ends the click with nothing sent: isInputCorrect has already shown a
		// message and moved focus, and a declined confirmation simply cancels.
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}
			// 確認メッセージ表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			// 抽出条件取得
			BalanceSheetCompareGetterCondition condition = getCondition();
			// サーバー処理実行
			byte[] data = (byte[]) request(getBalanceCompareClass(), "getReport", new Object[] { condition });
			// データ判定
			if (data == null || data.length == 0) {
				// Null or zero-length bytes from the server are treated as no output, so a message
				// is shown and no preview opens.
				showMessage(mainView, "I00022");
				return;
			}
			// 印刷
			TPrinter printer = new TPrinter();
			// The file name is the localized word for this report plus a .pdf extension.
			printer.preview(data, getWord("C11353") + ".pdf");

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * EXCELボタン押下処理
	 */
	protected void btnExcel_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}
			// 確認メッセージ表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			// 抽出条件取得
			BalanceSheetCompareGetterCondition condition = getCondition();

			// Only the Excel export sets the page row count to 0, meaning no page row limit; the
			// preview keeps whatever the new condition holds.
			condition.setPageRowNo(0); // ページ行数指定なし

			byte[] data = (byte[]) request(getBalanceCompareClass(), "getExcel", new Object[] { condition });
			
			// データ判定
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}
			// 印刷
			TPrinter printer = new TPrinter();
			// The same preview call opens the bytes, named with .xls instead of .pdf.
			printer.preview(data, getWord("C11353") + ".xls");

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 呼び出し先クラスを取得
	 * 
	 * @return 呼び出し先クラス
	 */
	protected Class getBalanceCompareClass() {
		// Protected so that a subclass can override it and send both requests to another class
		// without changing the click handlers.
		return BalanceSheetCompareManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return 入力チェックの結果
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {
		// 開始日付の空チェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// The checks run in this order and stop at the first failure, each showing a message,
			// focusing the offending field and returning false; an empty start date is reported
			// before anything else.
			showMessage(mainView, "I00037", new Object[] { "C10859" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		// 終了日付の空チェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", new Object[] { "C10860" });
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}
		// 開始・終了の大小チェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", new Object[] { "C10859", "C10860" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		// 対象期間の範囲が会計年度範囲を超えていないかチェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			showMessage(mainView, "I00162", new Object[] { "C00606" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 管理コードの空チェック
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", new Object[] { "C00609" });
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		// 最上位となる軸の入力チェック
		if (!mainView.ctrlSegmentDivisionUnit.isEnteredAtTheTop()) {
			showMessage(mainView, "I00180");
			// The top axis is the first entry of the segment unit list, so focus goes to the combo
			// box at index 0.
			mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// 同じ区分が重複して選択されていないかチェック
		int errorIndex = mainView.ctrlSegmentDivisionUnit.getSameManagementAngleIndex();
		// A non-negative index names the duplicated row to focus; a negative value means there are
		// no duplicates.
		if (errorIndex >= 0) {
			showMessage(mainView, "I00181");
			mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// セグメント範囲の大小チェック
		errorIndex = mainView.ctrlSegmentDivisionUnit.isSmallerFrom();
		// A non-negative index again marks the failing row. The name of its segment angle, looked
		// up with the account configuration and translated by getWord, fills both message
		// parameters, and focus goes to that row's range start field.
		if (errorIndex >= 0) {
			String message = getWord(SegmentAngle.getName(mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits
				.get(errorIndex).getSegmentAngle(), pcAccountConfig));
			showMessage(mainView, "I00196", new Object[] { message, message });
			mainView.ctrlSegmentDivisionUnit.ctrlManagementSelectUnits.get(errorIndex).getReferenceRangeUnit()
				.getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}
		// Reached only when every check above passed.
		return true;
	}

	/**
	 * 抽出条件取得
	 * 
	 * @return 抽出条件
	 */
	protected BalanceSheetCompareGetterCondition getCondition() {
		// A fresh condition is built on each call from the panel's current values, plus the
		// company and account configuration the controller holds.
		BalanceSheetCompareGetterCondition condition = new BalanceSheetCompareGetterCondition();
		// 会社
		condition.setCompany(getCompany());
		condition.setPcAccountConfig(pcAccountConfig);
		// 対象期間
		condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());
		// 出力条件
		condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());
		// 管理
		condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		// 項目レベル
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());
		// 調整仕訳選択
		condition.setConSwk(mainView.ctrlAdjustJournalSelector.isSelectedInclude());
		// セグメント区分
		condition.setSegmentAngleSearchConditions(mainView.ctrlSegmentDivisionUnit.getSegmentAngleSearchConditions());
		// 帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		// 通貨
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}
}
