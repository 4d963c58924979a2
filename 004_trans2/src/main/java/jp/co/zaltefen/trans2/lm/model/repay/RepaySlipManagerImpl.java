/*
 * Prepares repayment loan details for slip creation, routes each detail to a slip factory, and
 * deletes repayment slips again. getLoanInfo must run before reflectSlips: it sorts the list,
 * dates every detail, numbers details when updating, and pairs a swap loan's debit and credit
 * detail so both share one slip number and the credit's interest sits on the debit. reflectSlips
 * then uses the same pairing to skip matched credits. delete locks the slip tables, refuses slips
 * that the query flags, deletes the rest and clears their link on the loan detail. slipTypeMap is
 * shared per instance as a cache for delete.
 */
package jp.co.zaltefen.trans2.lm.model.repay;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalRepayType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestType;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_DTL;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfoComparator;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans2.lm.model.slip.CapitalInterestSlipFactory;
import jp.co.zaltefen.trans2.lm.model.slip.LoanInfoBaseSlipFactory;
import jp.co.zaltefen.trans2.lm.model.slip.ReceiveSwapInrerestSlipFactory;
import jp.co.zaltefen.trans2.lm.model.slip.RepaySlipFactory;
import jp.co.zaltefen.trans2.lm.model.slip.SwapInterestSlipFactory;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;

/**
 * 返済伝票管理クラス
 */
public class RepaySlipManagerImpl extends TModel implements RepaySlipManager {

    /**
     * Holds one entry per company and slip type; entries are never removed, and a null result from
     * SlipTypeManager would be cached as well, because lookups test containsKey.
     */
    protected Map<String, SlipType> slipTypeMap = new HashMap<String, SlipType>();

    /**
     * The pairing below works only because LoanInfoComparator places a swap loan's SwapDebit
     * detail before its matching SwapCredit detail.
     */
    @Override
    public List<LoanInfo> getLoanInfo(List<LoanInfo> loanList, boolean isUpdate) {

        // 借入情報を並び替え
        Collections.sort(loanList, new LoanInfoComparator());

        // Holds the last slip number issued, so a matching SwapCredit detail can reuse its debit's
        // number instead of drawing a new one.
        String denNo = "";
        // Starts as an empty detail rather than null, so the first comparisons can call its
        // getters.
        LM_LOAN_DTL swapDtl = new LM_LOAN_DTL();
        for (LoanInfo loan : loanList) {
            LM_LOAN_DTL dtl = loan.getPaticular();

            // 当期開始日と金融機関日付の遅い方を伝票日付とする
            Date closeDate = getCompany().getFiscalPeriod().getFirstDateOfCurrentPeriod();
            // If the bank date falls before the first day of the current fiscal period, the slip
            // is dated on that first day; otherwise the bank date is used.
            Date slipDate = DateUtil.max(dtl.getLMD_BNK_DATE(), closeDate);
            dtl.setLMD_DEN_DATE(slipDate);

            // Only updates draw slip numbers; a preview leaves LMD_DEN_NO as it was.
            if (isUpdate) {
                // スワップ借入の場合(入金・出金の金融機関日付が同じ)
                if (dtl.getLMD_CAPITAL_KBN() == CapitalType.SwapCredit.value //
                    && dtl.getLMD_KARI_NO().equals(swapDtl.getLMD_KARI_NO()) //
                    && dtl.getLMD_BNK_DATE().equals(swapDtl.getLMD_BNK_DATE()) //
                    && (swapDtl != null)) {
                    // 1度目に使われた伝票番号を出金、入金の伝票番号に設定
                    dtl.setLMD_DEN_NO(denNo);
                } else {
                    // 伝票番号を取得
                    SlipNoCreator creator = (SlipNoCreator) getComponent(SlipNoCreator.class);
                    // This Slip exists only to feed newSlipNo, and carries the company, the user's
                    // department as requester, the slip date and system kind "LM".
                    Slip slip = new Slip();
                    slip.setCompany(getCompany());
                    slip.getHeader().setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
                    slip.setSlipDate(slipDate);
                    slip.getHeader().setSWK_SYS_KBN("LM");
                    denNo = creator.newSlipNo(slip);

                    dtl.setLMD_DEN_NO(denNo);
                }
            }

            // スワップ借入の場合(入金の詳細データに対して利息額を設定)
            if (dtl.getLMD_CAPITAL_KBN() == CapitalType.SwapDebit.value) {
                swapDtl = dtl;
            } else if (dtl.getLMD_CAPITAL_KBN() == CapitalType.SwapCredit.value //
                       && dtl.getLMD_KARI_NO().equals(swapDtl.getLMD_KARI_NO()) //
                       && dtl.getLMD_BNK_DATE().equals(swapDtl.getLMD_BNK_DATE())) {
                swapDtl.setSwapInterestIn(dtl.getLMD_INTEREST_KIN());
            }
        }

        return loanList;
    }

