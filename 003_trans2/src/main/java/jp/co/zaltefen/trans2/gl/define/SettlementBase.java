package jp.co.zaltefen.trans2.gl.define;

/**
 * 決済基準
 */
public enum SettlementBase {

    /** 航海確定 */
    VoyageCompleted(0),

    /** 航海日割 */
    VoyageDaily(1);

    /** 値 */
    public int value;

    /**
     * @param value int
     */
    SettlementBase(final int value) {
        this.value = value;
    };

    /**
     * 引数に該当する決済基準区分を返す
     *
     * @param tgData 決済基準区分（値）
     * @return 決済基準区分
     */
    public static SettlementBase get(int tgData) {
        // Matches on the stored value; any value other than 0 or 1 gives null.
        for (SettlementBase em : values()) {
            if (em.value == tgData) {
                return em;
            }
        }
        return null;
    }

    /**
     * 引数に該当するテキストメッセージのキーを返す
     *
     * @param tgData 決済基準区分
     * @return テキストメッセージキー
     */
    public static String getText(SettlementBase tgData) {

        // Null gives an empty string, not a key.
        if (tgData == null) {
            return "";
        }

        switch (tgData) {
            // Returns a message key, not display text.
            case VoyageCompleted:
                return "C11558"; // 航海確定

            case VoyageDaily:
                return "C11559"; // 航海日割

            default:
                return "";
        }
    }

    /**
     * @return 種別名称
     */
    public String getText() {
        return getText(this);
    }
}
