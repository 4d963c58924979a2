package jp.co.zaltefen.trans2.fa.model.util;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * FA定数保持クラス
 */
public class FaConst extends TransferBase {

    /** 定数：固定資産科目コード 桁数 */
    public static final int CONS_CODE_LENGTH = 10;

    /** 定数：固定資産科目コード 名称 桁数 */
    public static final int CONS_NAME_LENGTH = 40;

    /** 定数：固定資産科目コード 略名 桁数 */
    public static final int CONS_NAMES_LENGTH = 20;

    /** 定数：固定資産科目コード 検索名称 桁数 */
    public static final int CONS_NAMEK_LENGTH = 40;

    /** 定数：償却科目コード 桁数 */
    public static final int DET_CODE_LENGTH = 10;

    /** 定数：償却科目コード 名称 桁数 */
    public static final int DET_NAME_LENGTH = 40;

    /** 定数：償却科目コード 略名 桁数 */
    public static final int DET_NAMES_LENGTH = 20;

    /** 定数：償却科目コード 検索名称 桁数 */
    public static final int DET_NAMEK_LENGTH = 40;

    /** 定数：固定資産グループコード 桁数 */
    public static final int FA_GRP_CODE_LENGTH = 10;

    /** 定数：固定資産グループコード 名称 桁数 */
    public static final int FA_GRP_NAME_LENGTH = 40;

    /** 定数：固定資産グループコード 略名 桁数 */
    public static final int FA_GRP_NAMES_LENGTH = 20;

    /** 定数：固定資産グループコード 検索名称 桁数 */
    public static final int FA_GRP_NAMEK_LENGTH = 40;

    /** 定数：資産計上区分マスタ 資産計上区分コード 桁数 */
    public static final int FA_ASSETKIND_CODE_LENGTH = 10;

    /** 定数：資産計上区分マスタ 名称 桁数 */
    public static final int FA_ASSETKIND_NAMEK_LENGTH = 20;

    /** 定数：資産区分コード 桁数 */
    public static final int FA_DEC_CODE_LENGTH = 5;

    /** 定数：資産区分マスタ 名称 桁数 */
    public static final int FA_DEC_NAMEK_LENGTH = 40;

    /** 定数：取得都道府県コード 桁数 */
    public static final int FA_CITY_CODE_LENGTH = 5;

    /** 定数：取得都道府県マスタ 名称 桁数 */
    public static final int FA_CITY_NAME_LENGTH = 40;

    /** 定数：取得都道府県マスタ 名称 桁数 */
    public static final int FA_CITY_NAMEK_LENGTH = 40;

    /** 定数：資産名称 桁数 */
    public static final int ASSET_NAME_LENGTH = 40;

    /** 定数：管理項目1 コード桁数 */
    public static final int FA_KNR1_CODE_LENGTH = 10;

    /** 定数：管理項目1　名称　桁数 */
    public static final int FA_KNR1_NAME_LENGTH = 40;

    /** 定数：管理項目1　略名　桁数 */
    public static final int FA_KNR1_NAMES_LENGTH = 20;

    /** 定数：管理項目1　検索名称　桁数 */
    public static final int FA_KNR1_NAMEK_LENGTH = 40;

    /** 定数：管理項目2 コード桁数 */
    public static final int FA_KNR2_CODE_LENGTH = 10;

    /** 定数：管理項目2　名称　桁数 */
    public static final int FA_KNR2_NAME_LENGTH = 40;

    /** 定数：管理項目2　略名　桁数 */
    public static final int FA_KNR2_NAMES_LENGTH = 20;

    /** 定数：管理項目2　検索名称　桁数 */
    public static final int FA_KNR2_NAMEK_LENGTH = 40;

    /** 定数：管理項目3 コード桁数 */
    public static final int FA_KNR3_CODE_LENGTH = 10;

    /** 定数：管理項目3　名称　桁数 */
    public static final int FA_KNR3_NAME_LENGTH = 40;

