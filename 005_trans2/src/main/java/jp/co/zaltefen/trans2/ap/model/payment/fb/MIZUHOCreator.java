/*
 * Builds outbound remittance files from payment records. getExternalDetails queries and sums
 * payment rows per payee and bank, inspect validates each detail, and convert turns the controls
 * into comma-separated files. Only details whose payment method code is exactly "GI" or "RM" take
 * part; all others are skipped both in the checks and in the output. Problems are collected
 * through the inherited addError under a key of accept number, payee code and terms code rather
 * than thrown, so every check runs for every detail. Rows are lists of strings with fixed column
 * positions, and getBytes relies on those positions to fill a file-wide check value and a row
 * number.
 */
package jp.co.zaltefen.trans2.ap.model.payment.fb;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.file.FileBinary;

/**
 * MIZUHO Creator
 */
public class MIZUHOCreator extends FBFileCreator {

    /**
     * Inclusive upper bound for a remittance amount in both length checks. A value equal to it
     * passes, since only compareTo(...) < 0 raises I00431. Example: 999999999.99 passes and
     * 1000000000.00 fails.
     */
    public static BigDecimal MAX_AMOUNT = new BigDecimal("999999999.99");

    /**
     * Inclusive lower bound paired with MAX_AMOUNT. For -1000000000.00, MIN_AMOUNT.compareTo(x) >
     * 0 is true, so I00431 is raised.
     */
    public static BigDecimal MIN_AMOUNT = new BigDecimal("-999999999.99");

