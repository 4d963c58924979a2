package jp.co.zaltefen.trans2.model.company;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.EvaluationRateDate;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * Account settings of a company (CMP_MST): key currency, item and management names, conversion.
 */
public class AccountConfig extends TransferBase {

	/** 現場承認を使う */
	protected boolean useFieldApprove;

	/** @return 現場承認を使う */
	public boolean isUseFieldApprove() {
		return useFieldApprove;
	}

	/** @param useFieldApprove 現場承認を使う */
	public void setUseFieldApprove(boolean useFieldApprove) {
		this.useFieldApprove = useFieldApprove;
	}

	/** 承認を使う */
	protected boolean useApprove;

	/** @return 承認を使う */
	public boolean isUseApprove() {
		return useApprove;
	}

	/** @param useApprove 承認を使う */
	public void setUseApprove(boolean useApprove) {
		this.useApprove = useApprove;
	}

	/** itemName */
	protected String itemName;

	/** subItemName */
	protected String subItemName;

	/** detailItemName */
	protected String detailItemName;

	/** useDetailItem */
	protected boolean useDetailItem;

	/** keyCurrency */
	protected Currency keyCurrency;

	/** functionalCurrency */
	protected Currency functionalCurrency;

	/** management1Name */
	protected String management1Name;

	/** useManagement1 */
	protected boolean useManagement1;

	/** management2Name */
	protected String management2Name;

	/** useManagement2 */
	protected boolean useManagement2;

	/** management3Name */
	protected String management3Name;

	/** useManagement3 */
	protected boolean useManagement3;

	/** management4Name */
	protected String management4Name;

	/** useManagement4 */
	protected boolean useManagement4;

	/** management5Name */
	protected String management5Name;

	/** useManagement5 */
	protected boolean useManagement5;

	/** management6Name */
	protected String management6Name;

	/** useManagement6 */
	protected boolean useManagement6;

	/** nonAccounting1 */
	protected NonAccountingDivision nonAccounting1;

	/** nonAccounting2 */
	protected NonAccountingDivision nonAccounting2;

	/** nonAccounting3 */
	protected NonAccountingDivision nonAccounting3;

	/** nonAccounting1Name */
	protected String nonAccounting1Name;

	/** nonAccounting2Name */
	protected String nonAccounting2Name;

	/** nonAccounting3Name */
	protected String nonAccounting3Name;

	/** exchangeFraction */
	protected ExchangeFraction exchangeFraction;

	/** convertType */
	protected ConvertType convertType;

	/** evaluationRateDate */
	protected EvaluationRateDate evaluationRateDate;

	/** useGroupAccount */
	protected boolean useGroupAccount;

	/** useIfrs */
	protected boolean useIfrs;

	/** carryJournalOfMidtermClosingForward */
	protected boolean carryJournalOfMidtermClosingForward;

	/** slipTermCheck */
	protected boolean slipTermCheck;

	/** paymentFunction */
	protected String paymentFunction;

	/** receivingFunction */
	protected String receivingFunction;

	/** @return itemName */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName itemName */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return subItemName */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName subItemName */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/** @return detailItemName */
	public String getDetailItemName() {
		return detailItemName;
	}

	/** @param detailItemName detailItemName */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/** @return useDetailItem */
	public boolean isUseDetailItem() {
		return useDetailItem;
	}

	/** @param useDetailItem useDetailItem */
	public void setUseDetailItem(boolean useDetailItem) {
		this.useDetailItem = useDetailItem;
	}

	/** @return keyCurrency */
	public Currency getKeyCurrency() {
		return keyCurrency;
	}

