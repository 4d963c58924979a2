package jp.co.zaltefen.trans2.ep.model.payment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 支払検索・更新条件
 */
public class PaymentDataSearchCondition extends TransferBase implements Cloneable {

	/** 会社 */
	protected Company company;

	/**
	 * 
	 * @see jp.co.zaltefen.trans.common.dt.TransferBase#clone()
	 */
	@Override
	protected PaymentDataSearchCondition clone() {
		try {

			// super.clone is a shallow copy, so company, listDataDivision,
			// departmentOutputCondition and the Date fields stay shared with the original.
			PaymentDataSearchCondition condition = (PaymentDataSearchCondition) super.clone();

			// Only slipNos gets its own list, so addSlipNo or clearSlipNos on the clone leave the
			// original untouched. A null list stays null.
			if (slipNos != null) {
				condition.slipNos = new ArrayList<String>(this.slipNos);
			}
			return condition;
		} catch (CloneNotSupportedException e) {
			throw new TRuntimeException(e);
		}
	}

	/** 伝票区分 */
	protected SlipState slipState = null;

	/** 支払ステータス */
	protected PaymentStatus paymentStatus = null;

	/** 未払 */
	protected BigDecimal paymentAmountNot;

	/** 支払内容 */
	protected PaymentKind paymentKind = null;

	/** 社員コード */
	protected String empCode = null;

	/** 今回支払日 */
	protected java.util.Date paymentDay = null;

	/** 伝票番号 */
	protected String slipNo = null;

	/** 受付番号 */
	protected String acceptNo = null;

	/** データ区分 */
	protected List<DataDivision> listDataDivision = null;

	/** ＦＢ作成日 */
	protected java.util.Date fbDateDay = null;

	/** ＦＢ作成日 済 */
	protected boolean isMakedFb = false;

	/** ＦＢ作成日 未 */
	protected boolean isNotMakeFb = false;

	/** 確定 */
	protected boolean isNotEndDate = false;

	/** 自動消込 */
	protected boolean isMakedPaymentAutoSlip = false;

	/** 引上以外 */
	protected boolean forCancel = false;

	/** 部門出力条件 */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/** 伝票番号List */
	protected List<String> slipNos = null;

	/** 明細情報を含むのか */
	protected boolean includeEntrySlip = false;

	/** 排他制御を行うのか */
	protected boolean doExclusive = false;

	/** 入金データ受信 */
	protected boolean forMakeSlip = false;

	/** 入金伝票再作成 */
	protected boolean forRemakeSlip = false;

	/**受付番号指定*/
	protected boolean forAccept = false;

	/** 支払方法コード */
	protected String paymentMethodCode = null;

	/** 日付FROM */
	protected Date dateFrom = null;

	/** 日付TO */
	protected Date dateTo = null;

	/**
	 * コンストラクタ
	 */
	public PaymentDataSearchCondition() {
		// Starts with an empty list so addSlipNo and clearSlipNos work without a prior setSlipNos.
		// After setSlipNos(null) both throw NullPointerException.
		slipNos = new ArrayList<String>();
	}

	/**
	 * @return listDataDivision
	 */
	public List<DataDivision> getListDataDivision() {
		return listDataDivision;
	}

	/**
	 * @param listDataDivision
	 */
	public void setListDataDivision(List<DataDivision> listDataDivision) {
		this.listDataDivision = listDataDivision;
	}

	/**
	 * @return 今回支払日
	 */
	public java.util.Date getPaymentDay() {
		return paymentDay;
	}

	/**
	 * @param paymentDay
	 */
	public void setPaymentDay(Date paymentDay) {
		this.paymentDay = paymentDay;
	}

	/**
	 * @return 未払
	 */
	public BigDecimal getPaymentAmountNot() {
		return paymentAmountNot;
	}

	/**
	 * @return 会社
	 */
	public Company getCompany() {
		// A null or empty company means get and exclusion apply no company filter.
		// getDataForPaymentSlip needs it set.
		return company;
	}

	/**
	 * @param company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 支払
	 */
	public BigDecimal getPaymentAmount() {
		return paymentAmountNot;
	}

	/**
	 * @param paymentAmountNot
	 */
	public void setPaymentAmountNot(BigDecimal paymentAmountNot) {
		this.paymentAmountNot = paymentAmountNot;
	}

	/**
	 * @return 支払内容
	 */
	public PaymentKind getPaymentKind() {
		return paymentKind;
	}

	/**
	 * @param paymentKind
	 */
	public void setPaymentKind(PaymentKind paymentKind) {
		this.paymentKind = paymentKind;
	}

