/*
 * Serves cash-flow data. Most reads are delegated to a CashFlowGetter component obtained through
 * the inherited getComponent. The Excel and report methods render the fetched data in the current
 * user's language and return null when there is nothing to render. Two methods query the database
 * themselves with SQL built as strings, on a connection from DBUtil that is closed in a finally
 * block. getCashFlowMst lists cash-flow master rows joined with their ZGN_MST reason rows.
 * getTransferCashFlow fills item and cash-flow codes into each detail from the matching journal
 * line booked under another company code. Exceptions raised inside both are rethrown as
 * TException.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.excel.CashFlowAccountsExcel;
import jp.co.zaltefen.trans2.gl.excel.CashFlowDialogExcel;
import jp.co.zaltefen.trans2.gl.excel.CashFlowExcel;
import jp.co.zaltefen.trans2.gl.report.CashFlowLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Declares no fields of its own; each method obtains its DAO, layout or connection afresh on every
 * call.
 */
public class DirectMethodCashFlowManagerImpl extends TModel implements CashFlowManager {

    public CashFlowAccountsBook getCashFlowAccounts(CashFlowGetterCondition condition) throws TException {

        CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

        CashFlowAccountsBook book = dao.getCashFlowAccounts(condition);

        return book;
    }

    /**
     * Reuses getCashFlowAccounts, so the same condition yields the same book as the on-screen
     * query; a null or empty book gives null instead of an empty workbook.
     */
    public byte[] getAccountsExcel(CashFlowGetterCondition condition) throws TException {

        CashFlowAccountsBook book = getCashFlowAccounts(condition);

        if (book == null || book.isEmpty()) {
            return null;
        }

        CashFlowAccountsExcel layout = new CashFlowAccountsExcel(getUser().getLanguage());

        byte[] data = layout.getExcel(book);

        return data;
    }

    /**
     * The layout is created and given the condition before the emptiness check, but a null or
     * empty ledger book still makes the method return null rather than report bytes.
     */
    public byte[] getReport(CashFlowGetterCondition condition) throws TException {

        CashFlowLedgerBook book = getCashFlow(condition);

        CashFlowLayout layout = new CashFlowLayout(getUser().getLanguage());
        layout.setCondition(condition);

        if (book == null || book.isEmpty()) {
            return null;
        }

        byte[] data = layout.getReport(book);

        return data;
    }

    /**
     * Same flow as getReport but without passing the condition to the layout; a null or empty book
     * returns null.
     */
    public byte[] getExcel(CashFlowGetterCondition condition) throws TException {

        CashFlowLedgerBook book = getCashFlow(condition);

        CashFlowExcel layout = new CashFlowExcel(getUser().getLanguage());

        if (book == null || book.isEmpty()) {
            return null;
        }

        byte[] data = layout.getExcel(book);

        return data;
    }

    public CashFlowLedgerBook getCashFlow(CashFlowGetterCondition condition) throws TException {
        CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

        CashFlowLedgerBook book = dao.getCashFlow(condition);

        return book;
    }

    public List<OccurDetail> getOccur(CashFlowGetterCondition condition) throws TException {

        CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

        return dao.getOccur(condition);
    }

    public void setCashFlowItem(List<OccurDetail> list, CashFlowGetterCondition condition) throws TException {

        CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

        dao.setCashFlowItem(list, condition);
    }

    public void settle(List<OccurDetail> list, IncDecReasonMst incDecReasonMst, CurrencyType currencyType)
        throws TException {

    }

