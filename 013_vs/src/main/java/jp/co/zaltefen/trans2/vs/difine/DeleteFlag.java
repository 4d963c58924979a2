/*
 * Defines three record states with the codes 0, 1 and 2, and getType resolves a stored code back
 * to its constant.
 */
package jp.co.zaltefen.trans2.vs.difine;

public enum DeleteFlag {

    /** 有効なエントリ */
    Entry(0),
    /** 削除済み */
    DELETED(1),
    /** キャンセル処理中 */
    CANCELING(2);

    public int value;

    private DeleteFlag(int value) {
        this.value = value;
    }

    /**
     * 値に対応するフラグを取得する
     * @param type
     * @return DeleteFlag
     */
    public static DeleteFlag getType(int type) {

        for (DeleteFlag check : values()) {
            if (check.value == type) {
                return check;
            }
        }
        // Any other code, such as 3, yields null, so callers must check the result before use.
        return null;

    }

}
