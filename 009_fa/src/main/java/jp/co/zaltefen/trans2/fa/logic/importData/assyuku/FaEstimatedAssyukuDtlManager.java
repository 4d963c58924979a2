package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 圧縮見積明細を操作するインターフェイス
 */
public interface FaEstimatedAssyukuDtlManager {

	/**
	 * 圧縮見積明細を取得する
	 * 
	 * @param condition 検索条件
	 * @return 圧縮見積明細リスト
	 * @throws TException
	 */
	List<FaEstmAssyukuDtl> get(FaEstimatedAssyukuDtlGetCondition condition) throws TException;

	/**
	 * 圧縮見積明細を登録する
	 * 
	 * @param depDtl 圧縮見積明細
	 * @throws TException
	 */
	void entry(FaEstmAssyukuDtl depDtl) throws TException;

	/**
	 * 圧縮見積明細を修正する
	 * 
	 * @param depDtl 圧縮見積明細
	 * @return 更新件数
	 * @throws TException
	 */
	int modify(FaEstmAssyukuDtl depDtl) throws TException;

	/**
	 * 圧縮見積明細を削除する
	 * 
	 * @param condition 検索条件
	 * @throws TException
	 */
	void delete(FaEstimatedAssyukuDtlGetCondition condition) throws TException;

	/**
	 * 簿価をチェックする
	 * 
	 * @param kaiCode 会社コード
	 * @param bookNo 帳簿番号
	 * @param nendo 年度
	 * @throws TException
	 */
	void checkBoka(String kaiCode, int bookNo, int nendo) throws TException;
}
