/*
 * Builds the unsettled-balance report for a search condition: getData runs one SQL query over
 * AP_SWK_HDR, and mapping turns the rows into a book of department headers, detail lines and total
 * lines. The query nets each row of data kind '21' and update kind 4 against the '22' row that its
 * SWK_KARI_CR_DEN_NO points to, and drops rows whose net amount is zero. setDetail adds each
 * amount into three running totals held in fields. Each create*Sum method emits one total and
 * zeroes it, so a total covers the rows since it was last emitted.
 */
package jp.co.zaltefen.trans2.ep.model.unsettled.balance;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 未清算残高一覧表DAOクラス
 */
public class UnsettledBalanceDaoImpl extends TModel implements UnsettledBalanceDao {
    
    /** 社員合計  */
    BigDecimal empSum = BigDecimal.ZERO;
    
    /** 部合計  */
    BigDecimal depSum = BigDecimal.ZERO;
    
    /** 総合計  */
    BigDecimal totalSum = BigDecimal.ZERO;

    /**
     * Opens a connection, runs the query and passes the result set to mapping. mapping's book
     * replaces the empty one created here, so no matching rows yields null. Any failure is wrapped
     * in TException, and the connection is closed in finally on every path.
     */
    @Override
    public UnsettledBalanceSlipBook getData(UnsettledBalanceSearchCondition condition) throws TException {
        Connection conn = DBUtil.getConnection();
        UnsettledBalanceSlipBook book = new UnsettledBalanceSlipBook();
        try {
            SQLCreator sql = new SQLCreator();
            sql.add("");
            sql.add("SELECT");
            sql.add("  EMP_CODE,");
            sql.add("  EMP_NAME,");
            sql.add("  DEP_CODE,");
            sql.add("  DEP_NAME,");
            sql.add("  KARI_KIN,");
            sql.add("  IN_KARI_KIN,");
            sql.add("  DEN_DATE,");
            sql.add("  SIHA_DATE,");
            sql.add("  SSY_DATE,");
            sql.add("  DEN_NO,");
            sql.add("  SEI_NO,");
            sql.add("  TEK,");
            sql.add("  CUR_CODE,");
            sql.add("  DEC_KETA");
            sql.add("FROM(");
            sql.add("  SELECT");
            sql.add("    swk.SWK_EMP_CODE EMP_CODE,");
            sql.add("    emp.EMP_NAME EMP_NAME,");
            sql.add("    swk.SWK_KARI_DEP_CODE DEP_CODE,");
            sql.add("    dep.DEP_NAME DEP_NAME,");
            // Null amounts count as 0 on both sides. A row with no '22' counterpart keeps its full
            // amount, so 10000 stays 10000, while 10000 minus a 4000 counterpart gives 6000.
            sql.add("    (CASE");
            sql.add("      WHEN swk.SWK_KARI_KIN IS NULL");
            sql.add("      THEN 0");
            sql.add("      ELSE swk.SWK_KARI_KIN");
            sql.add("    END)");
            sql.add("    -");
            sql.add("    (CASE");
            sql.add("      WHEN exp.SWK_KARI_KIN IS NULL");
            sql.add("      THEN 0");
            sql.add("      ELSE exp.SWK_KARI_KIN");
            sql.add("    END) KARI_KIN,");
            // The same netting is applied to IN_KARI_KIN, but only KARI_KIN decides which rows
            // pass the outer filter.
            sql.add("    (CASE");
            sql.add("      WHEN swk.SWK_IN_KARI_KIN IS NULL");
            sql.add("      THEN 0");
            sql.add("      ELSE swk.SWK_IN_KARI_KIN");
            sql.add("    END)");
            sql.add("    -");
            sql.add("    (CASE");
            sql.add("      WHEN exp.SWK_IN_KARI_KIN IS NULL");
            sql.add("      THEN 0");
            sql.add("      ELSE exp.SWK_IN_KARI_KIN");
            sql.add("    END) IN_KARI_KIN,");
            sql.add("    swk.SWK_DEN_DATE DEN_DATE,");
            sql.add("    swk.SWK_SIHA_DATE SIHA_DATE,");
            sql.add("    swk.SWK_SSY_DATE SSY_DATE,");
            sql.add("    swk.SWK_DEN_NO DEN_NO,");
            sql.add("    swk.SWK_SEI_NO SEI_NO,");
            sql.add("    swk.SWK_TEK TEK,");
            sql.add("    swk.SWK_CUR_CODE CUR_CODE,");
            sql.add("    cur.DEC_KETA DEC_KETA");
            sql.add("  FROM");
            sql.add("    AP_SWK_HDR swk");
            // The '22' row is matched within the same company on the slip number held in
            // SWK_KARI_CR_DEN_NO. The left joins keep rows that have no counterpart or no master
            // record, leaving their names and DEC_KETA null.
            sql.add("  LEFT OUTER JOIN");
            sql.add("    AP_SWK_HDR exp");
            sql.add("    ON swk.KAI_CODE = exp.KAI_CODE");
            sql.add("    AND swk.SWK_KARI_CR_DEN_NO = exp.SWK_DEN_NO");
            sql.add("    AND exp.SWK_DATA_KBN = '22'");
            sql.add("  LEFT OUTER JOIN");
            sql.add("    EMP_MST emp");
            sql.add("    ON swk.KAI_CODE = emp.KAI_CODE");
            sql.add("    AND swk.SWK_EMP_CODE = emp.EMP_CODE");
            sql.add("  LEFT OUTER JOIN");
            sql.add("    BMN_MST dep");
            sql.add("    ON swk.KAI_CODE = dep.KAI_CODE");
            sql.add("    AND swk.SWK_KARI_DEP_CODE = dep.DEP_CODE");
            sql.add("  LEFT OUTER JOIN");
            sql.add("    CUR_MST cur");
            sql.add("    ON swk.KAI_CODE = cur.KAI_CODE");
            sql.add("    AND swk.SWK_CUR_CODE = cur.CUR_CODE");
            // 1=1 lets each optional filter below begin with AND, whether or not an earlier filter
            // was added.
            sql.add("  WHERE 1=1");
            // Each filter is added only for a non-empty condition value, passed alongside its ?
            // placeholder. An empty company code therefore applies no company filter.
            if (!Util.isNullOrEmpty(condition.getCompany().getCode())) {
                sql.add("  AND swk.KAI_CODE = ?", condition.getCompany().getCode());
            }
            // The target date bounds the slip date and the expense date bounds SWK_SSY_DATE; both
            // limits are inclusive.
            if (!Util.isNullOrEmpty(condition.getTargetDate())) {
                sql.add("  AND swk.SWK_DEN_DATE <= ?", condition.getTargetDate());
            }
            if (!Util.isNullOrEmpty(condition.getExpenseDate())) {
                sql.add("  AND swk.SWK_SSY_DATE <= ?", condition.getExpenseDate());
            }
            if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
                sql.add("  AND swk.SWK_KARI_DEP_CODE = ?", condition.getDepartmentCode());
            }
            if (!Util.isNullOrEmpty(condition.getEmployeeCode())) {
                sql.add("  AND swk.SWK_EMP_CODE = ?", condition.getEmployeeCode());
            }
            sql.add("  AND swk.SWK_DATA_KBN = '21'");
            sql.add("  AND swk.SWK_UPD_KBN = 4 ");
            // mapping detects breaks by comparing each row with the previous one, so it relies on
            // rows grouped by department and then by employee.
            sql.add("  ORDER BY");
            sql.add("    swk.SWK_KARI_DEP_CODE,");
            sql.add("    swk.SWK_EMP_CODE,");
            sql.add("    swk.SWK_DEN_DATE,");
            sql.add("    swk.SWK_DEN_NO,");
            sql.add("    swk.SWK_SSY_DATE");
            sql.add(") d1 ");
            // Rows whose net KARI_KIN is exactly zero are excluded, for example 10000 netted
            // against a 10000 counterpart.
            sql.add("WHERE KARI_KIN <> 0");

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);
            // mapping returns null when no rows match, and getData then returns that null.
            book = mapping(condition, rs);

