package jp.co.zaltefen.trans2.lm.model.payints;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払利息明細表(借入金の利子費用)
 */
public interface PayIntsDtlGetter {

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
}
