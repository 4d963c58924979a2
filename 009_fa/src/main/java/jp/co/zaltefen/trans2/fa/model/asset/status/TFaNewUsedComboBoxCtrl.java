/*
 * Fills the new/used combo box with two translated words and maps between the selected index and a
 * code in both directions: index 0 means 1 and index 1 means 2.
 */
package jp.co.zaltefen.trans2.fa.model.asset.status;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;

/**
 * 新規/中古区分選択コンボボックスのコントローラ
 */
public class TFaNewUsedComboBoxCtrl {

    protected TFaNewUsedComboBox cbo;

    /**
     * Holds the items in combo order. Only their element names are read, and both elements carry
     * index 0.
     */
    protected List<NewUserElement> list;

    /**
     * コンストラクタ
     * 
     * @param cbo 新規/中古区分コンボボックス
     */
    public TFaNewUsedComboBoxCtrl(TFaNewUsedComboBox cbo) {
        this.cbo = cbo;
        setCombo();
    }

    /**
     * コムボボックスの作成
     */
    protected void setCombo() {

        list = new ArrayList<NewUserElement>();
        list.add(new NewUserElement(0, "C00303"));
        list.add(new NewUserElement(0, "C04102"));

        for (NewUserElement bean : list) {
            // Each message code is translated by TModelUIUtil.getWord and appended, so list
            // position equals combo index.
            cbo.getComboBox().addItem(TModelUIUtil.getWord(bean.getElementName()));
        }
    }

    /**
     * 選択されている新規/中古区分を取得
     * 
     * @return 新規/中古区分
     */
    public int getSelectedUsedKbn() {

        // Index 0 gives 1; any other index, including -1 when nothing is selected, gives 2.
        if (cbo.getComboBox().getSelectedIndex() == 0) {
            return 1;
        }

        return 2;

    }

    /**
     * 新規/中古区分でコンボを選択
     * 
     * @param NEW_USED_KBN 新規/中古区分
     */
    public void setSelectedUsedKbn(int NEW_USED_KBN) {
        // Only 1 selects index 0; every other value, for example 0 or 2, selects index 1.
        if (1 == (NEW_USED_KBN)) {
            cbo.setSelectedIndex(0);
        } else {
            cbo.setSelectedIndex(1);
        }
    }

    /**
     * Pairs a message code with an index for one combo item.
     */
    class NewUserElement {

        public int index = 0;

        public String elementName = null;

        public NewUserElement(int i, String elementName) {
            index = i;
            this.elementName = elementName;
        }

        /**
         * @return elementName
         */
        public String getElementName() {
            return elementName;
        }

        /**
         * @param elementName セットする elementName
         */
        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        /**
         * @return index
         */
        public int getIndex() {
            return index;
        }

        /**
         * @param index セットする index
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

}