    /**
     * Loads one detail per grouped payee and bank row, filtered by the condition's company, accept
     * number, payment date, method codes and data type. Rows are mapped through
     * mappingExternalDetail and kept in query order, which convertToFile depends on to split files
     * by currency.
     */
    @Override
    protected List<ExternalPaymentDetail> getExternalDetails(PaymentSearchCondition paymentSearchCondition) throws TException {
        List<ExternalPaymentDetail> dtlList = new ArrayList<ExternalPaymentDetail>();
        Connection conn = DBUtil.getConnection();
        try {
            SQLCreator sql = new SQLCreator();

            // Every non-aggregate column appears in GROUP BY, so payment rows that share payee,
            // terms, bank and currency collapse into one row whose HFR_FURI_KIN is their sum.
            // Example: rows of 100.00 and 250.00 for the same payee and terms yield one detail of
            // 350.00.
            sql.add("SELECT ");
            sql.add("   hfr.KAI_CODE            KAI_CODE ");
            sql.add("  ,hfr.HFR_HOH_CODE        HFR_HOH_CODE ");
            sql.add("  ,hfr.HFR_FURI_DATE       HFR_FURI_DATE ");
            sql.add("  ,cbk.CBK_YKN_NO          CBK_YKN_NO ");
            sql.add("  ,hfr.HFR_CUR_CODE        HFR_CUR_CODE ");
            sql.add("  ,cur.DEC_KETA            DEC_KETA ");
            sql.add("  ,SUM(hfr.HFR_FURI_KIN)   HFR_FURI_KIN ");
            sql.add("  ,sj.UKE_ADR              UKE_ADR ");
            sql.add("  ,sj.BNK_CODE             SIHA_BNK_CODE ");
            sql.add("  ,sj.GS_BNK_NAME          SIHA_BNK_NAME ");
            sql.add("  ,sj.BNK_STN_CODE         SIHA_BNK_STN_CODE ");
            sql.add("  ,sj.GS_STN_NAME          SIHA_STN_NAME ");
            sql.add("  ,sj.YKN_NAME             SIHA_BNK_ADR ");
            sql.add("  ,sj.YKN_KANA             BENE_NAME ");
            sql.add("  ,scou.COU_CODE2          SIHA_COU_CODE2 ");
            sql.add("  ,sj.GS_BNK_SWIFT_CODE    SIHA_BNK_SWIFT_CODE ");
            sql.add("  ,sj.YKN_NO               SIHA_YKN_NO ");
            sql.add("  ,sj.BNK_CHG_KBN          FURI_TESU_KBN ");
            sql.add("  ,hfr.HFR_SIHA_CODE       HFR_SIHA_CODE ");
            sql.add("  ,hfr.HFR_TJK_CODE        HFR_TJK_CODE ");
            sql.add("  ,mkt.MKT_CODE ");
            sql.add("  ,mkt.MKT_NAME ");
            // All joins are LEFT JOINs, so a missing master row leaves its columns null instead of
            // dropping the payment. The presence checks run by inspect then report those fields.
            sql.add("FROM AP_HFR_DAT hfr ");
            sql.add("LEFT JOIN CUR_MST cur  ON hfr.KAI_CODE = cur.KAI_CODE ");
            sql.add("                      AND hfr.HFR_CUR_CODE = cur.CUR_CODE ");
            sql.add("LEFT JOIN TRI_SJ_MST sj  ON hfr.KAI_CODE = sj.KAI_CODE ");
            sql.add("                        AND hfr.HFR_SIHA_CODE = sj.TRI_CODE ");
            sql.add("                        AND hfr.HFR_TJK_CODE = sj.TJK_CODE ");
            sql.add("LEFT JOIN AP_MKT_MST mkt  ON mkt.MKT_CODE = sj.GS_MKT_CODE ");
            sql.add("LEFT JOIN COUNTRY_MST scou  ON sj.GS_BNK_COU_CODE = scou.COU_CODE ");
            sql.add("LEFT JOIN BNK_MST sbnk  ON sj.BNK_CODE = sbnk.BNK_CODE ");
            sql.add("                       AND sj.BNK_STN_CODE = sbnk.BNK_STN_CODE ");
            sql.add("LEFT JOIN AP_CBK_MST cbk  ON hfr.KAI_CODE = cbk.KAI_CODE ");
            sql.add("                         AND hfr.HFR_CBK_CODE = cbk.CBK_CBK_CODE ");
            sql.add("LEFT JOIN AP_HOH_MST hoh  ON hfr.KAI_CODE = hoh.KAI_CODE ");
            sql.add("                         AND hfr.HFR_HOH_CODE = hoh.HOH_HOH_CODE ");
            // Each ? is bound by SQLCreator from the value passed with it. The IN filter on
            // hoh.HOH_NAI_CODE also removes payments with no AP_HOH_MST match, because a null code
            // never satisfies IN.
            sql.add("WHERE hfr.KAI_CODE = ? ", paymentSearchCondition.getCompanyCode());
            sql.add("AND   hfr.HFR_UTK_NO = ? ", paymentSearchCondition.getAcceptNo());
            sql.add("AND   hfr.HFR_FURI_DATE = ? ", paymentSearchCondition.getPaymentDate());
            sql.add("AND   hoh.HOH_NAI_CODE IN ? ", paymentSearchCondition.getPaymentKindStringList());
            sql.add("AND   hfr.HFR_SIHA_KBN = ? ", paymentSearchCondition.getPaymentDataType().value);
            sql.add("GROUP BY ");
            sql.add("   hfr.KAI_CODE ");
            sql.add("  ,hfr.HFR_HOH_CODE ");
            sql.add("  ,hfr.HFR_FURI_DATE ");
            sql.add("  ,cbk.CBK_YKN_NO ");
            sql.add("  ,hfr.HFR_CUR_CODE ");
            sql.add("  ,cur.DEC_KETA ");
            sql.add("  ,sj.UKE_ADR ");
            sql.add("  ,sj.BNK_CODE ");
            sql.add("  ,sj.GS_BNK_NAME ");
            sql.add("  ,sj.BNK_STN_CODE ");
            sql.add("  ,sj.GS_STN_NAME ");
            sql.add("  ,sj.YKN_NAME ");
            sql.add("  ,sj.YKN_KANA ");
            sql.add("  ,scou.COU_CODE2 ");
            sql.add("  ,sj.GS_BNK_SWIFT_CODE ");
            sql.add("  ,sj.YKN_NO ");
            sql.add("  ,sj.BNK_CHG_KBN ");
            sql.add("  ,hfr.HFR_SIHA_CODE ");
            sql.add("  ,hfr.HFR_TJK_CODE ");
            sql.add("  ,mkt.MKT_CODE ");
            sql.add("  ,mkt.MKT_NAME ");
            // Ordering by company and then currency keeps rows of one currency adjacent within a
            // company. convertToFile needs this, because it opens a new file whenever the currency
            // differs from the previous row's.
            sql.add("ORDER BY ");
            sql.add("   hfr.KAI_CODE ");
            sql.add("  ,hfr.HFR_CUR_CODE ");
            sql.add("  ,hfr.HFR_HOH_CODE ");
            sql.add("  ,cbk.CBK_YKN_NO ");
            sql.add("  ,sj.YKN_NO ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Each row becomes one detail in result order; the result set and statement are closed
            // after the loop.
            while (rs.next()) {
                ExternalPaymentDetail dtl = mappingExternalDetail(rs);
                dtlList.add(dtl);
            }
            DBUtil.close(rs);
            DBUtil.close(statement);

            return dtlList;

        } catch (SQLException ex) {
            // SQL failures reach callers only as TException.
            throw new TException(ex);
        } finally {
            // The connection is closed on both the success and the failure path.
            DBUtil.close(conn);
        }

    }

    /**
     * Copies one result row into a new detail by column alias, so the names here must match the
     * aliases in the SELECT. Some aliases carry a differently named column: SIHA_BNK_ADR holds
     * sj.YKN_NAME and BENE_NAME holds sj.YKN_KANA. As JDBC defines, rs.getInt returns 0 when
     * DEC_KETA is null, so a currency with no CUR_MST row is mapped with 0.
     */
    @Override
    protected ExternalPaymentDetail mappingExternalDetail(ResultSet rs) throws SQLException {

        ExternalPaymentDetail entity = createExternalPaymentDetail();

        entity.setCompanyCode(rs.getString("KAI_CODE"));
        entity.setPaymentMethodCode(rs.getString("HFR_HOH_CODE"));
        entity.setPaymentDate(rs.getDate("HFR_FURI_DATE"));
        entity.setDrawBankAccountNumber(rs.getString("CBK_YKN_NO"));
        entity.setCurrencyCode(rs.getString("HFR_CUR_CODE"));
        entity.setDecimalPoint(rs.getInt("DEC_KETA"));
        entity.setPaymentAmount(rs.getBigDecimal("HFR_FURI_KIN"));
        entity.setRecipientAddress(rs.getString("UKE_ADR"));
        entity.setPaymentBankCode(rs.getString("SIHA_BNK_CODE"));
        entity.setPaymentBankName(rs.getString("SIHA_BNK_NAME"));
        entity.setPaymentBankBranchCode(rs.getString("SIHA_BNK_STN_CODE"));
        entity.setPaymentBankBranchEnName(rs.getString("SIHA_STN_NAME"));
        entity.setPaymentBankAddress(rs.getString("SIHA_BNK_ADR"));
        entity.setSIHA_COU_CODE2(rs.getString("SIHA_COU_CODE2"));
        entity.setPaymentBankSwiftCode(rs.getString("SIHA_BNK_SWIFT_CODE"));
        entity.setPaymentBankAccountNumber(rs.getString("SIHA_YKN_NO"));
        entity.setCommissionDivision(rs.getString("FURI_TESU_KBN"));
        entity.setPaymentCustomerCode(rs.getString("HFR_SIHA_CODE"));
        entity.setPaymentTermsCode(rs.getString("HFR_TJK_CODE"));
        entity.setMKT_CODE(rs.getString("MKT_CODE"));
        entity.setMKT_NAME(rs.getString("MKT_NAME"));
        entity.setRecipientName(rs.getString("BENE_NAME"));

        return entity;
    }

    @Override
    protected List<PaymentDetail> getPaymentDetails(PaymentSearchCondition paymentSearchCondition) {
        List<PaymentDetail> dtlList = new ArrayList<PaymentDetail>();

        return dtlList;
    }

    /**
     * チェックを行う。
     *
     * @param ctl
     */
    @Override
    protected void inspect(PaymentControl ctl) {
        // Validates every detail of one control. An empty list and a list with no GI or RM detail
        // both produce the single error I00184, keyed by the accept number alone. Otherwise each
        // recognised detail is checked, and its problems are added as errors without stopping the
        // loop.
        String acceptNo = ctl.getAcceptNo();

        List<ExternalPaymentDetail> list = ctl.getExternalPaymentDetails();

        if (list.isEmpty()) {
            addError(acceptNo, "I00184");
            return;
        }

        boolean hasData = false;

        for (ExternalPaymentDetail dtl : list) {

            // Method.get matches the code exactly and case-sensitively. A code such as "gi", or a
            // null code, returns null, and the detail is skipped without an error of its own.
            Method method = Method.get(dtl.getPaymentMethodCode());

            if (method == null) {
                continue;
            }
            // hasData becomes true on the first GI or RM detail. A list holding only other codes
            // therefore ends with I00184, the same as an empty list.
            hasData = true;

            check(dtl, method, acceptNo);
        }
        if (!hasData) {
            // 支払データがありません。
            addError(acceptNo, "I00184");
            return;
        }

        return;
    }

    /**
     * チェック
     *
     * @param dtl
     * @param method
     * @param acceptNo
     */
    protected void check(ExternalPaymentDetail dtl, Method method, String acceptNo) {

        // Runs the presence, byte-length and character checks in that order, and all three always
        // run. One field can therefore raise several errors: a too-long name with full-width
        // characters gets both I00430 and I00599.
        switch (method) {
            case GI:
                checkGIMust(dtl, acceptNo); // 必須チェック
                checkGILength(dtl, acceptNo); // 文字サイズチェック
                checkGIFullSize(dtl, acceptNo); // 全角チェック
                break;
            case RM:
                checkRMMust(dtl, acceptNo); // 必須チェック
                checkRMLength(dtl, acceptNo); // 文字サイズチェック
                checkRMFullSize(dtl, acceptNo); // 全角チェック
                break;
        }
    }

    /**
     * GI時の必須チェック
     *
     * @param dtl
     */
    protected void checkGIMust(ExternalPaymentDetail dtl, String acceptNo) {

        // エラーコードを作成
        String code = acceptNo + "-" + dtl.getPaymentCustomerCode() + "-" + dtl.getPaymentTermsCode();

        // The key built above joins accept number, payee code and terms code with hyphens, e.g.
        // "A001-C100-T1", so each error names the grouped detail it came from. I00166 marks a
        // missing value, and the third argument is the field label.
        if (Util.isNullOrEmpty(dtl.getCBK_YKN_NO())) {
            addError(code, "I00166", "Debit Account (For Principal amount)");
        }

        if (Util.isNullOrEmpty(dtl.getHFR_CUR_CODE())) {
            addError(code, "I00166", "Remittance Currency");
        } else {
            // GI accepts only SGD. A present but different currency gives I00089 with the expected
            // value; an absent one gives only I00166.
            if (!"SGD".equals(dtl.getHFR_CUR_CODE())) {
                addError(code, "I00089", "Remittance Currency", "SGD");
            }
        }
        // DecimalUtil.isNullOrZero treats a summed amount of zero the same as a missing one.
        if (DecimalUtil.isNullOrZero(dtl.getHFR_FURI_KIN())) {
            addError(code, "I00166", "Remittance Amount");
        }
        // The beneficiary name comes from YKN_KANA, which the query selects as BENE_NAME.
        if (Util.isNullOrEmpty(dtl.getYKN_KANA())) {
            addError(code, "I00166", "Beneficiary Name 1");
        }
        if (Util.isNullOrEmpty(dtl.getSIHA_YKN_NO())) {
            addError(code, "I00166", "Beneficiary A/C No");
        }
        // The purpose code here and the message checked below both come from the AP_MKT_MST join
        // on the payee's GS_MKT_CODE. A payee with no match fails both checks.
        if (Util.isNullOrEmpty(dtl.getMKT_CODE())) {
            addError(code, "I00166", "Purpose of transfer");
        }
        if (Util.isNullOrEmpty(dtl.getSIHA_BNK_SWIFT_CODE())) {
            addError(code, "I00166", "Beneficiary Bank SWIFT BIC");
        }
        if (Util.isNullOrEmpty(dtl.getMKT_NAME())) {
            addError(code, "I00166", "Message to Beneficiary");
        }
        if (dtl.getHFR_FURI_DATE() == null) {
            addError(code, "I00166", "Value Date");
        }
    }

    /**
     * GI時の文字サイズチェック
     *
     * @param dtl
     */
    protected void checkGILength(ExternalPaymentDetail dtl, String acceptNo) {

        // エラーコードを作成
        String code = acceptNo + "-" + dtl.getPaymentCustomerCode() + "-" + dtl.getPaymentTermsCode();

        // Each field is measured in bytes of getBytes(), the platform default charset, not in
        // characters. Under a multi-byte charset, one full-width character counts as several bytes
        // toward the limit. Values go through Util.avoidNullNT before getBytes is called.
        int length = 0;
        int maxLength = 0;
        String value = "";

        value = dtl.getCBK_YKN_NO();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 34;
        // Only lengths strictly above the limit fail. A 34-byte account passes; 35 bytes gives
        // I00430 with the value and the limit.
        if (length > maxLength) {
            addError(code, "I00430", "Debit Account (For Principal amount)", value, maxLength);
        }

        value = dtl.getHFR_CUR_CODE();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 3;
        if (length > maxLength) {
            addError(code, "I00430", "Remittance Currency", value, maxLength);
        }
        // 金額のレングスをチェック
        if (MAX_AMOUNT.compareTo(dtl.getPaymentAmount()) < 0 || MIN_AMOUNT.compareTo(dtl.getPaymentAmount()) > 0) {
            // The amount is compared with both bounds rather than measured in bytes. The error
            // carries MAX_AMOUNT and the actual amount.
            addError(code, "I00431", "Remittance Amount", MAX_AMOUNT, dtl.getPaymentAmount());
        }
        // The 80-byte limit covers the whole name, which makeGIDetail passes to
        // StringUtil.getParagraphString with 35 and 3.
        value = dtl.getYKN_KANA();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 80;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary Name", value, maxLength);
        }
        value = dtl.getSIHA_YKN_NO();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 34;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary A/C No", value, maxLength);
        }
        value = dtl.getMKT_CODE();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 4;
        if (length > maxLength) {
            addError(code, "I00430", "Purpose of transfer", value, maxLength);
        }
        value = dtl.getSIHA_BNK_SWIFT_CODE();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 35;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary Bank SWIFT BIC", value, maxLength);
        }
        value = dtl.getMKT_NAME();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 35;
        if (length > maxLength) {
            addError(code, "I00430", "Message to Beneficiary", value, maxLength);
        }

    }

    /**
     * GI時の全角チェック
     *
     * @param dtl
     */
    protected void checkGIFullSize(ExternalPaymentDetail dtl, String acceptNo) {

        // エラーコードを作成
        String code = acceptNo + "-" + dtl.getPaymentCustomerCode() + "-" + dtl.getPaymentTermsCode();

        // Applies containsInvaild to each text field written into a GI row. A null or empty field
        // passes, leaving missing values to checkGIMust. The amount and the value date are not
        // checked here.
        if (containsInvaild(dtl.getCBK_YKN_NO())) {
            addError(code, "I00599", "Debit Account (For Principal amount)");
        }
        if (containsInvaild(dtl.getHFR_CUR_CODE())) {
            addError(code, "I00599", "Remittance Currency");
        }
        if (containsInvaild(dtl.getYKN_KANA())) {
            addError(code, "I00599", "Beneficiary Name");
        }
        if (containsInvaild(dtl.getSIHA_YKN_NO())) {
            addError(code, "I00599", "Beneficiary A/C No");
        }
        if (containsInvaild(dtl.getMKT_CODE())) {
            addError(code, "I00599", "Purpose of transfer");
        }
        if (containsInvaild(dtl.getSIHA_BNK_SWIFT_CODE())) {
            addError(code, "I00599", "Beneficiary Bank SWIFT BIC");
        }
        if (containsInvaild(dtl.getMKT_NAME())) {
            addError(code, "I00599", "Message to Beneficiary");
        }
    }

    /**
     * RM時の必須チェック
     *
     * @param dtl
     */
    protected void checkRMMust(ExternalPaymentDetail dtl, String acceptNo) {

        // エラーコードを作成
        String code = acceptNo + "-" + dtl.getPaymentCustomerCode() + "-" + dtl.getPaymentTermsCode();

        // Unlike GI, RM accepts any present currency; there is no SGD rule.
        if (Util.isNullOrEmpty(dtl.getCBK_YKN_NO())) {
            addError(code, "I00166", "Debit Account (For Principal amount)");
        }
        if (Util.isNullOrEmpty(dtl.getHFR_CUR_CODE())) {
            addError(code, "I00166", "Remittance Currency");
        }
        if (DecimalUtil.isNullOrZero(dtl.getHFR_FURI_KIN())) {
            addError(code, "I00166", "Remittance Amount");
        }
        if (Util.isNullOrEmpty(dtl.getYKN_KANA())) {
            addError(code, "I00166", "Beneficiary Name 1");
        }
        // Either the account number or the SWIFT code field satisfies this check, and I00166 is
        // raised only when both are empty. makeRMDetail uses the same pair to choose which column
        // gets filled.
        if (Util.isNullOrEmpty(dtl.getSIHA_YKN_NO()) && Util.isNullOrEmpty(dtl.getSIHA_BNK_SWIFT_CODE())) {
            addError(code, "I00166", "Either Beneficiary A/C No or Beneficiary IBAN");
        }

        // The charge code must be exactly "0", "1" or "2". Anything else, including null, gives
        // I00166, and makeRMDetail would leave the Bank Charges column empty for it.
        if (CommissionDivision.get(dtl.getCommissionDivision()) == null) {
            addError(code, "I00166", "TT Bank Charges");
        }

        // Bank names 1 and 2 come from GS_BNK_NAME and GS_STN_NAME of the payee master.
        if (Util.isNullOrEmpty(dtl.getSIHA_BNK_NAME())) {
            addError(code, "I00166", "Beneficiary Bank Name 1");
        }
        if (Util.isNullOrEmpty(dtl.getSIHA_STN_NAME())) {
            addError(code, "I00166", "Beneficiary Bank Name 2");
        }
        if (dtl.getHFR_FURI_DATE() == null) {
            addError(code, "I00166", "Value Date");
        }
    }

    /**
     * RM時の文字サイズチェック
     *
     * @param dtl
     */
    protected void checkRMLength(ExternalPaymentDetail dtl, String acceptNo) {

        // エラーコードを作成
        String code = acceptNo + "-" + dtl.getPaymentCustomerCode() + "-" + dtl.getPaymentTermsCode();

        int length = 0;
        int maxLength = 0;
        String value = "";

        // Byte limits follow the RM columns. This method has no length check on the beneficiary
        // name.
        value = dtl.getCBK_YKN_NO();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 34;
        if (length > maxLength) {
            addError(code, "I00430", "Debit Account (For Principal amount)", value, maxLength);
        }

        value = dtl.getHFR_CUR_CODE();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 3;
        if (length > maxLength) {
            addError(code, "I00430", "Remittance Currency", value, maxLength);
        }
        // 金額のレングスをチェック
        if (MAX_AMOUNT.compareTo(dtl.getPaymentAmount()) < 0 || MIN_AMOUNT.compareTo(dtl.getPaymentAmount()) > 0) {
            addError(code, "I00431", "Remittance Amount", MAX_AMOUNT, dtl.getPaymentAmount());
        }
        value = dtl.getSIHA_YKN_NO();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 34;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary A/C No", value, maxLength);
        }
        // The SWIFT code field is measured twice: once against 34 bytes under the IBAN label, and
        // once against 13 under the SWIFT BIC label below. A 20-byte value passes the first and
        // fails the second, giving one I00430. A 40-byte value fails both and gives two.
        value = dtl.getSIHA_BNK_SWIFT_CODE();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 34;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary IBAN", value, maxLength);
        }
        // The country code field has a 3-byte limit.
        value = dtl.getSIHA_COU_CODE2();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 3;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary Country Code", value, maxLength);
        }
        value = dtl.getSIHA_BNK_SWIFT_CODE();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 13;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary Bank SWIFT BIC", value, maxLength);
        }
        value = dtl.getSIHA_BNK_NAME();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 35;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary Bank Name 1", value, maxLength);
        }
        value = dtl.getSIHA_STN_NAME();
        length = Util.avoidNullNT(value).getBytes().length;
        maxLength = 35;
        if (length > maxLength) {
            addError(code, "I00430", "Beneficiary Bank Name 2", value, maxLength);
        }
    }

    /**
     * RM時の全角チェック
     *
     * @param dtl
     */
    protected void checkRMFullSize(ExternalPaymentDetail dtl, String acceptNo) {

        // エラーコードを作成
        String code = acceptNo + "-" + dtl.getPaymentCustomerCode() + "-" + dtl.getPaymentTermsCode();

        // Like the GI version, but it also covers the recipient address and the country code. The
        // SWIFT code field is tested under two labels, so one bad value yields two I00599 errors.
        // MKT_NAME is labelled "Message to Bank" here.
        if (containsInvaild(dtl.getCBK_YKN_NO())) {
            addError(code, "I00599", "Debit Account (For Principal amount)");
        }
        if (containsInvaild(dtl.getHFR_CUR_CODE())) {
            addError(code, "I00599", "Remittance Currency");
        }
        if (containsInvaild(dtl.getYKN_KANA())) {
            addError(code, "I00599", "Beneficiary Name");
        }
        if (containsInvaild(dtl.getSIHA_YKN_NO())) {
            addError(code, "I00599", "Beneficiary A/C No");
        }
        if (containsInvaild(dtl.getSIHA_BNK_SWIFT_CODE())) {
            addError(code, "I00599", "Beneficiary IBAN");
        }
        if (containsInvaild(dtl.getUKE_ADR())) {
            addError(code, "I00599", "Beneficiary Address");
        }
        if (containsInvaild(dtl.getSIHA_COU_CODE2())) {
            addError(code, "I00599", "Beneficiary Country Code");
        }
        if (containsInvaild(dtl.getSIHA_BNK_SWIFT_CODE())) {
            addError(code, "I00599", "Beneficiary Bank SWIFT BIC");
        }
        if (containsInvaild(dtl.getSIHA_BNK_NAME())) {
            addError(code, "I00599", "Beneficiary Bank Name 1");
        }
        if (containsInvaild(dtl.getSIHA_STN_NAME())) {
            addError(code, "I00599", "Beneficiary Bank Name 2");
        }
        if (containsInvaild(dtl.getMKT_NAME())) {
            addError(code, "I00599", "Message to Bank");
        }
    }

    /**
     * 特殊文字チェックを行う。(全角文字、半角カナ、特殊文字が含まれていたら、TRUE)
     *
     * @param str
     * @return チェック結果
     */
    public static boolean containsInvaild(String str) {
        // Null and empty strings count as valid, so missing values are left to the presence
        // checks.
        if (str == null || str.isEmpty()) {
            return false;
        }

        // 1文字ずつチェック
        for (int i = 0; i < str.length(); i++) {

            // Takes one char at a time as a one-character string, so each test can use getBytes
            // and String.matches.
            String s = str.substring(i, i + 1);

            // 全角をチェック
            if (s.getBytes().length > 1) {
                // A character that needs more than one byte in the platform default charset is
                // rejected at once. The result of this test therefore depends on that charset.
                return true;
            }
            // 半角カナをチェック
            if (s.matches("[\uff61-\uff9f]")) {
                // The range U+FF61 to U+FF9F is the half-width katakana block, including its
                // punctuation.
                return true;
            }

            // 特殊文字をチェック
            if (s.matches("[~`!@#$%^&*_={}\\[\\]\\|\\\\;\"<>]")) {
                // The rejected set is ~ ` ! @ # $ % ^ & * _ = { } [ ] | \ ; " < >. Other ASCII
                // marks such as -, /, ., comma and parentheses pass. Example: "AB-12" returns
                // false, while "A&B" returns true at the '&'.
                return true;
            }
        }
        return false;
    }

    /**
     * ファイルを作成する。
     */
    @Override
    public List<FileBinary> convert() throws TException {

        try {

            // Builds the files for every control in ctlList, in control order. One control can add
            // several files, one per run of a currency. Any exception, including runtime ones, is
            // rethrown as TException, so callers see a single failure type.
            List<FileBinary> list = new ArrayList<FileBinary>(ctlList.size());

            for (PaymentControl ctl : ctlList) {
                List<FileBinary> fileList = convertToFile(ctl);
                list.addAll(fileList);
            }

            return list;

        } catch (Exception ex) {

            throw new TException(ex);

        }
    }

    @Override
    protected FileBinary convert(PaymentControl ctl) {
        return null;
    }

    /**
     * Groups one control's GI and RM details into files by currency. The name prefix joins
     * company, accept number and the plain payment date with underscores, and each file appends
     * its currency, e.g. "K01_A001_" plus date plus "_SGD". Details arrive in query order, so each
     * change of currency closes the current file and opens the next.
     */
    protected List<FileBinary> convertToFile(PaymentControl ctl) {

        List<FileBinary> list = new ArrayList<FileBinary>();

        StringBuilder fileName = new StringBuilder();
        fileName.append(ctl.getCompanyCode());
        fileName.append("_");
        fileName.append(ctl.getAcceptNo());
        fileName.append("_");
        fileName.append(DateUtil.toYMDPlainString(ctl.getPaymentDate()));
        fileName.append("_");

        FileBinary binary = null; // バイナリ
        String currencyCode = ""; // 通貨コード
        List<List<String>> vectors = null; // データ

        for (ExternalPaymentDetail bean : ctl.getExternalPaymentDetails()) {

            // Codes other than GI and RM are skipped before any file is opened. A control holding
            // only such details therefore returns an empty list.
            if (Method.get(bean.getPaymentMethodCode()) == null) {
                continue;
            }

            // The first accepted detail opens the first file and fixes its currency.
            if (binary == null) {
                binary = new FileBinary();
                vectors = new ArrayList<List<String>>();

                currencyCode = bean.getHFR_CUR_CODE();
                binary.setFileName(fileName.toString() + currencyCode);
            }

            // When the currency differs from the open file's, the finished rows are encoded and
            // stored before a new file starts. Example: currencies USD, USD, SGD give two files,
            // the first with two rows and the second with one.
            if (!currencyCode.equals(bean.getHFR_CUR_CODE())) {
                // 異なる通貨であるファイルを作成する。

                binary.setBinary(getBytes(vectors));
                list.add(binary);

                // 新しくファイルを作成
                binary = new FileBinary();
                vectors = new ArrayList<List<String>>();

                currencyCode = bean.getHFR_CUR_CODE();
                binary.setFileName(fileName.toString() + currencyCode);
            }

            // Only the exact code "RM" builds an RM row. Every other known code is written as a GI
            // row; the codes inspect skipped are skipped here too.
            boolean isRM = Method.RM.toString().equals(bean.getPaymentMethodCode());
            // 明細を作成する
            List<String> details = isRM ? makeRMDetail(bean) : makeGIDetail(bean);

            // 明細に登録する。
            vectors.add(details);
        }

        // vectors stays null when no detail was accepted, and then nothing is added. Otherwise the
        // last open file has not been stored yet and is finished below.
        if (vectors == null || vectors.isEmpty()) {
            return list;
        }

        binary.setBinary(getBytes(vectors));

        list.add(binary);

        return list;
    }

    /**
     * 引数で渡されたvectorから、出力ファイル用のバイト配列を取得する。また、該当処理内で チェックデジットと行番号の設定を行う。
     *
     * @param vectors 明細データ
     * @return ファイル用バイナリ
     */
    protected byte[] getBytes(List<List<String>> vectors) {

        // Fills positions the row builders leave empty: position 63 gets the 1-based row number,
        // and position 1 gets a check value shared by every row of the file. The value sums, over
        // all rows, the byte sums of the name at 9 and the currency at 6 plus the digit sums of
        // the account at 14 and the amount at 7. The row count is then added. Two passes are
        // needed because each row carries the file-wide total.
        int total = 0;
        int size = vectors.size();
        int rowNo = 1;

        // 行数を設定。
        for (List<String> details : vectors) {

            int ascii9 = getAsciiCodeTotal(details.get(9));
            int numeric14 = getNumericTotal(details.get(14));
            int ascii6 = getAsciiCodeTotal(details.get(6));
            int numeric7 = getNumericTotal(details.get(7));

            // Worked example for one row: name "AB" gives 65+66=131, currency "SGD" gives
            // 83+71+68=222, account "12-3" gives 1+2+3=6 and amount "1500.00" gives 1+5=6. The row
            // adds 365, and as the only row it yields a check value of 365+1=366.
            total += ascii9 + numeric14 + ascii6 + numeric7;

            details.set(63, Integer.toString(rowNo++));
        }

        String str = "";

        // ファイルを設定。
        for (List<String> details : vectors) {

            // Set only after the first pass, so every row gets the same final value.
            details.set(1, Integer.toString(total + size));// チェックデジット

            // Each row is joined by StringUtil.toDQuoCommaString and followed by the platform line
            // separator. The whole text is then encoded with the platform default charset.
            str += StringUtil.toDQuoCommaString(details);
            str += SystemUtil.LINE_SEP;
        }

        return str.getBytes();
    }

    /**
     * 文字単位でアスキーコードの和を算出する
     *
     * @param str 対象文字情報
     * @return 対象文字情報のアスキーコード和
     */
    protected int getAsciiCodeTotal(String str) {
        // Sums the raw bytes of the default-charset encoding. Java bytes are signed, so a byte
        // above 127 adds a negative number. For plain ASCII the result is the sum of the character
        // codes, e.g. "SGD" gives 222.
        int total = 0;
        for (byte b : str.getBytes()) {
            total += b;
        }
        return total;
    }

    /**
     * 文字単位で数値文字のみを取り出し、和を算出する。
     *
     * @param str 対象文字情報
     * @return 対象文字情報の数値和
     */
    protected int getNumericTotal(String str) {
        // Adds the digit value of each byte from 48 to 57 ('0' to '9') and ignores all others.
        // Example: "1,234.50" gives 1+2+3+4+5+0=15.
        int total = 0;
        for (byte b : str.getBytes()) {
            // 0〜9 の英数値を対象にする
            if (b >= 48 && b <= 57) {
                total += b - 48;
            }
        }
        return total;
    }

    /**
     * GIの明細を作成する。
     *
     * @param dtl 支払いデータ
     * @return GI明細情報
     */
    protected List<String> makeGIDetail(ExternalPaymentDetail dtl) {

        // Builds one GI row of 65 string columns whose positions must stay fixed, because getBytes
        // reads positions 6, 7, 9 and 14 and writes positions 1 and 63. Both of those start empty
        // here.
        List<String> list = new ArrayList<String>();

        // The name is passed to StringUtil.getParagraphString with 35 and 3. The code below reads
        // entries 0 to 2, so it relies on that call returning at least three entries.
        List<String> yknKanaList = StringUtil.getParagraphString(dtl.getYKN_KANA(), 35, 3);

        String hdrAcNo = null;

        // 通貨コードが"SGD"の場合は、データ区分またはHeaderAccountNo の値は、"H10"。それ以外の場合は"F10"を設定。
        if (dtl.getHFR_CUR_CODE().equals("SGD")) {
            // The account column is prefixed "H10-" for SGD and "F10-" otherwise. The currency
            // must be non-null here, because equals is called on it.
            hdrAcNo = "H10-";
        } else {
            hdrAcNo = "F10-";
        }

        add(list, "D");// データ区分
        add(list, "");// チェックデジット
        add(list, "B01");// トランザクション区分
        add(list, "");// 電文種別
        // Example: SGD with account "1234567" gives "H10-1234567".
        add(list, hdrAcNo + dtl.getCBK_YKN_NO());
        add(list, "");// Federpal Reference No.
        add(list, dtl.getHFR_CUR_CODE());// Remittance Currency
        // The amount is formatted by getPaymentAmount with the currency's decimal places and no
        // commas. Its digits feed the check value through position 7.
        add(list, getPaymentAmount(dtl));// 支払額
        add(list, "");// Debit Account (For Charges)
        add(list, yknKanaList.get(0));// Beneficiary Name 1
        add(list, yknKanaList.get(1));// Beneficiary Name 2
        add(list, yknKanaList.get(2));// Beneficiary Name 3
        add(list, "");// Beneficiary Alias
        add(list, "");// Beneficiary ID type
        add(list, dtl.getSIHA_YKN_NO());// Beneficiary A/C No
        add(list, "");// Beneficiary A/C Type
        add(list, "");// Beneficiary ID No
        add(list, "");// Beneficiary ID Type Other
        add(list, "");// Beneficiary Resident Indicator
        add(list, "");// Beneficiary Bank Code (NRIC Type)
        add(list, "");// Beneficiary Bank Code
        add(list, dtl.getMKT_CODE());// Purpose of transfer - Payment Details
        add(list, "");// Transfer Details
        add(list, "");// Bank Charges
        add(list, dtl.getSIHA_BNK_SWIFT_CODE());// Beneficiary Bank SWIFT BIC
        add(list, "");// Beneficiary Bank Name 1
        add(list, "");// Beneficiary Bank Name 2
        add(list, "");// Beneficiary Bank Address 1
        add(list, "");// Beneficiary Bank Address 2
        add(list, "");// Beneficiary Bank Address 3
        add(list, "");// Beneficiary Bank Address 4
        add(list, "");// Beneficiary Bank Address 5
        add(list, "");// Beneficiary Bank Country Code
        add(list, "");// Payment Mode
        add(list, "");// Additional Details 1
        add(list, "");// Additional Details 2
        add(list, "");// Additional Details 3
        add(list, "");// Additional Details 4
        add(list, "");// Additional Details 5
        add(list, "");// Additional Details 6
        add(list, "");// Additional Details 7
        add(list, "");// Additional Details 8
        add(list, "");// Additional Details 9
        add(list, dtl.getMKT_NAME());// Remittance Information
        add(list, "");// Payment Detail
        add(list, "");// Pickup Location
        add(list, "");// Sender to Receiver Message 1
        add(list, "");// Sender to Receiver Message 2
        add(list, "");// Sender to Receiver Message 3
        add(list, "");// Sender to Receiver Message 4
        add(list, "");// Sender to Receiver Message 5
        add(list, "");// Sender to Receiver Message 6
        // Value date in the form produced by DateUtil.toYMDPlainString.
        add(list, DateUtil.toYMDPlainString(dtl.getHFR_FURI_DATE()));// Value Date
        add(list, "");// Transaction Reference Number
        add(list, "");// Debit Reference
        add(list, "");// Credit Reference
        add(list, "");// Central Bank Reporting Code
        add(list, "N");// Optional Advice to Receiver
        add(list, "");// User Defined Text
        add(list, "");// Expiry Date
        add(list, "");// Active
        add(list, "");// Inactive
        add(list, "");// Please
        add(list, "");// Row No
        add(list, "");

        return list;
    }

    /**
     * RMの明細を作成する。
     *
     * @param dtl 支払データ
     * @return RM明細情報
     */
    protected List<String> makeRMDetail(ExternalPaymentDetail dtl) {

        // Builds one RM row of 64 columns. Positions 1, 6, 7, 9 and 14 line up with the GI row, so
        // getBytes computes the check value the same way, and position 63 again receives the row
        // number. Only two of the three name pieces and two of the three address pieces are
        // written.
        List<String> list = new ArrayList<String>();

        List<String> yknKanaList = StringUtil.getParagraphString(dtl.getYKN_KANA(), 35, 3);
        List<String> ukeAdrList = StringUtil.getParagraphString(dtl.getUKE_ADR(), 35, 3);

        String charge = "";
        // Maps the stored charge code to the file's code: "0" (SHA) becomes "3", "1" (BEN) becomes
        // "1" and "2" (OUR) becomes "2". An unmapped code leaves the column empty.
        CommissionDivision div = CommissionDivision.get(dtl.getCommissionDivision());
        if (CommissionDivision.SHA == div) {
            charge = "3";
        } else if (CommissionDivision.BEN == div) {
            charge = "1";
        } else if (CommissionDivision.OUR == div) {
            charge = "2";
        }

        String hdrAcNo = null;

        // 通貨コードが"SGD"の場合は、データ区分またはHeaderAccountNo の値は、"H10"。それ以外の場合は"F10"を設定。
        if (dtl.getHFR_CUR_CODE().equals("SGD")) {
            // Same prefix rule as the GI row: "H10-" for SGD, "F10-" for any other non-null
            // currency.
            hdrAcNo = "H10-";
        } else {
            hdrAcNo = "F10-";
        }

        add(list, "D");// データ区分
        add(list, "");// チェックデジット
        add(list, "C01");// トランザクション区分
        add(list, "");// 電文種別
        add(list, hdrAcNo + dtl.getCBK_YKN_NO());
        add(list, "");// Federpal Reference No.
        add(list, dtl.getHFR_CUR_CODE());// Remittance Currency
        add(list, getPaymentAmount(dtl));// 支払額
        add(list, "");// Debit Account (For Charges)
        add(list, yknKanaList.get(0));// Beneficiary Name 1
        add(list, yknKanaList.get(1));// Beneficiary Name 2
        add(list, "");// Beneficiary Alias
        add(list, "");// Beneficiary ID type
        add(list, "");// Beneficiary ID No

        // データが存在しない場合は、空白を設定。
        if (Util.isNullOrEmpty(dtl.getSIHA_BNK_SWIFT_CODE())) {
            // With no SWIFT code field value, the account number fills position 14 and the IBAN
            // column stays empty. With one, position 14 is empty and the SWIFT field value fills
            // the IBAN column. In that case the account adds nothing to the check value.
            add(list, dtl.getSIHA_YKN_NO());// Beneficiary A/C No
            add(list, "");// Beneficiary IBAN No
        } else {
            add(list, "");// Beneficiary A/C No
            add(list, dtl.getSIHA_BNK_SWIFT_CODE());// Beneficiary IBAN No
        }

        add(list, "");// Beneficiary Country Code (NRIC Type)
        add(list, ukeAdrList.get(0));// Beneficiary Address 1
        add(list, ukeAdrList.get(1));// Beneficiary Address 2
        add(list, dtl.getSIHA_COU_CODE2());// Beneficiary Country Code
        add(list, "");// Purpose of transfer - Payment Details
        add(list, "");// Purpose of transfer - Transfer Details
        add(list, charge);// Bank Charges
        // The SWIFT field value is written again here, so when it is present it appears in both
        // the IBAN and the SWIFT BIC columns.
        add(list, dtl.getSIHA_BNK_SWIFT_CODE());// Beneficiary Bank SWIFT BIC
        add(list, "");
        add(list, dtl.getSIHA_BNK_NAME());// Beneficiary Bank Name 1
        add(list, dtl.getSIHA_STN_NAME());// Beneficiary Bank Name 2
        add(list, "");
        add(list, "");
        add(list, "");// Beneficiary Bank Address 2
        add(list, "");// Beneficiary Bank Country Code
        add(list, "");// Payment Mode
        add(list, "");// Additional Details 1
        add(list, "");// Additional Details 2
        add(list, "");// Additional Details 3
        add(list, "");// Additional Details 4
        add(list, "");// Additional Details 5
        add(list, "");// Additional Details 6
        add(list, "");// Additional Details 7
        add(list, "");// Additional Details 8
        add(list, "");// Additional Details 9
        add(list, "");// Additional Details 10
        add(list, "");// Additional Details 11
        add(list, "");// Additional Details 12
        add(list, "");// Additional Details 13
        add(list, "");// Additional Details 14
        add(list, dtl.getMKT_NAME());// Remittance Information
        add(list, "");// Payment Detail
        add(list, "");// Pickup Location
        add(list, "");// Sender to Receiver Message 1
        add(list, "");// Sender to Receiver Message 2
        add(list, DateUtil.toYMDPlainString(dtl.getHFR_FURI_DATE()));// Value Date
        add(list, "");// Transaction Reference Number
        add(list, "");// Debit Reference
        add(list, "");// Credit Reference
        add(list, "");// Central Bank Reporting Code
        add(list, "N");// Optional Advice to Receiver
        add(list, "");// User Defined Text
        add(list, "");// Expiry Date
        add(list, "");// Active
        add(list, "");// Inactive
        add(list, "");// Please
        add(list, "");// Collection A/C No
        add(list, "");// Row No

        return list;
    }

    /**
     * リストにデータを登録する。
     *
     * @param list データリスト
     * @param value 登録データ
     */
    protected void add(List list, String value) {
        // Each value passes through Util.avoidNullNT, the same helper the length checks apply
        // before getBytes. Every call adds exactly one column, which keeps the positions getBytes
        // relies on.
        list.add(Util.avoidNullNT(value));
    }

    /**
     * 支払額を取得する。
     *
     * @param dtl 支払データ
     * @return 支払額 文字情報
     */
    protected String getPaymentAmount(ExternalPaymentDetail dtl) {

        // Formats the summed amount with DEC_KETA decimal places through NumberFormatUtil, then
        // strips grouping commas. Example: if the formatter gives "1,234,567.50" for two places,
        // the column gets "1234567.50".
        BigDecimal amount = dtl.getHFR_FURI_KIN();
        int point = dtl.getDEC_KETA();

        String num = NumberFormatUtil.formatNumber(amount, point);

        // カンマを取り除きパラメータを返す。
        return num.replaceAll(",", "");
    }

    /**
     * MIZUHOの方法
     */
    protected enum Method {
        GI,
        RM;
        /**
         * EnumにString値 と 一致のEnumを渡す
         *
         * @param code
         * @return Method
         */
        public static Method get(String code) {
            // Matches the constant name exactly. Null, unknown codes and other letter cases such
            // as "rm" all return null.
            for (Method em : values()) {
                if (em.toString().equals(code)) {
                    return em;
                }
            }
            return null;
        }
    }

    /**
     * MIZUHOの手数料区分
     */
    protected enum CommissionDivision {
        /**
         * SHA
         */
        SHA("0"),
        /**
         * BEN
         */
        BEN("1"),
        /**
         * OUR
         */
        OUR("2");

        /**
         * The stored code that get compares against the detail's charge field.
         */
        public String value;

        CommissionDivision(String value) {
            this.value = value;
        }

        public static CommissionDivision get(String code) {
            // Calls equals on the constant's value, so a null code simply returns null rather than
            // throwing.
            for (CommissionDivision em : values()) {
                if (em.value.equals(code)) {
                    return em;
                }
            }
            return null;
        }
    }
}
