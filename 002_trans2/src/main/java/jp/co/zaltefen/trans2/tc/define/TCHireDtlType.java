/*
 * Names the kinds of hire detail line, a base kind and a revised kind for each of three items,
 * keyed by an integer code. get resolves a code to its constant, and the getName overloads build
 * the display text from it, giving an empty string for a null or unknown code.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * HIRE明細タイプ
 */
public enum TCHireDtlType implements TEnumRadio {

    // @formatter:off
    HIRE(0),

    BBCHIRE(1),

    SMFEE(2),

    /**
     * Code 3 is not assigned, so the revised kinds start at 4; get(3) returns null and getName(3)
     * returns an empty string.
     */
    HIRE_REVISE(4),

    BBCHIRE_REVISE(5),

    SMFEE_REVISE(6);

    // @formatter:on

    /** コード */
    public int code;

    /**
     * コンストラクタ
     * @param code
     */
    private TCHireDtlType(int code) {
        this.code = code;
    }

    /**
     * 名前取得
     * @return 名前
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 名前取得
     * @param code
     * @return 名前
     */
    public static String getName(int code) {
        return getName(get(code));
    }

    /**
     * 名前取得
     * @param em
     * @return 名前
     */
    public static String getName(TCHireDtlType em) {
        if (em == null) {
            return "";
        }
        switch (em) {
            case HIRE:
                return "HIRE";

            case BBCHIRE:
                return "BBC HIRE";

            case SMFEE:
                return "SM FEE";

            case HIRE_REVISE:
                return "HIRE REVISE";

            case BBCHIRE_REVISE:
                return "BBC HIRE REVISE";

            case SMFEE_REVISE:
                return "SM FEE REVISE";

            default:
                return "";
        }
    }

    /**
     * 列挙子取得
     * @param code
     * @return 列挙子
     */
    public static TCHireDtlType get(int code) {
        for (TCHireDtlType em : values()) {
            if (em.code == code) {
                return em;
            }
        }
        return null;
    }

}
