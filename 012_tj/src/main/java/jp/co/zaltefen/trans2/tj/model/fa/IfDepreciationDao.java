package jp.co.zaltefen.trans2.tj.model.fa;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2SearchCondition;

/**
 * I/F償却資産に関するDaoIF
 */
public interface IfDepreciationDao {

    /**
     * 償却資産荷台帳（地方税）を取得する
     *
     * @param searchCondition 検索条件
     * @return 帳票データ
     * @throws TException
     */
    public Appendix16_1Book getAppendix16_1Book(Appendix16_1SearchCondition searchCondition) throws TException;

    /**
     * 特別償却準備金・諸引当金,国外償却資産に関する明細書(地方税，特別土地保有税) を取得する
     *
     * @param searchCondition 検索条件
     * @return 帳票データ
     * @throws TException
     */
    public Appendix16_2Book getAppendix16_2Book(Appendix16_2SearchCondition searchCondition) throws TException;
}
