/*
 * Drives an advance-payment slip entry screen and turns the screen's header and detail input into
 * a slip sent to the agency manager. On header setup the company's port control record is loaded
 * into peCtrl; it decides which vessel, voyage and port fields are shown and supplies the AP and
 * advance accounts that reflectSlip writes into every row. Lookup callbacks form a chain: customer
 * picks a default payment setting, which fills method, bank and payment day, and the bank's
 * currency drives rate and amounts through changedCurrency, setCurrecy and changedRate. doEntry
 * runs checkInput, reflectSlip and checkError in that order before requesting entryAdvances, while
 * searchSlip loads a stored slip and dispatch pushes it back into the controls. The inherited slip
 * and headerDetail are shared by these steps, and peCtrl must be loaded before reflectSlip or the
 * visibility code use it.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.pe.define.SlipKindType;
import jp.co.zaltefen.trans2.pe.model.agency.AgencyManager;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlSearchCondition;

/**
 * 前払金入力パネル
 */
public class PE0010AdvancesInputPanelCtrl extends TSlipAddPartsPanelCtrl {

	/** 画面 */
	protected PE0010AdvancesInputPanel mainView = (PE0010AdvancesInputPanel) super.mainView;

	/** ポートコントロール */
	public PortControl peCtrl = null;

	/**
	 * @see TSlipAddPartsCtrl#createMainView()
	 */
	@Override
	protected TSlipPanel createMainView() {
		return new PE0010AdvancesInputPanel();
	}

	/**
	 * @see TSlipPartsCtrl#getSlipTypeNo()
	 */
	@Override
	protected String getSlipTypeNo() {
		return SlipKindType.PE1.value;
	}

	/**
	 * @see TSlipAddPartsCtrl#getManagerClass()
	 */
	@Override
	protected Class getManagerClass() {
		// The class returned here is the target of the getSlip request in searchSlip and the
		// entryAdvances request in doEntry.
		return AgencyManager.class;
	}

