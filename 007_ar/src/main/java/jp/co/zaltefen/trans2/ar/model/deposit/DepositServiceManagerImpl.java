/*
 * Carries out the deposit workflow by fetching collaborators through getComponent and passing the
 * work to them. Import checks the external data, converts it, marks it as taken in and stores it.
 * Matching updates deposit details and receivable balances, and for some details updates the
 * client name on customer bank accounts. Slip issuing reads each deposit again with its erased
 * data, builds and stores the slips, then marks the deposits as slip-issued. The detail and
 * erasing-result queries return books, and their report and Excel methods render those books in
 * the current user's language.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.excel.DepositDetailExcel;
import jp.co.zaltefen.trans2.ar.excel.ErasingResultExcel;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDao;
import jp.co.zaltefen.trans2.ar.report.CashInSlipLayout;
import jp.co.zaltefen.trans2.ar.report.DepositDetailLayout;
import jp.co.zaltefen.trans2.ar.report.ErasingResultLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDao;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 入金関連ロジック
 */
public class DepositServiceManagerImpl extends TModel implements DepositServiceManager {

    /**
     * 入金データの取込
     *
     * @throws TErroneousCashInDataException
     * @throws TException
     *
     */
    public List<? extends DepositData> takeInCashData(OtherSystemDepositData otherData)
        throws TErroneousCashInDataException, TException {

        // The checker and the converter are both chosen by the runtime class of otherData, not by
        // its declared type.
        DepositServiceFactory factory = (DepositServiceFactory) getComponent(DepositServiceFactory.class);
        OtherSystemDepositDataChecker checker = factory.getOtherSystemDepositDataChecker(otherData.getClass());

        // If checkLogic throws, nothing below runs, so rejected data is never converted or stored.
        checker.checkLogic(otherData);

        OtherSystemDepositDataConverter converter = factory.getOtherSystemDepositDataConverter(otherData.getClass());
        // A single external record can turn into several DepositData entries.
        List<? extends DepositData> depoList = converter.toDepositData(otherData);

        DepositStatusManager sm = (DepositStatusManager) getComponent(DepositStatusManager.class);
        // The list is replaced by the one setTakenIn returns, so the status-updated entries are
        // the ones stored and returned.
        depoList = sm.setTakenIn(depoList);

        DepositDataDao dao = (DepositDataDao) getComponent(DepositDataDao.class);
        for (DepositData depo : depoList) {
            // Each entry is stored separately, in list order, after its status is set.
            dao.entry(depo);
        }
        return depoList;
    }

    /**
     * 既存の取り込みデータチェック
     *
     * @param data
     * @return ErrorData 既存データ相当
     * @throws TException
     */
    public OtherSystemDepositData hasTakeInDetailData(OtherSystemDepositData data) throws TException {

        DepositDataDao dao = (DepositDataDao) getComponent(DepositDataDao.class);
        // The lookup of already imported data is left entirely to the DAO, and its result is
        // returned unchanged.
        return dao.hasTakeInDetailData(data);
    }

    /**
     * 入金データ一覧取得
     *
     * @param condition
     * @return 入金データデータ 入金データ一覧
     * @throws TException
     */
    public List<? extends DepositData> getDepositData(DepositDataSearchCondition condition) throws TException {

        DepositDataDao dao = (DepositDataDao) getComponent(DepositDataDao.class);
        return dao.get(condition);
    }

    /**
     * 入金データ明細一覧取得
     *
     * @param condition
     * @return List<DepositDataDetail> 入金データ明細
     * @throws TException
     */
    public List<? extends DepositDataDetail> getDepositDetailData(DepositDataSearchCondition condition)
        throws TException {
        DepositDataDao dao = (DepositDataDao) getComponent(DepositDataDao.class);
        return dao.getDetail(condition);
    }

    /**
     * 入金データ明細除外
     *
     * @param depoList
     * @throws TException
     */
    public void exceptDetailData(List<? extends DepositDataDetail> depoList) throws TException {

        DepositDataDao dao = (DepositDataDao) getComponent(DepositDataDao.class);
        dao.exceptDetailData(depoList);
    }

