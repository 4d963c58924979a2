/*
 * Builds the period-end transfer slips for loans, credits and leases, can post them and record
 * history rows, and can render them as a slip list report. entry drives the flow: it calls
 * createLongShortSlip and createInterestSlip once per contract type, checks all slips for errors,
 * posts each group through LmSlipManager and records one history entity per borrow number, then
 * builds report books. The ClosingEntryCondition passed in is shared state: entry overwrites its
 * contract type before each creation call, and createInterestSlip changes its capital type while
 * building swap slips, so the caller's object is changed afterwards.
 */
package jp.co.zaltefen.trans2.lm.model.close;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortDetail;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetterCondition;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortManager;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortTransfer;
import jp.co.zaltefen.trans2.lm.model.payints.InterestTransfer;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlBbcManager;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlDetail;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlGetterCondition;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlManager;
import jp.co.zaltefen.trans2.lm.model.slip.ClosingInterestSlipFactory;
import jp.co.zaltefen.trans2.lm.model.slip.ClosingInterestSwapSlipFactory;
import jp.co.zaltefen.trans2.lm.model.slip.LM_SWK_DTL;
import jp.co.zaltefen.trans2.lm.model.slip.LmSlipManager;
import jp.co.zaltefen.trans2.lm.model.slip.LongShortTransferSlipFactory;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

import org.seasar.framework.util.StringUtil;

/**
 * 期末処理
 */
public class ClosingManagerImpl extends TModel implements ClosingManager {

    /**
     * Returns the report bytes when print is set, otherwise an empty array. An empty array is also
     * returned early when neither flag produced any slip, and in that case no error check, posting
     * or report happens even if print or entry is set. With entry off, the slips are still built
     * and checked, so the list can be printed without posting anything.
     */
    public byte[] entry(ClosingEntryCondition condition) throws TException {

        LmSlipManager slipManager = (LmSlipManager) getComponent(LmSlipManager.class);

        // Both lists start empty so that a disabled flag leaves its group out of every later step
        // instead of leaving a null.
        List<Slip> longShortSlipList = new ArrayList<Slip>();
        List<Slip> interestSlipList = new ArrayList<Slip>();

        if (condition.isLongShortEntry()) {

            // 1.借入金の伝票を起票
            condition.setContractType(ContractType.LOAN);
            // The LOAN result becomes the list that the CREDIT and LEASE results are appended to,
            // so the slips stay in loan, credit, lease order. After this block the condition's
            // contract type is left at LEASE.
            longShortSlipList = createLongShortSlip(condition);

            // 2.貸付金の伝票を起票
            condition.setContractType(ContractType.CREDIT);
            longShortSlipList.addAll(createLongShortSlip(condition));

            // 3.リース債務の伝票を起票
            condition.setContractType(ContractType.LEASE);
            longShortSlipList.addAll(createLongShortSlip(condition));
        }

        if (condition.isInterestEntry()) {

            // 1.借入金の伝票を起票
            condition.setContractType(ContractType.LOAN);
            // Same three-pass pattern as the block above. Setting the contract type again matters
            // because the long/short block leaves it at LEASE.
            interestSlipList = createInterestSlip(condition);

            // 2.貸付金の伝票を起票
            condition.setContractType(ContractType.CREDIT);
            interestSlipList.addAll(createInterestSlip(condition));

            // 3.リース債務の伝票を起票
            condition.setContractType(ContractType.LEASE);
            interestSlipList.addAll(createInterestSlip(condition));
        }

        // 伝票が無い場合は空データを返す
        if (longShortSlipList.isEmpty() && interestSlipList.isEmpty()) {
            return new byte[] {};
        }

        // 伝票からエラー情報を取得
        slipManager.checkSlipError(longShortSlipList);
        // Both groups are checked here, before any enterSlip call, so whatever checkSlipError does
        // with a faulty slip happens before anything in either group is posted.
        slipManager.checkSlipError(interestSlipList);

        // 起票処理
        if (condition.isEntry()) {

            // Each group is posted and its history recorded only when it is non-empty, so a run
            // with only interest slips makes no long/short history call. The history date is the
            // base date from the condition, not a date taken from the slips.
            if (!longShortSlipList.isEmpty()) {

                // 伝票を起票
                slipManager.enterSlip(longShortSlipList);

                // 借入金/貸付金振替の履歴を登録
                entryLongShortHistory(condition.getDate(), longShortSlipList);
            }

            if (!interestSlipList.isEmpty()) {

                // 伝票を起票
                slipManager.enterSlip(interestSlipList);

                // 支払利息一括の履歴(振替番号)を登録
                entryInterestHistory(condition.getDate(), interestSlipList);
            }
        }

        // The report uses the lists built above whether or not they were posted.
        if (condition.isPrint()) {
            List<LedgerBook> bookList = getReportBooks(longShortSlipList, interestSlipList);
            return slipManager.getReport(bookList);
        } else {
            return new byte[] {};
        }
    }

