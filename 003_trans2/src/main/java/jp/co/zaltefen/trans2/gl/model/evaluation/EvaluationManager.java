package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 外貨評価管理interface
 */
public interface EvaluationManager {

    /**
     * 元伝票取得
     * 
     * @param company 会社情報
     * @param book 帳簿情報
     * @param date
     * @return 外貨評価で起票された損益データ
     * @throws TException
     */
    public List<EvaluationSlipData> getSlip(Company company, AccountBook book, Date date) throws TException;

    /**
     * 取消伝票取得
     * 
     * @param company 会社情報
     * @param book 帳簿情報
     * @param date
     * @return 外貨評価で起票された取消損益データ
     * @throws TException
     */
    public List<EvaluationSlipData> getCancelSlip(Company company, AccountBook book, Date date) throws TException;

    /**
     * 外貨評価推移表の精算データ起票
     * 
     * @param condition
     * @return 損益データ
     * @throws TException
     */
    public List<EvaluationSlipData> issueSlip(EvaluationGetterCondition condition) throws TException;

    /**
     * 外貨評価推移表情報Excel生成
     * 
     * @param condition
     * @return Excel byte配列
     * @throws TException
     */
    public byte[] getExcel(EvaluationGetterCondition condition) throws TException;

    /**
     * 外貨評価推移表情報帳票生成
     * 
     * @param condition
     * @return 帳票byte配列
     * @throws TException
     */
    public byte[] getReport(EvaluationGetterCondition condition) throws TException;

}
