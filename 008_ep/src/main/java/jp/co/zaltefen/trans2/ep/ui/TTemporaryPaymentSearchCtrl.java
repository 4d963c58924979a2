/*
 * Shows a dialog that lists an employee's temporary payments for a settlement slip and reports
 * which button closed it. Callers set the employee code, the current slip number and their own
 * temporary payment, then call show, which fills the table, makes the dialog visible and returns
 * option once setVisible returns. getSelectedRow then reads the chosen entity from the table's
 * bean column. option starts as CANCEL_OPTION and is changed only by the enter and release
 * buttons.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPaymentCondition;
import jp.co.zaltefen.trans2.ep.model.slip.InputSettlementSlipManager;

/**
 * 仮払参照ロジック
 */
public class TTemporaryPaymentSearchCtrl extends TController {

	/** オプション。キャンセル */
	public static final int CANCEL_OPTION = 0;

	/** オプション。OK */
	public static final int OK_OPTION = 1;

	/** オプション。全解消 */
	public static final int RELEASE_OPTION = 2;

	/** オプション。 */
	protected int option = CANCEL_OPTION;

	/** ダイアログ画面 */
	protected TTemporaryPaymentSearchDialog dialog;

	/** 社員コード */
	protected String employeeCode;

	/** 自分の仮払参照エンティティ */
	protected TemporaryPayment temporaryPayment;

	/** 伝票番号 */
	protected String nowSlipNo;

	/**
	 * コンストラクタ
	 * 
	 * @param mainView
	 */
	public TTemporaryPaymentSearchCtrl(TPanel mainView) {
		// The dialog must exist before addEvent attaches listeners to its buttons; initDialogView
		// is an empty hook for subclasses.
		dialog = createDialog(mainView);
		addEvent();
		initDialogView();
	}

	/**
	 * Dialog作成
	 * 
	 * @param mainView
	 * @return TDialog
	 */
	protected TTemporaryPaymentSearchDialog createDialog(TPanel mainView) {
		return new TTemporaryPaymentSearchDialog(mainView);
	}

	/**
	 * イベント設定(Dialog内)
	 */
	protected void addEvent() {

		dialog.btnEnter.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// OK and release set option before hiding the dialog, while cancel only hides it
				// and leaves option unchanged.
				option = OK_OPTION;
				dialog.setVisible(false);
			}
		});

		dialog.btnRelease.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				option = RELEASE_OPTION;
				dialog.setVisible(false);
			}
		});

		dialog.btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		});
	}

	/**
	 * 初期化(Dialog内パーツ等)
	 */
	protected void initDialogView() {
	}

	/**
	 * 自分の伝票番号を設定
	 * 
	 * @param slipNo
	 */
	public void setNowSlipNo(String slipNo) {
		this.nowSlipNo = slipNo;
	}

	/**
	 * 社員コードを設定
	 * 
	 * @param code
	 */
	public void setEmployeeCode(String code) {
		this.employeeCode = code;
	}

	/**
	 * 自分の仮払参照エンティティを設定
	 * 
	 * @param tp
	 */
	public void setNowTemporaryPayment(TemporaryPayment tp) {
		this.temporaryPayment = tp;
	}

	/**
	 * Dialogに表示
	 * 
	 * @return option
	 */
	public int show() {
		// The list is searched fresh on every show, so changes to the employee code or slip number
		// take effect on the next call.
		searchList();
		dialog.setVisible(true);
		return option;
	}

	/**
	 * 抽出
	 */
	protected void searchList() {
		try {
			// The table is emptied first, so a blank employee code leaves an empty list and
			// returns without updating the button states.
			dialog.tbl.removeRow();

			if (Util.isNullOrEmpty(employeeCode)) {
				return;
			}

			@SuppressWarnings("unchecked")
			List<TemporaryPayment> list = (List<TemporaryPayment>) request(getModelClass(), "getTemporaryPaymentList",
				getCondition());

			// Rows come back from the model filtered by company, employee and current settlement
			// slip number.
			for (TemporaryPayment entity : list) {
				// 自分は読み込まない
				if (temporaryPayment != null && temporaryPayment.getSlipNo().equals(entity.getSlipNo())) {
					continue;
				}
				dialog.tbl.addRow(getRow(entity));
			}

			// Enter is enabled only when rows exist, but release depends only on having an own
			// temporary payment, so it can be enabled on an empty table.
			boolean isEmpty = dialog.tbl.getRowCount() == 0;

			dialog.btnEnter.setEnabled(!isEmpty);

			// 自分がある場合解消ボタン押下可能
			dialog.btnRelease.setEnabled(temporaryPayment != null);

			// Focus goes to cancel when the table is empty; otherwise the first row is selected
			// and focused, so enter has a row to return.
			if (isEmpty) {
				dialog.btnCancel.requestFocus();
			} else {
				dialog.tbl.setRowSelection(0);
				dialog.tbl.requestFocus();
			}

		} catch (Exception ex) {
			// Any exception, including one thrown while building a row, is passed to errorHandler.
			errorHandler(ex);
		}
	}

	/**
	 * ModelのClassを取得します。 デフォルトはInputSettlementSlipManagerです。
	 * 
	 * @return ModelClass
	 */
	protected Class getModelClass() {
		// Subclasses can override this to send the list request to a different model.
		return InputSettlementSlipManager.class;
	}

	/**
	 * TemporaryPaymentConditionを取得する。
	 * 
	 * @return TemporaryPaymentCondition
	 */
	protected TemporaryPaymentCondition getCondition() {
		TemporaryPaymentCondition condition = new TemporaryPaymentCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setEmployeeCode(employeeCode);
		condition.setSettlementSlipNo(nowSlipNo);
		return condition;
	}

	/**
	 * Rowを作成する。
	 * 
	 * @param entity TemporaryPayment
	 * @return List Row
	 */
	protected List<Object> getRow(TemporaryPayment entity) {
		// Each row holds the entity itself first, followed by slip number, date, department names,
		// remarks, currency code, the balance in that currency's decimal places and the balance in
		// the key currency's decimal places.
		List<Object> ssList = new ArrayList<Object>(8);

		ssList.add(entity);

		ssList.add(entity.getSlipNo());
		ssList.add(DateUtil.toYMDString(entity.getSlipDate()));
		ssList.add(entity.getDepartmentNames());
		ssList.add(entity.getRemarks());
		ssList.add((entity.getCurrency() != null) ? entity.getCurrency().getCode() : "");
		ssList.add(NumberFormatUtil.formatNumber(entity.getBalanceInAmount(), entity.getCurrency().getDecimalPoint()));
		ssList.add(NumberFormatUtil.formatNumber(entity.getBalanceAmount(), getCompany().getAccountConfig()
			.getKeyCurrency().getDecimalPoint()));

		return ssList;
	}

	/**
	 * @return 選択行の仮払
	 */
	public TemporaryPayment getSelectedRow() {
		// Returns the entity stored in the bean column of the selected row, which getRow placed
		// first in every row.
		return (TemporaryPayment) dialog.tbl.getSelectedRowValueAt(TTemporaryPaymentSearchDialog.SC.bean);
	}

}
