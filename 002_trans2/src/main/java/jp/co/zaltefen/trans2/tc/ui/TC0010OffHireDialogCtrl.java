/*
 * Controls the off-hire list dialog: the caller sets the search context through setters, then
 * calls show, which makes the dialog visible and returns option. Search builds a condition from
 * those settings and the bottom fields, calls TcOffHireManager's getList by name, drops rows whose
 * voucher number is in the erase list, and fills the table. Selection fetches the first selected
 * record into selectedBean, locks every selected record, sets option to 1 and closes. Any
 * TException there sets option to 0 and closes. With a modal dialog, setVisible blocks, so show
 * returns option only after the dialog is hidden.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireDialogColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TcOffHireManager;

/**
 * OFFHIRE一覧画面制御
 * 
 */
public class TC0010OffHireDialogCtrl extends TTableController {

	/** 処理ボタン * */
	protected int option = 0;

	/** ダイアログ */
	public TC0010OffHireDialog dialog = null;

	/** 選択したBean */
	public TC_OFF_HIRE selectedBean = null;

	/** 削除対象 */
	protected List<TC_OFF_HIRE> eraseList = null;

	/** 通貨情報 */
	protected Currency currency = null;

	/** Contract */
	protected VesselFeeType contractType = null;

	/** 傭船主コード */
	protected String customerCode = null;

	/** 船コード */
	protected String vesselCode = null;

	/** 伝票番号 */
	protected String tcvSlipNo = null;

	/** 契約書番号 */
	protected String contractNo = null;

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 * @param frame
	 * @param modal
	 */
	public TC0010OffHireDialogCtrl(Company company, Frame frame, boolean modal) {
		createDialog(company, frame, modal);
	}

	/**
	 * ダイアログ生成
	 * 
	 * @param company
	 * @param frame
	 * @param modal
	 */
	public void createDialog(Company company, Frame frame, boolean modal) {
		this.tcCompany = company;
		// Starts as an empty bean, so selectedBean is not null even when nothing gets selected.
		selectedBean = new TC_OFF_HIRE();
		dialog = new TC0010OffHireDialog(company, frame, modal);
		// A null argument centres the dialog on the screen.
		dialog.setLocationRelativeTo(null);
		addEvent();
	}