    /** 定数：管理項目3　略名　桁数 */
    public static final int FA_KNR3_NAMES_LENGTH = 20;

    /** 定数：管理項目3　検索名称　桁数 */
    public static final int FA_KNR3_NAMEK_LENGTH = 40;

    /** 定数：固定資産採番区分 採番区分 手入力 */
    public static final int ASSETNO_KBN_MANUAL = 0;

    /** 定数：固定資産採番区分 採番区分 自動採番 */
    public static final int ASSETNO_KBN_AUTO = 1;

    /** 定数：ステータス NOT USE */
    public static final int NOT_USE = 0;

    /** 定数：ステータス USE */
    public static final int USE = 1;

    /** 定数：Depr 償却区分 不発行 */
    public static final int DEPR_NOT_ISSUE = 0;

    /** 定数：Depr 償却区分 年発 */
    public static final int DEPR_PER_YEAR = 1;

    /** 定数：Depr 償却区分 半期 */
    public static final int DEPR_PER_HALF = 2;

    /** 定数：Depr 償却区分 四半期 */
    public static final int DEPR_PER_QUARTER = 3;

    /** 定数：Depr 償却区分 月発 */
    public static final int DEPR_PER_MONTH = 4;

    /** 定数：Exsit 償却方法 不可視 */
    public static final int NOT_EXIST = 0;

    /** 定数：Exsit 償却方法 可視 */
    public static final int EXIST = 1;

    /** 定数：Exsit 償却方法 不可視 */
    public static final int NOT_VISIBLE = 2;

    /** 定数：償却方法 税 1=定額法 */
    public static final int TAX_DEPR_METHOD_FIXEDAMOUNT = 1;

    /** 定数：償却方法 税 2=定率法 */
    public static final int TAX_DEPR_METHOD_FIXEDRATE = 2;

    /** 定数：償却方法 税 9=不可視 */
    public static final int TAX_DEPR_METHOD_NOT_VISIBLE = 9;

    /** 定数：持分区分 自社所有 */
    public static final int POSSESS_KBN_OWN = 0;

    /** 定数：持分区分 他社借入 */
    public static final int POSSESS_KBN_BORROW = 1;

    /** 定数：持分区分 一般固定資産 不可視 */
    public static final int POSSESS_KBN_NOT_VISIBLE = 2;

    /** 定数：資産区分 本勘定 */
    @Deprecated
    public static final int ASSET_KBN_TRUE = 1;

    /** 定数：資産区分 本勘定文字列 */
    @Deprecated
    public static final String ASSET_KBN_TRUE_CHAR = "C00495";

    /** 定数：資産区分 補助簿 */
    @Deprecated
    public static final int ASSET_KBN_SUB = 2;

    /** 定数：資産区分 補助簿文字列 */
    @Deprecated
    public static final String ASSET_KBN_SUB_CHAR = "C04098";

    /** 定数：使用区分 新品 */
    public static final int USE_KBN_NEW = 1;

    /** 定数：使用区分 中古 */
    public static final int USE_KBN_USED = 2;

    /** 定数：使用区分 新品文字列 */
    public static final String USE_KBN_NEW_CHAR = "C00303";

    /** 定数：使用区分 中古文字列 */
    public static final String USE_KBN_USED_CHAR = "C04102";

    /** 定数：償却資産種類 なし */
    public static final int DEPR_KIND_NONE = 0;

    /** 定数：償却資産種類 構築物 */
    public static final int DEPR_KIND_STRUCTURE = 1;

    /** 定数：償却資産種類 機械装置 */
    public static final int DEPR_KIND_MACHINE = 2;

    /** 定数：償却資産種類 船舶 */
    public static final int DEPR_KIND_SHIP = 3;

    /** 定数：償却資産種類 航空機 */
    public static final int DEPR_KIND_AIRPLANE = 4;