    /**
     * Builds one SELECT whose WHERE clause grows with each criterion set on the condition, then
     * maps every row through mapping in ORDER BY order.
     */
    public List<CashFlow> getCashFlowMst(CashFlowSearchCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        List<CashFlow> list = new ArrayList<CashFlow>();

        try {
            String sql = "";
            sql += " SELECT                                                                               \n";
            sql += "  cfl.KAI_CODE, cfl.CFL_CODE, cfl.CFL_NAME, cfl.CFL_NAME_S, cfl.CFL_NAME_K,           \n";
            sql += "  cfl.KMK_CODE, cfl.CFL_KBN, cfl.ZGN_CODE, zgn.ZGN_JIYU, zgn.TEK_CODE                 \n";
            sql += " FROM CFL_MST cfl                                                                     \n";
            sql += "      LEFT OUTER JOIN ZGN_MST zgn  ON cfl.KAI_CODE = zgn.KAI_CODE                     \n";
            sql += "                                  AND cfl.ZGN_CODE = zgn.ZGN_CODE                     \n";
            // WHERE 1 = 1 lets every optional filter below start with AND; with no criterion set,
            // every CFL_MST row is returned.
            sql += " WHERE 1 = 1                                                                          \n";
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                sql += "  AND cfl.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode()) + "\n";
            }
            if (!Util.isNullOrEmpty(condition.getCode())) {
                sql += "  AND cfl.CFL_CODE = " + SQLUtil.getParam(condition.getCode()) + "\n";
            }
            if (!Util.isNullOrEmpty(condition.getCodeLike())) {
                sql += "  AND cfl.CFL_CODE " + SQLUtil.getLikeStatement(condition.getCodeLike(), 1)
                    + "\n";
            }
            // The reason table is LEFT OUTER JOINed, so its columns are NULL for cash-flow rows
            // without a matching reason; any filter on zgn columns therefore also drops those
            // rows, because comparisons with NULL are never true.
            if (!Util.isNullOrEmpty(condition.getRemarkCode())) {
                sql += "  AND zgn.TEK_CODE = " + SQLUtil.getParam(condition.getRemarkCode()) + "\n";
            }
            if (!Util.isNullOrEmpty(condition.getRemarkCodeLike())) {
                sql += "  AND zgn.TEK_CODE "
                    + SQLUtil.getLikeStatement(condition.getRemarkCodeLike(), 1) + "\n";
            }
            if (!Util.isNullOrEmpty(condition.getReasonLike())) {
                sql += "  AND zgn.ZGN_JIYU "
                    + SQLUtil.getLikeStatement(condition.getReasonLike(), 3) + "\n";
            }
            // The item is passed to the null-or-empty check as an object, and only its code is put
            // into the SQL.
            if (!Util.isNullOrEmpty(condition.getItem())) {
                sql += "  AND cfl.KMK_CODE = " + SQLUtil.getParam(condition.getItem().getCode()) + "\n";
            }
            sql += " ORDER BY zgn.TEK_CODE ";

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                list.add(mapping(rs));
            }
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
     * Reads the ten columns selected by getCashFlowMst by name, so the SELECT list and this
     * mapping must be changed together.
     */
    protected CashFlow mapping(ResultSet rs) throws Exception {
        CashFlow bean = new CashFlow();

        bean.setCompanyCode(rs.getString("KAI_CODE"));
        bean.setCode(rs.getString("CFL_CODE"));
        bean.setName(rs.getString("CFL_NAME"));
        bean.setNames(rs.getString("CFL_NAME_S"));
        bean.setNamek(rs.getString("CFL_NAME_K"));
        bean.setItemCode(rs.getString("KMK_CODE"));
        // JDBC getInt returns 0 for SQL NULL, so a row with no CFL_KBN is mapped as add = true;
        // any non-zero value, for example 1, gives false.
        bean.setAdd(rs.getInt("CFL_KBN") == 0);
        bean.setReasonCode(rs.getString("ZGN_CODE"));
        bean.setReason(rs.getString("ZGN_JIYU"));
        bean.setRemarkCode(rs.getString("TEK_CODE"));

        return bean;
    }

    public CashFlowAccountsBook getBalanceByItem(CashFlowGetterCondition condition) throws TException {
        CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

        CashFlowAccountsBook book = dao.getBalanceByItem(condition);

        return book;

    }

    /**
     * Needs no database access: it renders the given details directly, and a null or empty list
     * returns null.
     */
    public byte[] getDetailExcel(CashFlowGetterCondition condition, List<OccurDetail> list) throws TException {

        if (list == null || list.isEmpty()) {
            return null;
        }

        CashFlowDialogExcel layout = new CashFlowDialogExcel(getUser().getLanguage());

        byte[] data = layout.getExcel(condition, list);

        return data;
    }

