/*
 * Runs a screen that marks imported deposit detail rows as excluded or clears that mark. start
 * builds the panel, wires the search, exclude and cancel-exclude buttons, resets the inputs and
 * shows the panel. A search checks the two date ranges and builds a condition from the inputs and
 * the radio buttons. It then asks DepositServiceManager for detail rows and fills the table,
 * putting each row's DepositDataDetail in a trailing column. The exclude actions read those
 * objects back from the selected rows, send them to the service and then search again, so the
 * exclude buttons are enabled only while a search has filled the table.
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
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 入金明細データ除外アプリ Control画面
 * 
 */
public class AR0080CashInDataExceptPanelCtrl extends TController implements TExclusive {

	/** メイン画面 */
	protected AR0080CashInDataExceptPanel mainView;

	/**
	 * 実行開始
	 * 
	 */
	public void start() {

		// Any exception while the panel is built, wired or shown goes to errorHandler, so the
		// panel may never become visible.
		try {

			// 初期化
			createMainView();

			// イベント
			addMainViewEvent();
			initMainView();

			// 表示
			mainView.setVisible(true);

		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面の作成
	 */
	protected void createMainView() {
		mainView = new AR0080CashInDataExceptPanel();
	}

	/**
	 * 各種値を設定する
	 */
	protected void initMainView() {
		// 除外・除外解除ボタン無効
		setMainButtonEnabled(false);
		// 取込年月日
		mainView.ctrlTakeInDateRange.clear();
		// 入金日
		mainView.ctrlSlipDateRange.clear();
		// 初期値は未消込データ
		mainView.rdoNotErased.setSelected(true);
	}

	/**
	 * 各パーツにイベントを追加します
	 */
	protected void addMainViewEvent() {
		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is always restored, because btnSearch_Click catches every
				// Exception itself instead of letting it escape this listener.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 除外ボタン
		mainView.btnExcept.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcept_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 除外解除ボタン
		mainView.btnCancelExcept.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCancelExcept_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 「検索」ボタン処理
	 */
	protected void btnSearch_Click() {

		try {

			// It returns before the table is cleared, so a failed check keeps the previous results
			// and the button state.
			if (!isInputCorrect()) {
				return;
			}

			// テーブルのクリア
			mainView.tbl.removeRow();

			// 除外、除外解除ボタン押下不可
			setMainButtonEnabled(false);

			// 検索条件作成
			DepositDataSearchCondition condition = getCondition();

			// 検索処理
			List<DepositDataDetail> depoList = (List<DepositDataDetail>) request(DepositServiceManager.class,
				"getDepositDetailData", condition);

			// After an empty result the table stays cleared and the exclude buttons stay disabled
			// from the step above.
			if ((depoList == null) || depoList.isEmpty()) {
				// 検索データが0件でした。
				showMessage(mainView, "I00022");
				return;
			}

			// テーブルに設定
			for (DepositDataDetail depo : depoList) {
				// Each row ends with the entity object, and getSelectedData reads that object back
				// for the exclude actions.
				mainView.tbl.addRow(toRowData(depo));
			}

			// ボタン押下可
			setMainButtonEnabled(true);

			// 行を選択状態にする
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	/**
	 * 「除外」ボタン処理
	 */
	protected void btnExcept_Click() {
		try {

			// 選択行データ取得
			List<? extends DepositDataDetail> depoList = getSelectedData();

			if ((depoList == null) || depoList.isEmpty()) {
				// 行が選択されていません
				showMessage(mainView, "I00043");
				return;
			}

			// 処理
			request(DepositServiceManager.class, "exceptDetailData", depoList);

			// 再検索
			btnSearch_Click();

		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	/**
	 * 「除外解除」ボタン処理
	 */
	protected void btnCancelExcept_Click() {
		try {

			// 選択行データ取得
			List<? extends DepositDataDetail> depoList = getSelectedData();

			if ((depoList == null) || depoList.isEmpty()) {
				// 行が選択されていません
				showMessage(mainView, "I00043");
				return;
			}

			// 処理
			request(DepositServiceManager.class, "cancelExceptDetailData", depoList);

			// 再検索
			btnSearch_Click();

		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	/**
	 * 表示ボタンの使用可否を設定する
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {

		// 除外ボタン
		mainView.btnExcept.setEnabled(bln);

		// 除外解除ボタン
		mainView.btnCancelExcept.setEnabled(bln);
	}

	/**
	 * 画面入力チェック
	 * 
	 * @return true:成功
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// 取込年月日大小チェック
		if (!mainView.ctrlTakeInDateRange.isSmallerFrom()) {
			// The two word IDs fill the message, and focus goes to the From date so the user can
			// correct it.
			showMessage(mainView, "I00090", new Object[] { "C10164", "C10165" });
			mainView.ctrlTakeInDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 入金日大小チェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", new Object[] { "C10147", "C10148" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件作成
	 * 
	 * @return 検索条件
	 */
	protected DepositDataSearchCondition getCondition() {

		// The erased, slip-made and get-erased flags are always false here. Only the company, the
		// reference codes, the date ranges and the radio choice come from the screen or the
		// session.
		DepositDataSearchCondition condition = new DepositDataSearchCondition();

		// 会社
		condition.setCompany(getCompany());
		// 明細データ
		condition.setGetErased(false);
		// 新規データ
		condition.setErased(false);
		// 伝票作成済フラグ
		condition.setMakedSlip(false);
		// 受付番号
		condition.setAcceptNumber(mainView.ctrlCashInAcceptNoReference.getCode());
		// 取込年月日From
		condition.setTakeInDateFrom(mainView.ctrlTakeInDateRange.getValueFrom());
		// 取込年月日To
		condition.setTakeInDateTo(mainView.ctrlTakeInDateRange.getValueTo());
		// 入金日From
		condition.setCashDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
		// 入金日To
		condition.setCashDateTo(mainView.ctrlSlipDateRange.getValueTo());
		// 銀行口座
		condition.setBankAccountCode(mainView.ctrlBankAccountReference.getCode());

		// If neither radio button is selected, setExcludedData is never called, so the condition
		// keeps its own default for that field.
		if (mainView.rdoNotErased.isSelected()) {
			// 除外データを含まない
			condition.setExcludedData(false);
		} else if (mainView.rdoExcepted.isSelected()) {
			// 除外データのみを対象
			condition.setExcludedData(true);
		}

		// 除外データを含む場合、条件なし
		return condition;
	}

	/**
	 * 行データを作成する
	 * 
	 * @param depo
	 * @return 行データ
	 * @throws TException
	 */
	protected List<Object> toRowData(DepositDataDetail depo) throws TException {

		// The order of adds sets the column order. The entity object goes last and is read back
		// through AR0080CashInDataExceptPanel.SC.entity.
		List<Object> list = new ArrayList<Object>();

		// 銀行口座名称
		list.add(depo.getBankAccount().getName());
		// 受付番号
		list.add(depo.getAcceptNo());
		// 入金日
		list.add(DateUtil.toYMDString(depo.getCashDate()));
		// 行
		list.add(depo.getRowNo());
		// 取込年月日
		list.add(DateUtil.toYMDString(depo.getAcceptDate()));
		// 通貨
		list.add(FormatUtil.currencyFormat(getCompany().getAccountConfig().getKeyCurrency().getCode(), depo
			.getCurrency().getCode()));
		// 外貨金額
		list.add(NumberFormatUtil.formatNumber(depo.getAmount(), depo.getCurrency().getDecimalPoint()));
		// 得意先
		list.add(depo.getClientName());
		// 消込
		if (depo.isExcluded()) {
			// 除外
			list.add(getWord("C00293"));
		} else {
			// 未消込
			list.add(getWord("C01319"));
		}
		// 銀行名
		list.add(depo.getBankName());
		// 支店
		list.add(depo.getBranchName());

		// The table cell holds the model object itself, so the selected rows map straight back to
		// DepositDataDetail with no second lookup.
		list.add(depo);

		return list;
	}

	/**
	 * 選択したデータを取得する
	 * 
	 * @return 選択したデータ
	 */
	protected List<? extends DepositDataDetail> getSelectedData() {

		List<DepositDataDetail> list = new ArrayList<DepositDataDetail>();

		int[] rows = mainView.tbl.getSelectedRows();

		// It returns null, not an empty list, when nothing is selected. Both callers check for
		// null and for empty.
		if ((rows == null) || (rows.length == 0)) {
			return null;
		}

		for (int i = 0; i < rows.length; i++) {
			DepositDataDetail detail = (DepositDataDetail) mainView.tbl
				.getValueAt(rows[i], AR0080CashInDataExceptPanel.SC.entity);
			list.add(detail);
		}

		return list;
	}

	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed by company code, user code and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}
}