    /** 定数：償却資産種類 車両運搬具 */
    public static final int DEPR_KIND_VEHICLE = 5;

    /** 定数：償却資産種類 工具器具備品 */
    public static final int DEPR_KIND_TOOL = 6;

    /** 定数：償却資産種類 構築物文字列 */
    public static final String DEPR_KIND_STRUCTURE_CHAR = "C04106";

    /** 定数：償却資産種類 機械装置文字列 */
    public static final String DEPR_KIND_MACHINE_CHAR = "C04107";

    /** 定数：償却資産種類 船舶文字列 */
    public static final String DEPR_KIND_SHIP_CHAR = "C00892";

    /** 定数：償却資産種類 航空機 */
    public static final String DEPR_KIND_AIRPLANE_CHAR = "C04108";

    /** 定数：償却資産種類 車両運搬具 */
    public static final String DEPR_KIND_VEHICLE_CHAR = "C04109";

    /** 定数：償却資産種類 工具器具備品 */
    public static final String DEPR_KIND_TOOL_CHAR = "C04110";

    /** 定数：資産種類 償却資産 */
    public static final int ASSET_TYPE_DEPR = 1;

    /** 定数：資産種類 非償却資産 */
    public static final int ASSET_TYPE_NOT_DEPR = 2;

    /** 定数：形態区分 有形 */
    public static final int KEITAI_YUKEI = 1;

    /** 定数：形態区分 無形 */
    public static final int KEITAI_MUKEI = 2;

    /** 定数：形態区分 その他 */
    public static final int KEITAI_ELSE = 3;

    /** 定数：法定取引区分 繰越 */
    public static final int TRADE_BROUGHT_FORWARD = 0;

    /** 定数：法定取引区分 取得 */
    public static final int TRADE_ACQUISITION = 1;

    /** 定数：法定取引区分 振替元 */
    public static final int TRADE_MOVE_FROM = 2;

    /** 定数：法定取引区分 振替先 */
    public static final int TRADE_MOVE_TO = 3;

    /** 定数：法定取引区分 売却 */
    public static final int TRADE_SELL = 4;

    /** 定数：法定取引区分 除却 */
    public static final int TRADE_REMOVE = 5;

    /** 定数：法定取引区分 減損 */
    public static final int TRADE_IMPAIRMENT = 6;

    /** 定数：法定取引区分 償却 */
    public static final int TRADE_DEPRECIATION = 10;

    /** 定数：法定取引区分 積立金圧縮(再評価実施仕訳処理) */
    public static final int TRADE_ASSYUKU_RESV = 12;

    /** 定数：法定取引区分 資産情報更新 */
    public static final int TRADE_JOKYO = 13;

    /** 定数：法定取引区分 再評価 */
    public static final int TRADE_REESTIMATE_JOKYO = 14;

    /** 定数：法定取引区分 償却情報更新(耐用年数遡及修正) */
    public static final int TRADE_JOKYO_DEPR = 15;

    /** 定数：法定取引区分 資産情報更新(特例償却連携利子仕訳用) */
    public static final int TRADE_JOKYO_INTEREST = 16;

    /** 定数：法定取引区分 一括除売却 */
    public static final int TRADE_PACKAGE_SELL = 17;

    /** 定数：法定取引区分 繰越文字列 */
    public static final String TRADE_BROUGHT_FORWARD_CHAR = "C10718";

    /** 定数：法定取引区分 取得文字列 */
    public static final String TRADE_ACQUISITION_CHAR = "C00267";

    /** 定数：法定取引区分 振替元文字列 */
    public static final String TRADE_MOVE_FROM_CHAR = "C10719";

    /** 定数：法定取引区分 振替先文字列 */
    public static final String TRADE_MOVE_TO_CHAR = "C10720";

    /** 定数：法定取引区分 売却文字列 */
    public static final String TRADE_SELL_CHAR = "C03972";