	/**
	 * ボタンのイベント設定
	 */
	protected void addEvent() {
		dialog.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Each handler shows a wait cursor during the work and restores the default cursor
				// once the work returns.
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}

		});

		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}

		});

		dialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}

		});
	}

	/**
	 * 閉じる
	 */
	protected void btnClose_Click() {
		// Hiding the dialog lets a blocked show call return; dispose then frees the dialog's
		// resources.
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * 検索
	 */
	protected void btnSearch_Click() {
		try {
			// Clearing the rows and disabling selection first means an empty or failed search
			// leaves nothing stale to pick.
			getTable().removeRow();
			dialog.btnSettle.setEnabled(false);

			SettlementSlipCondition tcvSlipCondition = getCondition();

			List<TC_OFF_HIRE> beanList = (List<TC_OFF_HIRE>) request(getManagerClass(), "getList", tcvSlipCondition);

			if (beanList == null || beanList.isEmpty()) {
				showMessage(dialog, "I00022");
				return;
			}

			for (TC_OFF_HIRE bean : beanList) {

				if (isSkip(bean)) {
					continue;
				}

				getTable().addRow(createRow(bean));
			}

			// This second check catches a search whose rows were all filtered out by isSkip.
			if (getTable().getRowCount() == 0) {
				showMessage(dialog, "I00022");
				return;
			}

			// The first row is selected and only then is selection enabled, so pressing select
			// right away acts on row 0.
			getTable().setRowSelection(0);

			dialog.btnSettle.setEnabled(true);

		} catch (TException e) {
			errorHandler(dialog, e);
		}
	}

	/**
	 * SQL検索条件パラメータの取得
	 * 
	 * @return SQL検索条件パラメータ
	 */
	protected SettlementSlipCondition getCondition() {
		SettlementSlipCondition param = new SettlementSlipCondition();
		param.setCompanyCode(getCompanyCode());
		// conditionにcontractType,伝票番号,傭船主コード,船コードをセット
		param.setVesselFeeType(contractType);
		param.setDenNo(tcvSlipNo);
		// These may hold the codes that setCustomer or setVessel put into the fields.
		param.setChartererCode(dialog.txtCustomer.getText());
		param.setVesselCode(dialog.txtVessel.getText());
		param.setOffHireFrom(dialog.datFrom.getDate());
		param.setOffHireTo(dialog.datTo.getDate());
		param.setOffHireDays(dialog.numDays.getBigDecimal());
		param.setOffHireRemark(dialog.txtRemarks.getText());

		param.setCurrency(currency != null ? currency.getCode() : null);

		return param;
	}

	/**
	 * Tableに表示しないデータか調べる
	 * 
	 * @param bean
	 * @return true:表示しない
	 */
	protected boolean isSkip(TC_OFF_HIRE bean) {

		// Rows are matched by voucher number only; each bean is checked against the whole erase
		// list.
		if (eraseList != null) {
			// 削除対象のデータは表示しない
			for (TC_OFF_HIRE eraseBean : eraseList) {
				if (eraseBean.getVOUCHER_NO().equals(bean.getVOUCHER_NO())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 一覧データ生成
	 * 
	 * @param bean 対象データ
	 * @return 行
	 */
	protected List<Object> createRow(TC_OFF_HIRE bean) {
		List<Object> row = new ArrayList<Object>();

		// The cells must follow the column order set in the dialog's initTable, starting with the
		// hidden BEAN column.
		row.add(bean);
		// 伝票番号
		row.add(bean.getVOUCHER_NO());
		// 伝票日
		row.add(RYMD(bean.getVOUCHER_DATE()));
		// 傭船主
		row.add(bean.getCHARTERER_NAME());
		// 船
		row.add(bean.getVSL_NAME());
		// 開始日
		row.add(RYMDHM(bean.getOFF_HIRE_FROM()));
		// 終了日
		row.add(RYMDHM(bean.getOFF_HIRE_TO()));
		// 日数
		row.add(RDec(bean.getOFF_HIRE_DAYS(), DAYS_DIGITS));
		// 理由
		StringBuilder sb = new StringBuilder();
		// The four reason fields are joined with single spaces and shown in the remarks column.
		sb.append(Util.avoidNull(bean.getREASON_1())).append(" ");
		sb.append(Util.avoidNull(bean.getREASON_2())).append(" ");
		sb.append(Util.avoidNull(bean.getREASON_3())).append(" ");
		sb.append(Util.avoidNull(bean.getREASON_4()));
		row.add(sb.toString());

		return row;
	}

	/**
	 * 選択押下
	 */
	protected void btnSettle_Click() {
		try {
			List<TC_OFF_HIRE> list = getSelectedList();
			// With no selection, a message is shown and the dialog stays open with focus on the
			// table.
			if (list.isEmpty()) {
				showMessage("I00043");
				getTable().requestFocus();
				return;
			}
			SettlementSlipCondition cond = new SettlementSlipCondition();
			// Only the first selected row is fetched in full, using its company code and voucher
			// number.
			cond.setCompanyCode(list.get(0).getKAI_CODE());
			cond.setOFF_HIRE_NO(list.get(0).getVOUCHER_NO());

			selectedBean = (TC_OFF_HIRE) request(getManagerClass(), "get", cond);

			// ロック処理
			for (TC_OFF_HIRE bean : list) {
				// Every selected row is locked, not only the first; if any lock throws, the catch
				// closes the dialog with option 0 even though selectedBean may already be set.
				request(getManagerClass(), "lock", bean);
			}

			option = 1;
			btnClose_Click();

		} catch (TException e) {
			errorHandler(e);
			option = 0;
			btnClose_Click();
		}

	}

	public Class getManagerClass() {
		return TcOffHireManager.class;
	}

	/**
	 * 選択されたデータのList取得
	 * 
	 * @return 選択データのList
	 */
	protected List<TC_OFF_HIRE> getSelectedList() {
		List<TC_OFF_HIRE> list = new ArrayList<TC_OFF_HIRE>();
		for (int row : getTable().getSelectedRows()) {
			// Takes the row object from the hidden BEAN column of each selected row.
			TC_OFF_HIRE bean = (TC_OFF_HIRE) getObjectAt(row, TcInvOffHireDialogColumns.BEAN);
			list.add(bean);
		}
		return list;
	}

	/**
	 * 表示する
	 * 
	 * @return 押下ボタン情報
	 */
	public int show() {
		dialog.setVisible(true);
		return option;
	}

	@Override
	public TTable getTable() {
		return dialog.tbl;
	}

	/**
	 * Contractの設定
	 * 
	 * @param vesselFeeType
	 */
	protected void setContractType(VesselFeeType vesselFeeType) {
		this.contractType = vesselFeeType;

		// Customerラベル設定
		String customerName = getWord(vesselFeeType.getCustomerName());
		// Relabels the customer column header with the word for this contract type's customer
		// name.
		getTable().getColumn(TcInvOffHireDialogColumns.CUSTOMER).setHeaderValue(customerName);
	}

	/**
	 * 通貨情報を設定する
	 * 
	 * @param currency 通貨情報
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * 傭船主コードを設定する
	 * 
	 * @param customer 傭船主
	 */
	public void setCustomer(Customer customer) {
		// A null customer is ignored, and the field stays editable.
		if (customer == null) {
			return;
		}

		customerCode = customer.getCode();
		dialog.txtCustomer.setValue(customerCode);
		// Locking the field makes every search use this customer code.
		dialog.txtCustomer.setEditable(false);
	}

	/**
	 * 船コードを設定する
	 * 
	 * @param vessel 船
	 */
	public void setVessel(Vessel vessel) {
		if (vessel == null) {
			return;
		}

		vesselCode = vessel.getCode();
		dialog.txtVessel.setValue(vesselCode);
		dialog.txtVessel.setEditable(false);
	}

	/**
	 * 伝票番号をセットする
	 * 
	 * @param denNo
	 */
	public void setTcvSlipNo(String denNo) {
		this.tcvSlipNo = denNo;
	}

	/**
	 * 削除対象を設定する
	 * 
	 * @param eraseList
	 */
	public void setNowEraseList(List<TC_OFF_HIRE> eraseList) {
		// The list is kept by reference and applied on the next search through isSkip.
		this.eraseList = eraseList;
	}
}