            DBUtil.close(statement);
            DBUtil.close(rs);
            
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
        return book;
    }

    /**
     * 検索結果のマッピング処理.
     *
     * @param condition 検索条件
     * @param rs 検索結果
     * @return 未清算残高一覧表クラス
     * @throws TException 例外
     */
    protected UnsettledBalanceSlipBook mapping(UnsettledBalanceSearchCondition condition, ResultSet rs) throws TException {
        // count tracks the lines on the current page; once it exceeds 14, a header for the same
        // department is repeated before the next row. runCount only records whether any row was
        // read. deptCode, deptName and emplCode hold the group of the previous row.
        UnsettledBalanceSlipBook book = new UnsettledBalanceSlipBook();
        book.setCondition(condition);
        int count = 0;
        int runCount = 0;
        String deptCode = null;
        String deptName = null;
        String emplCode = null;
        
        try {
            int rowNum = 1;
            while (rs.next()) {
                // The first row opens the first department page and seeds the group keys without
                // emitting any totals.
                if (rowNum == 1) {
                    book.addHeader(createHeader(rs.getString("DEP_CODE"), rs.getString("DEP_NAME")));
                    book.addDetail(setDetail(rs));
                    deptCode = rs.getString("DEP_CODE");
                    deptName = rs.getString("DEP_NAME");
                    emplCode = rs.getString("EMP_CODE");
                }
                else {
                    // 部が変わったとき
                    if (!rs.getString("DEP_CODE").equals(deptCode)) {
                        // 改頁チェック
                        if (count > 14) {
                            // With more than 14 lines on the page, a header for the old department
                            // is repeated before its totals are written.
                            book.addHeader(createHeader(deptCode, deptName));
                            count = 0;
                        }
                        // A department change closes the employee and department totals of the
                        // previous group and then opens a new header with count reset. After the
                        // new row and the step below, count is 1.
                        book.addDetail(createEmpSum());
                        book.addDetail(createDepSum());
                        
                        book.addHeader(createHeader(rs.getString("DEP_CODE"), rs.getString("DEP_NAME")));
                        count = 0;
                        
                        deptCode = rs.getString("DEP_CODE");
                        deptName = rs.getString("DEP_NAME");
                        emplCode = rs.getString("EMP_CODE");
                        
                        book.addDetail(setDetail(rs));
                        
                    } 
                    // 社員が変わったとき
                    else if (!rs.getString("EMP_CODE").equals(emplCode)) {
                        // 改頁チェック
                        if (count > 14) {
                            book.addHeader(createHeader(deptCode, deptName));
                            count = 0;
                        }
                        // An employee change within the same department emits an EMPLOYEE_BLANK
                        // row that carries and zeroes the employee total, instead of an
                        // EMPLOYEE_SUM row.
                        book.addDetail(createEmpSumBlank());
                        deptCode = rs.getString("DEP_CODE");
                        deptName = rs.getString("DEP_NAME");
                        
                        emplCode = rs.getString("EMP_CODE");
                        book.addDetail(setDetail(rs));
                        // The blank row and the new detail add 2 here, and the common step below
                        // adds 1 more, so a count of 5 becomes 8.
                        count += 2;
                        
                    } else {
                        // 改頁チェック
                        if (count > 14) {
                            book.addHeader(createHeader(deptCode, deptName));
                            count = 0;
                        }
                        // Same employee: after the page check this is just another detail line.
                        book.addDetail(setDetail(rs));
                    }
                }
                // Every row read adds 1 to count, whichever branch handled it.
                count = count + 1;
                runCount = runCount + 1;
                rowNum = rowNum + 1;
            }
            // 検索結果が存在しなかった場合Nullを返す.
            if (runCount != 0) {
                // After the last row, the open employee total, the department total and the grand
                // total are appended.
                book.addDetail(createEmpSum());
                book.addDetail(createDepSum());
                book.addDetail(createTotalSum());
                
                return book;
            } else {
                // An empty result returns null rather than an empty book, and no total rows are
                // created.
                return null;
            }
            
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 明細を生成し、検索結果の値をセットして各合計に加算
     * @param rs 検索結果
     * @return 帳票レイアウト用_未清算残高一覧レイアウトインスタンス
     * @throws TException 例外
     */
    protected UnsettledBalanceSlipDetail setDetail(ResultSet rs) throws TException {
        // Copies one row into a DETAIL line. DEC_KETA reads as 0 when the currency join found no
        // row, since getInt returns 0 for SQL NULL.
        UnsettledBalanceSlipDetail detail = new UnsettledBalanceSlipDetail();
        try {
            detail.setRowType(UnsettledBalanceSlipDetail.ROW_TYPE.DETAIL);
            detail.setSWK_DEP_CODE(rs.getString("DEP_CODE"));
            detail.setDEP_NAME(rs.getString("DEP_NAME"));
            detail.setSWK_EMP_CODE(rs.getString("EMP_CODE"));
            detail.setEMP_NAME(rs.getString("EMP_NAME"));
            detail.setSWK_CUR_CODE(rs.getString("CUR_CODE"));
            detail.setSWK_KARI_KIN(rs.getBigDecimal("KARI_KIN"));
            detail.setSWK_IN_KARI_KIN(rs.getBigDecimal("IN_KARI_KIN"));
            detail.setSWK_DEN_DATE(DateUtil.toYMDDate(rs.getDate("DEN_DATE")));
            detail.setSWK_SIHA_DATE(DateUtil.toYMDDate(rs.getDate("SIHA_DATE")));
            detail.setSWK_SSY_DATE(DateUtil.toYMDDate(rs.getDate("SSY_DATE")));
            detail.setSWK_DEN_NO(rs.getString("DEN_NO"));
            detail.setSWK_SEI_NO(rs.getString("SEI_NO"));
            detail.setSWK_TEK(rs.getString("TEK"));
            detail.setDEC_KETA(rs.getInt("DEC_KETA"));
            
            // 金額がある場合のみ各合計に加算
            if (!Util.isNullOrEmpty(rs.getBigDecimal("KARI_KIN"))) {
                empSum = empSum.add(rs.getBigDecimal("KARI_KIN"));
                depSum = depSum.add(rs.getBigDecimal("KARI_KIN"));
                totalSum = totalSum.add(rs.getBigDecimal("KARI_KIN"));
            }

        } catch (Exception e) {
            throw new TException(e);
        }
        return detail;
    }
            
    /**
     * ヘッダーを生成し、引数の値をセット
     * @param code 部門コード
     * @param name 部門名称
     * @return ヘッダー
     */
    protected UnsettledBalanceSlipHeader createHeader(String code, String name) {
        // A header holds only a department code and name. mapping calls it for each new department
        // and for each page overflow.
        UnsettledBalanceSlipHeader header = new UnsettledBalanceSlipHeader();
        header.setDepartmentCode(code);
        header.setDepartmentName(name);
        
        return header;
    }
    
    /**
     * 社員合計レコード生成
     * @return 社員合計レコード
     */
    protected UnsettledBalanceSlipDetail createEmpSum() {
        UnsettledBalanceSlipDetail detail = new UnsettledBalanceSlipDetail();
        // Emits the employee total accumulated since the last employee row and zeroes it, so the
        // next employee starts from 0.
        detail.setRowType(UnsettledBalanceSlipDetail.ROW_TYPE.EMPLOYEE_SUM);
        detail.setSWK_KARI_KIN(empSum);
        empSum = BigDecimal.ZERO;
        return detail;
    }
    
    /**
     * 社員合計空白レコード生成
     * @return 社員合計空白レコード
     */
    protected UnsettledBalanceSlipDetail createEmpSumBlank() {
        UnsettledBalanceSlipDetail detail = new UnsettledBalanceSlipDetail();
        // Carries the same employee total as createEmpSum but with the EMPLOYEE_BLANK row type,
        // and also zeroes that total.
        detail.setRowType(UnsettledBalanceSlipDetail.ROW_TYPE.EMPLOYEE_BLANK);
        detail.setSWK_KARI_KIN(empSum);
        empSum = BigDecimal.ZERO;
        return detail;
    }

    /**
     * 部合計レコード生成
     * @return 部合計レコード
     */
    protected UnsettledBalanceSlipDetail createDepSum() {
        UnsettledBalanceSlipDetail detail = new UnsettledBalanceSlipDetail();
        // Emits and zeroes the department total. mapping calls it only at a department change and
        // at the end.
        detail.setRowType(UnsettledBalanceSlipDetail.ROW_TYPE.DEPARTMENT_SUM);
        detail.setSWK_KARI_KIN(depSum);
        depSum = BigDecimal.ZERO;
        return detail;
    }
    
    /**
     * 総合計レコード生成
     * @return 総合計レコード
     */
    protected UnsettledBalanceSlipDetail createTotalSum() {
        UnsettledBalanceSlipDetail detail = new UnsettledBalanceSlipDetail();
        // Emits the grand total of all detail lines and zeroes it, so a later call on this
        // instance starts from 0.
        detail.setRowType(UnsettledBalanceSlipDetail.ROW_TYPE.TOTAL_SUM);
        detail.setSWK_KARI_KIN(totalSum);
        totalSum = BigDecimal.ZERO;
        return detail;
    }
}