    /** 定数：法定取引区分 除却文字列 */
    public static final String TRADE_REMOVE_CHAR = "C03971";

    /** 定数：法定取引区分 減損文字列 */
    public static final String TRADE_IMPAIRMENT_CHAR = "C03973";

    /** 定数：法定取引区分 再評価 */
    public static final String TRADE_REESTIMATE_CHAR = "C10840";

    /** 定数：法定取引区分 資産情報更新 */
    public static final String TRADE_JOKYO_CHAR = "C10841";

    /** 定数：法定取引区分 一括除売却 */
    public static final String TRADE_PACKAGE_SELL_CHAR = "C10842";

    /** 定数：法定取引削除区分 未削除 */
    public static final int TRADE_DEL_KBN_NORMAL = 0;

    /** 定数：法定取引削除区分 削除済 */
    public static final int TRADE_DEL_KBN_DEL = 1;

    /** 定数：印刷仕訳パターン ALL */
    public static final int ALL = 0;

    /** 定数：印刷仕訳パターン 資産情報更新のみ */
    public static final int PART = 1;

    /**
     * 資産区分に該当する文字列を返す
     * 
     * @param faAssetKbn 資産区分
     * @return 資産区分文字列
     */
    @Deprecated
    public static String getAssetKbnChar(int faAssetKbn) {

        // Only 1 and 2 are recognised; every other value gives null.
        if (ASSET_KBN_TRUE == faAssetKbn) {
            return ASSET_KBN_TRUE_CHAR;
        } else if (ASSET_KBN_SUB == faAssetKbn) {
            return ASSET_KBN_SUB_CHAR;
        } else {
            return null;
        }
    }

    /**
     * 使用区分に該当する文字列を返す
     * 
     * @param useKbn 使用区分
     * @return 使用区分文字列
     */
    public static String getUseKbnName(int useKbn) {
        // Only USE_KBN_NEW (1) and USE_KBN_USED (2) have a string; any other value, including 0,
        // gives null.
        if (useKbn == USE_KBN_NEW) {
            return USE_KBN_NEW_CHAR;
        } else if (useKbn == USE_KBN_USED) {
            return USE_KBN_USED_CHAR;
        }
        // Callers receive null for unlisted values rather than an empty string.
        return null;
    }

    /**
     * 償却資産種類区分に該当する文字列を返す
     * 
     * @param deprKind 償却資産種類区分
     * @return 償却資産種類区分文字列
     */
    public static String getDeprKindName(int deprKind) {
        // DEPR_KIND_NONE (0) has no string constant, so it returns null just like an out-of-range
        // value.
        if (deprKind == DEPR_KIND_STRUCTURE) {
            return DEPR_KIND_STRUCTURE_CHAR;
        } else if (deprKind == DEPR_KIND_MACHINE) {
            return DEPR_KIND_MACHINE_CHAR;
        } else if (deprKind == DEPR_KIND_SHIP) {
            return DEPR_KIND_SHIP_CHAR;
        } else if (deprKind == DEPR_KIND_AIRPLANE) {
            return DEPR_KIND_AIRPLANE_CHAR;
        } else if (deprKind == DEPR_KIND_VEHICLE) {
            return DEPR_KIND_VEHICLE_CHAR;
        } else if (deprKind == DEPR_KIND_TOOL) {
            return DEPR_KIND_TOOL_CHAR;
        }
        // Reached for 0 and for any value outside 1 to 6.
        return null;
    }

