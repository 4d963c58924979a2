package jp.co.zaltefen.trans2.gl.ui;

import java.util.HashMap;
import java.util.List;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.T_GL0360;

/**
 * Controller for the journalizing panel. It turns T_GL0360 rows into fixed-position display arrays
 * for the result dialog.
 */
public class GL0360JournalizingPanelCtrl extends TController {
    protected GL0360JournalizingPanel panel;

    /**
     * This stays null until a dialog is assigned, and searchViewSetDataList dereferences it.
     */
    protected GL0360JournalizingResultDialog searchView = null;

    /** データ区分と表示名称の対応 */
    protected HashMap<String, String> dataKbnMap = new HashMap<String, String>();

    /**
     * 照会画面データ
     * 
     * @param entity 仕訳データ
     * @param bookDecimal 帳簿通貨の小数点桁数
     * @return データ
     */
    protected Object[] searchViewMakeVectorData(T_GL0360 entity, int bookDecimal) {
        // 会社の通貨小数点桁数が設定されていればそちらを使う
        int digit = bookDecimal;
        // A company currency decimal setting overrides bookDecimal for every key-currency amount
        // on this row (24 to 26, 86, 108, 110 and 120 to 122). For example, bookDecimal 2 with
        // CMP_CUR_MST "0" formats those amounts with 0 decimals. A non-numeric value makes
        // parseInt throw NumberFormatException.
        if (!Util.isNullOrEmpty(entity.getCMP_CUR_MST())) {
            digit = Integer.parseInt(entity.getCMP_CUR_MST());
        }

        // The array has a fixed length of 138, and each index is a fixed column of the result
        // table, so adding or moving a field shifts every later column. Slot 119 holds the entity
        // itself rather than display text, and slots 113 to 118 are filled after 120 to 122. Each
        // slot is written at least once, so the assignment order does not matter.
        Object[] result = new Object[138];
        result[0] = Util.avoidNull(entity.getSWK_KAI_CODE());// 会社コード
        result[1] = DateUtil.toYMDString(entity.getSWK_DEN_DATE());// 伝票日付
        result[2] = Util.avoidNull(entity.getSWK_DEN_NO());// 伝票番号
        result[3] = Util.avoidNull(entity.getSWK_GYO_NO());// 行NO
        result[4] = Util.avoidNull(entity.getSWK_NENDO());// 年度
        result[5] = Util.avoidNull(entity.getSWK_TUKIDO());// 月度
        result[6] = Util.avoidNull(entity.getSWK_DC_KBN());// 貸借区分

        result[7] = Util.avoidNull(entity.getSWK_KMK_CODE());// 借方科目コード
        result[8] = Util.avoidNull(entity.getSWK_KMK_NAME());// 借方科目名称
        result[9] = Util.avoidNull(entity.getSWK_HKM_CODE());// 借方補助科目コード
        result[10] = Util.avoidNull(entity.getSWK_HKM_NAME());// 借方補助科目名称
        // When the company does not use this item, the columns are blanked rather than removed, so
        // every later index keeps its position.
        if (super.getCompany().getAccountConfig().isUseDetailItem()) {
            result[11] = Util.avoidNull(entity.getSWK_UKM_CODE());// 借方内訳科目コード
            result[12] = Util.avoidNull(entity.getSWK_UKM_NAME());// 借方内訳科目名称
        } else {
            result[11] = "";// 借方内訳科目コード
            result[12] = "";// 借方内訳科目名称
        }
        result[13] = Util.avoidNull(entity.getSWK_DEP_CODE());// 借方部門コード
        result[14] = Util.avoidNull(entity.getSWK_DEP_NAME());// 借方部門名称

        // Codes "0", "1" and "2" become words. Any other code is shown as-is, and null becomes
        // empty.
        if ("0".equals(entity.getSWK_ZEI_KBN())) {
            result[15] = getWord("C00337");// 税区分
        } else if ("1".equals(entity.getSWK_ZEI_KBN())) {
            result[15] = getWord("C00023");// 税区分
        } else if ("2".equals(entity.getSWK_ZEI_KBN())) {
            result[15] = getWord("C01971");// 税区分
        } else {
            result[15] = Util.avoidNull(entity.getSWK_ZEI_KBN());// 税区分
        }

        result[16] = Util.avoidNull(entity.getSWK_CUR_CODE());// 通貨コード
        // Exchange rates are always formatted with 4 decimals, whatever the currency.
        result[17] = NumberFormatUtil.formatNumber(entity.getSWK_CUR_RATE(), 4);// 通貨レート
        // Transaction-currency amounts use the row's own currency decimal setting, not digit. Rows
        // in different currencies can therefore show different numbers of decimals in the same
        // column.
        result[18] = NumberFormatUtil.formatNumber(entity.getSWK_DR_IN_KIN(), entity.getSWK_CUR_MST());// 借方伝票通貨金額
        result[19] = NumberFormatUtil.formatNumber(entity.getSWK_CR_IN_KIN(), entity.getSWK_CUR_MST());// 貸方伝票通貨金額
        // The posting amounts in slots 20, 23 and 26 are not blanked by the debit/credit code, so
        // they always show a value.
        result[20] = NumberFormatUtil.formatNumber(entity.getSWK_OC_IN_KIN(), entity.getSWK_CUR_MST());// 転記伝票通貨金額
        result[21] = NumberFormatUtil.formatNumber(entity.getSWK_DR_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 借方伝票通貨税抜本体金額
        result[22] = NumberFormatUtil.formatNumber(entity.getSWK_CR_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 貸方伝票通貨税抜本体金額
        result[23] = NumberFormatUtil.formatNumber(entity.getSWK_OC_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 転記伝票通貨税抜本体金額
        result[24] = NumberFormatUtil.formatNumber(entity.getSWK_DR_KIN(), digit);// 借方基軸通貨金額
        result[25] = NumberFormatUtil.formatNumber(entity.getSWK_CR_KIN(), digit);// 貸方基軸通貨金額
        result[26] = NumberFormatUtil.formatNumber(entity.getSWK_OC_KIN(), digit);// 転記基軸通貨金額
        result[27] = Util.avoidNull(entity.getSWK_ZEI_CODE());// 税コード
        result[28] = Util.avoidNull(entity.getSWK_ZEI_NAME());// 税名称
        result[29] = Util.avoidNull(entity.getSWK_ZEI_RATE());// 税率
        result[30] = Util.avoidNull(entity.getSWK_GYO_TEK_CODE());// 行摘要コード
        result[31] = Util.avoidNull(entity.getSWK_GYO_TEK());// 行摘要

        result[32] = Util.avoidNull(entity.getSWK_TRI_CODE());// 借方取引先コード
        result[33] = Util.avoidNull(entity.getSWK_TRI_NAME());// 借方取引先名称
        result[34] = Util.avoidNull(entity.getSWK_EMP_CODE());// 借方社員コード
        result[35] = Util.avoidNull(entity.getSWK_EMP_NAME_S());// 借方社員名称

        // Each management item column pair is filled only when that item is enabled in the company
        // account config; otherwise it is blanked to keep the column layout.
        if (super.getCompany().getAccountConfig().isUseManagement1()) {
            result[36] = Util.avoidNull(entity.getSWK_KNR_CODE_1());// 借方管理１コード
            result[37] = Util.avoidNull(entity.getSWK_KNR_NAME_1());// 借方管理１名称
        } else {
            result[36] = "";// 借方管理１コード
            result[37] = "";// 借方管理１名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement2()) {
            result[38] = Util.avoidNull(entity.getSWK_KNR_CODE_2());// 借方管理２コード
            result[39] = Util.avoidNull(entity.getSWK_KNR_NAME_2());// 借方管理２名称
        } else {
            result[38] = "";// 借方管理２コード
            result[39] = "";// 借方管理２名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement3()) {
            result[40] = Util.avoidNull(entity.getSWK_KNR_CODE_3());// 借方管理３コード
            result[41] = Util.avoidNull(entity.getSWK_KNR_NAME_3());// 借方管理３名称
        } else {
            result[40] = "";// 借方管理３コード
            result[41] = "";// 借方管理３名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement4()) {
            result[42] = Util.avoidNull(entity.getSWK_KNR_CODE_4());// 借方管理４コード
            result[43] = Util.avoidNull(entity.getSWK_KNR_NAME_4());// 借方管理４名称
        } else {
            result[42] = "";// 借方管理４コード
            result[43] = "";// 借方管理４名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement5()) {
            result[44] = Util.avoidNull(entity.getSWK_KNR_CODE_5());// 借方管理５コード
            result[45] = Util.avoidNull(entity.getSWK_KNR_NAME_5());// 借方管理５名称
        } else {
            result[44] = "";// 借方管理５コード
            result[45] = "";// 借方管理５名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement6()) {
            result[46] = Util.avoidNull(entity.getSWK_KNR_CODE_6());// 借方管理６コード
            result[47] = Util.avoidNull(entity.getSWK_KNR_NAME_6());// 借方管理６名称
        } else {
            result[46] = "";// 借方管理６コード
            result[47] = "";// 借方管理６名称
        }

        // An empty or null date is shown as an empty string instead of being passed to the date
        // formatter.
        result[48] = Util.isNullOrEmpty(entity.getSWK_HAS_DATE()) ? "" : DateUtil.toYMDString(entity.getSWK_HAS_DATE());// 発生日

        if (super.getCompany().getAccountConfig().isUseNotAccounting1()) {
            result[49] = Util.avoidNull(entity.getSWK_HM_1());// 非会計項目1
        } else {
            result[49] = "";// 非会計項目1
        }
        if (super.getCompany().getAccountConfig().isUseNotAccounting2()) {
            result[50] = Util.avoidNull(entity.getSWK_HM_2());// 非会計項目2
        } else {
            result[50] = "";// 非会計項目2
        }
        if (super.getCompany().getAccountConfig().isUseNotAccounting3()) {
            result[51] = Util.avoidNull(entity.getSWK_HM_3());// 非会計項目3
        } else {
            result[51] = "";// 非会計項目3
        }

        if ("0".equals(entity.getSWK_AUTO_KBN())) {
            result[52] = getWord("C00372") + getWord("C00390");// 自動入力区分
        } else if ("1".equals(entity.getSWK_AUTO_KBN())) {
            result[52] = getWord("C01107") + getWord("C01633");// 自動入力区分
        } else {
            result[52] = Util.avoidNull(entity.getSWK_AUTO_KBN());// 自動入力区分
        }
        // Only codes present in dataKbnMap get a display name; any other code, or null, shows as
        // an empty string.
        result[53] = Util.avoidNull(dataKbnMap.get(entity.getHEAD_SWK_DATA_KBN())); // データ区分

        // 更新区分
        if ("1".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C01258");
        } else if ("2".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C00157");
        } else if ("3".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C01168");
        } else if ("4".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C00169");
        } else if ("11".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C01617");
        } else if ("12".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C01615");
        } else {
            result[54] = Util.avoidNull(entity.getHEAD_SWK_UPD_KBN());
        }

        if ("0".equals(entity.getHEAD_SWK_KSN_KBN())) {
            result[55] = getWord("C00372");// 換算区分
        } else {
            result[55] = entity.getHEAD_SWK_KSN_KBN() + getWord("C00373");
        }

        result[56] = Util.avoidNull(entity.getSWK_AT_KMK_CODE());// 相手科目コード
        result[57] = Util.avoidNull(entity.getSWK_AT_KMK_NAME());// 相手科目名称
        result[58] = Util.avoidNull(entity.getSWK_AT_HKM_CODE());// 相手補助科目コード
        result[59] = Util.avoidNull(entity.getSWK_AT_HKM_NAME());// 相手補助科目名称
        if (super.getCompany().getAccountConfig().isUseDetailItem()) {
            result[60] = Util.avoidNull(entity.getSWK_AT_UKM_CODE());// 相手内訳科目コード
            result[61] = Util.avoidNull(entity.getSWK_AT_UKM_NAME());// 相手内訳科目名称
        } else {
            result[60] = "";// 相手内訳科目コード
            result[61] = "";// 相手内訳科目名称
        }
        result[62] = Util.avoidNull(entity.getSWK_AT_DEP_CODE());// 相手部門コード
        result[63] = Util.avoidNull(entity.getSWK_AT_DEP_NAME());// 相手部門名称

        result[64] = Util.avoidNull(entity.getSWK_KESI_KBN());// 消込区分
        result[65] = DateUtil.toYMDHMSString(entity.getSWK_INP_DATE());// 入力日付
        result[66] = DateUtil.toYMDHMSString(entity.getSWK_UPD_DATE());// 更新日付
        result[67] = Util.avoidNull(entity.getSWK_PRG_ID());// プログラムＩＤ
        result[68] = Util.avoidNull(entity.getSWK_USR_ID());// ユーザーＩＤ
        result[69] = Util.avoidNull(entity.getSWK_SEI_NO());// 伝票番号

        result[70] = Util.avoidNull(entity.getHEAD_SWK_KMK_CODE());// 借方科目コード(貸方科目コード)
        result[71] = Util.avoidNull(entity.getHEAD_SWK_KMK_NAME());// 借方科目名称(貸方科目名称)
        result[72] = Util.avoidNull(entity.getHEAD_SWK_HKM_CODE());// 借方補助科目コード(貸方補助科目コード)
        result[73] = Util.avoidNull(entity.getHEAD_SWK_HKM_NAME());// 借方補助科目名称(貸方補助科目名称)
        if (super.getCompany().getAccountConfig().isUseDetailItem()) {
            result[74] = Util.avoidNull(entity.getHEAD_SWK_UKM_CODE());// 借方内訳科目コード(貸方内訳科目コード)
            result[75] = Util.avoidNull(entity.getHEAD_SWK_UKM_NAME());// 借方内訳科目名称(貸方内訳科目名称)
        } else {
            result[74] = "";// 借方内訳科目コード(貸方内訳科目コード)
            result[75] = "";// 借方内訳科目名称(貸方内訳科目名称)
        }
        result[76] = Util.avoidNull(entity.getHEAD_SWK_DEP_CODE());// 借方部門コード(貸方部門コード)
        result[77] = Util.avoidNull(entity.getHEAD_SWK_DEP_NAME());// 借方部門名称(貸方部門名称)
        result[78] = Util.avoidNull(entity.getHEAD_SWK_TRI_CODE());// 借方取引先コード(貸方取引先コード)
        result[79] = Util.avoidNull(entity.getHEAD_SWK_TRI_NAME());// 借方取引先名称(貸方取引先名称)
        result[80] = Util.avoidNull(entity.getHEAD_SWK_TJK_CODE());// 取引者コード
        result[81] = Util.avoidNull(entity.getHEAD_SWK_EMP_CODE());// 借方社員コード(貸方社員コード)
        result[82] = Util.avoidNull(entity.getHEAD_SWK_EMP_NAME());// 借方社員名称(貸方社員名称)
        result[83] = Util.avoidNull(entity.getHEAD_SWK_CUR_CODE());// 通貨コード
        result[84] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_CUR_RATE(), 4);// 通貨レート
        // Payment and expense amounts in slots 85 and 109 use the header's input decimal setting,
        // while the provisional amount in slot 107 uses its own setting.
        result[85] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_IN_SIHA_KIN(), entity.getHDR_IN_DEC_KETA());// 支払通貨金額
        result[86] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_SIHA_KIN(), digit);// 支払基軸通貨金額
        result[87] = Util.avoidNull(entity.getHEAD_SWK_TEK_CODE());// 摘要コード
        result[88] = Util.avoidNull(entity.getHEAD_SWK_TEK());// 摘要
        result[89] = Util.avoidNull(entity.getHEAD_SWK_BEFORE_DEN_NO());// 修正元伝ＮＯ

        // 承認情報
        result[90] = Util.avoidNull(entity.getHEAD_SWK_SYO_EMP_CODE());// 承認者
        result[91] = Util.isNullOrEmpty(entity.getHEAD_SWK_SYO_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_SYO_DATE());// 承認日
        result[92] = Util.avoidNull(entity.getHEAD_SWK_IRAI_EMP_CODE());// 依頼者
        result[93] = Util.avoidNull(entity.getHEAD_SWK_IRAI_DEP_CODE());// 依頼部門
        result[94] = Util.isNullOrEmpty(entity.getHEAD_SWK_IRAI_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_IRAI_DATE());// 依頼日
        // 振戻区分
        if ("0".equals(entity.getHEAD_SWK_SHR_KBN())) {
            result[95] = getWord("C00372");
        } else {
            result[95] = getWord("C01980");
        }
        result[96] = Util.avoidNull(entity.getHEAD_SWK_SYS_KBN()); // システム区分
        result[97] = Util.avoidNull(entity.getHEAD_SWK_DEN_SYU_NAME()); // 伝票種別
        result[98] = Util.avoidNull(entity.getHEAD_SWK_UPD_CNT());// 更新回数
        // The payment codes are compared as two-character strings, so "0" or "10 " will not match
        // and is shown raw.
        if ("00".equals(entity.getHEAD_SWK_SIHA_KBN())) {
            result[99] = getWord("C00555") + getWord("C00226");// 支払区分
        } else if ("10".equals(entity.getHEAD_SWK_SIHA_KBN())) {
            result[99] = getWord("C00380") + getWord("C00226");// 支払区分
        } else {
            result[99] = Util.avoidNull(entity.getHEAD_SWK_SIHA_KBN());
        }
        result[100] = Util.isNullOrEmpty(entity.getHEAD_SWK_SIHA_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_SIHA_DATE());// 支払日
        result[101] = Util.avoidNull(entity.getHEAD_SWK_HOH_CODE());// 支払方法コード
        result[102] = Util.avoidNull(entity.getHEAD_SWK_HOH_HOH_NAME());// 支払方法名称
        // 保留区分
        if ("0".equals(entity.getHEAD_SWK_HORYU_KBN())) {
            result[103] = getWord("C01981");
        } else if ("1".equals(entity.getHEAD_SWK_HORYU_KBN())) {
            result[103] = getWord("C01982");
        } else {
            result[103] = Util.avoidNull(entity.getHEAD_SWK_HORYU_KBN());
        }

        // 仮払仮受情報
        result[104] = Util.avoidNull(entity.getHEAD_SWK_KARI_DEP_CODE());// 仮払仮受部門コード
        result[105] = Util.avoidNull(entity.getHEAD_SWK_KARI_CUR_CODE());// 仮払仮受通貨コード
        result[106] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_KARI_CUR_RATE(), 4);// 仮払仮受通貨レート
        result[107] =
                NumberFormatUtil.formatNumber(entity.getHEAD_SWK_IN_KARI_KIN(), Integer.valueOf(entity.getHDR_KARI_DEC_KETA()));// 仮払仮受通貨金額
        result[108] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_KARI_KIN(), digit);// 仮払仮受基軸通貨金額
        result[109] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_IN_KEIHI_KIN(), entity.getHDR_IN_DEC_KETA());// 経費通貨金額
        result[110] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_KEIHI_KIN(), digit);// 経費基軸通貨金額
        result[111] = Util.avoidNull(entity.getHEAD_SWK_KARI_DR_DEN_NO());// 仮払金伝票番号
        result[112] = Util.avoidNull(entity.getHEAD_SWK_KARI_CR_DEN_NO());// 仮受金伝票番号

        // Tax amounts are written here and then narrowed to one side by the debit/credit block
        // below.
        result[120] = NumberFormatUtil.formatNumber(entity.getSWK_DR_ZEI_KIN(), digit);// 借方税金額
        result[121] = NumberFormatUtil.formatNumber(entity.getSWK_CR_ZEI_KIN(), digit);// 貸方税金額
        result[122] = NumberFormatUtil.formatNumber(entity.getSWK_OC_ZEI_KIN(), digit);// 転記税金額

        if ("0".equals(entity.getHEAD_SWK_KESAI_KBN())) {
            result[113] = getWord("C00372");// 決裁区分
        } else if ("1".equals(entity.getHEAD_SWK_KESAI_KBN())) {
            result[113] = getWord("C01983");// 決裁区分
        } else if ("2".equals(entity.getHEAD_SWK_KESAI_KBN())) {
            result[113] = getWord("C00226") + getWord("C00311");// 決裁区分
        } else {
            result[113] = Util.avoidNull(entity.getHEAD_SWK_KESAI_KBN());// 決裁区分
        }
        result[114] = Util.isNullOrEmpty(entity.getHEAD_SWK_SSY_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_SSY_DATE());// 採用日
        result[115] = Util.avoidNull(entity.getHEAD_SWK_UTK_NO());// 打刻番号
        result[116] = Util.avoidNull(entity.getHEAD_SWK_CBK_CODE());// 出金口座
        result[117] = Util.avoidNull(entity.getHEAD_SWK_SEI_KBN());// 請求区分
        result[118] = Util.isNullOrEmpty(entity.getHEAD_SWK_AR_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_AR_DATE());// ＡＲ対象日
        // This block must stay after the first assignments to slots 6, 18, 19, 21, 22, 24, 25, 120
        // and 121. It replaces them so that only the side named by the debit/credit code shows an
        // amount, and the other side becomes an empty string. For any code other than "0" or "1",
        // both sides keep their amounts and slot 6 keeps the raw code.
        if ("0".equals(entity.getSWK_DC_KBN())) {
            result[6] = getWord("C00080");// 貸借区分

            // This value is the same as the one set earlier. It is repeated only so the debit
            // branch lists every slot it keeps next to the slots it blanks.
            result[18] = NumberFormatUtil.formatNumber(entity.getSWK_DR_IN_KIN(), entity.getSWK_CUR_MST());// 借方伝票通貨金額
            result[19] = "";// 貸方伝票通貨金額
            result[21] = NumberFormatUtil.formatNumber(entity.getSWK_DR_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 借方伝票通貨税抜本体金額
            result[120] = NumberFormatUtil.formatNumber(entity.getSWK_DR_ZEI_KIN(), digit);// 借方税金額
            result[22] = "";// 貸方伝票通貨税抜本体金額
            result[121] = "";// 貸方税金額

            result[24] = NumberFormatUtil.formatNumber(entity.getSWK_DR_KIN(), digit);// 借方基軸通貨金額
            result[25] = "";// 貸方基軸通貨金額

        } else if ("1".equals(entity.getSWK_DC_KBN())) {
            result[6] = getWord("C00068");// 貸借区分

            result[18] = "";// 借方伝票通貨金額
            result[19] = NumberFormatUtil.formatNumber(entity.getSWK_CR_IN_KIN(), entity.getSWK_CUR_MST());// 貸方伝票通貨金額
            result[21] = "";// 借方伝票通貨税抜本体金額
            result[120] = "";// 借方税金額
            result[22] = NumberFormatUtil.formatNumber(entity.getSWK_CR_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 貸方伝票通貨税抜本体金額
            result[121] = NumberFormatUtil.formatNumber(entity.getSWK_CR_ZEI_KIN(), digit);// 貸方税金額
            result[24] = "";// 借方基軸通貨金額
            result[25] = NumberFormatUtil.formatNumber(entity.getSWK_CR_KIN(), digit);// 貸方基軸通貨金額
        }

        result[123] = Util.isNullOrEmpty(entity.getSWK_KESI_DATE()) ? "" : DateUtil.toYMDString(entity
            .getSWK_KESI_DATE());// 消込日
        result[124] = Util.avoidNull(entity.getSWK_KESI_DEN_NO());// 消込伝票番号
        result[125] = Util.isNullOrEmpty(entity.getSWK_SOUSAI_DATE()) ? "" : DateUtil.toYMDString(entity
            .getSWK_SOUSAI_DATE());// 相殺日
        result[126] = Util.avoidNull(entity.getSWK_SOUSAI_DEN_NO());// 相殺伝票番号
        result[127] = Util.avoidNull(entity.getDEN_SYU_CODE());// 伝票種別
        result[128] = Util.avoidNull(entity.getSWK_BOOK_NO());// 帳簿番号
        result[129] = Util.avoidNull(entity.getSWK_ADJ_KBN());// 調整区分
        result[130] = Util.avoidNull(entity.getSWK_SOUSAI_GYO_NO());// 相殺行番号
        result[131] = Util.avoidNull(entity.getSWK_EST_DEN_NO());// 見積伝票番号
        result[132] = Util.avoidNull(entity.getSWK_STL_DEN_NO());// 決済伝票番号
        result[133] = Util.avoidNull(entity.getSWK_MAE_DEN_NO());// 前伝票番号
        result[134] = Util.avoidNull(entity.getSWK_MAE_GYO_NO());// 前行番号
        result[135] = Util.avoidNull(entity.getSWK_APAR_KESI_KBN());// AP/AR消込区分
        result[136] = Util.avoidNull(entity.getSWK_APAR_DEN_NO());// AP/AR消込伝票ＮＯ
        result[137] = Util.avoidNull(entity.getSWK_APAR_GYO_NO());// AP/AR消込行ＮＯ

        // エンティティを設定
        result[119] = entity;

        return result;
    }

    /**
     * 照会画面に検索結果を設定する
     * 
     * @param dataList 検索結果
     */
    protected void searchViewSetDataList(List<T_GL0360> dataList) {
        // The search conditions are copied from the panel so the dialog shows what produced these
        // rows. searchView and panel must both be set before this method is called.
        searchView.ctrlSearchTerms.setValue(panel.ctrlSearchTerms.getValue());
        searchView.txtSearchTerms.setValue(panel.txtSearchTerms.getText());

        // The book currency combo decides which decimal count reaches each row. KEY uses the key
        // currency decimals, and any other type uses the functional currency decimals. A row's
        // CMP_CUR_MST can still override this.
        int digit =
                panel.cmbBookCurrencyComboBox.getCurrencyType() == CurrencyType.KEY ? super.getCompany()
                    .getAccountConfig()
                    .getKeyCurrency()
                    .getDecimalPoint() : super.getCompany()
                    .getAccountConfig()
                    .getFunctionalCurrency()
                    .getDecimalPoint();

        // Each entity adds one row in list order, with columns built by searchViewMakeVectorData.
        // An empty list adds no rows.
        for (T_GL0360 sp : dataList) {
            searchView.ssJournalizingSearchSearchResult.addRow(searchViewMakeVectorData(sp, digit));
        }

        // The count shown is the size of dataList, so it is 0 for an empty list.
        searchView.numObjectNumber.setNumberValue(dataList.size());

        // メモリの容量確保のため。
        System.gc();
    }

}
