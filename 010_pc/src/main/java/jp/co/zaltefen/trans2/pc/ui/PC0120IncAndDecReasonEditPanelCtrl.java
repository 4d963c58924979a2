/*
 * Controls the increase/decrease reason edit panel. start builds the panel, wires its listeners,
 * sets initial values and shows it. A search checks the base item and the date range, asks the
 * manager's "getOccur" for detail rows and fills the table; each row also carries its OccurDetail
 * bean. Only when rows come back are the action buttons and the reason reference enabled. Apply
 * and clear send the selected beans to the manager's "settle", then search again without messages.
 * Every table selection change recomputes the three totals from the selected beans.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonEditCondition;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonManager;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonMst;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;

/**
 * 増減理由編集(パネル)コントローラ
 */
public class PC0120IncAndDecReasonEditPanelCtrl extends TController {

	/**
	 * コントロールするパネル
	 */
	protected PC0120IncAndDecReasonEditPanel reasonEditView = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
		// Any exception from building, initialising or showing the panel goes to errorHandler, so
		// the panel may stay hidden.
		try {
			// パネルを作成して表示
			createMainView();

			// Must follow createMainView, because it reads reasonEditView's components, and the
			// field stays null until createMainView assigns it.
			initReasonEditView();

			reasonEditView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

    /**
     * このプログラムのインターフェイスパネルを返す
     * 
     * @return パネル
     */
    @Override
    public TPanelBusiness getPanel() {
        // Null until start has run createMainView.
        return reasonEditView;
    }

	/**
	 * MainPanelの作成
	 */
	protected void createMainView() {
		// The panel is created before the listeners are added, because addReasonEditViewEvent
		// reads its buttons, table and selectors.
		reasonEditView = new PC0120IncAndDecReasonEditPanel();
		// イベント
		addReasonEditViewEvent();
	}

	/**
	 * パネル上のイベントを定義する
	 */
	protected void addReasonEditViewEvent() {
		// [検索]ボタン押下
		reasonEditView.btnSearch.addActionListener(new ActionListener() {
			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				// Each click handler catches Exception itself and passes it to errorHandler, so
				// the default cursor is restored on the next line after ordinary failures.
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// True so that a missing item or an empty result shows a message; the refresh
				// after apply or clear passes false.
				btnEditSearch_Click(true);
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// [伝票参照]ボタン押下
		reasonEditView.btnDrillDown.addActionListener(new ActionListener() {
			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// [実行]ボタン押下
		reasonEditView.btnSettle.addActionListener(new ActionListener() {
			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// [解除]ボタン押下
		reasonEditView.btnClear.addActionListener(new ActionListener() {
			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClear_Click();
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 一覧の選択変更時に合計を再計算
		reasonEditView.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			/**
			 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
			 */
			public void valueChanged(ListSelectionEvent e) {
				// Skips the intermediate events sent while a selection is still changing, so
				// totals are computed once for the final selection.
				if (e.getValueIsAdjusting()) {
                    return;
                }
				// Totals cover only the selected rows, not every row in the table.
				calculateTotal();
			}
		});

		// 基準科目変更時
		reasonEditView.ctrlTItemGroup.addCallBackListener(new TCallBackListener() {
			// A false flag leaves the reason reference's search condition unchanged.
			public void after(boolean flag) {
				if (!flag) {
                    return;
                }

				// 理由参照の検索条件に選択中の科目コードを再設定
				if (reasonEditView.ctrlTItemGroup.getEntity() != null) {
					// Keys the reason lookup to the chosen item's code; when no item is chosen the
					// code is reset to null rather than keeping the previous one.
					reasonEditView.incDecReasonReference.getSearchCondition().setKmkCode(
						reasonEditView.ctrlTItemGroup.getEntity().getCode());
				} else {
					reasonEditView.incDecReasonReference.getSearchCondition().setKmkCode(null);
				}
			}
		});
	}

	/**
	 * 個別コンポーネントに初期値・状態を設定します
	 */
	protected void initReasonEditView() {

		// The default date range runs from the first to the last date of the current period.
		reasonEditView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		reasonEditView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 理由参照
		reasonEditView.incDecReasonReference.setEditable(false);
		// ボタン
		reasonEditView.btnSettle.setEnabled(false);
		// Apply, clear and slip lookup all act on table rows, so they stay disabled until a search
		// returns rows.
		reasonEditView.btnClear.setEnabled(false);
		reasonEditView.btnDrillDown.setEnabled(false);

		// 合計
		reasonEditView.ctrlTotalIncrease.getField().setValue(BigDecimal.ZERO);
		reasonEditView.ctrlTotalDecrease.setValue(BigDecimal.ZERO);
		reasonEditView.ctrlTotalIncAndDec.getField().setValue(BigDecimal.ZERO);
	}

	/**
	 * [検索]ボタン押下
	 * 
	 * @param isShowMsg true：メッセージ出力有り
	 */
	protected void btnEditSearch_Click(boolean isShowMsg) {

		// Any failure in validation, the request or filling the table goes to errorHandler.
		try {

			PcItem bean = reasonEditView.ctrlTItemGroup.getEntity();
			// A null item or blank code stops the search before the date checks and returns focus
			// to the item reference.
			if (bean == null || Util.isNullOrEmpty(bean.getCode())) {
				if (isShowMsg) {
                    showMessage(reasonEditView, "I00037", new Object[] { "C00572" }); // {基準科目}
                }
				reasonEditView.ctrlTItemGroup.ctrlItemReference.requestTextFocus();
				return;
			}

			// isInputCorrect shows its own message and moves focus, so this only returns.
			if (!isInputCorrect()) {
				return;
			}

			// テーブルの初期化
			reasonEditView.tbl.removeRow();
			// コンポーネントクリア
			reasonEditView.incDecReasonReference.clear();
			// コンポーネント入力不可
			reasonEditView.incDecReasonReference.setEditable(false);
			// ボタン利用不可
			reasonEditView.btnSettle.setEnabled(false);
			// Reset before the request, so on failure or no data the buttons stay disabled and the
			// reason reference stays empty and read-only.
			reasonEditView.btnClear.setEnabled(false);
			reasonEditView.btnDrillDown.setEnabled(false);

			// 条件
			PcIncDecReasonEditCondition condition = getCondition();
			// getCondition does not set the item; it is added only here, so the apply and clear
			// requests carry no item.
			condition.setItem(bean);

			// 一覧を取得
			@SuppressWarnings("unchecked")
			List<OccurDetail> list = (List<OccurDetail>) request(getManagerClass(), "getOccur", condition);

			// A null result and an empty list both take the no-data branch.
			if (list != null && !list.isEmpty()) {
				int dec = 0;
				// Decimal places come from the key currency when the condition's currency type is
				// KEY, otherwise from the functional currency; the same dec is used for all four
				// amount columns of every row.
				if (condition.getCurrencyType().equals(CurrencyType.KEY)) {
					dec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
				} else {
					dec = getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint();
				}
				for (OccurDetail data : list) {
					// Every row carries its bean, which getSelectedRows and calculateTotal read
					// back through SC.BEAN.
					reasonEditView.tbl.addRow(getRow(data, dec));
				}
				// Recomputes the total fields from whatever rows are selected once the table has
				// been refilled.
				calculateTotal();

				// ボタン利用可能
				reasonEditView.btnSettle.setEnabled(true);
				reasonEditView.btnClear.setEnabled(true);
				reasonEditView.btnDrillDown.setEnabled(true);
				// 理由参照
				reasonEditView.incDecReasonReference.clear();
				// The reason reference becomes editable only when there are rows to apply a reason
				// to.
				reasonEditView.incDecReasonReference.setEditable(true);
				reasonEditView.incDecReasonReference.requestTextFocus();

			} else {
				// With false, an empty result simply leaves the table empty and returns focus to
				// the item reference.
				if (isShowMsg) {// 対象データ無し
					showMessage(reasonEditView, "I00022");
				}
				reasonEditView.ctrlTItemGroup.ctrlItemReference.requestTextFocus();
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * [伝票参照]ボタン押下
	 */
	protected void btnDrillDown_Click() {

		try {

			// getSelectedRows returns an empty list, never null, when nothing is selected.
			List<OccurDetail> list = getSelectedRows();
			if (list.isEmpty()) {
				showMessage(reasonEditView, "I00043");// 未選択です。選択してください。
				reasonEditView.tbl.requestFocus();
				return;
			}
			// 一行目の伝票番号を取得
			String slipNo = list.get(0).getSlipNo();

			// 伝票ドリルダウンパネルを開く
			TDrillDown d = new TDrillDown();
			// Only the first selected row's slip is opened; other selected rows are ignored.
			d.show(getCompanyCode(), slipNo);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * リファレンス画面　閉じる
	 * 
	 * @param dialog
	 */
	protected void btnClose_Click(TDialog dialog) {
		dialog.setVisible(false);
	}

	/**
	 * [実行]ボタン押下
	 */
	protected void btnSettle_Click() {
		try {

			// The table selection is checked first, then the reason, then the confirmation; the
			// first failure stops and moves focus or returns.
			List<OccurDetail> list = getSelectedRows();
			if (list.isEmpty()) {
				showMessage(reasonEditView, "I00043");// 未選択です。選択してください。
				reasonEditView.tbl.requestFocus();
				return;
			}

			// 理由選択チェック
			if (Util.isNullOrEmpty(reasonEditView.incDecReasonReference.getCode())) {
				// 入力されていません。
				showMessage(reasonEditView, "I00002", "C00825");
				reasonEditView.incDecReasonReference.requestTextFocus();
				return;
			}

			// 処理確認
			if (!showConfirmMessage(reasonEditView, "Q00011")) {
				// Cancelling leaves the table, the selection and the reason unchanged.
				return;
			}

			// 条件
			PcIncDecReasonEditCondition condition = getCondition();

			// 増減理由編集
			request(getManagerClass(), "settle", list, reasonEditView.incDecReasonReference.getEntity(),
				condition.getCurrencyType());

			// Reached only if the settle request returned normally; if it throws, control jumps to
			// errorHandler and the table is not refreshed.
			showMessage(reasonEditView, "I00013");// 登録しました。

			// Reloads with the current on-screen conditions and no messages, rebuilding the table
			// and resetting the buttons to match the new result.
			btnEditSearch_Click(false);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * [解除]ボタン押下
	 */
	protected void btnClear_Click() {
		// Follows the same steps as apply, but skips the reason check.
		try {

			List<OccurDetail> list = getSelectedRows();
			if (list.isEmpty()) {
				showMessage(reasonEditView, "I00043");// 未選択です。選択してください。
				reasonEditView.tbl.requestFocus();
				return;
			}

			// 処理確認
			if (!showConfirmMessage(reasonEditView, "Q00011")) {
				return;
			}

			// 条件
			PcIncDecReasonEditCondition condition = getCondition();

			// 増減理由編集
			request(getManagerClass(), "settle", list, new PcIncDecReasonMst(), condition.getCurrencyType());

			// Clearing reuses the manager's "settle" call, passing a newly constructed
			// PcIncDecReasonMst instead of the reference's entity.
			showMessage(reasonEditView, "I00013");// 登録しました。

			btnEditSearch_Click(false);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 選択行を取得する
	 * 
	 * @return List 選択行
	 */
	protected List<OccurDetail> getSelectedRows() {

		// Indices come from the table's selection model, in the order the table returns them.
		int[] rows = reasonEditView.tbl.getSelectedRows();

		// Empty when no row is selected; the buttons and totals rely on that.
		List<OccurDetail> list = new LinkedList<OccurDetail>();
		for (int i = 0; i < rows.length; i++) {
			OccurDetail dtl = (OccurDetail) reasonEditView.tbl.getRowValueAt(rows[i],
				PC0120IncAndDecReasonEditPanel.SC.BEAN);
			list.add(dtl);
		}
		return list;
	}

	/**
	 * 合計計算
	 */
	private void calculateTotal() {
		// Both sums start at zero, so an empty selection shows 0 in all three totals.
		BigDecimal inc = BigDecimal.ZERO;
		BigDecimal dec = BigDecimal.ZERO;

		int[] rows = reasonEditView.tbl.getSelectedRows();

		for (int i = 0; i < rows.length; i++) {
			OccurDetail dtl = (OccurDetail) reasonEditView.tbl.getRowValueAt(rows[i],
				PC0120IncAndDecReasonEditPanel.SC.BEAN);
			// Sums the beans' BigDecimal amounts rather than the formatted strings, so display
			// rounding does not enter the totals; e.g. increases 150 and 50 give inc 200.
			inc = inc.add(dtl.getIncrease());
			dec = dec.add(dtl.getDecrease());
		}

		// 合計にセット
		reasonEditView.ctrlTotalIncrease.getField().setValue(inc);
		reasonEditView.ctrlTotalDecrease.setValue(dec);
		// The net is increase minus decrease; e.g. inc 200 and dec 30 give 170, while dec 250
		// would give -50.
		reasonEditView.ctrlTotalIncAndDec.getField().setValue(inc.subtract(dec));

	}

	/**
	 * @param dtl
	 * @param dec
	 * @return 表示用一覧行
	 */
	private List<Object> getRow(OccurDetail dtl, int dec) {

		// The order of the elements sets the column order of the row; the bean itself is appended
		// so it can be read back through the SC.BEAN column.
		List<Object> list = new ArrayList<Object>();

		list.add(DateUtil.toYMDString(dtl.getSlipDate()));
		list.add(dtl.getRemark());
		list.add(NumberFormatUtil.formatNumber(dtl.getDebit(), dec));
		list.add(NumberFormatUtil.formatNumber(dtl.getCredit(), dec));
		list.add(dtl.getZgnCode());
		list.add(dtl.getZgnJiyu());
		list.add(NumberFormatUtil.formatNumber(dtl.getIncrease(), dec));
		list.add(NumberFormatUtil.formatNumber(dtl.getDecrease(), dec));
		list.add(dtl.getSlipNo());
		list.add(dtl.getRowNo());
		list.add(dtl);

		return list;
	}

	/**
	 * 入力チェック </br> 必須チェック等行う
	 * 
	 * @return false:NG
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// The checks run in order and stop at the first failure, with focus on the field at fault:
		// empty from, empty to, from not smaller than to, range outside the fiscal year.
		if (Util.isNullOrEmpty(reasonEditView.ctrlSlipDateRange.dateFrom.getValue())) {
			// {0}を入力してください。
			showMessage(reasonEditView, "I00037", new Object[] { "C10859" });
			reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(reasonEditView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(reasonEditView, "I00037", new Object[] { "C10860" }); // {0}を入力してください。
			reasonEditView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		if (!reasonEditView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(reasonEditView, "I00090", new Object[] { "C10859", "C10860" });// {0}は{1}より小さい日付を入力してください。
			reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (reasonEditView.ctrlSlipDateRange.isOverFiscalYear()) {
			// %1は会計期間外です。自動的な調整も出来ません。
			showMessage(reasonEditView, "I00162", new Object[] { "C00606" });
			reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * @return 条件
	 */
	protected PcIncDecReasonEditCondition getCondition() {
		// Builds a fresh condition from the current screen values on every call; apply and clear
		// use only its currency type.
		PcIncDecReasonEditCondition condition = new PcIncDecReasonEditCondition();
		condition.setCompany(getCompany());
		condition.setDateFrom(reasonEditView.ctrlSlipDateRange.getDateFrom().getValue());
		// Only the end date is passed through DateUtil.getLastDate; the start date is used as
		// entered.
		condition.setDateTo(DateUtil.getLastDate(reasonEditView.ctrlSlipDateRange.dateTo.getValue()));
		condition.setAccountBook(reasonEditView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(reasonEditView.ctrlBookCurrencySelector.getCurrencyType());
		return condition;
	}

	/**
	 * Managerを指定
	 * 
	 * @return Manager
	 */
	protected Class getManagerClass() {
		// request dispatches to this class using the method names "getOccur" and "settle".
		return PcIncDecReasonManager.class;
	}

}
