/*
 * Drives an entry screen for single-amount employee payment slips. It wires the panel's buttons
 * and field verifiers, and keeps the rate and key-currency amount in step with the slip date,
 * currency and input amount. On entry it turns the header fields into a slip with one debit and
 * one credit detail. start() has to run first, because initSlipType fills slipType, and the header
 * defaults, searches, unlocking and slip building all read it. The field slip is the shared state:
 * null means new mode, a loaded slip means modify mode, and doEntry, doDelete and unlock all act
 * on it. Overriding getSlipTypeNo and getManagerClass changes which slip type, manager and lock
 * scope are used.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.ui.ConfermMessageListDialog;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

/**
 * 概算経費精算伝票入力画面コントロール
 */
public class AP0020TemporaryPaymentSlipPanelCtrl extends TController implements TExclusive {

	/** View */
	protected AP0020TemporaryPaymentSlipPanel mainView = null;

	/** 会社情報 */
	protected AccountConfig conf = getCompany().getAccountConfig();

	/** 基軸通貨 */
	protected Currency keyCurrency = conf.getKeyCurrency();

	/** 基軸通貨の小数点以下桁数 */
	protected int keyDigit = keyCurrency.getDecimalPoint();

	/** 伝票種別 */
	protected SlipType slipType;

	/** 計算機 */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** 処理対象の伝票情報 */
	protected Slip slip;

	/**
	 * コンストラクタ
	 */
	public AP0020TemporaryPaymentSlipPanelCtrl() {
		// Only the view is built here; no master data is read until start() runs.
		mainView = new AP0020TemporaryPaymentSlipPanel();
	}

