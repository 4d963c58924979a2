/*
 * Maps the integer codes 0 to 3 to four constants, and getType turns a stored code back into its
 * constant by scanning values() in declaration order.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 勘定科目紐付判定区分
 */
public enum AccountLinkDivision {

    /** 双方 */
    Both(0),

    /** 自社のみ */
    OWN(1),

    /** IFRSのみ */
    IFRS(2),

    /** 紐付無し */
    None(3);

    public int value;

    private AccountLinkDivision(int value) {
        this.value = value;
    }

    /**
     * 値に対応する区分を取得する
     * 
     * @param type
     * @return 該当する区分(なければnull)
     */
    public static AccountLinkDivision getType(int type) {

        // This is a linear search, so an unknown code such as 4 or -1 falls through to null.
        for (AccountLinkDivision check : values()) {
            if (check.value == type) {
                return check;
            }
        }
        return null;

    }
}
