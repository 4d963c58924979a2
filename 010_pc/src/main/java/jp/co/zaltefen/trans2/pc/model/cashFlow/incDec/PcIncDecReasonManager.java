package jp.co.zaltefen.trans2.pc.model.cashFlow.incDec;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 増減理由Managerインターフェイス
 */
public interface PcIncDecReasonManager {

    /**
     * 理由マスタ情報を取得します。
     * 
     * @param param 検索条件
     * @return 理由マスタ情報
     * @throws TException
     */
    public List<PcIncDecReasonMst> get(PcIncDecReasonSearchCondition param) throws TException;

    /**
     * 発生明細の情報を取得します。
     * 
     * @param param 検索条件
     * @return 発生明細の情報
     * @throws TException
     */
    public List<OccurDetail> getOccur(PcIncDecReasonEditCondition param) throws TException;

    /**
     * 理由（理由コードと理由名称）を設定します。
     * 
     * @param occurDetailList 仕訳データリスト
     * @param incDecMst 理由マスタ
     * @param currencyType 通貨種別
     * @throws TException
     */
    public void settle(List<OccurDetail> occurDetailList, PcIncDecReasonMst incDecMst, CurrencyType currencyType)
            throws TException;
}
