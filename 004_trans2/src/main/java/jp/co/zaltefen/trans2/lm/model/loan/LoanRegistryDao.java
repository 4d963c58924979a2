package jp.co.zaltefen.trans2.lm.model.loan;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;

/**
 * ローン情報登録画面DAO
 */
public interface LoanRegistryDao {

	/**
	 * エントリ
	 * 
	 * @param loan エントリ対象
	 * @throws TException
	 */
	public void entry(LoanHeader loan) throws TException;

	/**
	 * エントリ
	 * 
	 * @param loan エントリ対象
	 * @throws TException
	 */
	public void entry(List<LoanDetail> loan) throws TException;

	/**
	 * 更新
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void update(LoanRegistrySearchCondition condition) throws TException;

	/**
	 * 削除
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void delete(LoanRegistrySearchCondition condition) throws TException;

	/**
	 * スワップ処理
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void updateSwap(LoanHeader condition) throws TException;

	/**
	 * データの取得
	 * 
	 * @param condition 条件
	 * @return Loanリスト
	 * @throws TException
	 */
	public List<Loan> get(LoanRegistrySearchCondition condition) throws TException;

	/**
	 * ヘッダデータの取得
	 * 
	 * @param searchCondition 条件
	 * @return ヘッダデータ
	 * @throws TException
	 */
	public List<LoanHeader> getSummary(LoanRegistrySearchCondition searchCondition) throws TException;

	/**
	 * ロック
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void lock(LoanRegistrySearchCondition condition) throws TException;

	/**
	 * ロック解除
	 * 
	 * @param lockObj ロック対象
	 * @throws TException
	 */
	public void unlock(LoanRegistrySearchCondition lockObj) throws TException;

	/**
	 * 端末単位でのロック解除
	 * 
	 * @param key データ更新モジュールキー
	 * @throws TException
	 */
	public void unlockAll(String key) throws TException;

	/**
	 * 統合チェック
	 * 
	 * @param conditionList 検索条件
	 * @return 統合不可のメッセージ
	 * @throws TException
	 */
	public List<String> checkUnify(LoanRegistrySearchCondition conditionList) throws TException;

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

	/**
	 * 伝票存在チェックを行う
	 * 
	 * @param param
	 * @throws TException
	 */
	public void checkExists(LoanRegistrySearchCondition param) throws TException;

	/**
	 * 伝票未存在チェックを行う
	 * 
	 * @param param
	 * @throws TException
	 */
	public void checkNotExists(LoanRegistrySearchCondition param) throws TException;

}
