/*
 * Holds the screen state captured when a loan calculation runs: a loan header, its list of loan
 * details, the index of the detail tied to a repayment slip (-1 until set), and two flags. Apart
 * from clone, the members are plain accessors with no checks. clone copies every field shallowly,
 * except that the details list is rebuilt, so the copy can gain or lose rows without changing the
 * original list.
 */
package jp.co.zaltefen.trans2.lm.model.loan.calc;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.lm.model.loan.LoanDetail;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;

/**
 * 計算実行時の画面情報（検証エラーがあっても画面情報を保持）
 */
public class CalculateCondition extends TransferBase implements Cloneable {

	/** ヘッダ */
	protected LoanHeader header = null;

	/** 明細 */
	protected List<LoanDetail> details = null;

	/** 返済仕訳発生借入明細のindex */
	protected int repaymentSlipIndex = -1;

	/** エラー行削除フラグ */
	protected boolean deleteErrorRow = false;

	/** Header画面の支払日が最終金利更新日以降かどうかのフラグ */
	protected boolean latestPaymentDate = false;

	/**
	 * インスタンスを複製する
	 * 
	 * @return 複製したインスタンス
	 */
	@Override
	public CalculateCondition clone() {
		try {
			// Object.clone copies each field as it is: the header reference and the LoanDetail
			// objects stay shared, and the int and boolean values are copied.
			CalculateCondition condition = (CalculateCondition) super.clone();

			// フィールドの複製（ここに記載しなければ、参照コピーだったもの。つまりcloneしなくてよい）
			if (this.details != null) {
				// A new ArrayList holds the same LoanDetail references. Adding or removing rows in
				// the copy leaves the original list alone, but editing a LoanDetail is seen
				// through both. A null details list stays null in the copy.
				condition.details = new ArrayList<LoanDetail>(details);
			}

			return condition;
		} catch (CloneNotSupportedException ex) {
			// Wraps the checked exception in the unchecked TRuntimeException, so clone() needs no
			// throws clause.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return ヘッダ
	 */
	public LoanHeader getHeader() {
		return header;
	}

	/**
	 * @param header ヘッダ
	 */
	public void setHeader(LoanHeader header) {
		this.header = header;
	}

	/**
	 * @return 明細
	 */
	public List<LoanDetail> getDetails() {
		return details;
	}

	/**
	 * @param details 明細
	 */
	public void setDetails(List<LoanDetail> details) {
		this.details = details;
	}

	/**
	 * @return repaymentSlipIndex 返済仕訳発生借入明細のindex
	 */
	public int getRepaymentSlipIndex() {
		return repaymentSlipIndex;
	}

	/**
	 * @param repaymentSlipIndex 返済仕訳発生借入明細のindex
	 */
	public void setRepaymentSlipIndex(int repaymentSlipIndex) {
		this.repaymentSlipIndex = repaymentSlipIndex;
	}

	/**
	 * @return deleteErrorRow エラー行削除フラグ
	 */
	public boolean isDeleteErrorRow() {
		return deleteErrorRow;
	}

	/**
	 * @param deleteErrorRow エラー行削除フラグ
	 */
	public void setDeleteErrorRow(boolean deleteErrorRow) {
		this.deleteErrorRow = deleteErrorRow;
	}

	/**
	 * @return latestPaymentDate Header画面の支払日が最終金利更新日以降かどうかのフラグ
	 */
	public boolean isLatestPaymentDate() {
		return latestPaymentDate;
	}

	/**
	 * @param latestPaymentDate Header画面の支払日が最終金利更新日以降かどうかのフラグ
	 */
	public void setLatestPaymentDate(boolean latestPaymentDate) {
		this.latestPaymentDate = latestPaymentDate;
	}
}
