package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;

/**
 * 支払一覧のエクセル出力用条件クラス
 */
public class PaymentCheckListCondition extends TransferBase {

	/** 会社コード */
	protected String kaiCode = null;

	/** 支払日 From */
	protected Date sihaDateFrom = null;

	/** 支払日 To */
	protected Date sihaDateTo = null;

	/** 取引先 */
	protected String triCode = null;

	/** 支払方法 */
	protected String sihaHohCode = null;

	/** 振出口座 */
	protected String huridasiKozaCode = null;

	/** 部門コード */
	protected String depCode = null;

	/** 取引先 */
	protected Customer customer = null;

	/** 支払条件 */
	protected PaymentMethod paymentMethod = null;

	/** 振出銀行 */
	protected BankAccount bankAccount = null;

	/** 部門 */
	protected Department department = null;

	/** 未処理 */
	protected boolean misyori = false;

	/** 受付締 */
	protected boolean uketsukesime = false;

	/** 決済 */
	protected boolean settled = false;

	/** 支払済（クリア） */
	protected boolean paid = false;

	/** 保留 */
	protected Boolean horyu = false;

	/** 入力完了(一時) */
	protected boolean temporary = false;

	/** 入力完了(確定) */
	protected boolean onTime = false;

	/** 入力完了済 */
	protected boolean entry = false;

	/** 承認済 */
	protected boolean approve = false;

	/** 帳票の1ページの最大行数 */
	protected int maxRowCount = 34;

	/**
	 * @return temporary
	 */
	public boolean isTemporary() {
		return temporary;
	}

	/**
	 * @param temporary セットする temporary
	 */
	public void setTemporary(boolean temporary) {
		this.temporary = temporary;
	}

	/**
	 * @return onTimeを返します。
	 */
	public boolean isOnTime() {
		return onTime;
	}

	/**
	 * @param onTime onTimeを設定します。
	 */
	public void setOnTime(boolean onTime) {
		this.onTime = onTime;
	}

	/**
	 * 帳票の1ページの最大行数を取得します。
	 * 
	 * @return maxRowCount
	 */
	public int getMaxRowCount() {
		// Defaults to 34 rows per page unless set.
		return maxRowCount;
	}

	/**
	 * 帳票の1ページの最大行数を設定します。
	 * 
	 * @param maxRowCount
	 */
	public void setMaxRowCount(int maxRowCount) {
		this.maxRowCount = maxRowCount;
	}

	/**
	 * @return approve を返します。
	 */
	public boolean isApprove() {
		// Together with entry, this is read by getUpdateKbn.
		return approve;
	}

	/**
	 * @param approve を approve に設定します。
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return the depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode セットする depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return entry
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * @param entry 設定する entry
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return horyuを返します。
	 */
	public boolean isHoryu() {
		// Treats a null hold flag as false. Use getHoryu to tell null apart, since null shows both
		// held and not-held items.
		return horyu == null ? false : horyu;
	}

	/**
	 * 保留区分。nullの場合は有り、無しを表示。
	 * 
	 * @return horyu
	 */
	public Boolean getHoryu() {
		// May return null, meaning both held and not-held items are shown.
		return horyu;
	}

	/**
	 * 保留区分。nullの場合は有り、無しを表示する。
	 * 
	 * @param horyu 保留区分
	 */
	public void setHoryu(Boolean horyu) {
		this.horyu = horyu;
	}

	/**
	 * @return huridasiKozaCodeを返します。
	 */
	public String getHuridasiKozaCode() {
		return huridasiKozaCode;
	}

	/**
	 * @param huridasiKozaCode huridasiKozaCodeを設定します。
	 */
	public void setHuridasiKozaCode(String huridasiKozaCode) {
		this.huridasiKozaCode = huridasiKozaCode;
	}

	/**
	 * @return kaiCodeを返します。
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode kaiCodeを設定します。
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return customerを返します。
	 */
	public Customer getCustomer() {
		return customer;
	}

