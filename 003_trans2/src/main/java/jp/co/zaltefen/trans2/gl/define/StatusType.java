package jp.co.zaltefen.trans2.gl.define;

import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.DataDivision;

/**
 * ステータス
 */
public enum StatusType {

    /** ステータス無し */
    Blank,

    /** 支払振替 */
    Offset,

    /** 支払済 */
    Paid,

    /** 入金済 */
    Receipted,

    /** 未払 */
    Unpaid,

    /** 未収 */
    Accrued;

    /**
     * 伝票状態の取得
     *
     * @param aparFlag IPar, OPar の aparFlag
     * @param offsetFlag IPar, OPar の offsetFlag
     * @param div データ区分
     * @param processDate 一括入金処理基準日
     * @return 伝票状態
     */
    public static StatusType getType(String aparFlag, String offsetFlag, DataDivision div, Date processDate) {
        // 振替済はデータ区分に関わらず支払振替
        if ("3".equals(offsetFlag)) return StatusType.Offset;

        // The offset check above runs first, so offsetFlag "3" wins even when div is null;
        // otherwise a null div throws NullPointerException here.
        switch (div) {
            case INPUT: // 手動伝票
            case OUTPUT: // AR
            case TRANSFER: // 振替伝票
            case EXPENCE: // 経費伝票
            case CREDIT_DEL: // 短期・長期債券（受取側）
                // Only "0" counts as paid; any other aparFlag, null included, gives Receipted.
                if ("0".equals(aparFlag)) return StatusType.Paid;
                return StatusType.Receipted;
            case ESTIMATE: // 見越/繰延伝票（取引先用）
                if ("0".equals(aparFlag)) return StatusType.Unpaid;
                return StatusType.Accrued;
            case ESTIMATE_DEL: // 短期・長期債務（支払側）
                if ("0".equals(aparFlag)) return StatusType.Paid;
                return StatusType.Receipted;
            case ACCOUNT: // AP
                // For these two divisions aparFlag holds a completion date, compared with
                // processDate.
                if (StatusType.isCompleted(aparFlag, processDate)) return StatusType.Paid;
                return StatusType.Unpaid;
            case CREDIT_SLIP: // AR
                if (StatusType.isCompleted(aparFlag, processDate)) return StatusType.Receipted;
                return StatusType.Accrued;
        }

        // Divisions not listed above have no status.
        return StatusType.Blank;
    }

    /**
     * 処理完了しているか否か
     *
     * @param strDate 完了日
     * @param processDate 一括払い基準日
     * @return true:完了済
     */
    public static boolean isCompleted(String strDate, Date processDate) {
        try {
            // A missing date means not completed; a date that cannot be parsed or compared also
            // gives false through the catch.
            if (Util.isNullOrEmpty(strDate)) return false;

            // 完了日が基準日より前か否か
            return Util.isSmallerThenByYMD(DateUtil.toDate(strDate), processDate);

        } catch (Exception ex) {
            // 日付型にできず
            return false;
        }
    }

    /**
     * 表示用文字列の取得
     *
     * @return 画面表示用文字
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 表示用文字列の取得
     *
     * @param type ステータス
     * @return 伝票状態名画面表示用文字
     */
    public static String getName(StatusType type) {
        // Blank has no case below and so also gives an empty string.
        if (type == null) return "";

        switch (type) {
            case Offset: // 支払振替
                return "C00331";
            case Paid: // 支払済
                return "C02472";
            case Receipted: // 入金済
                return "C11560";
            case Unpaid: // 未払
                return "C11342";
            case Accrued: // 未収
                return "C11306";
        }

        return "";
    }

    /**
     * 売掛/買掛消込用操作区分の取得
     *
     * @param type ステータス
     * @param div データ区分
     * @return 操作区分
     */
    public static int getOperatDivision(StatusType type, DataDivision div) {
        // Null type or division gives 0.
        if (type == null || div == null) return 0;

        switch (type) {
            case Offset:
                // 支払振替
                return 4;
            case Paid:
                // 支払済(振替伝票の時は0)
                if (DataDivision.TRANSFER.equals(div)) return 0;
                return 2;
            case Receipted:
                // 入金済
                return 0;
            case Unpaid:
                // 未払
                return 3;
            case Accrued:
                // 未収
                return 1;
            default:
                return 0;
        }
    }
}