    /**
     * 入金データ明細 除外解除
     *
     * @param depoList
     * @throws TException
     */
    public void cancelExceptDetailData(List<? extends DepositDataDetail> depoList) throws TException {

        DepositDataDao dao = (DepositDataDao) getComponent(DepositDataDao.class);
        dao.cancelExceptDetailData(depoList);
    }

    /**
     * 入金データマッチング
     *
     * @param depoList 入金データ
     * @throws TException
     */
    public void matchCashInData(List<? extends DepositDataDetail> depoList) throws TException {
        DepositDataDao depoDao = (DepositDataDao) getComponent(DepositDataDao.class);
        // Deposit details are matched first and receivable balances second, and both use the same
        // list.
        depoDao.matchCashInData(depoList);

        AccountReceivableBalanceDao rb = (AccountReceivableBalanceDao) getComponent(AccountReceivableBalanceDao.class);
        rb.matchCashInData(depoList);

        CustomerManager cm = (CustomerManager) getComponent(CustomerManager.class);

        for (DepositDataDetail depo : depoList) {
            // 依頼人名を学習する場合、消込先の取引先口座に依頼人名を反映
            if (depo.isLearnClientName()) {
                // Every customer in the erased list gets this detail's client name. For example, a
                // deposit erased against two customers updates the bank accounts of both.
                for (ErasedData eraseData : depo.getErasedList()) {
                    cm.modifyBankAccountClientName(depo.getCompanyCode(), eraseData.getCustomerCode(), depo
                        .getClientName());
                }
            }
        }
    }

    /**
     * 入金データ調整
     *
     * @param depoData 入金データ
     * @throws TException
     */
    public void adjustDepositData(DepositData depoData) throws TException {
        DepositDataDao dao = (DepositDataDao) getComponent(DepositDataDao.class);
        dao.adjustDepositData(depoData);
    }

    /**
     * 仕訳発行
     *
     * @param company
     * @param user
     * @param depoList
     * @return List<Slip>
     * @throws TException
     */
    public List<Slip> issueSlip(Company company, User user, List<DepositData> depoList) throws TException {
        SlipManager sm = (SlipManager) getComponent(SlipManager.class);
        DepositSlipIssuer issuer = (DepositSlipIssuer) getComponent(DepositSlipIssuer.class);

        List<Slip> slipList = new ArrayList<Slip>();
        for (DepositData data : depoList) {
            // A new condition is built for each deposit. It narrows the search to one deposit by
            // company, accept number, bank account code and cash date. It leaves out excluded data
            // and asks for erased data, so the issuer can see how the deposit was matched.
            DepositDataSearchCondition condition = new DepositDataSearchCondition();
            condition.setCompany(company);
            condition.setAcceptNumber(data.getAcceptNo());
            condition.setBankAccountCode(data.getBankAccount().getCode());
            condition.setCashDate(data.getCashDate());
            condition.setExcludedData(false);
            condition.setGetErased(true);

            List<? extends DepositData> depo = getDepositData(condition);
            // Only the first search result is passed to the issuer. If the search returned two
            // rows for the same key, the second would get no slips here.
            List<List<Slip>> slips = issuer.issueSlip(company, user, depo.get(0));
            for (List<Slip> slip : slips) {
                for (Slip oneSlip : slip) {
                    // Each slip is stored before it is added to the result, which flattens the
                    // nested lists while keeping their order.
                    sm.entry(oneSlip);
                    slipList.add(oneSlip);
                }
            }

        }

        DepositStatusManager dsm = (DepositStatusManager) getComponent(DepositStatusManager.class);
        // The slip-issued status is set on the caller's list, not on the copies read again above,
        // and only after every slip has been stored.
        dsm.setIssuedSlip(depoList);
        return slipList;
    }

    /**
     * 入金明細照会
     *
     * @param condition
     * @return 入金明細データ
     * @throws TException
     */
    public DepositDetailBook get(DepositDetailDataSearchCondition condition) throws TException {

        DepositDetailGetter dao = (DepositDetailGetter) getComponent(DepositDetailGetter.class);
        DepositDetailBook book = dao.get(condition);
        return book;
    }

