/*
 * Runs the search dialog for payment slip headers. It fills the dialog's filter fields from values
 * set on the controller and checks and reformats the two date fields. It then builds a search
 * condition from the inputs plus the company code and has the manager class's "getScSlipList" fill
 * the table. show() copies customerCode, vesselCode, vesselName, currencyCode and odKbn into the
 * view only when it runs, so the setters must be called before show() for those presets to appear.
 * Each table row carries its SC_SIHA_HDR bean in the first cell, and getSelectedScRow reads that
 * bean back.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentScManager;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_HDR;

/**
 * SC支払伝票を検索する参照コントローラ
 */
public class SC0020PaymentSlipSearchCtrl extends TSlipSearchCtrl {

	/** 会社 */
	protected Company company = null;

	/** 得意先コード */
	protected String customerCode = null;

	/** 船コード */
	protected String vesselCode = null;

	/** 船名 */
	protected String vesselName = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** Od区分 */
	protected ODType odKbn = null;

	/**
	 * コンストラクタ
	 * 
	 * @param mainView
	 * @param company
	 */
	public SC0020PaymentSlipSearchCtrl(TPanel mainView, Company company) {
		super(mainView);
		this.company = company;
	}

	protected TSlipSearchDialog createDialog(TPanel mainView) {
		// getView() casts this.dialog to SC0020PaymentSlipSearchDialog, so this must keep
		// returning that type or every getView() call throws ClassCastException.
		return new SC0020PaymentSlipSearchDialog(mainView);
	}

	@Override
	public SC0020PaymentSlipSearchDialog getView() {
		return (SC0020PaymentSlipSearchDialog) this.dialog;
	}

	@Override
	protected void addEvent() {
		super.addEvent();

		// Gives the six fields this dialog adds the same inherited txtListener as the base fields,
		// so they get the same key handling.
		getView().txtCustomerCode.addKeyListener(this.txtListener);
		getView().txtCustomerNames.addKeyListener(this.txtListener);
		getView().txtVesselCode.addKeyListener(this.txtListener);
		getView().txtVesselNames.addKeyListener(this.txtListener);
		getView().txtCurrencyCode.addKeyListener(this.txtListener);
		getView().txtPaymentDate.addKeyListener(this.txtListener);
	}

	@Override
	protected void initDialogView() {
		super.initDialogView();

		// "OD区分" コンボボックス
		getView().cmbOD.addTextValueItem(null, "");
		// These three types follow the blank entry with a null value added just above;
		// getSearchCondition passes that null on as "no OD filter".
		getView().cmbOD.addTextValueItem(ODType.OD, getWord(ODType.OD.getName()));
		getView().cmbOD.addTextValueItem(ODType.MD, getWord(ODType.MD.getName()));
		getView().cmbOD.addTextValueItem(ODType.OM, getWord(ODType.OM.getName()));
	}

	/**
	 * ダイアログを表示する
	 * 
	 * @return TConstants
	 */
	public int show() {

		dialog.txtSlipNo.requestFocus();
		// The presets are written on every show(), so a value set between two show() calls
		// replaces whatever the user typed before.
		getView().txtCustomerCode.setText(this.customerCode);
		getView().txtVesselCode.setText(this.vesselCode);
		getView().txtVesselNames.setText(this.vesselName);
		getView().txtCurrencyCode.setText(this.currencyCode);
		getView().cmbOD.setSelectedItemValue(this.odKbn);
		dialog.setVisible(true);

		return option;
	}

