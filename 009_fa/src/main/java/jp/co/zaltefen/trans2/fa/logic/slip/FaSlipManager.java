package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * FA仕訳自動作成管理
 */
public interface FaSlipManager {

	/**
	 * 伝票作成
	 * 
	 * @param tradeList 取引伝票リスト
	 * @param company 会社
	 * @param user ユーザ
	 * @param isEntry 登録するか否か
	 * @return 伝票リスト
	 * @throws TException
	 */
	List<Slip> issueSlip(List<FaTradeDtl> tradeList, Company company, User user,
		boolean isEntry) throws TException;

	/**
	 * チェックリスト出力
	 * 
	 * @param company 会社
	 * @param slips 伝票リスト
	 * @param isPDF PDF出力
	 * @return 出力
	 * @throws TException
	 */
	byte[] getCheckList(Company company, List<Slip> slips, boolean isPDF) throws TException;

	/**
	 * 任意の日付が償却伝票自動起票可能日付かを判定する。
	 * 
	 * @param baseDate
	 * @param kaiCode
	 * @return 償却伝票自動起票可能の場合true
	 * @throws Exception
	 */
	boolean isDeprIssueEnableDate(Date baseDate, String kaiCode) throws Exception;

	/**
	 * 任意の日付が圧縮伝票自動起票可能日付かを判定する。
	 * 
	 * @param baseDate
	 * @param kaiCode
	 * @return 圧縮伝票自動起票可能の場合true
	 * @throws Exception
	 */
	boolean isAssyukuIssueEnableDate(Date baseDate, String kaiCode) throws Exception;
}
