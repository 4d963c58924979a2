/*
 * Drives the payment balance detail screen: start builds an AP0240AccountPaymentDetailListPanel,
 * wires its three buttons, seeds defaults and shows it. Each button first checks that a slip date
 * is entered, then getCondition turns the screen state into one
 * AccountPaymentBalanceDetailBookGetterCondition that is sent to AccountPaymentBalanceManager
 * through request. Search asks for a ledger book and opens it in a viewer with the layout from
 * getViewerLayout, while Preview and Excel ask for a byte array and hand it to TPrinter as a .pdf
 * or .xls file. mainView is the shared state, so createMainView must run before any other method
 * touches it.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager;
import jp.co.zaltefen.trans2.ap.viewer.AccountPaymentDetailViewerLayout;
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
 * 買掛残高一覧の制御クラス
 */
public class AP0240AccountPaymentDetailListPanelCtrl extends TController {

	/** メイン画面 */
	protected AP0240AccountPaymentDetailListPanel mainView;

	/**
	 * スタートアップ
	 */
	public void start() {
		// Creation must come before initialisation because initMainView reads the fields
		// createMainView builds; any exception in these steps goes to errorHandler instead of
		// propagating.
		try {
			// 画面生成・イベント登録
			createMainView();

			// 画面初期化
			initMainView();

			// 画面表示
			mainView.setVisible(true);

			// Focus starts on the slip date, the one field isInputCorrect requires.
			mainView.dtSlipDate.requestTextFocus();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has run createMainView.
		return mainView;
	}

	/**
	 * メイン画面 作成
	 */
	protected void createMainView() {

		// 対象画面作成
		mainView = new AP0240AccountPaymentDetailListPanel();

		// イベント追加
		addMainViewEvent();
	}

	/**
	 * メイン画面 イベント追加
	 */
	protected void addMainViewEvent() {

		// 検索ボタン押下
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// btnSearch_Click catches Exception itself, so the default cursor is restored once
				// it returns; the other two buttons follow the same pattern.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン押下
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン押下
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * メイン画面 初期化処理
	 */
	protected void initMainView() {

		// 伝票日付
		mainView.dtSlipDate.setValue(Util.getCurrentDate());

		// 品目ラベル
		mainView.rdoSortItem.setText(getCompany().getAccountConfig().getItemName());

		// 仕入先
		mainView.ctrlCustomerReference.getSearchCondition().setType(CustomerType.VENDOR);
		// Customer-first is the default order; getCondition reads this radio button to decide
		// whether the customer or the item condition goes first in the list.
		mainView.rdoSortCustomer.setSelected(true);

		// 支払部門品目
		mainView.ctrlItemReference.getSearchCondition().setPaymentItem(true);
	}

	/**
	 * 検索ボタン押下時処理
	 */
	protected void btnSearch_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 検索条件取得
			AccountPaymentBalanceDetailBookGetterCondition condition = getCondition();

			// 検索処理
            condition.setMaxRowCount(0);
			// The manager's get method is called by name with the condition, and the result is
			// cast to AccountPaymentBalanceDetailBook; a result of another type would surface as a
			// ClassCastException handled by errorHandler.
			LedgerBook book = (AccountPaymentBalanceDetailBook) request(
				AccountPaymentBalanceManager.class, "get", condition);

			// データがない場合、終了
			if (book == null || book.isEmpty()) {
                // Null and an empty book are treated alike: an information message and no viewer.
                showMessage(mainView, "I00022");
				return;
			}

			// タイトル変更
			book.setTitle(getWord(book.getTitle()));

			// レイアウトデータ
			TViewerLayout layout = getViewerLayout();

			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, layout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// プレビュー確認メッセージ表示
			if (!this.showConfirmMessage(mainView, "Q00011")) {
				// Declining the confirmation returns before any request is made.
				return;
			}

			// 検索条件
			AccountPaymentBalanceDetailBookGetterCondition condition = getCondition();

			// Manager
			byte[] data = (byte[]) request(AccountPaymentBalanceManager.class, "getReport", condition);

			// データなしの場合
			if (data == null || data.length == 0) {
                // Null and zero-length data both mean nothing matched, so nothing is previewed.
                showMessage(mainView, "I00022");
				return;
			}

			// The file name is the translated ledger name from getLedgerName plus .pdf.
			TPrinter printer = new TPrinter();

			// プレビュー
			printer.preview(data, getLedgerName() + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// プレビュー確認メッセージ表示
			if (!this.showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件
			AccountPaymentBalanceDetailBookGetterCondition condition = getCondition();

			// Manager
			byte[] data = (byte[]) request(AccountPaymentBalanceManager.class, "getExcel", condition);

			// データなしの場合
			if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
				return;
			}

			// Same flow as preview, but the getExcel output is previewed under the ledger name
			// with an .xls extension.
			TPrinter printer = new TPrinter();

			// プレビュー
			printer.preview(data, getLedgerName() + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 帳簿名を取得
	 * 
	 * @return 帳簿名
	 */
	protected String getLedgerName() {
		// Shared by preview and Excel as the base of the output file name.
		return getWord("C02495");
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:エラー無し
	 */
	protected boolean isInputCorrect() {

		// 伝票日付
		if (mainView.dtSlipDate.getValue() == null) {
			// On a missing date the user is told and the cursor is put back in the field; every
			// caller stops without building a condition.
			showMessage(mainView, "I00037", "C10255"); // {0}を入力してください。
			mainView.dtSlipDate.requestTextFocus();
			return false;
		}

		// Only the slip date is checked; customer, item, slip state and department may be left
		// blank.
		return true;
	}

	/**
	 * 検索条件
	 * 
	 * @return 検索条件
	 */
	protected AccountPaymentBalanceDetailBookGetterCondition getCondition() {

		// 検索条件
		AccountPaymentBalanceDetailBookGetterCondition condition = new AccountPaymentBalanceDetailBookGetterCondition();
		condition.setCompany(getCompany()); // 会社
		condition.setSlipDate(mainView.dtSlipDate.getValue()); // 伝票日付

		// 仕入先
		ManagementAngleSearchCondition maCustomer = new ManagementAngleSearchCondition();
		maCustomer.setManagementAngle(ManagementAngle.CUSTOMER);
		// From and to take the same entered code, so the range covers a single customer code.
		maCustomer.setCodeFrom(mainView.ctrlCustomerReference.getCode());
		maCustomer.setCodeTo(mainView.ctrlCustomerReference.getCode());

		// 品目
		ManagementAngleSearchCondition maItem = new ManagementAngleSearchCondition();
		maItem.setManagementAngle(ManagementAngle.ITEM);
		// As with the customer, the range is the single entered item code.
		maItem.setCodeFrom(mainView.ctrlItemReference.getCode());
		maItem.setCodeTo(mainView.ctrlItemReference.getCode());

		// The list order carries the sort priority; for example, with the item radio selected the
		// list is item, then customer.
		List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();

		// 仕入先優先
		if (mainView.rdoSortCustomer.isSelected()) {
			ma.add(maCustomer);
			ma.add(maItem);
		} else { // 品目優先
			ma.add(maItem);
			ma.add(maCustomer);
		}

		// 会計管理条件
		condition.setManagementAngleSearchConditions(ma);

		// Both flags come straight from the slip-state selector and are sent independently of each
		// other.
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry()); // 未承認
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove()); // 承認

		// 部門
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit
			.getDepartmentOutputCondition());

		return condition;
	}

	/**
	 * レイアウトデータ作成
	 * 
	 * @return レイアウト
	 */
	protected TViewerLayout getViewerLayout() {
		// Called on each search, so each viewer gets a new layout object; a subclass can override
		// this to change the layout.
		return new AccountPaymentDetailViewerLayout();
	}
}
