/*
 * Controller for the payment slip pattern screen; it supplies the panel, the slip type number, the
 * manager class and the input type, and it wires selections into a cascade. Choosing a customer
 * loads its first payment setting, which fills the payment method, drawing bank and payment date
 * type. The bank's currency is then pushed into the currency control. dispatch copies a stored
 * header into the controls, reflectHeader copies them back, and checkHeaderInput adds a
 * payment-date check. The mainView field narrows the inherited view to the concrete panel and, as
 * a field initializer, is evaluated after the superclass constructor returns.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 支払伝票パターンコントロール
 */
public class MP0060PaymentSlipPatternPanelCtrl extends TSlipPatternAddPartsPanelCtrl {

	/** ヘッダ */
	protected MP0060PaymentSlipPatternPanel mainView = (MP0060PaymentSlipPatternPanel) super.mainView;

	/**
	 * ヘッダを生成
	 * 
	 * @return ヘッダ
	 */
	protected TSlipPanel createMainView() {
		// Returns the concrete panel whose extra payment fields this controller reaches through
		// the narrowed mainView.
		return new MP0060PaymentSlipPatternPanel();
	}

	/**
	 * 伝票種別番号を返します
	 * 
	 * @return 伝票種別番号
	 */
	protected String getSlipTypeNo() {
		return "023";
	}

	/**
	 * マネージャクラス返す
	 * 
	 * @return マネージャ
	 */
	protected Class getManagerClass() {
		return InputGLSlipManager.class;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#getSlipInputType()
	 */
	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.PaymentAppropriateSlip;
	}

