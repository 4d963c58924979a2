package jp.co.zaltefen.trans2.fa.model.appendix;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 別表第十六(二)明細書 Dao
 */
public interface Appendix16_2Dao {

    /**
     * 別表第十六(二) 取得
     * 
     * @param condition 条件
     * @return 別表第十六(二)データリスト
     * @throws TException
     */
    public Appendix16_2Book get(Appendix16_2SearchCondition condition) throws TException;
}
