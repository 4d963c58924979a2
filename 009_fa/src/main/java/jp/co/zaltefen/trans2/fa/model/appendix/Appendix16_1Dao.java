package jp.co.zaltefen.trans2.fa.model.appendix;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 別表第十六(一)明細書 Dao
 */
public interface Appendix16_1Dao {

    /**
     * 別表第十六(一) 取得
     * 
     * @param condition 条件
     * @return 別表第十六(一)データリスト
     * @throws TException
     */
    public Appendix16_1Book get(Appendix16_1SearchCondition condition) throws TException;
}
