package jp.co.zaltefen.trans2.lm.model.termInts;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 期間利息取得用条件クラス
 * 
 */
public class TermInterestsGetterCondition extends TransferBase implements Cloneable {

	/**
	 * 期間出力時の区分
	 */
	public enum TermOutputType {

		/** 月別 */
		Month,
		/** 半期 */
		Half,
		/** 四半期 */
		Quater,
		/** 年別 */
		Year;

	}

	/** 会社 */
	protected Company company = null;

	/** 対象年月 */
	protected Date objectYM = null;

	/** 期間出力区分 */
	protected TermOutputType outputType = null;

	/** 管理項目抽出条件リスト */
	protected List<LoanManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/**借入No(開始)*/
	protected String startBorrowNo;

	/**借入No(終了)*/
	protected String endBorrowNo;

	/** 合計を出力するか */
	protected boolean outputSum = false;

	/** 各列にキー通貨を出力するか */
	protected boolean outputKeyCurrency = true;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 設定する company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return objectYM
	 */
	public Date getObjectYM() {
		// The same Date instance is returned, so a caller changing it changes this condition.
		return objectYM;
	}

	/**
	 * @param objectYM セットする objectYM
	 */
	public void setObjectYM(Date objectYM) {
		this.objectYM = objectYM;
	}

	/**
	 * 管理項目抽出条件を返す
	 * 
	 * @return 管理項目抽出条件リスト
	 */
	public List<LoanManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return managementAngleSearchConditions;
	}

	/**
	 * 管理項目抽出条件リストをセットする
	 * 
	 * @param managementAngleSearchConditions 管理項目抽出条件リスト
	 */
	public void setManagementAngleSearchConditions(
		List<LoanManagementAngleSearchCondition> managementAngleSearchConditions) {
		// The list is stored by reference, not copied.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * 期間出力区分を取得
	 * 
	 * @return 期間出力区分
	 */
	public TermOutputType getOutputType() {
		// This may be null. TermInterestsManagerImpl picks Year and Month explicitly and sends
		// Half, Quater and null to the quarter output.
		return outputType;
	}

	/**
	 * 期間出力区分を設定
	 * 
	 * @param outputType 期間出力区分
	 */
	public void setOutputType(TermOutputType outputType) {
		this.outputType = outputType;
	}

	/**
	 * @return 借入No(開始)
	 */
	public String getStartBorrowNo() {
		return startBorrowNo;
	}

	/**
	 * @param strKariNo 借入No(開始)
	 */
	public void setStartBorrowNo(String strKariNo) {
		// The start and end numbers are plain strings with no check that start comes before end.
		this.startBorrowNo = strKariNo;
	}

	/**
	 * @return 借入No(終了)
	 */
	public String getEndBorrowNo() {
		return endBorrowNo;
	}

	/**
	 * @param endKariNo 借入No(終了)
	 */
	public void setEndBorrowNo(String endKariNo) {
		this.endBorrowNo = endKariNo;
	}

	/**
	 * 合計を出力するか
	 * 
	 * @return true:合計を出力する
	 */
	public boolean isOutputSum() {
		// Defaults to false, so totals are left out unless turned on.
		return outputSum;
	}

	/**
	 * 合計を出力するか設定
	 * 
	 * @param outputSum true:合計を出力する
	 */
	public void setOutputSum(boolean outputSum) {
		this.outputSum = outputSum;
	}

	/**
	 * 各列にキー通貨を出力するか
	 * 
	 * @return true:各列にキー通貨を出力
	 */
	public boolean isOutputKeyCurrency() {
		// Defaults to true, so each column shows the key currency unless turned off.
		return outputKeyCurrency;
	}

	/**
	 * 各列にキー通貨を出力するか設定
	 * 
	 * @param outputKeyCurrency true:各列にキー通貨を出力
	 */
	public void setOutputKeyCurrency(boolean outputKeyCurrency) {
		this.outputKeyCurrency = outputKeyCurrency;
	}
}
