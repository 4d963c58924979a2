/*
 * Builds a book that compares current-period and year-earlier amounts for each department, three
 * group codes and KMK_CODE/HKM_CODE/UKM_CODE key. get empties the work table T_PC0100, has
 * BalanceGetter fill T_PC_BALANCE_WORK for the requested dates, and copies signed sums into OCCUR
 * and BALANCE. It then moves the dates back one year, refills the work table, and copies into
 * PRE_OCCUR and PRE_BALANCE. A final select adds both halves per key and joins names, using column
 * and join text from getSegmentColumnName and getSegmentJoinSql. mapping then turns the ordered
 * rows into headers and details; the order delete, fill, insert, fill, insert, select cannot
 * change because both inserts read the same work table.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.compareBS;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

public class BalanceSheetCompareGetterImpl extends TModel implements BalanceSheetCompareGetter {

    /**
     * Does all the work on one connection, which the finally block always closes. Any exception,
     * including SQL errors, is rethrown wrapped in TException. The condition must hold at least
     * three segment angle search conditions, because indexes 0 to 2 are read without a check.
     */
    @Override
    public BalanceSheetCompareBook get(BalanceSheetCompareGetterCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        BalanceSheetCompareBook book = null;

        try {
            // T_PC0100 is emptied first, so rows left by an earlier run cannot be added into this
            // run's sums.
            String sql = " DELETE FROM T_PC0100 ";

            DBUtil.execute(conn, sql);

            // get reuses this condition object for the prior-year fill, changing its dates in
            // place after the first insert has run.
            BalanceGetterCondition bgc = toBalanceGetterCondition(condition);
            BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
            // Fills T_PC_BALANCE_WORK, which the next insert reads.
            bg.setBalance(bgc);

            // Current period amounts go into OCCUR / BALANCE
            sql = " INSERT INTO T_PC0100 (  KAI_CODE,  DEP_CODE,  GROUP1_CODE,  GROUP2_CODE,  GROUP3_CODE,"
                  + "  KMK_CODE,  HKM_CODE,  UKM_CODE,  OCCUR,  PRE_OCCUR,  BALANCE,  PRE_BALANCE,  ROW_TYPE  )"
                  + "  SELECT  tmp.KAI_CODE,  tmp.DEP_CODE,  tmp.GROUP1_CODE,  tmp.GROUP2_CODE,  tmp.GROUP3_CODE,"
                  + "  tmp.KMK_CODE,  tmp.HKM_CODE,  tmp.UKM_CODE,"
                  + "  SUM(CASE"
                  + "  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0)"
                  + "  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0)"
                  + "  END),"
                  + "  0,"
                  + "  SUM(NVL(tmp.PREVIOUS_BALANCE, 0) +"
                  + "  CASE"
                  + "  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0)"
                  + "  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0)"
                  + "  END),"
                  + "  0,"
                  + "  0"
                  + "  FROM"
                  + "  T_PC_BALANCE_WORK tmp"
                  + "  INNER JOIN PC_KMK_SUM_MST kmksum"
                  + "  ON	tmp.KAI_CODE = kmksum.KAI_CODE AND	tmp.KMK_CODE = kmksum.KMK_CODE"
                  + "  AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getPcItemOrganization().getCode())
                  + " AND	kmksum.HYJ_KBN = 1 "
                  + " INNER JOIN PC_KMK_MST kmk "
                  + " ON	tmp.KAI_CODE = kmk.KAI_CODE "
                  + " AND	tmp.KMK_CODE = kmk.KMK_CODE "
                  + " AND	kmk.KMK_SHU = '0' "
                  + " GROUP BY "
                  + " tmp.KAI_CODE, "
                  + " tmp.DEP_CODE, "
                  + " tmp.GROUP1_CODE, "
                  + " tmp.GROUP2_CODE, "
                  + " tmp.GROUP3_CODE, "
                  + " tmp.KMK_CODE, "
                  + " tmp.HKM_CODE, "
                  + " tmp.UKM_CODE ";


            // Signed amounts per key: when kmk.DC_KBN is 0 the amount is debit minus credit,
            // otherwise credit minus debit, with nulls counted as 0. BALANCE adds PREVIOUS_BALANCE
            // to that amount. Example: DC_KBN 0, debit 500, credit 200, previous 1000 gives OCCUR
            // 300 and BALANCE 1300, with both PRE columns 0. Only items in PC_KMK_SUM_MST for the
            // chosen organization code with HYJ_KBN 1, and in PC_KMK_MST with KMK_SHU '0', are
            // copied.
            DBUtil.execute(conn, sql);

            // Same period one year earlier goes into PRE_OCCUR / PRE_BALANCE
            bgc.setDateFrom(DateUtil.addYear(bgc.getDateFrom(), -1));
            // The shifted end date goes through DateUtil.getLastDate again, the same way
            // toBalanceGetterCondition treats the original end date. The start date is only
            // shifted by one year.
            bgc.setDateTo(DateUtil.getLastDate(DateUtil.addYear(bgc.getDateTo(), -1)));
            // Refills the work table for the prior-year range. The current-period rows must
            // already be in T_PC0100 by this point, because this call replaces what the first
            // insert read.
            bg.setBalance(bgc);

            sql = " INSERT INTO T_PC0100 (  KAI_CODE,  DEP_CODE,  GROUP1_CODE,  GROUP2_CODE,  GROUP3_CODE,"
                  + "  KMK_CODE,  HKM_CODE,  UKM_CODE,  OCCUR,  PRE_OCCUR,  BALANCE,  PRE_BALANCE,  ROW_TYPE  )"
                  + "  SELECT  tmp.KAI_CODE,  tmp.DEP_CODE,  tmp.GROUP1_CODE,  tmp.GROUP2_CODE,  tmp.GROUP3_CODE,"
                  + "  tmp.KMK_CODE,  tmp.HKM_CODE,  tmp.UKM_CODE,"
                  + "  0,"
                  + "  SUM(CASE"
                  + "  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0)"
                  + "  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0)"
                  + "  END),"
                  + "  0,"
                  + "  SUM(NVL(tmp.PREVIOUS_BALANCE, 0) +"
                  + "  CASE"
                  + "  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0)"
                  + "  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0)"
                  + "  END),"
                  + "  0"
                  + "  FROM"
                  + "  T_PC_BALANCE_WORK tmp"
                  + "  INNER JOIN PC_KMK_SUM_MST kmksum"
                  + "  ON	tmp.KAI_CODE = kmksum.KAI_CODE AND"
                  + "	tmp.KMK_CODE = kmksum.KMK_CODE"
                  + "  AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getPcItemOrganization().getCode())
                  + " AND	kmksum.HYJ_KBN = 1 "
                  + " INNER JOIN PC_KMK_MST kmk "
                  + " ON	tmp.KAI_CODE = kmk.KAI_CODE "
                  + " AND	tmp.KMK_CODE = kmk.KMK_CODE "
                  + " AND	kmk.KMK_SHU = '0' "
                  + " GROUP BY "
                  + " tmp.KAI_CODE, "
                  + " tmp.DEP_CODE, "
                  + " tmp.GROUP1_CODE, "
                  + " tmp.GROUP2_CODE, "
                  + " tmp.GROUP3_CODE, "
                  + " tmp.KMK_CODE, "
                  + " tmp.HKM_CODE, "
                  + " tmp.UKM_CODE ";


            // Runs the same aggregation as the first insert, but the sums go into PRE_OCCUR and
            // PRE_BALANCE with OCCUR and BALANCE set to 0. T_PC0100 can therefore hold one current
            // row and one prior row per key, and the select adds them together.
            DBUtil.execute(conn, sql);

            // Each of the three segment conditions picks a name expression and a join for GROUP1
            // to GROUP3. The same expressions are repeated in GROUP BY. HAVING drops keys whose
            // four sums are all zero. The department and group codes come first in ORDER BY, which
            // lets mapping spot a new header by comparing each row with the one before it. Within
            // an item, a null HKM_CODE sorts before any coded one, and the same holds for
            // UKM_CODE, so the item row comes before its sub rows.
            sql = " SELECT "
                  + " tmp.KAI_CODE, "
                  + " tmp.DEP_CODE, "
                  + " bmn.DEP_NAME, "
                  + " tmp.GROUP1_CODE, "
                  + " tmp.GROUP2_CODE, "
                  + " tmp.GROUP3_CODE, "
                  + getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle())
                  + " GROUP1_NAME, "
                  + getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle())
                  + " GROUP2_NAME, "
                  + getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle())
                  + " GROUP3_NAME, "
                  + " kmksum.KMK_CODE, "
                  + " kmksum.KOK_NAME KMK_NAME, "
                  + " tmp.HKM_CODE, "
                  + " hkm.HKM_NAME, "
                  + " tmp.UKM_CODE, "
                  + " ukm.UKM_NAME, "
                  + " SUM(OCCUR) OCCUR, "
                  + " SUM(PRE_OCCUR) PRE_OCCUR, "
                  + " SUM(BALANCE) BALANCE, " + " SUM(PRE_BALANCE) PRE_BALANCE, " + " tmp.CUR_CODE, "
                  + " cur.DEC_KETA, " + " tmp.ROW_TYPE " + " FROM " + " T_PC0100 tmp "
                  + " INNER JOIN PC_KMK_SUM_MST kmksum "
                  + " ON	tmp.KAI_CODE = kmksum.KAI_CODE"
                  + " AND	tmp.KMK_CODE = kmksum.KMK_CODE "
                  + " AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getPcItemOrganization().getCode())
                  + " AND	kmksum.HYJ_KBN = 1 " + " LEFT OUTER JOIN PC_BMN_MST bmn "
                  + " ON    tmp.KAI_CODE = bmn.KAI_CODE " + " AND 	tmp.DEP_CODE = bmn.DEP_CODE "
                  + " LEFT OUTER JOIN CUR_MST cur " + " ON	tmp.KAI_CODE = cur.KAI_CODE "
                  + " AND	tmp.CUR_CODE = cur.CUR_CODE " + " LEFT OUTER JOIN PC_HKM_MST hkm "
                  + " ON 	tmp.KAI_CODE = hkm.KAI_CODE " + " AND 	tmp.KMK_CODE = hkm.KMK_CODE "
                  + " AND	tmp.HKM_CODE = hkm.HKM_CODE " + " LEFT OUTER JOIN PC_UKM_MST ukm "
                  + " ON	tmp.KAI_CODE = ukm.KAI_CODE " + " AND	tmp.KMK_CODE = ukm.KMK_CODE "
                  + " AND	tmp.HKM_CODE = ukm.HKM_CODE " + " AND	tmp.UKM_CODE = ukm.UKM_CODE "
                  + getSegmentJoinSql(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle(), 1)
                  + getSegmentJoinSql(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle(), 2)
                  + getSegmentJoinSql(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle(), 3)
                  + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " bmn.DEP_NAME, "
                  + " tmp.GROUP1_CODE, "
                  + " tmp.GROUP2_CODE, "
                  + " tmp.GROUP3_CODE, "
                  + getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) + ", "
                  + getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) + ", "
                  + getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) + ", "
                  + " kmksum.KMK_CODE, " + " kmksum.KOK_NAME, " + " tmp.HKM_CODE, " + " hkm.HKM_NAME, "
                  + " tmp.UKM_CODE, "
                  + " ukm.UKM_NAME, "
                  + " kmksum.ODR, "
                  + " tmp.CUR_CODE, "
                  + " cur.DEC_KETA, "
                  + " tmp.ROW_TYPE  " + " HAVING	SUM(OCCUR) <> 0 " + " OR		SUM(PRE_OCCUR) <> 0 "
                  + " OR		SUM(BALANCE) <> 0 "
                  + " OR		SUM(PRE_BALANCE) <> 0 "
                  + " ORDER BY " + " tmp.DEP_CODE, " + " tmp.GROUP1_CODE, " + " tmp.GROUP2_CODE, " + " tmp.GROUP3_CODE, "
                  + " kmksum.ODR, "
                  + " kmksum.KMK_CODE, "
                  + " CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, "
                  + " tmp.HKM_CODE, "
                  + " CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, "
                  + " tmp.UKM_CODE, "
                  + " tmp.ROW_TYPE ";

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // mapping reads the whole result set before the result set and the statement are
            // closed.
            book = mapping(condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     * Returns the select-list expression for one group's name. For NONE this is the literal NULL;
     * for the other angles it is a column of the alias that getSegmentJoinSql adds for the same
     * angle. Any other value gives an empty string.
     */
    protected String getSegmentColumnName(SegmentAngle managementAngle) {

        if (SegmentAngle.NONE == managementAngle) {
            return "NULL";
        } else if (SegmentAngle.DEPARTMENT == managementAngle) {
            return "gbmn.DEP_NAME";
        } else if (SegmentAngle.CUSTOMER == managementAngle) {
            return "gtri.TRI_NAME";
        } else if (SegmentAngle.SEGMENT1 == managementAngle) {
            return "gknr1.KNR_NAME_1";
        } else if (SegmentAngle.SEGMENT2 == managementAngle) {
            return "gknr2.KNR_NAME_2";
        } else if (SegmentAngle.SEGMENT3 == managementAngle) {
            return "gknr3.KNR_NAME_3";
        }

        return "";
    }

    /**
     * Builds the LEFT OUTER JOIN that supplies the name for group slot index, which get passes as
     * 1 to 3. The join matches tmp.GROUPn_CODE to the master's code column. DEPARTMENT is the
     * exception: it joins on tmp.DEP_CODE and ignores index. Example: CUSTOMER with index 2 joins
     * PC_TRI_MST gtri on tmp.GROUP2_CODE = gtri.TRI_CODE. NONE and any unlisted angle add no join.
     */
    protected String getSegmentJoinSql(SegmentAngle segmentAngle, int index) {

        if (SegmentAngle.NONE == segmentAngle) {
            return "";
        } else if (SegmentAngle.DEPARTMENT == segmentAngle) {
            return " LEFT OUTER JOIN PC_BMN_MST gbmn " + " ON	tmp.KAI_CODE = gbmn.KAI_CODE "
                   + " AND	tmp.DEP_CODE = gbmn.DEP_CODE ";
        } else if (SegmentAngle.CUSTOMER == segmentAngle) {
            return " LEFT OUTER JOIN PC_TRI_MST gtri " + " ON	tmp.KAI_CODE = gtri.KAI_CODE " + " AND	tmp.GROUP"

                   + Integer.toString(index)
                   + "_CODE = gtri.TRI_CODE ";
        } else if (SegmentAngle.SEGMENT1 == segmentAngle) {
            return " LEFT OUTER JOIN PC_SET1_MST gknr1 " + " ON	tmp.KAI_CODE = gknr1.KAI_CODE " + " AND	tmp.GROUP"

                   + Integer.toString(index)
                   + "_CODE = gknr1.KNR_CODE_1 ";
        } else if (SegmentAngle.SEGMENT2 == segmentAngle) {
            return " LEFT OUTER JOIN PC_SET2_MST gknr2 " + " ON	tmp.KAI_CODE = gknr2.KAI_CODE " + " AND	tmp.GROUP"

                   + Integer.toString(index)
                   + "_CODE = gknr2.KNR_CODE_2 ";
        } else if (SegmentAngle.SEGMENT3 == segmentAngle) {
            return " LEFT OUTER JOIN PC_SET3_MST gknr3 " + " ON	tmp.KAI_CODE = gknr3.KAI_CODE " + " AND	tmp.GROUP"

                   + Integer.toString(index)
                   + "_CODE = gknr3.KNR_CODE_3 ";
        }

        return "";
    }

    /**
     * Copies the report condition into a BalanceGetter condition. The dates pass through
     * DateUtil.getFirstDate and getLastDate, and item sum is always set to true.
     */
    protected BalanceGetterCondition toBalanceGetterCondition(BalanceSheetCompareGetterCondition condition) {

        BalanceGetterCondition bgc = new BalanceGetterCondition();
        bgc.setCompany(condition.getCompany());
        bgc.setPcAccountConfig(condition.getPcAccountConfig());
        bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
        bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
        bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
        bgc.setItemLevel(condition.getItemLevel());
        bgc.setPcItemOrganization(condition.getPcItemOrganization());
        bgc.setSegmentAngleSearchConditions(condition.getSegmentAngleSearchConditions());
        bgc.setConSwk(condition.isConSwk());
        bgc.setAccountBook(condition.getAccountBook());
        bgc.setCurrencyType(condition.getCurrencyType());
        bgc.setItemSum(true);

        return bgc;
    }

    /**
     * Creates the book and walks the ordered result set once. When the page row number is
     * non-zero, the row limit is that number minus 2 if the third angle is set, minus 1 if only
     * the second is, and unchanged otherwise. Example: 40 with three angles gives 38, and 0 stays
     * 0.
     */
    protected BalanceSheetCompareBook mapping(BalanceSheetCompareGetterCondition condition, ResultSet rs)
            throws Exception {
        BalanceSheetCompareBook book = new BalanceSheetCompareBook();
        book.setCondition(condition);

        book.setMaxRowCount(condition.getPageRowNo());

        if (condition.getPageRowNo() != 0) {
            if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
                book.setMaxRowCount(condition.getPageRowNo() - 2);
            }
            else if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
                book.setMaxRowCount(condition.getPageRowNo() - 1);

            }
        }

        String depCode = null;
        String group1Code = null;
        String group2Code = null;
        String group3Code = null;

        // The remembered codes start as null. Because String.equals(null) is false, the first row
        // always adds a header.
        while (rs.next()) {

            // A header is added before the detail whenever the department code or any group code
            // differs from the previous row's. Both sides are compared after Util.avoidNullNT.
            if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)
                || !Util.avoidNullNT(rs.getString("GROUP1_CODE")).equals(group1Code)
                || !Util.avoidNullNT(rs.getString("GROUP2_CODE")).equals(group2Code)
                || !Util.avoidNullNT(rs.getString("GROUP3_CODE")).equals(group3Code)) {

                BalanceSheetCompareHeader header = getHeader(rs);
                book.addHeader(header);
            }

            // Every row becomes one detail, so details follow the header of their group.
            BalanceSheetCompareDetail detail = getDetail(rs);
            book.addDetail(detail);

            // The codes are stored with the same null handling as the comparison above, so both
            // sides match.
            depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
            group1Code = Util.avoidNullNT(rs.getString("GROUP1_CODE"));
            group2Code = Util.avoidNullNT(rs.getString("GROUP2_CODE"));
            group3Code = Util.avoidNullNT(rs.getString("GROUP3_CODE"));
        }

        return book;
    }

    protected BalanceSheetCompareHeader getHeader(ResultSet rs) throws Exception {
        BalanceSheetCompareHeader header = new BalanceSheetCompareHeader();

        header.setDepartmentCode(rs.getString("DEP_CODE"));
        header.setDepartmentName(rs.getString("DEP_NAME"));
        header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
        header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
        header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
        header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
        header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
        header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));

        return header;
    }

    /**
     * The row type follows the deepest code present. A non-empty UKM_CODE gives DetailItem;
     * failing that, a non-empty HKM_CODE gives SubItem; otherwise the type is Item.
     */
    protected BalanceSheetCompareDetail getDetail(ResultSet rs) throws Exception {

        BalanceSheetCompareDetail detail = new BalanceSheetCompareDetail();

        if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
            detail.setRowType(BalanceSheetCompareDetail.RowType.DetailItem);
        } else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
            detail.setRowType(BalanceSheetCompareDetail.RowType.SubItem);
        } else {
            detail.setRowType(BalanceSheetCompareDetail.RowType.Item);
        }

        detail.setItemCode(rs.getString("KMK_CODE"));
        detail.setItemName(rs.getString("KMK_NAME"));
        detail.setSubItemCode(rs.getString("HKM_CODE"));
        detail.setSubItemName(rs.getString("HKM_NAME"));
        detail.setDetailItemCode(rs.getString("UKM_CODE"));
        detail.setDetailItemName(rs.getString("UKM_NAME"));
        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));
        detail.setPreOccur(rs.getBigDecimal("PRE_OCCUR"));
        detail.setOccur(rs.getBigDecimal("OCCUR"));
        detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));
        detail.setBalance(rs.getBigDecimal("BALANCE"));

        // The difference is current minus prior. The percentage is current divided by prior to 10
        // places, rounded half-up, multiplied by DecimalUtil.HUNDRED, then rounded by roundNum to
        // 0 places. It stays unset when the prior amount is null or zero. Example: OCCUR 150 and
        // PRE_OCCUR 120 give a difference of 30 and 1.25 × 100 = 125.
        detail.setOccurDif(detail.getOccur().subtract(detail.getPreOccur()));
        if (!DecimalUtil.isNullOrZero(detail.getPreOccur())) {
            detail.setOccurDifPer(DecimalUtil.roundNum(detail.getOccur()
                                                             .divide(detail.getPreOccur(), 10, BigDecimal.ROUND_HALF_UP)
                                                             .multiply(DecimalUtil.HUNDRED),
                                                       0));
        }
        // Balances follow the same rule. Example: BALANCE 80 against PRE_BALANCE 100 gives a
        // difference of -20 and a percentage of 0.8 × 100 = 80.
        detail.setBalanceDif(detail.getBalance().subtract(detail.getPreBalance()));
        if (!DecimalUtil.isNullOrZero(detail.getPreBalance())) {
            detail.setBalanceDifPer(DecimalUtil.roundNum(detail.getBalance()
                                                               .divide(detail.getPreBalance(),
                                                                       10,
                                                                       BigDecimal.ROUND_HALF_UP)
                                                               .multiply(DecimalUtil.HUNDRED),
                                                         0));
        }

        return detail;
    }
}
