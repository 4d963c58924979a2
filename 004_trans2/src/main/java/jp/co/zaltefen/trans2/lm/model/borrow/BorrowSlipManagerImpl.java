/*
 * Builds and removes repayment slips for a batch of loans and keeps the linked origin loan details
 * in step with them. reflectSlips asks BorrowSlipFactory for each loan's slips and writes the
 * first slip's date and number into the origin details found by getOriginLoan. delete locks the
 * slip tables, refuses the whole batch if checkSlipUpdate reports any of its slips, then deletes
 * each slip and blanks those same origin fields. Slip types used by delete are cached per instance
 * in slipTypeMap, keyed by company and type code.
 */
package jp.co.zaltefen.trans2.lm.model.borrow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_DTL;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanParam;
import jp.co.zaltefen.trans2.lm.model.slip.BorrowSlipFactory;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * 借入返済事務キャッシュ転記のためのSlipManager
 */
public class BorrowSlipManagerImpl extends TModel implements BorrowSlipManager {

    /** 伝票種別キャッシュ MultiKey:会社コード,伝票種別Code */
    protected Map<String, SlipType> slipTypeMap = new HashMap<String, SlipType>();

    /**
     * 借入返済事務キャッシュ転記のための伝票作成
     * @param loanList
     * @param isUpdate
     * @return List<Slip>
     * @throws TException 
     */
    @Override
    public List<Slip> createBorrowSlip(List<LoanInfo> loanList, boolean isUpdate) throws TException {
        return reflectSlips(loanList, isUpdate);
    }

    /**
     * 伝票反映
     * @param loanInfo
     * @param isUpdate
     * @return List<Slip>
     * @throws TException 
     */
    public List<Slip> reflectSlips(List<LoanInfo> loanInfo, boolean isUpdate) throws TException {

        List<Slip> returnList = new ArrayList<Slip>();

        BorrowSlipFactory factory = (BorrowSlipFactory) getComponent(BorrowSlipFactory.class);

        for (LoanInfo loan : loanInfo) {
            LM_LOAN_HDR hdr = loan.getBaseLoan();

            // 借入先明細（明細単位）元情報設定
            hdr.setOriginLoan(getOriginLoan(loan, false));

            // The origin list is set on the header before createSlip, so the loan handed to the
            // factory already carries it.
            List<Slip> slipList = factory.createSlip(loan, isUpdate);
            // Slips are appended in loan order; only the first slip of each loan is then written
            // back to its origin details, so createSlip must return at least one slip per loan.
            returnList.addAll(slipList);

            // 借入先明細に元伝票情報（伝票日付／伝票番号）更新
            updateOriginDetail(hdr.getOriginLoan(), slipList.get(0));
        }

        // Origin details are written during the loop above whether isUpdate is true or false.
        return returnList;
    }

    /**
     * 元情報の伝票日付、伝票番号更新
     * @param originLoan
     * @param slip
     * @throws TException 
     */
    protected void updateOriginDetail(List<LoanInfo> originLoan, Slip slip) throws TException {
        // getOriginLoan returns null for a loan without an original amount, so this early return
        // is the path such loans take.
        if (originLoan == null || originLoan.isEmpty()) {
            return;
        }

        LoanInfoManagerLogic loanLogic = (LoanInfoManagerLogic) getComponent(LoanInfoManagerLogic.class);

        // Each origin detail is given the slip's date and number and saved separately; with the
        // nulls that delete sets, the same loop blanks them.
        for (LoanInfo loan : originLoan) {
            LM_LOAN_DTL dtl = loan.getPaticular();
            dtl.setLMD_DEN_DATE(slip.getSlipDate());
            dtl.setLMD_DEN_NO(slip.getSlipNo());
            loanLogic.updateLoanDtlInfo(dtl);
        }
    }

