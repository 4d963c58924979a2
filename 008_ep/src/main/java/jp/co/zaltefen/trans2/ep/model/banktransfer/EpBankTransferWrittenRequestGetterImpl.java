/*
 * Runs one grouped SQL query over transfer data joined to payment-method, bank, employee,
 * own-account and currency masters, and turns the ordered rows into a list of request-form books.
 * A new book starts whenever transfer date, own-account code or acceptance number differs from the
 * previous row. Each book gets a header from its first row, one numbered detail per row and a
 * closing subtotal row, and the last book also gets a grand-total row summed over every row. get
 * only delegates to getBook, which owns the connection; mapping and its helpers just read the open
 * ResultSet.
 */
package jp.co.zaltefen.trans2.ep.model.banktransfer;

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
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestDetail.ROW_TYPE;
import jp.co.zaltefen.trans2.model.TModel;

public class EpBankTransferWrittenRequestGetterImpl extends TModel implements
    EpBankTransferWrittenRequestGetter {

    /**
     * 依頼データの取得
     * 
     * @param condition
     * @return List
     * @throws TException
     */
    public List<EpBankTransferWrittenRequestBook> get(EpBankTransferWrittenRequestGetterCondition condition)
        throws TException {

        List<EpBankTransferWrittenRequestBook> book = this.getBook(condition);

        return book;
    }

    /**
     * 本体処理
     * 
     * @param condition
     * @return List
     * @throws TException
     */
    @SuppressWarnings("resource")
    private List<EpBankTransferWrittenRequestBook> getBook(
        EpBankTransferWrittenRequestGetterCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        List<EpBankTransferWrittenRequestBook> books = null;

        try {
            SQLCreator s = new SQLCreator();

            s.add("SELECT ");                                               
            s.add("    asd.KAI_CODE,");                                     
            s.add("    asd.SFR_FURI_BNK_CODE,");                            
            s.add("    bm1.BNK_NAME_S,");                                   
            s.add("    bm1.BNK_STN_NAME_S,");                               
            s.add("    acm.CBK_IRAI_NAME,");                                
            s.add("    acm.CBK_YKN_KBN,");                                  
            s.add("    acm.CBK_YKN_NO,");                                   
            s.add("    asd.SFR_UTK_NO,");                                   
            s.add("    asd.SFR_FURI_DATE,");                                
            s.add("    asd.SFR_EMP_CODE,");                                 
            s.add("    emp.EMP_NAME,");                                     
            s.add("    emp.EMP_FURI_BNK_CODE,");                            
            s.add("    bm2.BNK_KANA,");                                     
            s.add("    emp.EMP_FURI_STN_CODE,");                            
            s.add("    bm2.BNK_STN_KANA,");                                 
            s.add("\t   emp.EMP_KOZA_KBN,");                                 
            s.add("    emp.EMP_YKN_NO,");                                   
            s.add("    emp.EMP_YKN_KANA,");                                 
            s.add("    asd.SFR_FURI_CBK_CODE,");                            
            // Amounts are summed over the GROUP BY below, so an employee with several transfer
            // lines under the same date, own account and acceptance number yields one detail row,
            // provided the joined master columns also agree.
            s.add("    SUM(asd.SFR_FURI_KIN) SFR_FURI_KIN");                
            s.add("FROM AP_SFR_DAT asd");                                   
            s.add("INNER JOIN AP_HOH_MST hoh");                             
            s.add("  ON asd.KAI_CODE = hoh.KAI_CODE");                      
            s.add("  AND asd.SFR_HOH_CODE = hoh.HOH_HOH_CODE");             
            // The inner join keeps only transfer rows whose payment method has internal code '03';
            // all other rows are dropped before grouping.
            s.add("  AND hoh.HOH_NAI_CODE = '03'");                         
            s.add("LEFT OUTER JOIN BNK_MST bm1");                           
            s.add("  ON \tasd.SFR_FURI_BNK_CODE = bm1.BNK_CODE ");           
            s.add("  AND  asd.SFR_FURI_STN_CODE = bm1.BNK_STN_CODE ");      
            s.add("LEFT OUTER JOIN EMP_MST emp");                           
            s.add("  ON \tasd.KAI_CODE  = emp.KAI_CODE ");                   
            s.add("  AND  asd.SFR_EMP_CODE  = emp.EMP_CODE ");              
            s.add("LEFT OUTER JOIN AP_CBK_MST acm");                        
            s.add("  ON   asd.KAI_CODE  = acm.KAI_CODE");                   
            s.add("  AND  asd.SFR_FURI_CBK_CODE = acm.CBK_CBK_CODE");       
            s.add("LEFT OUTER JOIN BNK_MST bm2");                           
            s.add("  ON \temp.EMP_FURI_BNK_CODE = bm2.BNK_CODE ");           
            s.add("  AND  emp.EMP_FURI_STN_CODE = bm2.BNK_STN_CODE ");      
            s.add("LEFT OUTER JOIN CUR_MST cur");                           
            s.add("  ON\tasd.KAI_CODE = cur.KAI_CODE ");                    
            s.add("  AND\tasd.SFR_CUR_CODE = cur.CUR_CODE ");                
            // The always-true condition lets each optional filter below begin with AND whether or
            // not an earlier one was added.
            s.add("WHERE 1 =1");                                            

            // The company code is bound as a parameter; with no company set, rows of every company
            // are read.
            if (!Util.isNullOrEmpty(condition.getCompany())) {
                s.add("AND asd.KAI_CODE = ?", condition.getCompany().getCode());

            }


            if (!Util.isNullOrEmpty(condition.getUkeCodeList())) {

                // The acceptance numbers become an IN list built by SQLUtil; with an empty or null
                // list this filter is skipped entirely.
                s.add("AND asd.SFR_UTK_NO IN" + SQLUtil.getInStatement(condition.getUkeCodeList()));

            }



            s.add("GROUP BY");
            s.add("asd.KAI_CODE,");
            s.add("asd.SFR_FURI_BNK_CODE,");
            s.add("bm1.BNK_NAME_S,");
            s.add("bm1.BNK_STN_NAME_S,");
            s.add("acm.CBK_IRAI_NAME,");
            s.add("acm.CBK_YKN_KBN,");
            s.add("acm.CBK_YKN_NO,");
            s.add("asd.SFR_UTK_NO,");
            s.add("asd.SFR_FURI_DATE,");
            s.add("asd.SFR_EMP_CODE,");
            s.add("emp.EMP_NAME,");
            s.add("emp.EMP_FURI_BNK_CODE,");
            s.add("bm2.BNK_KANA,");
            s.add("emp.EMP_FURI_STN_CODE,");
            s.add("bm2.BNK_STN_KANA,");
            s.add("emp.EMP_KOZA_KBN,");
            s.add("emp.EMP_YKN_NO,");
            s.add("emp.EMP_YKN_KANA,");
            s.add("asd.SFR_FURI_CBK_CODE");
            // Must sort by the same keys mapping compares, because mapping detects a group change
            // only between adjacent rows; without this order one date/account/acceptance group
            // could be split across several books.
            s.add("ORDER BY");
            s.add("asd.SFR_FURI_DATE,");
            s.add("asd.SFR_FURI_CBK_CODE,");
            s.add("asd.SFR_UTK_NO,");
            s.add("asd.SFR_EMP_CODE");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, s);

            books = mapping(condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Any failure, SQL or mapping, is rethrown wrapped in TException, so callers see a
            // single exception type.
            throw new TException(e);

        } finally {
            // The connection is closed here on both the success and the failure path.
            DBUtil.close(conn);
        }

        return books;
    }

    /**
     * マッピング処理
     * 
     * @param condition
     * @param rs
     * @return List
     * @throws Exception
     */
    protected List<EpBankTransferWrittenRequestBook> mapping(EpBankTransferWrittenRequestGetterCondition condition,
        ResultSet rs) throws Exception {

        List<EpBankTransferWrittenRequestBook> books = new ArrayList<EpBankTransferWrittenRequestBook>();
        // Across rows, the loop below carries the previous row's three grouping keys, the open
        // book, the running line number and the two running totals.
        EpBankTransferWrittenRequestDetail detail;
        String paymentDate = null;
        String bankAccountCode = null;
        String acceptNo = null;
        int no = 1;
        // The subtotal row is replaced with a fresh one each time a group ends, while the
        // grand-total row is shared by every row and appended once at the end.
        EpBankTransferWrittenRequestDetail sumRow = createSumRow();
        EpBankTransferWrittenRequestDetail allSumRow = createAllSumRow();
        EpBankTransferWrittenRequestBook book = null;

        while (rs.next()) {

            if (!Util.avoidNull(rs.getString("SFR_FURI_DATE")).equals(paymentDate)
                || !Util.avoidNull(rs.getString("SFR_FURI_CBK_CODE")).equals(bankAccountCode)
                || !Util.avoidNull(rs.getString("SFR_UTK_NO")).equals(acceptNo)) {

                // bankAccountCode is stored through avoidNull after every processed row, so it is
                // non-null exactly when an earlier group exists whose subtotal still has to be
                // closed into the previous book. Example: rows (D1, A, 1), (D1, A, 1), (D1, A, 2);
                // on the third row the subtotal of the first two rows goes into book 1, book 1 is
                // listed and book 2 begins.
                if (bankAccountCode != null) {
                    book.addDetail(sumRow);
                    sumRow = createSumRow();
                }

                // book is null only on the first row, when there is nothing yet to add to the
                // list.
                if (book != null) {
                    books.add(book);
                }

                book = createBook(condition);

                // Clearing the keys makes the next check true for the same row, so the new book
                // receives its header.
                bankAccountCode = null;
                acceptNo = null;
                paymentDate = null;
            }

            // After the reset above this condition holds whenever the first one did, so every new
            // book gets a header built from its first row.
            if (!Util.avoidNull(rs.getString("SFR_FURI_DATE")).equals(paymentDate)
                || !Util.avoidNull(rs.getString("SFR_FURI_CBK_CODE")).equals(bankAccountCode)
                || !Util.avoidNull(rs.getString("SFR_UTK_NO")).equals(acceptNo)) {

                // bankAccountCode was just cleared above, so the subtotal is not appended a second
                // time here.
                if (bankAccountCode != null) {
                    book.addDetail(sumRow);
                    sumRow = createSumRow();

                }

                book.addHeader(getHeader(rs));
                // Line numbers restart at 1 for each book.
                no = 1;

            }

            // Post-increment: the detail takes the current number and the next row gets one more,
            // e.g. 1, 2, 3 within a group.
            detail = getDetail(rs, no++);
            book.addDetail(detail);
            addAmount(sumRow, detail);
            addAmount(allSumRow, detail);
            // The keys are remembered for the comparison on the next row; the account code goes
            // through avoidNull like the comparison does.
            paymentDate = rs.getString("SFR_FURI_DATE");
            bankAccountCode = Util.avoidNull(rs.getString("SFR_FURI_CBK_CODE"));
            acceptNo = rs.getString("SFR_UTK_NO");
        }

        // After the loop only the last book is still open, so its subtotal and the grand total are
        // appended here. An empty result leaves book null and returns an empty list.
        if (book != null) {
            book.addDetail(sumRow);
            book.addDetail(allSumRow);
            books.add(book);
        }

        return books;
    }

    /**
     * 支払依頼書Book作成
     * 
     * @param condition
     * @return 支払依頼書詳細Book
     */
    protected EpBankTransferWrittenRequestBook createBook(EpBankTransferWrittenRequestGetterCondition condition) {
        EpBankTransferWrittenRequestBook book = new EpBankTransferWrittenRequestBook();
        book.setCondition(condition);
        book.setMaxRowCount(20);
        return book;
    }

    /**
     * 支払依頼書詳細SUM行データ作成
     * 
     * @return 支払依頼書詳細
     */
    protected EpBankTransferWrittenRequestDetail createSumRow() {
        EpBankTransferWrittenRequestDetail sumRow = new EpBankTransferWrittenRequestDetail();
        sumRow.setRowType(ROW_TYPE.SUM);
        // Starting at zero rather than null lets addAmount add to the total without a null check.
        sumRow.setPaymentMoney(BigDecimal.ZERO);
        return sumRow;
    }

    /**
     * 支払依頼書詳細総計行データ作成
     * 
     * @return 支払依頼書詳細
     */
    protected EpBankTransferWrittenRequestDetail createAllSumRow() {
        EpBankTransferWrittenRequestDetail allSumRow = new EpBankTransferWrittenRequestDetail();
        allSumRow.setRowType(ROW_TYPE.ALLSUM);
        allSumRow.setPaymentMoney(BigDecimal.ZERO);
        return allSumRow;
    }

    /**
     * SUM行データに金額を加算する
     * 
     * @param sumRow
     * @param detail
     */
    protected void addAmount(EpBankTransferWrittenRequestDetail sumRow, EpBankTransferWrittenRequestDetail detail) {
        // The detail amount passes through DecimalUtil.avoidNull before it is added to the running
        // total, e.g. 1000 then 2500 makes the total 3500.
        sumRow.setPaymentMoney(sumRow.getPaymentMoney().add(DecimalUtil.avoidNull(detail.getPaymentMoney())));
    }

    /**
     * 依頼データmapping(ヘッダー部)
     * 
     * @param rs
     * @return 支払依頼書ヘッダー
     * @throws Exception
     */
    protected EpBankTransferWrittenRequestHeader getHeader(ResultSet rs) throws Exception {
        EpBankTransferWrittenRequestHeader header = new EpBankTransferWrittenRequestHeader();

        header.setBankName(rs.getString("BNK_NAME_S"));

        header.setBankSubName(rs.getString("BNK_STN_NAME_S"));

        header.setCliantName(rs.getString("CBK_IRAI_NAME"));

        // JDBC getInt returns 0 for SQL NULL, so a transfer with no matching own-account row still
        // calls getDepositKind, with 0.
        header.setDepositType(DepositKind.getDepositKind(rs.getInt("CBK_YKN_KBN")));

        header.setAccountNo(rs.getString("CBK_YKN_NO"));

        // Acceptance number and transfer date come from the group's first row; they are the same
        // for every row in the book because they are grouping keys.
        header.setAcceptNo(rs.getString("SFR_UTK_NO"));

        header.setPaymentDay(rs.getDate("SFR_FURI_DATE"));
        return header;
    }

    /**
     * 依頼データmapping(明細部)
     * 
     * @param rs
     * @param no
     * @return 支払依頼書詳細
     * @throws Exception
     */
    protected EpBankTransferWrittenRequestDetail getDetail(ResultSet rs, int no) throws Exception {
        EpBankTransferWrittenRequestDetail detail = new EpBankTransferWrittenRequestDetail();

        detail.setNo(no++);

        detail.setEmployeeCode(rs.getString("SFR_EMP_CODE"));

        detail.setEmployeeName(rs.getString("EMP_NAME"));

        detail.setPaymentBankCode(rs.getString("EMP_FURI_BNK_CODE"));

        detail.setPaymentBankKanaName(rs.getString("BNK_KANA"));

        detail.setPaymentSubBankCode(rs.getString("EMP_FURI_STN_CODE"));

        detail.setPaymentSubBankKanaName(rs.getString("BNK_STN_KANA"));

        // As in the header, a missing employee record gives EMP_KOZA_KBN as 0 through getInt,
        // while the string columns come back null.
        detail.setDepositType(DepositKind.getDepositKind(rs.getInt("EMP_KOZA_KBN")));

        detail.setAccountNo(rs.getString("EMP_YKN_NO"));

        detail.setAccountHolder(rs.getString("EMP_YKN_KANA"));

        detail.setPaymentMoney(rs.getBigDecimal("SFR_FURI_KIN"));

        detail.setRowType(ROW_TYPE.DETAIL);

        return detail;
    }

}
