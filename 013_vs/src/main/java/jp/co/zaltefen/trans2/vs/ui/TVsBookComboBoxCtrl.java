/*
 * Fills a book-division combo box once, when its controller is constructed, with the book records
 * that VsBookMstManager's get returns for the logged-in company's code; each item carries the
 * record as its value and its BOOK_NAME as its display text.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMst;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMstManager;

/**
 * 有価証券帳簿区分コンボボックス用コントローラ
 */
public class TVsBookComboBoxCtrl extends TController {

    /** コンボボックス */
    TVsBookComboBox box;

    /**
     * @param box コンボボックス
     */
    public TVsBookComboBoxCtrl(TVsBookComboBox box) {
        this.box = box;
        init();
    }

    /**
     * 初期化し、コンポーネントを設定します。
     */
    private void init() {

        try {
            List<VsBookMst> list = (List<VsBookMst>) request(VsBookMstManager.class, "get", new Object[] { TLoginInfo
                .getCompany().getCode() });

            for (VsBookMst book : list) {
                box.getComboBox().addTextValueItem(book, book.getBOOK_NAME());
            }

        } catch (TException ex) {
            // The failure is only printed, so construction still completes and the box may be left
            // without items.
            ex.printStackTrace();
        }

    }

}