	/**
	 * 初期処理を行なう。
	 */
	public void start() {
		// The order matters. slipType must be loaded before initHeaderView reads its data type and
		// before unlockAll sends its code. Any exception goes to errorHandler, and the panel is
		// then never made visible.
		try {
			initSlipType();
			initHeaderView();
			addViewEvent();
			unlockAll();
			requestFocusFirst();

			// 画面表示
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネルを取得する。
	 * 
	 * @return panel
	 */
	public TPanelBusiness getPanel() {
		// Returns the same panel instance that was created in the constructor.
		return mainView;
	}

	/**
	 * 伝票種別を初期化する。
	 * 
	 * @throws TException
	 */
	protected void initSlipType() throws TException {

		// The slip type is looked up by company code and this fixed number; if several rows match,
		// the first one is kept.
		String slipTypeNo = getSlipTypeNo();

		SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(new String[] { slipTypeNo });
		List<SlipType> typeList = (List) request(SlipTypeManager.class, "get", new Object[] { condition });

		if (typeList.isEmpty()) {
			// An unknown slip type number stops start() here, and the number is passed as the
			// message parameter.
			throw new TException("I00128", new Object[] { slipTypeNo });
		}

		slipType = typeList.get(0);
	}

	/**
	 * 伝票種別を取得する。
	 * 
	 * @return 伝票種別
	 */
	protected String getSlipTypeNo() {
		// This fixed number also defines the lock scope in getExclusiveControlMethod, so changing
		// it changes both.
		return "021"; // 概算経費精算伝票
	}

	/**
	 * 起動するマネージャクラスを取得
	 * 
	 * @return クラス
	 */
	protected Class getManagerClass() {
		// Every slip-level server call (unlock, unlockAll, getSlip, delete, entry, checkError)
		// goes to this manager class.
		return InputGLSlipManager.class;
	}

	/**
	 * ヘッダーの初期化処理を行なう。
	 * 
	 * @throws Exception
	 */
	protected void initHeaderView() throws Exception {

		// 新規モード
		switchNew();

		// デフォルトで本日を表示
		mainView.ctrlSlipDate.initSlipDate();
		// At first start the currency control may still be empty. In that case getCurrencyRate
		// returns null and the rate is cleared, and setCurrecy further down sets it again.
		changedSlipDate();

		// Limits remark lookups to slip-level remarks of this slip type's data type.
		mainView.ctrlSlipRemark.getSearchCondition().setSlipRemark(true);
		mainView.ctrlSlipRemark.getSearchCondition().setSlipRowRemark(false);
		mainView.ctrlSlipRemark.getSearchCondition().setDataType(slipType.getDataType());

		// 社員支払の自動仕訳科目に固定部門があればその部門を使用
		AutoJornalAccount epItem = getAutoJornalAccount();
		Item item = getItem(epItem);

		// The item of the employee-payment auto-journal setting decides the default department. A
		// fixed department code on that item overrides the user's own department and also narrows
		// the department search to that code.
		if (!Util.isNullOrEmpty(item.getFixedDepartmentCode())) {
			setDepartment(getDepartment(item.getFixedDepartmentCode()));
			mainView.ctrlDepartment.getSearchCondition().setCode(item.getFixedDepartmentCode());

		} else {
			setDepartment(getUser().getDepartment());
		}

		// With the key currency selected, the rate becomes 1 and both the rate and the key amount
		// become read-only.
		setCurrecy(keyCurrency);
		setEmployee(getUser().getEmployee());

		// デフォルト金額は0
		int digit = keyCurrency.getDecimalPoint();
		// The key amount always uses the key currency's decimal places, whatever currency is being
		// input; both amounts start at zero.
		mainView.ctrlKeyAmount.setDecimalPoint(digit);
		mainView.ctrlInputAmount.setNumber(BigDecimal.ZERO);
		mainView.ctrlKeyAmount.setNumber(BigDecimal.ZERO);

		// 支払関連の初期値
		setPaymentComponents();

		// Payment method lookups are limited to employee-payment methods and exclude
		// EMP_PAY_ACCRUED. The drawing bank control is linked so that the method control can refer
		// to it.
		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(true);
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(false);
		mainView.ctrlPaymentMethod.getSearchCondition()
				.addNotPaymentKind(new PaymentKind[] { PaymentKind.EMP_PAY_ACCRUED });
		mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlDrawingBank);

		// EMP_PAY_CASH is handed to the control as an error kind; how it reacts is decided inside
		// the control.
		mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EMP_PAY_CASH });

	}

	/**
	 * 自動仕訳情報取得
	 * 
	 * @return 自動仕訳情報
	 * @throws TException
	 */
	protected AutoJornalAccount getAutoJornalAccount() throws TException {
		// Fetches the company's auto-journal setting of type EMPLOYEE_PAYMENT. Its item, sub-item
		// and detail item codes become the debit line in addTemporaryDetails.
		AutoJornalAccount autoJornalAccount = (AutoJornalAccount) request(SlipManager.class, "getAutoJornalAccount",
			new Object[] { getCompanyCode(), AutoJornalAccountType.EMPLOYEE_PAYMENT });
		return autoJornalAccount;
	}

	/**
	 * 自動仕訳情報に設定されている科目情報を取得
	 * 
	 * @param epItem 自動仕訳情報
	 * @return 科目情報
	 * @throws TException
	 */
	protected Item getItem(AutoJornalAccount epItem) throws TException {
		// The search uses only the company and the main item code. The first match is returned, or
		// null when none is found.
		ItemSearchCondition condition = new ItemSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(epItem.getItemCode());
		List<Item> list = (List) request(ItemManager.class, "get", new Object[] { condition });

		if (list.isEmpty()) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * 画面のイベント制御を行なう。
	 */
	protected void addViewEvent() {

		// 新規ボタン
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// doNew catches its own exceptions, so the default cursor is always restored after
				// it.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doNew();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正ボタン
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Opens the slip search dialog; no wait cursor is set around it.
				doModify();
			}
		});

		// 削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doDelete();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 登録ボタン
		mainView.btnEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// doEntry sets and resets the wait cursor itself, after its confirmation dialogs.
				doEntry();
			}
		});

		// 伝票日付の入力チェック
		mainView.ctrlSlipDate.setInputVerifier(new TInputVerifier() {

			// The verifier always returns true, so focus is never held on the field. It only
			// refreshes the dependent values when the date has really changed.
			public boolean verifyCommit(JComponent comp) {
				// 値を変更した場合
				if (!mainView.ctrlSlipDate.isValueChanged2()) {
					return true;
				}
				changedSlipDate();
				return true;
			}
		});

		// 部門コード or コントロールボタン
		mainView.ctrlDepartment.addCallBackListener(new TCallBackListener() {

			// Nothing happens when the lookup callback reports false.
			public void after(boolean flag) {

				if (!flag) {
					return;
				}

				changedDepartment();
			}
		});

		// 通貨コード or コントロールボタン
		mainView.ctrlCurrency.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {

				if (!flag) {
					return;
				}

				changedCurrency();
			}
		});

		// 通貨レートの入力チェック
		mainView.ctrlRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// The same pattern as the date field: an unchanged rate is accepted without
				// recalculation.
				if (!mainView.ctrlRate.isValueChanged2()) { // レートを変更した
					return true;
				}

				changedRate();
				return true;
			}
		});

		// 入力金額の入力チェック
		mainView.ctrlInputAmount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 値を変更した場合
				if (!mainView.ctrlInputAmount.isValueChanged2()) {
					return true;
				}

				// A changed input amount recalculates only the key amount; the rate is left as it
				// is.
				changedInputAmount();
				return true;
			}
		});

		// 支払方法 or コントロールボタン
		this.mainView.ctrlPaymentMethod.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				// May fill the drawing bank when the newly chosen method needs one.
				changedPaymentMethod();
			}

		});
	}

	/**
	 * 画面を新規モードに切り替える。
	 */
	protected void switchNew() {
		mainView.switchNew();
		// Delete needs a loaded slip, so it stays disabled in new mode.
		mainView.btnDelete.setEnabled(false);
	}

	/**
	 * 画面を修正モードに切り替える。
	 */
	protected void switchModify() {
		mainView.switchModify();
		// Modify mode is entered only after a slip has been loaded into this.slip.
		mainView.btnDelete.setEnabled(true);
	}

	/**
	 * 伝票日付を変更した場合
	 */
	protected void changedSlipDate() {
		// The slip date is the valid-term date for the remark, department and currency lookups, so
		// those searches follow it.
		Date slipDate = mainView.ctrlSlipDate.getValue();
		mainView.ctrlSlipRemark.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlDepartment.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlCurrency.getSearchCondition().setValidTerm(slipDate);

		// 通貨レートを変更
		BigDecimal old = mainView.ctrlRate.getBigDecimal();

		// The rate is only rewritten when it differs. For example, a foreign rate of 110 that
		// becomes 112 on the new date is set and the key amount is recalculated; an unchanged 110
		// leaves the key amount untouched.
		BigDecimal nuw = getCurrencyRate();

		if (nuw == null) {
			mainView.ctrlRate.clear();
		} else if (old.compareTo(nuw) != 0) {
			mainView.ctrlRate.setNumberValue(nuw);
			changedRate();
		}
	}

	/**
	 * 適用通貨レートを取得する。
	 * 
	 * @return 通貨レート
	 */
	protected BigDecimal getCurrencyRate() {

		// Returns null when no currency is chosen and 1 for the key currency. Otherwise the
		// closing-entry checkbox picks between the settlement rate and the normal rate for the
		// slip date.
		try {
			Currency currency = mainView.ctrlCurrency.getEntity();
			if (currency == null) {
				return null;
			}

			// 外貨でない場合は、レートは1
			if (currency.getCode().equals(keyCurrency.getCode())) {
				return BigDecimal.ONE;
			}

			Date date = mainView.ctrlSlipDate.getValue();
			boolean isClosing = mainView.ctrlCloseEntry.isSelected();

			return (BigDecimal) request(RateManager.class, isClosing ? "getSettlementRate" : "getRate", new Object[] {
					currency, date });

		} catch (TException ex) {
			// A lookup failure is reported here and turned into null, which callers treat as "no
			// rate" and use to clear the field.
			errorHandler(ex);
			return null;
		}
	}

	/**
	 * 部門コンポーネントをセットする。
	 * 
	 * @param dept 部門
	 */
	protected void setDepartment(Department dept) {
		// Only sets the control's entity; no lookup or validation happens here.
		mainView.ctrlDepartment.setEntity(dept);
	}

	/**
	 * 通貨コンポーネントをセットする。
	 * 
	 * @param currency 通貨
	 */
	protected void setCurrecy(Currency currency) {
		// A null currency clears and locks both the rate and the key amount, and nothing else is
		// recalculated.
		mainView.ctrlCurrency.setEntity(currency);

		if (currency == null) {
			// 通貨 レート 金額をクリアする
			mainView.ctrlRate.clear();
			mainView.ctrlRate.setEditable(false);
			mainView.ctrlKeyAmount.clear();
			mainView.ctrlKeyAmount.setEditable(false);
			return;
		}

		boolean isKey = keyCurrency.getCode().equals(currency.getCode());
		// The rate and key amount can only be typed in for a foreign currency.
		mainView.ctrlRate.setEditable(!isKey);
		mainView.ctrlKeyAmount.setEditable(!isKey);

		// 基軸通貨を選択した場合1
		mainView.ctrlRate.setNumberValue(isKey ? BigDecimal.ONE : null);

		// For a foreign currency the rate has just been set to null, so convertKeyAmount returns
		// zero here. changedCurrency then fetches the real rate and recalculates.
		changedRate();

		// 入力金額の小数点を通貨の小数点桁に合わせる
		int digit = currency.getDecimalPoint();
		// The input amount's decimal places follow the chosen currency, while the key amount keeps
		// the key currency's decimal places.
		mainView.ctrlInputAmount.setDecimalPoint(digit);
	}

	/**
	 * 社員コンポーネントをセットする。
	 * 
	 * @param emp 社員
	 */
	protected void setEmployee(Employee emp) {
		mainView.ctrlEmployee.setEntity(emp);
	}

	/**
	 * 通貨レートを変更した場合
	 */
	protected void changedRate() {
		// The calculation is skipped when there is no currency or no input amount, so the key
		// amount keeps its previous value.
		Currency currency = mainView.ctrlCurrency.getEntity();

		if (currency == null || mainView.ctrlInputAmount.isEmpty()) {
			return;
		}

		// 基軸金額を再計算
		BigDecimal inAmount = mainView.ctrlInputAmount.getBigDecimal();

		// Overwrites any key amount typed in by hand with the value converted from the input
		// amount.
		mainView.ctrlKeyAmount.setNumber(convertKeyAmount(inAmount));
	}

	/**
	 * 基軸金額に変換する。
	 * 
	 * @param amount 外貨金額
	 * @return 基軸金額
	 */
	protected BigDecimal convertKeyAmount(BigDecimal amount) {

		// 金額がNULL/ZEROの場合
		if (DecimalUtil.isNullOrZero(amount)) {
			// A null or zero amount gives zero without consulting the rate.
			return BigDecimal.ZERO;
		}

		BigDecimal rate = mainView.ctrlRate.getBigDecimal();
		Currency currency = mainView.ctrlCurrency.getEntity();

		// A missing currency or a null or zero rate also gives zero, so a foreign slip without a
		// rate ends with a zero key amount, which checkHeaderAmountInput later rejects.
		if (currency == null || DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		// The exchange uses the company's rounding and conversion settings, the key currency's
		// decimal places and the currency's rate power. The calculator applies the actual formula.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(conf.getExchangeFraction()); // 換算端数設定
		param.setConvertType(conf.getConvertType()); // 計上基準通貨
		param.setDigit(keyCurrency.getDecimalPoint());
		param.setForeignAmount(amount);
		param.setRate(rate);
		param.setRatePow(currency.getRatePow());

		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 部門を変更した場合
	 */
	protected void changedDepartment() {
		// Re-applies the entity the control already holds.
		Department dept = mainView.ctrlDepartment.getEntity();
		setDepartment(dept);
	}

	/**
	 * 通貨を変更した場合
	 */
	protected void changedCurrency() {
		Currency currency = mainView.ctrlCurrency.getEntity();
		// setCurrecy sets the rate to 1 or to null first. For a foreign currency, the fetched rate
		// below replaces that null and the key amount is recalculated a second time.
		setCurrecy(currency);

		if (currency == null) {
			return;
		}

		// A failed lookup returns null, which leaves the rate empty and the key amount at zero.
		mainView.ctrlRate.setNumberValue(getCurrencyRate());
		changedRate();
	}

	/**
	 * 伝票通貨入力金額を変更した場合
	 */
	protected void changedInputAmount() {

		// Unlike changedRate this always runs, even when the field is empty; convertKeyAmount
		// turns a null amount into zero.
		BigDecimal inAmount = mainView.ctrlInputAmount.getBigDecimal();

		mainView.ctrlKeyAmount.setNumber(convertKeyAmount(inAmount));
	}

	/**
	 * 支払い関連のコンポーネントに値をセットする。
	 * 
	 * @throws TException
	 */
	protected void setPaymentComponents() throws TException {
		// 支払方法
		PaymentMethod payment = getApHohMst();
		// The default method is the first employee-payment method of kind EMP_PAY_UNPAID, or null
		// if the company has none.
		mainView.ctrlPaymentMethod.setEntity(payment);

		// 支払口座
		Employee employee = getUser().getEmployee();
		// The bank default comes from the logged-in user's employee record, not from the employee
		// shown on screen.
		BankAccount bank = getApCbkMst(employee.getCbkCode());
		mainView.ctrlDrawingBank.setEntity(bank);

		// 支払日
		mainView.ctrlPaymentDay.setPaymentDate();
	}

	/**
	 * 支払方法取得
	 * 
	 * @return 支払方法
	 * @throws TException
	 */
	protected PaymentMethod getApHohMst() throws TException {

		// Searches for employee-payment methods of kind EMP_PAY_UNPAID only and returns the first
		// match or null.
		PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();

		condition.setCompanyCode(getCompanyCode());
		condition.addPaymentKind(new PaymentKind[] { PaymentKind.EMP_PAY_UNPAID });
		condition.setUseEmployeePayment(true);
		condition.setUseExPayment(false);

		List<PaymentMethod> typeList = (List) request(PaymentMethodManager.class, "get", new Object[] { condition });
		if (typeList.isEmpty()) {
			return null;
		}
		return typeList.get(0);
	}

	/**
	 * 銀行口座マスタ取得
	 * 
	 * @param cbkCode
	 * @return 銀行口座マスタ
	 * @throws TException
	 */
	protected BankAccount getApCbkMst(String cbkCode) throws TException {

		// Finds the bank account in two steps. If the employee has a bank code that matches, that
		// account is used. Otherwise, for a blank code or a code with no match, a second query
		// without a code asks only for the minimum-code account. Null is returned when both come
		// back empty.
		BankAccountSearchCondition condition = new BankAccountSearchCondition();
		List<BankAccount> typeList = new ArrayList();

		condition.setCompanyCode(getCompanyCode());
		condition.setUseEmployeePayment(true);
		condition.setMinimumOnly(false);

		// 社員マスタに設定されている支払口座
		if (!Util.isNullOrEmpty(cbkCode)) {
			condition.setCode(cbkCode);
			typeList = (List) request(BankAccountManager.class, "get", new Object[] { condition });
		}
		// 見つからない場合は、最小コードのデータを取得する
		if (typeList.isEmpty()) {
			condition.setCode(null);
			condition.setMinimumOnly(true);
			typeList = (List) request(BankAccountManager.class, "get", new Object[] { condition });
		}

		if (typeList.isEmpty()) {
			return null;
		}

		return typeList.get(0);
	}

	/**
	 * 支払方法を変更した場合、支払口座を設定する。
	 */
	protected void changedPaymentMethod() {
		// The bank is filled in only when the chosen method needs an account and no account has
		// been entered yet, so a bank chosen by the user is never replaced.
		if (!mainView.ctrlPaymentMethod.isNeedInputAccount()) {// 支払口座が不要な場合
			return;
		}

		if (!mainView.ctrlDrawingBank.isEmpty()) { // 支払口座が設定済みの場合
			return;
		}

		// 社員マスタに設定されている支払口座
		Employee employee = mainView.ctrlEmployee.getEntity();
		// Uses the employee currently shown on screen, unlike setPaymentComponents, which uses the
		// logged-in user.
		String cbkCode = employee.getCbkCode();

		// 支払口座を設定
		mainView.ctrlDrawingBank.setCode(cbkCode);
		// Sets the code and then asks the control to reload its entity for that code.
		mainView.ctrlDrawingBank.refleshEntity();
	}

	/**
	 * 伝票を全て解除する。
	 */
	protected void unlockAll() {
		try {
			// Sends the slip type code to the manager's unlockAll. Failures are reported, not
			// thrown, so start() and clearView carry on.
			request(getManagerClass(), "unlockAll", new Object[] { slipType.getCode() });

		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 伝票を解除する。
	 */
	protected void unlock() {
		try {
			// A loaded slip that has a number is released on its own; anything else falls back to
			// unlockAll for the slip type.
			if ((this.slip != null) && (!Util.isNullOrEmpty(this.slip.getSlipNo()))) {
				request(getManagerClass(), "unlock", new Object[] { this.slip });
			} else {
				unlockAll();
			}

		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 一番最初のオブジェクトにフォーカスをセットする。
	 */
	protected void requestFocusFirst() {
		// The slip date is the first field for both new and continued input.
		mainView.ctrlSlipDate.requestFocus();
	}

	/**
	 * 新規ボタンを押した際の処理
	 */
	public void doNew() {
		try {
			// 確認メッセージ
			if (!showConfirmMessage("Q00018", new Object[0])) {
				return;
			}

			clearView();

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 画面をクリアする。
	 */
	protected void clearView() {
		// unlock has to run before this.slip is set to null, because it needs the slip and its
		// number to release the right one.
		unlock();

		this.slip = null;
		switchNew();
		clearComponents();
		requestFocusFirst();
	}

	/**
	 * コンポーネントをクリアする。
	 */
	protected void clearComponents() {
		try {
			// Every input is cleared, and then the same defaults as initHeaderView are rebuilt. A
			// default changed in one of the two methods has to be changed in the other, or new
			// mode will differ between first start and later clears.
			mainView.ctrlCloseEntry.clear();
			mainView.ctrlDueDate.clear();
			mainView.ctrlSlipNo.clear();
			mainView.ctrlEmployee.clear();
			mainView.ctrlDepartment.clear();
			mainView.ctrlEvidenceNo.clear();
			mainView.ctrlCurrency.clear();
			mainView.ctrlRate.clear();
			mainView.ctrlInputAmount.clear();
			mainView.ctrlKeyAmount.clear();
			mainView.ctrlPaymentMethod.clear();
			mainView.ctrlDrawingBank.clear();
			mainView.ctrlPaymentDay.clear();
			mainView.ctrlSlipRemark.clear();
			mainView.ctrlPrintStop.clear();

			// デフォルトで本日を表示する。
			mainView.ctrlSlipDate.initSlipDate();
			// The slip date is reset to today. The currency was cleared just above, and setCurrecy
			// below sets the rate again for the key currency.
			changedSlipDate();

			// ヘッダー部
			mainView.ctrlSlipRemark.getSearchCondition().setSlipRemark(true);
			mainView.ctrlSlipRemark.getSearchCondition().setSlipRowRemark(false);
			mainView.ctrlSlipRemark.getSearchCondition().setDataType(slipType.getDataType());

			// 社員支払の自動仕訳科目に固定部門があればその部門を使用
			AutoJornalAccount epItem = getAutoJornalAccount();
			Item item = getItem(epItem);
			if (!Util.isNullOrEmpty(item.getFixedDepartmentCode())) {
				setDepartment(getDepartment(item.getFixedDepartmentCode()));
				mainView.ctrlDepartment.getSearchCondition().setCode(item.getFixedDepartmentCode());

			} else {
				setDepartment(getUser().getDepartment());
			}

			setCurrecy(keyCurrency);

			setEmployee(getUser().getEmployee());

			// デフォルト金額は0
			int digit = keyCurrency.getDecimalPoint();
			mainView.ctrlKeyAmount.setDecimalPoint(digit);
			mainView.ctrlInputAmount.setNumber(BigDecimal.ZERO);
			mainView.ctrlKeyAmount.setNumber(BigDecimal.ZERO);

			// 支払関連の初期値
			setPaymentComponents();

			mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(true);
			mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(false);
			mainView.ctrlPaymentMethod.getSearchCondition().addNotPaymentKind(
				new PaymentKind[] { PaymentKind.EMP_PAY_ACCRUED });
			mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlDrawingBank);

			mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EMP_PAY_CASH });

		} catch (TException ex) {
			// A lookup failure here is reported, and the screen is left partly filled with
			// defaults.
			errorHandler(ex);
		}
	}

	/**
	 * 修正ボタンを押した場合
	 */
	public void doModify() {
		// Modify always goes through the search dialog; there is no direct entry of a slip number.
		searchSlip();
	}

	/**
	 * 伝票を検索して画面に表示する。
	 */
	protected void searchSlip() {

		try {
			EPSlipSearchCtrl ctrl = createSlipSearchCtrl();

			// A cancelled search returns focus to the modify button and leaves the current screen
			// unchanged.
			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				this.mainView.btnModify.requestFocus();
				return;
			}

			// Clearing first releases any previously loaded slip and resets to new mode before the
			// chosen one is loaded.
			clearView(); // 画面をクリア

			SWK_HDR hdr = ctrl.getSelectedRow();
			// The full slip is read from the manager for the header row picked in the dialog.
			this.slip = ((Slip) request(getManagerClass(), "getSlip", new Object[] { hdr, Boolean.valueOf(true) }));

			dispatch();

			// Modify mode and the delete button are enabled only after dispatch has filled the
			// screen.
			switchModify(); // 修正モード

		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 伝票検索条件作成
	 * 
	 * @return 伝票検索条件
	 */
	protected EPSlipSearchCtrl createSlipSearchCtrl() {
		// The search is limited to this slip type and its data type, and it includes slips from
		// other systems.
		EPSlipSearchCtrl ctrl = new EPSlipSearchCtrl(mainView);
		ctrl.setSlipType(new String[] { slipType.getCode() });
		ctrl.setDataKind(new String[] { slipType.getDataType() });
		ctrl.setIncludeOtherSystem(true);

		return ctrl;
	}

	/**
	 * 画面に値をセットする。
	 */
	protected void dispatch() {

		// The order matters. setSlipDate and setCurrecy both rewrite the rate and recalculate the
		// key amount, so the stored rate and amounts are set after them and the saved values end
		// up on screen.
		SWK_HDR hdr = this.slip.getHeader();

		// 伝票日付
		setSlipDate(hdr.getSWK_DEN_DATE());

		// 支払予定日
		mainView.ctrlDueDate.setValue(hdr.getSWK_SSY_DATE());

		// 伝票番号
		mainView.ctrlSlipNo.setValue(hdr.getSWK_DEN_NO());

		// 更新回数
		mainView.ctrlSlipNo.setUpdateCount(hdr.getSWK_UPD_CNT());

		// 証憑番号
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO());

		// 支払方法
		mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());

		// 支払口座
		mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());

		// 摘要
		mainView.ctrlSlipRemark.setCode(hdr.getSWK_TEK_CODE());
		// The remark is restored from the stored code and names, without a lookup.
		mainView.ctrlSlipRemark.setNames(hdr.getSWK_TEK());

		// 決算仕訳
		if (this.slip.isClosingSlip()) {
			// The checkbox is only ever set here; clearView has already unchecked it for
			// non-closing slips.
			mainView.ctrlCloseEntry.setSelected(true);
		}

		// 部門
		Department dep = new Department();
		dep.setCode(hdr.getSWK_KARI_DEP_CODE());
		dep.setName(hdr.getSWK_KARI_DEP_NAME());
		dep.setNames(hdr.getSWK_KARI_DEP_NAME_S());
		// The department is rebuilt from the code and names stored on the header instead of being
		// read from the master.
		setDepartment(dep);

		// 通貨
		setCurrecy(hdr.getCurrency());

		// 社員
		setEmployee(hdr.getEmployee());

		// レート
		mainView.ctrlRate.setNumber(hdr.getSWK_CUR_RATE());

		// 入力金額
		mainView.ctrlInputAmount.setNumber(hdr.getSWK_IN_KARI_KIN());

		// 基軸金額
		mainView.ctrlKeyAmount.setNumber(hdr.getSWK_KARI_KIN());

		// 支払日
		mainView.ctrlPaymentDay.setPaymentDate();
		// The first call sets the default, and the second replaces it with the stored payment
		// date.
		mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());
	}

	/**
	 * 伝票日付を設定する。
	 * 
	 * @param slipDate
	 */
	protected void setSlipDate(Date slipDate) {
		// Setting the date also refreshes the dependent lookups and the rate through
		// changedSlipDate.
		mainView.ctrlSlipDate.setValue(slipDate);

		changedSlipDate();
	}

	/**
	 * 削除ボタンを押した際の処理
	 */
	public void doDelete() {
		try {
			// The confirmation opens with "No" focused, so pressing Enter does not delete.
			if (!showConfirmMessage(FocusButton.NO, "Q00007", new Object[0])) {
				return;
			}

			// Deletes the loaded slip; the button is enabled only in modify mode, when this.slip
			// is set.
			request(getManagerClass(), "delete", new Object[] { this.slip });

			clearView();

			showMessage("I00013", new Object[0]);

		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 登録ボタンを押した際の処理
	 */
	public void doEntry() {

		try {
			// The steps run in this order: local checks, confirmation, building the slip from the
			// screen, the server-side check, and then registration. A failure at any step stops
			// the later ones.
			if (!checkInput()) {
				return;
			}

			if (!showConfirmMessage("Q00004", new Object[0])) {
				return;
			}

			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// this.slip is updated even when checkError then refuses it. The screen stays as it
			// is, and the next try rebuilds the header and details again.
			reflectSlip();
			if (!checkError()) {
				return;
			}

			// 伝票印刷

			boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			// The manager returns the slip's print data, which is shown as a PDF preview when
			// printing was requested.
			byte[] bytes = (byte[]) request(getManagerClass(), "entry", new Object[] { this.slip, Boolean.valueOf(isPrint) });

			if (isPrint) {
				TPrinter printer = new TPrinter();
				printer.preview(bytes, getPrintName() + ".pdf");
			}

			// 連続入力可
			Date slipDate = mainView.ctrlSlipDate.getValue();

			// 登録完了
			clearView();
			setSlipDate(slipDate);

			showMessage("I00013", new Object[0]);

		} catch (TException ex) {
			errorHandler(ex);
		} finally {
			// Runs on every path, including the early returns before the wait cursor was set.
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return <br>
	 *         true:チェック正常;false:チェック異常
	 */
	protected boolean checkInput() {

		// Date rules are checked before the header fields; the first failure shows its message and
		// stops.
		if (!checkSlipDate()) { // 伝票日付チェック処理
			return false;
		}

		if (!checkHeaderInput()) { // ヘッダー項目入力チェック処理
			return false;
		}

		return true;
	}

	/**
	 * 伝票日付関連の入力チェックを行なう。
	 * 
	 * @return true:正常
	 */
	protected boolean checkSlipDate() {

		// A closing entry has to be dated on a settlement date.
		if (mainView.ctrlCloseEntry.isSelected()) {
			// 決算仕訳の場合、伝票日付が決算日であること
			if (!mainView.ctrlSlipDate.isSettlementDate()) {
				showMessage("I00045", new Object[0]);
				mainView.ctrlSlipDate.requestFocus();
				return false;
			}
		}

		// 伝票日付の先行入力範囲チェック
		if (mainView.ctrlSlipDate.isPriorOver()) {
			// Rejects dates beyond the allowed range for entering ahead.
			showMessage("I00130", new Object[0]);
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		// 伝票日付の締めチェック
		if (mainView.ctrlSlipDate.isClosed(mainView.ctrlCloseEntry.getStage())) {
			// The closed check uses the closing stage from the checkbox control.
			showMessage("I00131", new Object[0]);
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		if (mainView.ctrlCloseEntry.isSelected()) {
			// 経理締日付チェック
			if (mainView.ctrlSlipDate.isClosed(mainView.ctrlCloseEntry.getStage())) { // 経理処理が締処理されている場合
				showMessage("I00132", new Object[0]);
				mainView.ctrlCloseEntry.resetStage();
				mainView.ctrlCloseEntry.chk.requestFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * ヘッダー項目の入力チェックを行なう。
	 * 
	 * @return true:正常
	 */
	protected boolean checkHeaderInput() {

		// 支払予定日必須
		if (!checkInputBlank(mainView.ctrlDueDate.getCalendar(), getWord("C04235"))) {
			return false;
		}

		// 支払予定日が伝票日付以降
		if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlDueDate.getValue())) {
			super.showMessage(mainView, "I00064");
			mainView.ctrlDueDate.requestTextFocus();
			return false;
		}

		// 社員
		if (!checkInputBlank(mainView.ctrlEmployee.code, mainView.ctrlEmployee.btn.getText())) {
			return false;
		}

		// 部門
		if (!checkInputBlank(mainView.ctrlDepartment.code, mainView.ctrlDepartment.btn.getText())) {
			return false;
		}

		// 支払方法
		if (!checkInputBlank(mainView.ctrlPaymentMethod.code, mainView.ctrlPaymentMethod.btn.getText())) {
			return false;
		}

		// 支払口座
		if (!checkInputBlank(mainView.ctrlDrawingBank.code, mainView.ctrlDrawingBank.btn.getText())) {
			return false;
		}

		// 支払日
		if (!checkInputBlank(mainView.ctrlPaymentDay.getCalendar(), " " + getWord("C01098"))) {
			return false;
		}

		// 支払日が伝票日付以降
		if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlPaymentDay.getPaymentDate())) {
			super.showMessage(mainView, "I00046");
			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}

		// 支払日指定可能の時
		if (mainView.ctrlPaymentDay.isEditable()) {
			// 支払日が現在日以降
			if (!Util.isSmallerThenByYMD(Util.getCurrentYMDDate(), mainView.ctrlPaymentDay.getPaymentDate())) {
				super.showMessage(mainView, "I00047");
				mainView.ctrlPaymentDay.requestTextFocus();
				return false;
			}

			// 支払可能日
			if (!mainView.ctrlPaymentDay.isPayableDate()) {
				super.showMessage(mainView, "I00042");
				mainView.ctrlPaymentDay.requestTextFocus();
				return false;
			}
		}

		// 金額入力チェック
		if (!checkHeaderAmountInput()) {
			return false;
		}

		// 摘要
		if (!checkInputBlank(mainView.ctrlSlipRemark.name, getWord("C00384"))) {
			return false;
		}

		return true;
	}

	/**
	 * 記述チェック
	 * 
	 * @param field 入力チェック対象フィールド
	 * @param name 項目名
	 * @return <br>
	 *         True:OK False:エラー
	 */
	protected boolean checkInputBlank(TTextField field, String name) {
		// Only a field that is visible, editable and empty fails. A read-only field, such as the
		// key-currency rate, can never block entry.
		if (field.isVisible() && field.isEditable() && field.isEmpty()) {
			showMessage("I00037", new Object[] { name });
			field.requestFocusInWindow();
			return false;
		}
		return true;
	}

	/**
	 * ヘッダーの金額関連の入力チェックを行なう。
	 * 
	 * @return true:正常
	 */
	protected boolean checkHeaderAmountInput() {

		// 通貨
		if (!checkInputBlank(mainView.ctrlCurrency.code, mainView.ctrlCurrency.btn.getText())) {
			return false;
		}

		// 通貨レート
		if (!checkInputBlank(mainView.ctrlRate.getField(), mainView.ctrlRate.getLabel().getText())) {
			return false;
		}

		// 伝票通貨入力金額
		BigDecimal inKin = mainView.ctrlInputAmount.getBigDecimal();
		// A zero input amount is refused only for the key currency. A foreign slip may keep a zero
		// input amount as long as its hand-edited key amount is not zero.
		if (keyCurrency.getCode().equals(mainView.ctrlCurrency.getCode())) {

			if (DecimalUtil.isZero(inKin)) {
				showMessage("I00037", new Object[] { mainView.ctrlInputAmount.getLabel().getText() });
				mainView.ctrlInputAmount.requestFocus();
				return false;
			}
		}

		// 換算値基軸金額
		BigDecimal kin = mainView.ctrlKeyAmount.getBigDecimal();
		// The key amount must be non-zero in every case.
		if (DecimalUtil.isZero(kin)) {
			showMessage("I00037", new Object[] { mainView.ctrlKeyAmount.getLabel().getText() });
			mainView.ctrlKeyAmount.requestFocus();
			return false;
		}

		// 入力金額と基軸金額の符号一致チェック
		if (!DecimalUtil.isZero(inKin) && inKin.signum() != kin.signum()) {
			showMessage("I00125");
			mainView.ctrlKeyAmount.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 入力情報を伝票に反映する。
	 * 
	 * @throws TException
	 */
	protected void reflectSlip() throws TException {

		// 新規
		if (this.slip == null) {
			// No slip loaded means a new one is created; a loaded slip is updated in place and
			// keeps its identity.
			this.slip = new Slip();
		}

		// 伝票ヘッダ
		SWK_HDR hdr = this.slip.getHeader();
		reflectHeader(hdr);

		// 仕訳明細
		addTemporaryDetails(this.slip);

		// The details are rebuilt first and then synchronised with the header.
		this.slip.synchDetails();
	}

	/**
	 * 伝票ヘッダ情報を反映する。
	 * 
	 * @param hdr ヘッダ
	 * @throws TException
	 */
	protected void reflectHeader(SWK_HDR hdr) throws TException {
		// Whether the slip is new is judged by the header's input date being null, not by
		// this.slip.
		boolean isNew = hdr.getINP_DATE() == null;// 新規の場合

		// 伝票状態
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);

		// 送信処理区分
		hdr.setSWK_SHR_KBN(0); // 0：未送信

		// 会社
		hdr.setKAI_CODE(getCompanyCode());

		// 伝票日付
		hdr.setSWK_DEN_DATE(mainView.ctrlSlipDate.getValue());

		// 伝票番号
		hdr.setSWK_DEN_NO(mainView.ctrlSlipNo.getValue());

		// 社員
		hdr.setEmployee(mainView.ctrlEmployee.getEntity());

		// 支払日
		hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());

		// 支払方法
		hdr.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());

		// 休止
		hdr.setSuspended(false);

		// 金額
		hdr.setSWK_KARI_KIN(mainView.ctrlKeyAmount.getBigDecimal());
		// No expense amount is recorded; the payment amount equals the key amount.
		hdr.setSWK_KEIHI_KIN(BigDecimal.ZERO);
		hdr.setSWK_SIHA_KIN(mainView.ctrlKeyAmount.getBigDecimal());

		// 仮払伝票番号
		hdr.setSWK_KARI_DR_DEN_NO(mainView.ctrlSlipNo.getValue());

		// 決済状態
		if (mainView.ctrlPaymentMethod.getEntity().getPaymentKind().equals(PaymentKind.EMP_PAY_UNPAID)) {
			hdr.setSWK_KESAI_KBN(PaymentStatus.USUAL.value);
		} else {
			hdr.setSWK_KESAI_KBN(PaymentStatus.FINISHING_PAYMENT.value);
		}

		// 証憑番号
		hdr.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());

		// 受付部門コード
		hdr.setSWK_UKE_DEP_CODE(getUser().getDepartment().getCode());

		// 摘要・摘要コード
		hdr.setSWK_TEK_CODE(mainView.ctrlSlipRemark.getCode());
		hdr.setSWK_TEK(mainView.ctrlSlipRemark.getNames());

		// 依頼者
		hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());

		// 依頼部門
		hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());

		// 仮払部門コード
		hdr.setSWK_KARI_DEP_CODE(mainView.ctrlDepartment.getEntity().getCode());

		// 送信処理区分(0：未送信)
		hdr.setSWK_SHR_KBN(0);

		// 決算区分
		hdr.setSWK_KSN_KBN(mainView.ctrlCloseEntry.getStage());

		// 通貨
		hdr.setCurrency(mainView.ctrlCurrency.getEntity());

		// 適用レート
		hdr.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());

		// 伝票通貨入力金額
		hdr.setSWK_IN_KARI_KIN(mainView.ctrlInputAmount.getBigDecimal());
		hdr.setSWK_IN_SIHA_KIN(mainView.ctrlInputAmount.getBigDecimal());

		// 支払口座
		hdr.setSWK_CBK_CODE(mainView.ctrlDrawingBank.getCode());

		// 支払予定日
		hdr.setSWK_SSY_DATE(mainView.ctrlDueDate.getValue());

		// 伝票種別
		hdr.setSWK_DEN_SYU_NAME(slipType.getName());
		hdr.setSWK_DEN_SYU_NAME_S(slipType.getNames());
		hdr.setSWK_DEN_SYU_NAME_K(slipType.getNamek());

		// The system division, slip type and data kind are written only for new slips, so a loaded
		// slip keeps its stored values.
		if (isNew) {
			hdr.setSWK_SYS_KBN(slipType.getSystemDiv());
			hdr.setSWK_DEN_SYU(slipType.getCode());
			hdr.setSWK_DATA_KBN(slipType.getDataType());
		}

		// 基軸通貨
		hdr.setKEY_CUR_CODE(keyCurrency.getCode());

		// 基軸通貨小数点桁数
		hdr.setKEY_CUR_DEC_KETA(keyCurrency.getDecimalPoint());

		// 機能通貨
		hdr.setFUNC_CUR_CODE(conf.getFunctionalCurrency().getCode());

		// 機能通貨小数点桁数
		hdr.setFUNC_CUR_DEC_KETA(conf.getFunctionalCurrency().getDecimalPoint());

		// 支払口座
		hdr.setBankAccount(mainView.ctrlDrawingBank.getEntity());

		// 支払方法・支払口座の科目をヘッダーに設定
		setPaymentItems(hdr);

		// 部門固定
		Item item = getItem(getCompanyCode(), hdr.getSWK_KMK_CODE(), hdr.getSWK_HKM_CODE(), hdr.getSWK_UKM_CODE());
		if (!Util.isNullOrEmpty(item.getFixedDepartmentCode())) {
			hdr.setSWK_DEP_CODE(item.getFixedDepartmentCode());
		}

	}

	/**
	 * 概算伝票の仕訳明細を追加する。
	 * 
	 * @param slipDetails 保持する伝票情報
	 * @throws TException
	 */
	protected void addTemporaryDetails(Slip slipDetails) throws TException {
		// The details are cleared first, so a retry after a failed check does not add the two
		// lines twice.
		slipDetails.clearDetail();

		SWK_HDR hdr = slipDetails.getHeader();
		// The debit line is booked on the employee-payment auto-journal item and charged to the
		// temporary-payment department taken from the header.
		AutoJornalAccount epItem = getAutoJornalAccount();

		// 仕訳明細-借方
		SWK_DTL dtlDR = new SWK_DTL();

		// 証憑番号
		dtlDR.setSWK_SEI_NO(hdr.getSWK_SEI_NO());

		// 貸借区分
		dtlDR.setDC(Dc.DEBIT);

		// 科目
		dtlDR.setSWK_KMK_CODE(epItem.getItemCode());
		dtlDR.setSWK_HKM_CODE(epItem.getSubItemCode());
		dtlDR.setSWK_UKM_CODE(epItem.getDetailItemCode());

		// 部門コード
		dtlDR.setSWK_DEP_CODE(hdr.getSWK_KARI_DEP_CODE());

		// 消税区分
		dtlDR.setSWK_ZEI_KBN(TaxCalcType.NONE.value); // 非課税

		// 金額
		dtlDR.setSWK_KIN(hdr.getSWK_KARI_KIN());

		// 消税額
		dtlDR.setSWK_ZEI_KIN(BigDecimal.ZERO);

		// 消費税率
		dtlDR.setSWK_ZEI_RATE(BigDecimal.ZERO);

		// 摘要
		dtlDR.setSWK_GYO_TEK(hdr.getSWK_TEK());

		// 自動仕訳種別
		dtlDR.setSWK_AUTO_KBN(0);

		// 会社
		dtlDR.setSWK_K_KAI_CODE(hdr.getKAI_CODE());
		dtlDR.setSWK_CUR_CODE(hdr.getSWK_CUR_CODE());
		dtlDR.setSWK_CUR_RATE(hdr.getSWK_CUR_RATE());
		dtlDR.setSWK_IN_KIN(hdr.getSWK_IN_KARI_KIN());

		// 取込区分
		dtlDR.setSWK_TUKE_KBN(0);
		// The tax amounts are zero and the tax type is NONE.
		dtlDR.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);

		// 消込区分
		dtlDR.setSWK_KESI_KBN(0);

		// 計上日
		dtlDR.setHAS_DATE(hdr.getSWK_DEN_DATE());

		dtlDR.setCurrencyType(CurrencyType.KEY);
		dtlDR.setAccountBook(AccountBook.BOTH);

		// 自社
		Company comapny = new Company();
		comapny.setCode(hdr.getKAI_CODE());
		dtlDR.setAppropriateCompany(comapny);

		// 社員コードを設定する。
		setEmployeeCode(hdr, dtlDR);

		// The debit line is added before the credit line is cloned from it.
		slipDetails.addDetail(dtlDR);

		// 仕訳明細-貸方
		SWK_DTL dtlCR = dtlDR.clone();

		// 貸借区分
		dtlCR.setDC(Dc.CREDIT);

		// 自動仕訳種別
		dtlCR.setSWK_AUTO_KBN(1);

		// 支払方法・支払口座より科目・部門を取得する
		setPaymentItems(hdr, dtlCR);

		// 部門固定
		Item item = getItem(getCompanyCode(), dtlCR.getSWK_KMK_CODE(), dtlCR.getSWK_HKM_CODE(), dtlCR
			.getSWK_UKM_CODE());
		// As in the header, a fixed department on the credit item replaces the method's or bank's
		// department.
		if (!Util.isNullOrEmpty(item.getFixedDepartmentCode())) {
			dtlCR.setSWK_DEP_CODE(item.getFixedDepartmentCode());
		}

		// 社員コードを設定する。
		setEmployeeCode(hdr, dtlCR);

		slipDetails.addDetail(dtlCR);

	}

	/**
	 * 計上科目・部門をヘッダーに設定する。
	 * 
	 * @param hdr
	 */
	protected void setPaymentItems(SWK_HDR hdr) {
		String itemCode, subItemCode, dtlItemCode, deptCode;

		// EMP_PAY_CASH and EMP_PAY_UNPAID take the item and department from the payment method;
		// every other kind takes them from the drawing bank on screen.
		PaymentMethod paymentMethod = mainView.ctrlPaymentMethod.getEntity();
		switch (paymentMethod.getPaymentKind()) {
			case EMP_PAY_CASH:
			case EMP_PAY_UNPAID:
				// 貸方計上科目
				itemCode = paymentMethod.getItemCode();
				subItemCode = paymentMethod.getSubItemCode();
				dtlItemCode = paymentMethod.getDetailItemCode();

				// 貸方計上部門
				deptCode = paymentMethod.getDepartmentCode();
				break;

			default:

				BankAccount bankAccount = mainView.ctrlDrawingBank.getEntity();

				// 貸方計上科目
				itemCode = bankAccount.getItemCode();
				subItemCode = bankAccount.getSubItemCode();
				dtlItemCode = bankAccount.getDetailItemCode();

				// 貸方計上部門
				deptCode = bankAccount.getDepartmentCode();
				break;
		}

		hdr.setSWK_KMK_CODE(itemCode);
		hdr.setSWK_HKM_CODE(subItemCode);
		hdr.setSWK_UKM_CODE(dtlItemCode);
		hdr.setSWK_DEP_CODE(deptCode);

	}

	/**
	 * 計上科目・部門を明細に設定する。
	 * 
	 * @param hdr
	 * @param dtl
	 */
	protected void setPaymentItems(SWK_HDR hdr, SWK_DTL dtl) {
		String itemCode, subItemCode, dtlItemCode, deptCode;

		// The same rule as above, but reading the method and bank stored on the header.
		// reflectHeader sets both from the screen first, so the two overloads agree.
		PaymentMethod paymentMethod = hdr.getPaymentMethod();
		switch (paymentMethod.getPaymentKind()) {
			case EMP_PAY_CASH:
			case EMP_PAY_UNPAID:
				// 貸方計上科目
				itemCode = paymentMethod.getItemCode();
				subItemCode = paymentMethod.getSubItemCode();
				dtlItemCode = paymentMethod.getDetailItemCode();

				// 貸方計上部門
				deptCode = paymentMethod.getDepartmentCode();
				break;

			default:

				BankAccount bankAccount = hdr.getBankAccount();

				// 貸方計上科目
				itemCode = bankAccount.getItemCode();
				subItemCode = bankAccount.getSubItemCode();
				dtlItemCode = bankAccount.getDetailItemCode();

				// 貸方計上部門
				deptCode = bankAccount.getDepartmentCode();
				break;
		}

		dtl.setSWK_KMK_CODE(itemCode);
		dtl.setSWK_HKM_CODE(subItemCode);
		dtl.setSWK_UKM_CODE(dtlItemCode);
		dtl.setSWK_DEP_CODE(deptCode);

	}

	/**
	 * 社員コードを設定する。
	 * 
	 * @param hdr
	 * @param dtl
	 * @throws TException
	 */
	protected void setEmployeeCode(SWK_HDR hdr, SWK_DTL dtl) throws TException {
		String compCode = dtl.getSWK_K_KAI_CODE();
		String itemCode = dtl.getSWK_KMK_CODE();
		String subItemCode = dtl.getSWK_HKM_CODE();
		String dtlItemCode = dtl.getSWK_UKM_CODE();

		// The item lookup throws if the line's item codes do not exist. The header employee code
		// is copied only when the item's preferred settings use employees.
		Item item = getItem(compCode, itemCode, subItemCode, dtlItemCode);
		boolean isEmployee = item.getPreferedItem().isUseEmployee();

		if (isEmployee) { // 社員管理を行なう
			dtl.setSWK_EMP_CODE(hdr.getSWK_EMP_CODE());
		}
	}

	/**
	 * 科目情報取得
	 * 
	 * 科目コードから科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param code 科目コード
	 * @param subCode 補助科目コード
	 * @param detailCode 内訳科目コード
	 * @return 科目
	 * @throws TException
	 */
	protected Item getItem(String compCode, String code, String subCode, String detailCode) throws TException {
		// Looks up one item by all four codes. Unlike the one-argument getItem, a missing item
		// throws instead of returning null.
		Item item = (Item) request(ItemManager.class, "getItem", new Object[] { compCode, code, subCode, detailCode });

		if (item == null) {
			// The codes are joined with commas, so item 5100 with no sub or detail code reports
			// "5100,null,null".
			throw new TException("I00528", new Object[] { code + "," + subCode + "," + detailCode });
		}

		return item;
	}

	/**
	 * 部門取得
	 * 
	 * @param depCode
	 * @return 部門
	 * @throws TException
	 */
	protected Department getDepartment(String depCode) throws TException {

		DepartmentSearchCondition depCondition = new DepartmentSearchCondition();
		depCondition.setCompanyCode(getCompanyCode());
		depCondition.setCode(depCode);

		List<Department> depList = (List) request(DepartmentManager.class, "get", new Object[] { depCondition });
		// A null or empty result throws, passing the department code as the message parameter.
		if (Util.isNullOrEmpty(depList)) {
			throw new TException("I00529", new Object[] { depCode });
		}

		return depList.get(0);
	}

	/**
	 * 伝票チェック
	 * 
	 * @return <br>
	 *         true:チェック正常;false:チェック異常
	 * @throws TException
	 */
	protected boolean checkError() throws TException {
		// The manager validates the built slip and returns its error messages; an empty list means
		// the slip can be registered.
		List<Message> errorList = (List) request(getManagerClass(), "checkError", new Object[] { this.slip });

		if (!errorList.isEmpty()) {
			// With the slip term check off, any error at all is listed and blocks entry.
			if (!getCompany().getAccountConfig().isSlipTermCheck()) {
				showMessageList(this.mainView, errorList);
				return false;
			}

			// The first error that is not TERM_OUT decides the result. For example, [TERM_OUT,
			// CLOSED] shows the closed warning, while [OTHER, CLOSED] shows the full list.
			for (Message error : errorList) {
				if (error.getErrorType() == SlipError.CLOSED) {
					showMessage("W01136", new Object[0]);
					return false;
				}

				// 期間外以外のエラーがある場合は登録不可
				if (error.getErrorType() != SlipError.TERM_OUT) {
					showMessageList(this.mainView, errorList);
					return false;
				}
			}

			// 期間外エラーのみの場合は確認メッセージ表示
			if (ConfermMessageListDialog.OK_OPTION != showConfermMessageList(this.mainView, "Q00054", errorList)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 印刷ファイル名を取得する。
	 * 
	 * @return 印刷ファイル名
	 */
	protected String getPrintName() {
		// The word is used as the base name of the previewed PDF file.
		return getWord("C11835");
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {

		// Exclusive control is scoped to this program's info and the slip type number from
		// getSlipTypeNo.
		return new SlipExclusiveControlMethod(getProgramInfo(), new String[] { getSlipTypeNo() });
	}

}
