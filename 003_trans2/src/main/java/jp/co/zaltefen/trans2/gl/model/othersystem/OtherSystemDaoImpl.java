/*
 * Reads, writes and deletes rows of the journal interface table named by getDataTable, which holds
 * journals fed in from other systems. get groups those rows into one summary per slip type, system
 * type, slip number and accept date. getSlips and getOtherSystemData load the lines behind one
 * such summary: getSlips assembles them into Slip objects through mappingSlip, getHeader and
 * getDetail, while getOtherSystemData copies them flat into OtherSystemData beans that
 * getCsvReport writes out as CSV text. entry inserts one line, delete removes the lines a summary
 * names, and isExists counts matching lines in the table named by getCheckTable. Each public
 * database method opens its own connection, closes it in a finally block, and wraps failures in
 * TException.
 */
package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 他システム連携仕訳Dao
 */
public class OtherSystemDaoImpl extends TModel implements OtherSystemDao {

    /**
     * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDao#get(java.lang.String)
     */
    @Override
    public List<? extends OtherSystemData> get(String companyCode) throws TException {

        // Each call takes its own connection and never shares it with the other methods; the
        // finally block below releases it whether the query succeeds or throws.
        Connection conn = DBUtil.getConnection();

        List<OtherSystemData> list = null;

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" SELECT dat.KAI_CODE ");
            sql.add("       ,sm.SYS_KBN_NAME_S ");
            sql.add("       ,dat.SWK_DEN_SYU ");
            sql.add("       ,syu.DEN_SYU_NAME_S ");
            sql.add("       ,dat.SWK_SYS_KBN ");
            // When the slip type's TANI is 0, the slip number is replaced by NULL, so all lines of
            // that slip type and accept date collapse into one summary row. Any other TANI gives
            // one row per slip number. Example: lines numbered A, B and C on one date give one row
            // with RECORD_COUNT 3 when TANI is 0, and three rows with count 1 each otherwise.
            sql.add("       ,CASE WHEN syu.TANI = 0 ");
            sql.add("             THEN NULL ");
            sql.add("             ELSE dat.SWK_DEN_NO ");
            sql.add("         END SWK_DEN_NO ");
            sql.add("       ,dat.SWK_UKE_DATE ");
            // COUNT(1) counts the interface lines in each group, which mapping stores as the
            // record count shown for the summary.
            sql.add("       ,COUNT(1) RECORD_COUNT ");

            // The table name is concatenated into the text rather than bound, so overriding
            // getDataTable changes the table that every data query in this class reads and writes.
            sql.add(" FROM " + getDataTable() + " dat ");

            // The inner join keeps only lines whose slip type and system type have a DEN_SYU_MST
            // entry for this company with TA_SYS_KBN '1' and one of the four listed DATA_KBN
            // codes; lines without such an entry never appear in the summary. The company code is
            // passed again with each placeholder that needs it.
            sql.add(" INNER JOIN DEN_SYU_MST syu ON ?               = syu.KAI_CODE ", companyCode);
            sql.add("                           AND dat.SWK_DEN_SYU = syu.DEN_SYU_CODE ");
            sql.add("                           AND dat.SWK_SYS_KBN = syu.SYS_KBN ");
            sql.add("                           AND syu.TA_SYS_KBN  = '1' ");
            sql.add("                           AND syu.DATA_KBN IN ('13', '14', '23', '31') ");

            // This join is outer, so a missing SYS_MST entry leaves the short system name null
            // instead of dropping the group.
            sql.add(" LEFT OUTER JOIN SYS_MST sm ON ?           = sm.KAI_CODE ", companyCode);
            sql.add("                           AND syu.SYS_KBN = sm.SYS_KBN ");

            sql.add(" WHERE dat.KAI_CODE = ? ", companyCode);

            // The GROUP BY repeats the whole CASE expression rather than its alias, which keeps
            // the grouping identical to the SWK_DEN_NO column that is selected.
            sql.add(" GROUP BY dat.KAI_CODE ");
            sql.add("         ,sm.SYS_KBN_NAME_S ");
            sql.add("         ,dat.SWK_DEN_SYU ");
            sql.add("         ,syu.DEN_SYU_NAME_S ");
            sql.add("         ,dat.SWK_SYS_KBN ");
            sql.add("         ,CASE WHEN syu.TANI = 0 ");
            sql.add("               THEN NULL ");
            sql.add("               ELSE dat.SWK_DEN_NO ");
            sql.add("           END ");
            sql.add("         ,dat.SWK_UKE_DATE ");

            // Rows are sorted by slip type, then accept date, then slip number. For TANI 0 types
            // the slip number is null, so those groups sort by the first two keys only.
            sql.add(" ORDER BY dat.SWK_DEN_SYU ");
            sql.add("         ,dat.SWK_UKE_DATE ");
            sql.add("         ,CASE WHEN syu.TANI = 0 ");
            sql.add("               THEN NULL ");
            sql.add("               ELSE dat.SWK_DEN_NO ");
            sql.add("           END ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            // mapping reads the whole result set before it is closed on the next line.
            list = mapping(rs);
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // SQL errors and date parse errors raised in mapping all reach the caller as
            // TException.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        // Returns the list built by mapping; a query with no matching lines gives an empty list.
        return list;
    }

