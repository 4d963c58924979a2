/*
 * Loads the depreciation books for the combo box through a request and keeps them in list, whose
 * order matches the combo items.
 */
package jp.co.zaltefen.trans2.fa.model.book;

import java.util.List;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.fa.dao.FaBookMstDao;
import jp.co.zaltefen.trans2.fa.entity.FaBookMst;

/**
 * 償却帳簿選択ｺﾝﾎﾞﾎﾞｯｸｽコントローラ
 */
public class TFaBookComboBoxCtrl extends TController {

    /** 償却帳簿選択ｺﾝﾎﾞ */
    protected TFaBookComboBox cbo;

    /** FA_BOOK_MSTのリスト */
    protected List<FaBookMst> list;

    /**
     * コンストラクタ
     * 
     * @param cbo 償却帳簿選択ｺﾝﾎﾞ
     */
    public TFaBookComboBoxCtrl(TFaBookComboBox cbo) {
        super();
        this.cbo = cbo;
    }

    /**
     * FA_BOOK_MSTのリストを取得
     * 
     * @return FA_BOOK_MSTのリスト
     */
    public List<FaBookMst> getList() {
        return list;
    }

    /**
     * 償却帳リスト作成
     */
    public void setBooks() {
        try {
            // Requests FaBookMstDao's getDataByKaiCode with the company code. If request throws,
            // list keeps its earlier value.
            list = (List<FaBookMst>) request(FaBookMstDao.class, "getDataByKaiCode", getCompanyCode());

            // Clearing first stops a repeated load from duplicating items.
            cbo.getComboBox().removeAllItems();

            for (FaBookMst bean : list) {
                // Item text is the number, a space and the name; for example, book 2 named Tax
                // shows as "2 Tax".
                cbo.getComboBox().addItem(bean.getBOOK_NO() + " " + bean.getBOOK_NAME());
            }

        } catch (Exception e) {
            errorHandler(cbo.getParent(), "E00009");// データベース障害です
        }
    }

    /**
     * 選択した償却帳BookNoを取得
     * 
     * @return 選択した償却帳BookNo
     */
    public int getSelectedBookNo() {
        FaBookMst book = list.get(cbo.getComboBox().getSelectedIndex());
        return book.getBOOK_NO();
    }

    /**
     * BooKNameを取得
     * 
     * @param BOOK_NO
     * @return BooKName
     */
    public String getSelectedBookName(int BOOK_NO) {
        // Treats BOOK_NO as one more than the combo position, so BOOK_NO 3 reads item 2. This
        // matches the right book only when books are numbered 1, 2, 3 without gaps.
        return (String) cbo.getComboBox().getItemAt(BOOK_NO - 1);
    }

    /**
     * BooKNameを選択
     * 
     * @param BOOK_NO
     */
    public void setSelectedBookName(int BOOK_NO) {
        cbo.getComboBox().setSelectedIndex(BOOK_NO - 1);
    }

}
