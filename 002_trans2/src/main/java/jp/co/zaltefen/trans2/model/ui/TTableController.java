package jp.co.zaltefen.trans2.model.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TEnumRadio;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.NumberCellValue;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.tc.define.TCBrokerageUnit;
import jp.co.zaltefen.trans2.tc.define.TCCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE_DTL;

/**
 * Tableモデル算出ロジック基底クラス
 */
public abstract class TTableController extends TController {

    /** reviseをさす */
    public static final String REVISE = "REVISE";

    /** キャンセルオペレーション */
    public static final int CANCEL_OPTION = 0;

    /** OKオプション */
    public static final int OK_OPTION = 1;

    /** テーブルを取得 */
    public abstract TTable getTable();

    /** bigDecimal 1 part 100 */
    public static final BigDecimal NUM_PERCENT = new BigDecimal("0.01");

    /** bigDecimal 12 */
    public static final BigDecimal NUM_12 = new BigDecimal("12");

    /** bigDecimal 365 */
    public static final BigDecimal NUM_365 = new BigDecimal("365");

    /** bigDecimal 12/365 */
    public static final BigDecimal NUM_12_365 = new BigDecimal("0.03287671232");

    /** bigDecimal 30 */
    public static final BigDecimal NUM_30 = new BigDecimal("30");

    /** bigDecimal 1/30 */
    public static final BigDecimal NUM_1_30 = new BigDecimal("0.03333333333");

    /** bigDecimal 24 */
    public static final BigDecimal DAY_HOURS = new BigDecimal("24");

    /** bigDecimal 1440 */
    public static final BigDecimal DAY_MINUTE = new BigDecimal("1440");

    /** bigDecimal 100 */
    public static final BigDecimal NUM_100 = new BigDecimal("100");

    /** bigDecimal -100 */
    public static final BigDecimal NUM_MINUS_100 = new BigDecimal("-100");

    /** 13桁 */
    public static final int MAX_LENGTH = 13;

    /** 五桁 */
    public static final int DAYS_DIGITS = 5;

    /** 二桁 */
    public static final int DEC_DIGITS = 2;

    /** 三桁 */
    public static final int QTY_DIGITS = 3;

    /** 四桁 */
    public static final int RATE_DIGITS = 4;

    /** 定数:用船料 */
    public static final String CONST_HIRE = "CTC0063";

    /** 定数:日数 */
    public static final String CONST_DAYS = "CTC0082";

    /** 定数:＊ */
    public static String CONST_MULTIPLY = "CTC0003";

    /** 通貨情報 */
    public Currency keyCurrency = getCompany().getAccountConfig().getKeyCurrency();

    /** 通貨情報 */
    public Currency usdCurrency = getCompany().getUSD();

    /** 会社汎用マスター */
    public Company tcCompany = null;

    /**
     * 数値入力型生成
     * @param digit 数値
     * @param roundDigit 小数点桁数
     * @return NumberCellValue
     */
    protected NumberCellValue n(String digit, int roundDigit) {
        // Null or empty text becomes a zero cell. Text that is not numeric makes the BigDecimal
        // constructor throw NumberFormatException.
        if (Util.isNullOrEmpty(digit)) {
            return n(BigDecimal.ZERO, roundDigit);
        }
        return n(new BigDecimal(digit), roundDigit);
    }

    /**
     * 数値入力型生成
     * @param digit 数値
     * @param roundDigit 小数点桁数
     * @return NumberCellValue
     */
    protected NumberCellValue n(BigDecimal digit, int roundDigit) {
        NumberCellValue value = new NumberCellValue();
        value.setMaxLength(MAX_LENGTH);
        value.setDecimalPoint(roundDigit);
        // Dividing by ONE rounds to roundDigit. A null digit makes divide return null, so the cell
        // holds null, while the String overload turns empty input into zero.
        value.setNumber(divide(digit, BigDecimal.ONE, roundDigit));
        return value;
    }

    /**
     * 数値取得(NULL可能)
     * @param row 行
     * @param column 列
     * @return BigDecimal 数値
     */
    protected BigDecimal getBigDecimalNULLAt(int row, Enum column) {
        return DecimalUtil.toBigDecimalNULL(getTable().getRowValueAt(row, column));
    }

    /**
     * 数値取得(Null補正)
     * @param row 行
     * @param column 列
     * @return 数値
     */
    protected BigDecimal getBigDecimalNVLAt(int row, Enum column) {
        return DecimalUtil.toBigDecimalNVL(getTable().getRowValueAt(row, column));
    }