	/**
	 * @see TSlipPartsCtrl#getSlipInputType()
	 */
	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.PaymentAppropriateSlip;
	}

	/**
	 * @see TSlipPanelCtrl#initHeaderView()
	 */
	@Override
	protected void initHeaderView() {
		// Base setup runs first, so every setting below is applied on top of it.
		super.initHeaderView();

		// ポートコントロール情報初期化
		initPortControl();

		// 初期伝票日付
		Date slipDate = mainView.ctrlSlipDate.getValue();

		// 初期発生日は伝票日付
		mainView.ctrlDetail.ctrlOccurDate.setValue(slipDate);

		// 初期部門はログイン部門
		mainView.ctrlDepartment.setEntity(getUser().getDepartment());

		// 取引先区分
		mainView.ctrlCustomer.getSearchCondition().setType(CustomerType.BOTH);
		mainView.ctrlCustomer.getSearchCondition().setCustomerTypeBoth(true);

		// 支払方法
		mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlDrawingBank);
		// These four kinds are the same ones changedPaymentMethod treats as locking the drawing
		// bank; the bank control is linked to the method control as its account reference.
		mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EX_PAY_CASH,
				PaymentKind.EX_PAY_ERASE, PaymentKind.EX_PAY_OFFSET, PaymentKind.OTHER });

		// 支払方法
		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);

		// 各種コンポーネントのクリア
		clearPaymentComponents(true);

		// 各種コンポーネントの表示可否制御
		((PE0010SlipDetailPanel) mainView.ctrlDetail).ctrlVessel.setVisible(!peCtrl.isNonVessel());
		((PE0010SlipDetailPanel) mainView.ctrlDetail).ctrlVoyage.setVisible(!peCtrl.isNonVoyage());
		((PE0010SlipDetailPanel) mainView.ctrlDetail).ctrlPort.setVisible(!peCtrl.isNonPort());

		// テーブルのそれぞれの列を表示するか判定
		if (peCtrl.isNonVessel()) {
			((PE0010SlipDetailPanel) mainView.ctrlDetail).tbl.setColumnWidth(PE0010SlipDetailPanel.SC.vessel, -1);
		}
		// Each flag is tested on its own, so any mix of the vessel, voyage and port columns can
		// get width -1; these flags come from peCtrl, so initPortControl must have succeeded
		// first.
		if (peCtrl.isNonVoyage()) {
			((PE0010SlipDetailPanel) mainView.ctrlDetail).tbl.setColumnWidth(PE0010SlipDetailPanel.SC.voyage, -1);
		}
		if (peCtrl.isNonPort()) {
			((PE0010SlipDetailPanel) mainView.ctrlDetail).tbl.setColumnWidth(PE0010SlipDetailPanel.SC.port, -1);
		}
	}

	/**
	 * sub Contorlを取得する
	 */
	protected void initPortControl() {
		try {
			// Requests getIncludeItemInfo on the class from getPortControlModelClass with the
			// company code, then hands the result to the detail panel.
			peCtrl = (PortControl) request(getPortControlModelClass(), "getIncludeItemInfo", new Object[] { getCompany()
					.getCode() });

			((PE0010SlipDetailPanel) mainView.ctrlDetail).setPortControl(peCtrl);
		} catch (TException e) {
			// On failure the error is shown and peCtrl keeps its previous value, which is null on
			// the first load.
			errorHandler(e);
		}
	}

	/**
	 * @return Serviceクラス
	 */
	protected Class getPortControlModelClass() {
		// Overridable hook; initPortControl sends its request to this class.
		return PortControlManager.class;
	}

	/**
	 * @return ポートコントロール検索条件
	 */
	protected PortControlSearchCondition getPortControlSearchCondition() {
		// Returns a new empty condition on each call.
		return new PortControlSearchCondition();
	}

	/**
	 * @see TSlipPartsCtrl#addViewEvent()
	 */
	@Override
	protected void addViewEvent() {
		super.addViewEvent();

		// 支払先検索時イベント
		mainView.ctrlCustomer.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				// Each lookup callback acts only when the flag it receives is true; a false flag
				// leaves the dependent fields as they are.
				if (!flag) {
					return;
				}

				changedCustomer();
			}
		});

		// 支払条件検索時イベント
		mainView.ctrlPaymentSetting.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedPaymentSetting();
			}
		});

		// 支払銀行検索時イベント
		mainView.ctrlDrawingBank.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedDrawingBank();
			}
		});

		// レート入力時イベント
		mainView.ctrlRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// The verifier returns true on every path, so rate input is never rejected here;
				// recalculation runs only when isValueChanged2 reports a change.
				if (!mainView.ctrlRate.isValueChanged2()) {
					return true;
				}

				changedRate();

				return true;
			}
		});

		// 支払方法検索時イベント
		mainView.ctrlPaymentMethod.addCallBackListener(new TCallBackListener() {

			// Same pattern as the other lookups: only a true flag re-evaluates the drawing bank
			// through changedPaymentMethod.
			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedPaymentMethod();
			}
		});
	}

	/**
	 * 支払い方法変更
	 */
	protected void changedPaymentMethod() {
		// pm.getPaymentKind() is read once per comparison, so the entity must have a payment kind
		// whenever pm is not null.
		PaymentMethod pm = mainView.ctrlPaymentMethod.getEntity();

		// 支払方法のパターンで変わる
		if (pm != null) {
			// 振込などの場合メイン口座を使用可能にする
			if (PaymentKind.EX_PAY_CASH.value.equals(pm.getPaymentKind().getPaymentKind())
			// 立替現金
					|| PaymentKind.EX_PAY_ERASE.value.equals(pm.getPaymentKind().getPaymentKind())
					// 立替消込
					|| PaymentKind.EX_PAY_OFFSET.value.equals(pm.getPaymentKind().getPaymentKind())
					// 立替相殺
					|| PaymentKind.OTHER.value.equals(pm.getPaymentKind().getPaymentKind()))
			// 振込以外
			{
				// 立替系・その他の場合使用不可
				mainView.ctrlDrawingBank.clear();
				// For any of the four listed kinds the bank is cleared before being locked, so no
				// earlier account stays with the slip; every other kind unlocks it.
				mainView.ctrlDrawingBank.setEditable(false);
			} else {
				// それ以外の場合使用可
				mainView.ctrlDrawingBank.setEditable(true);
			}

		} else {
			// With no method chosen the bank is locked but its value is not cleared here.
			mainView.ctrlDrawingBank.setEditable(false);
		}

	}

	/**
	 * 換算レート変更後
	 */
	protected void changedRate() {

		Currency currency = mainView.ctrlCurrency.getEntity();

		// Conversion needs both a currency and a non-empty input amount; otherwise the key amount
		// keeps its value and only changedKeyAmount runs.
		if (currency != null && !mainView.ctrlInputAmount.isEmpty()) {
			BigDecimal inAmount = mainView.ctrlInputAmount.getBigDecimal();

			// 入力通貨からキー通貨に換算(チェック前なので常に換算)
			mainView.ctrlKeyAmount.setNumber(convertKeyAmount(inAmount));

		}

		// ヘッダ支払金額(入力通貨、キー通貨)を再計算
		changedKeyAmount();
	}

	/**
	 * コンポーネントをクリアする.
	 */
	@Override
	protected void clearComponents() {
		super.clearComponents();
		// Payment fields are cleared fully, including the payment day, after the base clear.
		clearPaymentComponents(true);
	}

	/**
	 * そのほかのコンポーネントをクリア
	 * 
	 * @param isAllClear true:全てクリア false:支払日以外をクリア
	 */
	protected void clearPaymentComponents(boolean isAllClear) {
		// setCurrecy(keyCurrency) further down also resets the rate to 1, locks rate and key
		// amount, reruns changedRate and sets the input amount's decimal places.
		mainView.ctrlSlipDate.initSlipDate();
		mainView.ctrlSlipNo.clear();
		mainView.ctrlEvidenceNo.clear();
		mainView.ctrlSlipRemark.clear();
		mainView.ctrlPrintStop.clear();

		// 支払情報
		mainView.ctrlInputAmount.clear();
		mainView.ctrlKeyAmount.clear();
		setCurrecy(keyCurrency); // 通貨コードと通貨関連の情報を初期キー通貨にする
		mainView.ctrlCustomer.clear();
		mainView.ctrlPaymentSetting.clear();
		mainView.ctrlPaymentSetting.setEditable(false);
		mainView.ctrlPaymentMethod.clear();
		mainView.ctrlDrawingBank.clear();
		// changedCustomer passes false when the customer is cleared, so the payment day survives
		// that case.
		if (isAllClear) {
			mainView.ctrlPaymentDay.clear();
		}

		// Whatever the flag, payment setting and bank end locked and currency unlocked.
		mainView.ctrlPaymentSetting.setEditable(false);
		mainView.ctrlDrawingBank.setEditable(false);
		mainView.ctrlCurrency.setEditable(true);
	}

	/**
	 * @see TSlipPanelCtrl#dispatch()
	 */
	@Override
	protected void dispatch() {
		// Expects slip to be filled already, as searchSlip does by requesting getSlip first.
		super.dispatch();

		SWK_HDR hdr = slip.getHeader();

		mainView.ctrlSlipDate.setValue(hdr.getSWK_DEN_DATE()); // 伝票日付
		mainView.ctrlSlipNo.setValue(hdr.getSWK_DEN_NO()); // 伝票番号
		mainView.ctrlSlipNo.setUpdateCount(hdr.getSWK_UPD_CNT()); // 更新カウンタ
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO()); // 証憑番号
		mainView.ctrlSlipRemark.setCode(hdr.getSWK_TEK_CODE()); // 伝票摘要コード
		mainView.ctrlSlipRemark.setNames(hdr.getSWK_TEK()); // 伝票摘要
		mainView.ctrlDepartment.setEntity(hdr.getDepartment()); // 部門
		mainView.ctrlCustomer.setEntity(hdr.getCustomer()); // 支払先
		if (hdr.getCustomer() != null) {
			// Later payment-setting searches are narrowed to the loaded customer, or not narrowed
			// when the slip has none.
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(hdr.getCustomer().getCode());
		} else {
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(null);
		}

		mainView.ctrlPaymentSetting.setEntity(hdr.getPaymentSetting());
		// Unlike clearPaymentComponents, a loaded slip leaves the payment setting editable.
		mainView.ctrlPaymentSetting.setEditable(true);

		mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());
		mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());
		mainView.ctrlPaymentDay.setPaymentDateType(hdr.getPaymentType());
		mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());

		// Only the code is set here; the detail panel then reads the currency entity from this
		// control.
		mainView.ctrlCurrency.setCode(hdr.getSWK_CUR_CODE());
		mainView.ctrlRate.setNumber(hdr.getSWK_CUR_RATE());

		// 入力支払金額とキー通貨支払金額
		mainView.ctrlInputAmount.setNumber(hdr.getSWK_IN_SIHA_KIN());
		// Both stored amounts are restored as saved before changedKeyAmount recalculates from
		// them.
		mainView.ctrlKeyAmount.setNumber(hdr.getSWK_SIHA_KIN());

		// 明細パネルに通貨を渡す
		((PE0010SlipDetailPanel) mainView.ctrlDetail).setCurrency(mainView.ctrlCurrency.getEntity());

		// 入力された支払金額から各通貨での金額を補正又は再計算する
		changedKeyAmount();

		// 明細
		List<SWK_DTL> dtlList = new ArrayList(slip.getDetails().size());

		for (SWK_DTL dtl : slip.getDetails()) {

			// 貸借区分が1の明細はとばす
			if (dtl.getSWK_DC_KBN() == 1) {
				// Rows whose DC flag is 1 never reach the detail table, and reflectDetails copies
				// back only what the table holds.
				continue;
			}

			// 伝票からはクローンを作成し画面に表示しているデータを更新する
			SWK_DTL cdtl = dtl.clone();
			// The table works on clones, so edits in it do not touch slip's own rows until
			// reflectDetails copies them back.
			dtlList.add(cdtl);
		}

		mainView.ctrlDetail.setSlipNo(slip.getSlipNo());
		// The slip number is passed to the detail panel before its row list is set.
		mainView.ctrlDetail.setEntityList(dtlList);
	}

	/**
	 * @see TSlipPanelCtrl#dispatchHeaderDetail(jp.co.zaltefen.trans2.model.slip.SWK_HDR)
	 */
	@Override
	protected void dispatchHeaderDetail(SWK_HDR hdr) {
		super.dispatchHeaderDetail(hdr);

		// Header detail amounts take the slip's input and key payment amounts, the same values
		// dispatch shows in ctrlInputAmount and ctrlKeyAmount.
		headerDetail.setSWK_IN_KIN(hdr.getSWK_IN_SIHA_KIN());
		headerDetail.setSWK_KIN(hdr.getSWK_SIHA_KIN());
	}

	/**
	 * 伝票日付変更後処理.
	 */
	@Override
	protected void changedSlipDate() {
		super.changedSlipDate();

		// Every header lookup below has its search condition tied to the new slip date through
		// setValidTerm.
		Date slipDate = mainView.ctrlSlipDate.getValue();

		// 部門
		mainView.ctrlDepartment.getSearchCondition().setValidTerm(slipDate);
		// 取引先
		mainView.ctrlCustomer.getSearchCondition().setValidTerm(slipDate);
		// 支払条件
		mainView.ctrlPaymentSetting.getSearchCondition().setValidTerm(slipDate);
		// 支払方法
		mainView.ctrlPaymentMethod.getSearchCondition().setValidTerm(slipDate);
		// 支払銀行
		mainView.ctrlDrawingBank.getSearchCondition().setValidTerm(slipDate);
	}

	/**
	 * 勘定科目設定イベント.
	 */
	@Override
	protected void changedItem() {
		// 特に無し
	}

	/**
	 * 取引先検索後イベント
	 */
	protected void changedCustomer() {

		Customer customer = mainView.ctrlCustomer.getEntity();
		// The detail panel receives the customer even when it is null.
		mainView.ctrlDetail.setCustomer(customer);

		if (customer == null) {
			// Clearing the customer resets the payment fields but keeps the payment day.
			clearPaymentComponents(false);
			return;
		}

		// 支払条件
		mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(customer.getCode());
		mainView.ctrlPaymentSetting.setEditable(true);

		// 初期支払条件の表示
		PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCustomerCode(customer.getCode());
		// A default setting for this company and customer is proposed; it is null when none is
		// found or the request fails.
		PaymentSetting bean = getPaymentSetting(condition);
		mainView.ctrlPaymentSetting.setEntity(bean);

		// Chains on so method, bank, payment day and currency follow the proposed setting.
		changedPaymentSetting();
	}

	/**
	 * 初期支払条件設定の取得
	 * 
	 * @param condition
	 * @return PaymentSetting
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {

		try {

			List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get",
			//
					new Object[] { condition });

			if (list == null || list.isEmpty()) {

				return null;

			} else {

				// Only the first entry of the returned list is used; no ordering is applied here.
				return list.get(0);
			}

		} catch (TException ex) {

			// A failed request is treated like no match, and no error is shown.
			return null;
		}
	}

	/**
	 * 支払条件検索後イベント
	 */
	protected void changedPaymentSetting() {

		PaymentSetting bean = mainView.ctrlPaymentSetting.getEntity();

		if (bean != null) {

			// Method, bank and payment day type all come from the chosen setting; setPaymentDate
			// is then called without arguments.
			mainView.ctrlPaymentMethod.setEntity(bean.getPaymentMethod());

			mainView.ctrlDrawingBank.setEntity(bean.getBankAccount());

			mainView.ctrlPaymentDay.setPaymentDateType(bean.getPaymentDateType());
			mainView.ctrlPaymentDay.setPaymentDate();

		} else {

			// Without a setting only the method is cleared; bank and payment day keep their values
			// before changedDrawingBank runs.
			mainView.ctrlPaymentMethod.clear();
		}

		// 支払銀行変更後処理も経由する
		changedDrawingBank();
	}

	/**
	 * 支払口座後処理.
	 */
	protected void changedDrawingBank() {

		// When the currency code field is not editable the method ends, so a bank's currency never
		// replaces a locked currency.
		if (!mainView.ctrlCurrency.code.isEditable()) {
			return;
		}

		BankAccount bean = mainView.ctrlDrawingBank.getEntity();

		// Banks without a currency code leave the currency unchanged.
		if (bean != null && !Util.isNullOrEmpty(bean.getCurrencyCode())) {
			mainView.ctrlCurrency.setCode(bean.getCurrencyCode());
			// The entity is refreshed from the new code so that changedCurrency reads the bank's
			// currency, not the old one.
			mainView.ctrlCurrency.refleshEntity();

			// 小数点の変更や通貨入力項目の初期キー通貨等設定
			changedCurrency();
		}
	}

	/**
	 * ヘッダ入力チェック.
	 * 
	 * @return true:OK
	 */
	@Override
	protected boolean checkHeaderInput() {

		// Checks run in screen order and stop at the first failure; each lookup's button text
		// serves as the field name in the blank check.
		if (!checkInputBlank(mainView.ctrlCustomer.code, mainView.ctrlCustomer.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(mainView.ctrlPaymentSetting.code, mainView.ctrlPaymentSetting.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(mainView.ctrlPaymentMethod.code, mainView.ctrlPaymentMethod.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(mainView.ctrlDrawingBank.code, mainView.ctrlDrawingBank.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(mainView.ctrlPaymentDay.calendar, getWord("C01098"))) { // 支払日
			return false;
		}
		// A payment day that isPaymentDate rejects shows I00042 and puts focus back on the payment
		// day.
		if (!mainView.ctrlPaymentDay.isPaymentDate()) {
			super.showMessage(mainView, "I00042");
			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}
		// The slip date must be smaller than the payment date by year, month and day, otherwise
		// I00046 is shown.
		if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlPaymentDay.getPaymentDate())) {
			super.showMessage(mainView, "I00046");
			mainView.ctrlPaymentDay.requestTextFocus();
			return false;
		}

		// Amount checks come from the base class and run only after every header lookup has
		// passed.
		if (!checkHeaderAmountInput()) {
			return false;
		}
		if (!checkInputBlank(mainView.ctrlSlipRemark.name, getWord("C00384"))) {
			return false;
		}

		return true;
	}

	/**
	 * @see TSlipPartsCtrl#getPrintName()
	 */
	@Override
	protected String getPrintName() {
		// doEntry also uses this word as the preview file name, followed by .pdf.
		return getWord("CPE0009");
	}

	/**
	 * 通貨変更時ファンクション
	 */
	@Override
	protected void changedCurrency() {

		Currency currency = mainView.ctrlCurrency.getEntity();
		// setCurrecy runs even for null, which clears and locks rate and key amount; only a
		// non-null currency gets a fresh rate.
		setCurrecy(currency);

		if (currency == null) {
			return;
		}

		// The rate from getCurrencyRate replaces what setCurrecy put there, so changedRate runs
		// twice for a non-null currency, the second time with the fetched rate.
		mainView.ctrlRate.setNumberValue(getCurrencyRate());
		changedRate();
	}

	/**
	 * 通貨関連設定
	 * 
	 * @param currency 通貨
	 */
	protected void setCurrecy(Currency currency) {

		// The currency goes to headerDetail, the currency control and the detail panel together so
		// all three agree.
		headerDetail.setCurrency(currency);
		mainView.ctrlCurrency.setEntity(currency);
		((PE0010SlipDetailPanel) mainView.ctrlDetail).setCurrency(currency);

		if (currency == null) {
			mainView.ctrlRate.clear();
			mainView.ctrlRate.setEditable(false);
			mainView.ctrlKeyAmount.clear();
			mainView.ctrlKeyAmount.setEditable(false);
			return;
		}

		// 通貨コードがキー通貨かどうか
		boolean isKey = keyCurrency.getCode().equals(currency.getCode());

		// キー通貨はレートは等倍、入力不可
		mainView.ctrlRate.setEditable(!isKey);
		// The key currency locks rate and key amount with a rate of 1; any other currency unlocks
		// both and blanks the rate, which changedCurrency then fills.
		mainView.ctrlKeyAmount.setEditable(!isKey);
		mainView.ctrlRate.setNumberValue(isKey ? BigDecimal.ONE : null);

		// 入力された支払金額から各通貨での金額を補正又は再計算する
		changedRate();

		int digit = currency.getDecimalPoint();
		// Input amount precision follows the currency, for example two decimals when
		// getDecimalPoint returns 2.
		mainView.ctrlInputAmount.setDecimalPoint(digit);
	}

	/**
	 * 明細リストを伝票にセット.
	 */
	@Override
	protected void reflectDetails() {

		SWK_HDR hdr = slip.getHeader();
		// The header remark is read before the details are cleared; reflectSlip calls
		// reflectHeader first, so it holds the current screen value.
		String slipRemarks = hdr.getSWK_TEK();

		// 伝票明細をクリアする
		slip.clearDetail();

		// 明細リストを伝票にセット
		for (SWK_DTL dtl : mainView.ctrlDetail.getEntityList()) {

			// Cloning lets amounts be split without changing the rows shown in the table.
			SWK_DTL cdtl = dtl.clone();

			// Tax-inclusive rows are stored net: an input amount of 1100 with input tax 100
			// becomes 1000, and the key amount loses its key tax the same way.
			if (cdtl.isTaxInclusive()) {
				// 本体金額と税額を分離する
				cdtl.setSWK_IN_KIN(cdtl.getSWK_IN_KIN().subtract(cdtl.getSWK_IN_ZEI_KIN()));
				cdtl.setSWK_KIN(cdtl.getSWK_KIN().subtract(cdtl.getSWK_ZEI_KIN()));
			}

			if (Util.isNullOrEmpty(cdtl.getSWK_GYO_TEK())) {
				// A row without its own remark takes the slip remark.
				cdtl.setSWK_GYO_TEK(slipRemarks);
			}

			slip.addDetail(cdtl);
		}
	}

	/**
	 * UIから伝票にデータをセット.
	 * 
	 * @throws TException
	 */
	@Override
	protected void reflectSlip() throws TException {

		if (this.slip == null) {
			// A slip is created only when none is held, which is the case after a new entry or a
			// copy.
			this.slip = createSlip();
		}

		Item item = null;

		SWK_HDR hdr = slip.getHeader();

		// ヘッダ情報を伝票にセット.
		reflectHeader(hdr);

		// 明細情報を伝票にセット.
		reflectDetails();

		// Both accounts are checked only after header and details are in slip, so a missing one
		// throws W01121 with the word code of that account after slip was already updated.
		if (peCtrl.getApItem() == null) { // AP立替金
			throw new TException("W01121", new Object[] { "CPE0010" });
		}

		if (peCtrl.getMaeItem() == null) { // 前払金
			throw new TException("W01121", new Object[] { "CPE0011" });
		}

		// ==========ヘッダ情報をセット==========//
		hdr.setSWK_KMK_CODE(peCtrl.getApKmkCode()); // 勘定科目コード
		// The header carries the AP account set from peCtrl.
		hdr.setSWK_HKM_CODE(peCtrl.getApHkmCode()); // 補助科目コード
		hdr.setSWK_UKM_CODE(peCtrl.getApUkmCode()); // 内訳科目コード

		List<SWK_DTL> swkDtlList = slip.getDetails();
		// Each row is sorted by its DC flag: credit rows get the AP account, all others are forced
		// to debit with the advance account.
		for (SWK_DTL dtl : swkDtlList) {

			// 見積確定と請求確定は未使用
			dtl.setSWK_EST_DEN_NO(null);
			// Estimate and settlement slip numbers are cleared on every row.
			dtl.setSWK_STL_DEN_NO(null);

			if (dtl.getSWK_DC_KBN() == Dc.CREDIT.value) { // AP立替金

				// 勘定科目
				dtl.setSWK_KMK_CODE(peCtrl.getApKmkCode());
				dtl.setSWK_HKM_CODE(peCtrl.getApHkmCode());
				dtl.setSWK_UKM_CODE(peCtrl.getApUkmCode());

				// 勘定科目マスタから管理項目の使用有無を取得
				item = peCtrl.getApItem();
				// The most specific level wins: the sub item's detail item if it has one, else the
				// sub item, else the AP item itself.
				if (item.getSubItem() != null) {
					item = item.getSubItem();
					if (item.getDetailItem() != null) {
						item = item.getDetailItem();
					}
				}

				// Each management code and the customer are kept only where the chosen item uses
				// them, otherwise set to null.
				dtl.setSWK_KNR_CODE_1(item.isUseManagement1() ? dtl.getSWK_KNR_CODE_1() : null);
				dtl.setSWK_KNR_CODE_2(item.isUseManagement2() ? dtl.getSWK_KNR_CODE_2() : null);
				dtl.setSWK_KNR_CODE_3(item.isUseManagement3() ? dtl.getSWK_KNR_CODE_3() : null);
				dtl.setSWK_KNR_CODE_4(item.isUseManagement4() ? dtl.getSWK_KNR_CODE_4() : null);
				dtl.setSWK_KNR_CODE_5(item.isUseManagement5() ? dtl.getSWK_KNR_CODE_5() : null);
				dtl.setSWK_KNR_CODE_6(item.isUseManagement6() ? dtl.getSWK_KNR_CODE_6() : null);
				dtl.setCustomer(item.isUseCustomer() ? dtl.getCustomer() : null);
				// The employee comes from the logged-in user, not from the row.
				dtl.setEmployee(item.isUseEmployee() ? getUser().getEmployee() : null);

			} else { // 前払金

				// 勘定科目
				item = peCtrl.getMaeItem();

				// Advance rows take company, slip date and slip number from the header so they
				// match the header row.
				dtl.setAppropriateCompany(getCompany());
				dtl.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
				dtl.setSWK_DEN_NO(hdr.getSWK_DEN_NO());
				dtl.setSWK_SEI_NO(null);

				// Forced to debit whatever side the row had.
				dtl.setDC(Dc.DEBIT);

				// 空の場合はヘッダの部門をかえす
				if (Util.isNullOrEmpty(dtl.getSWK_DEP_CODE())) {
					// An empty department falls back to the header department.
					dtl.setDepartment(hdr.getDepartment());
				}

				// Tax is removed from advance rows; amounts are already net because reflectDetails
				// split off any included tax.
				dtl.setTaxCalcType(TaxCalcType.NONE);
				dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
				dtl.setSWK_ZEI_CODE(null);
				dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);

				// The customer code is the header's, not the row's, and only when the advance item
				// uses customers.
				dtl.setSWK_TRI_CODE(item.isUseCustomer() ? hdr.getSWK_TRI_CODE() : null);
				dtl.setSWK_EMP_CODE(item.isUseEmployee() ? getUser().getEmployee().getCode() : null);

				dtl.setSWK_HM_1(null);
				dtl.setSWK_HM_2(null);
				dtl.setSWK_HM_3(null);

				// The fixed flags below match the ones reflectHeader writes into the header
				// detail.
				dtl.setSWK_AUTO_KBN(0);
				dtl.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN());
				dtl.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN());
				dtl.setSWK_KSN_KBN(0);
				dtl.setINP_DATE(hdr.getINP_DATE());
				dtl.setUPD_DATE(hdr.getUPD_DATE());
				dtl.setSWK_K_KAI_CODE(getCompanyCode());
				dtl.setSWK_TUKE_KBN(0);
				dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
				dtl.setSWK_KESI_KBN(0);
				dtl.setSWK_KESI_DATE(null);
				dtl.setSWK_KESI_DEN_NO(null);
				dtl.setSWK_SOUSAI_DATE(null);
				dtl.setSWK_SOUSAI_DEN_NO(null);
				dtl.setDEN_SYU_CODE(hdr.getSWK_DEN_SYU());
				dtl.setSWK_BOOK_NO(1);
				dtl.setSWK_ADJ_KBN(0);

				// 勘定科目
				dtl.setSWK_KMK_CODE(peCtrl.getMaeKmkCode());
				// Advance account codes are written last, after all other row fields.
				dtl.setSWK_HKM_CODE(peCtrl.getMaeHkmCode());
				dtl.setSWK_UKM_CODE(peCtrl.getMaeUkmCode());
			}
		}
	}

	/**
	 * Slipインスタンス生成.
	 * 
	 * @return Slipインスタンス
	 */
	protected Slip createSlip() {
		// Overridable hook; reflectSlip calls it only when no slip is held.
		return new Slip();
	}

	/**
	 * ヘッダ入力情報を明細クラスに変換.
	 * 
	 * @return 明細
	 */
	@Override
	protected SWK_DTL createHeaderDetail() {

		SWK_DTL dtl = new SWK_DTL();
		dtl.setAppropriateCompany(getCompany());
		dtl.setCurrency(getCompany().getAccountConfig().getKeyCurrency());
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		// The auto flag 1 set here is reset to 0 by reflectHeader.
		dtl.setSWK_AUTO_KBN(1);

		// Output cash flow and purchase data types give a credit row, any other type a debit row;
		// reflectHeader later sets credit in every case.
		switch (SlipKind.get(slipType.getDataType())) {
			case OUTPUT_CASH_FLOW: // 出金
			case PURCHASE: // 仕入
				// 貸方
				dtl.setDC(Dc.CREDIT);
				break;
			default:
				// 借方
				dtl.setDC(Dc.DEBIT);
				break;
		}

		return dtl;
	}

	/**
	 * エラーチェック用の補足.
	 * 
	 * @return true:エラーが無い
	 * @throws TException
	 */
	@Override
	protected boolean checkError() throws TException {

		// Adds nothing to the base check; the result equals the base result.
		if (!super.checkError()) {
			return false;
		}

		return true;
	}

	/**
	 * ヘッダ情報を伝票にセット.
	 * 
	 * @param hdr 伝票ヘッダ
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {

		// Base header fields are written first and the fields below then set their own values.
		super.reflectHeader(hdr);

		hdr.setSWK_DEN_DATE(mainView.ctrlSlipDate.getValue()); // 伝票日付
		hdr.setSWK_DEN_NO(mainView.ctrlSlipNo.getValue()); // 伝票番号
		hdr.setSWK_UPD_CNT(mainView.ctrlSlipNo.getUpdateCount()); // 更新カウンタ
		hdr.setCustomer(mainView.ctrlCustomer.getEntity()); // 取引先
		hdr.setSWK_EMP_CODE(null);

		// Stores the value of the payment day type and the computed payment date.
		hdr.setSWK_SIHA_KBN(mainView.ctrlPaymentDay.getPaymentDateType().value); // 支払日区分
		hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate()); // 支払日

		hdr.setSWK_HOH_CODE(mainView.ctrlPaymentMethod.getCode()); // 支払方法
		hdr.setSWK_HORYU_KBN(0); // 保留区分
		hdr.setSWK_KARI_KIN(null); // 仮払金額
		hdr.setSWK_KEIHI_KIN(null); // 経費金額
		// The stored payment amount is the key-currency amount; the input-currency amount goes to
		// SWK_IN_SIHA_KIN.
		hdr.setSWK_SIHA_KIN(mainView.ctrlKeyAmount.getBigDecimal()); // 支払金額

		hdr.setSWK_KARI_DR_DEN_NO(null); // 仮払時借方伝票
		hdr.setSWK_KARI_CR_DEN_NO(null); // 仮払時貸方伝票
		hdr.setSWK_KESAI_KBN(0); // 決裁区分:決裁未

		hdr.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue()); // 証憑番号
		hdr.setSWK_DATA_KBN(slipType.getDataType()); // データ区分
		hdr.setSWK_UKE_DEP_CODE(mainView.ctrlDepartment.getCode()); // 受付部門
		hdr.setSWK_TEK_CODE(mainView.ctrlSlipRemark.getCode()); // 伝票摘要コード
		hdr.setSWK_TEK(mainView.ctrlSlipRemark.getNames()); // 伝票摘要
		hdr.setSWK_BEFORE_DEN_NO(null); // 修正元伝票番号
		hdr.setSWK_SYO_EMP_CODE(null); // 承認者コード
		hdr.setSWK_SYO_DATE(null); // 承認日

		// 初回登録時のみセット
		if (hdr.getINP_DATE() == null) {
			// A null INP_DATE marks a slip not yet registered, so requester employee, department
			// and date are filled only then and a modified slip keeps its first requester.
			hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode()); // 依頼者コード
		}
		if (hdr.getINP_DATE() == null) {
			hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode()); // 依頼部門コード
		}
		if (hdr.getINP_DATE() == null) {
			hdr.setSWK_IRAI_DATE(Util.getCurrentYMDDate()); // 依頼日
		}

		hdr.setSWK_KARI_DEP_CODE(null); // 仮払部門コード
		hdr.setSWK_SHR_KBN(0); // 支払区分
		hdr.setSWK_KSN_KBN(0); // 経過処理区分
		// The payment setting code is read from the code text field rather than the entity.
		hdr.setSWK_TJK_CODE(mainView.ctrlPaymentSetting.code.getText()); // 支払条件コード

		hdr.setSWK_CUR_CODE(mainView.ctrlCurrency.getCode()); // 通貨コード
		hdr.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal()); // 換算レート
		hdr.setSWK_IN_KARI_KIN(null); // 入力仮払金額
		hdr.setSWK_IN_KEIHI_KIN(null); // 入力経費金額
		hdr.setSWK_IN_SIHA_KIN(mainView.ctrlInputAmount.getBigDecimal()); // 入力支払金額
		hdr.setSWK_TUKE_KBN(0); // 付箋区分 未使用
		hdr.setSWK_INV_CUR_CODE(null); // 請求書通貨コード 未使用
		hdr.setSWK_INV_CUR_RATE(null); // 請求書通貨レート 未使用
		hdr.setSWK_INV_KIN(null); // 請求書通貨金額 未使用

		hdr.setSWK_CBK_CODE(mainView.ctrlDrawingBank.getCode()); // 支払口座
		hdr.setSWK_SSY_DATE(null); // 送信日 未使用
		hdr.setSWK_UTK_NO(null); // 受取人番号 未使用

		hdr.setSWK_KARI_CUR_CODE(null); // 仮払通貨コード
		hdr.setSWK_KARI_CUR_RATE(null); // 仮払通貨レート
		hdr.setSWK_ADJ_KBN(0); // 調整区分 未使用

		// ========== 明細情報 ==========

		headerDetail.setKAI_CODE(getCompanyCode());

		headerDetail.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE()); // 伝票日付
		headerDetail.setSWK_DEN_NO(hdr.getSWK_DEN_NO()); // 伝票番号
		headerDetail.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT()); // 更新カウンタ

		headerDetail.setSWK_SEI_NO(null); // 証憑番号 未使用
		// The header detail is always credit, whatever createHeaderDetail chose.
		headerDetail.setDC(Dc.CREDIT); // 貸方
		headerDetail.setSWK_DEP_CODE(hdr.getSWK_DEP_CODE()); // 伝票部門

		headerDetail.setSWK_ZEI_KBN(TaxCalcType.NONE.value); // 税区分
		// The key amount serves as both net and gross amount because tax is fixed at zero.
		headerDetail.setSWK_KIN(mainView.ctrlKeyAmount.getBigDecimal()); // 伝票金額（本体金額=税込金額）
		headerDetail.setSWK_ZEI_KIN(BigDecimal.ZERO); // 伝票金額（消費税金額）
		headerDetail.setSWK_ZEI_CODE(null); // 消費税調整用の消費税コード
		headerDetail.setSWK_ZEI_RATE(BigDecimal.ZERO); // 消費税調整用の消費税率
		headerDetail.setSWK_GYO_TEK_CODE(null); // 行摘要コード
		headerDetail.setSWK_GYO_TEK(mainView.ctrlSlipRemark.getNames()); // 行摘要
		headerDetail.setCustomer(mainView.ctrlCustomer.getEntity()); // 取引先
		headerDetail.setSWK_EMP_CODE(null); // 支払先従業員コード
		headerDetail.setSWK_KNR_CODE_1(null); // 管理コード1
		headerDetail.setSWK_KNR_CODE_2(null); // 管理コード2
		headerDetail.setSWK_KNR_CODE_3(null); // 管理コード3
		headerDetail.setSWK_KNR_CODE_4(null); // 管理コード4
		headerDetail.setSWK_KNR_CODE_5(null); // 管理コード5
		headerDetail.setSWK_KNR_CODE_6(null); // 管理コード6
		headerDetail.setSWK_HM_1(null); // 補足情報1 未使用
		headerDetail.setSWK_HM_2(null); // 補足情報2 未使用
		headerDetail.setSWK_HM_3(null); // 補足情報3 未使用

		headerDetail.setSWK_AUTO_KBN(0); // 自動伝票区分 自動にするとダメ

		headerDetail.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN()); // データ区分
		headerDetail.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN()); // 更新区分
		headerDetail.setSWK_KSN_KBN(0); // 経過処理区分

		headerDetail.setINP_DATE(hdr.getINP_DATE()); // 入力日
		headerDetail.setUPD_DATE(hdr.getUPD_DATE()); // 更新日

		headerDetail.setSWK_K_KAI_CODE(getCompanyCode());

		headerDetail.setSWK_CUR_CODE(mainView.ctrlCurrency.getCode()); // 通貨コード
		headerDetail.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal()); // 換算レート
		headerDetail.setSWK_IN_KIN(mainView.ctrlInputAmount.getBigDecimal()); // 伝票通貨金額

		headerDetail.setSWK_TUKE_KBN(0); // 付箋区分 未使用
		headerDetail.setSWK_KESI_KBN(0); // 消込区分 未消込
		headerDetail.setSWK_KESI_DATE(null); // 消込年月日 未使用
		headerDetail.setSWK_KESI_DEN_NO(null); // 消込伝票番号 未使用

		headerDetail.setSWK_SOUSAI_DATE(null); // 相殺年月日 未使用
		headerDetail.setSWK_SOUSAI_DEN_NO(null); // 相殺伝票番号 未使用

		// The occurrence date is the slip date.
		headerDetail.setHAS_DATE(hdr.getSWK_DEN_DATE()); // 発生日

		headerDetail.setDEN_SYU_CODE(hdr.getSWK_DEN_SYU()); // 伝票種別コード
		headerDetail.setSWK_BOOK_NO(1); // 帳簿番号 未使用
		headerDetail.setSWK_ADJ_KBN(0); // 調整区分 未使用

	}

	/**
	 * 明細入力チェック(一覧自体が無い）
	 * 
	 * @return true:OK
	 */
	@Override
	protected boolean checkDetailInput() {

		// At least one row is required; the message names the details and focus moves to the
		// detail department field.
		if (mainView.ctrlDetail.getDetailRowCount() == 0) {
			showMessage("I00037", new Object[] { "C01766" });
			mainView.ctrlDetail.ctrlKDepartment.requestTextFocus();
			return false;
		}

		// 貸借差額があり、入力金額と借方合計が一致しない場合はエラー
		if (!DecimalUtil.isNullOrZero(mainView.ctrlDetail.ctrlDiff.getBigDecimal())
				&& mainView.ctrlInputAmount.getBigDecimal().compareTo(mainView.ctrlDetail.ctrlDrTotal.getBigDecimal()) != 0) {

			// Fails only with a nonzero difference and an input amount unlike the debit total:
			// difference 50, input 1000, debit 950 fails; difference 50 with input and debit 1000
			// passes, as does a null or zero difference.
			showMessage("I00136"); // 入力内容を確認して下さい
			return false;
		}

		return true;
	}

	/**
	 * 伝票選択ボタン（複写・修正）の処理.
	 * 
	 * @param isModify true:修正モード
	 */
	@Override
	protected void searchSlip(boolean isModify) {

		try {
			TSlipSearchCtrl ctrl = createSlipSearchCtrl();

			// 複写モードに切り替える
			if (!isModify) {
				// Copy mode is switched on before the dialog opens.
				ctrl.switchCopyMode();
			}

			// On cancel, focus returns to the button that was pressed.
			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				// キャンセル時は押下したボタンにフォーカスを戻す
				if (isModify) {
					mainView.btnModify.requestFocus();
				} else {
					mainView.btnCopy.requestFocus();
				}
				return;
			}

			// The slip date is saved before clearView so a copy can restore it.
			Date slipDate = mainView.ctrlSlipDate.getValue();
			clearView();
			SWK_HDR hdr = ctrl.getSelectedRow();
			// The manager receives the chosen header and the mode flag.
			slip = (Slip) request(getManagerClass(), "getSlip", new Object[] { hdr, isModify });

			if (!isModify) {
				// A copy drops its slip number, clearing and offset state and AP and AR balances
				// so it starts as a new slip.
				slip.setSlipNo(null);

				for (SWK_DTL dtl : slip.getDetails()) {
					dtl.setSWK_DEN_NO(null);
					dtl.setSWK_KESI_KBN(0);
					dtl.setSWK_KESI_DATE(null);
					dtl.setSWK_KESI_DEN_NO(null);
					dtl.setSWK_SOUSAI_DATE(null);
					dtl.setSWK_SOUSAI_DEN_NO(null);
					dtl.setAP_ZAN(null);
					dtl.setAR_ZAN(null);
				}

				if (ctrl.isSelectedCancel()) {
					// Cancel or reverse conversion runs after that reset.
					slip = slip.toCancelSlip(); // 複写時の取消伝票処理
				} else if (ctrl.isSelectedReverse()) {
					slip = slip.toReverseSlip(); // 複写時の振戻伝票処理
				}
			}

			dispatch();

			if (isModify) {
				switchModify();
			} else {
				// After dispatch a copy drops slip, so reflectSlip creates a new one on entry, and
				// the saved date and an unchecked close entry are restored.
				slip = null;
				mainView.ctrlSlipDate.setValue(slipDate);
				mainView.ctrlSlipNo.clear();
				mainView.ctrlCloseEntry.setSelected(false);
				switchNew();
			}
		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 伝票検索コントローラ生成
	 */
	@Override
	protected TSlipSearchCtrl createSlipSearchCtrl() {

		TSlipSearchCtrl ctrl = new TSlipSearchCtrl(mainView) {

			@Override
			public void switchCopyMode() {
				// Copy mode adds the approve and update states to the state list and hides the
				// copy mode control.
				isModify = false;
				dialog.cmbUpdDivision.addTextValueItem(SlipState.APPROVE, getWord(SlipState.APPROVE.getName()));
				dialog.cmbUpdDivision.addTextValueItem(SlipState.UPDATE, getWord(SlipState.UPDATE.getName()));
				dialog.ctrlCopyMode.setVisible(false);
			}
		};
		// Search is limited to this slip type and data kind, other systems excluded.
		ctrl.setSlipType(new String[] { slipType.getCode() });
		ctrl.setDataKind(new String[] { slipType.getDataType() });
		ctrl.setIncludeOtherSystem(false);
		return ctrl;
	}

	/**
	 * ボタンアクション
	 */
	@Override
	public void doEntry() {

		try {
			// 画面の入力値チェック
			if (!checkInput()) {
				// Any failed check ends entry before the confirm message.
				return;
			}

			// 登録確認メッセージ
			if (!showConfirmMessage("Q00004")) {
				return;
			}

			// The wait cursor is reset in finally, which also covers the early return after
			// checkError.
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// 伝票オブジェクトに値をセット
			reflectSlip();

			if (!this.checkError()) {
				return;
			}

			// ---------- ここから伝票登録処理 ----------

			// 印刷停止がOFFの場合は印刷する
			Boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			// Printing is on unless print stop is checked; the returned bytes feed the preview.
			byte[] bytes = (byte[]) request(getManagerClass(), "entryAdvances", new Object[] { slip, isPrint });

			// 印刷ON
			if (isPrint) {
				TPrinter printer = new TPrinter();
				// The preview is named after getPrintName with .pdf appended.
				printer.preview(bytes, getPrintName() + ".pdf");
			}

			Date slipDate = mainView.ctrlSlipDate.getValue();

			// 画面をクリアする
			clearView();
			// The slip date survives the clear, so the next entry starts on the same date.
			mainView.ctrlSlipDate.setValue(slipDate);

			showMessage("I00013");

		} catch (TException ex) {
			// Failures from reflectSlip, checkError or the request all end here, and the view is
			// not cleared.
			errorHandler(ex);
		} finally {
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
}
