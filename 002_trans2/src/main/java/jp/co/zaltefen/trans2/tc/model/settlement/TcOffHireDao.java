package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * オフハイヤーのDao。
 */
public interface TcOffHireDao {

	/**
	 * 伝票単位の情報を取得する
	 * 
	 * @param conditionBean 条件Bean
	 * @return リスト
	 * @throws TException 検索エラー
	 */
	public List<TC_OFF_HIRE> getList(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤーMasterを取得
	 * 
	 * @param conditionBean 条件Bean
	 * @return リスト
	 * @throws TException 検索エラー
	 */
	public List<TC_OFF_HIRE> getTC_OFF_HIRE(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤー船上損失Masterを取得
	 * 
	 * @param conditionBean 条件Bean
	 * @return リスト
	 * @throws TException 検索エラー
	 */
	public List<TC_OFF_HIRE_LOSS> getTC_OFF_HIRE_LOSS(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤーB燃料Masterを取得
	 * 
	 * @param conditionBean 条件Bean
	 * @param hireSeq 使用Hire番号
	 * @return リスト
	 * @throws TException 検索エラー
	 */
	public List<TC_OFF_HIRE_BUNKER> getTC_OFF_HIRE_BUNKER(SettlementSlipCondition conditionBean, int hireSeq)
		throws TException;

	/**
	 * オフハイヤーB燃料Masterを取得
	 * 
	 * @param conditionBean 条件Bean
	 * @return リスト
	 * @throws TException 検索エラー
	 */
	public List<TC_OFF_HIRE_BUNKER> getTC_OFF_HIRE_BUNKER(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤーその他控除Masterを取得
	 * 
	 * @param conditionBean 条件Bean
	 * @return リスト
	 * @throws TException 検索エラー
	 */
	public List<TC_OFF_HIRE_OTHERS> getTC_OFF_HIRE_OTHERS(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤーMasterから削除
	 * 
	 * @param conditionBean 条件Bean
	 * @throws TException 登録エラー
	 */
	public void deleteTC_OFF_HIRE(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤー船上損失Masterから削除
	 * 
	 * @param conditionBean 条件Bean
	 * @throws TException 登録エラー
	 */
	public void deleteTC_OFF_HIRE_LOSS(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤーB燃料Masterから削除
	 * 
	 * @param conditionBean 条件Bean
	 * @throws TException 登録エラー
	 */
	public void deleteTC_OFF_HIRE_BUNKER(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤーその他控除Masterから削除
	 * 
	 * @param conditionBean 条件Bean
	 * @throws TException 登録エラー
	 */
	public void deleteTC_OFF_HIRE_OTHERS(SettlementSlipCondition conditionBean) throws TException;

	/**
	 * オフハイヤーMasterに登録
	 * 
	 * @param slipBean 登録するBean
	 * @throws TException 登録エラー
	 */
	public void entryTC_OFF_HIRE(TC_OFF_HIRE slipBean) throws TException;

	/**
	 * オフハイヤー船上損失Masterに登録
	 * 
	 * @param lossBean 登録するBean
	 * @throws TException 登録エラー
	 */
	public void entryTC_OFF_HIRE_LOSS(TC_OFF_HIRE_LOSS lossBean) throws TException;

	/**
	 * オフハイヤーB燃料Masterに登録
	 * 
	 * @param bunkerBean 登録するBean
	 * @throws TException 登録エラー
	 */
	public void entryTC_OFF_HIRE_BUNKER(TC_OFF_HIRE_BUNKER bunkerBean) throws TException;

	/**
	 * オフハイヤーその他控除Masterに登録
	 * 
	 * @param othersBean 登録するBean
	 * @throws TException 登録エラー
	 */
	public void entryTC_OFF_HIRE_OTHERS(TC_OFF_HIRE_OTHERS othersBean) throws TException;

	/**
	 * Voucherから引き継いだ情報を更新
	 * 
	 * @param newCondition New key
	 * @param oldCompName Old company
	 * @param oldNumber Old slip number
	 * @param oldVoucherDate Old slip date
	 * @param kbn 区分
	 * @throws TException 登録エラー
	 */
	public void updateSlipInfo(SettlementSlipCondition newCondition, String oldCompName, String oldNumber,
		Date oldVoucherDate, int kbn) throws TException;

	/**
	 * Voucherから引き継いだ情報を削除
	 * 
	 * @param newCompName New company
	 * @param newNumber New slip number
	 * @param newVoucherDate New slip date
	 * @throws TException 登録エラー
	 */
	public void removeSlipInfo(String newCompName, String newNumber, Date newVoucherDate) throws TException;

	/**
	 * オフハイヤー情報Masterに消費税額を更新
	 * 
	 * @param lossBean 更新するBean
	 * @throws TException 更新エラー
	 */
	public void updateTaxInfo(TC_OFF_HIRE_LOSS lossBean) throws TException;
}