    /**
     * Updates each detail in place and returns the same list. For every detail it finds journal
     * lines with the same slip date, slip number and row number under a different company code.
     * From those lines it copies the item, sub-item and detail-item codes and names. It then looks
     * up the cash-flow code for that item in the detail's own company. A null row number throws
     * inside the try and surfaces as a TException.
     */
    public List<OccurDetail> getTransferCashFlow(List<OccurDetail> list) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            for (OccurDetail bean : list) {
                // Journal line of the same slip booked under another company
                String sql = "";

                // Both the slip date and the slip number are chosen by whether getSlipDate is
                // non-null: if it is set, slip date and slip number are used, otherwise cash slip
                // date and cash slip number. The master joins are outer joins, so a missing master
                // row leaves the corresponding name null rather than dropping the line.
                sql += " SELECT " + " swk.SWK_KMK_CODE, " + " kmk.KMK_NAME, " + " swk.SWK_HKM_CODE, "
                    + " hkm.HKM_NAME, " + " swk.SWK_UKM_CODE, " + " ukm.UKM_NAME " + " FROM " + " SWK_DTL swk "
                    + " LEFT OUTER JOIN KMK_MST kmk " + " ON\tswk.KAI_CODE = kmk.KAI_CODE " + " AND\tswk.SWK_KMK_CODE = kmk.KMK_CODE "
                    + " LEFT OUTER JOIN HKM_MST hkm " + " ON\tswk.KAI_CODE = hkm.KAI_CODE " + " AND\tswk.SWK_KMK_CODE = hkm.KMK_CODE "
                    + " AND\tswk.SWK_HKM_CODE = hkm.HKM_CODE " + " LEFT OUTER JOIN UKM_MST ukm "
                    + " ON\tswk.KAI_CODE = ukm.KAI_CODE " + " AND\tswk.SWK_KMK_CODE = ukm.KMK_CODE "
                    + " AND\tswk.SWK_HKM_CODE = ukm.HKM_CODE " + " AND\tswk.SWK_UKM_CODE = ukm.UKM_CODE " + " WHERE "
                    + "swk.KAI_CODE <> " + SQLUtil.getParam(bean.getCompanyCode()) + " AND\t"
                    + "swk.SWK_DEN_DATE = " + SQLUtil.getYYYYMMDDParam(bean.getSlipDate() != null ? bean.getSlipDate()
                        : bean.getCashSlipDate()) + " AND\t" + "swk.SWK_DEN_NO = "
                    + SQLUtil.getParam(bean.getSlipDate() != null ? bean.getSlipNo() : bean.getCashSlipNo())
                    + " AND\t" + "swk.SWK_GYO_NO = " + Integer.toString(bean.getRowNo().intValue()) + " AND\t"
                    + "swk.SWK_TUKE_KBN = 2 ";

                // OWN accepts SWK_ADJ_KBN 0 or 1 and IFRS accepts 0 or 2; any other account book
                // adds no adjustment filter.
                if (AccountBook.OWN == bean.getAccountBook()) {
                    sql += " AND\tswk.SWK_ADJ_KBN IN (0, 1) ";
                } else if (AccountBook.IFRS == bean.getAccountBook()) {
                    sql += " AND\tswk.SWK_ADJ_KBN IN (0, 2) ";
                }

                // KEY maps to SWK_BOOK_NO 1 and FUNCTIONAL to 2; any other currency type leaves
                // the book number unfiltered.
                if (CurrencyType.KEY == bean.getCurrencyType()) {
                    sql += " AND\tswk.SWK_BOOK_NO = 1 ";
                } else if (CurrencyType.FUNCTIONAL == bean.getCurrencyType()) {
                    sql += " AND\tswk.SWK_BOOK_NO = 2 ";
                }

                Statement statement = DBUtil.getStatement(conn);
                ResultSet rs = DBUtil.select(statement, sql);

                // Each matching line overwrites the item fields and cash-flow code on the same
                // bean, so when several lines match, the last one read wins; when none match, the
                // bean keeps its existing values.
                while (rs.next()) {
                    bean.setItemCode(rs.getString("SWK_KMK_CODE"));
                    bean.setItemName(rs.getString("KMK_NAME"));
                    bean.setSubItemCode(rs.getString("SWK_HKM_CODE"));
                    bean.setSubItemName(rs.getString("HKM_NAME"));
                    bean.setDetailItemCode(rs.getString("SWK_UKM_CODE"));
                    bean.setDetailItemName(rs.getString("UKM_NAME"));

                    // Reusing sql is harmless here because the outer query has already been
                    // executed; this lookup uses the detail's own company code, not the other
                    // company's.
                    sql = " SELECT " + " CFL_CODE, " + " CFL_NAME, " + " GAKU_HYG_KBN, " + " CFL_KBN " + " FROM " + " CFL_MST "
                        + " WHERE " + "KAI_CODE = " + SQLUtil.getParam(bean.getCompanyCode()) + " AND\t"
                        + "KMK_CODE = " + SQLUtil.getParam(bean.getItemCode());

                    Statement cstatement = DBUtil.getStatement(conn);
                    ResultSet crs = DBUtil.select(cstatement, sql);

                    // Cleared first so that a cash-flow code from an earlier matching line, or
                    // from before the call, does not survive when no master row qualifies.
                    bean.setCashflowCode(null);
                    bean.setCashflowName(null);

                    // Rows are taken in database order. The first row with GAKU_HYG_KBN 0 wins
                    // outright. Otherwise, for example, a row with CFL_KBN 1 is taken only when
                    // the detail is on the credit side, and CFL_KBN 0 only when it is on the debit
                    // side. A row matching neither rule is skipped.
                    while (crs.next()) {
                        if (crs.getInt("GAKU_HYG_KBN") == 0) {
                            bean.setCashflowCode(crs.getString("CFL_CODE"));
                            bean.setCashflowName(crs.getString("CFL_NAME"));
                            break;
                        } else if (crs.getInt("GAKU_HYG_KBN") != 0) {
                            // Cash flow depends on the debit/credit side
                            if (crs.getInt("CFL_KBN") == 0 && Dc.DEBIT == bean.getDc()) {
                                bean.setCashflowCode(crs.getString("CFL_CODE"));
                                bean.setCashflowName(crs.getString("CFL_NAME"));
                                break;
                            } else if (crs.getInt("CFL_KBN") == 1 && Dc.CREDIT == bean.getDc()) {
                                bean.setCashflowCode(crs.getString("CFL_CODE"));
                                bean.setCashflowName(crs.getString("CFL_NAME"));
                                break;
                            }
                        }
                    }

                    DBUtil.close(crs);
                    DBUtil.close(cstatement);

                }
                DBUtil.close(rs);
                DBUtil.close(statement);

            }
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return list;
    }
}
