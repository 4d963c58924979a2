/*
 * Builds the statement of surplus in two steps, which get always runs in order. setData turns the
 * request into a BalanceGetterCondition and calls BalanceGetter.setBalance with it. getBook then
 * runs one SQL query that reads T_PC_BALANCE_WORK, joins the item, department, sub-item and
 * detail-item masters, and orders rows by department. mapping walks the result set once: it opens
 * a header whenever the department code changes and turns every row into a detail whose balance is
 * brought-forward plus period occurrence.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ss;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

/**
 * 剰余金計算書
 */
public class PcStatementOfSurplusGetterImpl extends TModel implements PcStatementOfSurplusGetter {

    /**
     * @see jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusGetter#get(jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusGetterCondition)
     */
    public PcStatementOfSurplusBook get(PcStatementOfSurplusGetterCondition condition) throws TException {
        // getBook computes no balances itself; it only reads T_PC_BALANCE_WORK, so setData runs
        // first.
        setData(condition);
        PcStatementOfSurplusBook book = getBook(condition);
        return book;
    }

    /**
     * 試算表
     * 
     * @param condition 試算表条件
     * @throws TException
     */
    public void setData(PcStatementOfSurplusGetterCondition condition) throws TException {

        // 試算表条件
        BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

        // 試算表Getter取得
        BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);