    /**
     * 帳表生成
     * 
     * @param longShortSlipList 借入伝票
     * @param interestSlipList 支払利息伝票
     * @return LedgerBook
     * @throws TException
     */
    protected List<LedgerBook> getReportBooks(List<Slip> longShortSlipList, List<Slip> interestSlipList)
        throws TException {

        LmSlipManager slipManager = (LmSlipManager) getComponent(LmSlipManager.class);

        List<LedgerBook> bookList = new ArrayList<LedgerBook>();

        // Each non-empty list yields one book, long/short first, so the result holds zero, one or
        // two books in that order. A null list is treated as empty, and the second argument
        // differs for each group and is passed through as given.
        if (longShortSlipList != null && !longShortSlipList.isEmpty()) {
            // 伝票一覧表(借入・貸付・リース)
            bookList.add(slipManager.getReportBook(longShortSlipList, "C02809"));
        }

        if (interestSlipList != null && !interestSlipList.isEmpty()) {
            // 支払利息振替伝票一覧表
            bookList.add(slipManager.getReportBook(interestSlipList, "C03350"));
        }

        return bookList;
    }

    /**
     * 借入金/貸付金の履歴を登録
     * 
     * @param date 計算日付
     * @param slipList 伝票情報
     * @throws TException
     */
    protected void entryLongShortHistory(Date date, List<Slip> slipList) throws TException {

        // The TreeMap keyed by borrow number keeps one history entity per number and hands them to
        // LongShortManager.entry in ascending string order of that number.
        Map<String, LongShortTransfer> entryMap = new TreeMap<String, LongShortTransfer>();

        // 履歴を設定
        for (Slip slip : slipList) {
            // Only slips of the current company (getCompanyCode) that are not reversing slips
            // count. For those slips every detail is scanned, and the first slip seen for a borrow
            // number wins: if slips A and B both have a detail for number X, the entity for X
            // carries A's slip and reversing slip numbers.
            if (slip.getCompanyCode().equals(getCompanyCode()) && !slip.isReversingSlip()) {
                for (SWK_DTL dtl : slip.getDetails()) {

                    // 借入NO
                    String brrowNo = getLoanNo(dtl);
                    if (!entryMap.containsKey(brrowNo)) {
                        // 未登録情報を登録
                        LongShortTransfer entity = new LongShortTransfer();
                        entity.setCompanyCode(slip.getCompanyCode());
                        entity.setBorrowNo(brrowNo);
                        entity.setDate(date);
                        // The slip number and reversing slip number come from the whole slip, not
                        // from the detail, so all borrow numbers found in one slip share them.
                        entity.setTransferSlipNo(slip.getSlipNo());
                        entity.setReverseSlipNo(slip.getReversingSlipNo());
                        entryMap.put(brrowNo, entity);
                    }
                }
            }
        }

        // 履歴登録
        LongShortManager manager = (LongShortManager) getComponent(LongShortManager.class);
        manager.entry(new ArrayList<LongShortTransfer>(entryMap.values()));
    }

