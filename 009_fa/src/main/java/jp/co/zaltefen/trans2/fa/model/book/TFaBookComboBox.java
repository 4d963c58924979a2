/*
 * Labelled combo box listing depreciation books, backed by a TFaBookComboBoxCtrl that loads the
 * books and maps between combo positions and BOOK_NO values. The controller is created in the
 * field initializer, and the constructor then sizes the component and loads the books.
 */
package jp.co.zaltefen.trans2.fa.model.book;

import java.util.List;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans2.fa.entity.FaBookMst;

/**
 * 償却帳簿選択ｺﾝﾎﾞﾎﾞｯｸｽ
 */
public class TFaBookComboBox extends TLabelComboBox {

    /** コントローラ */
    protected TFaBookComboBoxCtrl ctrl = new TFaBookComboBoxCtrl(this);

    /** COMPANY_CODE */
    protected String companyCode;

    /**
     * コンストラクタ
     */
    public TFaBookComboBox() {
        initComponents();
        // Loading happens during construction, before setCompanyCode can be called. The query uses
        // the controller's own getCompanyCode, not this class's field.
        ctrl.setBooks();
    }

    /**
     * コンポーネント作成.
     */
    protected void initComponents() {
        setComboSize(120);
        setLabelSize(65);
        setLangMessageID("C00349"); // 償却帳
    }

    /**
     * システム情報の会社コードを設定
     * 
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * システム情報の会社コードを取得
     * 
     * @return 会社コード
     */
    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * BookNoで選択
     * 
     * @param BOOK_NO
     */
    public void selectByBookNo(int BOOK_NO) {
        // Searches the loaded list for a matching BOOK_NO. List order equals combo order, so i is
        // the combo index. With no match the selection is left unchanged.
        for (int i = 0; i < ctrl.getList().size(); i++) {
            if (BOOK_NO == ctrl.getList().get(i).getBOOK_NO()) {
                (this.getComboBox()).setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * BookNoを取得
     * 
     * @return BookNo
     */
    public int getSelectedBookNo() {
        return ctrl.getSelectedBookNo();
    }

    /**
     * BooKNameを取得
     * 
     * @param BOOK_NO
     * @return String
     */
    public String getSelectedBookName(int BOOK_NO) {
        return ctrl.getSelectedBookName(BOOK_NO);
    }

    /**
     * Bookを選択
     * 
     * @param BOOK_NO
     */
    public void setSelectedBookName(int BOOK_NO) {
        // Unlike selectByBookNo, this selects position BOOK_NO - 1 without searching.
        ctrl.setSelectedBookName(BOOK_NO);
    }

    /**
     * @return ctrl
     */
    public TFaBookComboBoxCtrl getController() {
        return ctrl;
    }
}
