package jp.co.zaltefen.trans2.vs.model.slip.trade;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;

/**
 * 証券伝票登録
 */
public interface VsAutoSlipManager {

	/**
	 * 条件検索
	 *
	 * @param searchCond 検索条件
	 * @return リスト
	 * @throws TException
	 */
	public List<VsTradeDtlForSlip> getTradeDataForSlip(VsTradeSearchCondition searchCond) throws TException;

	/**
	 * VS_TRADE_DTLデータ（仕訳抽出した）から仕訳を生成する<br>
	 * 売買データが新規/キャンセルの場合、{@link VsTradeDtlForSlip#getDEL_FLG()}によって仕訳を生成する<br>
	 * isEntryがtrueの場合、自動登録
	 *
	 * @param vsTradeDtls DB検索後のデータ
	 * @param slipCondition 伝票発行条件
	 * @param isEntry true：自動登録
	 * @return 生成された仕訳
	 * @throws TException
	 */
	public List<Slip> createSlips(List<VsTradeDtlForSlip> vsTradeDtls, Company slipCondition, boolean isEntry)
		throws TException;

	/**
	 * 仕訳チェックリスト作成
	 *
	 * @param slipCondition 発行条件
	 * @param slips 発行仕訳
	 * @return 帳票
	 * @throws TException
	 */
	public byte[] getCheckList(Company slipCondition, List<Slip> slips) throws TException;
}
