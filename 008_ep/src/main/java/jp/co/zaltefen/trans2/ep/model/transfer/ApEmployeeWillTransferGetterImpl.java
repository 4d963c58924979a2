/*
 * Reads employee reimbursement rows from AP_SFR_DAT and turns them into a paged ledger book.
 * getBook builds and runs the query sorted by payment date, accept number, employee code and slip
 * number, then hands the result set to mapping. mapping walks the rows once and compares them with
 * the previous row's keys to detect control breaks. It emits a header per payment-date or
 * accept-number group, a blank line between employees, and employee, accept-number and
 * payment-date subtotal rows; each running sum is replaced with a fresh zero-valued one whenever
 * it is written.
 */
package jp.co.zaltefen.trans2.ep.model.transfer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 社員立替払一覧取得処理実装クラス
 */
public class ApEmployeeWillTransferGetterImpl extends TModel implements ApEmployeeWillTransferGetter {

    /**
     * @see jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferGetter#get(jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferGetterCondition)
     */
    public ApEmployeeWillTransferBook get(ApEmployeeWillTransferGetterCondition condition) throws TException {

        ApEmployeeWillTransferBook book = getBook(condition);

        return book;
    }

    /**
     * データの検索
     * 
     * @param condition 条件
     * @return 社員立替払一覧Book
     * @throws TException
     */
    private ApEmployeeWillTransferBook getBook(ApEmployeeWillTransferGetterCondition condition) throws TException {

        // The connection is closed in the finally block whatever happens. The statement and result
        // set are closed only when mapping completes, and any exception is rethrown wrapped in a
        // TException.
        Connection conn = DBUtil.getConnection();

        ApEmployeeWillTransferBook book = null;

        try {
            SQLCreator s = new SQLCreator();
            s.add("SELECT");
            s.add("asd.KAI_CODE,");
            s.add("asd.SFR_UTK_NO,");
            s.add("asd.SFR_EMP_CODE,");
            s.add("emp.EMP_NAME,");
            s.add("asd.SFR_FURI_KIN,");
            s.add("asd.SFR_IRAI_DEP_CODE,");
            s.add("bmn.DEP_NAME,");
            s.add("asd.SFR_FURI_DATE,");
            s.add("asd.SFR_DEN_NO,");
            s.add("asd.SFR_DEN_DATE,");
            s.add("asd.SFR_TEK");
            s.add("FROM AP_SFR_DAT asd");
            s.add("LEFT OUTER JOIN EMP_MST emp");
            s.add("ON asd.KAI_CODE = emp.KAI_CODE");
            s.add("AND asd.SFR_EMP_CODE = emp.EMP_CODE");
            s.add("LEFT OUTER JOIN BMN_MST bmn");
            s.add("ON asd.KAI_CODE = bmn.KAI_CODE");
            s.add("AND asd.SFR_IRAI_DEP_CODE = bmn.DEP_CODE");
            // WHERE 1 =1 lets each optional filter below start with AND whether or not an earlier
            // one was added; with no filters, every row in the table is read.
            s.add("WHERE 1 =1");

            // 会社コード
            if (!Util.isNullOrEmpty(condition.getCompany())) {
                s.add("AND asd.KAI_CODE = ?", condition.getCompany().getCode());
            }

            // 対象受付No
            if (!Util.isNullOrEmpty(condition.getAcceptNoList())) {
                // The accept numbers are written into the SQL text by SQLUtil.getInStatement
                // instead of being passed as a bound parameter like the company code.
                s.add("AND asd.SFR_UTK_NO IN " + SQLUtil.getInStatement(condition.getAcceptNoList()));
            }

            // 支払日、受付No、社員コード、伝票番号の昇順で取得
            s.add("ORDER BY");
            // mapping relies on this ordering. Rows that share a payment date, accept number and
            // employee must be adjacent; otherwise the same group would break again and be
            // subtotalled more than once.
            s.add("SFR_FURI_DATE,");
            s.add("SFR_UTK_NO,");
            s.add("SFR_EMP_CODE,");
            s.add("SFR_DEN_NO");
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, s);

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
     * RetSetからオブジェクトを作成
     * 
     * @param condition 検索条件
     * @param rs RetSet
     * @return 社員立替払一覧Book
     * @throws Exception
     */
    protected ApEmployeeWillTransferBook mapping(ApEmployeeWillTransferGetterCondition condition, ResultSet rs)
        throws Exception {

        ApEmployeeWillTransferBook book = new ApEmployeeWillTransferBook();
        ApEmployeeWillTransferDetail upper = null;
        ApEmployeeWillTransferDetail lower = null;

        // createBook supplies a book that holds the condition and has a 37-row page limit; that
        // book is the one filled and returned.
        book = createBook(condition);

        String acceptNo = null;
        String paymentDate = null;
        String employee = null;
        // The three key holders start as null, so the first row always takes the payment-date
        // branch without flushing any sums. no numbers the employee groups within the current
        // header and restarts at 1 on each date or accept-number break.
        int no = 1;

        String number = "";
        String empCode = "";
        String empName = "";

        ApEmployeeWillTransferDetail sumEmployee = createSumEmployee();
        ApEmployeeWillTransferDetail sumAcceptNo = createSumAcceptNo();
        ApEmployeeWillTransferDetail sumPaymentDay = createSumPaymentDay();

        // 取り込みループ
        while (rs.next()) {

            // 支払日ブレイク
            if (!Util.avoidNull(rs.getString("SFR_FURI_DATE")).equals(paymentDate)) {

                // 初回以外
                if (paymentDate != null) {
                    // Flushes the three subtotals innermost first (employee, then accept number,
                    // then payment date) and replaces each with a new zero sum.
                    book.addDetail(sumEmployee);
                    sumEmployee = createSumEmployee();

                    book.addDetail(sumAcceptNo);
                    sumAcceptNo = createSumAcceptNo();

                    book.addDetail(sumPaymentDay);
                    sumPaymentDay = createSumPaymentDay();
                }

                // A new header is added for each payment-date or accept-number break and is taken
                // from the current row.
                book.addHeader(getHeader(rs));

                no = 1;

            } else if (!Util.avoidNull(rs.getString("SFR_UTK_NO")).equals(acceptNo)) {
                // 内部受付Noブレイク

                // 初回以外
                if (acceptNo != null) {
                    // An accept-number break within the same date closes the employee and
                    // accept-number sums but keeps the payment-date sum running.
                    book.addDetail(sumEmployee);
                    sumEmployee = createSumEmployee();

                    book.addDetail(sumAcceptNo);
                    sumAcceptNo = createSumAcceptNo();
                }

                book.addHeader(getHeader(rs));

                no = 1;

            } else if (!Util.avoidNull(rs.getString("SFR_EMP_CODE")).equals(employee)) {
                // 社員コードブレイク

                if (employee != null) {
                    book.addDetail(sumEmployee);
                    sumEmployee = createSumEmployee();
                }

                // 社員がわれたときに空白行を挿入
                if (employee != null) {
                    // A blank separator row is added only between employees under the same date
                    // and accept number, never before the first employee of a header.
                    ApEmployeeWillTransferDetail blank = new ApEmployeeWillTransferDetail();
                    blank.setBlank(true);
                    book.addDetail(blank);
                }

            }

            List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();

            // When all three keys match the previous row, the row continues the same employee, so
            // the number, code and name are left blank; otherwise the next number is taken.
            // Example with keys (date, accept, employee): rows (D1,A1,E1), (D1,A1,E1), (D1,A1,E2),
            // (D2,A1,E2) get numbers 1, blank, 2, 1. At the D2 row the sums written are the E2
            // sum, the A1 sum of rows one to three and the D1 sum of rows one to three.
            if (Util.avoidNull(rs.getString("SFR_EMP_CODE")).equals(employee)
                && Util.avoidNull(rs.getString("SFR_FURI_DATE")).equals(paymentDate)
                && Util.avoidNull(rs.getString("SFR_UTK_NO")).equals(acceptNo)) {
                number = "";
                empCode = "";
                empName = "";
            } else {
                number = Integer.toString(no++);
                empCode = rs.getString("SFR_EMP_CODE");
                empName = rs.getString("EMP_NAME");
            }

            // 明細上
            upper = getUpper(rs, number, empCode, empName);

            // 明細下
            lower = getLower(rs, empName);

            details.add(upper);
            details.add(lower);

            // The upper and lower rows are handed over as one two-item list, unlike the subtotal
            // rows, which each go through addDetail.
            book.addDetailsWhenNoSpaceThenNewPage(details);

            // 社員合計に足し込む
            addMoney(sumEmployee, upper);

            // 支払日小計に足し込む
            addMoney(sumPaymentDay, upper);

            // 内部受付No小計に足し込む
            addMoney(sumAcceptNo, upper);

            // The keys are saved only after the row is fully handled, because the break checks and
            // numbering above compare against the previous row.
            paymentDate = Util.avoidNull(rs.getString("SFR_FURI_DATE"));
            acceptNo = Util.avoidNull(rs.getString("SFR_UTK_NO"));
            employee = Util.avoidNull(rs.getString("SFR_EMP_CODE"));

        }

        // 合計行の追加
        if (!book.isEmpty()) {
            // The last group's three sums are written after the loop. When no row was read the
            // book stays empty and no zero-value total rows appear.
            book.addDetail(sumEmployee);
            book.addDetail(sumAcceptNo);
            book.addDetail(sumPaymentDay);
        }

        return book;
    }

    /**
     * 検索条件のセット
     * 
     * @param condition 検索条件
     * @return 社員立替払一覧Book
     */
    protected ApEmployeeWillTransferBook createBook(ApEmployeeWillTransferGetterCondition condition) {
        ApEmployeeWillTransferBook book = new ApEmployeeWillTransferBook();
        book.setCondition(condition);

        // 1ページ当たりの最大行数をセット
        book.setMaxRowCount(37);

        return book;
    }

    /**
     * 社員合計のセット
     * 
     * @return 社員立替払一覧明細
     */
    protected ApEmployeeWillTransferDetail createSumEmployee() {

        ApEmployeeWillTransferDetail sumEmployee = new ApEmployeeWillTransferDetail();
        sumEmployee.setRowType(ApEmployeeWillTransferDetail.ROW_TYPE.EMPLOYEESUM);
        // Each subtotal starts at BigDecimal.ZERO, so addMoney can add to it without a null check.
        sumEmployee.setPaymentMoney(BigDecimal.ZERO);
        return sumEmployee;
    }

    /**
     * 内部受付No小計のセット
     * 
     * @return 社員立替払一覧明細
     */
    protected ApEmployeeWillTransferDetail createSumAcceptNo() {

        ApEmployeeWillTransferDetail sumAcceptNo = new ApEmployeeWillTransferDetail();
        sumAcceptNo.setRowType(ApEmployeeWillTransferDetail.ROW_TYPE.ACCEPTNOSUM);
        sumAcceptNo.setPaymentMoney(BigDecimal.ZERO);
        return sumAcceptNo;
    }

    /**
     * 支払日小計
     * 
     * @return 社員立替払一覧明細
     */
    protected ApEmployeeWillTransferDetail createSumPaymentDay() {

        ApEmployeeWillTransferDetail sumPaymentDay = new ApEmployeeWillTransferDetail();
        sumPaymentDay.setRowType(ApEmployeeWillTransferDetail.ROW_TYPE.PAYMENTDAYSUM);
        sumPaymentDay.setPaymentMoney(BigDecimal.ZERO);
        return sumPaymentDay;
    }

    /**
     * 社員立替払一覧明細の金額を足し込む処理
     * 
     * @param sum 集計用
     * @param detail 足し込む対象
     */
    protected void addMoney(ApEmployeeWillTransferDetail sum, ApEmployeeWillTransferDetail detail) {
        // Adds the detail's amount to the running sum after passing it through
        // DecimalUtil.avoidNull. mapping calls this three times per row, once per subtotal level.
        sum.setPaymentMoney(sum.getPaymentMoney().add(DecimalUtil.avoidNull(detail.getPaymentMoney())));
    }

    /**
     * 行タイトルの作成
     * 
     * @param rs RetSet
     * @return ヘッダ
     * @throws Exception
     */
    protected ApEmployeeWillTransferHeader getHeader(ResultSet rs) throws Exception {
        ApEmployeeWillTransferHeader header = new ApEmployeeWillTransferHeader();

        header.setAcceptNo(rs.getString("SFR_UTK_NO"));
        // The header reads the payment date with getDate, while mapping compares the same column
        // as a string for its breaks.
        header.setPaymentDay(rs.getDate("SFR_FURI_DATE"));

        return header;
    }

    /**
     * 明細上のセット
     * 
     * @param rs RetSet
     * @param no 行番号
     * @param empCode 社員コード
     * @param empName 社員名称
     * @return 社員立替払一覧明細(上)
     * @throws Exception
     */
    protected ApEmployeeWillTransferDetail getUpper(ResultSet rs, String no, String empCode, String empName)
        throws Exception {
        ApEmployeeWillTransferDetail upper = new ApEmployeeWillTransferDetail();

        upper.setNo(no);
        // The number, code and name come from mapping and are blank on continuation rows of the
        // same employee.
        upper.setEmployeeCode(empCode);
        upper.setPaymentMoney(rs.getBigDecimal("SFR_FURI_KIN"));
        upper.setRequestDepCode(rs.getString("SFR_IRAI_DEP_CODE"));
        upper.setDepName(rs.getString("DEP_NAME"));
        upper.setSlipNo(rs.getString("SFR_DEN_NO"));
        upper.setSlipDay(rs.getDate("SFR_DEN_DATE"));
        upper.setSlipAbstract(rs.getString("SFR_TEK"));
        upper.setEmployeenName(empName);
        upper.setDepName(rs.getString("DEP_NAME"));
        upper.setRowType(ApEmployeeWillTransferDetail.ROW_TYPE.DETAILUPPER);

        return upper;
    }

    /**
     * 明細下のセット
     * 
     * @param rs RetSet
     * @param empName 社員名称
     * @return 社員立替払一覧明細(下)
     * @throws Exception
     */
    protected ApEmployeeWillTransferDetail getLower(ResultSet rs, String empName) throws Exception {
        ApEmployeeWillTransferDetail lower = new ApEmployeeWillTransferDetail();

        // The lower row carries only the employee name (blank on continuation rows) and the
        // department name; it holds no amount and is never summed.
        lower.setEmployeenName(empName);
        lower.setDepName(rs.getString("DEP_NAME"));
        lower.setRowType(ApEmployeeWillTransferDetail.ROW_TYPE.DETAILLOWER);

        return lower;
    }
}
