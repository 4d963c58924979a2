/*
 * Holds the filters for a payment search: company, business ID, accept number, payment date, a
 * list of payment kinds, a date-basis type and five Boolean "include" flags. Each flag is written
 * by a setEndX or setProcessing setter and read by the matching isIncludeX getter, so the two
 * names differ for the same field. The flags are Boolean wrappers left null until set, so a caller
 * can tell "not specified" from false. The payment-kind list starts empty and keeps the same list
 * object for the life of the condition.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;

/**
 * 支払商品の検索条件
 */
public class PaymentSearchCondition extends TransferBase {

	/** コード会社 */
	protected String companyCode;

	/** 発生源となる取引先ID */
	protected String businessID;

	/** 請求書受付No. */
	protected String acceptNo;

	/** 支払日 */
	protected Date paymentDate;

	/** 支払手段区分のリスト */
	protected List<PaymentKind> paymentKindList = new LinkedList<PaymentKind>();

	/** 支払日基準区分(1:支払日,2:入金日) */
	protected PaymentDateType paymentDataType;

	/** 入力完了済み含む */
	protected Boolean endEntry;

	/** FB作成済み含む */
	protected Boolean endMakedFB;

	/** GS個別FB作成済み含む */
	protected Boolean endMakedGsFB;

	/** 振替済み含む */
	protected Boolean endTransferedSlip;

	/** 処理中のものを含む */
	protected Boolean processing;

	/**
	 * @return コード会社を取得します。
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return IDを取得します。
	 */
	public String getBusinessID() {
		return businessID;
	}

	/**
	 * @param businessID ID
	 */
	public void setBusinessID(String businessID) {
		this.businessID = businessID;
	}

	/**
	 * @return 受付番号取得します。
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo 受付番号
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return 支払手段コード
	 */
	public List<PaymentKind> getPaymentKindList() {
		// Returns the live list rather than a copy, so a caller that adds to it changes this
		// condition, and a later setPaymentKind clears that same object.
		return paymentKindList;
	}

	/**
	 * @return 列挙型を除いた Stringのみのリスト
	 */
	public List<String> getPaymentKindStringList() {

		// Builds a new list sized to the kinds, taking each kind's value in list order; with no
		// kinds set it returns an empty list, and changes to the result do not reach
		// paymentKindList.
		List<String> list = new ArrayList<String>(paymentKindList.size());

		for (PaymentKind pk : paymentKindList) {
			list.add(pk.value);
		}

		return list;
	}

	/**
	 * @param paymentKind 支払手段区分
	 */
	public void setPaymentKind(PaymentKind... paymentKind) {
		// Clears and refills the existing list instead of replacing it, so earlier references from
		// getPaymentKindList see the new contents. For example, setPaymentKind(A, B) then
		// setPaymentKind(C) leaves [C], and a call with no arguments leaves it empty.
		paymentKindList.clear();
		paymentKindList.addAll(Arrays.asList(paymentKind));
	}

	/**
	 * @return paymentDateを取得します。
	 */
	public Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * @param paymentDate paymentDateを設定します。
	 */
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	/**
	 * @return 処理中のものを含むを取得します。
	 */
	public Boolean isIncludeProcessing() {
		// May return null when setProcessing was never called; unboxing that into a boolean throws
		// NullPointerException, and the same holds for every isInclude getter here.
		return processing;
	}

	/**
	 * @param includeProcessing 処理中のものを含むを設定します。
	 */
	public void setProcessing(Boolean includeProcessing) {
		// Writes the field read by isIncludeProcessing.
		this.processing = includeProcessing;
	}

	/**
	 * @return 入力完了済み含むを取得します。
	 */
	public Boolean isIncludeEntry() {
		return endEntry;
	}

	/**
	 * @param includeEntry 入力完了済み含むを設定します。
	 */
	public void setEndEntry(Boolean includeEntry) {
		// Writes the field read by isIncludeEntry.
		this.endEntry = includeEntry;
	}

	/**
	 * @return FB作成済み含むを取得します。
	 */
	public Boolean isIncludeMakedFB() {
		return endMakedFB;
	}

	/**
	 * @param isMakedFb FB作成済み含むを設定します。
	 */
	public void setEndMakedFB(Boolean isMakedFb) {
		// Writes the field read by isIncludeMakedFB.
		this.endMakedFB = isMakedFb;
	}

	/**
	 * @return GS個別FB作成済み含むを取得します。
	 */
	public Boolean isIncludeMakedGsFB() {
		return endMakedGsFB;
	}

	/**
	 * @param includeMakedGsFB GS個別FB作成済み含むを設定します。
	 */
	public void setEndMakedGsFB(Boolean includeMakedGsFB) {
		// Writes the field read by isIncludeMakedGsFB.
		this.endMakedGsFB = includeMakedGsFB;
	}

	/**
	 * @return 支払伝票作成済み含むを取得します。
	 */
	public Boolean isIncludeTransferedSlip() {
		return endTransferedSlip;
	}

	/**
	 * @param isMakedPaymentAutoSlip 支払伝票作成済み含むを設定します。
	 */
	public void setEndTransferedSlip(Boolean isMakedPaymentAutoSlip) {
		// Writes the field read by isIncludeTransferedSlip.
		this.endTransferedSlip = isMakedPaymentAutoSlip;
	}

	/**
	 * @return 支払日基準区分(1:支払日,2:入金日)
	 */
	public PaymentDateType getPaymentDataType() {
		return paymentDataType;
	}

	/**
	 * @param paymentDataType 支払日基準区分(1:支払日,2:入金日)
	 */
	public void setPaymentDataType(PaymentDateType paymentDataType) {
		this.paymentDataType = paymentDataType;
	}

}
