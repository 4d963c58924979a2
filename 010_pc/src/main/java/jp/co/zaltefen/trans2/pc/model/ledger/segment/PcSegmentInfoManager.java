package jp.co.zaltefen.trans2.pc.model.ledger.segment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * セグメント情報一覧 登録状況確認表マネージャ
 */
public interface PcSegmentInfoManager {

    /**
     * セグメント情報一覧 登録状況確認表取得
     * 
     * @param condition 条件
     * @return セグメント情報一覧 登録状況確認表Book
     * @throws TException
     */
    public PcSegmentInfoBook get(PcSegmentInfoGetterCondition condition) throws TException;

    /**
     * セグメント情報一覧 登録状況確認表帳票取得
     * 
     * @param condition セグメント情報一覧 登録状況確認表条件
     * @return セグメント情報一覧 登録状況確認表帳票byte配列
     * @throws TException
     */
    public byte[] getReport(PcSegmentInfoGetterCondition condition) throws TException;

    /**
     * セグメント情報一覧 登録状況確認表Excel
     * 
     * @param condition セグメント情報一覧 登録状況確認表条件
     * @return セグメント情報一覧 登録状況確認表 Excel
     * @throws TException
     */
    public byte[] getExcel(PcSegmentInfoGetterCondition condition) throws TException;
}