    @Override
    public List<Slip> createRepaySlip(List<LoanInfo> loanList, boolean isUpdate) throws TException {
        // 反映および伝票仕分を行う
        return reflectSlips(loanList, isUpdate);
    }

    /**
     * 反映および伝票仕分を行う
     * 
     * @param loanList 借入情報リスト
     * @param isUpdate true:借入マスター反映有り, false:借入マスター反映無し
     * @return 返済伝票リスト
     * @throws TException 例外処理
     */
    public List<Slip> reflectSlips(List<LoanInfo> loanList, boolean isUpdate) throws TException {
        // 返済反映・スワップ借入利息反映対応
        List<Slip> returnList = new ArrayList<Slip>();

        // 伝票仕分けFactory
        LoanInfoBaseSlipFactory repayFactory = (LoanInfoBaseSlipFactory) getComponent(RepaySlipFactory.class);
        // Each detail goes to one of these four factories, chosen by its capital kind, outflow
        // kind and interest kind.
        LoanInfoBaseSlipFactory capIntFactry = (LoanInfoBaseSlipFactory) getComponent(CapitalInterestSlipFactory.class);
        LoanInfoBaseSlipFactory swapIntFactory = (LoanInfoBaseSlipFactory) getComponent(SwapInterestSlipFactory.class);
        LoanInfoBaseSlipFactory receiveSwapIntFactory = (LoanInfoBaseSlipFactory) getComponent(ReceiveSwapInrerestSlipFactory.class);

        // Tracks the last SwapDebit interest detail, so its paired credit can be skipped; it
        // starts as an empty detail for the same reason as in getLoanInfo.
        LM_LOAN_DTL swapDtl = new LM_LOAN_DTL();
        for (LoanInfo loan : loanList) {
            // Starts empty, so a detail that matches no branch adds no slips.
            List<Slip> slipList = new ArrayList<Slip>();
            LM_LOAN_HDR hdr = loan.getBaseLoan();
            LM_LOAN_DTL dtl = loan.getPaticular();

            // 元本返済の場合
            if (dtl.getLMD_CAPITAL_KBN() == CapitalType.Principal.value
                && dtl.getLMD_OUT_KBN() == CapitalRepayType.Repay.value) {
                int n = getRepayCount(dtl);
                String tek = loan.getBaseLoan().getLMH_TEK().concat("\u3000" + getCountWord(n));
                tek = StringUtil.leftBX(tek, 80);
                hdr.setLMH_TEK(tek);
                slipList = repayFactory.createSlip(loan, isUpdate);

            } else if (dtl.getLMD_INTEREST_KBN() == InterestType.Interest.value) {
                slipList = capIntFactry.createSlip(loan, isUpdate);
            }

            // スワップ借入の場合(利息)
            if ((dtl.getLMD_CAPITAL_KBN() == CapitalType.SwapDebit.value) //
                && (dtl.getLMD_INTEREST_KBN() == InterestType.Interest.value)) {
                slipList = swapIntFactory.createSlip(loan, isUpdate);
                swapDtl = dtl;
            } else if (dtl.getLMD_CAPITAL_KBN() == CapitalType.SwapCredit.value //
                       && (dtl.getLMD_INTEREST_KBN() == InterestType.Interest.value)) {
                // A credit that matches the last debit adds no slip, because its interest was
                // already put on the debit in getLoanInfo; only a credit without a matching debit
                // uses the receive factory.
                if (dtl.getLMD_KARI_NO().equals(swapDtl.getLMD_KARI_NO()) //
                    && dtl.getLMD_BNK_DATE().equals(swapDtl.getLMD_BNK_DATE())) {
                    continue;
                }
                slipList = receiveSwapIntFactory.createSlip(loan, isUpdate);
            }

            returnList.addAll(slipList);
        }
        return returnList;

    }

    /**
     * 回数情報を取得します。
     * 
     * @param n 回数
     * @return 日本語と英語の回数情報をかえす
     */
    protected String getCountWord(int n) {

        // English output needs a user who is set to English; otherwise, or with no user, the
        // Japanese form is built from three word keys around the number.
        if (getUser() != null && getUser().isEnglish()) {
            return getOrdinal(n) + " " + getWord("C00483");
        } else {
            return getWord("C11346") + n + getWord("C01761") + getWord("C00483");
        }
    }

