package jp.co.zaltefen.trans2.fa.model.declare;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 償却資産区分マスタマネージャー
 *
 */
public interface FaDeclareManager {

    /**
     * 償却資産区分を検索
     * 
     * @param cond
     * @return 償却資産区分のリスト
     * @throws TException
     */
    public List<FaDeclareMst> get(FaDeclareSearchCondition cond) throws TException;

    /**
     * 登録
     * 
     * @param bean
     * @throws TException
     */
    public void entry(FaDeclareMst bean) throws TException;

    /**
     * 更新
     * 
     * @param bean
     * @throws TException
     */
    public void modify(FaDeclareMst bean) throws TException;

    /**
     * 削除
     * 
     * @param bean
     * @throws TException
     */
    public void delete(FaDeclareMst bean) throws TException;

    /**
     * EXCEL出力
     * 
     * @param condition
     * @return EXCELデータ
     * @throws Exception
     */
    public byte[] getExcel(FaDeclareSearchCondition condition) throws Exception;
}