	/**
	 * @return 支払ステータス
	 */
	public PaymentStatus getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * @param paymentStatus
	 */
	public void setPaymentStatus(PaymentStatus paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	/**
	 * @return 伝票区分
	 */
	public SlipState getSlipState() {
		return slipState;
	}

	/**
	 * @param slipState
	 */
	public void setSlipState(SlipState slipState) {
		this.slipState = slipState;
	}

	/**
	 * @return 社員コード
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return 伝票番号
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return ＦＢ作成日
	 */
	public java.util.Date getFbDateDay() {
		return fbDateDay;
	}

	/**
	 * @param fbDateDay
	 */
	public void setFbDateDay(Date fbDateDay) {
		this.fbDateDay = fbDateDay;
	}

	/**
	 * @return 受付番号
	 */
	public String getAcceptNo() {
		// A null or empty value means get and exclusion apply no accept-number filter.
		return acceptNo;
	}

	/**
	 * @param acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return ＦＢ作成日 あり
	 */
	public boolean isMakedFb() {
		return isMakedFb;
	}

	/**
	 * @param isMakedFb
	 */
	public void setMakedFb(boolean isMakedFb) {
		this.isMakedFb = isMakedFb;
	}

	/**
	 * @return ＦＢ作成日 なし
	 */
	public boolean isNotMakeFb() {
		// If isMakedFb is also true, the search in PaymentControlStaffDaoImpl.get matches no rows.
		return isNotMakeFb;
	}

	/**
	 * @param isNotMakeFb
	 */
	public void setNotMakeFb(boolean isNotMakeFb) {
		this.isNotMakeFb = isNotMakeFb;
	}

	/**
	 * @return 自動消込 あり
	 */
	public boolean isMakedPaymentAutoSlip() {
		// False makes PaymentControlStaffDaoImpl.get skip rows that have an auto-slip date. True
		// applies no filter on it.
		return isMakedPaymentAutoSlip;
	}

	/**
	 * @param isMakedPaymentAutoSlip
	 */
	public void setMakedPaymentAutoSlip(boolean isMakedPaymentAutoSlip) {
		this.isMakedPaymentAutoSlip = isMakedPaymentAutoSlip;
	}

	/**
	 * @return 確定 引上可能のデータであること
	 */
	public boolean isNotEndDate() {
		// In PaymentControlStaffDaoImpl, true limits both the search and the reopen in exclusion
		// to rows whose CNT_END_DATE is set.
		return isNotEndDate;
	}

	/**
	 * @param isNotEndDate 確定 引上可能のデータであること
	 */
	public void setNotEndDate(boolean isNotEndDate) {
		this.isNotEndDate = isNotEndDate;
	}

	/**
	 * @return 引上以外をチェックするかどうか
	 */
	public boolean isForCancel() {
		// When false, PaymentControlStaffDaoImpl.get lists only accept numbers with a detail paid
		// by an EMP_PAY_UNPAID method. True skips that check.
		return forCancel;
	}

	/**
	 * @param forCancel 引上以外をチェックするかどうか
	 */
	public void setForCancel(boolean forCancel) {
		this.forCancel = forCancel;
	}

	/**
	 * @return 部門出力条件
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		return departmentOutputCondition;
	}

	/**
	 * @param departmentOutputCondition
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * @return 伝票番号List
	 */
	public List<String> getSlipNos() {
		// Returns the live list, so changes made by the caller change this condition.
		return slipNos;
	}

	/**
	 * 伝票番号Listをクリア
	 */
	public void clearSlipNos() {
		slipNos.clear();
	}

	/**
	 * @param slipNos 伝票番号List
	 */
	public void setSlipNos(List<String> slipNos) {
		// Keeps the caller's list as is, so later addSlipNo and clearSlipNos calls alter that list
		// too.
		this.slipNos = slipNos;
	}

	/**
	 * 伝票番号追加
	 * 
	 * @param no
	 */
	public void addSlipNo(String no) {
		slipNos.add(no);
	}

	/**
	 * 明細情報を含むのか
	 */
	public boolean isIncludeEntrySlip() {
		return includeEntrySlip;
	}

	/**
	 * 明細情報
	 * 
	 * @param includeEntrySlip
	 */
	public void setIncludeEntrySlip(boolean includeEntrySlip) {
		this.includeEntrySlip = includeEntrySlip;
	}

	/**
	 * 排他制御を行うか
	 * 
	 * @return true:排他制御を行う
	 */
	public boolean isDoExclusive() {
		return doExclusive;
	}

	/**
	 * 排他
	 * 
	 * @param doExclusive true:排他制御を行う
	 */
	public void setDoExclusive(boolean doExclusive) {
		this.doExclusive = doExclusive;
	}

	/**
	 * 入金データ受信か
	 * 
	 * @return true:入金データ受信
	 */
	public boolean isForMakeSlip() {
		return forMakeSlip;
	}

	/**
	 * @param isForMakeSlip true:入金データ受信
	 */
	public void setForMakeSlip(boolean isForMakeSlip) {
		this.forMakeSlip = isForMakeSlip;
	}

	/**
	 * @return 入金伝票再作成
	 */
	public boolean isForRemakeSlip() {
		return forRemakeSlip;
	}

	/**
	 * @param forRemakeSlip 入金伝票再作成
	 */
	public void setForRemakeSlip(boolean forRemakeSlip) {
		this.forRemakeSlip = forRemakeSlip;
	}

	/**
	 * @return 受付番号指定
	 */
	public boolean isForAccept() {
		return forAccept;
	}

	/**
	 * @param forAccept
	 */
	public void setForAccept(boolean forAccept) {
		this.forAccept = forAccept;
	}

	/**
	 * @return 支払方法
	 */
	public String getPaymentMethodCode() {
		return paymentMethodCode;
	}

	/**
	 * @param paymentMethodCode 支払方法
	 */
	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	/**
	 * @return 日付FROM
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom 日付FROM
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return 日付TO
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo 日付TO
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}
}