    /**
     * 英語回数用
     * 
     * @param num
     * @return 英語の序数をかえす
     */
    public static String getOrdinal(int num) {
        // The 11, 12 and 13 checks on num % 100 keep those teens on "th". Examples: 1→1st,
        // 11→11th, 22→22nd, 112→112th, 103→103rd. A negative number gives a negative remainder, so
        // -1 returns "-1th".
        String result;
        if ((num % 10) == 1 && (num % 100) != 11) {
            result = num + "st";
        } else if ((num % 10) == 2 && (num % 100) != 12) {
            result = num + "nd";
        } else if ((num % 10) == 3 && (num % 100) != 13) {
            result = num + "rd";
        } else {
            result = num + "th";
        }
        return result;
    }

    /**
     * 現在の返済回数を取得
     * 
     * @param dtl
     * @return 現在の返済回数
     * @throws TException
     */
    protected int getRepayCount(LM_LOAN_DTL dtl) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator s = new SQLCreator();

            // Counts details with the same company, loan, capital kind and outflow kind whose
            // sequence is at most this one, so the detail counts itself. Example: repayments with
            // sequences 1, 4 and 6, and a detail with sequence 6, give 3.
            s.add("SELECT COUNT(*) COUNT");
            s.add("FROM LM_LOAN_DTL");
            s.add("WHERE KAI_CODE = ?", dtl.getKAI_CODE());
            s.add("\tAND LMD_KARI_NO = ?", dtl.getLMD_KARI_NO());
            s.add("\tAND LMD_CAPITAL_KBN = ?", dtl.getLMD_CAPITAL_KBN());
            s.add("\tAND LMD_OUT_KBN = ?", dtl.getLMD_OUT_KBN());
            s.add("\tAND LMD_SEQ_NO <= ?", dtl.getLMD_SEQ_NO());

