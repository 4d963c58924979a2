package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 補助科目区分
 */
public enum BmSwkType implements TEnumRadio {

    /** なし */
    None(0),

    /*** 摘要 */
    Remarks(1),

    /*** 補助科目1 */
    NonAccount1(2),

    /*** 補助科目2 */
    NonAccount2(3),

    /*** 補助科目3 */
    NonAccount3(4);

    /** 値 */
    public int value;

    /**
     * コンストラクタ
     * @param value 値
     */
    BmSwkType(int value) {
        this.value = value;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static BmSwkType get(int type) {
        // Scans the five constants in order; numbers outside 0 to 4 return null.
        for (BmSwkType em : values()) {
            if (em.value == type) {
                return em;
            }
        }

        return null;
    }

    public String getName() {
        return getName(this);
    }

    /**
     * 列挙型→補助科目区分名称
     * @param bmSwkType
     * @return 名称
     */
    public static String getName(BmSwkType bmSwkType) {

        // A null argument throws NullPointerException here, so results of get must be checked
        // before this call.
        switch (bmSwkType) {

            case None:
                return "C00412"; // なし

            case Remarks:
                return "C00119"; // 摘要

            case NonAccount1:
                return "C01291"; // 補助科目1

            case NonAccount2:
                return "C01292"; // 補助科目2

            case NonAccount3:
                return "C01293"; // 補助科目3

        }

        // Reached only if a constant is added without a matching case.
        return null;
    }

}
