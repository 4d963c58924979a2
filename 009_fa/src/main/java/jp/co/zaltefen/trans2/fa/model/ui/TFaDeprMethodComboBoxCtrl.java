/*
 * Fills the depreciation-method combo with fixed method codes and their labels, and converts
 * between a stored int code and a combo position. setCombo builds list and adds each label to the
 * combo in that same order, so a combo index is also a list index. setSelectedDeprMethod and
 * getSelectedDeprMethod both depend on that order. The constructor calls setCombo, so the items
 * exist as soon as the controller is built.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;

/**
 * 償却方法コンボボックスのコントローラ
 **/
public class TFaDeprMethodComboBoxCtrl extends TAppletClientBase {

    /** コンボ */
    protected TFaDeprMethodComboBox cbo;

    /** リスト */
    protected List<DeprMethodElement> list;

    /**
     * @param cbo
     */
    public TFaDeprMethodComboBoxCtrl(TFaDeprMethodComboBox cbo) {
        this.cbo = cbo;
        setCombo();
    }

    /**
     * コンボの選択肢を設定する
     */
    protected void setCombo() {
        // A new list is built on each call, and its order is the order of the combo items.
        list = new ArrayList<DeprMethodElement>();
        list.add(new DeprMethodElement(0, getWord("C10716")));// 即時償却
        list.add(new DeprMethodElement(1, getWord("C00376")));// 定額法
        list.add(new DeprMethodElement(2, getWord("C04111")));// 定率法
        list.add(new DeprMethodElement(3, getWord("C02236")));// 生産高比例法
        list.add(new DeprMethodElement(4, getWord("C10835")));// 定率法-任意償却
        list.add(new DeprMethodElement(5, getWord("C02237")));// 旧定額法
        list.add(new DeprMethodElement(6, getWord("C10836")));// リース資産定額法
        list.add(new DeprMethodElement(7, getWord("C10837")));// 取得事業供用法1
        list.add(new DeprMethodElement(8, getWord("C10838")));// 取得事業供用法2
        list.add(new DeprMethodElement(9, getWord("C10839")));// 無償リース資産定額法
        // No codes from 10 to 12 appear, so from index 10 onward the position differs from the
        // code: code 14, for instance, sits at index 11.
        list.add(new DeprMethodElement(13, "DailyDepriciation"));// DailyDepriciation
        list.add(new DeprMethodElement(14, getWord("C11897")));// 平成19年法人税法改定による定率法
        list.add(new DeprMethodElement(15, getWord("C11929")));// 取得価額  主契約
        list.add(new DeprMethodElement(16, getWord("DailyDepriciation(Days)")));// DailyDepriciation(Days)

        for (DeprMethodElement data : list) {
            // Items are added in list order; adding or removing one here without the same change
            // in list would break both lookups below.
            cbo.getComboBox().addItem(data.getElementName());
        }
    }

    /**
     * @param deprMethod
     */
    public void setSelectedDeprMethod(int deprMethod) {
        // Linear search by code. A code missing from list leaves the current selection as it is.
        for (int i = 0; i < list.size(); i++) {
            DeprMethodElement data = list.get(i);
            if (data.getDeprMethod() == deprMethod) {
                cbo.setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * @return int
     */
    public int getSelectedDeprMethod() {
        // Maps the selected index back to its code, so index 10 returns 13.
        DeprMethodElement data = list.get(cbo.getComboBox().getSelectedIndex());
        return data.getDeprMethod();
    }

    /**
     * 内部クラス
     */
    class DeprMethodElement {

        /** 償却方法 */
        int deprMethod;

        /** コンボエレメント */
        String elementName = null;

        /**
         * @param deprMethod
         * @param elementName
         */
        public DeprMethodElement(int deprMethod, String elementName) {
            super();
            this.deprMethod = deprMethod;
            this.elementName = elementName;
        }

        /**
         * @return elementName
         */
        public String getElementName() {
            return elementName;
        }

        /**
         * @param elementName
         */
        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        /**
         * @return deprMethod
         */
        public int getDeprMethod() {
            return deprMethod;
        }

        /**
         * @param deprMethod
         */
        public void setDeprMethod(int deprMethod) {
            this.deprMethod = deprMethod;
        }
    }
}
