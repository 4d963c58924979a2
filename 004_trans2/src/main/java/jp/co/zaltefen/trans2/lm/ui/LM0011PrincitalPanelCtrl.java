/*
 * Drives a loan entry panel for the panel's capitalType. It wires listeners onto the panel's
 * controls and keeps the origin amount, the added amount, the rate and the key-currency amount in
 * step. It also switches which controls are editable by repayment type, by interest condition and
 * by whether the loan's slip already exists. Data comes in through dispatch or dispatchHeader,
 * which copy a LoanHeader into the controls, and goes out through reflectHeader, which builds a
 * header from them after checkInput has validated the screen. currentLoan and currentCheckDate are
 * shared state that dispatch sets and clearView resets, and setDetailView must run before any path
 * that reaches changedDecimalPoint.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.BalloonType;
import jp.co.zaltefen.trans2.lm.define.loan.BankHolidayType;
import jp.co.zaltefen.trans2.lm.define.loan.BaseDays;
import jp.co.zaltefen.trans2.lm.define.loan.FractionType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestCalcType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateCondition;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.SecurityType;
import jp.co.zaltefen.trans2.lm.define.loan.UnifyType;
import jp.co.zaltefen.trans2.lm.model.loan.Loan;
import jp.co.zaltefen.trans2.lm.model.loan.LoanDetail;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.loan.calc.Calculator;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.calendar.CalendarManager;
import jp.co.zaltefen.trans2.model.calendar.CalendarSearchCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management6;

/**
 * 元本追加のテキストフィールド系の処理<br>
 */
public class LM0011PrincitalPanelCtrl extends TController {

	/** 会社設定マスタ */
	public AccountConfig conf = null;

	/** 通貨マスタ */
	public Currency keyCurrency = null;

	/** 基軸小数桁数 */
	public int keyDecimalPoint = 0;

	/** 計算機 */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** 表示中の借入金 */
	public Loan currentLoan;

	/** 借入金チェック日付 */
	public Date currentCheckDate = null;

	/** 表示パネル */
	public LM0011PrincitalPanel panel;

	/** 明細パネル */
	public LM0011PrincitalDetailPanel detailView;

	/** company */
	protected Company company;

	/** 部門初期コピー */
	protected static boolean isDepartmentInitCopy = ClientConfig.isFlagOn("trans.LM0011.use.dep.initial.copy");

	/**
	 * @return company
	 */
	@Override
	public Company getCompany() {
		// Overrides TController's accessor and returns the company given to the constructor.
		return company;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param panel 表示パネル
	 * @param company
	 */
	public LM0011PrincitalPanelCtrl(LM0011PrincitalPanel panel, Company company) {
		// Both fields are assigned first because conf is read through getCompany(), which returns
		// this company field; with the order swapped the next line would dereference a null
		// company.
		this.panel = panel;
		this.company = company;
		// conf, keyCurrency and keyDecimalPoint are fixed here for the life of the controller.
		// Every later comparison against the key currency, such as rate editability or
		// getCurrencyRate returning one, uses this keyCurrency and not a fresh lookup.
		this.conf = getCompany().getAccountConfig();
		this.keyCurrency = conf.getKeyCurrency();
		this.keyDecimalPoint = keyCurrency.getDecimalPoint();

		// Listeners are registered only after panel and the key-currency fields exist, because
		// their handlers read both. detailView is still null at this point and is set later by
		// setDetailView.
		addPanelEvents();
	}

	/**
	 * パネルイベント登録
	 */
	public void addPanelEvents() {
		// 借入日付のイベント
		panel.ctrlLoanDate.setInputVerifier(new TInputVerifier() {

			// A new loan date means a different exchange rate, so changedLoanDate refetches the
			// rate and recomputes the key amount, but only when the control reports its value as
			// changed. Both branches return true, so this verifier never reports the entry as
			// invalid itself.
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!panel.ctrlLoanDate.isValueChanged2()) {
					return true;
				}
				changedLoanDate();
				return true;
			}
		});

