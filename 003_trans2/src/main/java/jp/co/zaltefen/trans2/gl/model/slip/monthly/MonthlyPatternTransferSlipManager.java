package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 月次パターン振替伝票マネージャ
 */
public interface MonthlyPatternTransferSlipManager {

	/**
	 * 条件より月次パターン伝票リストを取得
	 * 
	 * @param condition
	 * @return 月次取込パターン情報
	 * @throws TException
	 */
	public List<MonthlyPatternSlip> getSlipList(MonthlyPatternSlipCondition condition) throws TException;

	/**
	 * 月次経由のスリップを生成、伝票登録とＰＤＦ生成までを全て行う
	 * 
	 * @param md 月次取込履歴条件パラメータ
	 * @param onSlip true登録後レポート出力
	 * @return byte[] 登録確定報告書
	 * @throws TException
	 */
	public byte[] entrySlips(MonthlyPatternSlipCondition md, boolean onSlip) throws TException;

	/**
	 * 仕訳チェックリストを作成する
	 * 
	 * @param md 月次取込履歴条件パラメータ
	 * @return byte[] 仕訳チェックリスト
	 * @throws TException
	 */
	public byte[] getCheckList(MonthlyPatternSlipCondition md) throws TException;

}
