/*
 * Drives the collection-erasing list screen: start creates the panel, sets its defaults and wires
 * the buttons. The search and modify buttons both build a CollectDataCondition from the screen and
 * request getErasingList from InputARSlipManager; modify also sets the exists-data flag, and
 * isNewSearch remembers which of the two ran last. The entry button takes the selected row's bean
 * and requests excludeErasedData. It then opens the slip dialog, may drop the row depending on the
 * dialog result, and finally calls cancelExclude. The Excel button requests getExcel with the same
 * condition and opens a preview of the returned bytes.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.slip.AR_KAI_DAT;
import jp.co.zaltefen.trans2.ar.model.slip.CollectDataCondition;
import jp.co.zaltefen.trans2.ar.model.slip.InputARSlipManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * AR0020 売掛回収一覧
 */
public class AR0020ReceivableErasingListPanelCtrl extends TController implements TExclusiveControlMethod, TExclusive {

	/** メインビュー */
	protected AR0020ReceivableErasingListPanel mainView;

	/** 基軸通貨の小数桁 */
	protected int baseDigit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

	/** 新規検索 true:新規検索 false）修正時の再表示 */
	protected boolean isNewSearch;

	/**
	 * のスタート
	 */
	public void start() {
		// mainView must exist before initView and addViewEvent, since both dereference it. Any
		// failure during start goes to errorHandler.
		try {
			// 画面の初期化
			mainView = createMainView();

			initView();

			addViewEvent();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * mainView生成
	 * 
	 * @return mainView
	 */
	protected AR0020ReceivableErasingListPanel createMainView() {
		// This is a factory so a subclass can supply a different panel.
		return new AR0020ReceivableErasingListPanel();
	}

	/**
	 * mainView取得
	 * 
	 * @return mainView
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * マネージャクラス
	 * 
	 * @return マネージャクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getManagerClass() {
		// Every server request made by this class, except cancelExclude, is addressed to this
		// manager class by a method-name string.
		return InputARSlipManager.class;
	}

	/**
	 * イベントの確定
	 */
	protected void addViewEvent() {

		// Each button only forwards to a controller method; all the logic lives in those methods.
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				search();
			}
		});

		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				searchByModify();
			}
		});

		mainView.btnEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				openEntry();
			}
		});

		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Excelボタン
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// btnExcel_Click catches its own exceptions, so the line after it restores the
				// default cursor.
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 初期化
	 */
	protected void initView() {

		// 登録ボタン
		mainView.btnEntry.setEnabled(false);

		// 一覧選択時の制御設定
		mainView.tblList.addSpreadSheetSelectChange(mainView.btnEntry);

		// 部門
		mainView.ctrlDepartmentRange.getFieldFrom().getSearchCondition().setSumDepartment(false);
		// The From and To lookups get the same setting, so both ends of the range search the same
		// set of departments.
		mainView.ctrlDepartmentRange.getFieldTo().getSearchCondition().setSumDepartment(false);

		// 顧客
		mainView.ctrlCustomerRange.getFieldFrom().getSearchCondition().setType(CustomerType.CUSTOMER);
		// Both customer lookups are limited to CustomerType.CUSTOMER.
		mainView.ctrlCustomerRange.getFieldTo().getSearchCondition().setType(CustomerType.CUSTOMER);

		// 回収日初期化
		mainView.dtCollectFromTo.setFromDate(null);
		// Both date ends start cleared.
		mainView.dtCollectFromTo.setToDate(null);
	}

	/**
	 * 新規
	 */
	protected void search() {
		search(getCondition());
		// isNewSearch is set after search returns, even when checkInput rejected the input.
		isNewSearch = true;
	}

	/**
	 * 修正ボタンによる検索表示
	 */
	protected void searchByModify() {
		CollectDataCondition condition = getCondition();
		// The modify search differs from the new search only by this flag on the condition.
		condition.setExistsData(true);
		search(condition);
		isNewSearch = false;
	}

	/**
	 * 検索
	 * 
	 * @param condition 検索条件
	 */
	protected void search(CollectDataCondition condition) {

		try {
			// Validation runs before the table is cleared, so rejected input leaves the previous
			// rows in place.
			if (!checkInput()) {
				return;
			}

			mainView.setWaitCursor();

			// The rows are removed before the request. If the request throws, the table stays
			// empty while btnEntry keeps its earlier enabled state.
			mainView.tblList.removeRow();

			List<AR_KAI_DAT> list = (List<AR_KAI_DAT>) request(getManagerClass(), "getErasingList", condition);

			for (AR_KAI_DAT bean : list) {
				mainView.tblList.addRow(getRow(bean));
			}

			// Entry is enabled only when the result has rows.
			mainView.btnEntry.setEnabled(!list.isEmpty());

			if (list.isEmpty()) {
				showMessage(mainView, "I00022");
				mainView.dtCollectFromTo.requestFocus();
			} else {
				// 一覧の先頭に選択を戻す
				mainView.tblList.setRowSelection(0);
				// With rows, the first row is selected and focused; with none, a message is shown
				// and focus goes back to the date range.
				mainView.tblList.requestFocus();
			}

		} catch (Exception ex) {
			errorHandler(ex);
		} finally {
			// This also runs on the early return at validation, where it just resets the cursor.
			mainView.setDefaultCursor();
		}
	}

	/**
	 * Excelボタンが押下された時
	 */
	protected void btnExcel_Click() {

		try {

			// If the confirmation is declined, nothing is requested.
			if (!showConfirmMessage(mainView, "Q00011")) {
				// 印刷しますか？
				return;
			}

			CollectDataCondition condition = getCondition();

			byte[] data = (byte[]) request(getManagerClass(), "getExcel", condition);

			// A null or zero-length result is treated as no data and shows the same message as an
			// empty search.
			if (data == null || 0 == data.length) {

				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー表示
			TPrinter printer = new TPrinter();
			// The preview file name is the localized word plus ".xls".
			printer.preview(data, getWord("C10332") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * チェック
	 * 
	 * @return チェック
	 */
	protected boolean checkInput() {

		// Fromが大きい場合エラー
		if (!mainView.dtCollectFromTo.isSmallerFrom()) {
			// {0}に誤った値を入力しています。
			showMessage("I00326", "C10339");
			// The checks stop at the first reversed range and focus it; the date range uses a
			// different message ID than the two code ranges.
			mainView.dtCollectFromTo.requestFocus();
			return false;
		}

		// Fromが大きい場合エラー
		if (!mainView.ctrlDepartmentRange.isSmallerFrom()) {
			// {0}に誤った値を入力しています。
			showMessage("I00152", "C00863");
			mainView.ctrlDepartmentRange.getFieldFrom().code.requestFocus();
			return false;
		}

		// Fromが大きい場合エラー
		if (!mainView.ctrlCustomerRange.isSmallerFrom()) {
			// {0}に誤った値を入力しています。
			showMessage("I00152", "C00408");
			mainView.ctrlCustomerRange.getFieldFrom().code.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 編集行を作成
	 * 
	 * @param dat ヘッダ
	 * @return 編集行
	 */
	protected List getRow(AR_KAI_DAT dat) {

		// The foreign amount is formatted with the row's own currency decimals, and the base
		// amount with baseDigit from the company's key currency.
		int digit = dat.getCUR_DEC_KETA();
		// The nine values match the nine table columns in SC order, with the bean first for the
		// hidden column.
		List list = new ArrayList(9);

		list.add(dat);

		// 回収日
		list.add(DateUtil.toYMDString(dat.getKAI_DEN_DATE()));
		// 伝票番号
		list.add(Util.avoidNull(dat.getKAI_DEN_NO()));
		// 部門
		list.add(Util.avoidNull(dat.getDEP_NAME_S()));
		// 顧客
		list.add(Util.avoidNull(dat.getTRI_NAME_S()));
		// 通貨
		list.add(Util.avoidNull(dat.getKAI_CUR_CODE()));
		// 回収額（外貨）
		list.add(NumberFormatUtil.zeroToEmptyFormat(dat.getKAI_IN_KIN(), digit));
		// 回収額（基軸）
		list.add(NumberFormatUtil.zeroToEmptyFormat(dat.getKAI_KIN(), baseDigit));
		// 備考
		list.add(Util.avoidNull(dat.getKAI_GYO_TEK()));

		return list;
	}

	/**
	 * 集計条件を返す
	 * 
	 * @return 集計条件
	 */
	protected CollectDataCondition getCondition() {
		CollectDataCondition param = new CollectDataCondition();
		// The same builder serves search, modify and Excel, so Excel always uses the current
		// screen ranges without the exists-data flag.
		param.setCompanyCode(getCompanyCode());
		// 入金日時
		param.setCollectedDateFrom(mainView.dtCollectFromTo.getFromDate());
		param.setCollectedDateTo(mainView.dtCollectFromTo.getToDate());
		// 部門
		param.setDeptCodeFrom(mainView.ctrlDepartmentRange.getCodeFrom());
		param.setDeptCodeTo(mainView.ctrlDepartmentRange.getCodeTo());
		// 顧客
		param.setCustomerCodeFrom(mainView.ctrlCustomerRange.getCodeFrom());
		param.setCustomerCodeTo(mainView.ctrlCustomerRange.getCodeTo());
		return param;
	}

	/**
	 * 詳細画面表示
	 */
	protected void openEntry() {
		try {
			int row = mainView.tblList.getSelectedRow();

			if (row < 0) {
				// 対象データを選択して下さい。
				showMessage("I00327");
				return;
			}

			// The row's bean is read back from the hidden SC.bean column.
			AR_KAI_DAT dat = (AR_KAI_DAT) mainView.tblList.getRowValueAt(row, AR0020ReceivableErasingListPanel.SC.bean);

			// If this request throws, the dialog is not opened and cancelExclude is not reached,
			// because the inner try has not started.
			request(getManagerClass(), "excludeErasedData", dat);

			try {

				AR0020ReceivableErasingSlipPanelCtrl slipCtrl = createSlipEntryController(dat);
				// Example: after a modify search (isNewSearch false), result 1 removes the row and
				// result 2 keeps it. After a new search, any non-zero result removes it, and 0
				// always returns.
				int rep = slipCtrl.show(mainView.getParentFrame());

				if (rep == 0) {
					// キャンセル
					return;
				}

				if (isNewSearch || rep == 1) {
					// 回収の場合
					// 一行削除
					mainView.tblList.removeSelectedRow();
					mainView.repaint();
				}
			} finally {
				// The lock release runs on every exit from the dialog block, including the cancel
				// return.
				cancelExclude();
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * AR0020ReceivableErasingSlipPanelCtrl
	 * 
	 * @param dat
	 * @return AR0020ReceivableErasingSlipPanelCtrl
	 */
	protected AR0020ReceivableErasingSlipPanelCtrl createSlipEntryController(AR_KAI_DAT dat) {
		AR0020ReceivableErasingSlipPanelCtrl slipCtrl = new AR0020ReceivableErasingSlipPanelCtrl(dat);
		// The slip controller gets the same program info as this list.
		slipCtrl.setProgramInfo(getProgramInfo());
		return slipCtrl;
	}

	/**
	 * 排他制御部品用に供します。通常のプログラムでは自分自身を返します。
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// The controller itself serves as its exclusive-control method.
		return this;
	}

	/**
	 * Left empty; only cancelExclude does any work.
	 */
	public void exclude() {
		// 画面方式による排他なしのため未使用
	}

	/**
	 * This releases through CodeExclusiveManager's cancelExclude request with no arguments;
	 * openEntry calls it after each dialog.
	 */
	public void cancelExclude() throws TException {
		// 画面方式による排他でレコードの単位での排他解除
		request(CodeExclusiveManager.class, "cancelExclude");
	}
}
