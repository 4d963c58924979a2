package jp.co.zaltefen.trans2.fa.logic.importData.depr;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 固定資産情報(見積額詳細)マネージャ
 * 取込データ
 */
public interface FaEstimatedDeprDtlManager {

	/**
	 * FA_ESTIMATED_DEPR_DTL情報を取得する
	 * 
	 * @param condition 条件
	 * @return list 固定資産情報(見積額詳細)のリスト
	 * @throws TException
	 */
	public List<FaEstmDeprDtl> get(FaEstimatedDeprDtlGetCondition condition) throws TException;

	/**
	 * 新規登録
	 * 
	 * @param deprDtl
	 * @throws TException
	 */
	public void entry(FaEstmDeprDtl deprDtl) throws TException;

	/**
	 * 更新
	 * 
	 * @param deprDtl
	 * @return 更新件数
	 * @throws TException
	 */
	public int modify(FaEstmDeprDtl deprDtl) throws TException;

	/**
	 * FA_ESTIMATED_DEPR_DTLを削除する
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void delete(FaEstimatedDeprDtlGetCondition condition) throws TException;

	/**
	 * 帳簿価額チェック
	 * 
	 * @param Kaicode
	 * @param nendo
	 * @param bookno
	 * @throws TException
	 */
	public void checkBoka(String Kaicode, int nendo, int bookno) throws TException;
}
