/*
 * Maps integer codes 0–9 to allocation summary column kinds and produces a display name for each.
 * get(int) turns a stored code back into a constant. The name overloads chain from the instance
 * method to the static one, which takes the company and user from the current login. The
 * three-argument method builds the name from the company's account config or returns a message
 * key.
 */
package jp.co.zaltefen.trans2.gl.define;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 配賦集計情報区分
 */
public enum RangeColumnType {

    /** 項目 */
    ITEM(0),

    /** 部門 */
    DEPARTMENT(1),

    /** 取引先 */
    CUSTOMER(2),

    /** 従業員 */
    EMPLOYEE(3),

    /** 管理 1 */
    MANAGEMENT1(4),

    /** 管理 2 */
    MANAGEMENT2(5),

    /** 管理 3 */
    MANAGEMENT3(6),

    /** 管理 4 */
    MANAGEMENT4(7),

    /** 管理 5 */
    MANAGEMENT5(8),

    /** 管理 6 */
    MANAGEMENT6(9);

    /** 値 */
    public int value;

    /**
     * コンストラクタ
     *
     * @param value
     */
    RangeColumnType(final int value) {
        this.value = value;
    }

    /**
     * 引数に該当する配賦集計情報区分を返す
     *
     * @param column 配賦集計情報区分（値）
     * @return 配賦集計情報区分
     */
    public static RangeColumnType get(int column) {
        // Linear scan over all ten constants; a code outside 0–9, such as 10, falls through to
        // null, so callers must check the result.
        for (RangeColumnType rc : values()) {
            if (rc.value == column) {
                return rc;
            }
        }
        return null;
    }

    /**
     * 配賦項目集計情報区分の名称
     *
     * @return 区分名
     */
    public String getName() {

        return getName(this);
    }

    /**
     * 配賦項目集計区分の名称
     *
     * @param column 配賦項目集計区分
     * @return 名称
     */
    public static String getName(RangeColumnType column) {

        // Company and user come from the current login; both must be non-null because the
        // three-argument overload dereferences them.
        Company company = TLoginInfo.getCompany();
        User user = TLoginInfo.getUser();

        return getName(column, company, user);
    }

    /**
     * 配賦項目集計区分の名称
     *
     * @param column 配賦集計情報区分
     * @param company 会社情報
     * @param user ユーザー情報
     * @return 区分名
     */
    public static String getName(RangeColumnType column, final Company company, final User user) {
        AccountConfig ac = company.getAccountConfig();

        // A null column throws NullPointerException here, before default is reached.
        switch (column) {
            // 勘定科目
            case ITEM:
                String itemName = ac.getItemName();
                // 内訳科目
                String subItemName = "・" + ac.getSubItemName();

                // 明細科目
                String detailItemName = ac.isUseDetailItem() ? "・" + ac.getDetailItemName() : "";

                String code = MessageUtil.getWord(user.getLanguage(), "C00174");

                // Example: with item name "A" and sub name "B", detail off gives "A・B" followed by
                // the word for C00174; with detail "C" on it gives "A・B・C" followed by that word.
                return itemName + subItemName + detailItemName + code;

            // Unlike ITEM, these three cases return the message key itself, not a resolved word,
            // so callers must translate it.
            case DEPARTMENT:
                return "C00698";

            case CUSTOMER:
                return "C00786";

            case EMPLOYEE:
                return "C00697";

            case MANAGEMENT1:
                return ac.getManagement1Name();

            case MANAGEMENT2:
                return ac.getManagement2Name();

            case MANAGEMENT3:
                return ac.getManagement3Name();

            case MANAGEMENT4:
                return ac.getManagement4Name();

            case MANAGEMENT5:
                return ac.getManagement5Name();

            case MANAGEMENT6:
                return ac.getManagement6Name();

            default:
                return null;
        }
    }
}
