/*
 * Controls the payment slip entry screen, binding the payment panel's header controls to the slip
 * header record. A customer callback looks up the customer's payment setting, and that setting
 * fills in the payment method, drawing bank and payment date. The drawing bank can then set the
 * slip currency. dispatch copies an SWK_HDR into the controls, and reflectHeader copies the
 * controls back, including the amounts and the invoice currency fields. The isModify field decides
 * whether dispatch keeps the stored payment date or computes a new one. checkHeaderInput validates
 * the header in a fixed order and stops at the first failure.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.define.CustomerType;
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
 * 支払伝票入力モジュール・コントロール
 */
public class AP0010PaymentSlipPanelCtrl extends TSlipAddPartsPanelCtrl {

	/** APモジュール用画面 */
	protected AP0010PaymentSlipPanel mainView = (AP0010PaymentSlipPanel) super.mainView;

	/** 修正モード */
	protected boolean isModify = true;

	/** 支払休止チェックボックスを非表示にするか */
	protected boolean isHideSuspention = ClientConfig.isFlagOn("trans.AP0010.hide.suspension.check");

	/**
	 * 画面作成
	 *
	 * @return 画面クラス
	 */
	protected TSlipPanel createMainView() {
		return new AP0010PaymentSlipPanel();
	}

	/**
	 * 伝票種別番号の取得
	 *
	 * @return 伝票種別番号
	 */
	protected String getSlipTypeNo() {
		// The slip type number for this screen is the fixed code "023".
		return "023";
	}

