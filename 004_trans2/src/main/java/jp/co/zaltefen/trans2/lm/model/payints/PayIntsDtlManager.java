package jp.co.zaltefen.trans2.lm.model.payints;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払利息明細表(借入金の利子費用)
 */
public interface PayIntsDtlManager {

    /**
     * 支払利息明細表(借入金の利子費用)の取得
     * 
     * @param condition 支払利息明細表(借入金の利子費用)検索条件
     * @return 支払利息明細表(借入金の利子費用)
     * @throws TException
     */
    public List<PayIntsDtlDetail> get(PayIntsDtlGetterCondition condition) throws TException;

    /**
     * 支払利息明細表(借入金の利子費用)のヘッダ情報取得
     * 
     * @param condition 支払利息明細表(借入金の利子費用)検索条件
     * @return 支払利息明細表(借入金の利子費用)ヘッダ
     * @throws TException
     */
    public PayIntsDtlBook getBook(PayIntsDtlGetterCondition condition) throws TException;

    /**
     * 支払利息明細表(借入金の利子費用)の取得
     * 
     * @param condition 条件
     * @return 支払利息明細表(借入金の利子費用)帳表
     * @throws TException
     */
    public byte[] getReport(PayIntsDtlGetterCondition condition) throws TException;

    /**
     * 支払利息明細表(借入金の利子費用)のEXCEL
     * 
     * @param condition 支払利息明細表(借入金の利子費用)検索条件
     * @return 支払利息明細表(借入金の利子費用)EXCEL
     * @throws TException
     */
    public byte[] getExcel(PayIntsDtlGetterCondition condition) throws TException;

    /**
     * 求められた利息の参照仕訳の自動登録
     * @param values
     * @throws TException
     */
    public void entry(List<InterestTransfer> values) throws TException;
}
