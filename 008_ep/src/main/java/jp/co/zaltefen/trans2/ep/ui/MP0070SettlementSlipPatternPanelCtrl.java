/*
 * Drives an expense-settlement slip pattern screen on top of a shared slip-pattern controller. It
 * supplies its own panel, slip type, item input type and manager class, and extends the header
 * with employee, total expense, settlement amounts, payment method, drawing bank and due date.
 * Initialization and clearing seed those fields from the logged-in user's employee and from
 * default payment method and bank account lookups. A change to total expense flows into the
 * settlement amount, its currency conversion and the header detail row, then refreshes the
 * summary. dispatch copies a loaded slip onto the screen, and reflectHeader and reflectDetails
 * copy screen values back into the slip.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.ep.model.slip.InputSettlementSlipManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 経費精算伝票パターン登録画面
 */
public class MP0070SettlementSlipPatternPanelCtrl extends TSlipPatternAddPartsPanelCtrl {

	/** 画面 */
	protected MP0070SettlementSlipPatternPanel mainView = (MP0070SettlementSlipPatternPanel) super.mainView;

	/**
	 * The mainView field casts super.mainView to MP0070SettlementSlipPatternPanel, so the panel
	 * returned here must be of that type or the cast fails.
	 */
	@Override
	protected TSlipPanel createMainView() {
		return new MP0070SettlementSlipPatternPanel();
	}