    /**
     * 伝票削除
     * @param loanList
     * @throws TException 
     */
    @Override
    public void delete(List<LoanInfo> loanList) throws TException {
        // 排他
        lockSlipTable();

        // 伝票が更新されていないかチェック
        List<String> slipNoList = checkSlipUpdate(loanList);
        // Any number returned blocks the whole batch before anything is deleted; the numbers are
        // joined with commas, e.g. S1 and S2 give S1, S2 after message I00456.
        if (!slipNoList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < slipNoList.size(); i++) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(slipNoList.get(i));
            }

            throw new TException(getMessage("I00456") + sb.toString());
        }

        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        LoanInfoManagerLogic loanLogic = (LoanInfoManagerLogic) getComponent(LoanInfoManagerLogic.class);

        for (LoanInfo loan : loanList) {
            LM_LOAN_HDR hdr = loan.getBaseLoan();

            // Only slip number and slip type are filled in, and that is all SlipManager.delete
            // receives.
            SlipType slipType = getSlipType(hdr.getKAI_CODE(), getSlipTypeCode(hdr));
            Slip slip = new Slip();
            slip.setSlipNo(hdr.getLMH_DEN_NO());
            slip.setSlipType(slipType);

            // 伝票削除を行う
            slipManager.delete(slip);

            // 借入先明細（明細単位）元情報設定
            hdr.setOriginLoan(getOriginLoan(loan, true));

            // 伝票日付と伝票番号を空にする
            slip.setSlipNo(null);
            // Blanking number and date makes updateOriginDetail write nulls; the origin list was
            // queried with this slip's number as repayment slip number.
            slip.setSlipDate(null);

            // 借入先明細に元伝票情報（伝票日付／伝票番号）更新
            updateOriginDetail(hdr.getOriginLoan(), slip);

            // ローン情報の伝票情報をクリア
            loanLogic.updateLoanInfo(hdr.getLMH_KARI_NO(), null, null, CapitalType.Principal.value);
        }
    }

    /**
     * 借入返済用データ排他用テーブルロック
     * @throws TException
     */
    protected void lockSlipTable() throws TException {
        // NOWAIT makes each LOCK fail at once when another session holds a conflicting lock, and
        // such table locks last until the transaction ends.
        Connection conn = DBUtil.getConnection();
        try {
            DBUtil.execute(conn, "LOCK TABLE GL_SWK_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT"); // 振替伝票ヘッダ
            DBUtil.execute(conn, "LOCK TABLE SWK_DTL IN SHARE ROW EXCLUSIVE MODE NOWAIT"); // 伝票明細テーブル

        } catch (TException e) {
            // A failure from either LOCK statement surfaces as the single code W01133, dropping
            // the original exception.
            throw new TException("W01133");
        }
    }

    /**
     * 対象ローンの伝票が更新されていないか調べる。
     * @param loanList ローン情報リスト
     * @return 非対象伝票番号リスト
     * @throws TException
     */
    protected List<String> checkSlipUpdate(List<LoanInfo> loanList) throws TException {

        // The batch's own slip numbers first feed the IN list; the same variable is then reused
        // for the result.
        List<String> slipNoList = new ArrayList<String>();
        for (LoanInfo loan : loanList) {
            slipNoList.add(loan.getBaseLoan().getLMH_DEN_NO());
        }

        Connection conn = DBUtil.getConnection();

        try {
            // SQL作成
            SQLCreator sql = new SQLCreator();

            // 会計テーブル確認用SQL
            sql.add("");
            sql.add(" SELECT SWK_DEN_NO, COUNT(*) cnt ");
            sql.add(" FROM   SWK_DTL dtl ");
            // The company code comes from the first loan, so an empty list fails here and ends as
            // a TException from the catch below.
            sql.add(" WHERE  KAI_CODE = ? ", loanList.get(0).getBaseLoan().getKAI_CODE());
            sql.add(" AND    SWK_DEN_NO IN ");
            sql.addInStatement(slipNoList);
            sql.add(" AND    SWK_BOOK_NO = 1 ");
            sql.add(" AND    SWK_ADJ_KBN IN (0, 1) ");
            // A detail row of book 1 with adjust kind 0 or 1 counts when SWK_UPD_KBN is not 1, or
            // when a GL, AP or AR header of the same company and slip has SWK_SHR_KBN 1.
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
            // Grouping gives one row per matching slip, so a slip with three such rows returns cnt
            // 3 and is listed once.
            sql.add(" GROUP BY SWK_DEN_NO ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // 結果格納
            slipNoList = new ArrayList<String>();
            while (rs.next()) {
                String slipNo = rs.getString("SWK_DEN_NO");
                int count = rs.getInt("CNT");

                if (count != 0 && !slipNoList.contains(slipNo)) {
                    slipNoList.add(slipNo);
                }
            }

            return slipNoList;

        } catch (Exception e) {
            // Any exception from building or running the query is wrapped in a new TException.
            throw new TException(e);
        }
    }

    /**
     * ローン管理区分に応じた伝票種別コードを返す
     * @param hdr
     * @return 伝票種別コード
     */
    protected String getSlipTypeCode(LM_LOAN_HDR hdr) {
        // The header's CONTRACT_KBN is mapped to a ContractType, and BorrowSlipFactory supplies
        // that type's slip type number.
        return BorrowSlipFactory.getSlipTypeNo(ContractType.get(hdr.getCONTRACT_KBN()));
    }

    /**
     * 伝票種別マスタ取得
     * @param companyCode
     * @param slipTypeCode
     * @return 伝票種別マスタ情報
     * @throws TException
     */
    protected SlipType getSlipType(String companyCode, String slipTypeCode) throws TException {
        // The key joins company and type code with <>, so C1 and T1 give C1<>T1; containsKey also
        // matches a cached null, which is returned without a new lookup.
        String key = companyCode + "<>" + slipTypeCode;

        // 取得済みの場合
        if (slipTypeMap.containsKey(key)) {
            return slipTypeMap.get(key);
        }

        // SlipTypeManager
        SlipTypeManager slipTypeManager = (SlipTypeManager) getComponent(SlipTypeManager.class);

        // 伝票種別マスタ
        SlipType bean = slipTypeManager.get(companyCode, slipTypeCode);

        // 次に取得に来た時に利用する為保持
        slipTypeMap.put(key, bean);

        return bean;
    }

    /**
     * 元情報取得
     * @param loan
     * @param isDelete
     * @return List<LoanInfo>
     * @throws TException 
     */
    public List<LoanInfo> getOriginLoan(LoanInfo loan, boolean isDelete) throws TException {

        LM_LOAN_HDR hdr = loan.getBaseLoan();

        // 元金額が無い場合は対象外
        if (DecimalUtil.isNullOrZero(hdr.getLMH_ORI_IN_KIN())) {
            // A null or zero LMH_ORI_IN_KIN yields null, which updateOriginDetail treats as
            // nothing to update.
            return null;
        }

        LoanParam param = new LoanParam();
        param.setKAI_CODE(hdr.getKAI_CODE());

        // 元本のみ取得
        param.setLMD_CAPITAL_KBN(CapitalType.Principal.value);

        // 一括ローンNo
        param.setUnifyLoanNo(hdr.getLMH_KARI_NO());

        // Principal details are sought with this loan's LMH_KARI_NO as unify loan number; isDelete
        // goes to the query and also picks the slip filter below.
        param.setDelete(isDelete);

        // 削除時は対象伝票番号で絞り込む
        if (!isDelete) {
            param.setRepaymentSlipNo(null);
        } else {
            // On delete the search is narrowed by the slip being removed, the loan's current
            // LMH_DEN_NO.
            param.setRepaymentSlipNo(hdr.getLMH_DEN_NO());
        }

        LoanInfoManagerLogic logic = (LoanInfoManagerLogic) getComponent(LoanInfoManagerLogic.class);
        // The returned list becomes the header's origin list in both reflectSlips and delete.
        return logic.getLoanInfoList(param);
    }

}