        // セット
        bg.setBalance(bgc);
    }

    /**
     * @param condition
     * @return BalanceGetterCondition
     */
    protected BalanceGetterCondition getBalanceGetterCondition(PcStatementOfSurplusGetterCondition condition) {

        BalanceGetterCondition bgc = new BalanceGetterCondition();
        bgc.setCompany(condition.getCompany());
        // The period bounds are normalised by DateUtil here rather than in the condition, so the
        // caller's dates stay untouched.
        bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
        bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
        bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
        bgc.setItemLevel(condition.getItemLevel());
        bgc.setPcItemOrganization(condition.getPcItemOrganization());
        bgc.setConSwk(condition.isConSwk());
        bgc.setAccountBook(condition.getAccountBook());
        bgc.setCurrencyType(condition.getCurrencyType());
        // Always true, whatever the request holds; pageRowNo, user and pcAccountConfig are not
        // copied at all.
        bgc.setItemSum(true);

        return bgc;
    }

    /**
     * 剰余金計算書データ取得
     * 
     * @param condition 剰余金計算書条件
     * @return 剰余金計算書Book
     * @throws TException
     */
    protected PcStatementOfSurplusBook getBook(PcStatementOfSurplusGetterCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        PcStatementOfSurplusBook book = null;
        try {

            String sql;

            // Each summary item in PC_KMK_SUM_MST is kept only if a PC_SWK_KMK_MST row matches
            // with KMK_CNT = 1. Because tmpBmn joins on KAI_CODE only, each kept item is paired
            // with every department present in T_PC_BALANCE_WORK for the same company. The
            // aggregated balances are then outer-joined, so an item with no movement in a
            // department still yields a row whose amounts NVL turns into 0.
            sql = " SELECT "
                + " kmksum.KAI_CODE, "
                + " tmpBmn.DEP_CODE, "
                + " bmn.DEP_NAME, "
                + " bmn.DEP_NAME_S, "
                + " kmksum.KMK_CODE, "
                + " kmksum.KOK_NAME KMK_NAME, "
                + " tmp.HKM_CODE, "
                + " hkm.HKM_NAME, "
                + " hkm.HKM_NAME_S, "
                + " tmp.UKM_CODE, "
                + " ukm.UKM_NAME, "
                + " ukm.UKM_NAME_S, "
                + " tmp.CUR_CODE, "
                + " cur.DEC_KETA, "
                + " NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, "
                + " NVL(tmp.DEBIT, 0) DEBIT, "
                + " NVL(tmp.CREDIT, 0) CREDIT, "
                + " NVL(tmp.OCCUR, 0) OCCUR, "
                + " tmp.ROW_TYPE "
                + " FROM "
                + " PC_KMK_SUM_MST kmksum "
                + " INNER JOIN PC_SWK_KMK_MST kmk "
                + " ON\tkmksum.KAI_CODE = kmk.KAI_CODE " 
                + " AND\tkmksum.KMK_CODE = kmk.KMK_CODE "
                + " AND\tkmk.KMK_CNT = 1 " 
                + " INNER JOIN ( "
                + " SELECT "
                + " KAI_CODE, " 
                + " DEP_CODE  "
                + " FROM "
                + " T_PC_BALANCE_WORK "
                + " GROUP BY "
                + " KAI_CODE, " 
                + " DEP_CODE  "
                + " ) tmpBmn "
                + " ON\tkmksum.KAI_CODE = tmpBmn.KAI_CODE " 
                + " LEFT OUTER JOIN "
                + " ( "
                + " SELECT "
                + " tmp.KAI_CODE, "
                + " tmp.DEP_CODE, "
                + " tmp.KMK_CODE, "
                + " tmp.HKM_CODE, "
                + " tmp.UKM_CODE, "
                + " NULL CUR_CODE, "
                + " SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, "
                + " SUM(NVL(tmp.DEBIT, 0)) DEBIT, "
                + " SUM(NVL(tmp.CREDIT, 0)) CREDIT, "
                + " SUM(CASE "
                + " WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) "
                + " ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) "
                + " END) OCCUR, "
                + " 0 ROW_TYPE " 
                + " FROM "
                + " T_PC_BALANCE_WORK tmp "
                + " INNER JOIN PC_KMK_MST kmk " 
                + " ON\ttmp.KAI_CODE = kmk.KAI_CODE " 
                + " AND\ttmp.KMK_CODE = kmk.KMK_CODE "
                + " GROUP BY "
                + " tmp.KAI_CODE, " 
                + " tmp.DEP_CODE, " 
                + " tmp.KMK_CODE, " 
                + " tmp.HKM_CODE, "
                + " tmp.UKM_CODE ";

            // The subquery sums work rows per company, department, item, sub-item and detail item.
            // OCCUR follows the item's DC_KBN: for example, debit 100 and credit 30 give 70 when
            // DC_KBN is 0 and -70 otherwise.
            sql += " ) tmp ";

            sql += " ON\tkmksum.KAI_CODE = tmp.KAI_CODE ";
            sql += " AND\tkmksum.KMK_CODE = tmp.KMK_CODE ";

            sql += " AND\ttmpBmn.KAI_CODE = tmp.KAI_CODE ";
            // Matching on the department as well stops each department row from picking up another
            // department's balances.
            sql += " AND\ttmpBmn.DEP_CODE = tmp.DEP_CODE ";

            // 部門名称マスタ
            sql += " LEFT OUTER JOIN PC_BMN_MST bmn ";
            sql += " ON    tmpBmn.KAI_CODE = bmn.KAI_CODE ";
            sql += " AND \ttmpBmn.DEP_CODE = bmn.DEP_CODE ";

            // 通貨マスタ
            sql += " LEFT OUTER JOIN CUR_MST cur ";
            sql += " ON\ttmp.KAI_CODE = cur.KAI_CODE ";
            // CUR_CODE is the NULL literal from the subquery, so this join finds no currency row
            // and DEC_KETA comes back NULL.
            sql += " AND\ttmp.CUR_CODE = cur.CUR_CODE ";

            // 補助科目マスタ
            sql += " LEFT OUTER JOIN PC_HKM_MST hkm ";
            sql += " ON \ttmp.KAI_CODE = hkm.KAI_CODE ";
            sql += " AND \ttmp.KMK_CODE = hkm.KMK_CODE ";
            sql += " AND\ttmp.HKM_CODE = hkm.HKM_CODE ";

            // 内訳科目マスタ
            sql += " LEFT OUTER JOIN PC_UKM_MST ukm ";
            sql += " ON\ttmp.KAI_CODE = ukm.KAI_CODE ";
            sql += " AND\ttmp.KMK_CODE = ukm.KMK_CODE ";
            sql += " AND\ttmp.HKM_CODE = ukm.HKM_CODE ";
            sql += " AND\ttmp.UKM_CODE = ukm.UKM_CODE ";

            sql += " WHERE";
            // The company and item-organization codes are concatenated into the SQL text through
            // SQLUtil.getParam; a null company or organization throws before the query runs.
            sql += "\tkmksum.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
            sql += " AND\tkmksum.KMT_CODE = " + SQLUtil.getParam(condition.getPcItemOrganization().getCode());
            sql += " AND\tkmksum.HYJ_KBN = 1 ";

            // 順番
            sql += " ORDER BY ";
            // Sorting by department first lets mapping see each department's rows together, so it
            // adds one header per change of DEP_CODE.
            sql += " tmpBmn.DEP_CODE, ";
            sql += " kmksum.ODR, ";
            sql += " kmksum.KMK_CODE, ";
            // Within one item, the row without a sub-item sorts before the sub-item rows. Within a
            // sub-item, the row without a detail item sorts first. Rows therefore appear in item,
            // sub-item, detail outline order.
            sql += " CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ";
            sql += " tmp.HKM_CODE, ";
            sql += " CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ";
            sql += " tmp.UKM_CODE, ";
            sql += " tmp.ROW_TYPE, ";
            sql += " tmp.CUR_CODE ";

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);

            book = mapping(condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (TException e) {
            // A TException is rethrown as is, so it is not wrapped twice; any other exception,
            // such as an SQLException, is wrapped in a new TException below.
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // Runs on success and on failure alike, so the connection is released even when the
            // query or mapping throws.
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     * @param condition 剰余金計算書条件
     * @param rs ResultSet
     * @return 剰余金計算書Book
     * @throws Exception
     */
    protected PcStatementOfSurplusBook mapping(PcStatementOfSurplusGetterCondition condition, ResultSet rs)
        throws Exception {

        PcStatementOfSurplusBook book = new PcStatementOfSurplusBook();

        book.setCondition(condition);
        // The book's maximum row count comes from pageRowNo, which is 32 unless changed.
        book.setMaxRowCount(condition.getPageRowNo());

        // depCode starts null and String.equals(null) is false, so the first row always opens a
        // header. After that, a header is added only when DEP_CODE differs: rows for departments
        // A, A, B give headers A and B and three details.
        String depCode = null;
        while (rs.next()) {

            // 部門コード
            if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {
                // ヘッダ
                PcStatementOfSurplusHeader header = getHeader(rs);
                book.addHeader(header);
            }

            // 明細
            PcStatementOfSurplusDetail detail = getDetail(rs);
            book.addDetail(detail);

            // 部門コードを保持
            depCode = Util.avoidNull(rs.getString("DEP_CODE"));
        }

        return book;

    }

    /**
     * @param rs
     * @return ヘッダ
     * @throws Exception
     */
    protected PcStatementOfSurplusHeader getHeader(ResultSet rs) throws Exception {

        PcStatementOfSurplusHeader header = new PcStatementOfSurplusHeader();
        header.setDepartmentCode(rs.getString("DEP_CODE")); // 部門コード
        header.setDepartmentName(rs.getString("DEP_NAME")); // 部門名称
        return header;
    }

    /**
     * @param rs
     * @return 明細
     * @throws Exception
     */
    protected PcStatementOfSurplusDetail getDetail(ResultSet rs) throws Exception {

        PcStatementOfSurplusDetail detail = new PcStatementOfSurplusDetail();

        // The row type comes from the deepest code present: a detail-item code means DetailItem,
        // otherwise a sub-item code means SubItem, otherwise Item. An item with no work rows has
        // both codes null and becomes Item.
        if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
            detail.setRowType(PcStatementOfSurplusDetail.RowType.DetailItem);
        } else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
            detail.setRowType(PcStatementOfSurplusDetail.RowType.SubItem);
        } else {
            detail.setRowType(PcStatementOfSurplusDetail.RowType.Item);
        }

        detail.setItemCode(rs.getString("KMK_CODE")); // 科目コード
        detail.setItemName(rs.getString("KMK_NAME")); // 科目名称
        detail.setSubItemCode(rs.getString("HKM_CODE")); // 補助コード
        detail.setSubItemName(rs.getString("HKM_NAME")); // 補助名称
        detail.setDetailItemCode(rs.getString("UKM_CODE")); // 内訳コード
        detail.setDetailItemName(rs.getString("UKM_NAME")); // 内訳名称
        detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE")); // 前期繰越
        detail.setDebit(rs.getBigDecimal("DEBIT")); // 借方
        detail.setCredit(rs.getBigDecimal("CREDIT")); // 貸方
        detail.setOccur(rs.getBigDecimal("OCCUR")); // 当期発生
        // The balance is brought-forward plus occurrence, for example 1000 + 70 = 1070; the SQL's
        // NVL keeps both values non-null, so add never receives null.
        detail.setBalance(detail.getPreviousBalance().add(detail.getOccur())); // 残高
        detail.setCurrencyCode(rs.getString("CUR_CODE")); // 通貨コード
        // getInt returns 0 for an SQL NULL, which is what DEC_KETA holds when no currency row
        // joins.
        detail.setDecimalPoint(rs.getInt("DEC_KETA")); // 小数点

        return detail;
    }

}
