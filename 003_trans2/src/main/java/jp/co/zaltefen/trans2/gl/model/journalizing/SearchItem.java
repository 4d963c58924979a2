/*
 * Lists the search items for journal entry lines, each constant pairing a category word ID and a
 * name ID with a value type, a key marker and a width. Display text is produced on demand:
 * getItemClass and getItemName pass their stored ID to getName, which first asks getKnrName for a
 * label built from the company AccountConfig and falls back to a plain MessageUtil word lookup
 * when that label is null or empty. Name IDs ending in _KEY are the ones getKnrName recognises,
 * while ordinary IDs and both category IDs match no branch and take the fallback. isAmountType and
 * isNumberType let callers branch on the value type, and indexOf maps a position back to a
 * constant by declaration order. No state is kept between calls; each label is read from the
 * config and the message table afresh.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 伝票計上伝票検索項目
 * 
 */
public enum SearchItem {
	
	/** 会社コード */
	ITEM_KAI_CODE("C01986", "C00596", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 伝票日付 */
	ITEM_SWK_DEN_DATE("C01986", "C00599", SearchItem.TYPE.DATE, "Nothing", 8),
	
	/** 伝票番号 */
	ITEM_SWK_DEN_NO("C01986", "C00605", SearchItem.TYPE.CHAR, "Nothing", 12),
	
	/** 行番号 */
	ITEM_SWK_GYO_NO("C01986", "C01588", SearchItem.TYPE.NUMBER, "Nothing", 4),
	
	/** 年度 */
	ITEM_SWK_NENDO("C01986", "C01940", SearchItem.TYPE.NUMBER, "Nothing", 3),
	
	/** 月度 */
	ITEM_SWK_TUKIDO("C01986", "C01941", SearchItem.TYPE.NUMBER, "Nothing", 2),
	
	/** 貸借区分 */
	ITEM_SWK_DC_KBN("C01986", "C01226", SearchItem.TYPE.CHAR, "Nothing", 5),
	
	/** 科目コード */
	ITEM_SWK_KMK_CODE("C01986", "SWK_KMK_CODE_KEY", SearchItem.TYPE.CHAR, "Auto", 7),
	
	/** 科目名称 */
	ITEM_SWK_KMK_NAME("C01986", "SWK_KMK_NAME_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 補助コード */
	ITEM_SWK_HKM_CODE("C01986", "SWK_HKM_CODE_KEY", SearchItem.TYPE.CHAR, "Auto", 7),
	
	/** 補助名称 */
	ITEM_SWK_HKM_NAME("C01986", "SWK_HKM_NAME_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 内訳コード */
	ITEM_SWK_UKM_CODE("C01986", "SWK_UKM_CODE_KEY", SearchItem.TYPE.CHAR, "Auto", 7),
	
	/** 内訳名称 */
	ITEM_SWK_UKM_NAME("C01986", "SWK_UKM_NAME_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 部門コード */
	ITEM_SWK_DEP_CODE("C01986", "C00571", SearchItem.TYPE.CHAR, "Nothing", 7),
	
	/** 部門名称 */
	ITEM_SWK_DEP_NAME("C01986", "C10538", SearchItem.TYPE.CHAR, "Nothing", 24),
	
	/** 税区分 */
	ITEM_SWK_ZEI_KBN("C01986", "C00673", SearchItem.TYPE.CHAR, "Nothing", 4),
	
	/** 通貨コード */
	ITEM_SWK_CUR_CODE("C01986", "C00665", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** レート */
	ITEM_SWK_CUR_RATE("C01986", "C00556", SearchItem.TYPE.NUMBER, "Nothing", 9),
	
	/** 借方発生金額 */
	ITEM_SWK_D_IN_KIN("C01986", "C10648", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 貸方発生金額 */
	ITEM_SWK_C_IN_KIN("C01986", "C10649", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 発生金額 */
	ITEM_HAS_IN_KIN("C01986", "C10988", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 借方発生税抜金額 */
	ITEM_SWK_D_IN_ZEI_KIN("C01986", "C10989", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 貸方発生税抜金額 */
	ITEM_SWK_C_IN_ZEI_KIN("C01986", "C10990", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 発生税抜金額 */
	ITEM_HAS_IN_ZEI_KIN("C01986", "C10991", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 借方消込金額 */
	ITEM_SWK_D_KIN("C01986", "C01631", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 貸方消込金額 */
	ITEM_SWK_C_KIN("C01986", "C01632", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 消込金額 */
	ITEM_HAS_KIN("C01986", "C10992", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 税コード */
	ITEM_SWK_ZEI_CODE("C01986", "C00573", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 税名称 */
	ITEM_SWK_ZEI_NAME("C01986", "C00774", SearchItem.TYPE.CHAR, "Nothing", 24),
	
	/** 税率 */
	ITEM_SWK_ZEI_RATE("C01986", "C01554", SearchItem.TYPE.NUMBER, "Nothing", 3),
	
	/** 行摘要コード */
	ITEM_SWK_GYO_TEK_CODE("C01986", "C01560", SearchItem.TYPE.CHAR, "Nothing", 7),
	
	/** 行摘要内容 */
	ITEM_SWK_GYO_TEK("C01986", "C00119", SearchItem.TYPE.CHAR, "Nothing", 48),
	
	/** 取引先コード */
	ITEM_SWK_TRI_CODE("C01986", "C00786", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 取引先名称 */
	ITEM_SWK_TRI_NAME("C01986", "C00830", SearchItem.TYPE.CHAR, "Nothing", 24),
	
	/** 社員コード */
	ITEM_SWK_EMP_CODE("C01986", "C00697", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 社員名称 */
	ITEM_SWK_EMP_NAME("C01986", "C00807", SearchItem.TYPE.CHAR, "Nothing", 24),
	
	/** 管理1コード */
	ITEM_SWK_KNR_CODE_1("C01986", "SWK_KNR_CODE_1_KEY", SearchItem.TYPE.CHAR, "Auto", 6),
	
	/** 管理1名称 */
	ITEM_SWK_KNR_NAME_1("C01986", "SWK_KNR_NAME_1_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 管理2コード */
	ITEM_SWK_KNR_CODE_2("C01986", "SWK_KNR_CODE_2_KEY", SearchItem.TYPE.CHAR, "Auto", 6),
	
	/** 管理2名称 */
	ITEM_SWK_KNR_NAME_2("C01986", "SWK_KNR_NAME_2_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 管理3コード */
	ITEM_SWK_KNR_CODE_3("C01986", "SWK_KNR_CODE_3_KEY", SearchItem.TYPE.CHAR, "Auto", 6),
	
	/** 管理3名称 */
	ITEM_SWK_KNR_NAME_3("C01986", "SWK_KNR_NAME_3_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 管理4コード */
	ITEM_SWK_KNR_CODE_4("C01986", "SWK_KNR_CODE_4_KEY", SearchItem.TYPE.CHAR, "Auto", 6),
	
	/** 管理4名称 */
	ITEM_SWK_KNR_NAME_4("C01986", "SWK_KNR_NAME_4_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 管理5コード */
	ITEM_SWK_KNR_CODE_5("C01986", "SWK_KNR_CODE_5_KEY", SearchItem.TYPE.CHAR, "Auto", 6),
	
	/** 管理5名称 */
	ITEM_SWK_KNR_NAME_5("C01986", "SWK_KNR_NAME_5_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 管理6コード */
	ITEM_SWK_KNR_CODE_6("C01986", "SWK_KNR_CODE_6_KEY", SearchItem.TYPE.CHAR, "Auto", 6),
	
	/** 管理6名称 */
	ITEM_SWK_KNR_NAME_6("C01986", "SWK_KNR_NAME_6_KEY", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** 発生日付 */
	ITEM_HAS_DATE("C01986", "C00431", SearchItem.TYPE.DATE, "Nothing", 6),
	
	/** 非会計1コード */
	ITEM_SWK_HM_1("C01986", "SWK_HM_1_KEY", SearchItem.TYPE.CHAR, "Auto", 7),
	
	/** 非会計2コード */
	ITEM_SWK_HM_2("C01986", "SWK_HM_2_KEY", SearchItem.TYPE.CHAR, "Auto", 7),
	
	/** 非会計3コード */
	ITEM_SWK_HM_3("C01986", "SWK_HM_3_KEY", SearchItem.TYPE.CHAR, "Auto", 7),
	
	/** 自動振訳区分 */
	ITEM_SWK_AUTO_KBN("C01986", "C10896", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** データ区分 */
	ITEM_HDR_SWK_DATA_KBN("C10950", "C00567", SearchItem.TYPE.CHAR, "Nothing", 12),
	
	/** 更新区分 */
	ITEM_HDR_SWK_UPD_KBN("C10950", "C01069", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 決算区分 */
	ITEM_HDR_SWK_KSN_KBN("C10950", "C00610", SearchItem.TYPE.CHAR, "Nothing", 5),
	
	/** カウンター科目コード */
	ITEM_SWK_AT_KMK_CODE("C01986", "SWK_AT_KMK_CODE_KEY", SearchItem.TYPE.CHAR, "Auto", 8),
	
	/** カウンター科目名称 */
	ITEM_SWK_AT_KMK_NAME("C01986", "SWK_AT_KMK_NAME_KEY", SearchItem.TYPE.CHAR, "Auto", 8),
	
	/** カウンター補助コード */
	ITEM_SWK_AT_HKM_CODE("C01986", "SWK_AT_HKM_CODE_KEY", SearchItem.TYPE.CHAR, "Auto", 11),
	
	/** カウンター補助名称 */
	ITEM_SWK_AT_HKM_NAME("C01986", "SWK_AT_HKM_NAME_KEY", SearchItem.TYPE.CHAR, "Auto", 11),
	
	/** カウンター内訳コード */
	ITEM_SWK_AT_UKM_CODE("C01986", "SWK_AT_UKM_CODE_KEY", SearchItem.TYPE.CHAR, "Auto", 11),
	
	/** カウンター内訳名称 */
	ITEM_SWK_AT_UKM_NAME("C01986", "SWK_AT_UKM_NAME_KEY", SearchItem.TYPE.CHAR, "Auto", 11),
	
	/** カウンター部門コード */
	ITEM_SWK_AT_DEP_CODE("C01986", "C10900", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** カウンター部門名称 */
	ITEM_SWK_AT_DEP_NAME("C01986", "SWK_AT_DEP_NAME_KEY", SearchItem.TYPE.CHAR, "Auto", 8),
	
	/** 消込区分 */
	ITEM_SWK_KESI_KBN("C01986", "C01173", SearchItem.TYPE.NUMBER, "Nothing", 5),
	
	/** 登録日付 */
	ITEM_INP_DATE("C01986", "C10724", SearchItem.TYPE.DATE, "Nothing", 12),
	
	/** 更新日付 */
	ITEM_UPD_DATE("C01986", "C10993", SearchItem.TYPE.DATE, "Nothing", 12),
	
	/** プログラムID */
	ITEM_PRG_ID("C01986", "C10994", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** ユーザーID */
	ITEM_USR_ID("C01986", "C10995", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** 請求書No */
	ITEM_SWK_SEI_NO("C01986", "C11049", SearchItem.TYPE.CHAR, "Nothing", 12),
	
	/** 借方消費税金額 */
	ITEM_SWK_DR_ZEI_KIN("C01986", "C11022", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 貸方消費税金額 */
	ITEM_SWK_CR_ZEI_KIN("C01986", "C11023", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** 外貨消費税金額 */
	ITEM_SWK_OC_ZEI_KIN("C01986", "C11024", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	
	
	
	
	
	
	
	/** ｸﾞﾛｰﾊﾞﾙ-科目ｺｰﾄﾞ */
	ITEM_HDR_SWK_KMK_CODE("C10950", "C10951", SearchItem.TYPE.CHAR, "Auto", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-科目名称 */
	ITEM_HDR_SWK_KMK_NAME("C10950", "C10997", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** ｸﾞﾛｰﾊﾞﾙ-補助ｺｰﾄﾞ */
	ITEM_HDR_SWK_HKM_CODE("C10950", "C10998", SearchItem.TYPE.CHAR, "Auto", 13),
	
	/** ｸﾞﾛｰﾊﾞﾙ-補助名称 */
	ITEM_HDR_SWK_HKM_NAME("C10950", "C10999", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** ｸﾞﾛｰﾊﾞﾙ-内訳ｺｰﾄﾞ */
	ITEM_HDR_SWK_UKM_CODE("C10950", "C11000", SearchItem.TYPE.CHAR, "Auto", 13),
	
	/** ｸﾞﾛｰﾊﾞﾙ-内訳名称 */
	ITEM_HDR_SWK_UKM_NAME("C10950", "C11001", SearchItem.TYPE.CHAR, "Auto", 24),
	
	/** ｸﾞﾛｰﾊﾞﾙ-部門ｺｰﾄﾞ */
	ITEM_HDR_SWK_DEP_CODE("C10950", "C11002", SearchItem.TYPE.CHAR, "Nothing", 13),
	
	/** ｸﾞﾛｰﾊﾞﾙ-部門名称 */
	ITEM_HDR_SWK_DEP_NAME("C10950", "C11003", SearchItem.TYPE.CHAR, "Nothing", 24),
	
	/** ｸﾞﾛｰﾊﾞﾙ-取引先ｺｰﾄﾞ */
	ITEM_HDR_SWK_TRI_CODE("C10950", "C11004", SearchItem.TYPE.CHAR, "Nothing", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-取引先名称 */
	ITEM_HDR_SWK_TRI_NAME("C10950", "C11005", SearchItem.TYPE.CHAR, "Nothing", 24),
	
	/** ｸﾞﾛｰﾊﾞﾙ-取引先枝番ｺｰﾄﾞ */
	ITEM_HDR_TRI_SJ_CODE("C10950", "C11006", SearchItem.TYPE.CHAR, "Nothing", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-社員ｺｰﾄﾞ */
	ITEM_HDR_SWK_EMP_CODE("C10950", "C11007", SearchItem.TYPE.CHAR, "Nothing", 10),
	
	/** ｸﾞﾛｰﾊﾞﾙ-社員名称 */
	ITEM_HDR_SWK_EMP_NAME("C10950", "C11008", SearchItem.TYPE.CHAR, "Nothing", 24),
	
	/** ｸﾞﾛｰﾊﾞﾙ-通貨ｺｰﾄﾞ */
	ITEM_HDR_SWK_CUR_CODE("C10950", "C11009", SearchItem.TYPE.CHAR, "Nothing", 10),
	
	/** ｸﾞﾛｰﾊﾞﾙ-ﾚｰﾄ */
	ITEM_HDR_SWK_CUR_RATE("C10950", "C11010", SearchItem.TYPE.NUMBER, "Nothing", 9),
	
	/** ｸﾞﾛｰﾊﾞﾙ-発生金額 */
	ITEM_HDR_SWK_IN_KIN("C10950", "C11011", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-消込金額 */
	ITEM_HDR_SWK_KIN("C10950", "C11012", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-摘要ｺｰﾄﾞ */
	ITEM_HDR_SWK_TEK_CODE("C10950", "C01652", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** ｸﾞﾛｰﾊﾞﾙ-摘要内容 */
	ITEM_HDR_SWK_TEK("C10950", "C00569", SearchItem.TYPE.CHAR, "Nothing", 48),
	
	/** ｸﾞﾛｰﾊﾞﾙ-元伝票番号 */
	ITEM_HDR_SWK_BEFORE_DEN_NO("C10950", "C11013", SearchItem.TYPE.CHAR, "Nothing", 12),
	
	/** ｸﾞﾛｰﾊﾞﾙ-消費ﾁｪｯｸ社員ｺｰﾄﾞ */
	ITEM_HDR_SWK_SYO_EMP_CODE("C10950", "C00284", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-消費ﾁｪｯｸ日付 */
	ITEM_HDR_SWK_SYO_DATE("C10950", "C03086", SearchItem.TYPE.DATE, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-依頼社員ｺｰﾄﾞ */
	ITEM_HDR_SWK_IRAI_EMP_CODE("C10950", "C01945", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-依頼部門ｺｰﾄﾞ */
	ITEM_HDR_SWK_IRAI_DEP_CODE("C10950", "C01812", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** ｸﾞﾛｰﾊﾞﾙ-依頼日付 */
	ITEM_HDR_SWK_IRAI_DATE("C10950", "C01946", SearchItem.TYPE.DATE, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-振区分 */
	ITEM_HDR_SWK_SHR_KBN("C10950", "C01947", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-ｼｽﾃﾑ区分 */
	ITEM_HDR_SWK_SYS_KBN("C10950", "C00980", SearchItem.TYPE.CHAR, "Nothing", 7),
	
	/** ｸﾞﾛｰﾊﾞﾙ-伝票種別 */
	ITEM_HDR_SWK_DEN_SYU("C10950", "C00917", SearchItem.TYPE.CHAR, "Nothing", 24),
	
	/** ｸﾞﾛｰﾊﾞﾙ-更新回数 */
	ITEM_HDR_SWK_UPD_CNT("C10950", "C02444", SearchItem.TYPE.NUMBER, "Nothing", 7),
	
	/** ｸﾞﾛｰﾊﾞﾙ-支払区分 */
	ITEM_HDR_SWK_SIHA_KBN("C10950", "C00682", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-支払予定日 */
	ITEM_HDR_SWK_SIHA_DATE("C10950", "C01098", SearchItem.TYPE.DATE, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-残高方法ｺｰﾄﾞ */
	ITEM_HDR_ZAN_HOH_CODE("C10950", "C00864", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** ｸﾞﾛｰﾊﾞﾙ-残高方法名称 */
	ITEM_HDR_ZAN_HOH_NAME("C10950", "C02920", SearchItem.TYPE.CHAR, "Nothing", 12),
	
	/** ｸﾞﾛｰﾊﾞﾙ-残高保留区分 */
	ITEM_HDR_ZAN_HORYU_KBN("C10950", "C10267", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-仮払部門ｺｰﾄﾞ」 */
	ITEM_HDR_SWK_KARI_DEP_CODE("C10950", "C11014", SearchItem.TYPE.CHAR, "Nothing", 10),
	
	/** ｸﾞﾛｰﾊﾞﾙ-仮払通貨ｺｰﾄﾞ」 */
	ITEM_HDR_SWK_KARI_CUR_CODE("C10950", "C11015", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** ｸﾞﾛｰﾊﾞﾙ-仮払ﾚｰﾄ」 */
	ITEM_HDR_SWK_KARI_CUR_RATE("C10950", "C11016", SearchItem.TYPE.NUMBER, "Nothing", 9),
	
	/** ｸﾞﾛｰﾊﾞﾙ-仮払発生金額」 */
	ITEM_HDR_SWK_IN_KARI_KIN("C10950", "C11017", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-仮払額」 */
	ITEM_HDR_SWK_KARI_KIN("C10950", "C01950", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-精算発生金額」 */
	ITEM_HDR_SWK_IN_KEIHI_KIN("C10950", "C11020", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-経費額」 */
	ITEM_HDR_SWK_KEIHI_KIN("C10950", "C11021", SearchItem.TYPE.AMOUNT, "Nothing", 11),
	
	/** ｸﾞﾛｰﾊﾞﾙ-仮払伝票番号（借方）」 */
	ITEM_HDR_SWK_KARI_DR_DEN_NO("C10950", "C11018", SearchItem.TYPE.CHAR, "Nothing", 12),
	
	/** ｸﾞﾛｰﾊﾞﾙ-仮払伝票番号（貸方）」 */
	ITEM_HDR_SWK_KARI_CR_DEN_NO("C10950", "C11019", SearchItem.TYPE.CHAR, "Nothing", 12),
	
	/** ｸﾞﾛｰﾊﾞﾙ-決済ｺｰﾄﾞ」 */
	ITEM_HDR_SWK_KESAI_KBN("C10950", "C02499", SearchItem.TYPE.CHAR, "Nothing", 7),
	
	/** ｸﾞﾛｰﾊﾞﾙ-相殺予定日」 */
	ITEM_HDR_SWK_SSY_DATE("C10950", "C04235", SearchItem.TYPE.DATE, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-UTKNo」 */
	ITEM_HDR_SWK_UTK_NO("C10950", "C01955", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** ｸﾞﾛｰﾊﾞﾙ-金融機関ｺｰﾄﾞ」 */
	ITEM_HDR_SWK_CBK_CODE("C10950", "C01879", SearchItem.TYPE.CHAR, "Nothing", 8),
	
	/** ｸﾞﾛｰﾊﾞﾙ-請求区分」 */
	ITEM_HDR_SWK_SEI_KBN("C10950", "C10092", SearchItem.TYPE.CHAR, "Nothing", 5),
	
	/** ｸﾞﾛｰﾊﾞﾙ-入金予定日」 */
	ITEM_HDR_SWK_AR_DATE("C10950", "C01273", SearchItem.TYPE.DATE, "Nothing", 6),
	
	
	
	
	
	
	
	
	/** 消込日付」 */
	ITEM_SWK_KESI_DATE("C01986", "C10969", SearchItem.TYPE.DATE, "Nothing", 6),
	
	/** 消込伝票番号」 */
	ITEM_SWK_KESI_DEN_NO("C01986", "C01582", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 相殺日付」 */
	ITEM_SWK_SOUSAI_DATE("C01986", "C11900", SearchItem.TYPE.DATE, "Nothing", 6),
	
	/** 相殺伝票番号」 */
	ITEM_SWK_SOUSAI_DEN_NO("C01986", "C11901", SearchItem.TYPE.CHAR, "Nothing", 6),

	/** 伝票種別コード」 */
	ITEM_DEN_SYU_CODE("C01986", "C00917", SearchItem.TYPE.CHAR, "Nothing", 6),

	/** 帳簿No」 */
	ITEM_SWK_BOOK_NO("C01986", "C11902", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** ADJ区分」 */
	ITEM_SWK_ADJ_KBN("C01986", "C03789", SearchItem.TYPE.NUMBER, "Nothing", 6),

	/** 相殺行No」 */
	ITEM_SWK_SOUSAI_GYO_NO("C01986", "C11903", SearchItem.TYPE.NUMBER, "Nothing", 6),
	
	/** 予定伝票番号」 */
	ITEM_SWK_EST_DEN_NO("C01986", "C11904", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 決済伝票番号」 */
	ITEM_SWK_STL_DEN_NO("C01986", "C11905", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 前伝票No」 */
	ITEM_WK_MAE_DEN_NO("C01986", "C11906", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** 前行No」 */
	ITEM_SWK_MAE_GYO_NO("C01986", "C11907", SearchItem.TYPE.NUMBER, "Nothing", 6),
	
	/** APAR消込区分」 */
	ITEM_SWK_APAR_KESI_KBN("C01986", "C11908", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** APAR伝票番号」 */
	ITEM_SWK_APAR_DEN_NO("C01986", "C11909", SearchItem.TYPE.CHAR, "Nothing", 6),
	
	/** APAR行No」 */
	ITEM_SWK_APAR_GYO_NO("C01986", "C11910", SearchItem.TYPE.NUMBER, "Nothing", 6);
	
	
	/** Attrのタイプ */
	public static enum TYPE {
		
		/** 文字 */
		CHAR,
		
		/** 数値 */
		NUMBER,
		
		/** 日付 */
		DATE,
		
		/** 金額 */
		AMOUNT
	}
	
	/** 項目分類 */
	public String itemClass;
	
	/** 項目名 */
	public String itemName;
	
	/** グリッド上の型 */
	public TYPE type;
	
	/** 国際化キー */
	public String key;
	
	/** 列幅 */
	public int width;
	
	/**
	 * コンストラクタ
	 * 
	 * @param itemClass
	 * @param itemName
	 * @param type
	 * @param key
	 * @param width
	 */
	private SearchItem(String itemClass, String itemName, TYPE type, String key, int width) {
		// Stores the arguments as given; itemClass and itemName hold IDs, not display text, which
		// only appears later through getItemClass or getItemName for a given language and config.
		// The fields are public and not final, so an assignment anywhere changes the shared
		// constant for every caller.
		this.itemClass = itemClass;
		this.itemName = itemName;
		this.type = type;
		this.key = key;
		this.width = width;
	}
	
	/**
	 * 項目分類
	 * 
	 * @param lang
	 * @param config
	 * @return 項目分類
	 */
	public String getItemClass(String lang, AccountConfig config) {
		// Both category IDs used by the constants, C01986 and C10950, are ordinary word IDs, so
		// getKnrName returns empty and the text comes from MessageUtil.getWord(lang, itemClass);
		// config is not dereferenced on this path.
		return getName(lang, itemClass, config);
	}
	
	/**
	 * 項目名
	 * 
	 * @param lang
	 * @param config
	 * @return 項目名
	 */
	public String getItemName(String lang, AccountConfig config) {
		// A _KEY name is assembled from the config, while an ID such as C00596 is a direct word
		// lookup. Example: ITEM_SWK_KNR_NAME_2 resolves to config.getManagement2Name() followed by
		// the word for C00518.
		return getName(lang, itemName, config);
	}
	
	/**
	 * 金額タイプであるか
	 * 
	 * @return 金額タイプであるか
	 */
	public boolean isAmountType() {
		// Only AMOUNT counts here; NUMBER columns such as the rate or line number give false, so
		// callers can treat amounts apart from other numbers.
		if (type == TYPE.AMOUNT) {
			return true;
		}
		return false;
	}
	
	/**
	 * 数値タイプであるか
	 * 
	 * @return 数値タイプであるか
	 */
	public boolean isNumberType() {
		// AMOUNT and NUMBER both give true, so every amount column is also a number column, and
		// DATE and CHAR give false. Example: ITEM_SWK_CUR_RATE (NUMBER) is true here but false in
		// isAmountType.
		if (type == TYPE.AMOUNT || type == TYPE.NUMBER) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * 現地名称取得
	 * 
	 * @param lang
	 * @param wordID
	 * @param config
	 * @return 現地名称
	 */
	protected static String getName(String lang, String wordID, AccountConfig config) {
		
		// The config-built label is tried first, so for a recognised _KEY ID it wins over any
		// message entry with the same ID.
		String result = getKnrName(lang, wordID, config);
		// getKnrName returns an empty string for any ID it does not recognise, and that case is
		// what sends the lookup on to the message table.
		if (Util.isNullOrEmpty(result)) {
			// When a _KEY ID falls through, for example a non-accounting name that is empty in the
			// config, the _KEY token itself becomes the word ID passed to the message lookup.
			result = MessageUtil.getWord(lang, wordID);
		}
		return result;
	}
	
	/**
	 * 
	 * 管理名称取得
	 * 
	 * @param lang
	 * @param wordID
	 * @param config
	 * @return 現地名称
	 */
	protected static String getKnrName(String lang, String wordID, AccountConfig config) {
		// These three words are fetched before any comparison, so each call makes these lookups
		// even when no branch matches and the result is empty. code and name are appended after a
		// config name, and partner is put in front for the SWK_AT_ keys.
		String code = MessageUtil.getWord(lang, "C00174");
		String name = MessageUtil.getWord(lang, "C00518");
		String partner = MessageUtil.getWord(lang, "C01942");
		// Each branch calls equals on the literal, so a null wordID matches nothing and reaches
		// the empty return instead of throwing. Config is dereferenced only inside a matched
		// branch, so a null config throws NullPointerException only for recognised keys. Java
		// string concatenation turns a null config name into the text null, which is not empty, so
		// getName keeps it rather than falling back.
		if ("SWK_KNR_CODE_1_KEY".equals(wordID)) {
			return config.getManagement1Name() + code;
		} else if ("SWK_KNR_NAME_1_KEY".equals(wordID)) {
			return config.getManagement1Name() + name;
		} else if ("SWK_KNR_CODE_2_KEY".equals(wordID)) {
			return config.getManagement2Name() + code;
		} else if ("SWK_KNR_NAME_2_KEY".equals(wordID)) {
			return config.getManagement2Name() + name;
		} else if ("SWK_KNR_CODE_3_KEY".equals(wordID)) {
			return config.getManagement3Name() + code;
		} else if ("SWK_KNR_NAME_3_KEY".equals(wordID)) {
			return config.getManagement3Name() + name;
		} else if ("SWK_KNR_CODE_4_KEY".equals(wordID)) {
			return config.getManagement4Name() + code;
		} else if ("SWK_KNR_NAME_4_KEY".equals(wordID)) {
			return config.getManagement4Name() + name;
		} else if ("SWK_KNR_CODE_5_KEY".equals(wordID)) {
			return config.getManagement5Name() + code;
		} else if ("SWK_KNR_NAME_5_KEY".equals(wordID)) {
			return config.getManagement5Name() + name;
		} else if ("SWK_KNR_CODE_6_KEY".equals(wordID)) {
			return config.getManagement6Name() + code;
		} else if ("SWK_KNR_NAME_6_KEY".equals(wordID)) {
			return config.getManagement6Name() + name;
		} else if ("SWK_HM_1_KEY".equals(wordID)) {
			return config.getNonAccounting1Name();
		} else if ("SWK_HM_2_KEY".equals(wordID)) {
			return config.getNonAccounting2Name();
		} else if ("SWK_HM_3_KEY".equals(wordID)) {
			return config.getNonAccounting3Name();
		} else if ("SWK_KMK_CODE_KEY".equals(wordID)) {
			return config.getItemName() + code;
		} else if ("SWK_KMK_NAME_KEY".equals(wordID)) {
			return config.getItemName() + name;
		} else if ("SWK_HKM_CODE_KEY".equals(wordID)) {
			return config.getSubItemName() + code;
		} else if ("SWK_HKM_NAME_KEY".equals(wordID)) {
			return config.getSubItemName() + name;
		} else if ("SWK_UKM_CODE_KEY".equals(wordID)) {
			return config.getDetailItemName() + code;
		} else if ("SWK_UKM_NAME_KEY".equals(wordID)) {
			return config.getDetailItemName() + name;
		} else if ("SWK_AT_KMK_CODE_KEY".equals(wordID)) {
			return partner + config.getItemName() + code;
		} else if ("SWK_AT_KMK_NAME_KEY".equals(wordID)) {
			return partner + config.getItemName() + name;
		} else if ("SWK_AT_HKM_CODE_KEY".equals(wordID)) {
			return partner + config.getSubItemName() + code;
		} else if ("SWK_AT_HKM_NAME_KEY".equals(wordID)) {
			return partner + config.getSubItemName() + name;
		} else if ("SWK_AT_UKM_CODE_KEY".equals(wordID)) {
			return partner + config.getDetailItemName() + code;
		} else if ("SWK_AT_UKM_NAME_KEY".equals(wordID)) {
			return partner + config.getDetailItemName() + name;
		} else if ("SWK_AT_DEP_NAME_KEY".equals(wordID)) {
			return MessageUtil.getWord(lang, "C01942") + MessageUtil.getWord(lang, "C00723");
		}
		
		// Empty rather than null marks no match, and getName treats it as a request for the plain
		// message lookup. Any ID not listed above, such as C00596 or a category ID, ends here.
		return "";
	}
	
	/**
	 * 位置の項目を取得する
	 * 
	 * @param index
	 * @return 項目
	 */
	public static SearchItem indexOf(int index) {
		// Positions follow declaration order, so index 0 is ITEM_KAI_CODE and index 1 is
		// ITEM_SWK_DEN_DATE; inserting or reordering constants shifts every later index. values()
		// builds a new array on each call, and an index below zero or at least the constant count
		// throws ArrayIndexOutOfBoundsException.
		return values()[index];
	}
}
