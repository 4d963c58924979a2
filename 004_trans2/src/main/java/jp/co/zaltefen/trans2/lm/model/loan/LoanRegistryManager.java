package jp.co.zaltefen.trans2.lm.model.loan;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;

/**
 * ローン情報登録画面マネージャ
 */
public interface LoanRegistryManager {

	/**
	 * エントリ
	 * 
	 * @param loan
	 * @return 登録結果
	 * @throws TException
	 */
	public Loan entry(Loan loan) throws TException;

	/**
	 * 削除
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void delete(LoanRegistrySearchCondition condition) throws TException;

	/**
	 * データの取得
	 * 
	 * @param searchCondition 検索条件
	 * @return 取得結果
	 * @throws TException
	 */
	public Loan get(LoanRegistrySearchCondition searchCondition) throws TException;

	/**
	 * サマリのエクセル取得
	 * 
	 * @param searchCondition 検索条件
	 * @return エクセルデータ
	 * @throws TException
	 */
	public byte[] getSummaryExcel(LoanRegistrySearchCondition searchCondition) throws TException;

	/**
	 * データの取得(ヘッダ、サマリ)
	 * 
	 * @param searchCondition 検索条件
	 * @return 取得結果
	 * @throws TException
	 */
	public List<LoanHeader> getSummary(LoanRegistrySearchCondition searchCondition) throws TException;

	/**
	 * エクセル取得
	 * 
	 * @param searchCondition 検索条件
	 * @return エクセルデータ
	 * @throws TException
	 */
	public byte[] getExcel(LoanRegistrySearchCondition searchCondition) throws TException;

	/**
	 * ロック
	 * 
	 * @param lockCondition ロック処理を行う対象の条件
	 * @throws TException
	 */
	public void lock(LoanRegistrySearchCondition lockCondition) throws TException;

	/**
	 * ロック解除(単品)
	 * 
	 * @param lockObj ロック解除対象
	 * @throws TException
	 */
	public void unlock(LoanRegistrySearchCondition lockObj) throws TException;

	/**
	 * ロック解除(既存端末キー)
	 * 
	 * @throws TException
	 */
	public void unlockAll() throws TException;

	/**
	 * ロック解除(一括)
	 * 
	 * @param key
	 * @throws TException
	 */
	public void unlockAll(String key) throws TException;

	/**
	 * 他の借入伝票作成が存在するかのチェック
	 * 
	 * @param condition
	 * @param loanInfoList
	 * @throws TException
	 */
	public void checkOtherCreatedLoanSlip(ContractType condition, List<LoanInfo> loanInfoList) throws TException;

	/**
	 * 他の返済伝票作成が存在するかのチェック
	 * 
	 * @param condition
	 * @param loanInfoList
	 * @throws TException
	 */
	public void checkOtherCreatedRepaySlip(ContractType condition, List<LoanInfo> loanInfoList) throws TException;

	/**
	 * 統合返済伝票作成の日付チェック
	 * 
	 * @param refreshInfoList
	 * @param isLoanSimulation
	 * @throws TException
	 */
	public void checkUnificationRepaySlip(List<LoanInfo> refreshInfoList, boolean isLoanSimulation) throws TException;

}
