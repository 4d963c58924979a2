/*
 * Gives ten constants the codes 1 to 9 plus 99, each with a display label, and getType resolves a
 * stored code back to its constant. equalsAny tests a constant against several candidates.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 取引区分
 */

public enum TransactionDivision {

    Acquisition(1,"取得"),
    Adding(2,"追加"),
    Selling(3,"売却・償還"),
    /**
     * MTM_PROFIT and MTM_LOSS share one label, as do the two REVERSE constants, so the label alone
     * cannot identify a constant and the code must be used.
     */
    MTM_PROFIT(4,"時価評価"),
    MTM_LOSS(5,"時価評価"),
    REVERSE_PROFIT(6,"時価評価(振戻)"),
    REVERSE_LOSS(7,"時価評価(振戻)"),
    Impairment(8,"減損"),
    Amortizing(9,"償却原価調整"),
    LongShortSwitch(99,"長短振替");

    public int value;
    public String name;

    /**
     *コンストラクタ
     * @param value
     * @param name
     */
     TransactionDivision(int value,String name){
     this.value = value;
     this.name = name;
    }

    /**
     * @param value
     * @return TransactionDivision
     */
    public static TransactionDivision getType(int value) {

        for (TransactionDivision check : values()) {
            if (check.value == value) {
                return check;
            }
        }
        // Code 0 and codes 10 to 98 match nothing and return null.
        return null;

    }
    /**
     * 引数に渡したもののいずれかと一致しているかを判定
     * @param others
     * @return boolean
     */
    public boolean equalsAny(Object... others) {
        boolean isEqualAny = false;
        for (Object one : others) {
            isEqualAny = isEqualAny || this.equals(one);
        }
        return isEqualAny;
    }
}