            return DBUtil.selectOneInt(conn, s.toSQL());

        } catch (Exception e) {
            // Any failure, including a SQL error, is wrapped in TException, and the finally block
            // closes the connection in both cases.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    @Override
    public void delete(List<LoanInfo> loanList) throws TException {

        // 伝票の排他制御
        lockSlipTable();

        // 伝票が確定済みかのチェック
        List<String> slipNoList = checkSlipUpdate(loanList);

        // 確定済みの伝票番号があれば例外
        if (!slipNoList.isEmpty()) {
            // Joins the numbers with ", "; for example, A and B are appended to the message as "A,
            // B".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < slipNoList.size(); i++) {
                if (i != 0) {
                    sb.append(", ");
                }

                sb.append(slipNoList.get(i));
            }

            // メッセージに確定済みの伝票番号を付加
            throw new TException(getMessage("I00456", new Object[0]) + sb.toString());
        }

        // 伝票マネージャ取得
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        // ロジッククラスを取得
        LoanInfoManagerLogic loanLogic = (LoanInfoManagerLogic) getComponent(LoanInfoManagerLogic.class);

        for (LoanInfo loan : loanList) {
            LM_LOAN_HDR hdr = loan.getBaseLoan();
            LM_LOAN_DTL dtl = loan.getPaticular();

            // 伝票種別情報を取得
            SlipType slipType = getSlipType(hdr.getKAI_CODE(), getSlipTypeCode(hdr));

            // The Slip needs only its number and type for deletion.
            Slip slip = new Slip();
            slip.setSlipNo(dtl.getLMD_DEN_NO());
            slip.setSlipType(slipType);
            slipManager.delete(slip);

            // 借入詳細データの更新
            dtl.setLMD_DEN_DATE(null);
            dtl.setLMD_DEN_NO(null);
            loanLogic.updateLoanDtlInfo(dtl);
        }

    }

    /**
     * 伝票テーブルのロックを申請する
     * 
     * @throws TException
     */
    protected void lockSlipTable() throws TException {
        Connection conn = DBUtil.getConnection();

        try {
            // NOWAIT makes the lock fail at once rather than wait when another session holds a
            // conflicting lock.
            DBUtil.execute(conn, "LOCK TABLE GL_SWK_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");
            DBUtil.execute(conn, "LOCK TABLE SWK_DTL IN SHARE ROW EXCLUSIVE MODE NOWAIT");
        } catch (TException e) {
            // A failure on either table is replaced by the W01133 message, and the original
            // exception is not carried over.
            throw new TException("W01133");
        }
    }

    /**
     * 伝票が更新されているかチェックする
     * 
     * @param loanList 借入基本情報
     * @return 更新されている伝票番号のリスト
     * @throws TException 例外
     */
    protected List<String> checkSlipUpdate(List<LoanInfo> loanList) throws TException {
        List<String> slipNoList = new ArrayList<String>();

        // Collects the slip number of every loan in list order for the IN clause; the list is
        // replaced by the query result below.
        for (LoanInfo loan : loanList) {
            slipNoList.add(loan.getPaticular().getLMD_DEN_NO());
        }

        Connection conn = DBUtil.getConnection();

        try {

            // SQL作成
            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add(" SELECT SWK_DEN_NO, COUNT(*) cnt ");
            sql.add(" FROM   SWK_DTL dtl ");
            // The company comes from the first loan, so the list must be non-empty and hold a
            // single company.
            sql.add(" WHERE  KAI_CODE = ? ", loanList.get(0).getBaseLoan().getKAI_CODE());
            sql.add(" AND    SWK_DEN_NO IN ");
            sql.addInStatement(slipNoList);
            // Only book 1 rows with adjustment kind 0 or 1 are considered.
            sql.add(" AND    SWK_BOOK_NO = 1 ");
            sql.add(" AND    SWK_ADJ_KBN IN (0, 1) ");
            // 更新区分が1以外、またはGL/AP/ARヘッダのSWK_SHR_KBNが1の伝票を抽出
            sql.add(" AND   (SWK_UPD_KBN <> 1 ");
            sql.add(" OR     EXISTS ( ");
            sql.add(" SELECT 1 FROM GL_SWK_HDR hdr WHERE hdr.KAI_CODE = dtl.KAI_CODE AND hdr.SWK_DEN_NO = dtl.SWK_DEN_NO AND hdr.SWK_SHR_KBN = 1 ");
            sql.add("               ) ");
            sql.add(" OR     EXISTS ( ");
            sql.add(" SELECT 1 FROM AP_SWK_HDR hdr WHERE hdr.KAI_CODE = dtl.KAI_CODE AND hdr.SWK_DEN_NO = dtl.SWK_DEN_NO AND hdr.SWK_SHR_KBN = 1 ");
            sql.add("               ) ");
            sql.add(" OR     EXISTS ( ");
            sql.add(" SELECT 1 FROM AR_SWK_HDR hdr WHERE hdr.KAI_CODE = dtl.KAI_CODE AND hdr.SWK_DEN_NO = dtl.SWK_DEN_NO AND hdr.SWK_SHR_KBN = 1 ");
            sql.add("               ) ");
            sql.add("       ) ");
            sql.add(" GROUP BY SWK_DEN_NO ");

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // With GROUP BY, each slip number appears once per row; the contains check still keeps
            // the result free of duplicates.
            slipNoList = new ArrayList<String>();
            while (rs.next()) {

                String slipNo = rs.getString("SWK_DEN_NO");
                int count = rs.getInt("CNT");

                if (count != 0 && !slipNoList.contains(slipNo)) {
                    slipNoList.add(slipNo);
                }
            }
        } catch (Exception e) {
            throw new TException(e);
        }

        return slipNoList;
    }

    /**
     * 伝票種別(返済)の取得
     * 
     * @param hdr
     * @return 返済伝票種別コード
     */
    protected String getSlipTypeCode(LM_LOAN_HDR hdr) {

        // The type code depends only on the header's contract type, looked up through
        // RepaySlipFactory.
        return RepaySlipFactory.getSlipTypeNo(ContractType.get(hdr.getCONTRACT_KBN()));
    }

    /**
     * 伝票マスター取得
     * 
     * @param companyCode
     * @param slipTypeCode
     * @return 伝票タイプ
     * @throws TException
     */
    protected SlipType getSlipType(String companyCode, String slipTypeCode) throws TException {

        // 会社コードと伝票種別コードの組み合わせでキャッシュする
        String key = companyCode + "<>" + slipTypeCode;
        // The key joins the company code and type code with "<>"; a hit skips SlipTypeManager.
        if (slipTypeMap.containsKey(key)) {
            return slipTypeMap.get(key);
        }

        SlipTypeManager slipTypeManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
        // On a miss, the type is fetched once and stored, so later deletes of the same type in
        // this instance reuse it.
        SlipType bean = slipTypeManager.get(companyCode, slipTypeCode);
        slipTypeMap.put(key, bean);
        return bean;
    }

}
