/*
 * Fills a sort combo box from a list that pairs each display name with an SQL sort expression,
 * adding names to the combo in list order so combo index i maps to sortList element i.
 * getSelectedSort returns the expression at the selected index. The management entries appear only
 * when the account configuration enables them, so the positions of later entries depend on the
 * company.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * ソートコンボボックス
 */
public class TSortComboBoxCtrl extends TController {

    /** コンボボックス */
    public TSortComboBox cbo;

    /** ソート項目リスト */
    public List<SelectedItemElement> sortList;

    /**
     * コンストラクト
     * 
     * @param cbo
     */
    public TSortComboBoxCtrl(TSortComboBox cbo) {
        // cbo must be set before setSortList, which adds items to its combo.
        this.cbo = cbo;
        setSortList();
    }

    /**
     * ソートコンボボックスに値をセットする。
     */
    protected void setSortList() {
        // Runs once from the constructor. A second call would replace the list while the combo
        // keeps its earlier items, breaking the index mapping.
        sortList = new ArrayList<SelectedItemElement>();

        AccountConfig ac = getCompany().getAccountConfig();

        // The blank first entry has an empty sort, so selecting it makes getSelectedSort return
        // "".
        sortList.add(new SelectedItemElement("", ""));
        sortList.add(new SelectedItemElement(getWord("C00786"), "SWK_TRI_CODE"));
        sortList.add(new SelectedItemElement(getWord("C00787"), "SWK_TRI_NAME_S"));
        sortList.add(new SelectedItemElement(getWord("C00605"), "SWK_DEN_NO"));
        sortList.add(new SelectedItemElement(getWord("C00599"), "SWK_DEN_DATE"));
        sortList.add(new SelectedItemElement(ac.getSubItemName() + getWord("C00548"), "SWK_HKM_NAME_S"));
        sortList.add(new SelectedItemElement(getWord("C00698"), "SWK_DEP_CODE"));
        sortList.add(new SelectedItemElement(getWord("C00724"), "SWK_DEP_NAME_S"));

        // Management1が使用されていればコンボボックスに追加
        if (ac.isUseManagement1()) {
            // Each enabled management entry shifts everything after it. With only management 1 and
            // 3 enabled, the non-accounting entry lands at index 10 instead of 8.
            sortList.add(new SelectedItemElement(ac.getManagement1Name(), "SWK_KNR_NAME_S_1"));
        }
        // Management2が使用されていればコンボボックスに追加
        if (ac.isUseManagement2()) {
            sortList.add(new SelectedItemElement(ac.getManagement2Name(), "SWK_KNR_NAME_S_2"));
        }
        // Management3が使用されていればコンボボックスに追加
        if (ac.isUseManagement3()) {
            sortList.add(new SelectedItemElement(ac.getManagement3Name(), "SWK_KNR_NAME_S_3"));
        }
        // Management4が使用されていればコンボボックスに追加
        if (ac.isUseManagement4()) {
            sortList.add(new SelectedItemElement(ac.getManagement4Name(), "SWK_KNR_NAME_S_4"));
        }
        // Management5が使用されていればコンボボックスに追加
        if (ac.isUseManagement5()) {
            sortList.add(new SelectedItemElement(ac.getManagement5Name(), "SWK_KNR_NAME_S_5"));
        }
        // Management6が使用されていればコンボボックスに追加
        if (ac.isUseManagement6()) {
            sortList.add(new SelectedItemElement(ac.getManagement6Name(), "SWK_KNR_NAME_S_6"));
        }
        // 非会計情報１
        sortList.add(new SelectedItemElement(ac.getNonAccounting1Name(), "SWK_HM_1"));

        sortList.add(new SelectedItemElement(getWord("C00371"), "SWK_CUR_CODE"));
        sortList.add(new SelectedItemElement(getWord("C01129"), "SWK_IN_KIN"));
        sortList.add(new SelectedItemElement(getWord("C00556"), "SWK_CUR_RATE"));
        // The sort is a SQL CASE expression, not a bare column name: rows with SWK_DC_KBN 0 sort
        // by SWK_KIN and the rest by 0. The next entry does the same for value 1.
        sortList.add(new SelectedItemElement(getWord("C00080"), "CASE WHEN SWK_DC_KBN = 0 THEN SWK_KIN ELSE 0 END"));
        sortList.add(new SelectedItemElement(getWord("C00068"), "CASE WHEN SWK_DC_KBN = 1 THEN SWK_KIN ELSE 0 END"));

        for (SelectedItemElement element : sortList) {
            // Only names go into the combo; the sort strings stay in sortList and are looked up by
            // index.
            cbo.getComboBox().addItem(element.getName());
        }
    }

    /**
     * 選択されているソートカラムを返す。、
     *
     * @return sort
     */
    public String getSelectedSort() {
        // Index 0 yields the blank entry's empty sort string.
        SelectedItemElement element = sortList.get(cbo.getSelectedIndex());
        return element.getSort();
    }

    /**
     * ソート項目（表示名とソートカラム）
     */
    public class SelectedItemElement {

        /**
         * Text shown in the combo, copied into it when setSortList adds the entry.
         */
        String name;

        /**
         * SQL column name or expression returned by getSelectedSort.
         */
        String sort;

        /**
         * @param name
         * @param sort
         */
        public SelectedItemElement(String name, String sort) {
            this.name = name;
            this.sort = sort;
        }

        /**
         * @return name
         */
        public String getName() {
            return name;
        }

        /**
         * @param name
         */
        public void setName(String name) {
            // Changing the name after setSortList has run does not update the combo, which already
            // holds the old string.
            this.name = name;
        }

        /**
         * @return sort
         */
        public String getSort() {
            return sort;
        }

        /**
         * @param sort
         */
        public void setSort(String sort) {
            this.sort = sort;
        }

    }

}
