/*
 * Drives a receivables screen that, depending on the selected radio button, fetches either a
 * balance detail ledger or a cash-in delay detail list from AccountReceivableBalanceManager via
 * request. It can show the result in an on-screen viewer, a PDF preview or an Excel file. start
 * must run first: createMainView builds the panel and wires the three button listeners, then
 * initMainView sets the defaults. Each button handler checks the slip date, builds a condition
 * from the panel controls with getCondition or getDelayListCondition, calls the server method for
 * the current mode, and shows "I00022" when nothing comes back. Each handler, getLedgerName and
 * getViewerLayout reads rdoBalanceDetail on its own, so the server method, file name and layout
 * all follow the mode.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailGetterCondition;
import jp.co.zaltefen.trans2.ar.viewer.AccountReceivableDetailViewerLayout;
import jp.co.zaltefen.trans2.ar.viewer.CashInDelayDetailViewerLayout;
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
 * 得意先元帳コントロールクラス
 * 
 */
public class AR0040AccountReceivableDetailListPanelCtrl extends TController {

	/** フォーム */
	protected AR0040AccountReceivableDetailListPanel mainView;

	/**
	 * 起動
	 */
	public void start() {
		// Any exception from building or showing the panel goes to errorHandler, so start itself
		// does not throw Exception.
		try {
			// 画面初期化
			createMainView();

			// Must follow createMainView, because it dereferences mainView's controls, which are
			// null until the panel is constructed.
			initMainView();

			mainView.setVisible(true);

			mainView.dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has run createMainView.
		return mainView;
	}

	/**
	 * メイン画面作成
	 */
	protected void createMainView() {
		// 画面の生成
		mainView = new AR0040AccountReceivableDetailListPanel();

		// イベント付与
		addMainViewEvent();
	}

	/**
	 * イベント付与
	 */
	protected void addMainViewEvent() {

		// 検索ボタンイベント追加
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Sets the wait cursor before the search and restores the default cursor after it.
				// btnSearch_Click catches Exception itself, so a failed search still reaches the
				// restore line.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタンイベント追加
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタンイベント追加
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		// Starts in balance-detail mode with today's date, so a first search needs no input.
		mainView.rdoBalanceDetail.setSelected(true);
		mainView.dtSlipDate.setValue(Util.getCurrentDate());

		// 品目ブック項目名設定
		mainView.rdoItem.setText(getCompany().getAccountConfig().getItemName());

		// 得意先
		mainView.ctrlCustomerReference.getSearchCondition().setType(CustomerType.CUSTOMER);

		// Customer-first ordering is the default; getCondition and getDelayListCondition read this
		// button to order the aggregation units.
		mainView.rdoCustomer.setSelected(true);
		
		// 品目
		mainView.ctrlItemReference.getSearchCondition().setReceiveItem(true);
	}

	/**
	 * 検索実行
	 */
	protected void btnSearch_Click() {

		try {

			// 画面内容チェック
			if (!isInputCorrect()) {
				return;
			}

			LedgerBook book = null;

			// Only the balance-detail radio is tested, so any other selection falls to the cash-in
			// delay branch.
			if (mainView.rdoBalanceDetail.isSelected()) {

				// 条件設定
				AccountReceivableBalanceDetailBookGetterCondition condition = getCondition();
				// Only the on-screen search sets the row count to 0; preview and Excel send the
				// condition with its constructed value.
				condition.setMaxRowCount(0);

				// サーバー処理呼び出し
				book = (AccountReceivableBalanceDetailBook) request(AccountReceivableBalanceManager.class, "get",
						new Object[] { condition });

			} else {

				// 条件設定
				CashInDelayDetailGetterCondition condition = getDelayListCondition();
				condition.setMaxRowCount(0);

				// サーバー処理呼び出し
				book = (CashInDelayDetailBook) request(AccountReceivableBalanceManager.class,
						"getCashInDelayDetail", new Object[] { condition });

			}

			// A null book and an empty book produce the same "no data" message, and nothing is
			// shown.
			if (book == null || book.isEmpty()) {
				// 対象データが存在しません。
				showMessage(mainView, "I00022");
				return;
			}

			// タイトルを言語変換
			book.setTitle(getWord(book.getTitle()));

			// 表示レイアウトの取得
			TViewerLayout viewerLayout = getViewerLayout();

			// The viewer comes from TViewerFactory and receives the layout that matches the mode
			// chosen above.
			TViewer viewer = TViewerFactory.getViewer();

			viewer.show(book, viewerLayout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プレビュー実行
	 */
	protected void btnPreview_Click() {
		try {

			// 画面内容チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認ダイアログ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			byte[] data = null;
			// サーバー処理呼び出し
			if (mainView.rdoBalanceDetail.isSelected()) {
				// 条件設定
				AccountReceivableBalanceDetailBookGetterCondition condition = getCondition();

				// サーバー処理呼び出し
				data = (byte[]) request(AccountReceivableBalanceManager.class, "getReport", new Object[] { condition });

			} else {
				// 条件設定
				CashInDelayDetailGetterCondition condition = getDelayListCondition();

				// サーバー処理呼び出し
				data = (byte[]) request(AccountReceivableBalanceManager.class, "getCashInDelayDetailReport",
					new Object[] { condition });
			}

			// A null or zero-length byte array counts as no data.
			if (data == null || data.length == 0) {
				// 対象データが存在しません。
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー処理
			TPrinter printer = new TPrinter();
			// The file name is the translated ledger name plus ".pdf"; in delay-list mode it is
			// getWord("C10105") + ".pdf".
			printer.preview(data, getLedgerName() + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel実行
	 */
	protected void btnExcel_Click() {
		try {

			// 画面内容チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認ダイアログ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			byte[] data = null;
			// サーバー処理呼び出し
			if (mainView.rdoBalanceDetail.isSelected()) {

				// 条件設定
				AccountReceivableBalanceDetailBookGetterCondition condition = getCondition();

				// サーバー処理呼び出し
				// Excel用サーバーメソッド実行
				data = (byte[]) request(AccountReceivableBalanceManager.class, "getExcel", new Object[] { condition });
			} else {
				// 条件設定
				CashInDelayDetailGetterCondition condition = getDelayListCondition();

				// サーバー処理呼び出し
				data = (byte[]) request(AccountReceivableBalanceManager.class, "getCashInDelayDetailExcel",
					new Object[] { condition });
			}

			if (data == null || data.length == 0) {
				// 対象データが存在しません。
				showMessage(mainView, "I00022");
				return;
			}

			// Excel出力処理
			TPrinter printer = new TPrinter();
			// Excel bytes go through the same TPrinter.preview call as the PDF; only the ".xls"
			// extension differs.
			printer.preview(data, getLedgerName() + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 帳票名を取得
	 * 
	 * @return 帳票名
	 */
	protected String getLedgerName() {
		// Returns the same mode-dependent name that is used for both the PDF and the Excel file
		// name.
		if (mainView.rdoBalanceDetail.isSelected()) {
			// 得意先元帳
			return getWord("C02507");
		} else {
			// 回収遅延リスト
			return getWord("C10105");
		}
	}

	/**
	 * 画面内容チェック
	 * 
	 * @return boolean true：正常、false：異常
	 */
	protected boolean isInputCorrect() {

		// 伝票日付が未入力の場合
		if (mainView.dtSlipDate.getValue() == null) {
			// {0}を入力してください。
			showMessage(mainView, "I00037", "C10255");
			// Moves focus back to the date field so the user can enter the missing value at once.
			mainView.dtSlipDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 条件設定
	 * 
	 * @return 条件設定
	 */
	protected AccountReceivableBalanceDetailBookGetterCondition getCondition() {

		// 条件クラス
		AccountReceivableBalanceDetailBookGetterCondition condition = new AccountReceivableBalanceDetailBookGetterCondition();

		// The company comes from the controller, not the panel.
		condition.setCompany(getCompany());

		// 伝票日付
		condition.setSlipDate(mainView.dtSlipDate.getValue());

		// 集計単位
		List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();

		// 得意先
		ManagementAngleSearchCondition maCustomer = new ManagementAngleSearchCondition();
		maCustomer.setManagementAngle(ManagementAngle.CUSTOMER);
		// The same code is used for both From and To, so the range narrows to the single customer
		// chosen in the reference control.
		maCustomer.setCodeFrom(mainView.ctrlCustomerReference.getCode());
		maCustomer.setCodeTo(mainView.ctrlCustomerReference.getCode());

		// 品目
		ManagementAngleSearchCondition maItem = new ManagementAngleSearchCondition();
		maItem.setManagementAngle(ManagementAngle.ITEM);
		maItem.setCodeFrom(mainView.ctrlItemReference.getCode());
		maItem.setCodeTo(mainView.ctrlItemReference.getCode());

		// The list order sets which aggregation unit comes first: with rdoCustomer selected the
		// list is [customer, item], otherwise [item, customer].
		if (mainView.rdoCustomer.isSelected()) {
			ma.add(maCustomer);
			ma.add(maItem);
		} else {
			ma.add(maItem);
			ma.add(maCustomer);
		}

		condition.setManagementAngleSearchConditions(ma);

		// 未計上フラグ
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());

		// 計上済フラグ
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 未計上の入金伝票も抽出対象に含める
		condition.setEntryCashInSlip(true);

		// 計上済の入金伝票も抽出対象に含める
		condition.setApproveCashInSlip(true);

		// 部門抽出条件
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());

		// 削除データを出力する
		condition.setOutputErasedData(true);

		return condition;

	}


	/**
	 * 回収遅延リスト条件設定
	 * 
	 * @return 条件設定
	 */
	protected CashInDelayDetailGetterCondition getDelayListCondition() {

		// 条件クラス
		CashInDelayDetailGetterCondition condition = new CashInDelayDetailGetterCondition();

		// Mirrors getCondition field for field but builds a CashInDelayDetailGetterCondition. A
		// change to one builder needs the same change in the other to keep both modes filtering
		// alike.
		condition.setCompany(getCompany());

		// 伝票日付
		condition.setSlipDate(mainView.dtSlipDate.getValue());

		// 集計単位
		List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();

		// 得意先
		ManagementAngleSearchCondition maCustomer = new ManagementAngleSearchCondition();
		maCustomer.setManagementAngle(ManagementAngle.CUSTOMER);
		maCustomer.setCodeFrom(mainView.ctrlCustomerReference.getCode());
		maCustomer.setCodeTo(mainView.ctrlCustomerReference.getCode());

		// 品目
		ManagementAngleSearchCondition maItem = new ManagementAngleSearchCondition();
		maItem.setManagementAngle(ManagementAngle.ITEM);
		maItem.setCodeFrom(mainView.ctrlItemReference.getCode());
		maItem.setCodeTo(mainView.ctrlItemReference.getCode());

		// Applies the same customer/item ordering rule as getCondition.
		if (mainView.rdoCustomer.isSelected()) {
			ma.add(maCustomer);
			ma.add(maItem);
		} else {
			ma.add(maItem);
			ma.add(maCustomer);
		}

		condition.setManagementAngleSearchConditions(ma);

		// 未計上フラグ
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());

		// 計上済フラグ
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 未計上の入金伝票も抽出対象に含める
		condition.setEntryCashInSlip(true);

		// 計上済の入金伝票も抽出対象に含める
		condition.setApproveCashInSlip(true);

		// 部門抽出条件
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());

		// 削除データを出力する
		condition.setOutputErasedData(true);

		return condition;

	}

	/**
	 * 表示レイアウトの取得
	 * 
	 * @return 表示レイアウト
	 */
	protected TViewerLayout getViewerLayout() {

		// Picks the viewer layout that matches the book type fetched in btnSearch_Click for the
		// same mode.
		if (mainView.rdoBalanceDetail.isSelected()) {
			// 得意先元帳
			return new AccountReceivableDetailViewerLayout();
		} else {
			// 回収遅延リスト
			return new CashInDelayDetailViewerLayout();
		}

	}

}