    /**
     * ResultSet -> bean
     * 
     * @param rs
     * @return List
     * @throws Exception
     */
    protected List<OtherSystemData> mapping(ResultSet rs) throws Exception {

        List<OtherSystemData> list = new ArrayList<OtherSystemData>();

        while (rs.next()) {

            // The bean comes from createOtherSystemData, so a subclass can substitute its own
            // OtherSystemData type here without touching the column mapping.
            OtherSystemData data = createOtherSystemData();

            data.setCompanyCode(rs.getString("KAI_CODE"));
            data.setSystemTypeCode(rs.getString("SWK_SYS_KBN"));
            data.setSystemTypeName(rs.getString("SYS_KBN_NAME_S"));
            data.setSlipTypeCode(rs.getString("SWK_DEN_SYU"));
            data.setSlipTypeNames(rs.getString("DEN_SYU_NAME_S"));
            // For TANI 0 groups this is null. delete, getSlips and getOtherSystemData treat a null
            // or empty slip number as covering all slip numbers for the type and date, so a
            // summary can be passed straight back to them.
            data.setSlipNo(rs.getString("SWK_DEN_NO"));
            // SWK_UKE_DATE is stored as text and parsed here. The other methods turn the Date back
            // into text with DateUtil.toYMDPlainString, both to filter on this column and to
            // insert it.
            data.setAcceptDate(DateUtil.toDate(rs.getString("SWK_UKE_DATE")));
            data.setRecordCount(rs.getInt("RECORD_COUNT"));
            list.add(data);

        }

        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDao#entry(jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData)
     */
    @Override
    public void entry(OtherSystemData data) throws TException {

        // Inserts exactly one interface line per call. No existence check is made here; isExists
        // is a separate call.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            // Columns and values are paired only by position: the 59 column names below and the 59
            // placeholders in VALUES must stay in the same order. Adding a column therefore means
            // inserting it at the same index in both lists, and also in getOtherSystemData,
            // mappingOtherSystemData and getCsvReport, which follow the same order.
            sql.add("INSERT INTO " + getDataTable());
            sql.add("  (KAI_CODE");
            sql.add("  ,SWK_DEN_DATE");
            sql.add("  ,SWK_DEN_NO");
            sql.add("  ,SWK_GYO_NO");
            sql.add("  ,SWK_UKE_DEP_CODE");
            sql.add("  ,SWK_TEK_CODE");
            sql.add("  ,SWK_TEK");
            sql.add("  ,SWK_SYO_EMP_CODE");
            sql.add("  ,SWK_SYO_DATE");
            sql.add("  ,SWK_IRAI_EMP_CODE");
            sql.add("  ,SWK_IRAI_DEP_CODE");
            sql.add("  ,SWK_IRAI_DATE");
            sql.add("  ,SWK_SYS_KBN");
            sql.add("  ,SWK_DEN_SYU");
            sql.add("  ,SWK_UPD_KBN");
            sql.add("  ,SWK_KSN_KBN");
            sql.add("  ,SWK_KMK_CODE");
            sql.add("  ,SWK_HKM_CODE");
            sql.add("  ,SWK_UKM_CODE");
            sql.add("  ,SWK_DEP_CODE");
            sql.add("  ,SWK_TRI_CODE");
            sql.add("  ,SWK_EMP_CODE");
            sql.add("  ,SWK_CUR_CODE");
            sql.add("  ,SWK_CUR_RATE");
            sql.add("  ,SWK_DC_KBN");
            sql.add("  ,SWK_ZEI_KBN");
            sql.add("  ,SWK_ZEI_KIN");
            sql.add("  ,SWK_ZEI_CODE");
            sql.add("  ,SWK_GYO_TEK_CODE");
            sql.add("  ,SWK_GYO_TEK");
            sql.add("  ,SWK_KNR_CODE_1");
            sql.add("  ,SWK_KNR_CODE_2");
            sql.add("  ,SWK_KNR_CODE_3");
            sql.add("  ,SWK_KNR_CODE_4");
            sql.add("  ,SWK_KNR_CODE_5");
            sql.add("  ,SWK_KNR_CODE_6");
            sql.add("  ,SWK_HM_1");
            sql.add("  ,SWK_HM_2");
            sql.add("  ,SWK_HM_3");
            sql.add("  ,SWK_AUTO_KBN");
            sql.add("  ,HAS_DATE");
            sql.add("  ,SWK_AT_KMK_CODE");
            sql.add("  ,SWK_AT_HKM_CODE");
            sql.add("  ,SWK_AT_UKM_CODE");
            sql.add("  ,SWK_AT_DEP_CODE");
            sql.add("  ,SWK_K_KAI_CODE");
            sql.add("  ,SWK_SEI_NO");
            sql.add("  ,SWK_KIN");
            sql.add("  ,SWK_IN_KIN");
            sql.add("  ,SWK_SIHA_KBN");
            sql.add("  ,SWK_SIHA_DATE_AP");
            sql.add("  ,SWK_HOH_CODE_AP");
            sql.add("  ,SWK_HORYU_KBN");
            sql.add("  ,SWK_TJK_CODE");
            sql.add("  ,SWK_AR_DATE");
            sql.add("  ,SWK_UKE_DATE");
            sql.add("  ,SWK_CBK_CODE");
            sql.add("  ,SWK_TUKE_KBN");
            sql.add("  ,SWK_IN_ZEI_KIN)");
            sql.add("VALUES");
            sql.add("(");
            sql.add(" ?", data.getCompanyCode());
            sql.add(",?", data.getSlipDate());
            sql.add(",?", data.getSlipNo());
            sql.add(",?", data.getRowNo());
            sql.add(",?", data.getReceptionDepartmentCode());
            sql.add(",?", data.getSlipRemarkCode());
            sql.add(",?", data.getSlipRemark());
            sql.add(",?", data.getApproverCode());
            sql.add(",?", data.getApproveDate());
            sql.add(",?", data.getDependCode());
            sql.add(",?", data.getDependDepartmentCode());
            sql.add(",?", data.getDependDate());
            sql.add(",?", data.getSystemTypeCode());
            sql.add(",?", data.getSlipTypeCode());
            sql.add(",?", data.getSlipState());
            sql.add(",?", data.getClosingDivision());
            sql.add(",?", data.getItemCode());
            sql.add(",?", data.getSubItemCode());
            sql.add(",?", data.getDetailItemCode());
            sql.add(",?", data.getDepartmentCode());
            sql.add(",?", data.getCustomerCode());
            sql.add(",?", data.getEmployeeCode());
            sql.add(",?", data.getCurrencyCode());
            sql.add(",?", data.getRate());
            sql.add(",?", data.getDc());
            sql.add(",?", data.getTaxType());
            sql.add(",?", data.getTaxAmount());
            sql.add(",?", data.getTaxCode());
            sql.add(",?", data.getRowRemarkCode());
            sql.add(",?", data.getRowRemark());
            sql.add(",?", data.getManagement1Code());
            sql.add(",?", data.getManagement2Code());
            sql.add(",?", data.getManagement3Code());
            sql.add(",?", data.getManagement4Code());
            sql.add(",?", data.getManagement5Code());
            sql.add(",?", data.getManagement6Code());
            sql.add(",?", data.getNonAccountDetail1());
            sql.add(",?", data.getNonAccountDetail2());
            sql.add(",?", data.getNonAccountDetail3());
            sql.add(",?", data.getAutoJournalDivision());
            sql.add(",?", data.getIssuerDay());
            sql.add(",?", data.getPartnerItemCode());
            sql.add(",?", data.getPartnerSubItemCode());
            sql.add(",?", data.getPartnerDetailItemCode());
            sql.add(",?", data.getPartnerDepartmentCode());
            sql.add(",?", data.getKCompanyCode());
            sql.add(",?", data.getEvidenceNo());
            sql.add(",?", data.getAmount());
            sql.add(",?", data.getInputAmount());
            sql.add(",?", data.getPaymentDivision());
            sql.add(",?", data.getPaymentDay());
            sql.add(",?", data.getPaymentMethod());
            sql.add(",?", data.getReservationDivsion());
            sql.add(",?", data.getPaymentSettingCode());
            sql.add(",?", data.getReceiveDay());
            // The accept date is the only value converted before binding, because the bean holds
            // it as a Date while the other date columns are kept as the bean's own values.
            sql.add(",?", DateUtil.toYMDPlainString(data.getAcceptDate()));
            sql.add(",?", data.getBankAccountCode());
            sql.add(",?", data.getTransferDivision());
            sql.add(",?", data.getInputTaxAmount());
            sql.add(")");

            // Any failure raised while executing, including a rejected row, is wrapped in
            // TException below.
            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDao#delete(jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData)
     */
    @Override
    public void delete(OtherSystemData data) throws TException {

        Connection conn = DBUtil.getConnection();
        try {

            // Deletes by the keys that a summary row from get carries: company, slip type and
            // accept date, plus the slip number only when one is set. Unlike getSlips, the system
            // type is not part of this filter.
            SQLCreator sc = new SQLCreator();
            sc.add(" DELETE FROM " + getDataTable());
            sc.add(" WHERE\tKAI_CODE = ? ", data.getCompanyCode());
            sc.add(" AND\tSWK_DEN_SYU = ? ", data.getSlipTypeCode());
            sc.add(" AND\tSWK_UKE_DATE = ? ", DateUtil.toYMDPlainString(data.getAcceptDate()));

            // With a null or empty slip number, as get returns for TANI 0 slip types, this
            // condition is left out and every line of that slip type and accept date is deleted.
            // Example: slip type X, date D and no slip number removes all X lines accepted on D,
            // whatever their numbers.
            if (!Util.isNullOrEmpty(data.getSlipNo())) {
                sc.add(" AND\tSWK_DEN_NO = ? ", data.getSlipNo());
            }

            DBUtil.execute(conn, sc);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDao#getSlips(jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData)
     */
    @Override
    public List<Slip> getSlips(OtherSystemData data) throws TException {

        Connection conn = DBUtil.getConnection();

        List<Slip> list = null;
        try {
            SQLCreator sql = new SQLCreator();

            // Besides every line column, the query pulls master data used when building slips: the
            // slip type's DATA_KBN and names, the account's normal side as KMK_DC_KBN, the payment
            // method's HOH_NAI_CODE, the bank and branch names of the payment setting, and the
            // company's three CMP_HM_KBN settings that getDetail uses.
            sql.add(" SELECT swk.KAI_CODE ");
            sql.add("       ,swk.SWK_DEN_DATE ");
            sql.add("       ,swk.SWK_DEN_NO ");
            sql.add("       ,swk.SWK_GYO_NO ");
            sql.add("       ,swk.SWK_UKE_DEP_CODE ");
            sql.add("       ,swk.SWK_TEK_CODE ");
            sql.add("       ,swk.SWK_TEK ");
            sql.add("       ,swk.SWK_SYO_EMP_CODE ");
            sql.add("       ,swk.SWK_SYO_DATE ");
            sql.add("       ,swk.SWK_IRAI_EMP_CODE ");
            sql.add("       ,swk.SWK_IRAI_DEP_CODE ");
            sql.add("       ,swk.SWK_IRAI_DATE ");
            sql.add("       ,swk.SWK_SYS_KBN ");
            sql.add("       ,swk.SWK_DEN_SYU ");
            sql.add("       ,densyu.DATA_KBN ");
            sql.add("       ,densyu.DEN_SYU_NAME_K ");
            sql.add("       ,densyu.DEN_SYU_NAME ");
            sql.add("       ,swk.SWK_UPD_KBN ");
            sql.add("       ,swk.SWK_KSN_KBN ");
            sql.add("       ,swk.SWK_KMK_CODE ");
            sql.add("       ,swk.SWK_HKM_CODE ");
            sql.add("       ,swk.SWK_UKM_CODE ");
            sql.add("       ,swk.SWK_DEP_CODE ");
            sql.add("       ,swk.SWK_TRI_CODE ");
            sql.add("       ,swk.SWK_EMP_CODE ");
            sql.add("       ,swk.SWK_CUR_CODE ");
            sql.add("       ,swk.SWK_CUR_RATE ");
            sql.add("       ,swk.SWK_DC_KBN ");
            // Aliased so getHeader can compare the account's side with the line's own SWK_DC_KBN
            // without a name clash.
            sql.add("       ,kmk.DC_KBN KMK_DC_KBN ");
            sql.add("       ,swk.SWK_ZEI_KBN ");
            sql.add("       ,swk.SWK_ZEI_KIN ");
            sql.add("       ,swk.SWK_ZEI_CODE ");
            sql.add("       ,swk.SWK_GYO_TEK_CODE ");
            sql.add("       ,swk.SWK_GYO_TEK ");
            sql.add("       ,swk.SWK_KNR_CODE_1 ");
            sql.add("       ,swk.SWK_KNR_CODE_2 ");
            sql.add("       ,swk.SWK_KNR_CODE_3 ");
            sql.add("       ,swk.SWK_KNR_CODE_4 ");
            sql.add("       ,swk.SWK_KNR_CODE_5 ");
            sql.add("       ,swk.SWK_KNR_CODE_6 ");
            sql.add("       ,swk.SWK_HM_1 ");
            sql.add("       ,swk.SWK_HM_2 ");
            sql.add("       ,swk.SWK_HM_3 ");
            sql.add("       ,swk.SWK_AUTO_KBN ");
            sql.add("       ,swk.HAS_DATE ");
            sql.add("       ,swk.SWK_AT_KMK_CODE ");
            sql.add("       ,swk.SWK_AT_HKM_CODE ");
            sql.add("       ,swk.SWK_AT_UKM_CODE ");
            sql.add("       ,swk.SWK_AT_DEP_CODE ");
            sql.add("       ,swk.SWK_K_KAI_CODE ");
            sql.add("       ,swk.SWK_SEI_NO ");
            sql.add("       ,swk.SWK_KIN ");
            sql.add("       ,swk.SWK_IN_KIN ");
            sql.add("       ,swk.SWK_SIHA_KBN ");
            sql.add("       ,swk.SWK_SIHA_DATE_AP ");
            sql.add("       ,swk.SWK_HOH_CODE_AP ");
            sql.add("       ,hoh.HOH_NAI_CODE ");
            sql.add("       ,swk.SWK_HORYU_KBN ");
            sql.add("       ,swk.SWK_TJK_CODE ");
            sql.add("       ,trisj.GS_BNK_NAME ");
            sql.add("       ,trisj.GS_STN_NAME ");
            sql.add("       ,swk.SWK_AR_DATE ");
            sql.add("       ,swk.SWK_UKE_DATE ");
            sql.add("       ,swk.SWK_CBK_CODE ");
            sql.add("       ,swk.SWK_TUKE_KBN ");
            sql.add("       ,swk.SWK_IN_ZEI_KIN ");
            sql.add("       ,cmp.CMP_HM_KBN_1 ");
            sql.add("       ,cmp.CMP_HM_KBN_2 ");
            sql.add("       ,cmp.CMP_HM_KBN_3 ");

            sql.add(" FROM " + getDataTable() + " swk ");

            // This inner join drops lines of any company that has no CMP_MST entry, because
            // getDetail needs that company's CMP_HM_KBN settings.
            sql.add(" INNER JOIN CMP_MST cmp ON cmp.KAI_CODE = swk.KAI_CODE ");

            // The remaining joins are outer, so a missing slip type, account, payment method or
            // payment setting leaves those columns null instead of dropping the line.
            sql.add(" LEFT OUTER JOIN DEN_SYU_MST densyu ON ?               = densyu.KAI_CODE ", data.getCompanyCode());
            sql.add("                                   AND swk.SWK_DEN_SYU = densyu.DEN_SYU_CODE ");

            sql.add(" LEFT OUTER JOIN KMK_MST kmk ON ?                = kmk.KAI_CODE ", data.getCompanyCode());
            sql.add("                            AND swk.SWK_KMK_CODE = kmk.KMK_CODE ");

            sql.add(" LEFT OUTER JOIN AP_HOH_MST hoh ON ?                   = hoh.KAI_CODE ", data.getCompanyCode());
            sql.add("                               AND swk.SWK_HOH_CODE_AP = hoh.HOH_HOH_CODE ");

            // The payment setting is matched on both customer code and payment setting code, so
            // the same payment setting code can resolve to different bank names for different
            // customers.
            sql.add(" LEFT OUTER JOIN TRI_SJ_MST trisj ON ?                = trisj.KAI_CODE ", data.getCompanyCode());
            sql.add("                                 AND swk.SWK_TRI_CODE = trisj.TRI_CODE ");
            sql.add("                                 AND swk.SWK_TJK_CODE = trisj.TJK_CODE ");

            sql.add(" WHERE swk.KAI_CODE     = ? ", data.getCompanyCode());
            sql.add("   AND swk.SWK_DEN_SYU  = ? ", data.getSlipTypeCode());
            sql.add("   AND swk.SWK_SYS_KBN  = ? ", data.getSystemTypeCode());
            sql.add("   AND swk.SWK_UKE_DATE = ? ", DateUtil.toYMDPlainString(data.getAcceptDate()));

            // As in delete, the slip number narrows the result only when present; otherwise every
            // slip of that type, system and accept date is loaded.
            if (!Util.isNullOrEmpty(data.getSlipNo())) {
                sql.add(" AND swk.SWK_DEN_NO = ? ", data.getSlipNo());
            }

            // Lines must arrive grouped by slip number, because mappingSlip starts a new Slip each
            // time the number changes. LPAD pads the row number to five characters with zeros so
            // it sorts in numeric order when the database compares it as text: row 10 becomes
            // '00010' and sorts after '00002'.
            sql.add(" ORDER BY swk.SWK_DEN_NO ");
            sql.add("         ,LPAD(swk.SWK_GYO_NO, 5, '0') ");

            // The connection is closed in finally; the statement and result set are closed here
            // once mappingSlip has read every row.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            list = mappingSlip(rs);

            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
        return list;
    }

    /**
     * ResultSet -> bean
     * 
     * @param rs
     * @return List
     * @throws Exception
     */
    protected List<Slip> mappingSlip(ResultSet rs) throws Exception {

        List<Slip> list = new ArrayList<Slip>();

        // Slip number of the previous row. It starts null, so the first row cannot match it and
        // always opens a new Slip.
        String slipNo = null;

        Slip slip = null;
        while (rs.next()) {

            // A change of slip number hands the finished Slip to the list and starts the next one.
            // The header is filled only from the first line of each slip, while every line,
            // including that first one, also becomes a detail. Example: rows numbered A, A, B give
            // two slips, A with two details and B with one. Null numbers are compared after
            // Util.avoidNull, so consecutive null-numbered rows stay together in one slip.
            if (!Util.avoidNull(rs.getString("SWK_DEN_NO")).equals(slipNo)) {
                if (slip != null) {
                    list.add(slip);
                }
                slip = createSlip();
                // Every slip built here has setJournalizedTax(true) applied before its header is
                // filled.
                slip.setJournalizedTax(true);
                // getHeader fills the Slip's own header object from the current row and returns
                // that same object.
                slip.setHeader(getHeader(rs, slip));
            }

            // Each row becomes one detail on the current slip, in the row order fixed by the ORDER
            // BY.
            slip.addDetail(getDetail(rs, slip));
            // Stored after the detail is added, for comparison with the next row.
            slipNo = Util.avoidNull(rs.getString("SWK_DEN_NO"));
        }

        // The last slip is added here because no later row triggers it. With no rows at all, slip
        // stays null and an empty list is returned.
        if (slip != null) {
            list.add(slip);
        }

        return list;
    }

    /**
     * Slip作成
     * 
     * @return Slip
     */
    protected Slip createSlip() {
        // Overridable factory, so a subclass can have mappingSlip build its own Slip type.
        return new Slip();
    }

    /**
     * 伝票ﾍｯﾀﾞﾃﾞｰﾀ
     * 
     * @param rs
     * @param slip
     * @return SWK_HDR
     * @throws Exception
     */
    protected SWK_HDR getHeader(ResultSet rs, Slip slip) throws Exception {
        // 借方/貸方
        int kmkDc = rs.getInt("KMK_DC_KBN");
        // isReverse is true when the line's debit/credit division differs from the account's
        // normal one in KMK_MST; the header amounts in both branches below are then negated.
        // Example: KMK_DC_KBN 0 and SWK_DC_KBN 1 give isReverse true, so an SWK_KIN of 1000
        // becomes -1000. getInt returns 0 for a SQL NULL, which applies when the account master
        // row is missing.
        int swkDc = rs.getInt("SWK_DC_KBN");
        boolean isReverse = kmkDc != swkDc;

        // Fills the header object the Slip already holds rather than creating one, and returns
        // that same object.
        SWK_HDR header = slip.getHeader();
        header.setKAI_CODE(rs.getString("KAI_CODE"));
        header.setSWK_DEN_DATE(DateUtil.toDate(rs.getString("SWK_DEN_DATE")));
        header.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
        // Every header is marked AccountBook.BOTH, matching the details that getDetail marks the
        // same way.
        header.setSWK_ADJ_KBN(AccountBook.BOTH.value);
        header.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
        header.setSWK_DATA_KBN(rs.getString("DATA_KBN"));
        header.setSWK_UKE_DEP_CODE(rs.getString("SWK_UKE_DEP_CODE"));
        header.setSWK_TEK_CODE(rs.getString("SWK_TEK_CODE"));
        header.setSWK_TEK(rs.getString("SWK_TEK"));
        header.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
        // Approver code and approval date are copied only when the update division maps to
        // SlipState.APPROVE; for any other state they keep whatever the header held before.
        if (SlipState.APPROVE.equals(SlipState.getSlipState(rs.getInt("SWK_UPD_KBN")))) {
            header.setSWK_SYO_EMP_CODE(rs.getString("SWK_SYO_EMP_CODE"));
            header.setSWK_SYO_DATE(DateUtil.toDate(rs.getString("SWK_SYO_DATE")));
        }
        header.setSWK_IRAI_EMP_CODE(rs.getString("SWK_IRAI_EMP_CODE"));
        header.setSWK_IRAI_DEP_CODE(rs.getString("SWK_IRAI_DEP_CODE"));
        // The SWK_IRAI_DATE column selected above is therefore never read here.
        header.setSWK_IRAI_DATE(DateUtil.toYMDDate(getNow())); // 依頼日はシステム日付をセット
        header.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
        header.setSWK_SYS_KBN(rs.getString("SWK_SYS_KBN"));
        header.setSWK_DEN_SYU(rs.getString("SWK_DEN_SYU"));
        header.setSWK_DEN_SYU_NAME(rs.getString("DEN_SYU_NAME"));
        header.setSWK_DEN_SYU_NAME_K(rs.getString("DEN_SYU_NAME_K"));

        // Account, customer, currency and amount fields reach the header only for DATA_KBN '23'
        // and '31'; any other data division gets only the common fields above. Because getHeader
        // runs once per slip, these values come from the slip's first line.
        if ("23".equals(header.getSWK_DATA_KBN())) {
            // 支払関連項目
            header.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
            header.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
            header.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
            header.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
            header.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
            header.setSWK_SIHA_KBN(rs.getString("SWK_SIHA_KBN"));
            header.setSWK_SIHA_DATE(DateUtil.toDate(rs.getString("SWK_SIHA_DATE_AP")));
            header.setSWK_HOH_CODE(rs.getString("SWK_HOH_CODE_AP"));
            header.setSWK_HOH_NAI_CODE(rs.getString("HOH_NAI_CODE"));
            header.setSWK_HORYU_KBN(rs.getInt("SWK_HORYU_KBN"));
            // The payment amount is taken from the line's SWK_KIN and the input payment amount
            // from SWK_IN_KIN.
            header.setSWK_SIHA_KIN(rs.getBigDecimal("SWK_KIN"));
            header.setSWK_TJK_CODE(rs.getString("SWK_TJK_CODE"));
            header.setSWK_TJK_GS_BNK_NAME(rs.getString("GS_BNK_NAME"));
            header.setSWK_TJK_GS_STN_NAME(rs.getString("GS_STN_NAME"));
            header.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
            header.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
            header.setSWK_IN_SIHA_KIN(rs.getBigDecimal("SWK_IN_KIN"));
            header.setSWK_CBK_CODE(rs.getString("SWK_CBK_CODE"));

            // Both payment amounts flip sign together, so the amount and the input amount always
            // keep matching signs.
            if (isReverse) {
                header.setSWK_SIHA_KIN(header.getSWK_SIHA_KIN().negate());
                header.setSWK_IN_SIHA_KIN(header.getSWK_IN_SIHA_KIN().negate());
            }
        } else if ("31".equals(header.getSWK_DATA_KBN())) {
            // 債権関連項目
            header.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
            header.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
            header.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
            header.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
            header.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
            // For receivables the same two columns fill the header's SWK_KIN and SWK_IN_KIN
            // instead of the payment amount fields.
            header.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
            header.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
            header.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
            header.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
            header.setSWK_AR_DATE(DateUtil.toDate(rs.getString("SWK_AR_DATE")));
            header.setSWK_CBK_CODE(rs.getString("SWK_CBK_CODE"));
            header.setSWK_SEI_KBN("00");

            // As in the '23' branch, both amounts are negated together when isReverse is set.
            if (isReverse) {
                header.setSWK_KIN(header.getSWK_KIN().negate());
                header.setSWK_IN_KIN(header.getSWK_IN_KIN().negate());
            }
        }

        return header;
    }

    /**
     * 伝票明細取得
     * 
     * @param rs
     * @param slip
     * @return SWK_DTL
     * @throws Exception
     */
    protected SWK_DTL getDetail(ResultSet rs, Slip slip) throws Exception {

        // slip.createDetail supplies the detail object; it is attached to the slip by the
        // addDetail call in mappingSlip, not here.
        SWK_DTL detail = slip.createDetail();

        detail.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO"));
        detail.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
        detail.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
        detail.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
        detail.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
        detail.setSWK_DC_KBN(rs.getInt("SWK_DC_KBN"));
        detail.setHAS_DATE(DateUtil.toDate(rs.getString("HAS_DATE")));
        detail.setSWK_K_KAI_CODE(rs.getString("SWK_K_KAI_CODE"));
        detail.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
        detail.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
        detail.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
        detail.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
        // Book number 1 and AccountBook.BOTH are the same for every detail loaded from the
        // interface table, whatever the line holds.
        detail.setSWK_BOOK_NO(1);
        detail.setSWK_ADJ_KBN(AccountBook.BOTH.value);
        detail.setSWK_ZEI_KBN(rs.getInt("SWK_ZEI_KBN"));
        detail.setSWK_ZEI_KIN(rs.getBigDecimal("SWK_ZEI_KIN"));
        detail.setSWK_IN_ZEI_KIN(rs.getBigDecimal("SWK_IN_ZEI_KIN"));
        detail.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));
        detail.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
        detail.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
        // A line with a null or empty row remark takes the slip remark SWK_TEK instead, so the
        // detail text is filled whenever the slip has one.
        if (Util.isNullOrEmpty(detail.getSWK_GYO_TEK())) {
            detail.setSWK_GYO_TEK(rs.getString("SWK_TEK"));
        }
        detail.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
        detail.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
        detail.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
        detail.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
        detail.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
        detail.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
        detail.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
        detail.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
        // Each non-accounting value is reformatted according to the company's matching CMP_HM_KBN
        // setting; getInt yields 0 when that setting is null.
        detail.setSWK_HM_1(getNonAccountingDivisionValue(rs.getString("SWK_HM_1"), rs.getInt("CMP_HM_KBN_1")));
        detail.setSWK_HM_2(getNonAccountingDivisionValue(rs.getString("SWK_HM_2"), rs.getInt("CMP_HM_KBN_2")));
        detail.setSWK_HM_3(getNonAccountingDivisionValue(rs.getString("SWK_HM_3"), rs.getInt("CMP_HM_KBN_3")));
        detail.setSWK_AUTO_KBN(rs.getInt("SWK_AUTO_KBN"));

        return detail;
    }

    /**
     * 非会計区分ごとの値を取得する
     * 
     * @param inputValue
     * @param div
     * @return 値
     * @throws ParseException
     */
    public String getNonAccountingDivisionValue(String inputValue, int div) throws ParseException {

        // The company's setting number is mapped to a NonAccountingDivision. The two date kinds
        // are parsed and rewritten in their date format, and every other kind returns the input
        // unchanged.
        NonAccountingDivision nonAccountingDivision = NonAccountingDivision.get(div);

        switch (nonAccountingDivision) {
            case YMD_DATE:
                // A parse failure propagates out of this method; getDetail passes it up, and
                // getSlips wraps it in TException.
                Date ymd = DateUtil.toDate(inputValue);

                return DateUtil.toYMDString(ymd);

            case YMDHM_DATE:
                Date ymdhm = DateUtil.toDate(inputValue);

                return DateUtil.toYMDHMString(ymdhm);

            // For any division other than the two date kinds, the stored string is returned
            // exactly as read.
            default:
                return inputValue;
        }

    }

    /**
     * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDao#getCsvReport(jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData)
     */
    @Override
    public byte[] getCsvReport(OtherSystemData param) throws TException {
        // Builds the whole CSV in memory: one text line per interface row from getOtherSystemData,
        // with fields in the same order as entry's column list, returned as a byte array.
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // A PrintWriter built without a charset encodes with the platform default charset, and
            // println ends each line with the platform line separator.
            PrintWriter printWriter = new PrintWriter(byteArrayOutputStream);

            /** CSVデータ取得 */
            List<? extends OtherSystemData> list = getOtherSystemData(param);

            // No header row is written; an empty result yields an empty byte array.
            for (OtherSystemData data : list) {

                // 一行
                StringBuffer line = new StringBuffer();

                // Each field passes through Util.avoidNullNT before being appended, and fields are
                // joined with plain commas and no quoting.
                line.append(Util.avoidNullNT(data.getCompanyCode()));
                line.append("," + Util.avoidNullNT(data.getSlipDate()));
                line.append("," + Util.avoidNullNT(data.getSlipNo()));
                line.append("," + Util.avoidNullNT(data.getRowNo()));
                line.append("," + Util.avoidNullNT(data.getReceptionDepartmentCode()));
                line.append("," + Util.avoidNullNT(data.getSlipRemarkCode()));
                line.append("," + Util.avoidNullNT(data.getSlipRemark()));
                line.append("," + Util.avoidNullNT(data.getApproverCode()));
                line.append("," + Util.avoidNullNT(data.getApproveDate()));
                line.append("," + Util.avoidNullNT(data.getDependCode()));
                line.append("," + Util.avoidNullNT(data.getDependDepartmentCode()));
                line.append("," + Util.avoidNullNT(data.getDependDate()));
                line.append("," + Util.avoidNullNT(data.getSystemTypeCode()));
                line.append("," + Util.avoidNullNT(data.getSlipTypeCode()));
                line.append("," + Util.avoidNullNT(data.getSlipState()));
                line.append("," + Util.avoidNullNT(data.getClosingDivision()));
                line.append("," + Util.avoidNullNT(data.getItemCode()));
                line.append("," + Util.avoidNullNT(data.getSubItemCode()));
                line.append("," + Util.avoidNullNT(data.getDetailItemCode()));
                line.append("," + Util.avoidNullNT(data.getDepartmentCode()));
                line.append("," + Util.avoidNullNT(data.getCustomerCode()));
                line.append("," + Util.avoidNullNT(data.getEmployeeCode()));
                line.append("," + Util.avoidNullNT(data.getCurrencyCode()));
                line.append("," + Util.avoidNullNT(data.getRate()));
                line.append("," + Util.avoidNullNT(data.getDc()));
                line.append("," + Util.avoidNullNT(data.getTaxType()));
                line.append("," + Util.avoidNullNT(data.getTaxAmount()));
                line.append("," + Util.avoidNullNT(data.getTaxCode()));
                line.append("," + Util.avoidNullNT(data.getRowRemarkCode()));
                line.append("," + Util.avoidNullNT(data.getRowRemark()));
                line.append("," + Util.avoidNullNT(data.getManagement1Code()));
                line.append("," + Util.avoidNullNT(data.getManagement2Code()));
                line.append("," + Util.avoidNullNT(data.getManagement3Code()));
                line.append("," + Util.avoidNullNT(data.getManagement4Code()));
                line.append("," + Util.avoidNullNT(data.getManagement5Code()));
                line.append("," + Util.avoidNullNT(data.getManagement6Code()));
                line.append("," + Util.avoidNullNT(data.getNonAccountDetail1()));
                line.append("," + Util.avoidNullNT(data.getNonAccountDetail2()));
                line.append("," + Util.avoidNullNT(data.getNonAccountDetail3()));
                line.append("," + Util.avoidNullNT(data.getAutoJournalDivision()));
                line.append("," + Util.avoidNullNT(data.getIssuerDay()));
                line.append("," + Util.avoidNullNT(data.getPartnerItemCode()));
                line.append("," + Util.avoidNullNT(data.getPartnerSubItemCode()));
                line.append("," + Util.avoidNullNT(data.getPartnerDetailItemCode()));
                line.append("," + Util.avoidNullNT(data.getPartnerDepartmentCode()));
                line.append("," + Util.avoidNullNT(data.getKCompanyCode()));
                line.append("," + Util.avoidNullNT(data.getEvidenceNo()));
                line.append("," + Util.avoidNullNT(data.getAmount()));
                line.append("," + Util.avoidNullNT(data.getInputAmount()));
                line.append("," + Util.avoidNullNT(data.getPaymentDivision()));
                line.append("," + Util.avoidNullNT(data.getPaymentDay()));
                line.append("," + Util.avoidNullNT(data.getPaymentMethod()));
                line.append("," + Util.avoidNullNT(data.getReservationDivsion()));
                line.append("," + Util.avoidNullNT(data.getPaymentSettingCode()));
                line.append("," + Util.avoidNullNT(data.getReceiveDay()));
                // The accept date alone is formatted with DateUtil.toYMDPlainString, the same text
                // form that entry and the filters use for SWK_UKE_DATE.
                line.append("," + DateUtil.toYMDPlainString(data.getAcceptDate()));
                line.append("," + Util.avoidNullNT(data.getBankAccountCode()));
                line.append("," + Util.avoidNullNT(data.getTransferDivision()));
                line.append("," + Util.avoidNullNT(data.getInputTaxAmount()));

                printWriter.println(line.toString());

            }

            // flush moves the buffered characters into the byte stream; without it, toByteArray
            // could return the output without its tail.
            printWriter.flush();

            // A TException from getOtherSystemData passes through unchanged, since this method has
            // no catch.
            return byteArrayOutputStream.toByteArray();
        } finally {
            // Only the byte stream is closed here, after its contents have been copied out.
            ResourceUtil.closeOutputStream(byteArrayOutputStream);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDao#getOtherSystemData(jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData)
     */
    @Override
    public List<? extends OtherSystemData> getOtherSystemData(OtherSystemData data) throws TException {

        Connection conn = DBUtil.getConnection();

        List<? extends OtherSystemData> list = null;
        try {
            SQLCreator sql = new SQLCreator();

            // Selects the same 59 columns, in the same order, that entry inserts, so
            // mappingOtherSystemData can fill every field that entry and getCsvReport use.
            sql.add("SELECT ");
            sql.add("   KAI_CODE");
            sql.add("  ,SWK_DEN_DATE");
            sql.add("  ,SWK_DEN_NO");
            sql.add("  ,SWK_GYO_NO");
            sql.add("  ,SWK_UKE_DEP_CODE");
            sql.add("  ,SWK_TEK_CODE");
            sql.add("  ,SWK_TEK");
            sql.add("  ,SWK_SYO_EMP_CODE");
            sql.add("  ,SWK_SYO_DATE");
            sql.add("  ,SWK_IRAI_EMP_CODE");
            sql.add("  ,SWK_IRAI_DEP_CODE");
            sql.add("  ,SWK_IRAI_DATE");
            sql.add("  ,SWK_SYS_KBN");
            sql.add("  ,SWK_DEN_SYU");
            sql.add("  ,SWK_UPD_KBN");
            sql.add("  ,SWK_KSN_KBN");
            sql.add("  ,SWK_KMK_CODE");
            sql.add("  ,SWK_HKM_CODE");
            sql.add("  ,SWK_UKM_CODE");
            sql.add("  ,SWK_DEP_CODE");
            sql.add("  ,SWK_TRI_CODE");
            sql.add("  ,SWK_EMP_CODE");
            sql.add("  ,SWK_CUR_CODE");
            sql.add("  ,SWK_CUR_RATE");
            sql.add("  ,SWK_DC_KBN");
            sql.add("  ,SWK_ZEI_KBN");
            sql.add("  ,SWK_ZEI_KIN");
            sql.add("  ,SWK_ZEI_CODE");
            sql.add("  ,SWK_GYO_TEK_CODE");
            sql.add("  ,SWK_GYO_TEK");
            sql.add("  ,SWK_KNR_CODE_1");
            sql.add("  ,SWK_KNR_CODE_2");
            sql.add("  ,SWK_KNR_CODE_3");
            sql.add("  ,SWK_KNR_CODE_4");
            sql.add("  ,SWK_KNR_CODE_5");
            sql.add("  ,SWK_KNR_CODE_6");
            sql.add("  ,SWK_HM_1");
            sql.add("  ,SWK_HM_2");
            sql.add("  ,SWK_HM_3");
            sql.add("  ,SWK_AUTO_KBN");
            sql.add("  ,HAS_DATE");
            sql.add("  ,SWK_AT_KMK_CODE");
            sql.add("  ,SWK_AT_HKM_CODE");
            sql.add("  ,SWK_AT_UKM_CODE");
            sql.add("  ,SWK_AT_DEP_CODE");
            sql.add("  ,SWK_K_KAI_CODE");
            sql.add("  ,SWK_SEI_NO");
            sql.add("  ,SWK_KIN");
            sql.add("  ,SWK_IN_KIN");
            sql.add("  ,SWK_SIHA_KBN");
            sql.add("  ,SWK_SIHA_DATE_AP");
            sql.add("  ,SWK_HOH_CODE_AP");
            sql.add("  ,SWK_HORYU_KBN");
            sql.add("  ,SWK_TJK_CODE");
            sql.add("  ,SWK_AR_DATE");
            sql.add("  ,SWK_UKE_DATE");
            sql.add("  ,SWK_CBK_CODE");
            sql.add("  ,SWK_TUKE_KBN");
            sql.add("  ,SWK_IN_ZEI_KIN");

            sql.add(" FROM " + getDataTable());
            // Same filter as delete: company, slip type and accept date, plus the slip number only
            // when set, without the system type. For the same data, this returns exactly the lines
            // delete would remove.
            sql.add(" WHERE\tKAI_CODE = ? ", data.getCompanyCode());
            sql.add(" AND\tSWK_DEN_SYU = ? ", data.getSlipTypeCode());
            sql.add(" AND\tSWK_UKE_DATE = ? ", DateUtil.toYMDPlainString(data.getAcceptDate()));

            if (!Util.isNullOrEmpty(data.getSlipNo())) {
                sql.add(" AND\tSWK_DEN_NO = ? ", data.getSlipNo());
            }

            // There is no ORDER BY, so the CSV's row order is whatever order the database returns.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            list = mappingOtherSystemData(rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return list;
    }

    /**
     * ResultSet -> bean
     * 
     * @param rs
     * @return List
     * @throws Exception
     */
    protected List<? extends OtherSystemData> mappingOtherSystemData(ResultSet rs) throws Exception {

        List<OtherSystemData> list = new ArrayList<OtherSystemData>();

        while (rs.next()) {

            // Unlike mapping, every column is copied. Dates other than the accept date stay as
            // strings, and numeric columns read with getBigDecimal stay null when the column is
            // null rather than becoming 0.
            OtherSystemData data = createOtherSystemData();

            data.setCompanyCode(rs.getString("KAI_CODE"));
            data.setSlipDate(rs.getString("SWK_DEN_DATE"));
            data.setSlipNo(rs.getString("SWK_DEN_NO"));
            data.setRowNo(rs.getString("SWK_GYO_NO"));
            data.setReceptionDepartmentCode(rs.getString("SWK_UKE_DEP_CODE"));
            data.setSlipRemarkCode(rs.getString("SWK_TEK_CODE"));
            data.setSlipRemark(rs.getString("SWK_TEK"));
            data.setApproverCode(rs.getString("SWK_SYO_EMP_CODE"));
            data.setApproveDate(rs.getString("SWK_SYO_DATE"));
            data.setDependCode(rs.getString("SWK_IRAI_EMP_CODE"));
            data.setDependDepartmentCode(rs.getString("SWK_IRAI_DEP_CODE"));
            data.setDependDate(rs.getString("SWK_IRAI_DATE"));
            data.setSystemTypeCode(rs.getString("SWK_SYS_KBN"));
            data.setSlipTypeCode(rs.getString("SWK_DEN_SYU"));
            data.setSlipState(rs.getBigDecimal("SWK_UPD_KBN"));
            data.setClosingDivision(rs.getBigDecimal("SWK_KSN_KBN"));
            data.setItemCode(rs.getString("SWK_KMK_CODE"));
            data.setSubItemCode(rs.getString("SWK_HKM_CODE"));
            data.setDetailItemCode(rs.getString("SWK_UKM_CODE"));
            data.setDepartmentCode(rs.getString("SWK_DEP_CODE"));
            data.setCustomerCode(rs.getString("SWK_TRI_CODE"));
            data.setEmployeeCode(rs.getString("SWK_EMP_CODE"));
            data.setCurrencyCode(rs.getString("SWK_CUR_CODE"));
            data.setRate(rs.getBigDecimal("SWK_CUR_RATE"));
            data.setDc(rs.getBigDecimal("SWK_DC_KBN"));
            data.setTaxType(rs.getBigDecimal("SWK_ZEI_KBN"));
            data.setTaxAmount(rs.getBigDecimal("SWK_ZEI_KIN"));
            data.setTaxCode(rs.getString("SWK_ZEI_CODE"));
            data.setRowRemarkCode(rs.getString("SWK_GYO_TEK_CODE"));
            data.setRowRemark(rs.getString("SWK_GYO_TEK"));
            data.setManagement1Code(rs.getString("SWK_KNR_CODE_1"));
            data.setManagement2Code(rs.getString("SWK_KNR_CODE_2"));
            data.setManagement3Code(rs.getString("SWK_KNR_CODE_3"));
            data.setManagement4Code(rs.getString("SWK_KNR_CODE_4"));
            data.setManagement5Code(rs.getString("SWK_KNR_CODE_5"));
            data.setManagement6Code(rs.getString("SWK_KNR_CODE_6"));
            data.setNonAccountDetail1(rs.getString("SWK_HM_1"));
            data.setNonAccountDetail2(rs.getString("SWK_HM_2"));
            data.setNonAccountDetail3(rs.getString("SWK_HM_3"));
            // SWK_AUTO_KBN and SWK_HORYU_KBN are read here as strings, while getDetail and
            // getHeader read them with getInt.
            data.setAutoJournalDivision(rs.getString("SWK_AUTO_KBN"));
            data.setIssuerDay(rs.getString("HAS_DATE"));
            data.setPartnerItemCode(rs.getString("SWK_AT_KMK_CODE"));
            data.setPartnerSubItemCode(rs.getString("SWK_AT_HKM_CODE"));
            data.setPartnerDetailItemCode(rs.getString("SWK_AT_UKM_CODE"));
            data.setPartnerDepartmentCode(rs.getString("SWK_AT_DEP_CODE"));
            data.setKCompanyCode(rs.getString("SWK_K_KAI_CODE"));
            data.setEvidenceNo(rs.getString("SWK_SEI_NO"));
            data.setAmount(rs.getBigDecimal("SWK_KIN"));
            data.setInputAmount(rs.getBigDecimal("SWK_IN_KIN"));
            data.setPaymentDivision(rs.getString("SWK_SIHA_KBN"));
            data.setPaymentDay(rs.getString("SWK_SIHA_DATE_AP"));
            data.setPaymentMethod(rs.getString("SWK_HOH_CODE_AP"));
            data.setReservationDivsion(rs.getString("SWK_HORYU_KBN"));
            data.setPaymentSettingCode(rs.getString("SWK_TJK_CODE"));
            data.setReceiveDay(rs.getString("SWK_AR_DATE"));
            data.setAcceptDate(DateUtil.toDate(rs.getString("SWK_UKE_DATE")));
            data.setBankAccountCode(rs.getString("SWK_CBK_CODE"));
            data.setTransferDivision(rs.getString("SWK_TUKE_KBN"));
            data.setInputTaxAmount(rs.getBigDecimal("SWK_IN_ZEI_KIN"));
            list.add(data);

        }

        return list;
    }

    /**
     * 他システムデータ作成
     * 
     * @return 他システムデータ
     */
    protected OtherSystemData createOtherSystemData() {
        // Overridable factory used by both mapping and mappingOtherSystemData.
        return new OtherSystemData();
    }

    /**
     * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDao#isExists(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public boolean isExists(String companyCode, String slipNo) throws TException {

        // Counts lines in the check table, not the interface table, for the company and slip
        // number; any nonzero count means the number is taken.
        Connection conn = DBUtil.getConnection();

        int count = 0;
        try {
            SQLCreator sql = new SQLCreator();

            sql.add("SELECT ");
            sql.add("   COUNT(*) cnt ");

            // getCheckTable is concatenated like getDataTable, so a subclass can point this check
            // at another table.
            sql.add(" FROM " + getCheckTable());
            sql.add(" WHERE\tKAI_CODE = ? ", companyCode);
            sql.add(" AND\tSWK_DEN_NO = ? ", slipNo);

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // COUNT(*) without GROUP BY always returns exactly one row, so this loop body runs
            // once.
            while (rs.next()) {
                count = rs.getInt("cnt");

            }

            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        // Example: a count of 3 returns true, and a count of 0 returns false.
        if (count != 0) {
            return true;
        }

        return false;
    }

    /**
     * データテーブル名<br>
     * 
     * @return データテーブル名
     */
    public String getDataTable() {
        // Names the interface table used by get, entry, delete, getSlips and getOtherSystemData;
        // overriding it redirects all five.
        return "IF_SWK_DAT";
    }

    /**
     * 存在チェック用テーブル名<br>
     * 
     * @return チェック用テーブル名
     */
    public String getCheckTable() {
        // Used only by isExists, which counts existing lines in this table by company and slip
        // number.
        return "SWK_DTL";
    }
}