	/**
	 * サービスキークラス取得
	 *
	 * @return サービスキークラス
	 */
	protected Class getManagerClass() {
		return InputGLSlipManager.class;
	}

	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.PaymentAppropriateSlip;
	}

	/**
	 * ヘッダ部コントロールの初期化
	 */
	@Override
	protected void initHeaderView() {
		// Search restrictions set here are item search to payment items, customer search to
		// vendors, and payment method search to exclude employee payments and include ex payments.
		// The method ends in a cleared payment state.
		super.initHeaderView();

		// The hide flag is read once, when the controller is constructed, from client
		// configuration.
		if (isHideSuspention) {
			// 設定により支払休止チェックボックスを非表示にする。
			mainView.chkSuspension.setVisible(false);
		}

		mainView.ctrlItem.getItemSearchCondition().setPaymentItem(true);

		mainView.ctrlCustomer.getSearchCondition().setType(CustomerType.VENDOR);

		// Linking the drawing bank lets the payment method control work with the bank account
		// reference.
		mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlDrawingBank);
		// These four payment kinds are passed to the payment method control as error kinds.
		mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EX_PAY_CASH,
				PaymentKind.EX_PAY_ERASE, PaymentKind.EX_PAY_OFFSET, PaymentKind.OTHER });

		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);

		// The header starts empty, with the payment setting and drawing bank not editable.
		clearPaymentComponents(true);
	}

	/**
	 * 画面のイベントを追加
	 */
	@Override
	protected void addViewEvent() {

		super.addViewEvent();

		// 取引先変更イベント
		mainView.ctrlCustomer.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedCustomer();
			}
		});

		// 支払条件変更イベント
		mainView.ctrlPaymentSetting.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedPaymentSetting();
			}
		});

		// 振出銀行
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

	@Override
	protected void clearComponents() {
		// A full screen clear also clears the payment date and unchecks suspension.
		super.clearComponents();
		clearPaymentComponents(true);
	}

	/**
	 * 支払関連項目の情報をクリアし編集不可にします
	 *
	 * @param isAllClear true:支払日と支払休止もクリア
	 *
	 */
	protected void clearPaymentComponents(boolean isAllClear) {
		// With isAllClear false, as after the customer is cleared, the payment date and suspension
		// are kept and only the customer-dependent controls are emptied.
		mainView.ctrlCustomer.clear();
		mainView.ctrlDetail.setCustomer(null);
		mainView.ctrlPaymentSetting.clear();
		mainView.ctrlPaymentSetting.setEditable(false);
		mainView.ctrlPaymentMethod.clear();
		mainView.ctrlDrawingBank.clear();
		if (isAllClear) {
			mainView.ctrlPaymentDay.clear();
			mainView.chkSuspension.setSelected(false);
		}

		// 支払条件と振出銀行は編集不可にする
		mainView.ctrlPaymentSetting.setEditable(false);
		mainView.ctrlDrawingBank.setEditable(false);
	}

	/**
	 * 画面に情報を反映する
	 */
	@Override
	protected void dispatch() {
		// Order matters here: the payment method entity is set before isNeedInputAccount is asked,
		// and the date type is set before the payment date.
		super.dispatch();

		// 仕入先
		SWK_HDR hdr = slip.getHeader();
		mainView.ctrlCustomer.setEntity(hdr.getCustomer());

		// The customer code filters later payment setting searches; with no customer the filter is
		// reset to null.
		if (hdr.getCustomer() != null) {
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(hdr.getCustomer().getCode());
			mainView.ctrlDetail.setCustomer(hdr.getCustomer());
		} else {
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(null);
		}

		// 支払条件
		mainView.ctrlPaymentSetting.setEntity(hdr.getPaymentSetting());
		// After a slip is loaded the payment setting becomes editable, even when the header has no
		// customer.
		mainView.ctrlPaymentSetting.setEditable(true);

		// 支払方法
		mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());

		// The stored bank account is shown only when the loaded payment method needs an account;
		// otherwise the drawing bank is emptied.
		if (mainView.ctrlPaymentMethod.isNeedInputAccount()) {
			mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());
		} else {
			mainView.ctrlDrawingBank.setEntity(null);
		}

		// 支払種別
		mainView.ctrlPaymentDay.setPaymentDateType(hdr.getPaymentType());

		// With isModify false the payment date is recomputed by the control; with true the stored
		// SWK_SIHA_DATE is shown as is.
		if (!isModify) {// 新規モード
			// 支払日を算出してセットする
			mainView.ctrlPaymentDay.setPaymentDate();
		} else {
			// 支払日を設定
			mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());
		}

		// 支払休止
		mainView.chkSuspension.setSelected(hdr.isSuspended());

		// 入力金額
		mainView.ctrlInputAmount.setNumber(hdr.getSWK_IN_SIHA_KIN());

		// 金額
		mainView.ctrlKeyAmount.setNumber(hdr.getSWK_SIHA_KIN());

		// The handler for the key amount runs after both amount fields are filled.
		changedKeyAmount();
	}

	/**
	 * 明細画面に情報を反映する
	 *
	 * @param hdr SWK_HDR
	 */
	@Override
	protected void dispatchHeaderDetail(SWK_HDR hdr) {
		// The header detail takes its amounts from the header's payment amounts rather than from
		// SWK_IN_KIN or SWK_KIN.
		super.dispatchHeaderDetail(hdr);

		// 明細パターンはヘッダの情報をコピー
		headerDetail.setSWK_IN_KIN(hdr.getSWK_IN_SIHA_KIN());
		headerDetail.setSWK_KIN(hdr.getSWK_SIHA_KIN());
	}

	/**
	 * ヘッダ情報を反映
	 *
	 * @param hdr SWK_HDR
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {
		// Mirrors dispatch in the other direction, copying every payment control back into the
		// header record.
		super.reflectHeader(hdr);

		// 仕入先
		hdr.setCustomer(mainView.ctrlCustomer.getEntity());

		// 支払条件
		hdr.setPaymentSetting(mainView.ctrlPaymentSetting.getEntity());

		// 支払方法
		hdr.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());

		// 振出銀行
		hdr.setBankAccount(mainView.ctrlDrawingBank.getEntity());

		// 支払種別
		hdr.setPaymentType(mainView.ctrlPaymentDay.getPaymentDateType());

		// 支払予定日・支払日付
		hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());

		// 支払休止
		hdr.setSuspended(mainView.chkSuspension.isSelected());

		// 支払金額
		hdr.setSWK_IN_KIN(null);
		// The plain amount fields are cleared, and the amounts are carried only in the
		// payment-specific fields.
		hdr.setSWK_KIN(null);
		hdr.setSWK_IN_SIHA_KIN(mainView.ctrlInputAmount.getBigDecimal());
		hdr.setSWK_SIHA_KIN(mainView.ctrlKeyAmount.getBigDecimal());

		// 証憑通貨
		hdr.setSWK_INV_CUR_CODE(mainView.ctrlCurrency.getCode());
		hdr.setSWK_INV_CUR_RATE(mainView.ctrlRate.getBigDecimal());
		// The invoice amount equals the input amount, in the currency and rate entered on screen.
		hdr.setSWK_INV_KIN(mainView.ctrlInputAmount.getBigDecimal());

		// The header detail gets the customer code and the slip date as its own date.
		headerDetail.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());
		headerDetail.setHAS_DATE(mainView.ctrlSlipDate.getValue());
	}

	/**
	 * 伝票日付変更
	 */
	@Override
	protected void changedSlipDate() {
		// The slip date becomes the valid term for the customer, payment setting, payment method
		// and drawing bank searches.
		super.changedSlipDate();

		Date slipDate = mainView.ctrlSlipDate.getValue();

		// 取引先
		mainView.ctrlCustomer.getSearchCondition().setValidTerm(slipDate);

		// 支払条件
		mainView.ctrlPaymentSetting.getSearchCondition().setValidTerm(slipDate);

		// 支払方法
		mainView.ctrlPaymentMethod.getSearchCondition().setValidTerm(slipDate);

		// 振出銀行
		mainView.ctrlDrawingBank.getSearchCondition().setValidTerm(slipDate);
	}

	/**
	 * 取引先変更イベント
	 */
	protected void changedCustomer() {
		Customer customer = mainView.ctrlCustomer.getEntity();

		// The detail side is told about the customer before the null check, so clearing the
		// customer also clears it there.
		mainView.ctrlDetail.setCustomer(customer);

		// A cleared customer empties the customer-dependent payment controls but keeps the payment
		// date and suspension.
		if (customer == null) {
			clearPaymentComponents(false);
			return;
		}

		mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(customer.getCode());
		mainView.ctrlPaymentSetting.setEditable(true);

		// 支払条件を取得
		PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCustomerCode(customer.getCode());
		condition.setValidTerm(mainView.ctrlSlipDate.getValue());

		PaymentSetting bean = getPaymentSetting(condition);
		mainView.ctrlPaymentSetting.setEntity(bean);
		changedPaymentSetting();
	}

	/**
	 * 支払条件情報の取得
	 *
	 * @param condition 取得条件
	 * @return 支払条件
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {
		// The first element of the result list is returned; a null list, an empty list or a
		// TException all yield null.
		try {
			@SuppressWarnings("unchecked")
			List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get", new Object[] { condition });

			if (list == null || list.isEmpty()) {
				return null;
			}

			return list.get(0);

		} catch (TException ex) {
			return null;
		}
	}

	/**
	 * 支払条件変更イベント
	 */
	protected void changedPaymentSetting() {
		PaymentSetting bean = mainView.ctrlPaymentSetting.getEntity();

		// A found setting supplies the payment method and, when that method needs an account, the
		// bank account, then the date type; the payment date is recomputed afterwards.
		if (bean != null) {
			// 支払方法
			mainView.ctrlPaymentMethod.setEntity(bean.getPaymentMethod());

			if (mainView.ctrlPaymentMethod.isNeedInputAccount()) {
				mainView.ctrlDrawingBank.setEntity(bean.getBankAccount());
			} else {
				mainView.ctrlDrawingBank.setEntity(null);
			}

			mainView.ctrlPaymentDay.setPaymentDateType(bean.getPaymentDateType());
			mainView.ctrlPaymentDay.setPaymentDate();
		} else {
			// Without a setting only the payment method is cleared; the drawing bank and payment
			// date keep their values.
			mainView.ctrlPaymentMethod.clear();
		}

		// This call runs in both branches, so the currency can follow whatever drawing bank is now
		// shown.
		changedDrawingBank();
	}

	/**
	 * 振出銀行変更イベント
	 */
	protected void changedDrawingBank() {
		// The currency is changed only when its code is editable and the bank has a non-empty
		// currency code; then changedCurrency runs with the refreshed entity.
		if (!mainView.ctrlCurrency.code.isEditable()) {
			// 通貨が編集不可なら何もしない
			return;
		}

		BankAccount bean = mainView.ctrlDrawingBank.getEntity();

		// 通貨が指定されていれば
		if (bean == null || Util.isNullOrEmpty(bean.getCurrencyCode())) {
			return;
		}

		// 通貨をセット
		mainView.ctrlCurrency.setCode(bean.getCurrencyCode());
		mainView.ctrlCurrency.refleshEntity();
		changedCurrency();
	}

	/**
	 * 伝票パターン保存時の入力チェック
	 *
	 * @return boolean
	 */
	@Override
	protected boolean checkPatternSaveInput() {
		if (!super.checkPatternSaveInput()) {
			return false;
		}

		// 支払日が入力されていれば形式をチェックする
		if (!mainView.ctrlPaymentDay.calendar.isEmpty()) {
			if (!mainView.ctrlPaymentDay.isPaymentDate()) {
				this.showMessage(mainView, "I00042", new Object[0]);
				mainView.ctrlPaymentDay.requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * ヘッダのチェック
	 *
	 * @return True:エラー無し
	 */
	protected boolean checkHeaderInput() {

		// 部門
		if (!checkInputBlank(mainView.ctrlDepartment.code, mainView.ctrlDepartment.btn.getText())) {
			return false;
		}

		// 科目
		TItemGroup item = mainView.ctrlItem;
		// Header checks run in this order and return false at the first failure: department, the
		// three item levels, customer, payment setting, payment method, drawing bank, payment date
		// blank, payment date format, date order, amounts, then remark.
		if (!checkInputBlank(item.ctrlItemReference.code, item.ctrlItemReference.btn.getText())) {
			return false;
		}

		if (!checkInputBlank(item.ctrlSubItemReference.code, item.ctrlSubItemReference.btn.getText())) {
			return false;
		}

		if (!checkInputBlank(item.ctrlDetailItemReference.code, item.ctrlDetailItemReference.btn.getText())) {
			return false;
		}

		// 取引先
		if (!checkInputBlank(mainView.ctrlCustomer.code, mainView.ctrlCustomer.btn.getText())) {
			return false;
		}

		// 支払条件
		if (!checkInputBlank(mainView.ctrlPaymentSetting.code, mainView.ctrlPaymentSetting.btn.getText())) {
			return false;
		}

		// 支払方法
		if (!checkInputBlank(mainView.ctrlPaymentMethod.code, mainView.ctrlPaymentMethod.btn.getText())) {
			return false;
		}

		// 振出銀行
		if (!checkInputBlank(mainView.ctrlDrawingBank.code, mainView.ctrlDrawingBank.btn.getText())) {
			return false;
		}

		// 支払予定日
		if (!checkInputBlank(mainView.ctrlPaymentDay.calendar, " C01098")) {
			return false;
		}

		// 支払い日付(支払期日)
		// 入力チェックを行う（エラーメッセージは形式外エラー）
		if (!mainView.ctrlPaymentDay.isPaymentDate()) {
			super.showMessage(mainView, "I00042", new Object[0]);
			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}

		// 支払い日付(支払期日)
		// 入力日と支払期日の整合チェック
		if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlPaymentDay.getPaymentDate())) {
			// Fails with I00046 unless the slip date is smaller than the payment date by
			// year-month-day, as Util.isSmallerThenByYMD judges it.
			super.showMessage(mainView, "I00046", new Object[0]);
			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}

		// 金額チェック
		if (!checkHeaderAmountInput()) {
			return false;
		}

		// 摘要
		if (!checkInputBlank(mainView.ctrlSlipRemark.name, "C00384")) {
			return false;
		}

		return true;
	}

	/**
	 * 伝票呼出コントローラー作成
	 *
	 * @return 伝票呼出コントローラー
	 */
	@Override
	protected APSlipSearchCtrl createSlipSearchCtrl() {
		// Slip search is limited to this slip type's code and data type, and includes slips from
		// other systems.
		APSlipSearchCtrl ctrl = new APSlipSearchCtrl(mainView);
		ctrl.setSlipType(new String[] { slipType.getCode() });
		ctrl.setDataKind(new String[] { slipType.getDataType() });
		ctrl.setIncludeOtherSystem(true);

		return ctrl;
	}

	/**
	 * パターン伝票呼出コントローラー作成
	 *
	 * @return パターン伝票呼出コントローラー
	 */
	@Override
	protected APSlipPatternSearchCtrl createPatternSearchCtrl() {
		APSlipPatternSearchCtrl ctrl = new APSlipPatternSearchCtrl(mainView);
		ctrl.setSlipType(new String[] { slipType.getCode() });
		ctrl.setDataKind(new String[] { slipType.getDataType() });

		// Creating the pattern search controller switches the screen to new mode, so the next
		// dispatch computes the payment date instead of using the stored one.
		isModify = false;
		return ctrl;
	}

	protected String getPrintName() {
		return getWord("C10723");
	}

	/**
	 * 選択した伝票情報を画面に表示する
	 *
	 * @param isModify 修正ならtrue
	 */
	protected void searchSlip(boolean isModify) {
		// The flag is stored before the base load runs, so dispatch's choice between a computed
		// and a stored payment date follows it.
		this.isModify = isModify;
		searchSlipAddResult(isModify);
	}

	/**
	 * 選択した伝票情報を画面に表示する
	 *
	 * @param isModify 修正ならtrue
	 * @return true:正しく実行された
	 */
	@Override
	protected boolean searchSlipAddResult(boolean isModify) {
		super.searchSlipAddResult(isModify);

		// In new mode, and only while notReservationSlipDate is false, the payment date is
		// recomputed after the slip has loaded.
		if (!isModify && !notReservationSlipDate) {
			mainView.ctrlPaymentDay.setPaymentDate();
		}

		return true;
	}

	/**
	 * 選択した伝票パターン情報を画面に表示する
	 *
	 * @return true:正しく実行された
	 */
	@Override
	protected boolean searchPatternSlipAddResult() {
		super.searchPatternSlipAddResult();

		// After a pattern loads, the payment date is always recomputed; the method returns true
		// whatever the base call returned.
		mainView.ctrlPaymentDay.setPaymentDate();
		return true;
	}

}
