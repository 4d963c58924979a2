/*
 * Builds the FB data error list book. makeFbDataErrorList creates the book, sets a 28-row page
 * limit and adds a first header. It then turns each map entry into a detail through getDetail,
 * adding a fresh header after every 28 details. getHeader and getDetail are protected so
 * subclasses can override them.
 */
package jp.co.zaltefen.trans2.ep.model.fbdata;

import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentFbErrorData;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * FB総合振込エラーリストの帳票を作成するロジック(抽象クラス)
 */
public abstract class FbDataErrorListToBookConverterImpl implements FbDataErrorListToBookConverter {

    /** ページ行数Max */
    protected static int PAGE_MAX_ROWS = 28;

    /**
     * FB総合振込エラーリストの帳票を作成するメソッド
     */
    @Override
    public FbDataErrorListBook makeFbDataErrorList(Company company, String acceptNo,
            Map<String, EpPaymentFbErrorData> fbErrMap) {

        FbDataErrorListBook book = new FbDataErrorListBook();
        // The loop below counts against this same constant, so the extra headers it adds fall at
        // the page boundaries the book was given.
        book.setMaxRowCount(PAGE_MAX_ROWS);
        book.addHeader(getHeader(company, acceptNo));

        // i counts the details on the current page and restarts at 0 after each page-break header.
        int i = 0;

        // Rows follow the key iteration order of the Map the caller passes. An empty map yields a
        // book holding only the first header.
        for (String key : fbErrMap.keySet()) {
            i = i + 1;

            // Book出力
            FbDataErrorListDetail detail = getDetail(fbErrMap.get(key));
            book.addDetail(detail);
            // Example: with 30 entries, a second header follows the 28th detail and details 29 and
            // 30 come after it. With exactly 28 entries, a trailing header is added with no
            // details after it.
            if (i == PAGE_MAX_ROWS) {
                // ページ行数に達した場合、次ページのヘッダーを追加
                book.addHeader(getHeader(company, acceptNo));
                i = 0;
            }
        }
        return book;
    }

    /**
     * ヘッダー情報作成
     * 
     * @param company
     * @param acceptNo
     * @return FbDataErrorListHeader
     */
    protected FbDataErrorListHeader getHeader(Company company, String acceptNo) {
        // Each call builds a new header object with the same company and acceptance number.
        FbDataErrorListHeader header = new FbDataErrorListHeader();
        header.setCompany(company);
        header.setAcceptNo(acceptNo);
        return header;
    }

    /**
     * 明細情報作成
     * 
     * @param errorData
     * @return FbDataErrorListDetail
     */
    protected FbDataErrorListDetail getDetail(EpPaymentFbErrorData errorData) {
        FbDataErrorListDetail detail = new FbDataErrorListDetail();

        // Each field that the helper finds null or empty becomes the literal "OK", and any other
        // value is copied as the error text. The same rule repeats for all nine fields below.
        if (Util.isNullOrEmpty(errorData.getEmployeeCode())) {
            detail.setEmployeeCode("OK");
        } else {
            detail.setEmployeeCode(errorData.getEmployeeCode());
        }

        if (Util.isNullOrEmpty(errorData.getEmployeeName())) {
            detail.setEmployeeName("OK");
        } else {
            detail.setEmployeeName(errorData.getEmployeeName());
        }

        if (Util.isNullOrEmpty(errorData.getFuriCbkCode())) {
            detail.setFuriCbkCode("OK");
        } else {
            detail.setFuriCbkCode(errorData.getFuriCbkCode());
        }

        if (Util.isNullOrEmpty(errorData.getEmpFuriBnkCode())) {
            detail.setEmpFuriBnkCode("OK");
        } else {
            detail.setEmpFuriBnkCode(errorData.getEmpFuriBnkCode());
        }

        if (Util.isNullOrEmpty(errorData.getEmpFuriStnCode())) {
            detail.setEmpFuriStnCode("OK");
        } else {
            detail.setEmpFuriStnCode(errorData.getEmpFuriStnCode());
        }

        if (Util.isNullOrEmpty(errorData.getEmpKozaKbn())) {
            detail.setEmpKozaKbn("OK");
        } else {
            detail.setEmpKozaKbn(errorData.getEmpKozaKbn());
        }

        if (Util.isNullOrEmpty(errorData.getEmpYknNo())) {
            detail.setEmpYknNo("OK");
        } else {
            detail.setEmpYknNo(errorData.getEmpYknNo());
        }

        if (Util.isNullOrEmpty(errorData.getEmpYknKana())) {
            detail.setEmpYknKana("OK");
        } else {
            detail.setEmpYknKana(errorData.getEmpYknKana());
        }

        // The amount follows the same rule, which works because the detail stores it as a String.
        if (Util.isNullOrEmpty(errorData.getFuriKin())) {
            detail.setFuriKin("OK");
        } else {
            detail.setFuriKin(errorData.getFuriKin());
        }

        return detail;
    }
}
