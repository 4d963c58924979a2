package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 入金
 */
public interface DepositServiceManager {

    /**
     * 入金データの取込
     *
     * @param data
     * @return DepositData 振込データ
     * @throws TErroneousCashInDataException
     * @throws TException
     */
    public List<? extends DepositData> takeInCashData(OtherSystemDepositData data)
        throws TErroneousCashInDataException, TException;

    /**
     * 既存の取り込みデータチェック
     *
     * @param data
     * @return ErrorData 既存データ相当
     * @throws TException
     */
    public OtherSystemDepositData hasTakeInDetailData(OtherSystemDepositData data) throws TException;

    /**
     * 入金データ一覧取得
     *
     * @param depoData
     * @return List<DepositData> 入金データ
     * @throws TException
     */
    public List<? extends DepositData> getDepositData(DepositDataSearchCondition depoData) throws TException;

    /**
     * 入金データ明細取得
     *
     * @param depoData
     * @return List<DepositDataDetail> 入金データ明細
     * @throws TException
     */
    public List<? extends DepositDataDetail> getDepositDetailData(DepositDataSearchCondition depoData) throws TException;

    /**
     * 入金データ明細除外
     *
     * @param depoList
     * @throws TException
     */
    public void exceptDetailData(List<? extends DepositDataDetail> depoList) throws TException;

    /**
     * 入金データ明細 除外解除
     *
     * @param depoList
     * @throws TException
     */
    public void cancelExceptDetailData(List<? extends DepositDataDetail> depoList) throws TException;

    /**
     * 入金データマッチング
     *
     * @param depoList 入金データ
     * @throws TException
     */
    public void matchCashInData(List<? extends DepositDataDetail> depoList) throws TException;

    /**
     * 入金データ調整
     *
     * @param depoData 入金データ
     * @throws TException
     */
    public void adjustDepositData(DepositData depoData) throws TException;

    /**
     * 仕訳発行
     *
     * @param company
     * @param user
     * @param depoList 入金データ
     * @return List<Slip> 仕訳
     * @throws TException
     */
    public List<Slip> issueSlip(Company company, User user, List<DepositData> depoList) throws TException;

    /**
     * 入金明細照会
     *
     * @param condition
     * @return DepositDetailBook
     * @throws TException
     */
    public DepositDetailBook get(DepositDetailDataSearchCondition condition) throws TException;

    /**
     * 入金明細照会
     *
     * @param condition
     * @return 入金明細照会の帳票
     * @throws TException
     */
    public byte[] getDepositDetailReport(DepositDetailDataSearchCondition condition) throws TException;

    /**
     * 入金明細照会
     *
     * @param condition
     * @return Excel
     * @throws TException
     */
    public byte[] getDepositDetailExcel(DepositDetailDataSearchCondition condition) throws TException;

    /**
     * 消込結果照会
     *
     * @param condition
     * @return 消込結果一覧
     * @throws TException
     */
    public ErasingResultBook getErasingResult(ErasingResultSearchCondition condition) throws TException;

    /**
     * 消込結果照会 帳票
     *
     * @param condition
     * @return 帳票
     * @throws TException
     */
    public byte[] getErasingResultReport(ErasingResultSearchCondition condition) throws TException;

    /**
     * 消込結果照会
     *
     * @param condition
     * @return Excel
     * @throws TException
     */
    public byte[] getErasingResultExcel(ErasingResultSearchCondition condition) throws TException;

    /**
     * 現金入金仕訳帳票作成
     *
     * @param company 会社情報
     * @param user ユーザ情報
     * @param dataList 現金データ
     * @return 仕訳帳
     * @throws TException
     */
    public byte[] getReport(Company company, User user, List<DepositData> dataList) throws TException;
}