    /**
     * 支払利息の履歴を登録
     * 
     * @param date 計算日付
     * @param slipList 伝票情報
     * @throws TException
     */
    protected void entryInterestHistory(Date date, List<Slip> slipList) throws TException {

        // Mirrors entryLongShortHistory, with the same company, reversing-slip and first-wins
        // rules, but builds InterestTransfer entities and stores them through
        // PayIntsDtlManager.entry.
        Map<String, InterestTransfer> entryMap = new TreeMap<String, InterestTransfer>();

        // 履歴を設定
        for (Slip slip : slipList) {
            if (slip.getCompanyCode().equals(getCompanyCode()) && !slip.isReversingSlip()) {
                for (SWK_DTL dtl : slip.getDetails()) {

                    // 借入NO
                    String brrowNo = getLoanNo(dtl);
                    if (!entryMap.containsKey(brrowNo)) {
                        // 未登録情報を登録
                        InterestTransfer entity = new InterestTransfer();
                        entity.setCompanyCode(slip.getCompanyCode());
                        entity.setBorrowNo(brrowNo);
                        entity.setDate(date);
                        entity.setTransferSlipNo(slip.getSlipNo());
                        entity.setReverseSlipNo(slip.getReversingSlipNo());
                        entryMap.put(brrowNo, entity);
                    }
                }
            }
        }

        // 履歴登録
        PayIntsDtlManager manager = (PayIntsDtlManager) getComponent(PayIntsDtlManager.class);
        manager.entry(new ArrayList<InterestTransfer>(entryMap.values()));
    }

    /**
     * 借入番号の取得
     * 
     * @param dtl 仕訳明細
     * @return 借入番号
     */
    protected String getLoanNo(SWK_DTL dtl) {

        // 借入明細から借入NOを取得
        if (dtl instanceof LM_SWK_DTL) {
            // The number on an LM_SWK_DTL is used when it is neither null nor empty. Otherwise,
            // and for any other detail type, the first space-separated token of the row
            // description is returned; for example, a description "L001 interest" gives "L001".
            String borrowNo = ((LM_SWK_DTL) dtl).getLMH_KARI_NO();
            if (!Util.isNullOrEmpty(borrowNo)) {
                return borrowNo;
            }
        }

        // 借入NOが無い場合には行摘要の先頭から取得
        return StringUtil.split(dtl.getSWK_GYO_TEK(), " ")[0];
    }

    /**
     * 借入金/貸付金振替伝票を作成する。
     * 
     * @param condition 期末振替伝票一括処理条件
     * @return 作成した伝票リスト
     * @throws TException
     */
    protected List<Slip> createLongShortSlip(ClosingEntryCondition condition) throws TException {

        LongShortManager manager = (LongShortManager) getComponent(LongShortManager.class);

        // 借入金/貸付金の伝票を起票
        Date start = DateUtil.addDay(condition.getDate(), 1);
        // The search window runs from the day after the base date to twelve months after it, so a
        // base date D covers D+1 day through D+12 months. The base date itself goes in as
        // baseDate, and its year-month string goes in as the non-settlement month.
        Date end = DateUtil.addMonth(condition.getDate(), 12);

        LongShortGetterCondition getterParam = new LongShortGetterCondition();
        getterParam.setCompany(condition.getCompany());
        getterParam.setStrDate(start);
        getterParam.setEndDate(end);
        getterParam.setBaseDate(condition.getDate());
        getterParam.setNonSettlementYM(DateUtil.toYMString(condition.getDate()));
        getterParam.setContractType(condition.getContractType());

        // 借入金/貸付金情報を取得
        List<LongShortDetail> list = manager.get(getterParam);
        // When no records match, a new empty list is returned and the factory is never looked up.
        if (list.isEmpty()) {
            return new ArrayList<Slip>();
        }

        // 借入金/貸付金振替伝票作成
        LongShortTransferSlipFactory factory = (LongShortTransferSlipFactory) getComponent(LongShortTransferSlipFactory.class);
        // The factory receives the whole condition, including the contract type that entry set
        // just before this call.
        factory.setCondition(condition);
        List<Slip> slipList = factory.createSlip(list);

        return slipList;
    }

