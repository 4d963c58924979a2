package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 外貨評価取得interface
 */
public interface EvaluationGetter {

    /**
     * 外貨評価データを検索し、外貨評価クラスデータに格納する
     * 
     * @param condition
     * @throws TException
     */
    public void set(EvaluationGetterCondition condition) throws TException;

    /**
     * 外貨評価データを検索し、外貨評価クラスデータに格納する
     * 
     * @param condition
     * @return 外貨評価クラスデータ
     * @throws TException
     */
    public EvaluationBook get(EvaluationGetterCondition condition) throws TException;

    /**
     * 元伝票取得
     * 
     * @param company 会社情報
     * @param book 帳簿情報
     * @param date
     * @param recordkbn 01A:外貨評価推移表 ＞ 01B:取消損益推移表
     * @return 外貨評価で起票された(取消)損益データ
     * @throws TException
     */
    public List<EvaluationSlipData> getSlip(Company company, AccountBook book, Date date, String recordkbn)
            throws TException;

}
