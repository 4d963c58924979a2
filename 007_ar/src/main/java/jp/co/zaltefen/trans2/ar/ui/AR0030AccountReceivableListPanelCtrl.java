/*
 * Drives the accounts-receivable ledger screen: it builds the panel, wires its Search, Preview and
 * Excel buttons, and turns the panel's inputs into one balance-book condition per request. Search
 * sends the condition to AccountReceivableBalanceManager "get" and opens the returned book in a
 * viewer. Preview and Excel first check the slip date and ask for confirmation, then fetch report
 * or spreadsheet bytes and hand them to TPrinter. The mainView field is the only state, and
 * createMainView must run before any other method touches it.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager;
import jp.co.zaltefen.trans2.ar.viewer.AccountReceivableBalanceViewer;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 売掛台帳画面コントローラ
 */
public class AR0030AccountReceivableListPanelCtrl extends TController {

	/** MainView */
	protected AR0030AccountReceivableListPanel mainView;

	/**
	 * スタート
	 */
	public void start() {
		// Order matters: the panel is created and wired, then given defaults, shown and focused on
		// the slip date; any exception along the way goes to errorHandler.
		try {

			createMainView();

			initMainView();

			mainView.setVisible(true);

			mainView.dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * TPanelBusinessを継承したクラスを戻します。
	 * 
	 * @return TPanelBusiness
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has run.
		return mainView;
	}

	/**
	 * 画面生成
	 */
	protected void createMainView() {
		mainView = new AR0030AccountReceivableListPanel();

		// Listeners are attached straight after construction, so every button is live before the
		// panel is shown.
		addMainViewEvent();
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {

		// 検索ボタンアクション
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each click method catches Exception itself, so the default cursor below is
				// restored even when a request fails.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタンアクション
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCELボタンアクション
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面初期設定
	 */
	protected void initMainView() {
		// 伝票日付
		mainView.dtSlipDate.setValue(Util.getCurrentDate());

		// 品目
		mainView.rdoItem.setText(getCompany().getAccountConfig().getItemName());

		// 顧客コントロールの設定
		mainView.ctrlCustomerReference.getSearchCondition().setType(CustomerType.CUSTOMER);
		// With customer preselected, getCondition puts the customer condition ahead of the item
		// condition unless the user switches.
		mainView.rdoCustomer.setSelected(true);

		// 品目は受取品目のみ
		mainView.ctrlItemReference.getSearchCondition().setReceiveItem(true);

	}

	/**
	 * 検索ボタン押下時の処理
	 */
	protected void btnSearch_Click() {
		// Unlike preview and Excel, this path runs no input check or confirmation before
		// requesting the book.
		try {
			// 条件Bean作成
			AccountReceivableBalanceBookGetterCondition condition = getCondition();
			// The row limit is set to 0 only on this path; the report and Excel requests keep the
			// condition's default.
			condition.setMaxRowCount(0);

			// 使用ロジック
			LedgerBook book = (AccountReceivableBalanceBook) request(AccountReceivableBalanceManager.class, "get",
				new Object[] { condition });

			// A null or empty book only shows message I00022, and no viewer opens.
			if (book == null || book.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// タイトルを言語変換する
			book.setTitle(getWord(book.getTitle()));

			// レイアウトクラスを取得
			TViewerLayout layout = getViewerLayout();

			// The layout comes from getViewerLayout, so a subclass can change the result view
			// without touching this method.
			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, layout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 印刷名取得
	 * 
	 * @return 印刷名
	 */
	protected String getPrintName() {
		// Word ID C02502 is translated and used as the base of the output file name, such as the
		// translated word plus ".pdf".
		return getWord("C02502");
	}

	/**
	 * プレビューボタン押下時の処理
	 */
	protected void btnPreview_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージで「はい」
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件Bean
			AccountReceivableBalanceBookGetterCondition condition = getCondition();

			// 使用ロジック
			byte[] data = (byte[]) request(AccountReceivableBalanceManager.class, "getReport", new Object[] { condition });

			// 結果データの有無チェック
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The report bytes are previewed under the translated print name with a .pdf
			// extension.
			printer.preview(data, getPrintName() + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * EXCELボタン押下時の処理
	 */
	protected void btnExcel_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージで「はい」
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件Bean
			AccountReceivableBalanceBookGetterCondition condition = getCondition();

			// 使用ロジック
			byte[] data = (byte[]) request(AccountReceivableBalanceManager.class, "getExcel", new Object[] { condition });

			// 結果データの有無チェック
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// This is the same TPrinter.preview call as the PDF path; only the extension differs.
			printer.preview(data, getPrintName() + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:入力チェックOK
	 */
	protected boolean isInputCorrect() {

		// 伝票日付ブランクチェック
		if (mainView.dtSlipDate.getValue() == null) {
			// Only the slip date is required. The message gets word ID C00606 as its argument, and
			// focus returns to the date field.
			showMessage(mainView, "I00037", new Object[] { "C00606" });
			mainView.dtSlipDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件
	 * 
	 * @return 結果
	 */
	protected AccountReceivableBalanceBookGetterCondition getCondition() {
		// A new condition is built on every call from the panel's current values, so nothing is
		// kept between requests.
		AccountReceivableBalanceBookGetterCondition condition = new AccountReceivableBalanceBookGetterCondition();
		condition.setCompany(getCompany());

		// 伝票日付
		condition.setSlipDateFrom(DateUtil.getFirstDate(mainView.dtSlipDate.getValue()));
		// Both bounds come from the same entered date, one through DateUtil.getFirstDate and the
		// other through getLastDate.
		condition.setSlipDateTo(DateUtil.getLastDate(mainView.dtSlipDate.getValue()));

		// 顧客、品目のどちらを先に並べるか
		List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();

		ManagementAngleSearchCondition maCustomer = new ManagementAngleSearchCondition();
		maCustomer.setManagementAngle(ManagementAngle.CUSTOMER);
		// From and to take the same code, so each angle is limited to the single code the
		// reference control returns.
		maCustomer.setCodeFrom(mainView.ctrlCustomerReference.getCode());
		maCustomer.setCodeTo(mainView.ctrlCustomerReference.getCode());

		ManagementAngleSearchCondition maItem = new ManagementAngleSearchCondition();
		maItem.setManagementAngle(ManagementAngle.ITEM);
		maItem.setCodeFrom(mainView.ctrlItemReference.getCode());
		maItem.setCodeTo(mainView.ctrlItemReference.getCode());

		// List order follows the sort radio: customer selected gives [customer, item], otherwise
		// [item, customer].
		if (mainView.rdoCustomer.isSelected()) {
			ma.add(maCustomer);
			ma.add(maItem);

		} else {
			ma.add(maItem);
			ma.add(maCustomer);
		}
		condition.setManagementAngleSearchConditions(ma);

		// 伝票状況
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 入金伝票を出力する
		condition.setEntryCashInSlip(true);
		// Cash-in slips are requested in both entry and approved state, whatever the slip state
		// selector shows.
		condition.setApproveCashInSlip(true);

		// 伝票部門条件
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());

		return condition;

	}

	/**
	 * 結果画面用ビューアクラスを取得する
	 * 
	 * @return ビューアクラス
	 */
	protected TViewerLayout getViewerLayout() {
		// Overridable hook that supplies the layout used by btnSearch_Click.
		return new AccountReceivableBalanceViewer();
	}
}