    /**
     * 法定取引区分に該当する文字列を返す
     * 
     * @param tradeKbn 法定取引区分
     * @return 取引区分文字列
     */
    public static String getTradeName(int tradeKbn) {

        // Only the codes tested here have a name; 10, 12, 15 and 16 fall through to null, as does
        // any other value. Callers must handle null before showing or looking up the result.
        if (tradeKbn == TRADE_BROUGHT_FORWARD) {
            return TRADE_BROUGHT_FORWARD_CHAR;
        } else if (tradeKbn == TRADE_ACQUISITION) {
            return TRADE_ACQUISITION_CHAR;
        } else if (tradeKbn == TRADE_MOVE_FROM) {
            return TRADE_MOVE_FROM_CHAR;
        } else if (tradeKbn == TRADE_MOVE_TO) {
            return TRADE_MOVE_TO_CHAR;
        } else if (tradeKbn == TRADE_SELL) {
            return TRADE_SELL_CHAR;
        } else if (tradeKbn == TRADE_REMOVE) {
            return TRADE_REMOVE_CHAR;
        } else if (tradeKbn == TRADE_IMPAIRMENT) {
            return TRADE_IMPAIRMENT_CHAR;
        } else if (tradeKbn == TRADE_REESTIMATE_JOKYO) {
            return TRADE_REESTIMATE_CHAR;
        } else if (tradeKbn == TRADE_JOKYO) {
            return TRADE_JOKYO_CHAR;
        } else if (tradeKbn == TRADE_PACKAGE_SELL) {
            return TRADE_PACKAGE_SELL_CHAR;
        }
        // Reached for any trade code not tested above, including valid ones such as
        // TRADE_DEPRECIATION.
        return null;
    }

    /**
     * 適用日 (2007/04/01)
     */
    public static Date LAW_DATE_20070401 = DateUtil.getDate(2007, 4, 1);

    /**
     * 適用日 (2012/04/01)
     */
    public static Date LAW_DATE_20120401 = DateUtil.getDate(2012, 4, 1);

    /** 会計伝票種別マスタ 会計伝票種別コード (061：固定資産会計伝票) */
    public static String FA_DEN_SYU_CODE = "061";

    /** 会計伝票種別マスタ 会計伝票種別コード (062：固定資産会計伝票IFRS) */
    public static String FA_IFRS_DEN_SYU_CODE = "062";

    /** 会社ステータス 仮申請 0 */
    public static final int STATUS_SIMULATION = 0;

    /** 会社ステータス 確定申請 1 */
    public static final int STATUS_CONTRACT = 1;

    /** 増加事由 1 新品取得 */
    public static final int INC_REASON_NEW_ACQUISITION = 1;

    /** 増加事由 2 中古取得 */
    public static final int INC_REASON_USED_ACQUISITION = 2;

    /** 増加事由 3 振替 */
    public static final int INC_REASON_MOVE = 3;

    /** 増加事由 4 その他 */
    public static final int INC_REASON_ELSE = 4;

    /** 減少事由 1 売却 */
    public static final int DEC_REASON_SELL = 1;

    /** 減少事由 2 除却 */
    public static final int DEC_REASON_REMOVE = 2;

    /** 減少事由 3 振替 */
    public static final int DEC_REASON_MOVE = 3;

    /** 減少事由 4 その他 */
    public static final int DEC_REASON_ELSE = 4;

    /** 積立金圧縮方法 なし 0 */
    public static final int ASSYUKU_NONE = 0;

    /** 積立金圧縮方法 直接 1 */
    public static final int ASSYUKU_DIRECT = 1;

    /** 積立金圧縮方法 再評価積立金勘定を経由 2 */
    public static final int ASSYUKU_RESERVED = 2;

    /** 積立金圧縮方法 なし 文字列 */
    public static final String ASSYUKU_NONE_CHAR = "C10843";

    /** 積立金圧縮方法 直接 文字列 */
    public static final String ASSYUKU_DIRECT_CHAR = "C10844";

    /** 積立金圧縮方法 再評価積立金勘定を経由 */
    public static final String ASSYUKU_RESERVED_CHAR = "C10845";