	@Override
	protected String getSlipTypeNo() {
		return "022";
	}

	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.ExpenseSettlementSlip;
	}

	@Override
	protected Class getManagerClass() {
		return InputSettlementSlipManager.class;
	}

	/**
	 * ヘッダ部初期化
	 */
	@Override
	protected void initHeaderView() {
		super.initHeaderView();

		// Total expense and settlement amount use the key currency's decimal places, while the
		// settlement input amount takes its places from the selected currency in setCurrecy.
		int digit = keyCurrency.getDecimalPoint();
		mainView.numTotalExpense.setDecimalPoint(digit);
		mainView.numSettlementAmount.setDecimalPoint(digit);

		mainView.numTotalExpense.setNumber(BigDecimal.ZERO);
		mainView.numSettlementInAmount.setNumber(BigDecimal.ZERO);
		mainView.numSettlementAmount.setNumber(BigDecimal.ZERO);

		// The employee defaults to the logged-in user's, and the detail grid gets the same
		// employee so new rows match the header.
		mainView.ctrlEmployee.setEntity(getUser().getEmployee());

		mainView.ctrlDetail.setEmployee(getUser().getEmployee());

		mainView.ctrlCurrency.setEditable(true);

		// 支払方法・期日
		mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlDrawingBank);
		// Employee payment methods are searched and external ones are not, cash is flagged as an
		// error kind, and accrued is excluded from the search.
		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(true);
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(false);
		mainView.ctrlPaymentMethod.setErrPaymentKinds(PaymentKind.EMP_PAY_CASH);
		mainView.ctrlPaymentMethod.getSearchCondition().addNotPaymentKind(PaymentKind.EMP_PAY_ACCRUED);
		// The due date is worked out from both the slip date and the chosen payment method.
		mainView.ctrlPaymentDay.setReferenceComponent(mainView.ctrlSlipDate, mainView.ctrlPaymentMethod);

		// 支払方法・精算種別
		initPaymentComponents();
	}

	/**
	 * 明細部初期化
	 */
	@Override
	protected void initDetailView() {
		super.initDetailView();
		// The AP, AR and BS buttons are hidden, so detail rows on this screen cannot open those
		// entry types.
		mainView.ctrlDetail.btnAP.setVisible(false);
		mainView.ctrlDetail.btnAR.setVisible(false);
		mainView.ctrlDetail.btnBS.setVisible(false);
	}

	/**
	 * イベント初期化
	 */
	@Override
	protected void addViewEvent() {
		super.addViewEvent();

		// 合計経費
		mainView.numTotalExpense.setInputVerifier(new TInputVerifier() {

			// This always returns true, so focus is never held here; recalculation runs only when
			// the value was actually changed.
			public boolean verifyCommit(JComponent comp) {

				// 値がリセットまたは変更されて無い場合は処理しない
				if (!mainView.numTotalExpense.isValueChanged2()) {
					return true;
				}

				// 合計経費の変更後処理
				changedTotalExpense();

				return true;
			}

		});

		// 社員
		mainView.ctrlEmployee.addCallBackListener(new TCallBackListener() {

			// This handler and the payment method handler react only when the selection succeeded;
			// a failed lookup leaves dependent fields untouched.
			public void after(boolean result) {

				if (!result) {
					return;
				}

				changedEmployee();
			}

		});

		// 支払方法
		mainView.ctrlPaymentMethod.addCallBackListener(new TCallBackListener() {

			public void after(boolean result) {

				if (!result) {
					return;
				}

				changedPaymentMethod();
			}
		});
	}

	/**
	 * コンポーネントのクリア
	 */
	@Override
	protected void clearComponents() {
		super.clearComponents();

		mainView.ctrlCurrency.setEditable(true);
		mainView.numTotalExpense.setNumber(BigDecimal.ZERO);
		// Once the total is zeroed, changedTotalExpense pushes zero into both settlement amounts
		// and the header detail row, so they do not keep stale values.
		changedTotalExpense();
		mainView.ctrlEmployee.setEntity(getUser().getEmployee());
		mainView.ctrlDetail.setEmployee(getUser().getEmployee());

		// 支払方法・精算種別
		initPaymentComponents();
	}

	/**
	 * 支払系コンポーネントの初期化
	 */
	protected void initPaymentComponents() {
		try {
			// Any TException goes to errorHandler and skips the remaining steps; if the payment
			// method lookup throws, the bank and due date are left unset.
			PaymentMethod payment = getDefaultPaymentMethod();
			mainView.ctrlPaymentMethod.setEntity(payment);

			Employee employee = getUser().getEmployee();
			BankAccount bank = getDefaultBankAccount(employee.getCbkCode());
			mainView.ctrlDrawingBank.setEntity(bank);

			mainView.ctrlPaymentDay.setPaymentDate();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 支払方法マスタより初期値を抽出する
	 * 
	 * @return 支払方法
	 * @throws TException
	 */
	protected PaymentMethod getDefaultPaymentMethod() throws TException {
		// Looks only for employee-unpaid methods that are usable for employee payment and not for
		// external payment, and returns the first match or null when none exist.
		PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();

		condition.setCompanyCode(getCompanyCode());

		// 社員未払
		condition.addPaymentKind(PaymentKind.EMP_PAY_UNPAID);

		// 社員支払用も検索対象とする
		condition.setUseEmployeePayment(true);

		// 社外支払用は検索対象外とする
		condition.setUseExPayment(false);

		@SuppressWarnings("unchecked")
		List<PaymentMethod> typeList = (List<PaymentMethod>) request(PaymentMethodManager.class, "get", condition);

		if (typeList.isEmpty()) {
			return null;
		}

		// マスタの先頭を返す
		return typeList.get(0);
	}

	/**
	 * 銀行口座マスタより初期値を取得する(社員の預金科目コードが無い場合は最小のコード)
	 * 
	 * @param cbkCode 社員マスタの預金科目コード
	 * @return 銀行口座
	 * @throws TException
	 */
	protected BankAccount getDefaultBankAccount(String cbkCode) throws TException {
		// Uses two lookups: the exact code when cbkCode is non-blank, and if that finds nothing
		// (or cbkCode is blank), a minimum-only query with no code; for example, an empty cbkCode
		// goes straight to the minimum query.
		BankAccountSearchCondition condition = new BankAccountSearchCondition();

		condition.setCompanyCode(getCompanyCode());
		condition.setUseEmployeePayment(true);
		condition.setMinimumOnly(false);

		@SuppressWarnings("unchecked")
		List<BankAccount> typeList = Collections.EMPTY_LIST;

		if (!Util.isNullOrEmpty(cbkCode)) {
			condition.setCode(cbkCode);
			typeList = (List<BankAccount>) request(BankAccountManager.class, "get", condition);
		}

		if (typeList.isEmpty()) {
			// The code is cleared so the fallback query is not narrowed again by the code that
			// just failed.
			condition.setCode(null);
			condition.setMinimumOnly(true);
			typeList = (List<BankAccount>) request(BankAccountManager.class, "get", condition);
		}

		if (typeList.isEmpty()) {
			return null;
		}

		return typeList.get(0);
	}

	/**
	 * 画面反映
	 */
	@Override
	protected void dispatch() {
		super.dispatch();

		SWK_HDR hdr = slip.getHeader();

		//社員
		mainView.ctrlEmployee.setEntity(hdr.getEmployee());
		mainView.ctrlDetail.setEmployee(hdr.getEmployee());

		//合計経費
		mainView.numTotalExpense.setNumber(hdr.getSWK_KEIHI_KIN());
		//精算金額
		mainView.numSettlementAmount.setNumber(hdr.getSWK_SIHA_KIN());

		//支払方法
		mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());
		//引落銀行
		mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());
		//期日
		mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());

		// 通貨が空の場合レートは空にする。
		if (mainView.ctrlCurrency.isEmpty()) {
			mainView.ctrlRate.clear();
		}

		// 合計経費の変更後処理
		changedTotalExpense();
		mainView.numSettlementInAmount.setNumber(hdr.getSWK_IN_SIHA_KIN());
	}

	/**
	 * 明細書の表示内容を反映
	 * 
	 * @param hdr ヘッダ部情報
	 */
	@Override
	protected void dispatchHeaderDetail(SWK_HDR hdr) {

		// The header detail row shows total expense as both its input amount and its key amount.
		headerDetail.setSWK_IN_KIN(hdr.getSWK_KEIHI_KIN()); // 合計経費
		headerDetail.setSWK_KIN(hdr.getSWK_KEIHI_KIN()); // 合計経費
	}

	/**
	 * ヘッダ部の画面値内容を電子伝票に反映
	 * 
	 * @param hdr ヘッダ部情報
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {
		super.reflectHeader(hdr);

		// 合計経費
		hdr.setSWK_IN_KEIHI_KIN(BigDecimal.ZERO);
		hdr.setSWK_KEIHI_KIN(mainView.numTotalExpense.getBigDecimal());
		// Settlement amounts, employee, payment method, bank and due date are read straight from
		// the screen; the foreign expense amount is fixed at zero.
		hdr.setSWK_IN_SIHA_KIN(mainView.numSettlementInAmount.getBigDecimal());
		hdr.setSWK_SIHA_KIN(mainView.numSettlementAmount.getBigDecimal());
		hdr.setEmployee(mainView.ctrlEmployee.getEntity());
		hdr.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());
		// 引落銀行
		hdr.setBankAccount(mainView.ctrlDrawingBank.getEntity());
		//期日
		hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());

		// The header detail row is kept equal to the same total written into the header.
		headerDetail.setSWK_IN_KIN(mainView.numTotalExpense.getBigDecimal());// 合計経費
		headerDetail.setSWK_KIN(mainView.numTotalExpense.getBigDecimal());// 合計経費
	}

	/**
	 * 電子伝票伝票行の反映
	 */
	@Override
	protected void reflectDetails() {

		// 伝票内容参照
		SWK_HDR hdr = slip.getHeader();
		// The slip remark is read before the details are cleared so it can fill blank row remarks.
		String slipRemarks = hdr.getSWK_TEK();

		// Details are rebuilt from the grid on every call, so repeated reflection does not
		// duplicate rows.
		slip.clearDetail();

		// The header detail row is skipped by equality, so only user-entered rows reach the slip.
		for (SWK_DTL dtl : mainView.ctrlDetail.getEntityList()) {

			// 明細ヘッダと同一の場合は処理しない
			if (headerDetail.equals(dtl)) {
				continue;
			}

			// Rows are cloned so that tax adjustments and remark filling do not change what the
			// grid displays.
			SWK_DTL cdtl = dtl.clone();

			// 内税の場合
			if (cdtl.isTaxInclusive()) {
				// Tax-inclusive rows are stored net of tax; for example, an input amount of 1100
				// with 100 tax becomes 1000, and the key amount is reduced the same way.
				cdtl.setSWK_IN_KIN(cdtl.getSWK_IN_KIN().subtract(cdtl.getSWK_IN_ZEI_KIN()));
				cdtl.setSWK_KIN(cdtl.getSWK_KIN().subtract(cdtl.getSWK_ZEI_KIN()));
			}

			// 行摘要空の場合は伝票摘要と入れ替える
			if (Util.isNullOrEmpty(cdtl.getSWK_GYO_TEK())) {
				// A blank row remark takes the slip remark.
				cdtl.setSWK_GYO_TEK(slipRemarks);
			}

			slip.addDetail(cdtl);
		}
	}

	/**
	 * レート再設定時の処理
	 */
	@Override
	protected void changedRate() {
		// Rate changes recompute the amounts through the total expense path, and only when a
		// currency is chosen and an input amount exists.
		Currency currency = mainView.ctrlCurrency.getEntity();

		// 通貨が未設定、または入力金額が空の場合処理しない
		if (currency == null || mainView.ctrlInputAmount.isEmpty()) {
			return;
		}

		changedTotalExpense();
	}

	/**
	 * 入力金額の変更後処理
	 */
	@Override
	protected void changedInputAmount() {
		// Input amount edits are ignored, because the amounts on this screen are driven by total
		// expense instead.
		return;
	}

	/**
	 * 金額合計時(合計経費)の変更後処理
	 */
	protected void changedTotalExpense() {
		// The settlement amount mirrors the total; for example, a total of 5000 sets the
		// settlement amount to 5000, and changedSettlementAmount then converts 5000 into the input
		// amount.
		BigDecimal amount = mainView.numTotalExpense.getBigDecimal();
		mainView.numSettlementAmount.setNumber(amount);
		changedSettlementAmount();

		headerDetail.setSWK_IN_KIN(amount); // 合計経費
		headerDetail.setSWK_KIN(amount); // 合計経費

		// 明細の表記変換
		this.summary();
	}

	/**
	 * 科目変更後の処理(何もしない)
	 */
	@Override
	protected void changedItem() {
		// Item changes trigger nothing on this screen.
		return;
	}

	/**
	 * 通貨選択の設定
	 * 
	 * @param currency 通貨
	 */
	@Override
	protected void setCurrecy(Currency currency) {
		mainView.ctrlCurrency.setEntity(currency);

		// エンティティがない場合レート入力不可
		if (currency == null) {
			mainView.ctrlRate.clear();
			mainView.ctrlRate.setEditable(false);
			return;
		}

		// For the key currency the rate is fixed at 1 and locked; for any other currency the rate
		// is blanked for entry.
		boolean isKey = keyCurrency.getCode().equals(currency.getCode());
		mainView.ctrlRate.setEditable(!isKey);
		mainView.ctrlRate.setNumberValue(isKey ? BigDecimal.ONE : null);
		changedRate();

		// The settlement input amount is editable only for a foreign currency and uses that
		// currency's decimal places.
		mainView.numSettlementInAmount.setEditable(!currency.equalsCode(keyCurrency));
		mainView.numSettlementInAmount.setDecimalPoint(currency.getDecimalPoint());
	}

	/**
	 * 社員選択後の処理
	 */
	protected void changedEmployee() {
		Employee employee = mainView.ctrlEmployee.getEntity();
		// Keeps the detail grid's employee in step with the header employee.
		mainView.ctrlDetail.setEmployee(employee);
	}

	/**
	 * 支払方法変更後処理
	 */
	protected void changedPaymentMethod() {

		// 引落銀行が必要ない支払方法の場合は処理しない
		if (!mainView.ctrlPaymentMethod.isNeedInputAccount()) {
			return;
		}

		// 引落銀行に値が入っている場合は処理しない
		if (!mainView.ctrlDrawingBank.isEmpty()) {
			return;
		}

		// 社員が設定されていない場合は処理しない
		Employee employee = mainView.ctrlEmployee.getEntity();
		if (employee == null) {
			return;
		}

		String cbkCode = employee.getCbkCode();
		mainView.ctrlDrawingBank.setCode(cbkCode);
		mainView.ctrlDrawingBank.refleshEntity();
	}

	/**
	 * 支払条件の取得(個別コードのみ対応)
	 * 
	 * @param condition 条件
	 * @return 支払条件
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {

		// Returns the first matching setting, or null when the result is null or empty or when the
		// request throws TException.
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
	 * 精算金額の変更後処理
	 */
	protected void changedSettlementAmount() {

		BigDecimal amount = mainView.numSettlementAmount.getBigDecimal();

		// convertForeignAmount turns the settlement amount into the input amount shown beside it.
		BigDecimal inAmount = convertForeignAmount(amount);
		mainView.numSettlementInAmount.setNumber(inAmount);

		Currency currency = mainView.ctrlCurrency.getEntity();

		// For a foreign currency, the input amount can be edited only while the settlement amount
		// is nonzero.
		if (currency != null && !currency.equalsCode(keyCurrency)) {
			mainView.numSettlementInAmount.setEditable(!DecimalUtil.isZero(amount)); // 金額が0であれば編集不可
		}
	}

	/**
	 * ヘッダ入力チェック
	 * 
	 * @return true:OK
	 */
	@Override
	protected boolean checkHeaderInput() throws TException {

		if (!super.checkHeaderInput()) {
			return false;
		}

		// The employee is required, in addition to the inherited header checks.
		if (!checkInputBlank(mainView.ctrlEmployee.code, mainView.ctrlEmployee.btn.getText())) {
			return false;
		}

		BigDecimal inKin = mainView.numSettlementInAmount.getBigDecimal();
		BigDecimal kin = mainView.numSettlementAmount.getBigDecimal();

		// A nonzero input amount must have the same sign as the settlement amount; for example,
		// input -10 against 1000 shows I00530 and fails, while an input of 0 always passes this
		// check.
		if (!DecimalUtil.isZero(inKin) && inKin.signum() != kin.signum()) {
			// 外貨金額と円貨金額で金額符号が異なります。
			showMessage("I00530");
			mainView.ctrlKeyAmount.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * パターン検索コントローラ生成
	 * 
	 * @return コントローラ
	 */
	@Override
	protected EPSlipPatternSearchCtrl createPatternSearchCtrl() {
		// Pattern search is limited to this slip type's code and data type.
		EPSlipPatternSearchCtrl ctrl = new EPSlipPatternSearchCtrl(mainView);

		ctrl.setSlipType(new String[] { slipType.getCode() });
		ctrl.setDataKind(new String[] { slipType.getDataType() });

		return ctrl;
	}

	/**
	 * 電子伝票体裁種類 印刷伝票名称
	 * 
	 * @return 印刷伝票名称
	 */
	@Override
	protected String getPrintName() {
		// The print title is looked up by word code instead of being hard-coded.
		return getWord("C00137"); // 経費精算伝票
	}

}