	/** @param keyCurrency keyCurrency */
	public void setKeyCurrency(Currency keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/** @return functionalCurrency */
	public Currency getFunctionalCurrency() {
		return functionalCurrency;
	}

	/** @param functionalCurrency functionalCurrency */
	public void setFunctionalCurrency(Currency functionalCurrency) {
		this.functionalCurrency = functionalCurrency;
	}

	/** @return management1Name */
	public String getManagement1Name() {
		return management1Name;
	}

	/** @param management1Name management1Name */
	public void setManagement1Name(String management1Name) {
		this.management1Name = management1Name;
	}

	/** @return useManagement1 */
	public boolean isUseManagement1() {
		return useManagement1;
	}

	/** @param useManagement1 useManagement1 */
	public void setUseManagement1(boolean useManagement1) {
		this.useManagement1 = useManagement1;
	}

	/** @return management2Name */
	public String getManagement2Name() {
		return management2Name;
	}

	/** @param management2Name management2Name */
	public void setManagement2Name(String management2Name) {
		this.management2Name = management2Name;
	}

	/** @return useManagement2 */
	public boolean isUseManagement2() {
		return useManagement2;
	}

	/** @param useManagement2 useManagement2 */
	public void setUseManagement2(boolean useManagement2) {
		this.useManagement2 = useManagement2;
	}

	/** @return management3Name */
	public String getManagement3Name() {
		return management3Name;
	}

	/** @param management3Name management3Name */
	public void setManagement3Name(String management3Name) {
		this.management3Name = management3Name;
	}

	/** @return useManagement3 */
	public boolean isUseManagement3() {
		return useManagement3;
	}

	/** @param useManagement3 useManagement3 */
	public void setUseManagement3(boolean useManagement3) {
		this.useManagement3 = useManagement3;
	}

	/** @return management4Name */
	public String getManagement4Name() {
		return management4Name;
	}

	/** @param management4Name management4Name */
	public void setManagement4Name(String management4Name) {
		this.management4Name = management4Name;
	}

	/** @return useManagement4 */
	public boolean isUseManagement4() {
		return useManagement4;
	}

	/** @param useManagement4 useManagement4 */
	public void setUseManagement4(boolean useManagement4) {
		this.useManagement4 = useManagement4;
	}

	/** @return management5Name */
	public String getManagement5Name() {
		return management5Name;
	}

	/** @param management5Name management5Name */
	public void setManagement5Name(String management5Name) {
		this.management5Name = management5Name;
	}

	/** @return useManagement5 */
	public boolean isUseManagement5() {
		return useManagement5;
	}

	/** @param useManagement5 useManagement5 */
	public void setUseManagement5(boolean useManagement5) {
		this.useManagement5 = useManagement5;
	}

	/** @return management6Name */
	public String getManagement6Name() {
		return management6Name;
	}

	/** @param management6Name management6Name */
	public void setManagement6Name(String management6Name) {
		this.management6Name = management6Name;
	}

	/** @return useManagement6 */
	public boolean isUseManagement6() {
		return useManagement6;
	}

	/** @param useManagement6 useManagement6 */
	public void setUseManagement6(boolean useManagement6) {
		this.useManagement6 = useManagement6;
	}

	/** @return nonAccounting1 */
	public NonAccountingDivision getNonAccounting1() {
		return nonAccounting1;
	}

	/** @return nonAccounting2 */
	public NonAccountingDivision getNonAccounting2() {
		return nonAccounting2;
	}

	/** @return nonAccounting3 */
	public NonAccountingDivision getNonAccounting3() {
		return nonAccounting3;
	}

	/** @return nonAccounting1Name */
	public String getNonAccounting1Name() {
		return nonAccounting1Name;
	}

	/** @param nonAccounting1Name nonAccounting1Name */
	public void setNonAccounting1Name(String nonAccounting1Name) {
		this.nonAccounting1Name = nonAccounting1Name;
	}

	/** @return nonAccounting2Name */
	public String getNonAccounting2Name() {
		return nonAccounting2Name;
	}

	/** @param nonAccounting2Name nonAccounting2Name */
	public void setNonAccounting2Name(String nonAccounting2Name) {
		this.nonAccounting2Name = nonAccounting2Name;
	}

	/** @return nonAccounting3Name */
	public String getNonAccounting3Name() {
		return nonAccounting3Name;
	}

	/** @param nonAccounting3Name nonAccounting3Name */
	public void setNonAccounting3Name(String nonAccounting3Name) {
		this.nonAccounting3Name = nonAccounting3Name;
	}

	/** @return exchangeFraction */
	public ExchangeFraction getExchangeFraction() {
		return exchangeFraction;
	}

	/** @param exchangeFraction exchangeFraction */
	public void setExchangeFraction(ExchangeFraction exchangeFraction) {
		this.exchangeFraction = exchangeFraction;
	}

	/** @return convertType */
	public ConvertType getConvertType() {
		return convertType;
	}

	/** @param convertType convertType */
	public void setConvertType(ConvertType convertType) {
		this.convertType = convertType;
	}

	/** @return evaluationRateDate */
	public EvaluationRateDate getEvaluationRateDate() {
		return evaluationRateDate;
	}

	/** @param evaluationRateDate evaluationRateDate */
	public void setEvaluationRateDate(EvaluationRateDate evaluationRateDate) {
		this.evaluationRateDate = evaluationRateDate;
	}

	/** @return useGroupAccount */
	public boolean isUseGroupAccount() {
		return useGroupAccount;
	}

	/** @param useGroupAccount useGroupAccount */
	public void setUseGroupAccount(boolean useGroupAccount) {
		this.useGroupAccount = useGroupAccount;
	}

	/** @return useIfrs */
	public boolean isUseIfrs() {
		return useIfrs;
	}

	/** @param useIfrs useIfrs */
	public void setUseIfrs(boolean useIfrs) {
		this.useIfrs = useIfrs;
	}

	/** @return carryJournalOfMidtermClosingForward */
	public boolean isCarryJournalOfMidtermClosingForward() {
		return carryJournalOfMidtermClosingForward;
	}

	/** @param carryJournalOfMidtermClosingForward carryJournalOfMidtermClosingForward */
	public void setCarryJournalOfMidtermClosingForward(boolean carryJournalOfMidtermClosingForward) {
		this.carryJournalOfMidtermClosingForward = carryJournalOfMidtermClosingForward;
	}

	/** @return slipTermCheck */
	public boolean isSlipTermCheck() {
		return slipTermCheck;
	}

	/** @param slipTermCheck slipTermCheck */
	public void setSlipTermCheck(boolean slipTermCheck) {
		this.slipTermCheck = slipTermCheck;
	}

	/** @return paymentFunction */
	public String getPaymentFunction() {
		return paymentFunction;
	}

	/** @param paymentFunction paymentFunction */
	public void setPaymentFunction(String paymentFunction) {
		this.paymentFunction = paymentFunction;
	}

	/** @return receivingFunction */
	public String getReceivingFunction() {
		return receivingFunction;
	}

	/** @param receivingFunction receivingFunction */
	public void setReceivingFunction(String receivingFunction) {
		this.receivingFunction = receivingFunction;
	}

	/** @param value 非会計明細区分1 */
	public void setNonAccounting1(int value) {
		this.nonAccounting1 = NonAccountingDivision.get(value);
	}

	/** @param value 非会計明細区分2 */
	public void setNonAccounting2(int value) {
		this.nonAccounting2 = NonAccountingDivision.get(value);
	}

	/** @param value 非会計明細区分3 */
	public void setNonAccounting3(int value) {
		this.nonAccounting3 = NonAccountingDivision.get(value);
	}

	/** @return 非会計明細1を使うか */
	public boolean isUseNotAccounting1() {
		return nonAccounting1 != null && nonAccounting1 != NonAccountingDivision.NONE;
	}

	/** @return 非会計明細2を使うか */
	public boolean isUseNotAccounting2() {
		return nonAccounting2 != null && nonAccounting2 != NonAccountingDivision.NONE;
	}

	/** @return 非会計明細3を使うか */
	public boolean isUseNotAccounting3() {
		return nonAccounting3 != null && nonAccounting3 != NonAccountingDivision.NONE;
	}

	/**
	 * @param type 通貨タイプ
	 * @return 基軸通貨または機能通貨
	 */
	public Currency getCurrency(CurrencyType type) {
		return type == CurrencyType.FUNCTIONAL ? functionalCurrency : keyCurrency;
	}

	/** 伝票印刷の既定 */
	protected boolean slipPrintDefault;

	/** @param value 伝票印刷の既定 */
	public void setSlipPrintDefault(boolean value) {
		this.slipPrintDefault = value;
	}

	/** @return 伝票印刷の既定 */
	public boolean getSlipPrintDefault() {
		return slipPrintDefault;
	}

}