    /**
     * 日付取得(not null)
     * @param row 行
     * @param column 列
     * @return 日付
     */
    protected Date getDateNEAt(int row, Enum column) {
        return DateUtil.toDateNE(getTable().getRowValueAt(row, column));
    }

    /**
     * 文字列取得(null補正)
     * @param row 行
     * @param column 列
     * @return 文字列
     */
    protected String getStringAt(int row, Enum column) {
        return Util.avoidNull(getTable().getRowValueAt(row, column));
    }

    /**
     * boolean値を取得
     * @param row 行
     * @param column 列
     * @return Boolean
     */
    protected Boolean getBooleanAt(int row, Enum column) {
        // This boxes the primitive result of the static overload, so it never returns null.
        return getBooleanAt(getTable(), row, column);
    }

    /**
     * オブジェクト値を取得
     * @param row 行
     * @param column 列
     * @return Object
     */
    protected Object getObjectAt(int row, Enum column) {
        return getTable().getRowValueAt(row, column);
    }

    /**
     * コンボボックスの値を取得
     * @param tbl テーブル
     * @param row 行
     * @param column 列
     * @return Object
     */
    protected static Object getComboValueAt(TTable tbl, int row, Enum column) {
        Object obj = getObjectAt(tbl, row, column);
        if (obj == null) {
            return null;
        }
        // For combo cells this returns the item's value, not its display text.
        if (obj instanceof TComboBox.TTextValue) {
            return ((TComboBox.TTextValue) obj).getValue();
        }
        // Enum radio cells are rejected with a TRuntimeException instead of being turned into a
        // string.
        if (obj instanceof TEnumRadio) {
            throw new TRuntimeException("no support Enum");
        }
        // Any other cell object is returned as a String, not as the original object.
        return Util.avoidNull(obj);
    }

    /**
     * boolean値を取得
     * @param tbl テーブル
     * @param row 行
     * @param column 列
     * @return Boolean
     */
    protected static boolean getBooleanAt(TTable tbl, int row, Enum column) {
        Object obj = getObjectAt(tbl, row, column);
        // An empty cell reads as false.
        if (obj == null) {
            return false;
        }
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        // Non-Boolean cells are parsed from their string form.
        return BooleanUtil.toBoolean(Util.avoidNull(obj));
    }

    /**
     * 数値取得(NULL可能)
     * @param tbl テーブル
     * @param row 行
     * @param column 列
     * @return BigDecimal 数値
     */
    protected static BigDecimal getBigDecimalNULLAt(TTable tbl, int row, Enum column) {
        Object obj = tbl.getRowValueAt(row, column);
        return DecimalUtil.toBigDecimalNULL(obj);
    }

    /**
     * 数値取得(Null補正)
     * @param tbl テーブル
     * @param row 行
     * @param column 列
     * @return 数値
     */
    protected static BigDecimal getBigDecimalNVLAt(TTable tbl, int row, Enum column) {
        Object obj = tbl.getRowValueAt(row, column);
        return DecimalUtil.toBigDecimalNVL(obj);
    }

    /**
     * 数値取得(Null補正)
     * @param tbl テーブル
     * @param row 行
     * @param column 列
     * @return 数値
     */
    protected static BigDecimal getBigDecimalNVLAt(TTable tbl, int row, int column) {
        Object obj = tbl.getRowValueAt(row, column);
        return DecimalUtil.toBigDecimalNVL(obj);
    }

    /**
     * 日付取得(not null)
     * @param tbl テーブル
     * @param row 行
     * @param column 列
     * @return 日付
     */
    protected static Date getDateNEAt(TTable tbl, int row, Enum column) {
        return DateUtil.toDateNE(tbl.getRowValueAt(row, column));
    }

    /**
     * 文字列取得(null補正)
     * @param tbl テーブル
     * @param row 行
     * @param column 列
     * @return 文字列
     */
    protected static String getStringAt(TTable tbl, int row, Enum column) {
        return Util.avoidNull(tbl.getRowValueAt(row, column));
    }

    /**
     * オブジェクト値を取得
     * @param tbl テーブル
     * @param row 行
     * @param column 列
     * @return Object
     */
    protected static Object getObjectAt(TTable tbl, int row, Enum column) {
        return tbl.getRowValueAt(row, column);
    }

