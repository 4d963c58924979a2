/*
 * Groups one security's shared base information with its book ledgers (VsBook) and answers
 * questions across all books. setBaseDtlInfo fills the held VsBaseInfo in place, and createBook
 * gives each new book that same instance, so later changes made through getBaseInfo reach those
 * books. Replacing it with setBaseInfo leaves books created earlier on the old instance.
 * createBook does not register the book; addBook must be called to put it in bookList, which every
 * query then scans.
 */
package jp.co.zaltefen.trans2.vs.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.vs.model.securities.VsBaseDtl;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

public class ValuableSecurities extends TransferBase {

    protected VsBaseInfo baseInfo = new VsBaseInfo();

    protected List<VsBook> bookList = new ArrayList<VsBook>();

    public ValuableSecurities() {
    }

    /**
     * Copies field by field into the existing baseInfo rather than swapping the object, so books
     * already holding that instance see the new values.
     */
    public void setBaseDtlInfo(VsBaseDtl baseDtlParm) {
        this.getBaseInfo().setCompanyCode(baseDtlParm.getCompanyCode());
        this.getBaseInfo().setVsID(baseDtlParm.getCode());
        this.getBaseInfo().setName(baseDtlParm.getName());
        this.getBaseInfo().setSecuritiesKind(baseDtlParm.getSecuritiesKind());
        this.getBaseInfo().setBrokerageCompany(baseDtlParm.getBrokerageCompany());
        this.getBaseInfo().setDepartment(baseDtlParm.getDepartment());
        this.getBaseInfo().setTradeCurrency(baseDtlParm.getCurrency());
        this.getBaseInfo().setTermDivision(baseDtlParm.getTermDivision());
        this.getBaseInfo().setRedemptionDate(baseDtlParm.getRedemptionDate());
        this.getBaseInfo().setRemarks_1(baseDtlParm.getRemarks_1());
        this.getBaseInfo().setRemarks_2(baseDtlParm.getRemarks_2());
        this.getBaseInfo().setRemarks_3(baseDtlParm.getRemarks_3());
        this.getBaseInfo().setRemarks_4(baseDtlParm.getRemarks_4());
    }

    public VsBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(VsBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<VsBook> getBookList() {
        return bookList;
    }

    public void setBookList(List<VsBook> bookList) {
        this.bookList = bookList;
    }

    public void addBook(VsBook book) {
        this.getBookList().add(book);
    }

    /**
     * The new book is not added to bookList; pass it to addBook for getBook, getCurrentTrade and
     * checkImpaired to see it.
     */
    public VsBook createBook(int bookNo) {
        VsBook book = new VsBook(bookNo);
        book.setBaseInfo(baseInfo);
        return book;
    }

    /**
     * Linear scan that returns the first book with a matching number, so with duplicate numbers
     * later entries are never returned; null when nothing matches or the list is null or empty.
     */
    public VsBook getBook(int bookNo) {
        if (this.bookList == null || this.bookList.size() == 0) {
            return null;
        }

        for (VsBook book : this.bookList) {
            if (book.getBookNo() == bookNo) {
                return book;
            }
        }

        return null;
    }

    /**
     * Expects at least one book, and a non-null current trade from each, because the first book's
     * result seeds the comparison and every result is dereferenced. Only a strictly later
     * TRANSACT_DATE replaces the pick, so on equal dates the book earliest in the list wins.
     */
    public VsTradeDtl getCurrentTrade() {
        VsTradeDtl result = bookList.get(0).getCurrentTrade();
        for (VsBook book : bookList) {
            VsTradeDtl compare = book.getCurrentTrade();
            if (compare.getTRANSACT_DATE().compareTo(result.getTRANSACT_DATE()) > 0) {
                result = compare;
            }
        }
        return result;
    }

    /**
     * Unlike getCurrentTrade, books are compared by TRADE_NO, not by date; the same non-empty
     * preconditions apply and ties keep the earlier book.
     */
    public VsTradeDtl getCurrentTradeAtDate(Date tradeDate) {
        VsTradeDtl result = bookList.get(0).getCurrentTradeAtDate(tradeDate);
        for (VsBook book : bookList) {
            VsTradeDtl compare = book.getCurrentTradeAtDate(tradeDate);
            if (compare.getTRADE_NO().compareTo(result.getTRADE_NO()) > 0) {
                result = compare;
            }
        }
        return result;
    }

    /**
     * Because of the short-circuit ||, once one book reports impairment the remaining books'
     * checkImpaired is no longer called; an empty list gives false.
     */
    public boolean checkImpaired() {
        boolean result = false;
        for (VsBook book : this.bookList) {
            result = result || book.checkImpaired();
        }
        return result;
    }
}
