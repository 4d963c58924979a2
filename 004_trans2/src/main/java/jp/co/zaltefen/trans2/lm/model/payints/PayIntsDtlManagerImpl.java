/*
 * Serves the interest detail list. Rows and the book come from the PayIntsDtlGetter component
 * looked up on each call, and the book is rendered to a print layout or an Excel workbook in the
 * user's language. Computed interest transfers are recorded as rows in LM_PAY_CTL. Report and
 * Excel output both call getBook first and return null when it yields nothing.
 */
package jp.co.zaltefen.trans2.lm.model.payints;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.lm.excel.PayIntsDtlExcel;
import jp.co.zaltefen.trans2.lm.report.PayIntsDtlListLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払利息明細表(借入金の利子費用)
 */
public class PayIntsDtlManagerImpl extends TModel implements PayIntsDtlManager {

    public List<PayIntsDtlDetail> get(PayIntsDtlGetterCondition condition) throws TException {

        PayIntsDtlGetter dao = (PayIntsDtlGetter) getComponent(PayIntsDtlGetter.class);

        // 取得
        List<PayIntsDtlDetail> list = dao.get(condition);
        return list;
    }

    public PayIntsDtlBook getBook(PayIntsDtlGetterCondition condition) throws TException {

        // ヘッダ情報の取得
        PayIntsDtlGetter dao = (PayIntsDtlGetter) getComponent(PayIntsDtlGetter.class);
        PayIntsDtlBook book = dao.getBook(condition);

        return book;
    }

    public byte[] getReport(PayIntsDtlGetterCondition condition) throws TException {

        // ヘッダ情報の取得
        PayIntsDtlBook book = getBook(condition);
        // The layout is built before the empty check, so the user's language is read even when
        // null is returned.
        PayIntsDtlListLayout report = getPayIntsDtlListLayout(getUser().getLanguage());

        // A null or empty book gives null instead of bytes, so callers must handle a null result.
        if ((book == null) || (book.isEmpty())) {
            return null;
        }

        byte[] data = report.getReport(book);
        return data;
    }

    /**
     * 支払い利息明細表の支払利息明細表(借入金の利子費用)クラスを取得する
     * 
     * @param lang 言語
     * @return 支払い利息明細表(借入金の利子費用)クラス
     * @throws TException
     */
    public PayIntsDtlListLayout getPayIntsDtlListLayout(String lang) throws TException {
        return new PayIntsDtlListLayout(lang);
    }

    public byte[] getExcel(PayIntsDtlGetterCondition condition) throws TException {
        // ヘッダ情報の取得
        PayIntsDtlBook book = getBook(condition);
        PayIntsDtlExcel excel = new PayIntsDtlExcel(getUser().getLanguage());

        if ((book == null) || (book.isEmpty())) {
            return null;
        }

        byte[] data = excel.getExcel(book, condition);
        return data;
    }

    public void entry(List<InterestTransfer> values) throws TException {

        // One connection serves every insert and is closed in finally whether the loop finishes or
        // throws; an empty list opens and closes it without inserting.
        Connection conn = DBUtil.getConnection();

        try {

            for (InterestTransfer bean : values) {
                SQLCreator sql = new SQLCreator();

                sql.add("INSERT INTO LM_PAY_CTL( ");
                sql.add("  KAI_CODE,");
                sql.add("  PAY_KARI_NO,");
                sql.add("  PAY_YEARS,");
                sql.add("  PAY_TRANSFER_DEN_NO,");
                sql.add("  PAY_CANCEL_DEN_NO,");
                sql.add("  INP_DATE,");
                sql.add("  UPD_DATE,");
                sql.add("  PRG_ID,");
                sql.add("  USR_ID");
                sql.add(") ");

                sql.add("VALUES (");
                sql.add("  ?,", bean.getCompanyCode());
                sql.add("  ?,", bean.getBorrowNo());
                // PAY_YEARS holds the transfer date converted to a year-month string.
                sql.add("  ?,", DateUtil.toYMString(bean.getDate()));
                sql.add("  ?,", bean.getTransferSlipNo());
                sql.add("  ?,", bean.getReverseSlipNo());
                // INP_DATE records the current time from getNow, while UPD_DATE stays NULL on a
                // new row.
                sql.addYMDHMS("  ?,", getNow());
                sql.add("  NULL,");
                sql.add("  ?,", getProgramCode());
                sql.add("  ?", getUserCode());
                sql.add(")");

                DBUtil.execute(conn, sql.toString());
            }

        } catch (Exception e) {
            // A failure on any row stops the remaining inserts and is rethrown wrapped in
            // TException.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }
}
