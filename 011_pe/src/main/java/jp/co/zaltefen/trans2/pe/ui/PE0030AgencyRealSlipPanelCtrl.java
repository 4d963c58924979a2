/*
 * Drives the header panel of the agency real slip entry screen, where the selected slip kind (PE4,
 * PE5 receipt or PE6 payment) decides which header controls are shown, editable, searched,
 * validated and copied to and from SWK_HDR. Kind changes flow through changedDenSyu into
 * modifyHeader and modifySearchCondition, then changedCustomer, which for PE6 goes on to
 * changedPaymentSetting to fill defaults. Four slips are held in fields: the slip being edited,
 * the estimate picked in doEstimate, and the base estimate and its cancel slip loaded by
 * searchSlip in change mode. doEntry, doDelete and unlock pass these slips to server methods named
 * by string through request. The inProcess flag, set while searchSlip fills the screen, keeps
 * changedCustomer from overwriting loaded values with customer defaults.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.pe.define.SlipKindType;
import jp.co.zaltefen.trans2.pe.model.agency.AgencyManager;
import jp.co.zaltefen.trans2.pe.model.agency.PESlipAdvancesDetailCondition;
import jp.co.zaltefen.trans2.pe.model.agency.PESlipEstimateCondition;
import jp.co.zaltefen.trans2.pe.model.ui.slip.PESlipAdvancesDetailDialogCtrl;
import jp.co.zaltefen.trans2.pe.model.ui.slip.PESlipEstimateDialogCtrl;

/**
 * 代理店リアル伝票入力のヘッダ部
 */
public class PE0030AgencyRealSlipPanelCtrl extends PESlipHeaderPanelCtrl {

	/** 計算ロジック */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** 変更前見積伝票 */
	protected Slip beforeEstimateSlip = null;

	/** 変更前見積取消伝票 */
	protected Slip beforeEstimateCancelSlip = null;

	/** 選択された見積伝票 */
	protected Slip estimateSlip = null;

	/** 入金方針 */
	protected ReceivePolicy receivePolicy = null;

