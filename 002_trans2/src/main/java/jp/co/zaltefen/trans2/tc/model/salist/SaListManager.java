package jp.co.zaltefen.trans2.tc.model.salist;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;

/**
 * 集計表(SA明細)印刷のマネージャを表す．
 */
public interface SaListManager {

    /**
     * 清算一覧表印刷用のデータを取得する.
     *
	 * @param condition 検索条件クラス
	 * @return 請求書(SA)一覧のリスト
     * @throws TException
     */
	public abstract List<TC_HDR> get(SettlementSlipCondition condition) throws TException;

	/**
	 * 表形式レポートを取得する(リモート用)
	 *
	 * @param condition 検索条件
	 * @return ファイルバイナリのMap
	 * @throws TException SERVERエラー時に発生
	 */
	public Map<String, byte[]> getReport(StatementOfAccountCondition condition) throws TException;
}