    /**
     * 期末支払利息振替伝票を作成する。
     * 
     * @param condition 期末振替伝票一括処理条件
     * @return 作成した伝票リスト
     * @throws TException
     */
    protected List<Slip> createInterestSlip(ClosingEntryCondition condition) throws TException {

        // 支払利息情報を取得
        PayIntsDtlManager manager = (PayIntsDtlManager) getComponent(PayIntsDtlManager.class);

        // 期末日をセット
        Date date = DateUtil.getLastDate(condition.getDate());

        // Details are requested for the date that DateUtil.getLastDate returns for the base date.
        // They are not summed, entries that already have a slip are left out, and rows are ordered
        // by KARI_NO then CAPITAL_KBN.
        PayIntsDtlGetterCondition getterParam = new PayIntsDtlGetterCondition();
        getterParam.setCompany(condition.getCompany());
        getterParam.setDate(date);
        getterParam.setSum(false);
        getterParam.setIncludeSlipIssued(false);
        getterParam.addOrder("KARI_NO");
        getterParam.addOrder("CAPITAL_KBN");
        getterParam.setOutputKeyCurrency(false);
        getterParam.setContractType(condition.getContractType());

        List<PayIntsDtlDetail> list = manager.get(getterParam);

        // BBCを取得
        PayIntsDtlBbcManager manBBC = (PayIntsDtlBbcManager) getComponent(PayIntsDtlBbcManager.class);
        // The same getter condition is reused for PayIntsDtlBbcManager, and its rows are appended
        // after the ordinary rows, so the ordering holds only within each part of the list.
        List<PayIntsDtlDetail> listBBC = manBBC.getBBC(getterParam);

        for (PayIntsDtlDetail dtl : listBBC) {
            list.add(dtl);
        }

        // This is empty only when both sources return nothing; in that case no factory is looked
        // up.
        if (list.isEmpty()) {
            return new ArrayList<Slip>();
        }

        List<Slip> slipList = new ArrayList<Slip>();

        // 支払利息振替伝票作成
        ClosingInterestSlipFactory factory = (ClosingInterestSlipFactory) getComponent(ClosingInterestSlipFactory.class
            .getSimpleName());
        // Unlike the long/short factory, which is looked up by class, this factory is looked up by
        // its simple class name string, and the swap factory below is looked up by a literal name.
        factory.setCondition(condition);
        slipList.addAll(factory.createSlip(list));

        // 借入金契約の場合はスワップ契約の仕訳を作る
        if (ContractType.LOAN == condition.getContractType()) {

            // 支払利息振替伝票(スワップ)工場作成
            ClosingInterestSwapSlipFactory swapFactory = (ClosingInterestSwapSlipFactory) getComponent("ClosingInterestSwapSlipFactory");
            // Swap slips are built only for LOAN. The same detail list goes to the swap factory
            // twice, first with capitalType SWAPBORROWINGS and then with SWAPLOAN set on the
            // shared condition.
            swapFactory.setCondition(condition);

            // 負債BBS
            condition.setCapitalType(CapitalType.SWAPBORROWINGS);
            slipList.addAll(swapFactory.createSlip(list));

            // 資産BBS
            condition.setCapitalType(CapitalType.SWAPLOAN);
            slipList.addAll(swapFactory.createSlip(list));

            // capitalType is reset to null so that the CREDIT and LEASE passes in entry, and any
            // later use of the condition, do not see a leftover swap capital type.
            condition.setCapitalType(null);
        }

        // The result holds the ordinary interest slips first, then, for LOAN only, the
        // SWAPBORROWINGS slips followed by the SWAPLOAN slips.
        return slipList;
    }

}