	/**
	 * 画面の作成
	 */
	@Override
	protected void createMainView() {
		mainView = new PE0030AgencyRealSlipPanel(getCompany());
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.ui.PESlipHeaderPanelCtrl#getView()
	 */
	@Override
	public PE0030AgencyRealSlipPanel getView() {
		// The cast holds only because createMainView assigns a PE0030AgencyRealSlipPanel; a
		// subclass that builds another panel type there would make every getView call throw
		// ClassCastException.
		return (PE0030AgencyRealSlipPanel) mainView;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.ui.PESlipHeaderPanelCtrl#setSlipInputPanel()
	 */
	@Override
	protected boolean setSlipInputPanel() {
		return false;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.ui.PESlipHeaderPanelCtrl#addMainViewEvent()
	 */
	@Override
	protected void addMainViewEvent() {
		// The base events are registered first; this adds listeners for the payment setting
		// callback, the estimate button and the slip kind selector.
		super.addMainViewEvent();
		// 支払条件
		getView().ctrlPaymentSetting.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean isUpdate) {

				// A callback without an update leaves the payment method, account and payment day
				// as they are; only an actual change reapplies them from the setting.
				if (!isUpdate) {
					return;
				}

				changedPaymentSetting();

			}

		});

		// 概算伝票
		getView().ctrlApproximationSlip.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// doEstimate catches every Exception itself, so the reset to the default cursor
				// below is reached even when the estimate load fails.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doEstimate();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}

		});

		// 伝票種類
		getView().pnlDensyu.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// slipType is read on the next line, so events that arrive before a slip type has
				// been built, or while nothing is selected, are ignored.
				if (slipType == null || getView().pnlDensyu.getSelected() == null) {
					return;
				}

				// After the first handled event changedDenSyu rebuilds slipType from the
				// selection, so later events for the same selection, or a reselect of the current
				// kind, see equal codes and stop here; the layout is rebuilt once per real change.
				if (getSlipTypeNo().value.equals(slipType.getCode())) {
					// 伝票種類に変更なし
					return;
				}

				changedDenSyu();

				// カーソルを部門へ移動
				mainView.ctrlDepartment.requestTextFocus();
			}
		});
	}

	/**
	 * 初期請求区分返却
	 * 
	 * @return 初期請求区分
	 * @throws TException
	 */
	protected BillType getInitBillType() throws TException {
		// Searches this company's bill types with the fixed code "00" and returns the first match.
		BillTypeSearchCondition condition = new BillTypeSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode("00");

		@SuppressWarnings("unchecked")
		List<BillType> list = (List<BillType>) request(BillTypeManager.class, "get", condition);

		// A null or empty result gives null, so callers must handle a missing bill type.
		if (list == null || list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	/**
	 * 入金方針を設定
	 * 
	 * @throws TException
	 */
	protected void setReceivePolicy() throws TException {
		// Fetched without a condition and stored in the field; modifySearchCondition calls this
		// only when the kind is PE5.
		receivePolicy = (ReceivePolicy) request(ReceivePolicyManager.class, "get");
	}

	/**
	 * 伝票種類変更時
	 */
	protected void changedDenSyu() {

		// setSlipType must run first because the detail panel and modifySearchCondition read
		// slipType; a TException goes to errorHandler and leaves the steps after the failing one
		// undone.
		try {

			// slipType作成
			setSlipType();

			// 明細部に伝票を設定
			mainView.pnlSlipDetail.setSlipType(slipType);

			// A slip date the user has already entered is kept; the date is initialised only when
			// the field is blank.
			if (mainView.ctrlSlipDate.isEmpty()) {
				// 伝票日付入力部初期化
				mainView.ctrlSlipDate.initSlipDate();
			}

			// 支払・受取先関連コントロールをクリア
			clearPaymentComponents(true);

			// 受取予定日
			getView().ctrlReceiveDay.clear();
			// The receive day is cleared and made editable for every kind; modifyHeader then
			// decides whether it is visible.
			getView().ctrlReceiveDay.setEditable(true);

			// 画面初期化
			modifyHeader();

			// 検索条件の変更
			modifySearchCondition();

			// 伝票種類の変更可能
			getView().pnlDensyu.setEnabled(true);

		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 検索条件の変更
	 * 
	 * @throws TException
	 */
	protected void modifySearchCondition() throws TException {

		// 伝票摘要
		mainView.ctrlSlipRemark.getSearchCondition().setDataType(slipType.getDataType());

		// PE5 loads the receive policy; PE6 links the payment day to the slip date and payment
		// setting and links the payment method to the bank account control; PE4 needs neither.
		switch (getSlipTypeNo()) {

			case PE5:

				// 入金方針の設定
				setReceivePolicy();
				break;

			case PE6:

				// 支払予定日・口座の参照先を設定
				getView().ctrlPaymentDay.setReferenceComponent(mainView.ctrlSlipDate, getView().ctrlPaymentSetting);
				getView().ctrlPaymentMethod.setBankAccountReference(getView().ctrlBankAccount);

				// エラーにならない支払区分一覧（口座不要区分）
				getView().ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EX_PAY_CASH,
					PaymentKind.EX_PAY_ERASE, PaymentKind.EX_PAY_OFFSET, PaymentKind.OTHER });
				// Payment method lookups for PE6 exclude employee payments and include external
				// payments.
				getView().ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);
				getView().ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);
				break;

			default:
				break;
		}

		// 口座情報の取引先を設定
		changedCustomer();
	}

	/**
	 * 画面初期化
	 */
	protected void modifyHeader() {

		// PE4 hides every payment and receipt control; PE5 shows only the bank account and receive
		// day; PE6 shows the payment controls and hides the receive day. The customer and bank
		// account button captions also change with the kind.
		switch (getSlipTypeNo()) {

			case PE4:

				// 支払条件
				getView().ctrlPaymentSetting.setVisible(false);
				// 支払銀行口座
				getView().accountNo.setVisible(false);
				// 支払方法
				getView().ctrlPaymentMethod.setVisible(false);
				// 支払予定日
				getView().ctrlPaymentDay.setVisible(false);
				// 支払・受取口座
				getView().ctrlBankAccount.setVisible(false);
				// 支払保留
				getView().chkSuspension.setVisible(false);
				// 受取予定日
				getView().ctrlReceiveDay.setVisible(false);

				// 取引先
				mainView.ctrlCustomer.btn.setText(getWord("C00408"));
				break;

			case PE5:

				// 支払条件
				getView().ctrlPaymentSetting.setVisible(false);
				// 支払銀行口座
				getView().accountNo.setVisible(false);
				// 支払方法
				getView().ctrlPaymentMethod.setVisible(false);
				// 支払予定日
				getView().ctrlPaymentDay.setVisible(false);
				// 支払保留
				getView().chkSuspension.setVisible(false);
				// 支払・受取口座
				getView().ctrlBankAccount.setVisible(true);
				// 受取予定日
				getView().ctrlReceiveDay.setVisible(true);
				// 受取口座の入力可否
				getView().ctrlBankAccount.setEditable(true);

				// 取引先
				mainView.ctrlCustomer.btn.setText(getWord("C00408"));

				// 支払・受取口座
				getView().ctrlBankAccount.btn.setText(getWord("C00683"));

				// 受取予定日
				getView().ctrlReceiveDay.setLabelText(getWord("C01273"));
				break;

			// In PE6, clearPaymentComponents leaves the payment setting and bank account
			// non-editable; changedCustomer makes the setting editable again once a customer is
			// chosen.
			case PE6:

				// 支払条件
				getView().ctrlPaymentSetting.setVisible(true);
				// 支払銀行口座
				getView().accountNo.setVisible(true);
				// 支払方法
				getView().ctrlPaymentMethod.setVisible(true);
				// 支払予定日
				getView().ctrlPaymentDay.setVisible(true);
				// 支払・受取口座
				getView().ctrlBankAccount.setVisible(true);
				// 支払保留
				getView().chkSuspension.setVisible(true);
				// 受取予定日
				getView().ctrlReceiveDay.setVisible(false);
				// はじめは入力不可
				clearPaymentComponents(true);

				// 取引先
				mainView.ctrlCustomer.btn.setText(getWord("C01690"));

				// 口座
				getView().ctrlBankAccount.btn.setText(getWord("C01634"));

				// 保留
				getView().chkSuspension.setText(getWord("C10267"));
				break;

			default:
				break;
		}
	}

	/**
	 * 概算条件返却
	 * 
	 * @return 概算条件
	 */
	protected PESlipEstimateCondition getSlipEstimateCondition() {
		// Protected factory so that a subclass can supply its own condition type to doEstimate.
		return new PESlipEstimateCondition();
	}

	/**
	 * 概算の選択
	 */
	public void doEstimate() {

		// Builds the search condition, shows the estimate dialog, loads the chosen estimate,
		// copies part of its header and all its details into slip, then loads and shows its
		// advance rows.
		try {
			PESlipEstimateCondition cond = getSlipEstimateCondition();
			cond.setKaiCode(getCompanyCode());
			// Only slips of kind PE2 are offered as estimates.
			cond.setDenSyu(SlipKindType.PE2.value);

			// When the slip being changed already has a base estimate, the current slip number and
			// that estimate number are both placed in the condition.
			if (beforeEstimateSlip != null) {
				// 変更前見積伝票が存在する

				// 対象伝票番号
				cond.setDenNo(slip.getSlipNo());
				cond.setEstDenNo(beforeEstimateSlip.getSlipNo());

				// ヘッダ部の概算伝票と変更前見積伝票が一致する場合
				if (getView().ctrlApproximationSlip.getValue().equals(beforeEstimateSlip.getSlipNo())) {
					// 取消見積がある場合
					cond.setEstCancelDenNo(beforeEstimateCancelSlip == null ? null : beforeEstimateCancelSlip.getSlipNo());
				} else {
					cond.setEstCancelDenNo(getView().ctrlApproximationCancleSlip.getValue());
				}

			} else {
				cond.setEstCancelDenNo(null);
			}

			// 更新区分
			cond.setUpdKbn(SlipState.UPDATE.value);

			cond.setTriCode(mainView.ctrlCustomer.getCode());
			cond.setVesselCode(mainView.ctrlVessel.getCode(), peCtrl);
			cond.setVoyageCode(mainView.ctrlVoyage.getCode(), peCtrl);
			cond.setPortCode(mainView.ctrlPort.getCode(), peCtrl);
			cond.setCurCode(mainView.ctrlCurrency.getCode());
			cond.setPeCtrl(peCtrl);

			PESlipEstimateDialogCtrl dialgoCtrl = new PESlipEstimateDialogCtrl(mainView, cond, peCtrl);

			int option = dialgoCtrl.show();

			// Cancelling or closing the dialog returns before any lock or screen state is touched.
			if (option != PESlipEstimateDialogCtrl.OPTION_OK) {
				return;
			}

			if (beforeEstimateCancelSlip != null) {
				dialgoCtrl.setSwkEstCancelDenNo(beforeEstimateCancelSlip.getSlipNo());
			}

			// 選択されたDTO取得
			SWK_HDR hdr = dialgoCtrl.getSelectedRow();

			// An empty selection shows message I00335 and changes nothing.
			if (Util.isNullOrEmpty(hdr)) {
				showMessage(mainView, "I00335");
				return;
			}

			// 取得前に残存しているロックを解除
			unlock();

			// Locks held so far are released just before this load; the true flag is the same
			// argument searchSlip passes as isModify for a change.
			estimateSlip = (Slip) request(getManagerClass(), "getSlip", hdr, true, peCtrl);

			// A null result returns after the unlock has already run, so the screen keeps its
			// values while the earlier locks are gone.
			if (estimateSlip == null) {
				return;
			}

			// The header used for copying is replaced by the loaded slip's header, so the copied
			// values come from the server copy rather than the dialog row.
			hdr = estimateSlip.getHeader();

			// 伝票明細部初期化
			initDetailView();

			// 立替データの取得
			PESlipAdvancesDetailCondition advanceCond = getSlipAdvancesDetailCondition(estimateSlip, null, false);

			// Advance rows attached to the chosen estimate are fetched so that dispatch can show
			// them with the copied details.
			@SuppressWarnings("unchecked")
			List<SWK_DTL> advancesDtl = (List<SWK_DTL>) request(getManagerClass(), "getAdvancesList", advanceCond);

			// In new mode slip may be null; an empty Slip is created so the estimate's header
			// fields have somewhere to go.
			if (slip == null) {
				slip = new Slip();
			}

			// ヘッダ情報
			slip.getHeader().setSWK_DEN_DATE(hdr.getSWK_DEN_DATE()); // 概算日付
			slip.getHeader().setDepartment(hdr.getDepartment()); // 部門
			slip.getHeader().setCustomer(hdr.getCustomer());// 取引先
			slip.getHeader().setSWK_SEI_NO(hdr.getSWK_SEI_NO());// 請求番号
			slip.getHeader().setSWK_TEK_CODE(hdr.getSWK_TEK_CODE());// 伝票摘要コード
			slip.getHeader().setSWK_TEK(hdr.getSWK_TEK());// 伝票摘要
			slip.getHeader().setSWK_CUR_CODE(hdr.getSWK_CUR_CODE());
			slip.getHeader().setSWK_CUR_RATE(hdr.getSWK_CUR_RATE());
			slip.getHeader().setSWK_KIN(hdr.getSWK_KIN());

			// Existing details are dropped and replaced by all of the estimate's details.
			slip.clearDetail();
			slip.addDetails(estimateSlip.getDetails());

			// 明細にセット
			dispatch(advancesDtl);

			// 取引先の変更時処理を手動で呼び出し
			changedCustomer();

			// The estimate number placed here is sent to entryReal by doEntry and counted by
			// isRelativeSlipRows.
			getView().ctrlApproximationSlip.setValue(estimateSlip.getSlipNo());

			// 伝票番号が未入力の場合のみ設定
			if (Util.isNullOrEmpty(mainView.ctrlSlipNo.getValue())) {
				// The slip number field is filled only when it is blank, so a number already shown
				// in change mode stays.
				mainView.ctrlSlipNo.clear();
				mainView.ctrlSlipNo.setValue(slip.getHeader().getSWK_DEN_NO()); // 伝票番号
			}

			// Reselecting the estimate the slip was already based on sets estimateSlip back to
			// null, so that slip is represented only by beforeEstimateSlip in doEntry and unlock,
			// and the cancel field is restored from the original estimate.
			if (beforeEstimateSlip != null && beforeEstimateSlip.getSlipNo().equals(estimateSlip.getSlipNo())) {
				// 変更前概算伝票が再選択された場合

				estimateSlip = null;

				getView().ctrlApproximationCancleSlip.setValue(beforeEstimateSlip.getHeader()
					.getSWK_EST_CANCEL_DEN_NO());
			}

		} catch (Exception ex) {
			// Any Exception goes to errorHandler; header fields and details already changed before
			// the failure stay changed.
			errorHandler(ex);
		}
	}

	/**
	 * 初期化
	 * 
	 * @throws TException
	 */
	@Override
	protected void initMainView() throws TException {
		// The kind list starts on PE4; initHeaderView then applies that kind's layout through
		// changedDenSyu before the detail part is initialised.
		initSlipCancelType();

		// 伝票種類リスト
		initSlipType(SlipKindType.PE4.value);

		initHeaderView();

		// 伝票明細部初期化
		initDetailView();
	}

	/**
	 * ヘッダー部初期化
	 */
	@Override
	protected void initHeaderView() {
		super.initHeaderView();

		// Applies the layout, search conditions and customer defaults for whichever kind is
		// currently selected.
		changedDenSyu();
	}

	/**
	 * 伝票種類を設定
	 * 
	 * @throws TException
	 */
	protected void setSlipType() throws TException {
		// slipType is rebuilt from the code of the kind selected in the panel.
		setSlipType(getSlipTypeNo().value);
	}

	/**
	 * 伝票種類
	 * 
	 * @return SlipKindType
	 */
	protected SlipKindType getSlipTypeNo() {
		// Null when nothing is selected; the switch statements in this class would then throw
		// NullPointerException, so they rely on a selection existing.
		return (SlipKindType) getView().pnlDensyu.getSelected();
	}

	/**
	 * 伝票種類コード
	 * 
	 * @return String
	 */
	@Override
	protected String getSlipTypeCode() {
		return getSlipTypeNo().value;
	}

	@Override
	protected String getCancelSlipTypeCode() {
		// The cancel slip kind is PE7 whichever of the three kinds is selected.
		return SlipKindType.PE7.value;
	}

	/**
	 * 伝票日付変更時
	 */
	@Override
	protected void changedSlipDate() {
		// The base handling runs first; each lookup below then filters by the new slip date, while
		// values already selected are not checked again here.
		super.changedSlipDate();

		// 伝票日付
		Date validDate = mainView.ctrlSlipDate.getValue();

		// 支払条件
		getView().ctrlPaymentSetting.getSearchCondition().setValidTerm(validDate);
		// 支払方法
		getView().ctrlPaymentMethod.getSearchCondition().setValidTerm(validDate);
		// 支払・受取口座
		getView().ctrlBankAccount.getSearchCondition().setValidTerm(validDate);
	}

	/**
	 * 支払関連コンポーネントをクリア
	 * 
	 * @param isAllClear
	 */
	protected void clearPaymentComponents(boolean isAllClear) {
		// 支払条件
		getView().ctrlPaymentSetting.clear();
		// 支払方法
		getView().ctrlPaymentMethod.clear();
		// 口座
		getView().ctrlBankAccount.clear();

		// isAllClear false, used when the PE6 customer is removed, keeps the payment day and hold
		// flag; true also clears them. In both cases the payment setting and bank account end
		// non-editable, and the payment method's editable state is not touched.
		if (isAllClear) {
			// 支払予定日
			getView().ctrlPaymentDay.clear();
			// 保留
			getView().chkSuspension.setSelected(false);
		}

		// 入力不可へ
		getView().ctrlPaymentSetting.setEditable(false);
		getView().ctrlBankAccount.setEditable(false);
	}

	/**
	 * 取引先変更時の処理
	 */
	@Override
	protected void changedCustomer() {
		// inProcess is true while searchSlip fills the screen, so values loaded from a saved slip
		// are not replaced by customer defaults.
		super.changedCustomer();

		if (inProcess) {
			return;
		}

		Customer cust = mainView.ctrlCustomer.getEntity();

		switch (getSlipTypeNo()) {

			case PE5:

				// With no customer, PE5 leaves the bank account and receive day as they are.
				if (cust == null) {
					return;
				}

				// 取引先に紐付く銀行口座
				getView().ctrlBankAccount.setEntity(cust.getBankAccount());
				getView().ctrlBankAccount.refleshEntity();
				// 取引先に紐付く受取予定日
				getView().ctrlReceiveDay.setValue(cust.getBalanceDate(mainView.ctrlSlipDate.getValue()));
				break;

			case PE6:

				// With no customer, PE6 clears the setting, method and account but keeps the
				// payment day and hold flag.
				if (cust == null) {
					// 支払関連の項目をクリア
					clearPaymentComponents(false);
					return;
				}

				// 支払条件より取得
				getView().ctrlPaymentSetting.getSearchCondition().setCustomerCode(cust.getCode());
				// The setting lookup is limited to this customer and made editable; the default is
				// then the first setting valid on the slip date.
				getView().ctrlPaymentSetting.setEditable(true);

				PaymentSettingSearchCondition cond = new PaymentSettingSearchCondition();
				cond.setCompanyCode(getCompanyCode());
				cond.setCustomerCode(cust.getCode());
				cond.setValidTerm(mainView.ctrlSlipDate.getValue()); // 伝票日付
				// getPaymentSetting can return null; the control then holds no setting and
				// changedPaymentSetting clears the payment method.
				PaymentSetting bean = getPaymentSetting(cond);
				getView().ctrlPaymentSetting.setEntity(bean);

				// 支払条件の変更時の処理
				changedPaymentSetting();
				break;

			default:
				break;
		}

	}

	/**
	 * 支払条件を取得
	 * 
	 * @param condition
	 *            検索条件
	 * @return 支払条件
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {
		// The first match is returned; a null list, an empty list or a TException all give null,
		// so a failed lookup looks the same as no setting.
		try {
			@SuppressWarnings("unchecked")
			List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get", condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);
		} catch (TException ex) {
			return null;
		}
	}

	/**
	 * 支払条件の変更時
	 */
	protected void changedPaymentSetting() {

		PaymentSetting bean = getView().ctrlPaymentSetting.getEntity();

		// From the selected setting come the payment method, the bank account (only when that
		// method needs one), the payment date type and the computed payment date.
		if (bean != null) {

			// 支払方法に支払条件マスタの値をセット
			getView().ctrlPaymentMethod.setEntity(bean.getPaymentMethod());

			// 口座入力可否
			if (getView().ctrlPaymentMethod.isNeedInputAccount()) {
				// 必要な場合は口座のデフォルトを取得
				getView().ctrlBankAccount.setEntity(bean.getBankAccount());
			} else {
				getView().ctrlBankAccount.setEntity(null);
			}

			// 支払日区分から支払予定日を設定
			getView().ctrlPaymentDay.setPaymentDateType(bean.getPaymentDateType());
			// The date is computed from the type together with the slip date and payment setting
			// linked to this control in modifySearchCondition for PE6.
			getView().ctrlPaymentDay.setPaymentDate();

		} else {
			// With no setting only the payment method is cleared; the bank account and payment day
			// keep their values.
			getView().ctrlPaymentMethod.clear();
		}

	}

	/**
	 * 「追加」ボタン ※オーバーライド
	 */
	@Override
	protected void addAdvancesTbl() {

		// 共通項目のチェック
		if (!checkCommonHeaderError()) {
			// The dialog opens only after the common header checks pass.
			return;
		}

		PESlipAdvancesDetailCondition cond = getSlipAdvancesDetailCondition(estimateSlip, slip, true);

		// When no new estimate was picked but the slip being changed has an original one, the
		// dialog is filtered by the original estimate's number.
		if (estimateSlip == null && beforeEstimateSlip != null) {
			// 変更前の概算伝票がある場合

			cond.setEstDenNo(beforeEstimateSlip.getSlipNo());
		}

		// ダイアログを開く
		PESlipAdvancesDetailDialogCtrl ctrl = new PESlipAdvancesDetailDialogCtrl(mainView, cond);

		// ダイアログ表示
		if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
			// キャンセル
			return;
		}

		// 選択したDTO
		SWK_DTL advancesDtl = ctrl.getSelectedRow();

		// The chosen advance line is locked on the server by slip number and line number before it
		// is added; if the lock fails, errorHandler runs and the row is not added.
		try {

			request(AgencyManager.class, "lockAdvances", advancesDtl.getSWK_DEN_NO(), Util.avoidNull(advancesDtl
				.getSWK_GYO_NO()));

			// The customer, vessel, port and currency controls are made editable only when the
			// panel reports that the row was added.
			if (mainView.pnlSlipDetail.addAdvancesTbl(advancesDtl)) {

				// 取引先・船・港・通貨を入力可能へ
				mainView.ctrlCustomer.setEditable(true);
				mainView.ctrlVessel.setEditable(true);
				mainView.ctrlPort.setEditable(true);
				mainView.ctrlCurrency.setEditable(true);
			}

		} catch (Exception ex) {
			errorHandler(ex);
			return;
		}
	}

	/**
	 * 画面初期化
	 */
	@Override
	protected void clearView() {
		// The estimate fields are reset so that unlock and doEntry no longer see the previous
		// slips. changedDenSyu is called explicitly so the PE4 layout is rebuilt even when PE4 was
		// already selected and the listener returns early.
		super.clearView();

		// 見積関連を初期化
		beforeEstimateSlip = null;
		beforeEstimateCancelSlip = null;
		estimateSlip = null;

		// 伝票種類
		getView().pnlDensyu.setSelectON(SlipKindType.PE4);
		changedDenSyu();

		// 最初にカーソルを飛ばす
		requestFocusFirst();
	}

	/**
	 * コンポーネント初期化
	 */
	@Override
	protected void clearComponents() {
		// The estimate numbers are cleared, each payment and receipt control is cleared and made
		// editable, and the hold flag is unchecked.
		super.clearComponents();

		// 概算伝票番号
		getView().ctrlApproximationSlip.clear();
		getView().ctrlApproximationCancleSlip.clear();

		// 支払条件
		getView().ctrlPaymentSetting.clear();
		getView().ctrlPaymentSetting.setEditable(true);

		// 支払方法
		getView().ctrlPaymentMethod.clear();
		getView().ctrlPaymentMethod.setEditable(true);

		// 支払予定日
		getView().ctrlPaymentDay.clear();
		getView().ctrlPaymentDay.setEditable(true);

		// 支払口座
		getView().ctrlBankAccount.clear();
		getView().ctrlBankAccount.setEditable(true);

		// 証憑番号
		getView().ctrlEvidenceNo.clear();
		getView().ctrlEvidenceNo.setEditable(true);

		// 保留
		getView().chkSuspension.setSelected(false);

		// 受取予定日
		getView().ctrlReceiveDay.clear();
		getView().ctrlReceiveDay.setEditable(true);

	}

	/**
	 * 伝票照会ダイアログを表示
	 * 
	 * @param isModify
	 */
	@Override
	protected void searchSlip(Boolean isModify) {

		try {

			// In copy mode the overridden switchCopyMode sets isModify to false, adds APPROVE and
			// UPDATE to the update division combo and hides the copy mode selector.
			TSlipSearchCtrl slipSearchCtrl = createSlipSearchCtrl(isModify);

			if (!isModify) {
				// コピーモード切替
				slipSearchCtrl.switchCopyMode();
			}

			// On cancel, focus returns to whichever button opened the search.
			if (slipSearchCtrl.show() != TSlipSearchCtrl.OK_OPTION) {
				// キャンセル時

				if (isModify) {
					mainView.btnModify.requestFocus();
				} else {
					mainView.btnCopy.requestFocus();
				}

				return;
			}

			// Set before clearView and the header fill so that changedCustomer skips its defaults;
			// it is reset on both the success and the exception path.
			inProcess = true;

			// The date is captured before clearView so that a copy keeps the date the user had on
			// screen.
			Date slipDate = mainView.ctrlSlipDate.getValue();

			// 画面クリア
			clearView();

			// 伝票取得用のDTO
			SWK_HDR hdr = slipSearchCtrl.getSelectedRow();

			// 伝票情報取得
			Slip data = (Slip) request(getManagerClass(), "getSlip", hdr, isModify, peCtrl);

			// 品目リスト初期化
			initPEItemList(data.getSlipDate());

			// The item list is built from the loaded slip's date and handed to the detail panel
			// before slip is replaced.
			mainView.pnlSlipDetail.setItemList(peItemList);
			// setSlipDenSyu must run before dispatchHeader, because dispatchHeader's switch reads
			// the selected kind.
			slip = data;

			// 伝票種類を設定
			setSlipDenSyu();

			// ヘッダ部に設定
			dispatchHeader();

			// 会社間の取引の場合の処理
			setupCompanyTranfer();

			// 明細用
			List<SWK_DTL> advancesDtl = new ArrayList<SWK_DTL>();

			// For a copy, the slip number and each detail's slip number are cleared, so the copy
			// is entered as a new slip.
			if (!isModify) {
				// コピーの場合

				slip.setSlipNo(null); // 伝票

				for (SWK_DTL dtl : slip.getDetails()) {
					dtl.setSWK_DEN_NO(null);// 伝票番号

					// SWK_KESI_KBN is reset to 0 and the SWK_KESI_*, SWK_SOUSAI_*, AP_ZAN and
					// AR_ZAN fields to null on every copied detail.
					dtl.setSWK_KESI_KBN(0);
					dtl.setSWK_KESI_DATE(null);
					dtl.setSWK_KESI_DEN_NO(null);
					dtl.setSWK_SOUSAI_DATE(null);
					dtl.setSWK_SOUSAI_DEN_NO(null);
					dtl.setAP_ZAN(null);
					dtl.setAR_ZAN(null);
				}
			} else {
				// 変更

				mainView.pnlSlipDetail.setSlipNo(slip.getSlipNo());

				PESlipAdvancesDetailCondition cond = null;

				// 立替データの取得
				cond = getSlipAdvancesDetailCondition(null, slip, false);

				@SuppressWarnings("unchecked")
				List<SWK_DTL> list = (List<SWK_DTL>) request(getManagerClass(), "getAdvancesList", cond);

				advancesDtl = list;
			}

			// 伝票明細部表示
			dispatchDetail(advancesDtl);

			// Change mode keeps slip for later update; copy mode nulls it, restores the captured
			// date, clears the number and switches to new entry.
			if (isModify) {
				// 変更

				// 更新モードへ切り替え
				switchModify();
			} else {
				// コピー
				slip = null;

				// 部門は初期表示のまま
				// 伝票日付
				mainView.ctrlSlipDate.setValue(slipDate);

				// 伝票番号をクリア
				mainView.ctrlSlipNo.clear();

				// 新規モードへ切り替え
				switchNew();
			}

			// Rebuilds the estimate chain: the slip's base estimate number is shown and loaded
			// into beforeEstimateSlip, and that estimate's cancel number is shown and loaded into
			// beforeEstimateCancelSlip. clearView has nulled both fields, so a blank number leaves
			// them null.
			if (isModify) {
				// 概算関連の値を取得

				if (slip != null) {
					SWK_HDR estHdr = slip.getHeader();

					getView().ctrlApproximationSlip.setValue(estHdr.getSWK_BASE_EST_DEN_NO());

					if (!Util.isNullOrEmpty(estHdr.getSWK_BASE_EST_DEN_NO())) {
						beforeEstimateSlip = (Slip) request(getManagerClass(), "getSlip", estHdr
							.getSWK_BASE_EST_DEN_NO(), true);
					}

					if (beforeEstimateSlip != null) {
						estHdr = beforeEstimateSlip.getHeader();

						getView().ctrlApproximationCancleSlip.setValue(estHdr.getSWK_EST_CANCEL_DEN_NO());

						if (!Util.isNullOrEmpty(estHdr.getSWK_EST_CANCEL_DEN_NO())) {
							beforeEstimateCancelSlip = (Slip) request(getManagerClass(), "getSlip", estHdr
								.getSWK_EST_CANCEL_DEN_NO(), true);
						}
					}
				}

				// 参照変更の場合更新不可へ
				getView().pnlDensyu.setEnabled(false);

			} else {
				// コピーの場合、伝票種類を変更可能へ
				getView().pnlDensyu.setEnabled(true);
			}

			inProcess = false;

		} catch (Exception e) {
			inProcess = false;
			// 例外発生時のエラーメッセージ表示処理
			errorHandler(e);
			// Even after this return the finally block moves focus to the first component.
			return;
		} finally {
			// 指定コンポーネントへフォーカスを移動
			requestFocusFirst();
		}

	}

	/**
	 * 伝票種類を設定
	 */
	protected void setSlipDenSyu() {
		// The kind selection follows the loaded header's SWK_DEN_SYU.
		getView().pnlDensyu.setSelectON(SlipKindType.getType(slip.getHeader().getSWK_DEN_SYU()));
	}

	/**
	 * 会社間の関連処理
	 */
	protected void setupCompanyTranfer() {
		// Details are indexed by "slip number<>line number" in a TreeMap, so each line can look up
		// the line just before it on the same slip.
		Map<String, SWK_DTL> details = new TreeMap<String, SWK_DTL>();
		for (SWK_DTL dtl : slip.getDetails()) {
			Currency cur = dtl.getCurrency();
			if (cur != null) {
				// Each detail's currency is set to this company's code before the amounts are
				// worked out.
				cur.setCompanyCode(getCompanyCode());
			}

			String key = dtl.getSWK_DEN_NO() + "<>" + dtl.getSWK_GYO_NO();
			details.put(key, dtl);
		}

		// 金額のセット
		for (SWK_DTL dtl : slip.getDetails()) {

			// 自社の明細・自動セットの明細は処理をしない
			if (dtl.getKAI_CODE().equals(getCompanyCode()) || dtl.isAutoDetail()) {
				// Lines of this company and automatic lines are skipped; automatic lines are still
				// in the map and can act as base lines for the line after them.
				continue;
			}

			// A line with SWK_GYO_NO 5 on slip X looks up key "X<>4"; if no such line exists the
			// detail is left unchanged.
			String key = dtl.getSWK_DEN_NO() + "<>" + (dtl.getSWK_GYO_NO() - 1);
			SWK_DTL baseDtl = details.get(key);
			if (baseDtl != null) {

				BigDecimal taxAmount = null;
				// With a zero or null inside tax the tax is 0 and the amount equals the base
				// amount; otherwise, with a base amount of 1100 and a computed inside tax of 100,
				// SWK_KIN becomes 1000 and SWK_ZEI_KIN 100.
				if (DecimalUtil.isNullOrZero(dtl.getSWK_IN_ZEI_KIN())) {
					// 内税額がゼロの場合は金額からの計算をしない
					taxAmount = BigDecimal.ZERO;
				} else {
					// The tax uses this detail's own company, tax and currency digits, but the
					// base line's amount; the currency is replaced only afterwards on the next
					// line.
					taxAmount = getKeyTaxAmount(dtl, baseDtl.getSWK_KIN());
				}

				dtl.setCurrency(baseDtl.getCurrency());
				dtl.setSWK_CUR_RATE(baseDtl.getSWK_CUR_RATE());
				dtl.setSWK_KIN(baseDtl.getSWK_KIN().subtract(taxAmount));
				dtl.setSWK_ZEI_KIN(taxAmount);
			}
		}

		// 自動セットの明細は一覧から除外
		List<SWK_DTL> newDetails = new ArrayList<SWK_DTL>();
		// Automatic lines are removed only after every amount has been set, so they can still
		// serve as base lines.
		for (SWK_DTL dtl : slip.getDetails()) {
			if (!dtl.isAutoDetail()) {
				newDetails.add(dtl);
			}
		}

		slip.setDetails(newDetails);
	}

	/**
	 * 計算された税金を返す
	 * 
	 * @param dtl
	 * @param amount
	 * @return BigDecimal
	 */
	protected BigDecimal getKeyTaxAmount(SWK_DTL dtl, BigDecimal amount) {
		// Returns zero when the amount or the detail's company is null, or when its account
		// config, currency or tax is missing; otherwise it runs an inside tax calculation rounded
		// to the currency's decimal point, using the company's receiving and payment functions.
		if (amount == null) {
			return BigDecimal.ZERO;
		}

		Company kcompany = dtl.getAppropriateCompany();
		if (kcompany == null) {
			return BigDecimal.ZERO;
		}

		AccountConfig kconf = kcompany.getAccountConfig();
		Currency currency = dtl.getCurrency();
		ConsumptionTax tax = dtl.getTax();

		if (kconf != null && currency != null && tax != null) {
			TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
			param.setInside(true);
			param.setAmount(amount);
			param.setTax(tax);
			param.setDigit(currency.getDecimalPoint());
			param.setReceivingFunction(kconf.getReceivingFunction());
			param.setPaymentFunction(kconf.getPaymentFunction());
			return calculator.calculateTax(param);
		}

		return BigDecimal.ZERO;
	}

	/**
	 * 伝票照会クラスを返す
	 * 
	 * @param isModify
	 * @return TSlipSearchCtrl
	 */
	@Override
	protected TSlipSearchCtrl createSlipSearchCtrl(Boolean isModify) {

		// The anonymous subclass changes only switchCopyMode, which searchSlip calls when it is
		// not modifying.
		TSlipSearchCtrl slipSearchCtrl = new TSlipSearchCtrl(mainView) {

			/**
			 * コピーモードへ切替
			 */
			@Override
			public void switchCopyMode() {
				this.isModify = false;
				super.dialog.cmbUpdDivision.addTextValueItem(SlipState.APPROVE, getWord(SlipState.APPROVE.getName()));
				super.dialog.cmbUpdDivision.addTextValueItem(SlipState.UPDATE, getWord(SlipState.UPDATE.getName()));

				// コピーモード選択を非表示
				super.dialog.ctrlCopyMode.setVisible(false);
			}

		};

		// A change may open only PE4, PE5 and PE6 slips, while a copy may also start from a PE2
		// slip.
		if (isModify) {
			// 代理店リアルはOK
			slipSearchCtrl.setSlipType(new String[] { SlipKindType.PE4.value, SlipKindType.PE5.value,
				SlipKindType.PE6.value });

		} else {
			// 代理店リアルはOK
			slipSearchCtrl.setSlipType(new String[] { SlipKindType.PE4.value, SlipKindType.PE5.value,
				SlipKindType.PE6.value, SlipKindType.PE2.value });
		}

		// 他連携を含まない
		slipSearchCtrl.setIncludeOtherSystem(false);

		return slipSearchCtrl;
	}

	/**
	 * 抽出した伝票に対して各コンポーネントに設定するメソッド
	 */
	@Override
	protected void dispatchHeader() {

		// The estimate fields are blanked here; in change mode searchSlip sets them again
		// afterwards from the loaded slip.
		super.dispatchHeader();

		SWK_HDR hdr = slip.getHeader();

		// 概算伝票番号
		getView().ctrlApproximationSlip.setValue(null);
		getView().ctrlApproximationCancleSlip.setValue(null);

		switch (getSlipTypeNo()) {

			case PE5:

				// 銀行口座
				getView().ctrlBankAccount.setEntity(hdr.getBankAccount());

				// 受取予定日
				getView().ctrlReceiveDay.setValue(hdr.getSWK_AR_DATE());
				break;

			case PE6:

				// 支払条件
				getView().ctrlPaymentSetting.setEntity(hdr.getPaymentSetting());

				// 支払方法
				getView().ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());

				// 支払日区分
				if (!Util.isNullOrEmpty(hdr.getPaymentType())) {
					// The payment date type is set only when the header has one, otherwise the
					// control keeps its current type.
					getView().ctrlPaymentDay.ctrlPayType.setPaymentDateType(hdr.getPaymentType());
				}

				// 支払予定日
				getView().ctrlPaymentDay.calendar.setValue(hdr.getSWK_SIHA_DATE());

				// 支払口座
				getView().ctrlBankAccount.setEntity(hdr.getBankAccount());

				// 支払保留
				getView().chkSuspension.setSelected(BooleanUtil.toBoolean(hdr.getSWK_HORYU_KBN()));
				break;

			default:
				break;
		}

	}

	/**
	 * 「削除」ボタン ※オーバーライド
	 */
	@Override
	public void doDelete() {

		try {
			// 確認
			if (!showConfirmMessage(FocusButton.NO, "Q00007")) {
				return;
			}

			// The list always holds three entries in the order slip, base estimate, base estimate
			// cancel; the last two are null when no estimate chain was loaded.
			List<Slip> slipList = new ArrayList<Slip>();
			slipList.add(slip);
			slipList.add(beforeEstimateSlip);
			slipList.add(beforeEstimateCancelSlip);

			request(getManagerClass(), "deleteReal", slipList);

			// 画面初期化
			clearView();

			showMessage("I00013");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 「登録」ボタン
	 */
	@Override
	public void doEntry() {

		try {

			// The checks run in order: header and details, kind-specific amount sign with
			// confirmation, then, after reflectSlip, the expiry check. The return on a failed
			// expiry check still resets the cursor in finally.
			if (!checkInput()) {
				return;
			}

			if (!checkSlipTypeInput()) {
				return;
			}

			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// データ設定
			reflectSlip();

			// 有効期限チェック
			if (!checkExpirationDate()) {
				return;
			}

			// 印刷可否
			Boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			// 立替添付伝票一覧
			List<SWK_DTL> advancesDtl = mainView.pnlSlipDetail.getAdvancesList();

			// The fourth entry, estimateSlip, is null when no estimate was picked or when the
			// original estimate was picked again.
			List<Slip> slipList = new ArrayList<Slip>();
			slipList.add(slip);
			slipList.add(beforeEstimateSlip);
			slipList.add(beforeEstimateCancelSlip);
			slipList.add(estimateSlip);

			// The estimate number on screen, the advance rows and the print flag go to the server
			// alongside the slip list.
			@SuppressWarnings("unchecked")
			Map<String, byte[]> reportMap = (Map<String, byte[]>) request(getManagerClass(), "entryReal", slipList,
				getView().ctrlApproximationSlip.getValue(), advancesDtl, isPrint);

			// レポートオブジェクト(byte)から、印刷プレビュー表示
			if (reportMap.containsKey("slip")) {
				TPrinter printer = new TPrinter();

				// プレビュー表示
				printer.preview(reportMap.get("slip"), getPrintName() + ".pdf");
			}

			clearView();

			showMessage("I00013");

		} catch (Exception e) {
			errorHandler(e);
		} finally {
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * 請求書名返却
	 * 
	 * @param seiNo
	 * @return String
	 */
	protected String getBillName(byte[] seiNo) {
		// The bytes are decoded with the platform's default charset and wrapped as word + "_(" +
		// text + ")".
		return getWord("C00314") + "_(" + new String(seiNo) + ")";
	}

	/**
	 * 伝票種類によって入力チェック
	 * 
	 * @return boolean
	 */
	protected boolean checkSlipTypeInput() {

		// PE5 passes silently when both totals are zero or less, and PE6 when both are zero or
		// more; otherwise Q00070 or Q00071 is asked and Q00004 is skipped. For example, a PE5
		// input total of 500 gives ZERO.compareTo(500) = -1, which is not >= 0, so Q00070 is
		// shown. Totals of 0 pass both kinds.
		BigDecimal totalImputAmount = mainView.pnlSlipDetail.numLessInputAmount.getBigDecimal();
		BigDecimal totalKeyAmount = mainView.pnlSlipDetail.numLessKeyAmount.getBigDecimal();

		// 伝票種類毎にチェック基準を変更
		switch (getSlipTypeNo()) {
			case PE5:
				// ＜受取伝票 : PE5＞

				// 伝票金額合計の符号チェック
				if (BigDecimal.ZERO.compareTo(totalImputAmount) >= 0 && BigDecimal.ZERO.compareTo(totalKeyAmount) >= 0) {
					break;
				}

				if (!showConfirmMessage("Q00070")) {
					return false;
				}

				return true;

			case PE6:
				// ＜支払伝票 : PE6＞

				// 伝票金額合計の符号チェック
				if (BigDecimal.ZERO.compareTo(totalImputAmount) <= 0 && BigDecimal.ZERO.compareTo(totalKeyAmount) <= 0) {
					break;
				}

				if (!showConfirmMessage("Q00071")) {
					return false;
				}

				return true;

			default:
				break;
		}

		// PE4, and PE5 or PE6 with the expected signs, end with the general confirmation Q00004.
		if (!showConfirmMessage("Q00004")) {
			return false;
		}

		return true;
	}

	/**
	 * ヘッダーチェック
	 * 
	 * @return true：正常
	 */
	@Override
	protected boolean checkHeaderInput() {

		// The base checks run first. Each missing field shows I00037 with that field's word code,
		// moves focus to it and stops at the first gap. PE6 requires an account only when the
		// chosen payment method needs one.
		if (!super.checkHeaderInput()) {
			return false;
		}

		switch (getSlipTypeNo()) {

			case PE5:

				if (getView().ctrlBankAccount.isEmpty()) {
					showMessage(mainView, "I00037", "C00683");
					getView().ctrlBankAccount.requestTextFocus();
					return false;
				}

				if (mainView.ctrlEvidenceNo.isEmpty()) {
					showMessage(mainView, "I00037", "C01178");
					mainView.ctrlEvidenceNo.requestFocus();
					return false;
				}

				if (getView().ctrlReceiveDay.isEmpty()) {
					showMessage(mainView, "I00037", "C01273");
					getView().ctrlReceiveDay.requestFocus();
					return false;
				}

				break;

			case PE6:

				if (getView().ctrlPaymentSetting.isEmpty()) {
					showMessage(mainView, "I00037", "C01185");
					getView().ctrlPaymentSetting.requestTextFocus();
					return false;
				}

				if (getView().ctrlPaymentMethod.isEmpty()) {
					showMessage(mainView, "I00037", "C00233");
					getView().ctrlPaymentMethod.requestTextFocus();
					return false;
				}

				if (getView().ctrlPaymentDay.isEmpty()) {
					showMessage(mainView, "I00037", "C01098");
					getView().ctrlPaymentDay.requestTextFocus();
					return false;
				}

				if (getView().ctrlPaymentMethod.isNeedInputAccount() && getView().ctrlBankAccount.isEmpty()) {
					showMessage(mainView, "I00037", "C01634");
					getView().ctrlBankAccount.requestTextFocus();
					return false;
				}

				break;

			default:
				break;
		}

		return true;
	}

	/**
	 * ヘッドデータ
	 * 
	 * @param hdr
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {

		super.reflectHeader(hdr);

		// PE5 takes the receipt item and PE6 the payment item from peCtrl; PE4 stores a null item.
		Item item = null;
		switch (getSlipTypeNo()) {
			case PE5:
				// 受取品目
				item = peCtrl.getArItem();
				break;
			case PE6:
				// 支払品目
				item = peCtrl.getApItem();
				break;
			default:
				break;
		}

		// Whatever the kind, the cancel estimate number is cleared, the base estimate comes from
		// the screen, the rate comes from the detail panel and both header amounts are set to
		// zero.
		hdr.setSWK_EST_CANCEL_DEN_NO(null); // 取消見積
		hdr.setSWK_BASE_EST_DEN_NO(getView().ctrlApproximationSlip.getValue()); // 概算
		hdr.setSWK_CUR_RATE(mainView.pnlSlipDetail.numLessRate.getBigDecimal()); // 明細から

		// 0円
		hdr.setSWK_KIN(BigDecimal.ZERO);
		hdr.setSWK_IN_KIN(BigDecimal.ZERO);

		// 品目
		hdr.setItem(item);

		// Only the kind's own fields are written; PE4 adds nothing further.
		switch (getSlipTypeNo()) {

			case PE5:
				// 銀行口座
				hdr.setBankAccount(getView().ctrlBankAccount.getEntity());

				// 受取予定日
				hdr.setSWK_AR_DATE(getView().ctrlReceiveDay.getValue());
				break;

			case PE6:

				// 支払条件
				hdr.setPaymentSetting(getView().ctrlPaymentSetting.getEntity());

				// 支払方法
				hdr.setPaymentMethod(getView().ctrlPaymentMethod.getEntity());

				// 支払口座
				hdr.setBankAccount(getView().ctrlBankAccount.getEntity());

				// 支払日区分
				hdr.setPaymentType(getView().ctrlPaymentDay.getPaymentDateType());

				// 支払予定日
				hdr.setSWK_SIHA_DATE(getView().ctrlPaymentDay.getPaymentDate());

				// 支払保留
				hdr.setSuspended(getView().chkSuspension.isSelected());
				break;

			default:
				break;
		}

	}

	/**
	 * 全てのロック解除
	 */
	@Override
	protected void unlockAll() {

		try {
			// The same four kinds as getExclusiveSlipType, so every lock this screen can take is
			// released by kind.
			List<String> slipTypes = new ArrayList<String>();
			slipTypes.add(SlipKindType.PE2.value);
			slipTypes.add(SlipKindType.PE4.value);
			slipTypes.add(SlipKindType.PE5.value);
			slipTypes.add(SlipKindType.PE6.value);

			request(getManagerClass(), "unlockAll", slipTypes);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ロック解除(保持している全伝票)
	 */
	@Override
	protected void unlock() {
		try {
			// A numbered slip is unlocked together with each numbered estimate slip held; a new
			// slip without a number falls back to unlocking by kind.
			if (slip != null && !Util.isNullOrEmpty(slip.getSlipNo())) {
				request(getManagerClass(), "unlock", slip);

				if (beforeEstimateSlip != null && !Util.isNullOrEmpty(beforeEstimateSlip.getSlipNo())) {
					request(getManagerClass(), "unlock", beforeEstimateSlip);
				}

				if (estimateSlip != null && !Util.isNullOrEmpty(estimateSlip.getSlipNo())) {
					request(getManagerClass(), "unlock", estimateSlip);
				}

				if (beforeEstimateCancelSlip != null && !Util.isNullOrEmpty(beforeEstimateCancelSlip.getSlipNo())) {
					request(getManagerClass(), "unlock", beforeEstimateCancelSlip);
				}

			} else {
				unlockAll();
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 印刷名返却
	 * 
	 * @return String
	 */
	@Override
	protected String getPrintName() {

		// ＜印刷タイトル : CPE0022＞

		return getWord("CPE0022");
	}

	/**
	 * 関連伝票のロック解除確認メッセージを返す
	 * 
	 * @return メッセージ
	 */
	@Override
	protected String getUnlockRelativeSlipMsg() {
		// Returns message Q00072 for the base class to show when related slips must be released.
		return getMessage("Q00072");
	}

	/**
	 * 関連伝票を初期化
	 */
	@Override
	protected void clearEstimateSlip() {

		try {
			// Only the picked estimate is unlocked; the estimateSlip field itself and the two
			// original estimate slips are left as they are.
			getView().ctrlApproximationSlip.clear();
			getView().ctrlApproximationCancleSlip.clear();

			// ロック解除
			if (estimateSlip != null && !Util.isNullOrEmpty(estimateSlip.getSlipNo())) {
				request(getManagerClass(), "unlock", estimateSlip);
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 関連伝票行が存在するか
	 * 
	 * @return true：あり
	 */
	@Override
	protected boolean isRelativeSlipRows() {
		// True when the detail panel holds at least one advance row or an estimate number is
		// shown.
		if ((mainView.pnlSlipDetail.getAdvancesList().size() > 0)
			|| !Util.isNullOrEmpty(getView().ctrlApproximationSlip.getValue())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pe.ui.PESlipHeaderPanelCtrl#getExclusiveSlipType()
	 */
	@Override
	protected String[] getExclusiveSlipType() {
		// The exclusive kinds match the list used by unlockAll.
		return new String[] { SlipKindType.PE2.value, SlipKindType.PE4.value, SlipKindType.PE5.value,
			SlipKindType.PE6.value };
	}

}