    /**
     * 文字列同士が一致すればtrue
     */
    public static boolean equals(String a, String b) {
        return Util.avoidNullNT(a).equals(Util.avoidNullNT(b));
    }

    /**
     * 数値同士が一致すればtrue
     */
    public static boolean equals(int a, int b) {
        if (a == b) {
            return true;
        }
        return false;
    }

    /**
     * 数値同士が一致すればtrue
     */
    public static boolean equals(BigDecimal a, BigDecimal b) {
        // Two nulls are equal. One null and one non-null are not.
        if (a == null && b != null) {
            return false;
        }
        if (a != null && b == null) {
            return false;
        }
        if (a == null && b == null) {
            return true;
        }
        // compareTo ignores scale, so 1.0 and 1.00 count as equal.
        if (a.compareTo(b) == 0) {
            return true;
        }
        return false;
    }

    /**
     * 日付同士が一致すればtrue
     */
    public static boolean equals(Date a, Date b) {
        // Nulls are settled here so that DateUtil.equals only ever gets two non-null dates.
        if (a == null && b != null) {
            return false;
        }

        if (a != null && b == null) {
            return false;
        }

        if (a == null && b == null) {
            return true;
        }
        return DateUtil.equals(a, b);
    }

    /**
     * a + b
     * @param a 数値
     * @param b 数値
     * @return a + b
     */
    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return DecimalUtil.avoidNull(a).add(DecimalUtil.avoidNull(b));
    }

    /**
     * a - b
     * @param a 数値
     * @param b 数値
     * @return a - b
     */
    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return DecimalUtil.avoidNull(a).subtract(DecimalUtil.avoidNull(b));
    }

    /**
     * a * b
     * @param a 数値
     * @param b 数値
     * @return a * b (デフォルト小数点下2桁)
     */
    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return multiply(a, b, DEC_DIGITS);
    }

    /**
     * a * b (nullの場合はzeroとする。)
     * @param a 数値
     * @param b 数値
     * @return a * b (小数点下指定桁)
     */
    public static BigDecimal multiply(BigDecimal a, BigDecimal b, int roundDigit) {
        return DecimalUtil.roundNum(DecimalUtil.avoidNull(a).multiply(DecimalUtil.avoidNull(b)), roundDigit);
    }

    /**
     * a / b
     * @param a 数値
     * @param b 数値
     * @return BigDecimal
     */
    public static BigDecimal divide(BigDecimal a, BigDecimal b, int roundDigit) {
        // Unlike add, subtract and multiply, which treat null as zero, this returns null when a is
        // null or b is null or zero. Callers must handle null.
        if (a == null || DecimalUtil.isNullOrZero(b)) {
            return null;
        }
        return DecimalUtil.divideRound(a, b, roundDigit);
    }

    /**
     * a / b
     * @param a 数値
     * @param b 数値
     * @return a / b BigDecimal
     */
    public static BigDecimal divideTruncate(BigDecimal a, BigDecimal b, int roundDigit) {
        // This has the same null rule as divide, but the extra digits are truncated instead of
        // rounded.
        if (a == null || DecimalUtil.isNullOrZero(b)) {
            return null;
        }
        return DecimalUtil.divideTruncate(a, b, roundDigit);
    }

    /**
     * ２つ日付間の日数
     * @param from
     * @param to
     * @return Date差分
     */
    public static BigDecimal getDayCount(Date from, Date to) {
        // This returns null rather than zero when either date is missing.
        if (from == null || to == null) {
            return null;
        }
        // The count keeps DAYS_DIGITS decimals, so part days are kept.
        return DateUtil.getDayCount(from, to, DAYS_DIGITS);
    }

    /**
     * 判断モード種類
     */
    public static class MODE_TYPE {
        /** 修正 */
        public static final int MODIFY = 0;

        /** 複写 */
        public static final int COPY = 1;

        /** 新規作成 */
        public static final int NEW = 2;

        /** ドリルダウン */
        public static final int DRILLDOWN = 3;
    }

    /**
     * 年月日文字列
     * @param dt
     * @return String
     */
    public String RYMD(Date dt) {
        return RDate(dt, 3);
    }

    /**
     * 年月日時分文字列
     * @param dt
     * @return String
     */
    public String RYMDHM(Date dt) {
        return RDate(dt, 5);
    }

    /**
     * Date 処理
     * @param dt null 対応あり
     * @param dateformat 3:年月日, 5:年月日時分
     * @return String
     */
    public String RDate(Date dt, int dateformat) {
        // Only formats 3 and 5 are recognised. Any other value gives an empty string.
        if (dateformat == 5) {
            return DateUtil.toYMDHMString(dt);
        }
        if (dateformat == 3) {
            return DateUtil.toYMDString(dt);
        }
        return "";
    }

    /**
     * 数値の書式化
     * @param d
     * @param digit 対応小数点
     * @return String
     */
    public String RDec(BigDecimal d, int digit) {
        if (d == null) {
            return "";
        }
        return NumberFormatUtil.formatNumber(d, digit);
    }

    /**
     * 数値の書式化(%付き)
     * @param d
     * @param digit 対応小数点
     * @return String
     */
    public String RPer(BigDecimal d, int digit) {
        if (d == null) {
            return "";
        }
        return NumberFormatUtil.formatNumber(d, digit) + "%";
    }

    /**
     * 日付比較
     * @param a 時分指定あり
     * @param b 時分指定あり
     * @return Util.isSmallerThenByYMDHMSの結果(いずれかがnullの場合true)
     */
    public static boolean isSmallerThen(Date a, Date b) {
        if (a == null || b == null) {
            // A missing date counts as in order.
            return true;
        }
        return Util.isSmallerThenByYMDHMS(a, b);
    }

    /**
     * 数値比較
     * @param a BigDecimal
     * @param b BigDecimal
     * @return true:a >= b (いずれかがnullの場合もtrue) ,false:a < b
     */
    public static boolean isSmallerThen(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) {
            return true;
        }
        // This is true when a is greater than or equal to b, and also when either value is null.
        return a.compareTo(b) >= 0 ? true : false;
    }

    /**
     * 用船料を取得
     * @param hireType TCHireType D,M
     * @param unitcharge
     * @param days 日数
     * @param baseDate 月末日算出用の基準日
     * @param roundDigit 小数点桁数
     * @return BigDecimal 用船料
     */
    public BigDecimal calcHireAmount(TCHireType hireType, BigDecimal unitcharge, BigDecimal days, Date baseDate,
        int roundDigit) {
        BigDecimal amount = BigDecimal.ZERO;
        // The month length is worked out before the switch, for every hire type, so baseDate must
        // suit DateUtil.getLastDay even for PER_DAY, which does not use it.
        BigDecimal lastDay = new BigDecimal(DateUtil.getLastDay(baseDate));
        // A null hireType makes the switch throw a NullPointerException. It does not fall into
        // default.
        switch (hireType) {
            case PER_DAY:
                // The charge times the days is rounded once to roundDigit. A null value counts as
                // zero.
                amount = multiply(unitcharge, days, roundDigit);
                break;
            case PER_MONTH:
                // The product is kept at 10 decimals and rounded to roundDigit only after dividing
                // by the month length, so it is rounded once. Example: 30000 per month for 15 days
                // in a 30-day month gives 450000 / 30 = 15000.00. A null charge or day count
                // counts as zero here, so the result is 0, not null.
                amount = divide(multiply(unitcharge, days, 10), lastDay, roundDigit);
                break;
            default:
                amount = BigDecimal.ZERO;
                break;
        }
        return amount;
    }

    /**
     * 加算手数料を取得
     * @param tCCommisionType PCT,DAY
     * @param tcCommission 加算手数料
     * @param hireAmount 用船料
     * @param days 日数
     * @param roundDigit 小数点第
     * @return BigDecimal 加算手数料
     */
    public BigDecimal calcAddCommAmount(TCCommissionUnit tCCommisionType, BigDecimal tcCommission, BigDecimal hireAmount,
        BigDecimal days, int roundDigit) {
        BigDecimal amount = BigDecimal.ZERO;
        switch (tCCommisionType) {
            case PCT:
                // tcCommission is a percentage. The product is kept at 10 decimals, then divided
                // by 100. Example: hire 100000 at 1.25 gives 125000 / 100 = 1250.00.
                amount = divide(multiply(hireAmount, tcCommission, 10), DecimalUtil.HUNDRED, roundDigit);
                break;
            case DAY:
                // This is a flat amount per day, days × tcCommission, rounded to roundDigit.
                amount = multiply(days, tcCommission, roundDigit);
                break;
            default:
                amount = BigDecimal.ZERO;
                break;
        }
        return amount;
    }

    /**
     * CVE
     * @param cveUnit TCCveUnit DAYS,DAYS30,MONTH,MONTH2
     * @param unitcharge CVE
     * @param days 日数
     * @param baseDate 月末日算出用の基準日
     * @param roundDigit 小数点桁数
     * @return BigDecimal CVE金額
     */
    public BigDecimal calcCveAmount(TCCveUnit cveUnit, BigDecimal unitcharge, BigDecimal days, Date baseDate,
        int roundDigit) {
        BigDecimal amount = BigDecimal.ZERO;
        // As with hire, the month length is read for every CVE unit, though only MONTH uses it.
        BigDecimal lastDay = new BigDecimal(DateUtil.getLastDay(baseDate));
        switch (cveUnit) {
            case DAYS:
                amount = multiply(unitcharge, days, roundDigit);
                break;
            case DAYS30:
                // This multiplies by the 11-digit constant NUM_1_30 instead of dividing by 30, so
                // results can fall just short of the exact value. Example: 3000 for 30 days gives
                // 90000 × 0.03333333333 = 2999.9999997 before rounding to roundDigit.
                amount = multiply(multiply(unitcharge, days, 10), NUM_1_30, roundDigit);
                break;
            case MONTH:
                amount = divide(multiply(unitcharge, days, 10), lastDay, roundDigit);
                break;
            case MONTH2:
                // This spreads a monthly rate by 12/365 using the fixed NUM_12_365. Example: 1000
                // for 10 days gives 10000 × 0.03287671232 = 328.7671232, which is 328.77 at two
                // digits.
                amount = multiply(multiply(unitcharge, days, 10), NUM_12_365, roundDigit);
                break;
            default:
                amount = BigDecimal.ZERO;
                break;
        }
        return amount;

    }

    /**
     * 明細データ取得
     * @param broList 契約マスター情報
     * @param hireAmount 用船料
     * @param days 日数
     * @param roundDigit 小数点第位
     * @return 明細データ取得
     */
    public List<TC_CTRT_BROKERAGE_DTL> calcBrokerageList(List<TC_CTRT_BROKERAGE> broList, BigDecimal hireAmount,
        BigDecimal days, int roundDigit) {
        List<TC_CTRT_BROKERAGE_DTL> list = new ArrayList<TC_CTRT_BROKERAGE_DTL>();
        // A null or empty list gives an empty ArrayList, never null.
        if (broList == null || broList.isEmpty()) {
            return list;
        }
        TC_CTRT_BROKERAGE_DTL broBean = null;
        int odr = 0;
        for (TC_CTRT_BROKERAGE bro : broList) {
            broBean = new TC_CTRT_BROKERAGE_DTL();
            broBean.setBR_CODE(bro.getBR_CODE());
            broBean.setBR(bro.getBR());
            broBean.setBR_UNIT(bro.getBR_UNIT());
            BigDecimal amount = BigDecimal.ZERO;
            StringBuilder remark = new StringBuilder();
            // 計算式：用船料　＊　比率（％）＝　報酬
            // 摘要：①用船料　②定数：＊　③比率　④定数：％
            switch (TCBrokerageUnit.get(bro.getBR_UNIT())) {
                case PCT:
                    // 比率はパーセントなので100で割る
                    amount = divide(multiply(hireAmount, bro.getBR(), 10), DecimalUtil.HUNDRED, roundDigit);
                    remark.append(RDec(hireAmount, roundDigit));
                    remark.append(getWord(CONST_HIRE)); // 用船料
                    remark.append(getWord(CONST_MULTIPLY)); // ＊
                    // The remark reads the rate back from broBean, so this must stay after setBR
                    // above.
                    remark.append(RDec(broBean.getBR(), roundDigit));
                    remark.append(getWord(TCBrokerageUnit.PCT.getName())); // %
                    break;
                case DAY:
                    // This is a flat rate per day, with no division by 100.
                    amount = multiply(days, bro.getBR(), roundDigit);
                    remark.append(RDec(days, roundDigit));
                    remark.append(getWord(CONST_DAYS)); // 日数
                    remark.append(getWord(CONST_MULTIPLY)); // ＊
                    remark.append(RDec(broBean.getBR(), roundDigit));
                    break;
                // Unknown units leave the amount at zero and the remark empty, and the row is
                // still added.
                default:
                    amount = BigDecimal.ZERO;
                    break;
            }
            broBean.setBR_AMOUNT(amount);
            broBean.setRMK(remark.toString());
            // ODR is numbered from 1 in broList order.
            broBean.setODR(++odr);
            list.add(broBean);
        }

        return list;
    }
}