	/**
	 * コンポーネント初期化
	 */
	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		// Restricts the item lookup to payment items.
		mainView.ctrlItem.getItemSearchCondition().setPaymentItem(true);
		// Hands the drawing bank control to the payment method control, before the controls are
		// cleared below.
		mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlDrawingBank);

		// 画面でのエラーチェック用（支払方法から使用しない支払方法を除外する）
		mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { //
		PaymentKind.EX_PAY_CASH, //
			PaymentKind.EX_PAY_ERASE, //
			PaymentKind.EX_PAY_OFFSET, //
			PaymentKind.OTHER });

		// The method search leaves out employee payments and includes EX payments.
		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);

		// 画面クリア
		clearPaymentComponents(true);
	}

	/**
	 * イベント追加
	 */
	@Override
	protected void addViewEvent() {
		super.addViewEvent();

		// 取引先選択時イベント
		mainView.ctrlCustomer.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {

				// Each of the three listeners ignores a false flag; only a true flag starts the
				// matching change handler.
				if (!flag) {
					return;
				}

				changedCustomer();
			}
		});

		// 支払条件選択時イベント
		mainView.ctrlPaymentSetting.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {

				if (!flag) {
					return;
				}

				changedPaymentSetting();
			}
		});

		// 引出銀行口座選択時イベント
		mainView.ctrlDrawingBank.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {

				if (!flag) {
					return;
				}

				changedDrawingBank();
			}
		});
	}

	/**
	 * 入力コンポーネント初期化
	 */
	@Override
	protected void clearComponents() {
		super.clearComponents();
		// Passing true also resets the payment date and the suspension checkbox.
		clearPaymentComponents(true);

	}

	/**
	 * 支払データから、画面制御クリア
	 * 
	 * @param isAllClear
	 */
	protected void clearPaymentComponents(boolean isAllClear) {

		mainView.ctrlCustomer.clear();
		// Clearing the customer also removes it from the detail control.
		mainView.ctrlDetail.setCustomer(null);
		mainView.ctrlPaymentSetting.clear();
		mainView.ctrlPaymentSetting.setEditable(false);
		mainView.ctrlPaymentMethod.clear();

		mainView.ctrlDrawingBank.clear();
		// With false, as used when the customer is deselected, the payment date and the suspension
		// flag keep their values.
		if (isAllClear) {
			mainView.ctrlPaymentDay.clear();
			mainView.chkSuspension.setSelected(false);
		}

		// 初期状態を入力不可とする
		mainView.ctrlPaymentSetting.setEditable(false);
		// The payment setting is made editable again only when a customer is chosen or a slip is
		// dispatched.
		mainView.ctrlDrawingBank.setEditable(false);
	}

	/**
	 * ヘッダに値を反映
	 */
	@Override
	protected void dispatch() {
		super.dispatch();

		SWK_HDR hdr = slip.getHeader();

		mainView.ctrlCustomer.setEntity(hdr.getCustomer());

		// 取引先マスターだけヘッダと明細
		if (hdr.getCustomer() != null) {
			// The payment-setting search condition gets the header customer's code, or null when
			// the header has no customer.
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(hdr.getCustomer().getCode());
			mainView.ctrlDetail.setCustomer(hdr.getCustomer());
		} else {
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(null);
		}

		mainView.ctrlPaymentSetting.setEntity(hdr.getPaymentSetting());
		// Unlike changedCustomer, this makes the payment setting editable whether or not the
		// header has a customer.
		mainView.ctrlPaymentSetting.setEditable(true);

		mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());
		mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());

		// The date type is set before the date itself.
		mainView.ctrlPaymentDay.setPaymentDateType(hdr.getPaymentType());
		mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());
		mainView.chkSuspension.setSelected(hdr.isSuspended());
		// 請求書金額
		mainView.ctrlInputAmount.setNumber(hdr.getSWK_IN_SIHA_KIN());

		// 支払金額
		mainView.ctrlKeyAmount.setNumber(hdr.getSWK_SIHA_KIN());
		// Runs the inherited key-amount handler once the stored amounts are in the fields.
		changedKeyAmount();

	}

	/**
	 * ヘッダエンティティの金額をヘッダ明細に反映
	 * 
	 * @param hdr
	 */
	@Override
	protected void dispatchHeaderDetail(SWK_HDR hdr) {
		super.dispatchHeaderDetail(hdr);

		// The header's payment amounts fill the detail's generic amount fields; reflectHeader
		// clears those same fields on the header, so the amounts travel only through SIHA and the
		// detail.
		headerDetail.setSWK_IN_KIN(hdr.getSWK_IN_SIHA_KIN()); // 外貨伝票金額入力
		headerDetail.setSWK_KIN(hdr.getSWK_SIHA_KIN()); // 外貨伝票金額
	}

	/**
	 * ヘッダ入力状態の値を、ヘッダエンティティに保存
	 * 
	 * @param hdr
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {
		super.reflectHeader(hdr);

		hdr.setCustomer(mainView.ctrlCustomer.getEntity());

		// 支払条件
		hdr.setPaymentSetting(mainView.ctrlPaymentSetting.getEntity());
		hdr.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());
		hdr.setBankAccount(mainView.ctrlDrawingBank.getEntity());

		// 支払日設定
		hdr.setPaymentType(mainView.ctrlPaymentDay.getPaymentDateType());
		hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());
		hdr.setSuspended(mainView.chkSuspension.isSelected());

		// The generic amount fields are nulled so that only the payment amount fields below carry
		// the amounts.
		hdr.setSWK_IN_KIN(null);
		hdr.setSWK_KIN(null);

		// 請求書金額
		hdr.setSWK_IN_SIHA_KIN(mainView.ctrlInputAmount.getBigDecimal());

		// 支払金額
		hdr.setSWK_SIHA_KIN(mainView.ctrlKeyAmount.getBigDecimal());

		// 通貨
		hdr.setSWK_INV_CUR_CODE(mainView.ctrlCurrency.getCode());
		hdr.setSWK_INV_CUR_RATE(mainView.ctrlRate.getBigDecimal());
		// The invoice amount takes the same input amount as SWK_IN_SIHA_KIN.
		hdr.setSWK_INV_KIN(mainView.ctrlInputAmount.getBigDecimal());

		headerDetail.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());
		headerDetail.setHAS_DATE(mainView.ctrlSlipDate.getValue());
	}

	/**
	 * 取引先が変更されたときの処理
	 */
	protected void changedCustomer() {

		Customer customer = mainView.ctrlCustomer.getEntity();
		// The detail is updated before the null check, so deselecting a customer also clears the
		// detail's customer.
		mainView.ctrlDetail.setCustomer(customer);

		// 未選択の場合は支払情報項目をクリア
		if (customer == null) {
			clearPaymentComponents(false);
			return;
		}

		mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(customer.getCode());
		mainView.ctrlPaymentSetting.setEditable(true);

		// A separate condition with company and customer code is built for the lookup, apart from
		// the control's own search condition set above.
		PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCustomerCode(customer.getCode());

		// PaymentSettingを取込む
		PaymentSetting bean = getPaymentSetting(condition);
		mainView.ctrlPaymentSetting.setEntity(bean);
		// Cascades at once, so the method, bank, date and currency follow the newly loaded
		// setting.
		changedPaymentSetting();
	}

	/**
	 * 支払条件マスター情報を取込む
	 * 
	 * @param condition 検索条件
	 * @return 支払条件マスターエンティティ
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {

		try {
			@SuppressWarnings("unchecked")
			List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get", condition);
			// A null or empty result gives null, and for several rows the first one is used; a
			// TException also gives null, which sends changedPaymentSetting to its clearing
			// branch.
			if (list == null || list.isEmpty()) {
				return null;
			}
			return list.get(0);
		} catch (TException ex) {
			// ここではエラーを出さなくてもいい
			return null;
		}
	}

	/**
	 * 支払条件が変更されたときの処理
	 */
	protected void changedPaymentSetting() {

		PaymentSetting bean = mainView.ctrlPaymentSetting.getEntity();

		// 支払条件からセットする
		if (bean != null) {
			// With a setting, the method, bank and date type are copied and the date is recomputed
			// by the no-argument setPaymentDate; without one, only the method is cleared and the
			// bank and date stay.
			mainView.ctrlPaymentMethod.setEntity(bean.getPaymentMethod());
			mainView.ctrlDrawingBank.setEntity(bean.getBankAccount());
			mainView.ctrlPaymentDay.setPaymentDateType(bean.getPaymentDateType());
			mainView.ctrlPaymentDay.setPaymentDate();
		} else {
			mainView.ctrlPaymentMethod.clear();
		}

		// 引出銀行によって通貨を合わせる
		changedDrawingBank();
	}

	/**
	 * 引出銀行が変更されたときの処理
	 */
	protected void changedDrawingBank() {

		// When the currency code is locked, a bank change leaves the currency alone.
		if (!mainView.ctrlCurrency.code.isEditable()) {
			return;
		}

		BankAccount bean = mainView.ctrlDrawingBank.getEntity();

		// 引出銀行から通貨をセットする
		if (bean != null && !Util.isNullOrEmpty(bean.getCurrencyCode())) {
			// The currency changes only when the bank has a non-empty currency code; otherwise the
			// current currency stays.
			mainView.ctrlCurrency.setCode(bean.getCurrencyCode());
			mainView.ctrlCurrency.refleshEntity();
			changedCurrency();
		}
	}

	/**
	 * ヘッダ入力部分のチェック
	 * 
	 * @return true:入力チェックOK
	 * @throws TException
	 */
	@Override
	protected boolean checkHeaderInput() throws TException {

		if (!super.checkHeaderInput()) {// 親のチェック
			return false;
		}

		// An empty payment date passes; only a filled date that is not a valid payment date fails.
		if (!mainView.ctrlPaymentDay.calendar.isEmpty() && !mainView.ctrlPaymentDay.isPaymentDate()) {
			// 支払日が不正な場合
			showMessage(mainView, "I00042");
			// Focus returns to the date text and false stops the header check.
			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * パターン検索コントローラ生成
	 */
	@Override
	protected APSlipPatternSearchCtrl createPatternSearchCtrl() {
		APSlipPatternSearchCtrl ctrl = new APSlipPatternSearchCtrl(mainView);
		// The pattern search is limited to this slip type's code and data type.
		ctrl.setSlipType(new String[] { slipType.getCode() });
		ctrl.setDataKind(new String[] { slipType.getDataType() });
		return ctrl;
	}

	/**
	 * 印刷処理名前
	 * 
	 * @return 印刷処理名前
	 */
	protected String getPrintName() {
		// The print name is looked up from a word ID.
		return getWord("C10723");
	}
}