    /**
     * 積立金圧縮方法のint値取得
     * 
     * @param method 積立金圧縮方法
     * @return int値
     */
    public static final int getAssyukuMethodInt(String method) {
        // Null gives 0, the same value as ASSYUKU_NONE, so null input and the "none" code cannot
        // be told apart by the result.
        if (method == null) {
            return 0;
        }
        
        // Any string other than the two codes tested here, including ASSYUKU_NONE_CHAR itself,
        // maps to ASSYUKU_NONE. The method therefore never fails on unknown input.
        if (method.equals(ASSYUKU_DIRECT_CHAR)) {
            return ASSYUKU_DIRECT;
        } else if (method.equals(ASSYUKU_RESERVED_CHAR)) {
            return ASSYUKU_RESERVED;
        } else {
            // The fallback also covers the empty string.
            return ASSYUKU_NONE;
        }
    }

    /**
     * 積立金圧縮方法の文字列取得
     * 
     * @param method 積立金圧縮方法
     * @return 文字列値
     */
    public static final String getAssyukuMethodName(int method) {
        // Unlike the other name getters in this class, this one never returns null: unknown ints
        // give ASSYUKU_NONE_CHAR. Converting a result of getAssyukuMethodInt back through this
        // method always gives one of the three code strings.
        if (method == ASSYUKU_DIRECT) {
            return ASSYUKU_DIRECT_CHAR;
        } else if (method == ASSYUKU_RESERVED) {
            return ASSYUKU_RESERVED_CHAR;
        } else {
            // Also reached for ASSYUKU_NONE (0) itself, so that value needs no branch of its own.
            return ASSYUKU_NONE_CHAR;
        }
    }
    
    /**
     * 耐用年数の表示文字列を取得
     * @param m_DEPR_METHOD 償却方法
     * @param m_ESTIMATED_LIFE 耐用年数
     * @param m_CHANGE_ESTIMATED_LIFE 変更後耐用年数
     * @param language 言語
     * @return 耐用年数文字列
     */
    public static String getEstiatedLifeString(int m_DEPR_METHOD, BigDecimal m_ESTIMATED_LIFE, BigDecimal m_CHANGE_ESTIMATED_LIFE, String language) {
        
        // The suffix words are looked up in the caller's language, so the same inputs can give
        // different text per language.
        StringBuffer oldLifeStr = new StringBuffer();
        
        // When the original life is null, the result is an empty string, even if a changed life is
        // given.
        if (m_ESTIMATED_LIFE != null) {
            // The original life goes through NumberFormatUtil with 0 as the second argument, while
            // the changed life below does not. The two numbers can therefore print differently.
            oldLifeStr.append(NumberFormatUtil.formatNumber(m_ESTIMATED_LIFE, 0).toString());
            // 償却方法 5, 13, 15 の表記
            if (m_DEPR_METHOD == 5 
                    || m_DEPR_METHOD == 13 
                    || m_DEPR_METHOD == 15) {
                oldLifeStr.append(MessageUtil.getWord(language, "C11434"));
            // 償却方法 16 の表記
            } else if (m_DEPR_METHOD == 16) {
                oldLifeStr.append(MessageUtil.getWord(language, "C02779"));
            } else {
                oldLifeStr.append(MessageUtil.getWord(language, "C11433"));
            }

            // The changed life is added only when it is present and not numerically zero;
            // compareTo ignores scale, so 0 and 0.00 both count as no change and are left out.
            if (m_CHANGE_ESTIMATED_LIFE != null && m_CHANGE_ESTIMATED_LIFE.compareTo(BigDecimal.ZERO) != 0) {
                // The changed life is appended with BigDecimal.toString, not through
                // NumberFormatUtil, so its scale shows as stored. For example, with method 1, life
                // 10 and changed life 8.0, the result is "10", then the word for C11433, then
                // "(8.0)".
                oldLifeStr.append("(" + m_CHANGE_ESTIMATED_LIFE + ")");
            }
        }
        // The result is never null; callers can append it without a null check.
        return oldLifeStr.toString();
    }

}
