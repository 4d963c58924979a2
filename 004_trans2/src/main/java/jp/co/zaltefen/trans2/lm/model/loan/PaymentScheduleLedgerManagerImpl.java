/*
 * Fetches a payment schedule ledger book for a search condition and turns it into a report or an
 * Excel file, each built in the current user's language. getReport and getExcel both call get
 * first, which looks up PaymentScheduleLedgerDao as a component and returns its result unchanged.
 * Both return null when that book is null or empty, so callers must expect a null byte array.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.lm.excel.PaymentScheduleLedgerExcel;
import jp.co.zaltefen.trans2.lm.report.PaymentScheduleLedgerLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払予定表Managerクラス実装
 */
public class PaymentScheduleLedgerManagerImpl extends TModel implements PaymentScheduleLedgerManager {

    /**
     * @see jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerManager#get(jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerCondition)
     */
    @Override
    public PaymentScheduleLedgerBook get(PaymentScheduleLedgerCondition param) throws TException {
        // The DAO is looked up on every call rather than kept in a field.
        PaymentScheduleLedgerDao dao = (PaymentScheduleLedgerDao) getComponent(PaymentScheduleLedgerDao.class);
        return dao.get(param);

    }

    /**
     * @see jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerManager#getReport(jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerCondition)
     */
    @Override
    public byte[] getReport(PaymentScheduleLedgerCondition condition) throws TException {
        // 情報取得
        PaymentScheduleLedgerBook book = get(condition);

        // The null test comes first so isEmpty is never called on a null book.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // A new layout is built on each call from the user's language, so the output follows the
        // caller's language setting.
        PaymentScheduleLedgerLayout layout = new PaymentScheduleLedgerLayout(getUser().getLanguage());

        byte[] data = layout.getReport(book);

        return data;
    }

    /**
     * @see jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerManager#getExcel(jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerCondition)
     */
    @Override
    public byte[] getExcel(PaymentScheduleLedgerCondition condition) throws TException {
        // 情報取得
        PaymentScheduleLedgerBook book = get(condition);

        if (book == null || book.isEmpty()) {
            return null;
        }

        // Despite the variable name layout, this is the Excel writer, built per call in the user's
        // language like the report layout.
        PaymentScheduleLedgerExcel layout = new PaymentScheduleLedgerExcel(getUser().getLanguage());

        byte[] data = layout.getExcel(book);

        return data;
    }
}