	/**
	 * リスト検索
	 */
	protected void searchList() {

		try {
			// Invalid input returns here, before the table is cleared, so the previous results
			// stay on screen.
			if (!checkInput()) {
				return;
			}

			PaymentScSearchCondition condition = getSearchCondition();

			// TTableクリア
			dialog.tbl.removeRow();
			// The rows are removed and Enter is disabled before the request. An empty result or a
			// TException therefore leaves an empty table with nothing to confirm.
			setButtonEnabled(false);

			// 検索実行
			@SuppressWarnings("unchecked")
			List<SC_SIHA_HDR> list = (List) request(getManagerClass(), "getScSlipList", new Object[] { condition });
			if (list == null || list.isEmpty()) {
				showMessage(dialog, "I00022");// 該当するデータが存在しません。
				setButtonEnabled(false);
				return;
			}

			for (SC_SIHA_HDR bean : list) {
				dialog.tbl.addRow(getRow(bean));
			}

			setButtonEnabled(true);

			// 先頭行を選択(スプレッドに選択のついた行を表示させるため)
			if (dialog.tbl.getRowCount() > 0) {
				// Selecting row 0 also lets Enter confirm straight away.
				dialog.tbl.setRowSelection(0);
			}
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 
	 * @param bean
	 * @return row
	 */
	protected List<Object> getRow(SC_SIHA_HDR bean) {

		// The values must stay in the order of the columns in
		// SC0020PaymentSlipSearchDialog.initSpreadSheet: 12 entries for 12 columns, with the bean
		// first in the hidden column that getSelectedScRow reads.
		List<Object> list = new ArrayList<Object>();
		list.add(bean);
		list.add(bean.getSlipNo());
		list.add(DateUtil.toYMDString(bean.getSlipDate()));
		list.add(DateUtil.toYMDString(bean.getDueDate()));
		list.add(bean.getCustomerCode());
		list.add(bean.getCustomerNames());
		list.add(bean.getVesselCode());
		list.add(bean.getVesselNames());
		list.add(bean.getCurCode());
		// Turns the stored OD code into an ODType, then into its name, then into display text
		// through getWord.
		list.add(getWord(ODType.getName(ODType.get(bean.getOdKbn())))); // ODKbn
		// The remark is cut by StringUtil.leftBX with a limit of 80 before it is shown.
		list.add(StringUtil.leftBX(bean.getSlipRemark(), 80));
		list.add(getWord(SlipState.getSlipStateName(bean.getSlipUpdKbn())));
		return list;
	}

	/**
	 * 
	 * @param enabled
	 */
	protected void setButtonEnabled(boolean enabled) {
		dialog.btnEnter.setEnabled(enabled);
	}

	/**
	 * 
	 * @return Class
	 */
	protected Class getManagerClass() {
		return PaymentScManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK false:NG
	 */
	@Override
	protected boolean checkInput() {

		// The base checks run first; any failure there stops the date handling below.
		if (!super.checkInput()) {
			return false;
		}

		// 伝票日付
		if (!dialog.txtSlipDate.isEmpty()) {

			// Digits-only entries are turned into slash form. A 6-character entry is split 4+2
			// into yyyy/MM, and an 8-character entry is split 4+2+2 into yyyy/MM/dd. The new text
			// is written back only if DateUtil accepts it; any other length is left as typed.
			String txtDate = dialog.txtSlipDate.getText().toString();
			int length = txtDate.length();

			switch (length) {
				case 6:
					String txtYMDate = new StringBuilder(txtDate.substring(0, 4)).append("/").append(
						txtDate.substring(4, 6)).toString();

					if (DateUtil.isYMDate(txtYMDate)) {
						dialog.txtSlipDate.setText(txtYMDate);
					}
					break;
				case 8:
					String txtYMDDate = new StringBuilder(txtDate.substring(0, 4)).append("/")
						.append(txtDate.substring(4, 6))
						.append("/")
						.append(txtDate.substring(6, 8))
						.toString();

					if (DateUtil.isYMDDate(txtYMDDate)) {
						dialog.txtSlipDate.setText(txtYMDDate);
					}
					break;
				default:
					break;
			}
		}

		// 入力チェック
		if (!dialog.txtSlipDate.isEmpty()) {
			// Runs after the reformatting, so an entry rewritten above passes, while one DateUtil
			// rejected is still raw here and fails with I00113.
			if (!dialog.txtSlipDate.isDateFormat()) {
				showMessage(dialog, "I00113");// 日付の形式が無効です。
				dialog.txtSlipDate.requestFocus();
				return false;
			}
		}

		// 支払日
		if (!getView().txtPaymentDate.isEmpty()) {

			// The same reformat-then-check steps as for the slip date, applied to the payment date
			// field.
			String txtDate = getView().txtPaymentDate.getText().toString();
			int length = txtDate.length();

			switch (length) {
				case 6:
					String txtYMDate = new StringBuilder(txtDate.substring(0, 4)).append("/").append(
						txtDate.substring(4, 6)).toString();

					if (DateUtil.isYMDate(txtYMDate)) {
						getView().txtPaymentDate.setText(txtYMDate);
					}
					break;
				case 8:
					String txtYMDDate = new StringBuilder(txtDate.substring(0, 4)).append("/")
						.append(txtDate.substring(4, 6))
						.append("/")
						.append(txtDate.substring(6, 8))
						.toString();

					if (DateUtil.isYMDDate(txtYMDDate)) {
						getView().txtPaymentDate.setText(txtYMDDate);
					}
					break;
				default:
					break;
			}
		}

		// 入力チェック
		if (!getView().txtPaymentDate.isEmpty()) {
			if (!getView().txtPaymentDate.isDateFormat()) {
				showMessage(dialog, "I00113");// 日付の形式が無効です。
				getView().txtPaymentDate.requestFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * 画面から検索条件を取得して、パラメタを作成する。
	 * 
	 * @return PaymentScSearchCondition
	 */
	protected PaymentScSearchCondition getSearchCondition() {

		PaymentScSearchCondition condition = new PaymentScSearchCondition();
		// company must be non-null here, since its code is always read.
		condition.setKaiCode(company.getCode());
		condition.setSlipNoLike(getView().txtSlipNo.getText());
		// Each date field gives both ends of the range through getStartDate and getEndDate.
		condition.setSlipDateFrom(dialog.txtSlipDate.getStartDate());
		condition.setSlipDateTo(dialog.txtSlipDate.getEndDate());
		condition.setSihaDueDateFrom(getView().txtPaymentDate.getStartDate());
		condition.setSihaDueDateTo(getView().txtPaymentDate.getEndDate());
		condition.setCustomerCodeLike(getView().txtCustomerCode.getText());
		condition.setCustomerNamesLike(getView().txtCustomerNames.getText());
		condition.setVesselCodeLike(getView().txtVesselCode.getText());
		condition.setVesselNamesLike(getView().txtVesselNames.getText());
		condition.setCurrencyCodeLike(getView().txtCurrencyCode.getText());
		condition.setOdType((ODType) getView().cmbOD.getSelectedItemValue());
		condition.setRemarkLike(getView().txtSlipRemarks.getText());

		SlipState state = (SlipState) getView().cmbUpdDivision.getSelectedItemValue();
		if (state != null) {
			// Picking a state limits the search to that one state.
			condition.addSlipStateList(state);
		} else {
			// 未選択時は ENTRY、FIELD_DENY、DENY の伝票を対象とする
			condition.addSlipStateList(SlipState.ENTRY, SlipState.FIELD_DENY, SlipState.DENY);
		}

		return condition;
	}

	/**
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return this.customerCode;
	}

	/**
	 * @param customerCode 設定する customerCode
	 */
	public void setCustomerCode(String customerCode) {
		// Takes effect only on the next show(), which copies it into txtCustomerCode. No setter
		// fills the customer name field.
		this.customerCode = customerCode;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return this.vesselCode;
	}

	/**
	 * @param vesselCode 設定する vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return vesselName
	 */
	public String getVesselName() {
		return this.vesselName;
	}

	/**
	 * @param vesselName 設定する vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return this.currencyCode;
	}

	/**
	 * @param currencyCode 設定する currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return odKbn
	 */
	public ODType getOdKbn() {
		return this.odKbn;
	}

	/**
	 * @param odKbn 設定する odKbn
	 */
	public void setOdKbn(ODType odKbn) {
		this.odKbn = odKbn;
	}

	/**
	 * 選択行のデータを返す
	 * 
	 * @return SC_SIHA_HDR
	 */
	public SC_SIHA_HDR getSelectedScRow() {

		// Reads the hidden bean cell of the selected row. The result is the SC_SIHA_HDR that
		// getRow placed there.
		return (SC_SIHA_HDR) dialog.tbl.getSelectedRowValueAt(SC0020PaymentSlipSearchDialog.SC.bean);
	}
}