		// 通貨のイベント
		panel.ctrlCurrency.addCallBackListener(new TCallBackListener() {

			// Runs after the currency lookup finishes. A false flag means nothing is recalculated;
			// otherwise changedCurrency resets digit limits, rate editability, rate and amounts
			// for the new currency.
			@Override
			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				changedCurrency();
			}

		});

		// レートのイベント
		panel.ctrlRate.setInputVerifier(new TInputVerifier() {

			// A changed rate only needs the key amount converted again, so changedRate is enough
			// here; like the loan date verifier, it always returns true.
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!panel.ctrlRate.isValueChanged2()) {
					return true;
				}
				changedRate();
				return true;
			}
		});

		// 現地通貨チェンヂ
		panel.ctrlAddInputAmount.setInputVerifier(new TInputVerifier() {

			// A change to the added amount re-sums origin plus added amount into the displayed
			// input amount and then converts that sum, through changedAddInputAmount.
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!panel.ctrlAddInputAmount.isValueChanged2()) {
					return true;
				}
				changedAddInputAmount();
				return true;
			}

		});

		// 期日統一区分のチェックボックス
		panel.chkUnify.addItemListener(new ItemListener() {

			// The unify box gates the repayment term date. Ticking it makes the date editable;
			// unticking clears the date before locking it, so reflectHeader never picks up a term
			// date left behind a locked field.
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					panel.ctrlRepaymentTermDate.setEditable(true);
				} else {
					panel.ctrlRepaymentTermDate.clear();
					panel.ctrlRepaymentTermDate.setEditable(false);
				}
			}
		});

		// 返済方法リスナ
		panel.ctrlRepaymentType.addItemListener(new ItemListener() {

			// Only SELECTED events are handled, because a selection change can also deliver a
			// DESELECTED event for the old item, and handling both would run changedRepaymentType
			// twice.
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					changedRepaymentType();
				}
			}
		});

		// 金利条件のイベント
		panel.ctrlInterestRateCondition.addItemListener(new ItemListener() {

			// The same SELECTED-only filter applies here; the handler resets the rate to zero and
			// toggles base rate and interest rate editability.
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					changedInterestRateCondition();
				}
			}
		});

		// コピー
		panel.btnCopy.addActionListener(new ActionListener() {

			// The wait cursor is shown around btnCopy_Click, which can open a confirm dialog and
			// then rewrites every control from the copied header.
			@Override
			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 部門 のイベント
		panel.ctrlDepartment.addCallBackListener(new TCallBackListener() {

			// Runs after the department lookup. When isDepartmentInitCopy is on, a department code
			// was entered and the interest department is still empty, the code is copied into the
			// interest department and its entity reloaded. An interest department the user already
			// filled is not overwritten.
			@Override
			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				// フラグOFF時、処理中止
				if (!isDepartmentInitCopy) {
					return;
				}

				// The code is read only after both guards, so nothing is touched when the lookup
				// failed or the copy feature is off.
				String code = panel.ctrlDepartment.getCode();

				// 部門が入力された + 部門付替が入力されていない場合
				if (!Util.isNullOrEmpty(code) && Util.isNullOrEmpty(panel.ctrlInterestDepartment.getCode())) {
					// 入力された部門コードを部門付替にセット
					panel.ctrlInterestDepartment.setCode(code);
					// 部門付替のテキストフィールドにセットするdepartment実体を取得
					panel.ctrlInterestDepartment.refleshEntity();
				}
			}

		});

		// 部門付替のイベント
		panel.ctrlInterestDepartment.addCallBackListener(new TCallBackListener() {

			// Mirrors the department listener in the other direction: a new interest department
			// code fills an empty department. Whichever of the two is entered first seeds the
			// other, and a seeded field is left alone later because its partner is then no longer
			// empty.
			@Override
			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				// フラグOFF時、処理中止
				if (!isDepartmentInitCopy) {
					return;
				}

				String code = panel.ctrlInterestDepartment.getCode();

				// 部門付替が入力された + 部門が入力されていない場合
				if (!Util.isNullOrEmpty(code) && Util.isNullOrEmpty(panel.ctrlDepartment.getCode())) {
					// 入力された部門付替コードを部門にセット
					panel.ctrlDepartment.setCode(code);
					// 部門のテキストフィールドにセットするdepartment実体を取得
					panel.ctrlDepartment.refleshEntity();
				}
			}

		});

	}

	/**
	 * 画面を初期化
	 */
	public void clearView() {

		// フィールド初期化
		currentLoan = null;
		// Clearing these two fields puts the controller in new-entry state. reflectHeader then
		// starts from createHeader, dispatchHeader skips the created-slip lock, and checkInput
		// skips the term-date check against the last repayment.
		currentCheckDate = null;

		// 活性化
		setEditable(true);

		// 得意先
		panel.ctrlCustomer.clear();

		// 用途コード
		panel.ctrlPurpose.clear();

		// 口座コード
		panel.ctrlBankAccount.clear();

		// 部門
		panel.ctrlDepartment.clear();

		// 管理1
		panel.ctrlManagement1.clear();

		// 管理2
		panel.ctrlManagement2.clear();

		// 管理3
		panel.ctrlManagement3.clear();

		// 管理4
		panel.ctrlManagement4.clear();

		// 管理5
		panel.ctrlManagement5.clear();

		// 管理6
		panel.ctrlManagement6.clear();

		// 借入日
		panel.ctrlLoanDate.setValue(Util.getCurrentYMDDate());

		// 営業日区分
		panel.ctrlBankHolidayType.setSelectON(BankHolidayType.After);

		// 通貨
		panel.ctrlCurrency.setEntity(keyCurrency);
		// changedCurrency has to follow setEntity. With the key currency selected, it sets the
		// rate to one, locks the rate and key amount, and sizes the amount fields for the key
		// currency's decimals.
		changedCurrency();

		// 元入元金
		panel.ctrlOriginInputAmount.setNumber(BigDecimal.ZERO);
		// The origin amount is filled by changedBalance and the input amount by the
		// origin-plus-added sum, so neither is typed by the user. setEditable(true) above does not
		// touch these two fields, so they are locked here explicitly.
		panel.ctrlOriginInputAmount.setEditable(false);

		// 現地通貨(内部利息計算への入力金額)
		panel.ctrlAddInputAmount.setNumber(BigDecimal.ZERO);

		// 入力金額表示テキストフィールド
		panel.ctrlInputAmount.setNumber(BigDecimal.ZERO);
		panel.ctrlInputAmount.setEditable(false);

		// 基軸通貨金額
		panel.ctrlKeyAmount.setNumber(BigDecimal.ZERO);

		// 金利
		panel.ctrlInterestRate.setNumber(BigDecimal.ZERO);

		// 上乗せ金利 スプレット
		panel.ctrlSpread.setNumber(BigDecimal.ZERO);

		// 基準金利
		if (panel.ctrlBaseInterestRate.getComboBox().getItemCount() > 0) {
			// The first base rate is selected only when the list has an entry, so an empty list is
			// left alone.
			panel.ctrlBaseInterestRate.setSelectedIndex(0);
		}

		// 金利区分
		panel.ctrlInterestRateType.setSelectON(InterestRateType.Arrear);

		// 計算基準日
		panel.ctrlBaseDays.setSelectON(BaseDays.Days360);

		// 端日区分
		panel.ctrlFractionType.setSelectON(FractionType.Truncate);

		// 条件区分(内部利息計算金利区分)
		panel.ctrlInterestRateCondition.setSelectON(InterestRateCondition.Floating);
		// Floating is selected, then changedInterestRateCondition is called directly. Base rate
		// and interest rate end up enabled with the rate at zero, whether or not setSelectON fired
		// the item listener.
		changedInterestRateCondition();

		// 金利計算区分　利息計算回数
		panel.ctrlInterestCalcType.setSelectON(InterestCalcType.OnesideBegin);

		// 期日統一区分
		panel.chkUnify.setSelected(false);

		// バルーン区分・担保区分
		panel.chkBalloon.setSelected(false);
		panel.chkSecurityType.setSelected(false);

		// 返済期日
		panel.ctrlRepaymentTermDate.clear();
		// The term date is cleared and locked to match the unticked unify box, overriding the
		// editable state that setEditable(true) gave it.
		panel.ctrlRepaymentTermDate.setEditable(false);

		// 返済方法
		panel.ctrlRepaymentType.setSelectON(RepaymentType.PrincipalRegular);

		// 返済単位区分
		panel.ctrlRepaymentUnitType.setSelectedItemValue(RepaymentUnitType.Day);

		// 返済期間 From／To
		panel.ctrlRepaymentPeriod.clear();

		// 返済サイクル
		panel.ctrlRepaymentCycle.setNumber(BigDecimal.ONE);

		// 初回返済元金
		panel.ctrlFirstRepayAmount.clear();

		// 2回目返済元金
		panel.ctrlSecondRepayAmount.clear();

		// 最終返済元金
		panel.ctrlLastRepayAmount.clear();

		// 利息単位区分
		panel.ctrlInterestUnitType.setSelectedItemValue(InterestUnitType.Day);

		// 利息計算期間
		panel.ctrlInterestPeriod.clear();

		// 利息計算サイクル
		panel.ctrlInterestCycle.setNumber(BigDecimal.ONE);

		// 部門付替
		panel.ctrlInterestDepartment.clear();

		// 摘要
		panel.ctrlMemo.clear();
	}

	/**
	 * 明細パネルをセット
	 * 
	 * @param view 明細パネル
	 */
	public void setDetailView(LM0011PrincitalDetailPanel view) {
		// Needs to run before clearView, changedCurrency or dispatchHeader, because each of them
		// reaches changedDecimalPoint, which calls into this detail panel.
		detailView = view;
	}

	/**
	 * 入力金額の操作<br>
	 * 借入日が変更された時
	 */
	protected void changedLoanDate() {
		// The rate depends on the loan date. A new date fetches that day's rate (one for the key
		// currency, null without a currency or date), and only then is the key amount recomputed.
		panel.ctrlRate.setNumber(getCurrencyRate());
		changedRate();
	}

	/**
	 * 通貨の操作
	 * 
	 * @param currencyCode 通貨コード
	 * @param decimalPoint 小数点位置
	 */
	protected void dispatchCurrency(String currencyCode, int decimalPoint) {
		// Builds a Currency from just company, code and decimal point instead of looking one up.
		// This method does not call changedCurrency, so dispatchHeader can set the currency and
		// still keep its stored rate and key amount.
		Currency currency = new Currency();
		currency.setCompanyCode(getCompanyCode());
		currency.setCode(currencyCode);
		currency.setDecimalPoint(decimalPoint);

		panel.ctrlCurrency.setEntity(currency);
	}

	/**
	 * 通貨の操作
	 */
	public void changedCurrency() {
		Currency currency = panel.ctrlCurrency.getEntity();

		int decimalPoint = 0;
		boolean isForeignCurrency = false;

		// With no currency selected, the fields get zero decimals and the currency is treated as
		// the key currency, which locks the rate and the key amount.
		if (currency != null) {
			isForeignCurrency = !currency.getCode().equals(keyCurrency.getCode());
			decimalPoint = currency.getDecimalPoint();
		}

		// 小数点位置の考慮
		changedDecimalPoint(decimalPoint);

		// The rate and key amount are editable only for a foreign currency; for the key currency
		// getCurrencyRate fixes the rate at one.
		panel.ctrlRate.setEditable(isForeignCurrency);
		panel.ctrlRate.setNumber(getCurrencyRate());

		// レートの考慮
		panel.ctrlKeyAmount.setEditable(isForeignCurrency);
		// changedRate converts the current input amount at the new rate. changedAddInputAmount
		// then re-sums origin plus added amount and converts again, so the displayed input amount
		// is refreshed as well.
		changedRate();
		changedAddInputAmount();
	}

	/**
	 * 小数点位置の考慮
	 * 
	 * @param decimalPoint 小数点位置
	 */
	public void changedDecimalPoint(int decimalPoint) {
		// maxLength is 13 plus the currency's decimal digits, for example 15 for two decimals and
		// 13 for none. The same pair is applied to all six amount fields.
		int maxLength = 13 + decimalPoint;
		// 借入元入金額
		panel.ctrlOriginInputAmount.setMaxLength(maxLength, decimalPoint);
		// 現地通貨(内部利息計算への入力金額)
		panel.ctrlAddInputAmount.setMaxLength(maxLength, decimalPoint);
		// 入力金額表示テキストフィールド
		panel.ctrlInputAmount.setMaxLength(maxLength, decimalPoint);
		// 初回返済元金
		panel.ctrlFirstRepayAmount.setMaxLength(maxLength, decimalPoint);
		// 2回目返済元金
		panel.ctrlSecondRepayAmount.setMaxLength(maxLength, decimalPoint);
		// 最終返済元金
		panel.ctrlLastRepayAmount.setMaxLength(maxLength, decimalPoint);

		// The detail panel's amount fields get the same decimal setting, which is why detailView
		// must already be set.
		detailView.changedDecimalPoint(decimalPoint);
	}

	/**
	 * 通貨&レートの操作
	 */
	protected void changedRate() {

		Currency currency = panel.ctrlCurrency.getEntity();

		// Nothing is converted without a currency or while the input amount is empty, so the key
		// amount keeps its previous value.
		if (currency == null || panel.ctrlInputAmount.isEmpty()) {
			return;
		}

		// 入力金額
		BigDecimal inAmount = panel.ctrlInputAmount.getBigDecimal();

		// 借入基軸金額
		panel.ctrlKeyAmount.setNumber(convertKeyAmount(inAmount));
	}

	/**
	 * 元入元金と現地通貨から入力金額を再計算
	 */
	protected void changedAddInputAmount() {

		// The displayed input amount is kept as origin plus added amount; for example, 1,000
		// carried over plus 500 added gives 1,500, which changedRate then converts to the key
		// amount.
		BigDecimal value = panel.ctrlOriginInputAmount.getBigDecimal().add(panel.ctrlAddInputAmount.getBigDecimal());
		panel.ctrlInputAmount.setNumber(value);

		// レートの考慮
		changedRate();
	}

	/**
	 * 外貨を基軸通貨に変換
	 * 
	 * @param amount 外貨額
	 * @return 基軸通貨額
	 */
	protected BigDecimal convertKeyAmount(BigDecimal amount) {
		// A null or zero amount returns zero at once, before any rate is read.
		if (DecimalUtil.isNullOrZero(amount)) {
			return BigDecimal.ZERO;
		}

		BigDecimal rate = panel.ctrlRate.getBigDecimal();

		Currency currency = panel.ctrlCurrency.getEntity();
		// Without a currency there is no ratePow to apply, so zero is returned here too.
		if (currency == null) {
			return BigDecimal.ZERO;
		}

		// 外貨→基軸通貨変換パラメータ設定
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		// Rounding and conversion type come from the company's account config. The result is
		// rounded to the key currency's decimals, not the foreign currency's.
		param.setExchangeFraction(conf.getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		param.setDigit(keyCurrency.getDecimalPoint());

		param.setForeignAmount(amount);
		// The rate is taken as typed in ctrlRate and paired with the currency's ratePow; the
		// multiplication and rounding themselves are done by calculator.exchangeKeyAmount.
		param.setRate(rate);
		param.setRatePow(currency.getRatePow());

		// 変換
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 通貨レートを返す
	 * 
	 * @return 通貨レート
	 */
	public BigDecimal getCurrencyRate() {
		try {
			// 通貨
			Currency currency = panel.ctrlCurrency.getEntity();
			// With no currency there is no rate, and callers write this null into ctrlRate.
			if (currency == null) {
				return null;
			}

			// 基軸通貨の場合
			if (currency.getCode().equals(keyCurrency.getCode())) {
				// The key currency converts at exactly one, with no server request.
				return BigDecimal.ONE;
			}

			// 借入日
			Date date = panel.ctrlLoanDate.getValue();
			if (date == null) {
				// Rates are looked up by loan date, so without a date there is nothing to ask
				// RateManager for.
				return null;
			}

			// レート取得
			return (BigDecimal) request(RateManager.class, "getRate", new Object[] { currency, date });

		} catch (TException ex) {
			// A failed RateManager request is reported through errorHandler, and the method falls
			// through to return null, the same result as the no-date case.
			errorHandler(ex);
		}
		return null;
	}

	/**
	 * 借入日残高欄連動項目（日付・借入期間・利息計算期間）を入力
	 * 
	 * @param list ヘッダの配列
	 */
	public void changedBalance(List<LoanHeader> list) {
		// 元入元金
		BigDecimal originInputAmount = BigDecimal.ZERO;

		// Only a non-empty list changes the dates. With null or an empty list, the origin amount
		// becomes zero and the input amount is recomputed from the added amount alone.
		if (list != null && !list.isEmpty()) {
			for (LoanHeader bean : list) {
				// Each header's balance goes through DecimalUtil.avoidNull before it is added; for
				// example, balances of 300 and 200 give an origin amount of 500.
				BigDecimal num = bean.getLoanInputBalance();

				// 対象の借入金の残高をトータルする
				originInputAmount = originInputAmount.add(DecimalUtil.avoidNull(num));
			}

			// 借入金の日付をリストの最初の借入金の返済期日にする
			Date from = list.get(0).getLMH_HEN_TERM_DATE();
			// The loan date comes from the first header's repayment term date, so the order of the
			// list decides which header is used when they differ.
			panel.ctrlLoanDate.setValue(from);

			// The repayment and interest From dates are filled only when their calendars are
			// editable, so a From date that the repayment type has locked and cleared, as
			// AtMaturity does, stays empty.
			if (panel.ctrlRepaymentPeriod.getFromCalendar().isEditable()) {
				// 借入期間FROM
				panel.ctrlRepaymentPeriod.setFromDate(from);
			}

			if (panel.ctrlInterestPeriod.getFromCalendar().isEditable()) {
				// 利息計算FROM
				panel.ctrlInterestPeriod.setFromDate(from);
			}

		}

		// 元入元金
		panel.ctrlOriginInputAmount.setNumber(originInputAmount);
		// 入力金額再計算
		changedAddInputAmount();

	}

	/**
	 * 借入種類に応じてラベル等を切り替えを行う
	 * 
	 * @param type 借入種類
	 */
	public void changedContractType(ContractType type) {

		// 得意先
		panel.ctrlCustomer.btn.setText(getShortWord(type.getOpprName()));

		// 借入日
		panel.ctrlLoanDate.setLabelText(getShortWord(type.getCaption()) + getShortWord("CLM0067"));

		// 元入元金
		panel.ctrlOriginInputAmount.setLabelText(getShortWord("CLM0317") + getShortWord(type.getCaption())
				+ getShortWord("CLM0075"));

		// 現地通貨
		panel.ctrlAddInputAmount
				.setLabelText(getShortWord("CLM0373") + getShortWord(type.getCaption()) + getShortWord("CLM0075"));

		// 入力金額
		panel.ctrlInputAmount
				.setLabelText(getShortWord("CLM0374") + getShortWord(type.getCaption()) + getShortWord("CLM0075"));

		// 基軸通貨金額
		panel.ctrlKeyAmount.setLabelText(getShortWord(type.getCaption()) + getShortWord("CLM0375"));

		// 借入種類が前回と違う場合は用途をクリア
		if (!type.equals(panel.ctrlPurpose.getSearchCondition().getContractType())) {
			// The purpose search is filtered by contract type. A purpose chosen under another type
			// is cleared before the condition is switched to the new type; the same type keeps the
			// current purpose.
			panel.ctrlPurpose.clear();
		}

		// 用途のcontractTypeを変更
		panel.ctrlPurpose.getSearchCondition().setContractType(type);
	}

	/**
	 * コピーボタン選択
	 */
	protected void btnCopy_Click() {

		// タブが設定されていない場合、処理を中断
		if (panel.princitalPanel == null) {
			// The copy source is the panel held in panel.princitalPanel; without it the click does
			// nothing.
			return;
		}

		// コピー確認メッセージ
		if (!showConfirmMessage(getMessage("Q00067"))) {
			// Declining the confirmation leaves the screen untouched.
			return;
		}

		// ヘッダ生成 (返済スケジュール情報を含む)
		LoanHeader hdr = panel.princitalPanel.reflectHeader();
		// 伝票番号と伝票日付をnullにする
		hdr.setLMH_DEN_NO(null);
		// The copied header comes from the source panel's reflectHeader. Its slip number and date
		// are nulled and its capital type set to this panel's, and dispatchHeader then overwrites
		// the controls from it.
		hdr.setLMH_DEN_DATE(null);
		hdr.setLMH_CAPITAL_KBN(panel.capitalType);

		// すべて貼り付け
		dispatchHeader(hdr);
	}

	/**
	 * 返済方法によってコントロールの制御切り替え
	 */
	protected void changedRepaymentType() {

		// If no repayment type is selected, the method handles it as PrincipalRegular.
		RepaymentType type = (RepaymentType) panel.ctrlRepaymentType.getSelected();
		if (type == null) {
			type = RepaymentType.PrincipalRegular;
		}

		// Each case sets editability and, where it locks a field, also clears it, so reflectHeader
		// does not write a stale value; any cycle left editable is reset to one. A type with no
		// case goes to default and leaves the controls unchanged.
		switch (type) {
		// 元金均等返済
		// その他
			case PrincipalRegular:
			case Other:
				// 返済期間
				panel.ctrlRepaymentUnitType.setEnabled(true);
				panel.ctrlRepaymentPeriod.setEditable(true);
				// 返済サイクル
				panel.ctrlRepaymentCycle.setEditable(true);
				panel.ctrlRepaymentCycle.setNumber(BigDecimal.ONE);
				// 初回返済元金
				panel.ctrlFirstRepayAmount.setEditable(true);
				// 2回返済元金
				panel.ctrlSecondRepayAmount.setEditable(true);
				// 最終返済元金
				panel.ctrlLastRepayAmount.setEditable(true);
				// 利息計算期間
				panel.ctrlInterestUnitType.setEnabled(true);
				panel.ctrlInterestPeriod.setEditable(true);
				// サイクル
				panel.ctrlInterestCycle.setEditable(true);
				panel.ctrlInterestCycle.setNumber(BigDecimal.ONE);
				break;

			// 満期一括
			case AtMaturity:
				// 返済期間
				panel.ctrlRepaymentUnitType.setEnabled(false);
				// For AtMaturity only the From date of the repayment period is locked and cleared,
				// and the To date keeps its state. The repayment cycle and the three repayment
				// amounts are locked and cleared, while the interest fields stay open.
				panel.ctrlRepaymentPeriod.getFromCalendar().setEditable(false);
				panel.ctrlRepaymentPeriod.getFromCalendar().clear();
				// 返済サイクル
				panel.ctrlRepaymentCycle.setEditable(false);
				panel.ctrlRepaymentCycle.clear();
				// 初回返済元金
				panel.ctrlFirstRepayAmount.setEditable(false);
				panel.ctrlFirstRepayAmount.clear();
				// 2回返済元金
				panel.ctrlSecondRepayAmount.setEditable(false);
				panel.ctrlSecondRepayAmount.clear();
				// 最終返済元金
				panel.ctrlLastRepayAmount.setEditable(false);
				panel.ctrlLastRepayAmount.clear();
				// 利息計算期間
				panel.ctrlInterestUnitType.setEnabled(true);
				panel.ctrlInterestPeriod.setEditable(true);
				// サイクル
				panel.ctrlInterestCycle.setEditable(true);
				panel.ctrlInterestCycle.setNumber(BigDecimal.ONE);
				break;

			// 元利均等返済
			case PrincipalAndInterestRegular:
				// 返済期間
				panel.ctrlRepaymentUnitType.setEnabled(true);
				panel.ctrlRepaymentPeriod.setEditable(true);
				// 返済サイクル
				panel.ctrlRepaymentCycle.setEditable(true);
				panel.ctrlRepaymentCycle.setNumber(BigDecimal.ONE);
				// 初回返済元金
				panel.ctrlFirstRepayAmount.setEditable(false);
				// For PrincipalAndInterestRegular the first and second amounts are locked and
				// cleared, and the last amount stays editable. Interest unit, interest period and
				// interest cycle are all locked and cleared.
				panel.ctrlFirstRepayAmount.clear();
				// 2回返済元金
				panel.ctrlSecondRepayAmount.setEditable(false);
				panel.ctrlSecondRepayAmount.clear();
				// 最終返済元金
				panel.ctrlLastRepayAmount.setEditable(true);
				// 利息計算期間
				panel.ctrlInterestUnitType.setEnabled(false);
				panel.ctrlInterestPeriod.setEditable(false);
				panel.ctrlInterestPeriod.clear();
				// サイクル
				panel.ctrlInterestCycle.setEditable(false);
				panel.ctrlInterestCycle.clear();
				break;

			default:
				break;
		}
	}

	/**
	 * 金利条件によって金利コントローラ制御切り替え<BR>
	 * 固定の場合、基準金利を先頭に戻し、金利コントローラは非活性状態で0固定<BR>
	 */
	protected void changedInterestRateCondition() {

		// The switch below has cases for Fixed and Floating only.
		InterestRateCondition type = (InterestRateCondition) panel.ctrlInterestRateCondition.getSelected();

		switch (type) {
			// Fixed: the base rate goes back to its first entry and is disabled, and the rate
			// field is locked at zero.
			case Fixed:
				// 固定の場合は基準金利を先頭に戻す
				panel.ctrlBaseInterestRate.setSelectedIndex(0);
				// 活性・非活性
				panel.ctrlBaseInterestRate.setEnabled(false);
				panel.ctrlInterestRate.setEditable(false);
				// 金利
				panel.ctrlInterestRate.setNumber(BigDecimal.ZERO);
				break;

			// Floating: the base rate and interest rate become editable, but the rate is still
			// reset to zero, so a rate typed before the switch is discarded.
			case Floating:
				// 基準金利 活性・非活性
				panel.ctrlBaseInterestRate.setEnabled(true);
				panel.ctrlInterestRate.setEditable(true);
				// 金利
				panel.ctrlInterestRate.setNumber(BigDecimal.ZERO);
				break;

			default:
				break;
		}
	}

	/**
	 * @param loan
	 */
	public void dispatch(Loan loan) {
		// 借入金保持
		currentLoan = loan;
		// チェック日付初期化
		initCurrentLoanCheckDate();

		// currentLoan and currentCheckDate are set first because dispatchHeader checks currentLoan
		// to decide on the lock, and checkInput later reads currentCheckDate. The header shown is
		// the one for this panel's capitalType.
		LoanHeader header = loan.getHeader(panel.capitalType);
		dispatchHeader(header);
	}

	/**
	 * @param header
	 */
	public void dispatchHeader(LoanHeader header) {

		// A null header, including the case where the loan has none for this capital type, leaves
		// every control as it was.
		if (header == null) {
			return;
		}

		// 基本情報
		Customer customer = new Customer();
		// Customer, purpose, department and management entities are built from the header's stored
		// codes and names instead of being looked up. The bank account is the exception: it is
		// reloaded by refleshEntity once its search condition has the company code.
		customer.setCompanyCode(getCompanyCode());
		customer.setCode(header.getLMH_TRI_CODE());
		customer.setName(header.getCustomerName());
		customer.setNames(header.getCustomerNameS());
		panel.ctrlCustomer.setEntity(customer);

		Purpose purpose = new Purpose();
		purpose.setCompanyCode(getCompanyCode());
		purpose.setCode(header.getLMH_USE_CODE());
		purpose.setName(header.getPurposeName());
		purpose.setNames(header.getPurposeNameS());
		panel.ctrlPurpose.setEntity(purpose);

		panel.ctrlBankAccount.setCode(header.getLMH_KOZA_CODE());
		panel.ctrlBankAccount.getSearchCondition().setCompanyCode(getCompanyCode());
		panel.ctrlBankAccount.refleshEntity();

		Department department = new Department();
		department.setCompanyCode(getCompanyCode());
		department.setCode(header.getLMH_BMN_CODE());
		department.setName(header.getDepartmentName());
		department.setNames(header.getDepartmentNameS());
		panel.ctrlDepartment.setEntity(department);

		// Management entities are set only when the header has a code; with an empty code the
		// control keeps whatever it showed before.
		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_1())) {
			Management1 management1 = new Management1();
			management1.setCompanyCode(getCompanyCode());
			management1.setCode(header.getLMH_KNR_CODE_1());
			management1.setName(header.getManagement1Name());
			management1.setNames(header.getManagement1NameS());
			panel.ctrlManagement1.setEntity(management1);
		}

		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_2())) {
			Management2 management2 = new Management2();
			management2.setCompanyCode(getCompanyCode());
			management2.setCode(header.getLMH_KNR_CODE_2());
			management2.setName(header.getManagement2Name());
			management2.setNames(header.getManagement2NameS());
			panel.ctrlManagement2.setEntity(management2);
		}

		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_3())) {
			Management3 management3 = new Management3();
			management3.setCompanyCode(getCompanyCode());
			management3.setCode(header.getLMH_KNR_CODE_3());
			management3.setName(header.getManagement3Name());
			management3.setNames(header.getManagement3NameS());
			panel.ctrlManagement3.setEntity(management3);
		}

		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_4())) {
			Management4 management4 = new Management4();
			management4.setCompanyCode(getCompanyCode());
			management4.setCode(header.getLMH_KNR_CODE_4());
			management4.setName(header.getManagement4Name());
			management4.setNames(header.getManagement4NameS());
			panel.ctrlManagement4.setEntity(management4);
		}

		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_5())) {
			Management5 management5 = new Management5();
			management5.setCompanyCode(getCompanyCode());
			management5.setCode(header.getLMH_KNR_CODE_5());
			management5.setName(header.getManagement5Name());
			management5.setNames(header.getManagement5NameS());
			panel.ctrlManagement5.setEntity(management5);
		}

		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_6())) {
			Management6 management6 = new Management6();
			management6.setCompanyCode(getCompanyCode());
			management6.setCode(header.getLMH_KNR_CODE_6());
			management6.setName(header.getManagement6Name());
			management6.setNames(header.getManagement6NameS());
			panel.ctrlManagement6.setEntity(management6);
		}

		panel.ctrlLoanDate.setValue(header.getLMH_KARI_DATE());
		// 営業日区分
		if (header.getLMH_BNK_KBN() != null) {
			panel.ctrlBankHolidayType.setSelectON(header.getLMH_BNK_KBN());
		}

		// The currency entity is set first, then the field sizes for its decimals, then the stored
		// values. This way the numbers go into fields already sized for the currency, and no rate
		// lookup replaces the stored rate.
		dispatchCurrency(header.getLMH_CUR_CODE(), header.getDecimalPoint());

		// 小数点セット現地通貨欄セット
		changedDecimalPoint(header.getDecimalPoint());

		// The rate and key amount are editable only when the header's currency differs from the
		// key currency, the same rule changedCurrency applies.
		panel.ctrlRate.setEditable(!keyCurrency.getCode().equals(header.getLMH_CUR_CODE()));
		panel.ctrlRate.setNumber(header.getLMH_CUR_RATE());

		panel.ctrlOriginInputAmount.setNumber(header.getLMH_ORI_IN_KIN());

		panel.ctrlAddInputAmount.setNumber(header.getLMH_IN_KIN());

		// 元入元金+現地通貨
		panel.ctrlInputAmount.setNumber(panel.ctrlOriginInputAmount.getBigDecimal().add(
				panel.ctrlAddInputAmount.getBigDecimal()));

		// The input amount above is recomputed as origin plus added amount, while the key amount
		// is the stored LMH_KIN and is not converted again.
		panel.ctrlKeyAmount.setNumber(header.getLMH_KIN());
		panel.ctrlKeyAmount.setEditable(!keyCurrency.getCode().equals(header.getLMH_CUR_CODE()));

		panel.ctrlSpread.setNumber(header.getLMH_SPRD_RATE());

		panel.ctrlBaseInterestRate.setSelectedItemValue(header.getLM_KEY_RATE_KBN());
		panel.ctrlInterestRateType.setSelectON(header.getLMH_INTEREST_RATE_KBN());
		panel.ctrlBaseDays.setSelectON(header.getLMH_BASE_DAY());
		panel.ctrlFractionType.setSelectON(header.getLMH_FRACTION());
		panel.ctrlInterestRateCondition.setSelectON(header.getLMH_INT_CON());
		// The stored rate is written after the condition, so any reset to zero that the condition
		// change triggers is overwritten.
		panel.ctrlInterestRate.setNumber(header.getLMH_RATE());
		panel.ctrlInterestCalcType.setSelectON(header.getLMH_CALC_KBN());

		// ヘッダ項目
		if (BalloonType.Balloon.equals(header.getLMH_BLN_KBN())) {
			// The balloon, security and unify boxes are only ticked here, never unticked; ticking
			// unify also unlocks the term date, as the unify listener would.
			panel.chkBalloon.setSelected(true);
		}

		if (SecurityType.Have.equals(header.getLM_TANPO_KBN())) {
			panel.chkSecurityType.setSelected(true);
		}

		if (UnifyType.Unify.equals(header.getLMH_IPK_KBN())) {
			panel.chkUnify.setSelected(true);

			panel.ctrlRepaymentTermDate.setEditable(true);
		}

		panel.ctrlRepaymentTermDate.setValue(header.getLMH_HEN_TERM_DATE());
		panel.ctrlRepaymentType.setSelectON(header.getLMH_HEN_HOH());
		// changedRepaymentType runs before the schedule fields are filled because it resets cycles
		// to one and clears locked fields. The header's values written after it are the ones left
		// on screen.
		changedRepaymentType();

		panel.ctrlRepaymentUnitType.setSelectedItemValue(header.getLMH_HEN_KBN());
		panel.ctrlRepaymentPeriod.setFromDate(header.getLMH_STR_DATE());
		panel.ctrlRepaymentPeriod.setToDate(header.getLMH_END_DATE());
		panel.ctrlRepaymentCycle.setNumber(header.getLMH_CYCLE());
		panel.ctrlFirstRepayAmount.setNumber(header.getLMH_HEN_KIN_1());
		panel.ctrlSecondRepayAmount.setNumber(header.getLMH_HEN_KIN_2());
		panel.ctrlLastRepayAmount.setNumber(header.getLMH_HEN_KIN_9());

		panel.ctrlInterestUnitType.setSelectedItemValue(header.getLMH_INTEREST_UNIT_KBN());
		panel.ctrlInterestPeriod.setFromDate(header.getLMH_INTEREST_STR_DATE());
		panel.ctrlInterestPeriod.setToDate(header.getLMH_INTEREST_END_DATE());
		panel.ctrlInterestCycle.setNumber(header.getLMH_INTEREST_CYCLE());

		Department interestDepartment = new Department();
		interestDepartment.setCompanyCode(getCompanyCode());
		interestDepartment.setCode(header.getLMH_INTEREST_BMN_CODE());
		interestDepartment.setName(header.getInterestDepartmentName());
		interestDepartment.setNames(header.getInterestDepartmentNameS());
		panel.ctrlInterestDepartment.setEntity(interestDepartment);

		panel.ctrlMemo.setValue(header.getLMH_MEMO());

		// A loan whose slip was already created gets most controls locked; without a current loan
		// the editability set above stays.
		if (currentLoan != null && currentLoan.isCreatedLoanSlip()) {

			// 伝票を生成済みの場合
			controllCreatedLoanSlipEnabled();
		}

	}

	/**
	 * 伝票を生成済みの場合のコントロールの有効・無効設定
	 */
	protected void controllCreatedLoanSlipEnabled() {
		// Locks every header control except purpose, bank account, unify box, term date and the
		// balloon and security boxes, which are left as they are, and keeps the memo editable.
		// Those untouched fields are the ones reflectHeader still writes for a created slip.
		final boolean editable = false;
		// 基本情報
		panel.ctrlCustomer.setEditable(editable);
		panel.ctrlManagement1.setEditable(editable);
		panel.ctrlManagement2.setEditable(editable);
		panel.ctrlManagement3.setEditable(editable);
		panel.ctrlManagement4.setEditable(editable);
		panel.ctrlManagement5.setEditable(editable);
		panel.ctrlManagement6.setEditable(editable);
		panel.ctrlLoanDate.setEditable(editable);
		panel.ctrlBankHolidayType.setEnabled(editable);
		panel.ctrlDepartment.setEditable(editable);
		panel.ctrlCurrency.setEditable(editable);
		panel.ctrlRate.setEditable(editable);
		panel.ctrlOriginInputAmount.setEditable(editable);
		panel.ctrlInputAmount.setEditable(editable);
		// 基軸通貨情報
		panel.ctrlKeyAmount.setEditable(editable);
		// 入力金額
		panel.ctrlAddInputAmount.setEditable(editable);
		// 基軸通貨
		panel.ctrlKeyAmount.setEditable(editable);
		// 内部利息計算
		panel.ctrlInterestRate.setEditable(editable);
		panel.ctrlSpread.setEditable(editable);
		panel.ctrlBaseInterestRate.setEnabled(editable);
		panel.ctrlInterestRateType.setEnabled(editable);
		panel.ctrlBaseDays.setEnabled(editable);
		panel.ctrlFractionType.setEnabled(editable);
		panel.ctrlInterestRateCondition.setEnabled(editable);
		panel.ctrlInterestCalcType.setEnabled(editable);
		// 返済スケジュール
		panel.ctrlRepaymentType.setEnabled(editable);
		panel.ctrlRepaymentUnitType.setEnabled(editable);
		panel.ctrlRepaymentPeriod.setEditable(editable);
		panel.ctrlRepaymentCycle.setEditable(editable);
		panel.ctrlFirstRepayAmount.setEditable(editable);
		panel.ctrlSecondRepayAmount.setEditable(editable);
		panel.ctrlLastRepayAmount.setEditable(editable);
		panel.ctrlInterestUnitType.setEnabled(editable);
		panel.ctrlInterestPeriod.setEditable(editable);
		panel.ctrlInterestCycle.setEditable(editable);
		panel.ctrlInterestDepartment.setEditable(editable);
		// 摘要
		panel.ctrlMemo.setEditable(true);
	}

	/**
	 * 借入金から返済明細のチェック日付を初期化する
	 */
	protected void initCurrentLoanCheckDate() {
		// Without a current loan the check date is not touched; otherwise it is reset and worked
		// out from the loan's details for this capital type.
		if (currentLoan != null) {
			List<LoanDetail> details = currentLoan.getDetails(panel.capitalType);
			int repaymentSlipIndex = -1;
			currentCheckDate = null;
			// 返済伝票のインデックス取得
			repaymentSlipIndex = Calculator.getRepaymentSliplIndex(details);
			// -1 from getRepaymentSliplIndex means no detail qualifies, so currentCheckDate stays
			// null and checkInput skips its comparison against the term date.
			if (repaymentSlipIndex != -1) {
				// 日付取得
				LoanDetail detail = details.get(repaymentSlipIndex);
				// The check date is the latest of the detail's end date, bank date and payment
				// date, combined step by step with DateUtil.max.
				currentCheckDate = detail.getLMD_END_DATE();
				currentCheckDate = DateUtil.max(currentCheckDate, detail.getLMD_BNK_DATE());
				currentCheckDate = DateUtil.max(currentCheckDate, detail.getLMD_SIHA_DATE());
			}
		}
	}

	/**
	 * 画面の入力内容をヘッダ情報に反映して返す
	 * 
	 * @return ヘッダ情報
	 */
	public LoanHeader reflectHeader() {
		LoanHeader header = null;

		// 【編集】状態の場合
		if (currentLoan != null) {
			// In edit state the header for this capital type is the starting point, so fields this
			// method does not set keep the loan's stored values.
			header = currentLoan.getHeader(panel.capitalType);
		}

		// 【新規】状態のみ 又は
		// 【編集】状態でも対応する借入種類のヘッダがない場合ヘッダ新規作成
		if (header == null) {
			// Being protected, createHeader can be overridden to supply a different starting
			// header.
			header = createHeader();
		} else {
			// The setters below run on the object returned by header.clone(), not on the header
			// object that currentLoan returned.
			header = header.clone();
		}

		// 伝票生成済みの場合、編集不能のコントロールの値はセットしない
		if (!header.isCreatedLoanSlip()) {

			// 会社コード
			header.setCompanyCode(getCompanyCode());
			// 借入種類
			header.setLMH_CAPITAL_KBN(panel.capitalType);

			// 得意先
			header.setLMH_TRI_CODE(panel.ctrlCustomer.getCode());
			// Only short names are written next to the codes; full names are not set here.
			header.setCustomerNameS(panel.ctrlCustomer.getNames());

			// 部門
			header.setLMH_BMN_CODE(panel.ctrlDepartment.getCode());
			header.setDepartmentNameS(panel.ctrlDepartment.getNames());

			// 管理1
			header.setLMH_KNR_CODE_1(panel.ctrlManagement1.getCode());
			header.setManagement1NameS(panel.ctrlManagement1.getNames());

			// 管理2
			header.setLMH_KNR_CODE_2(panel.ctrlManagement2.getCode());
			header.setManagement2NameS(panel.ctrlManagement2.getNames());

			// 管理3
			header.setLMH_KNR_CODE_3(panel.ctrlManagement3.getCode());
			header.setManagement3NameS(panel.ctrlManagement3.getNames());

			// 管理4
			header.setLMH_KNR_CODE_4(panel.ctrlManagement4.getCode());
			header.setManagement4NameS(panel.ctrlManagement4.getNames());

			// 管理5
			header.setLMH_KNR_CODE_5(panel.ctrlManagement5.getCode());
			header.setManagement5NameS(panel.ctrlManagement5.getNames());

			// 管理6
			header.setLMH_KNR_CODE_6(panel.ctrlManagement6.getCode());
			header.setManagement6NameS(panel.ctrlManagement6.getNames());

			// 借入日
			header.setLMH_KARI_DATE(panel.ctrlLoanDate.getValue());
			// 営業日区分
			header.setLMH_BNK_KBN((BankHolidayType) panel.ctrlBankHolidayType.getSelected());
			// 通貨
			header.setLMH_CUR_CODE(panel.ctrlCurrency.getCode());
			// 小数点
			header.setDecimalPoint(panel.ctrlCurrency.getEntity().getDecimalPoint());
			// Decimals and ratePow are read straight from the currency entity, so a currency has
			// to be selected when this runs; while the control is editable, checkInput's currency
			// check covers this.
			header.setRatePow(panel.ctrlCurrency.getEntity().getRatePow());
			// 通貨レート
			header.setLMH_CUR_RATE(panel.ctrlRate.getBigDecimal());

			// 元入元金
			header.setLMH_ORI_IN_KIN(panel.ctrlOriginInputAmount.getBigDecimal());

			// 入力金額
			header.setLMH_IN_KIN(panel.ctrlAddInputAmount.getBigDecimal());

			// 基軸通貨金額
			header.setLMH_KIN(panel.ctrlKeyAmount.getBigDecimal());

			// 金利
			header.setLMH_RATE(panel.ctrlInterestRate.getBigDecimal());

			// スプレット
			header.setLMH_SPRD_RATE(panel.ctrlSpread.getBigDecimal());

			// 基準金利
			header.setLM_KEY_RATE_KBN(Util.avoidNullAsInt(panel.ctrlBaseInterestRate.getSelectedItemValue()));

			// 金利区分
			header.setLMH_INTEREST_RATE_KBN((InterestRateType) panel.ctrlInterestRateType.getSelected());

			// 計算基準日
			header.setLMH_BASE_DAY((BaseDays) panel.ctrlBaseDays.getSelected());

			// 端日区分
			header.setLMH_FRACTION((FractionType) panel.ctrlFractionType.getSelected());

			// 内部利息計算金利区分
			header.setLMH_INT_CON((InterestRateCondition) panel.ctrlInterestRateCondition.getSelected());

			// 金利計算区分
			header.setLMH_CALC_KBN((InterestCalcType) panel.ctrlInterestCalcType.getSelected());

			// 返済方法
			header.setLMH_HEN_HOH((RepaymentType) panel.ctrlRepaymentType.getSelected());

			// 返済区分
			header.setLMH_HEN_KBN((RepaymentUnitType) panel.ctrlRepaymentUnitType.getSelectedItemValue());

			// 返済期日開始
			header.setLMH_STR_DATE(panel.ctrlRepaymentPeriod.getFromDate());

			// 返済期日終了
			header.setLMH_END_DATE(panel.ctrlRepaymentPeriod.getToDate());

			// 返済サイクル
			header.setLMH_CYCLE(panel.ctrlRepaymentCycle.getBigDecimal());

			// 初回返済元金
			header.setLMH_HEN_KIN_1(panel.ctrlFirstRepayAmount.getBigDecimal());

			// 2回返済元金
			header.setLMH_HEN_KIN_2(panel.ctrlSecondRepayAmount.getBigDecimal());

			// 最終返済元金
			header.setLMH_HEN_KIN_9(panel.ctrlLastRepayAmount.getBigDecimal());

			// 利息単位区分
			header.setLMH_INTEREST_UNIT_KBN((InterestUnitType) panel.ctrlInterestUnitType.getSelectedItemValue());

			// 利息計算開始
			header.setLMH_INTEREST_STR_DATE(panel.ctrlInterestPeriod.getFromDate());

			// 利息計算終了
			header.setLMH_INTEREST_END_DATE(panel.ctrlInterestPeriod.getToDate());

			// 利息計算サイクル
			header.setLMH_INTEREST_CYCLE(panel.ctrlInterestCycle.getBigDecimal());

			// 部門付替
			header.setLMH_INTEREST_BMN_CODE(panel.ctrlInterestDepartment.getCode());

		}

		// 用途
		header.setLMH_USE_CODE(panel.ctrlPurpose.getCode());
		// Purpose, bank account, unify type, term date, memo, balloon and security type are
		// written whether or not the slip exists, matching the controls that
		// controllCreatedLoanSlipEnabled does not lock.
		header.setPurposeNameS(panel.ctrlPurpose.getNames());

		// 口座
		header.setLMH_KOZA_CODE(panel.ctrlBankAccount.getCode());

		// 期日統一区分
		header.setLMH_IPK_KBN(panel.chkUnify.isSelected() ? UnifyType.Unify : UnifyType.Normal);

		// 期日
		header.setLMH_HEN_TERM_DATE(panel.ctrlRepaymentTermDate.getValue());

		// 摘要
		header.setLMH_MEMO(panel.ctrlMemo.getValue());

		// バルーン区分
		header.setLMH_BLN_KBN(getBalloonType());

		// 担保区分
		header.setLM_TANPO_KBN(getSecurityType());

		// The added amount alone is stored as LMH_IN_KIN and the origin amount as LMH_ORI_IN_KIN,
		// which is how dispatchHeader reads them back and sums them again.
		return header;
	}

	/**
	 * @return バルーン区分
	 */
	protected BalloonType getBalloonType() {
		// A ticked box maps to Balloon and anything else to NotBalloon, so this never returns
		// null.
		return panel.chkBalloon.isSelected() ? BalloonType.Balloon : BalloonType.NotBalloon;
	}

	/**
	 * @return 担保区分
	 */
	protected SecurityType getSecurityType() {
		// A ticked box maps to Have and anything else to None.
		return panel.chkSecurityType.isSelected() ? SecurityType.Have : SecurityType.None;
	}

	/**
	 * 新しいヘッダを生成<br>
	 * 対応する借入種類のヘッダがない場合に使用
	 * 
	 * @return ヘッダ
	 */
	protected LoanHeader createHeader() {
		// reflectHeader calls this when there is no current loan or the loan has no header for
		// this capital type.
		return new LoanHeader();
	}

	/**
	 * 編集可否設定
	 * 
	 * @param editable
	 */
	public void setEditable(boolean editable) {

		// 基本情報
		panel.ctrlCustomer.setEditable(editable);
		// Toggles the header controls together; ctrlOriginInputAmount and ctrlInputAmount are not
		// included, and clearView locks them separately after calling this.
		panel.ctrlPurpose.setEditable(editable);
		panel.ctrlBankAccount.setEditable(editable);
		panel.ctrlDepartment.setEditable(editable);
		panel.ctrlManagement1.setEditable(editable);
		panel.ctrlManagement2.setEditable(editable);
		panel.ctrlManagement3.setEditable(editable);
		panel.ctrlManagement4.setEditable(editable);
		panel.ctrlManagement5.setEditable(editable);
		panel.ctrlManagement6.setEditable(editable);
		panel.ctrlLoanDate.setEditable(editable);
		panel.ctrlBankHolidayType.setEnabled(editable);
		panel.ctrlCurrency.setEditable(editable);
		panel.ctrlRate.setEditable(editable);

		// 入力金額（内部利息計算入力金額）
		panel.ctrlAddInputAmount.setEditable(editable);

		// 借入基軸金額
		panel.ctrlKeyAmount.setEditable(editable);

		// 内部利息計算
		panel.ctrlInterestRate.setEditable(editable);
		panel.ctrlSpread.setEditable(editable);
		panel.ctrlBaseInterestRate.setEnabled(editable);
		panel.ctrlInterestRateType.setEnabled(editable);
		panel.ctrlBaseDays.setEnabled(editable);
		panel.ctrlFractionType.setEnabled(editable);
		panel.ctrlInterestRateCondition.setEnabled(editable);
		panel.ctrlInterestCalcType.setEnabled(editable);

		// 返済(ヘッダ)
		panel.chkUnify.setEnabled(editable);
		// Enabling makes the term date editable even when unify is unticked; clearView locks it
		// again afterwards.
		panel.ctrlRepaymentTermDate.setEditable(editable);

		// 返済スケジュール
		panel.ctrlRepaymentType.setEnabled(editable);
		panel.ctrlRepaymentUnitType.setEnabled(editable);
		panel.ctrlRepaymentPeriod.setEditable(editable);
		panel.ctrlRepaymentCycle.setEditable(editable);
		panel.ctrlFirstRepayAmount.setEditable(editable);
		panel.ctrlSecondRepayAmount.setEditable(editable);
		panel.ctrlLastRepayAmount.setEditable(editable);

		// 利息計算
		panel.ctrlInterestUnitType.setEnabled(editable);
		panel.ctrlInterestPeriod.setEditable(editable);
		panel.ctrlInterestCycle.setEditable(editable);
		panel.ctrlInterestDepartment.setEditable(editable);

		// 摘要
		panel.ctrlMemo.setEditable(editable);

	}

	@Override
	public Container getView() {
		// The panel's parent container serves as this controller's view.
		return panel.getParent();
	}

	/**
	 * 入力チェック
	 * 
	 * @return true : OK
	 */
	public boolean checkInput() {

		// 顧客コード
		if (panel.ctrlCustomer.isEditable() && Util.isNullOrEmpty(panel.ctrlCustomer.getCode())) {
			// Checks run in screen order and stop at the first failure: each shows a message with
			// the control's caption, moves focus to the control and returns false. Most checks
			// apply only while the control is editable, so fields locked by repayment type,
			// interest condition or a created slip are skipped.
			showMessage("I00037", panel.ctrlCustomer.btn.getText());
			panel.ctrlCustomer.requestTextFocus();
			return false;
		}

		// 用途チェック
		if (panel.ctrlPurpose.isEditable() && Util.isNullOrEmpty(panel.ctrlPurpose.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlPurpose.btn.getText());
			panel.ctrlPurpose.requestTextFocus();
			return false;
		}

		// 預金科目チェック
		if (panel.ctrlBankAccount.isEditable() && Util.isNullOrEmpty(panel.ctrlBankAccount.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlBankAccount.btn.getText());
			panel.ctrlBankAccount.requestTextFocus();
			return false;
		}
		// 部門
		if (panel.ctrlDepartment.isEditable() && Util.isNullOrEmpty(panel.ctrlDepartment.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlDepartment.btn.getText());
			panel.ctrlDepartment.requestTextFocus();
			return false;
		}
		// 管理1
		if (panel.ctrlManagement1.isEditable() && panel.ctrlManagement1.isVisible()
				&& Util.isNullOrEmpty(panel.ctrlManagement1.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlManagement1.btn.getText());
			// Management fields must also be visible to be required, so hidden management levels
			// never block saving.
			panel.ctrlManagement1.requestTextFocus();
			return false;
		}
		// 管理2
		if (panel.ctrlManagement2.isEditable() && panel.ctrlManagement2.isVisible()
				&& Util.isNullOrEmpty(panel.ctrlManagement2.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlManagement2.btn.getText());
			panel.ctrlManagement2.requestTextFocus();
			return false;
		}
		// 管理3
		if (panel.ctrlManagement3.isEditable() && panel.ctrlManagement3.isVisible()
				&& Util.isNullOrEmpty(panel.ctrlManagement3.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlManagement3.btn.getText());
			panel.ctrlManagement3.requestTextFocus();
			return false;
		}
		// 管理4
		if (panel.ctrlManagement4.isEditable() && panel.ctrlManagement4.isVisible()
				&& Util.isNullOrEmpty(panel.ctrlManagement4.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlManagement4.btn.getText());
			panel.ctrlManagement4.requestTextFocus();
			return false;
		}
		// 管理5
		if (panel.ctrlManagement5.isEditable() && panel.ctrlManagement5.isVisible()
				&& Util.isNullOrEmpty(panel.ctrlManagement5.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlManagement5.btn.getText());
			panel.ctrlManagement5.requestTextFocus();
			return false;
		}
		// 管理6
		if (panel.ctrlManagement6.isEditable() && panel.ctrlManagement6.isVisible()
				&& Util.isNullOrEmpty(panel.ctrlManagement6.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlManagement6.btn.getText());
			panel.ctrlManagement6.requestTextFocus();
			return false;
		}
		// 借入日が空
		if (panel.ctrlLoanDate.isEditable() && Util.isNullOrEmpty(panel.ctrlLoanDate.getValue())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlLoanDate.getLabelText());
			// The loan date is also needed later, for the range checks and for the payment-date
			// calendar lookup.
			panel.ctrlLoanDate.requestFocus();
			return false;
		}

		// 通貨
		if (panel.ctrlCurrency.isEditable() && Util.isNullOrEmpty(panel.ctrlCurrency.getCode())) {
			// 入力がありません。
			showMessage("I00037", panel.ctrlCurrency.btn.getText());
			panel.ctrlCurrency.requestTextFocus();
			return false;
		}

		// レート
		if (panel.ctrlRate.isEditable() && DecimalUtil.isNullOrZero(panel.ctrlRate.getBigDecimal())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlRate.getLabelText());
			// A rate of zero counts as missing; for the key currency the rate field is locked and
			// this check is skipped.
			panel.ctrlRate.requestFocus();
			return false;
		}

		// 入力金額（内部利息計算入力金額）チェック
		if (panel.ctrlAddInputAmount.isEditable() && DecimalUtil.isNullOrZero(panel.ctrlInputAmount.getBigDecimal())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlAddInputAmount.getLabelText());
			// The check applies while the added amount is editable but tests the summed input
			// amount. For example, an origin of 1,000 with 0 added passes because the sum is
			// 1,000; only a sum of zero fails.
			panel.ctrlAddInputAmount.requestFocus();
			return false;
		}

		// 借入基軸金額入力チェック
		if (panel.ctrlKeyAmount.isEditable() && DecimalUtil.isNullOrZero(panel.ctrlKeyAmount.getBigDecimal())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlKeyAmount.getLabelText());
			// A zero key amount is rejected only while that field is editable.
			panel.ctrlKeyAmount.requestFocus();
			return false;
		}

		// 金利チェック
		if (panel.ctrlInterestRate.isEditable() && Util.isNullOrEmpty(panel.ctrlInterestRate.getInputText())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlInterestRate.getLabelText());
			// Interest rate and spread are tested on their raw text, so an entered zero passes and
			// only an empty field fails.
			panel.ctrlInterestRate.requestFocus();
			return false;
		}

		// スプレット
		if (panel.ctrlSpread.isEditable() && Util.isNullOrEmpty(panel.ctrlSpread.getInputText())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlSpread.getLabelText());
			panel.ctrlSpread.requestFocus();
			return false;
		}

		// 期日統一区分 期日チェック
		if (panel.ctrlRepaymentTermDate.isEditable() && Util.isNullOrEmpty(panel.ctrlRepaymentTermDate.getValue())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlRepaymentTermDate.getLabelText());
			// The term date is required whenever its field is editable, a state the unify listener
			// ties to the unify box.
			panel.ctrlRepaymentTermDate.requestFocus();
			return false;
		}

		// 返済期間(from)
		if (panel.ctrlRepaymentPeriod.getFromCalendar().isEditable()
				&& Util.isNullOrEmpty(panel.ctrlRepaymentPeriod.getFromDate())) {
			// Repayment From is required only while its calendar is editable, so AtMaturity, which
			// locks it, skips this check; the caption is passed as a message key.
			showMessage("I00037", "C03071");
			panel.ctrlRepaymentPeriod.getFromCalendar().requestFocus();
			return false;
		}

		// 返済期間(to)
		if (panel.ctrlRepaymentPeriod.getToCalendar().isEditable()
				&& Util.isNullOrEmpty(panel.ctrlRepaymentPeriod.getToDate())) {
			showMessage("I00037", "C03072");
			panel.ctrlRepaymentPeriod.getToCalendar().requestFocus();
			return false;
		}

		// 返済期間(from > to)
		if (!panel.ctrlRepaymentPeriod.isSmallerFrom()) {
			// isSmallerFrom is checked even when the period is locked; a failure names From and To
			// by their keys and focuses From.
			showMessage("I00090", "C03071", "C03072");
			panel.ctrlRepaymentPeriod.getFromCalendar().requestFocus();
			return false;
		}

		// 統一期日<=終了日
		if (panel.ctrlRepaymentTermDate.isEditable() && panel.ctrlRepaymentPeriod.getToCalendar().isEditable()
				&& !Util.isSmallerThenByYMD(panel.ctrlRepaymentTermDate.getValue(), panel.ctrlRepaymentPeriod
						.getToDate())) {
			// The unified term date is compared with the repayment end only while both the term
			// date and To are editable.
			showMessage("I00090", panel.ctrlRepaymentTermDate.getLabelText(), "C03072");
			panel.ctrlRepaymentTermDate.requestFocus();
			return false;
		}

		// 借入日<=返済開始日
		if (panel.ctrlRepaymentPeriod.getFromDate() != null
				&& !Util.isSmallerThenByYMD(panel.ctrlLoanDate.getValue(), panel.ctrlRepaymentPeriod.getFromDate())) {
			// The loan date is compared with the repayment From and To dates whenever they are
			// set, editable or not.
			showMessage("I00090", panel.ctrlLoanDate.getLabelText(), "C03071");
			panel.ctrlRepaymentPeriod.getFromCalendar().requestFocus();
			return false;
		}

		// 借入日<=返済終了日
		if (panel.ctrlRepaymentPeriod.getToDate() != null
				&& !Util.isSmallerThenByYMD(panel.ctrlLoanDate.getValue(), panel.ctrlRepaymentPeriod.getToDate())) {
			showMessage("I00090", panel.ctrlLoanDate.getLabelText(), "C03072");
			panel.ctrlRepaymentPeriod.getToCalendar().requestFocus();
			return false;
		}

		// 返済サイクル 入力チェック
		if (panel.ctrlRepaymentCycle.isEditable() && DecimalUtil.isNullOrZero(panel.ctrlRepaymentCycle.getBigDecimal())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlRepaymentCycle.getLabelText());
			// Any cycle still editable must be non-zero.
			panel.ctrlRepaymentCycle.requestFocus();
			return false;
		}

		// 初回返済元金入力チェック
		if (panel.ctrlFirstRepayAmount.isEditable()
				&& DecimalUtil.isNullOrZero(panel.ctrlFirstRepayAmount.getBigDecimal())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlFirstRepayAmount.getLabelText());
			// The first and second amounts must be non-zero while editable, which among the
			// handled repayment types means PrincipalRegular and Other.
			panel.ctrlFirstRepayAmount.requestFocus();
			return false;
		}

		// 2回目返済元金入力チェック
		if (panel.ctrlSecondRepayAmount.isEditable()
				&& DecimalUtil.isNullOrZero(panel.ctrlSecondRepayAmount.getBigDecimal())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlSecondRepayAmount.getLabelText());
			panel.ctrlSecondRepayAmount.requestFocus();
			return false;
		}

		// 最終返済元金入力チェック
		RepaymentType type = (RepaymentType) panel.ctrlRepaymentType.getSelected();
		// The last amount may stay zero for PrincipalAndInterestRegular even though that type
		// leaves it editable; for the other types it is required while editable.
		if (panel.ctrlLastRepayAmount.isEditable() && DecimalUtil.isNullOrZero(panel.ctrlLastRepayAmount.getBigDecimal())
				&& !RepaymentType.PrincipalAndInterestRegular.equals(type)) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlLastRepayAmount.getLabelText());
			panel.ctrlLastRepayAmount.requestFocus();
			return false;
		}

		// 利息計算期間(from)
		if (panel.ctrlInterestPeriod.getFromCalendar().isEditable()
				&& Util.isNullOrEmpty(panel.ctrlInterestPeriod.getFromDate())) {
			// {0}が入力されていません。
			showMessage("I00037", "C11311");
			// The interest period checks mirror the repayment ones with their own keys;
			// PrincipalAndInterestRegular locks and clears the whole interest period, so its
			// required checks are skipped.
			panel.ctrlInterestPeriod.getFromCalendar().requestFocus();
			return false;
		}

		// 利息計算期間(to)
		if (panel.ctrlInterestPeriod.getToCalendar().isEditable()
				&& Util.isNullOrEmpty(panel.ctrlInterestPeriod.getToDate())) {
			// {0}が入力されていません。
			showMessage("I00037", "C11312");
			panel.ctrlInterestPeriod.getToCalendar().requestFocus();
			return false;
		}

		// 利息計算期間(from > to)
		if (!panel.ctrlInterestPeriod.isSmallerFrom()) {
			showMessage("I00090", "C11311", "C11312");
			panel.ctrlInterestPeriod.getFromCalendar().requestFocus();
			return false;
		}

		// 借入日<=利息計算期間
		if (panel.ctrlInterestPeriod.getFromDate() != null
				&& !Util.isSmallerThenByYMD(panel.ctrlLoanDate.getValue(), panel.ctrlInterestPeriod.getFromDate())) {
			// The interest From date must not come before the loan date; there is no such check
			// against the interest To date.
			showMessage("I00090", panel.ctrlLoanDate.getLabelText(), "C11311");
			panel.ctrlInterestPeriod.getFromCalendar().requestFocus();
			return false;
		}

		// 利息サイクル 入力チェック
		if (panel.ctrlInterestCycle.isEditable() && DecimalUtil.isNullOrZero(panel.ctrlInterestCycle.getBigDecimal())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlInterestCycle.getLabelText());
			// The interest cycle follows the same non-zero rule as the repayment cycle.
			panel.ctrlInterestCycle.requestFocus();
			return false;
		}

		// 部門付替
		if (panel.ctrlInterestDepartment.isEditable() && Util.isNullOrEmpty(panel.ctrlInterestDepartment.getCode())) {
			// {0}が入力されていません。
			showMessage("I00037", panel.ctrlInterestDepartment.btn.getText());
			// The interest department is required while editable, and the department listeners may
			// already have seeded it.
			panel.ctrlInterestDepartment.requestTextFocus();
			return false;
		}

		// Only with unify ticked: the term date may not fall before the loan date, nor before
		// currentCheckDate taken from the loan's repayment slip detail.
		if (panel.chkUnify.isSelected()) {
			// 期日統一 期日<借入日
			if (Util.isSmallerThenByYMD(panel.ctrlRepaymentTermDate.getValue(), panel.ctrlLoanDate.getValue())) {
				showMessage("I00091", panel.ctrlRepaymentTermDate.getLangMessageID(), panel.ctrlLoanDate
						.getLangMessageID());
				panel.ctrlRepaymentTermDate.requestFocus();
				return false;
			}

			// 期日統一 期日<最終返済日
			if (currentCheckDate != null && Util.isSmallerThenByYMD(panel.ctrlRepaymentTermDate.getValue(), currentCheckDate)) {
				// The second message argument is the formatted check date itself, not a caption
				// key.
				showMessage("I00091", panel.ctrlRepaymentTermDate.getLangMessageID(), DateUtil
						.toYMDString(currentCheckDate));
				panel.ctrlRepaymentTermDate.requestFocus();
				return false;
			}
		}

		// 支払日チェック
		Date panymentDate = panel.ctrlLoanDate.getValue();

		// The loan date must be a payment date in the company calendar; a null answer (no calendar
		// entry) and a false answer get different messages.
		Boolean isPaymentDate = isPaymentDate(panymentDate);

		if (isPaymentDate == null) {
			showMessage("I00474", panel.ctrlLoanDate.getLabelText(), DateUtil.toYMDString(panymentDate));
			panel.ctrlLoanDate.requestFocus();
			return false;
		}
		// False, including the false returned after a failed calendar request, is reported with
		// I00475.
		if (!isPaymentDate) {
			showMessage("I00475", panel.ctrlLoanDate.getLabelText(), DateUtil.toYMDString(panymentDate));
			panel.ctrlLoanDate.requestFocus();
			return false;
		}

		// Reached only when every check above has passed.
		return true;
	}

	/**
	 * 開始日から1か月ずつ進めた日付が、終了日の翌日と一致するかどうか
	 * 
	 * @param fromDate 返済開始or利息開始Date
	 * @param toDate 終了Date
	 * @return 一致する日付があればtrue
	 */
	protected boolean isPrevDayOverMonths(Date fromDate, Date toDate) {
		// 計算対象check日付
		Date checkDate = fromDate;

		// 終了日の翌日
		Date prevDay = DateUtil.addDay(toDate, 1);

		// Steps checkDate forward one month at a time while it compares smaller than toDate and
		// returns true if it lands on prevDay, the day after toDate; after the loop the last date
		// is tested once more. For example, with fromDate D and toDate one day before D plus three
		// months, the steps reach D plus three months, which equals prevDay and passes the final
		// test.
		while (Util.isSmallerThenByYMD(checkDate, toDate)) {
			// 終了日の翌日と一緒になるかチェック
			if (Util.equalsByYMD(checkDate, prevDay)) {
				return true;
			}
			// Each step adds one month to the previous result, not to fromDate, so the dates
			// follow DateUtil.addMonth applied repeatedly.
			checkDate = DateUtil.addMonth(checkDate, 1);
		}
		// ループ終了時点の日付で判定
		return Util.equalsByYMD(checkDate, prevDay);
	}

	/**
	 * 対象の日付が支払日かどうか
	 * 
	 * @param paymentDate 支払日
	 * @return 支払日マップ取得
	 */
	public Boolean isPaymentDate(Date paymentDate) {
		try {

			// The calendar is queried for a one-day range, with both from and to set to
			// paymentDate.
			CalendarSearchCondition searchCondition = new CalendarSearchCondition();
			searchCondition.setCompanyCode(getCompanyCode());
			searchCondition.setDateFrom(paymentDate);
			searchCondition.setDateTo(paymentDate);

			// The manager class comes from getCalendarClass, and the reply is read as a map keyed
			// by date strings.
			@SuppressWarnings("unchecked")
			Map<String, Boolean> map = (Map<String, Boolean>) request(getCalendarClass(), "get",
					new Object[] { searchCondition });

			// The lookup key is the date formatted by DateUtil.toYMDString, so it has to match the
			// keys in the returned map.
			String dt = DateUtil.toYMDString(paymentDate);

			// mapにデータなし
			if (map == null || map.get(dt) == null) {
				// No map, or no entry for the day, gives null, which checkInput reports apart from
				// false.
				return null;
			}

			return map.get(dt);

		} catch (Exception e) {
			// Any exception goes to errorHandler and the method ends with false, not null.
			errorHandler(e);
		}

		return false;
	}

	/**
	 * @return カレンダーマネージャクラスを返す
	 */
	protected Class getCalendarClass() {
		// Overridable hook that supplies the manager class isPaymentDate sends its request to.
		return CalendarManager.class;
	}

}