	/**
	 * @param customer customerを設定します。
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/**
	 * @return paymentMethodを返します。
	 */
	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * @param paymentMethod paymentMethodを設定します。
	 */
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	/**
	 * @return bankAccountを返します。
	 */
	public BankAccount getBankAccount() {
		return bankAccount;
	}

	/**
	 * @param bankAccount bankAccountを設定します。
	 */
	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * @return departmentを返します。
	 */
	public Department getDepartment() {
		return department;
	}

	/**
	 * @param department departmentを設定します。
	 */
	public void setDepartment(Department department) {
		this.department = department;
	}

	/**
	 * @return misyoriを返します。
	 */
	public boolean isMisyori() {
		return misyori;
	}

	/**
	 * @param misyori misyoriを設定します。
	 */
	public void setMisyori(boolean misyori) {
		this.misyori = misyori;
	}

	/**
	 * @return sihaDateFromを返します。
	 */
	public Date getSihaDateFrom() {
		return sihaDateFrom;
	}

	/**
	 * @param sihaDateFrom sihaDateFromを設定します。
	 */
	public void setSihaDateFrom(Date sihaDateFrom) {
		this.sihaDateFrom = sihaDateFrom;
	}

	/**
	 * @return sihaDateToを返します。
	 */
	public Date getSihaDateTo() {
		return sihaDateTo;
	}

	/**
	 * @param sihaDateTo sihaDateToを設定します。
	 */
	public void setSihaDateTo(Date sihaDateTo) {
		this.sihaDateTo = sihaDateTo;
	}

	/**
	 * @return sihaHohCodeを返します。
	 */
	public String getSihaHohCode() {
		return sihaHohCode;
	}

	/**
	 * @param sihaHohCode sihaHohCodeを設定します。
	 */
	public void setSihaHohCode(String sihaHohCode) {
		this.sihaHohCode = sihaHohCode;
	}

	/**
	 * @return triCodeを返します。
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * @param triCode triCodeを設定します。
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * @return uketsukesimeを返します。
	 */
	public boolean isUketsukesime() {
		return uketsukesime;
	}

	/**
	 * @param uketsukesime uketsukesimeを設定します。
	 */
	public void setUketsukesime(boolean uketsukesime) {
		this.uketsukesime = uketsukesime;
	}

	/**
	 * @return settledを返します。
	 */
	public boolean isSettled() {
		// settled, paid, temporary and onTime are not read by getPaymentStatus or getUpdateKbn.
		return settled;
	}

	/**
	 * @param settled settledを設定します。
	 */
	public void setSettled(boolean settled) {
		this.settled = settled;
	}

	/**
	 * @return paidを返します。
	 */
	public boolean isPaid() {
		return paid;
	}

	/**
	 * @param paid paidを設定します。
	 */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/**
	 * @return 支払ステータス(未処理、未使用、受付締、保留の順に各1桁の"1"/"0")
	 */
	@Deprecated
	protected String getPaymentStatus() {
		// Builds four characters in the fixed order shown in the javadoc, and the second character
		// is always "0". For example, misyori true, uketsukesime false and horyu true give "1001".
		String paymentStatus = "";

		if (isMisyori()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}
		// 未実装
		paymentStatus += "0";

		if (isUketsukesime()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		// Goes through isHoryu, so a null hold flag gives "0".
		if (isHoryu()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		return paymentStatus;
	}

	/**
	 * @return 更新区分
	 */
	@Deprecated
	protected String getUpdateKbn() {
		// The first character comes from entry and the next three from approve, so the result is
		// always four characters. For example, entry true and approve false give "1004".
		String updateKbn = "";

		if (isEntry()) {
			updateKbn += "1";
		} else {
			updateKbn += "0";
		}

		if (isApprove()) {
			// Both branches append exactly three characters, which keeps the total length fixed at
			// four.
			updateKbn += "234";
		} else {
			updateKbn += "004";
		}

		return updateKbn;
	}

}