    /**
     * 入金明細照会 帳票
     *
     * @param condition
     * @return 帳票 入金明細照会の帳票
     * @throws TException
     */
    public byte[] getDepositDetailReport(DepositDetailDataSearchCondition condition) throws TException {
        DepositDetailBook book = get(condition);

        // A null book and an empty book both give null, so callers must treat null as "no data"
        // rather than as an empty file.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // The layout language comes from the current user, not from the search condition.
        DepositDetailLayout layout = new DepositDetailLayout(getUser().getLanguage());
        byte[] data = layout.getReport(book);

        return data;
    }

    /**
     * 入金明細照会 Excel
     *
     * @param condition
     * @return Excel
     * @throws TException
     */
    public byte[] getDepositDetailExcel(DepositDetailDataSearchCondition condition) throws TException {
        DepositDetailBook book = get(condition);

        // Same null rule as the report method: with no detail rows, no Excel bytes are made.
        if (book == null || book.isEmpty()) {
            return null;
        }

        DepositDetailExcel layout = new DepositDetailExcel(getUser().getLanguage());
        byte[] data = layout.getExcel(book);

        return data;
    }

    /**
     * 消込結果照会
     *
     * @param condition
     * @return 消込結果一覧
     * @throws TException
     */
    public ErasingResultBook getErasingResult(ErasingResultSearchCondition condition) throws TException {

        // The report and Excel methods below also call this method, so their data always matches
        // this screen's query.
        ErasingResultGetter dao = (ErasingResultGetter) getComponent(ErasingResultGetter.class);
        ErasingResultBook book = dao.get(condition);
        return book;
    }

    /**
     * 消込結果照会 帳票
     *
     * @param condition
     * @return 帳票
     * @throws TException
     */
    public byte[] getErasingResultReport(ErasingResultSearchCondition condition) throws TException {
        ErasingResultBook book = getErasingResult(condition);

        // A null result means nothing matched, in line with the detail report.
        if (book == null || book.isEmpty()) {
            return null;
        }

        ErasingResultLayout layout = new ErasingResultLayout(getUser().getLanguage());
        byte[] data = layout.getReport(book);
        return data;
    }

    /**
     * 消込結果照会 Excel
     *
     * @param condition
     * @return Excel
     * @throws TException
     */
    public byte[] getErasingResultExcel(ErasingResultSearchCondition condition) throws TException {
        ErasingResultBook book = getErasingResult(condition);

        if (book == null || book.isEmpty()) {
            return null;
        }

        // The Excel file is built in the user's language from the same book as the report.
        ErasingResultExcel layout = new ErasingResultExcel(getUser().getLanguage());
        byte[] data = layout.getExcel(book);
        return data;
    }

    /**
     * 仕訳帳票作成
     *
     * @param company 会社情報
     * @param user ユーザ情報
     * @param dataList 現金データ
     * @return 仕訳帳
     * @throws TException
     */
    public byte[] getReport(Company company, User user, List<DepositData> dataList) throws TException {

        // Building this report issues slips for real: they are stored and the deposits are marked
        // slip-issued before any rendering, so a call here changes data as well as reading it.
        List<Slip> slipList = issueSlip(company, user, dataList);

        // Only the numbers of the slips just issued are collected, so the check list holds exactly
        // this run's slips.
        List<String> slipNoList = new LinkedList<String>();
        for (Slip slip : slipList) {
            slipNoList.add(slip.getSlipNo());
        }

        JournalizingCheckListCondition condition = new JournalizingCheckListCondition();
        condition.setCompany(company);
        condition.setSlipNoList(slipNoList);
        condition.setCurrencyType(CurrencyType.KEY);

        // Calls the overload at the end of this class, which reads the journalizing check list for
        // those slip numbers.
        JournalizingCheckListBook book = get(condition);

        // 帳票発行
        CashInSlipLayout layout = new CashInSlipLayout(getUser().getLanguage());
        // The cash-in slip layout uses the current user's language, while the slips were issued
        // for the user passed in.
        byte[] data = layout.getReport(book);

        return data;
    }

    /**
     * 仕訳一覧取得
     *
     * @param condition 条件
     * @return 仕訳一覧
     * @throws TException
     */
    public JournalizingCheckListBook get(JournalizingCheckListCondition condition) throws TException {
        JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);
        // Only a lookup through the journalizing check-list DAO; it has no effect on deposit
        // status.
        return dao.get(condition);
    }

}
