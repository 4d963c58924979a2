/*
 * Prepares period-split (pro-rated) figures for estimate details, renders them as a report or
 * spreadsheet, and turns prepared slips into registered journal slips plus reversing slips.
 * getLockedList releases this program's locks, reads estimate headers and their details through
 * SplitPeriodDao, runs getList to round, pro-rate and re-sign each detail, and then locks the
 * headers; getReport and getExcel render that list. entry updates the fiscal year-month of the
 * details, calls entrySlips to number, check, build, reverse, register and print slips, and then
 * unlocks. preview runs the same entrySlips path with isPreview set, so getSlipNo returns PREVIEW
 * and SlipManager.entry is skipped. Companies, users, slip types, currency decimal places and
 * reversing slip numbers are cached per instance in maps keyed by a code, or by a company code
 * joined to another code with "<>", and every call on the same instance shares those maps.
 */
package jp.co.zaltefen.trans2.tc.model.period;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManagerImpl;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipChecker;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.model.user.UserManager;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.excel.SplitPeriodExcel;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerCondition;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodTableDetail.RowType;
import jp.co.zaltefen.trans2.tc.model.settlement.EstimateHeader;
import jp.co.zaltefen.trans2.tc.report.SplitPeriodTableLayout;

/**
 * 期間按分登録マネージャー
 */
public class SplitPeriodManagerImpl extends TModel implements
                                                   SplitPeriodManager {

    /** 1日 */
    protected static final int DAYS = 24 * 60 * 60 * 1000;

    /** 会社のマップ */
    protected Map<String, Company> companyMap = new TreeMap<String, Company>();

    /** ユーザのマップ */
    protected Map<String, User> userMap = new TreeMap<String, User>();

    /** 伝票区分マップ */
    protected Map<String, SlipType> slipTypeMap = new TreeMap<String, SlipType>();

    /** 小数点以下桁数 */
    protected Map<String, Integer> decimalMap = new TreeMap<String, Integer>();

    /** 関連する逆仕訳の伝票番号 */
    protected Map<String, String> slipReversingNoMap = new TreeMap<String, String>();

    /** レートの小数点以下桁数 */
    protected static final int RATE_DIGITS = 4;

    /** true:プレビューモード(出力する伝票の伝票番号が「PREVIEW」) */
    protected boolean isPreview = false;

    /**
     * @see SplitPeriodManager#getList(List,
     *      jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition)
     */
    @Override
    public List<SplitPeriod> getList(List<EstimateHeader> list, SplitPeriodCondition condition) throws TException {

        // Every entity the DAO returns is added here in DAO order, including detail types the
        // switch below does not handle, so the result has the same length and order as the DAO
        // list.
        List<SplitPeriod> rtList = new ArrayList<SplitPeriod>();

        try {
            // Every adjustment below changes the SplitPeriod objects the DAO returned in place, so
            // the returned list holds those same instances.
            SplitPeriodDao dao = getSplitPeriodDao();

            // 伝票の明細毎に加工済みのリストを取得する。
            List<SplitPeriod> tempList = dao.getList(list, condition);

            // 船費区分取得(傭船者／船主)
            VesselFeeType vesselFee = condition.getVesselFeeType();

            // Amount and tax are rounded to the detail currency's decimal places (getDecKeta)
            // before the switch, for every detail type, so all pro-rating and remark formatting
            // starts from rounded figures.
            for (SplitPeriod entity : tempList) {

                // 伝票金額の小数点桁数を調整する。
                resetAmount(entity);

                // 消費税
                resetTax(entity);

                // その他明細の値を置き換える。
                switch (entity.getDetailTypeEnum()) {

                    // 伝票の明細がhire/off hireの場合
                    case HIRE:
                    // For HIRE and OFF_HIRE the order matters: resetSameTime fills the numerator
                    // and denominator that the four pro-rating calls read, and resetRemark only
                    // writes a remark once the same-time text exists. Example: an amount of
                    // 3000.00 with two decimals over 10 of 30 days gives an after-split amount of
                    // 1000.00.
                    case OFF_HIRE:
                        // 同額時間を取得する。
                        resetSameTime(entity);
                        // 伝票金額（按分後）
                        resetOtherAmount(entity);
                        // 伝票金額（円）（按分後）
                        resetOtherAmountYen(entity);
                        // 消費税（按分後）
                        resetOtherTax(entity);
                        // 消費税（円）（按分後）
                        resetOtherTaxYen(entity);
                        // 伝票摘要
                        resetRemark(entity);
                        break;
                    // HIRE_ADJUSTMENT never calls resetSameTime, so pro-rating uses whatever
                    // same-time values the entity already holds and copies the amount unchanged
                    // when either is null; the after-split tax and the remark are not touched.
                    case HIRE_ADJUSTMENT:
                        // 伝票金額（按分後）
                        resetOtherAmount(entity);
                        // 伝票金額（円）（按分後）
                        resetOtherAmountYen(entity);

                        break;
                    // 伝票の明細がCOMMISSION/CVEの場合
                    case COMMISSION:
                    // COMMISSION and CVE are pro-rated like hire. For CHARTERAGE_IN, all eight
                    // money fields (amount, tax, their yen values and their after-split values)
                    // are then negated. The remark is built before this negation, so it follows
                    // only the sign rules inside resetRemark.
                    case CVE:
                        // 同額時間を取得する。
                        resetSameTime(entity);
                        // 伝票金額（按分後）
                        resetOtherAmount(entity);
                        // 伝票金額（円）（按分後）
                        resetOtherAmountYen(entity);
                        // 消費税（按分後）
                        resetOtherTax(entity);
                        // 消費税（円）（按分後）
                        resetOtherTaxYen(entity);
                        // 伝票摘要
                        resetRemark(entity);

                        // 船費区分＝「用船」の場合
                        if (VesselFeeType.CHARTERAGE_IN == vesselFee) {
                            // 伝票金額
                            entity.setAmount(negateAmount(entity.getAmount()));
                            // 消費税
                            entity.setTax(negateAmount(entity.getTax()));
                            // 伝票金額（円）
                            entity.setAmountYen(negateAmount(entity.getAmountYen()));
                            // 消費税(円)
                            entity.setTaxYen(negateAmount(entity.getTaxYen()));
                            // 伝票金額（按分後）
                            entity.setOtherAmount(negateAmount(entity.getOtherAmount()));
                            // 消費税（按分後）
                            entity.setOtherTax(negateAmount(entity.getOtherTax()));
                            // 伝票金額（円）（按分後）
                            entity.setOtherAmountYen(negateAmount(entity.getOtherAmountYen()));
                            // 消費税（円）（按分後）
                            entity.setOtherTaxYen(negateAmount(entity.getOtherTaxYen()));
                        }
                        break;
                    // 伝票の明細がBROKERAGEの場合
                    case BROKERAGE:
                        // 同額時間を取得する。
                        resetSameTime(entity);
                        // 伝票金額（按分後）
                        resetOtherAmount(entity);
                        // 消費税（按分後）
                        resetOtherTax(entity);
                        // 伝票金額（円）（按分後）
                        resetOtherAmountYen(entity);
                        // 消費税（円）（按分後）
                        resetOtherTaxYen(entity);
                        // 伝票摘要
                        resetRemark(entity);
                        break;
                    // 伝票の明細がOTHERSの場合
                    case OTHERS:
                        // 伝票金額（按分後）
                        resetOtherAmount(entity);
                        // 消費税（按分後）
                        resetOtherTax(entity);
                        // 伝票金額（円）（按分後）
                        resetOtherAmountYen(entity);
                        // 消費税（円）（按分後）
                        resetOtherTaxYen(entity);
                        // 仕訳貸借区分
                        Dc dc = entity.getDc();

                        // 逆転処理が必要かどうかを判定する。
                        // 船費区分＝「傭船者」　かつ"仕訳貸借区分＝借方"　の場合、
                        // 船費区分＝「船主」　かつ"仕訳貸借区分＝貸方"　の場合、金額をマイナスで表示する。
                        boolean isReverse = (vesselFee == VesselFeeType.CHARTERAGE_OUT && dc == Dc.DEBIT)
                                || (vesselFee == VesselFeeType.CHARTERAGE_IN && dc == Dc.CREDIT);

                        // OTHERS lines get no same-time calculation and no remark. The sign flips
                        // only for CHARTERAGE_OUT with a debit line or CHARTERAGE_IN with a credit
                        // line. Example: CHARTERAGE_OUT with DEBIT and an amount of 500 shows
                        // -500, while the same line with CREDIT stays 500.
                        if (isReverse) {

                            // 伝票金額
                            entity.setAmount(negateAmount(entity.getAmount()));
                            // 消費税
                            entity.setTax(negateAmount(entity.getTax()));
                            // 伝票金額(円）
                            entity.setAmountYen(negateAmount(entity.getAmountYen()));
                            // 消費税（円）
                            entity.setTaxYen(negateAmount(entity.getTaxYen()));
                            // 伝票金額（按分後）
                            entity.setOtherAmount(negateAmount(entity.getOtherAmount()));
                            // 消費税（按分後）
                            entity.setOtherTax(negateAmount(entity.getOtherTax()));
                            // 伝票金額（円）（按分後）
                            entity.setOtherAmountYen(negateAmount(entity.getOtherAmountYen()));
                            // 消費税（円）（按分後）
                            entity.setOtherTaxYen(negateAmount(entity.getOtherTaxYen()));
                        }
                        break;
                    // 伝票の明細がBUNKERの場合
                    case BUNKER:
                        // 伝票金額（按分後）
                        resetOtherAmount(entity);
                        // 消費税（按分後）
                        resetOtherTax(entity);
                        // 伝票金額（円）（按分後）
                        resetOtherAmountYen(entity);
                        // 消費税（円）（按分後）
                        resetOtherTaxYen(entity);
                        // 仕訳貸借区分
                        Dc bDc = entity.getDc();

                        // 逆転処理が必要かどうかを判定する。
                        // 船費区分＝「傭船者」　かつ"仕訳貸借区分＝借方"　の場合、
                        // 船費区分＝「船主」　かつ"仕訳貸借区分＝貸方"　の場合、金額をマイナスで表示する。
                        boolean isBunkerReverse = (vesselFee == VesselFeeType.CHARTERAGE_OUT && bDc == Dc.DEBIT)
                                || (vesselFee == VesselFeeType.CHARTERAGE_IN && bDc == Dc.CREDIT);

                        // BUNKER applies the same rule as OTHERS: the same two vessel-fee and
                        // debit/credit combinations negate all eight money fields. Any null field
                        // stays null because negateAmount passes null through.
                        if (isBunkerReverse) {
                            // 伝票金額
                            entity.setAmount(negateAmount(entity.getAmount()));
                            // 消費税
                            entity.setTax(negateAmount(entity.getTax()));
                            // 伝票金額(円）
                            entity.setAmountYen(negateAmount(entity.getAmountYen()));
                            // 消費税（円）
                            entity.setTaxYen(negateAmount(entity.getTaxYen()));
                            // 伝票金額（按分後）
                            entity.setOtherAmount(negateAmount(entity.getOtherAmount()));
                            // 消費税（按分後）
                            entity.setOtherTax(negateAmount(entity.getOtherTax()));
                            // 伝票金額（円）（按分後）
                            entity.setOtherAmountYen(negateAmount(entity.getOtherAmountYen()));
                            // 消費税（円）（按分後）
                            entity.setOtherTaxYen(negateAmount(entity.getOtherTaxYen()));
                        }
                        break;
                    // Any other detail type keeps its DAO values except for the amount and tax
                    // rounding done before the switch.
                    default:
                        break;
                }

                // リストを追加する。
                rtList.add(entity);
            }

            return rtList;
        } catch (TException e) {
            // A TException from the DAO or from the helpers is rethrown as it is, so its message
            // key reaches the caller unchanged.
            throw e;
        } catch (Exception e) {
            // Any other exception is wrapped, so callers of getList only have to handle
            // TException.
            throw new TException(e);
        }
    }

    /**
     * 伝票金額のセットを行う。
     * 
     * @param entity SplitPeriod(EN)
     */
    protected void resetAmount(SplitPeriod entity) {
        // 伝票金額が入力されている場合
        if (entity.getAmount() != null) {
            // 伝票金額
            // 見積明細の通貨の小数点桁を使用する。
            entity.setAmount(getExchangeFraction(entity.getAmount(), entity.getDecKeta()));
        }
    }

    /**
     * 消費税のセットを行う。
     * 
     * @param entity SplitPeriod(EN)
     */
    protected void resetTax(SplitPeriod entity) {
        // 消費税が入力されている場合
        if (entity.getTax() != null) {
            // 見積明細の通貨の小数点桁を使用する。
            entity.setTax(getExchangeFraction(entity.getTax(), entity.getDecKeta()));
        }

    }

    /**
     * 小数点桁数のセットを行う。
     * 
     * @param number BigDecimal
     * @param point int
     * @return BigDecimal
     */
    protected BigDecimal getExchangeFraction(BigDecimal number, int point) {
        // The input passes through DecimalUtil.avoidNull before rounding, so a null amount still
        // produces a rounded value. point is the number of decimal places: a detail currency with
        // 2 places turns 12.3456 into a two-place value.
        return DecimalUtil.roundNum(DecimalUtil.avoidNull(number), point);
    }

    /**
     * 同額時間のセットを行う。
     * 
     * @param entity SplitPeriod(EN)
     */
    protected void resetSameTime(SplitPeriod entity) {

        // いずれかの年月日が存在しない場合は処理しない
        if (entity.getDateFromLct() == null || entity.getDateToLct() == null || entity.getOtherDateFromJst() == null
            || entity.getOtherDateToJst() == null) {
            // All four dates are needed. If any is missing, the same-time fields stay unset, the
            // pro-rating methods fall back to copying the full amounts, and resetRemark writes
            // nothing.
            return;
        }

        // 分子の期間（ミリ秒）
        long otherTimeValue = entity.getOtherDateToJst().getTime() - entity.getOtherDateFromJst().getTime();

        // 分母の期間（ミリ秒）
        long jstTimeValue = entity.getDateToLct().getTime() - entity.getDateFromLct().getTime();

        // 分子（日数に変換）
        double otherTime = otherTimeValue * 1.0d / (DAYS);

        // 分母（日数に変換）
        double jstTime = jstTimeValue * 1.0d / (DAYS);

        // 表示用の小数点以下桁数
        int scale = RATE_DIGITS + 1;
        // Both periods are converted from milliseconds to fractional days (DAYS is 86,400,000 ms)
        // and formatted to RATE_DIGITS + 1 = 5 places. Example: 864,000,000 ms of the other period
        // is 10.0 days; against a 30-day denominator the text is the two formatted values joined
        // by " / ".
        String otherTimeFmt = NumberFormatUtil.formatNumber(otherTime, scale);
        String jstTimeFmt = NumberFormatUtil.formatNumber(jstTime, scale);

        // 同額時間
        entity.setSameTime(otherTimeFmt + " / " + jstTimeFmt);
        // The numeric numerator and denominator are built from the doubles, so they carry the
        // double's full binary expansion. resetOtherAmount and resetOtherAmountYen round the
        // numerator to 5 places before use, while the tax methods pass it as stored; the
        // denominator is used as stored.
        entity.setSameTimeNumeratorValue(new BigDecimal(otherTime));
        entity.setSameTimeDenominatorValue(new BigDecimal(jstTime));
    }

    /**
     * Pro-rates amount by suuTime/div. The product is rounded to 10 places first and only then
     * divided, with the quotient rounded to digits places. Example: 3000 × 10 = 30000, and 30000 /
     * 30 at 2 digits gives 1000.00. div must be non-zero; every caller replaces a null or zero
     * denominator with ONE first.
     */
    protected BigDecimal divide(BigDecimal amount, BigDecimal suuTime, BigDecimal div, Integer digits) {
        BigDecimal kin = amount.multiply(suuTime); // 伝票金額*同額時間（分子）
        kin = DecimalUtil.roundNum(kin, 10);
        return DecimalUtil.divideRound(kin, div, digits);
    }

    /**
     * 伝票金額（按分後）のセットを行う。
     * 
     * @param entity SplitPeriod(EN)
     */
    protected void resetOtherAmount(SplitPeriod entity) {
        // 伝票金額が入力されている場合
        if (entity.getAmount() != null) {
            // 同額時間の値が取得できている場合（分母が0の場合は1で割る）
            if (entity.getSameTimeNumeratorValue() != null && entity.getSameTimeDenominatorValue() != null) {
                // Only the denominator is guarded. A zero-length denominator period, with equal
                // start and end LCT dates, becomes 1, so the result is the amount times the
                // numerator in days.
                BigDecimal value = entity.getSameTimeDenominatorValue(); // 同額時間（分母）

                if (DecimalUtil.isNullOrZero(value)) {
                    value = BigDecimal.ONE;
                }
                // Foreign-currency amounts are rounded to the detail currency's places
                // (getDecKeta), while the yen variants use the key currency's places.
                entity.setOtherAmount(divide(entity.getAmount(),
                                             DecimalUtil.roundNum(entity.getSameTimeNumeratorValue(), 5),
                                             value,
                                             entity.getDecKeta()));
            } else {
                // 伝票金額
                // 伝票金額（按分後）
                entity.setOtherAmount(entity.getAmount());
            }
        }
    }

    /**
     * 伝票金額（円）（按分後）を取得する。
     * 
     * @param entity SplitPeriod(EN)
     */
    protected void resetOtherAmountYen(SplitPeriod entity) {
        // 伝票金額（円）が入力されている場合
        if (entity.getAmountYen() != null) {
            // 同額時間の値が取得できている場合
            if (entity.getSameTimeNumeratorValue() != null && entity.getSameTimeDenominatorValue() != null) {
                // Same rule as resetOtherAmount, applied to the yen amount. The result is rounded
                // to getKeyDecimalPoint, which comes from the session company's key currency and
                // not from the detail currency.
                BigDecimal value = entity.getSameTimeDenominatorValue();
                if (DecimalUtil.isNullOrZero(value)) {
                    value = BigDecimal.ONE;
                }

                // 伝票金額（円）（按分後）
                entity.setOtherAmountYen(divide(entity.getAmountYen(),
                                                DecimalUtil.roundNum(entity.getSameTimeNumeratorValue(), 5),
                                                value,
                                                getKeyDecimalPoint()));
            } else {
                // Without same-time values the yen amount is copied unchanged, so the after-split
                // value equals the before-split value.
                entity.setOtherAmountYen(entity.getAmountYen());
            }

        }
    }

    /**
     * 消費税（按分後）を取得する。
     * 
     * @param entity SplitPeriod(EN)
     */
    protected void resetOtherTax(SplitPeriod entity) {

        // 消費税が入力されている場合
        if (entity.getTax() != null) {
            // 同額時間の値が取得できている場合
            if (entity.getSameTimeNumeratorValue() != null && entity.getSameTimeDenominatorValue() != null) {
                BigDecimal value = entity.getSameTimeDenominatorValue();
                if (DecimalUtil.isNullOrZero(value)) {
                    value = BigDecimal.ONE;
                }
                // Tax is divided using the numerator exactly as resetSameTime stored it, without
                // the 5-place rounding used for amounts, and the result is rounded to the detail
                // currency's places.
                entity.setOtherTax(divide(entity.getTax(),
                                          entity.getSameTimeNumeratorValue(),
                                          value,
                                          entity.getDecKeta()));
            } else {
                // Without same-time values the rounded tax is copied as the after-split tax.
                entity.setOtherTax(entity.getTax());
            }
        }
    }

    /**
     * 消費税（円）（按分後）を取得する。
     * 
     * @param entity SplitPeriod(EN)
     */
    protected void resetOtherTaxYen(SplitPeriod entity) {

        // 消費税（円）が入力されている場合
        if (entity.getTaxYen() != null) {
            // 同額時間の値が取得できている場合
            if (entity.getSameTimeNumeratorValue() != null && entity.getSameTimeDenominatorValue() != null) {
                BigDecimal value = entity.getSameTimeDenominatorValue();

                if (DecimalUtil.isNullOrZero(value)) {
                    value = BigDecimal.ONE;
                }
                // Yen tax uses the stored numerator and the key currency's places, in the same way
                // resetOtherTax handles the foreign tax.
                entity.setOtherTaxYen(divide(entity.getTaxYen(),
                                             entity.getSameTimeNumeratorValue(),
                                             value,
                                             getKeyDecimalPoint()));
            } else {
                // Without same-time values the yen tax is copied unchanged.
                entity.setOtherTaxYen(entity.getTaxYen());
            }
        }
    }

    /**
     * 会社経理の基軸通貨の小数点桁
     * 
     * @return 会社経理の基軸通貨の小数点以下桁数
     */
    protected int getKeyDecimalPoint() {
        // Reads the key currency from the accounting settings of the company returned by the
        // no-argument getCompany(), the session company, whatever company an entity belongs to.
        return getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
    }

    /**
     * 会社経理の基軸通貨取得
     * 
     * @return 会社経理の基軸通貨
     */
    protected Currency getKeyCurrency() {
        return getCompany().getAccountConfig().getKeyCurrency();
    }

    /**
     * 伝票摘要の選定
     * 
     * @param entity SplitPeriod(EN)
     */
    protected void resetRemark(SplitPeriod entity) {
        // 同額時間が未入力の場合は処理しない
        if (Util.isNullOrEmpty(entity.getSameTime())) {

            // A remark is only built when resetSameTime produced a same-time text, so lines with
            // any missing date keep whatever remark they already had.
            return;
        }

        // 伝票金額を取得する。
        BigDecimal inKin = DecimalUtil.avoidNull(entity.getAmount());
        // 消費税を取得する。
        BigDecimal inZei = DecimalUtil.avoidNull(entity.getTax());

        // The sign in the remark depends on the detail type: HIRE uses absolute values, OFF_HIRE
        // negates, COMMISSION negates when the line is not DR, and CVE negates when it is DR.
        // Other types keep the stored sign.
        switch (entity.getDetailTypeEnum()) {
            case HIRE:
                // Hireの場合、見積書上でマイナスとして入力されている場合があるので、プラスに変換。
                inKin = inKin.abs();
                inZei = inZei.abs();
                break;
            // Example: an OFF_HIRE amount of 200 with tax 20 appears as -200 and -20 in the
            // remark, and an amount of -200 appears as 200.
            case OFF_HIRE:
                // Off Hireの場合、符号を反転する。
                inKin = negateAmount(inKin);
                inZei = negateAmount(inZei);
                break;
            // isDR decides the sign only for COMMISSION and CVE, and in opposite ways: a CR
            // commission and a DR CVE are the cases that get negated.
            case COMMISSION:
                // Commissionの場合、DR区分=CR　の場合はマイナス符号を仕訳してください。
                if (!entity.isDR()) {
                    inKin = negateAmount(inKin);
                    inZei = negateAmount(inZei);
                }
                break;
            case CVE:
                // CVEの場合、DR区分=DR　の場合はマイナス符号を仕訳してください。
                if (entity.isDR()) {
                    inKin = negateAmount(inKin);
                    inZei = negateAmount(inZei);
                }
                break;
            default:
                break;
        }

        // Amount and tax are both formatted with the detail currency's places. The final remark is
        // the amount, the tax in parentheses, "* " and then the same-time text.
        String amount = NumberFormatUtil.formatNumber(inKin, entity.getDecKeta());
        String tax = NumberFormatUtil.formatNumber(inZei, entity.getDecKeta());

        // [伝票摘要]＝[伝票金額]（[消費税]）＊[同額時間]　で編集してください。

        entity.setSlipRamarks(amount + "(" + tax + ")" + "* " + entity.getSameTime());

    }

    /**
     * 金額をマイナスにして返す。
     * 
     * @param amount 金額
     * @return マイナスにして返す。
     */
    protected BigDecimal negateAmount(BigDecimal amount) {
        // Null passes through, so absent tax or yen values stay absent instead of becoming zero.
        if (amount == null) {
            return null;
        }
        return amount.negate();
    }

    /**
     * @see SplitPeriodManager#getEstimateHeaderList(SplitPeriodCondition)
     */
    @Override
    public List<EstimateHeader> getEstimateHeaderList(SplitPeriodCondition condition) throws TException {
        // Plain delegate to the DAO; getLockedList calls it with the screen condition.
        return getSplitPeriodDao().getEstimateHeaderList(condition);
    }

    /**
     * @see SplitPeriodManager#lock(List)
     */
    @Override
    public void lock(List<EstimateHeader> list) throws TException {
        // Locks the given estimate headers through the DAO. getLockedList calls it only after both
        // the header read and the detail read returned rows.
        getSplitPeriodDao().lock(list);
    }

    /**
     * @see SplitPeriodManager#getLockedList(List,
     *      jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition)
     */
    @Override
    public SplitPeriodResult getLockedList(List<EstimateHeader> list, SplitPeriodCondition condition) throws TException {

        SplitPeriodResult result = new SplitPeriodResult();

        // The headers that are returned and locked are the ones read again from condition below,
        // not this argument.
        List<EstimateHeader> estimateHeaderList = list;

        // ロックしているデータをすべて解除する
        this.unlockAll(getCompanyCode(), this.getProgramCode());

        // After every lock this company and program held is released, the headers are read again
        // from condition. An empty read throws TException before any new lock is taken.
        estimateHeaderList = this.getEstimateHeaderList(condition);
        if (estimateHeaderList == null || estimateHeaderList.size() == 0) {
            throw new TException("I00022");
        }

        // 最新の見積ヘッダー・明細のリストを取得
        List<SplitPeriod> splitPeriodList = this.getList(estimateHeaderList, condition);
        // When headers exist but getList returns no detail rows, the method also throws without
        // locking anything.
        if (splitPeriodList == null || splitPeriodList.size() == 0) {
            estimateHeaderList = new ArrayList<EstimateHeader>();
            throw new TException("I00022");
        }

        // 対象の見積ID
        this.lock(estimateHeaderList);

        // The result carries both the processed detail list for display and the headers that were
        // just locked.
        result.setSplitPeriodList(splitPeriodList);
        result.setEstimateHeaderList(estimateHeaderList);

        return result;
    }

    /**
     * @see SplitPeriodManager#getExcel(List,
     *      jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition, java.lang.String)
     */
    @Override
    public byte[] getExcel(List<SplitPeriod> list, SplitPeriodCondition condition, String sheetName) throws Exception {
        byte[] entitys = null;
        // A null list yields null rather than an empty workbook. The workbook is built with the
        // session user's language and the session company.
        if (list != null) {
            SplitPeriodExcel layout = new SplitPeriodExcel(super.getUser().getLanguage(), this.getCompany());
            entitys = layout.getExcel(list, condition, sheetName);
        }
        return entitys;
    }

    /**
     * @see SplitPeriodManager#getReport(List,
     *      jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition)
     */
    @Override
    public byte[] getReport(List<SplitPeriod> list, SplitPeriodCondition condition) throws TException {

        // getReportData groups the entities into headers and rows. A null or empty book makes this
        // method return null, so callers must handle a null byte array.
        SplitPeriodTableBook book = this.getReportData(list, condition);

        if (book == null || book.isEmpty()) {
            return null;
        }

        // レイアウトクラス
        SplitPeriodTableLayout layout = new SplitPeriodTableLayout(getUser().getLanguage(), condition);

        byte[] datas = layout.getReport(book);

        return datas;
    }

    /**
     * プレビューでの帳票出力
     * 
     * @param list 起動伝票
     * @return 帳票データ
     * @throws TException
     */
    protected byte[] getPreviewReport(List<Slip> list) throws TException {

        // Changes the given slips in place: each keeps only its key-currency details and gets the
        // word looked up by getWord appended to its slip type name before SlipManager renders
        // them.
        SlipManager sm = (SlipManager) getComponent(SlipManager.class);

        // 帳票表示時に利用される通貨の範囲に調整する。
        for (Slip slip : list) {

            // 基軸通貨の明細を指定
            List<SWK_DTL> details = slip.getDetails(CurrencyType.KEY);
            // setDetails replaces the slip's detail list with the key-currency subset, so
            // other-currency lines are left out of the printed preview.
            slip.setDetails(details);

            // プレビューだという目印を付ける。
            slip.getHeader().setSWK_DEN_SYU_NAME_K(slip.getHeader().getSWK_DEN_SYU_NAME_K() + getWord("CTC0001"));
        }

        // 帳票用データを取得する。
        byte[] byteList = sm.getReport(list);
        return byteList;
    }

    /**
     * 返却された伝票番号を元に、フォーマットに則った帳票を一括で生成
     * 
     * @param slipNos 伝票番号の配列
     * @return byte
     * @throws TException
     */
    public byte[] getSlipReport(String[] slipNos) throws TException {

        // Reads the slips again by number through SlipManager instead of printing the in-memory
        // objects, so the report comes from the stored slips.
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        // 帳票印刷に必要な伝票情報を取得しておく。
        SlipCondition param = new SlipCondition();

        // グループ会計利用
        if (!getCompany().getAccountConfig().isUseGroupAccount()) {
            // グループ会計未使用のときに会社を指定する
            param.setCompanyCode(getCompanyCode());
        }

        // Only key-currency details are fetched, ordered by slip date, slip number, company code
        // and line number. When group accounting is used, no company filter is set, so matching
        // numbers from every company are included.
        param.setSlipNoList(slipNos);
        param.setCurrencyType(CurrencyType.KEY);
        param.addOrder(new String[] { "SWK_DEN_DATE", "SWK_DEN_NO", "KAI_CODE", "SWK_GYO_NO" });

        List<Slip> list = slipManager.getSlip(param);

        byte[] byteList = slipManager.getReport(list);
        return byteList;
    }

    /**
     * 出力データ加工
     * 
     * @param list 出力対象のリスト
     * @param condition 条件を持っているコンディション
     * @return 帳票用データ
     * @throws TException
     */
    protected SplitPeriodTableBook getReportData(List<SplitPeriod> list, SplitPeriodCondition condition)
        throws TException {
        // A null list returns an empty book, which getReport then treats as nothing to print.
        SplitPeriodTableBook book = new SplitPeriodTableBook();

        if (list == null) {
            return book;
        }

        try {
            // 伝票下側の集計を入れるクラス
            SplitPeriodTableDetail sumFromDetail = getReportDetail(null, RowType.SUMFROM);
            // Two running total rows are kept per group, one summing FROM rows and one summing TO
            // rows, and both are replaced when a new group starts.
            SplitPeriodTableDetail sumToDetail = getReportDetail(null, RowType.SUMTO);

            // 伝票番号計算用
            int num = 0;

            // Entities with the same report header number must be next to each other in the list;
            // a header number that reappears later opens a second group with its own header and
            // totals. num starts at 0, meaning no group is open yet.
            for (SplitPeriod entity : list) {

                // 同タイプの場合は同じ伝票に出力する。
                int newNum = DetailType.getReportHeaderNumber(entity.detailType);
                // When the header number changes and a group is open, that group's totals are
                // rounded to their column places and appended before the new header is added.
                if (newNum != num) {

                    // 集計行を追加する。
                    if (num != 0) {
                        // 伝票金額欄の小数点以下桁数に従って行う
                        sumFromDetail.setAmount(getExchangeFraction(sumFromDetail.getAmount(),
                                                                    sumFromDetail.getAmountDecKeta()));
                        // 消費税金額欄の小数点以下桁数に従って行う
                        sumFromDetail.setTax(getExchangeFraction(sumFromDetail.getTax(), sumFromDetail.getTaxDecKeta()));
                        // 伝票金額（按分後）欄の小数点以下桁数に従って行う
                        sumFromDetail.setOtherAmount(getExchangeFraction(sumFromDetail.getOtherAmount(),
                                                                         sumFromDetail.getOtherAmountDecKeta()));
                        // 消費税（按分後）の金額欄の小数点以下桁数に従って行う
                        sumFromDetail.setOtherTax(getExchangeFraction(sumFromDetail.getOtherTax(),
                                                                      sumFromDetail.getOtherTaxDecKeta()));
                        // 連結の金額欄の小数点以下桁数に従って行う
                        sumFromDetail.setSum(getExchangeFraction(sumFromDetail.getSum(), sumFromDetail.getSumDecKeta()));

                        book.addDetail(sumFromDetail);

                        // 伝票金額欄の小数点以下桁数に従って行う
                        sumToDetail.setAmount(getExchangeFraction(sumToDetail.getAmount(),
                                                                  sumToDetail.getAmountDecKeta()));
                        // 消費税金額欄の小数点以下桁数に従って行う
                        sumToDetail.setTax(getExchangeFraction(sumToDetail.getTax(), sumToDetail.getTaxDecKeta()));
                        // 伝票金額（按分後）欄の小数点以下桁数に従って行う
                        sumToDetail.setOtherAmount(getExchangeFraction(sumToDetail.getOtherAmount(),
                                                                       sumToDetail.getOtherAmountDecKeta()));
                        // 消費税（按分後）の金額欄の小数点以下桁数に従って行う
                        sumToDetail.setOtherTax(getExchangeFraction(sumToDetail.getOtherTax(),
                                                                    sumToDetail.getOtherTaxDecKeta()));
                        // 連結の金額欄の小数点以下桁数に従って行う
                        sumToDetail.setSum(getExchangeFraction(sumToDetail.getSum(), sumToDetail.getSumDecKeta()));

                        book.addDetail(sumToDetail);

                        // New total rows start the next group from zero.
                        sumFromDetail = getReportDetail(null, RowType.SUMFROM);
                        sumToDetail = getReportDetail(null, RowType.SUMTO);
                    }

                    // 伝票の種類ごとにヘッダーを分ける。
                    book.addHeader(getReportHeader(entity, condition));

                    // 伝票番号退避
                    num = newNum;
                }

                // Each entity yields a FROM row in its own currency followed by a TO row in the
                // key currency, added in that order under the current header.
                SplitPeriodTableDetail fromDetail = getReportDetail(entity, RowType.FROM);
                book.addDetail(fromDetail);
                SplitPeriodTableDetail toDetail = getReportDetail(entity, RowType.TO);
                book.addDetail(toDetail);

                // from行の集計
                sumFromDetail.setAmount(DecimalUtil.avoidNull(sumFromDetail.getAmount()).add(
                                                                                             DecimalUtil.avoidNull(fromDetail.getAmount())));
                // Null row values, such as the blanked money columns of key-currency FROM rows,
                // are added as zero.
                sumFromDetail.setTax(DecimalUtil.avoidNull(sumFromDetail.getTax()).add(
                                                                                       DecimalUtil.avoidNull(fromDetail.getTax())));
                sumFromDetail.setOtherAmount(DecimalUtil.avoidNull(sumFromDetail.getOtherAmount()).add(
                                                                                                       DecimalUtil.avoidNull(fromDetail.getOtherAmount())));
                sumFromDetail.setOtherTax(DecimalUtil.avoidNull(sumFromDetail.getOtherTax()).add(
                                                                                                 DecimalUtil.avoidNull(fromDetail.getOtherTax())));
                sumFromDetail.setSum(DecimalUtil.avoidNull(sumFromDetail.getSum()).add(
                                                                                       DecimalUtil.avoidNull(fromDetail.getSum())));

                // 小数点以下桁数のセットがない場合セットする
                if (sumFromDetail.getAmountDecKeta() == -1) {
                    // SUMFROM starts with -1 places. The first FROM row of the group supplies the
                    // real places, so a group that mixes currencies uses the first line's currency
                    // places for its total. SUMTO needs no such step because it is created with
                    // the key currency places.
                    sumFromDetail.setAmountDecKeta(fromDetail.getAmountDecKeta());
                }

                if (sumFromDetail.getTaxDecKeta() == -1) {
                    sumFromDetail.setTaxDecKeta(fromDetail.getTaxDecKeta());
                }

                if (sumFromDetail.getOtherAmountDecKeta() == -1) {
                    sumFromDetail.setOtherAmountDecKeta(fromDetail.getOtherAmountDecKeta());
                }

                if (sumFromDetail.getOtherTaxDecKeta() == -1) {
                    sumFromDetail.setOtherTaxDecKeta(fromDetail.getOtherTaxDecKeta());
                }

                if (sumFromDetail.getSumDecKeta() == -1) {
                    sumFromDetail.setSumDecKeta(fromDetail.getSumDecKeta());
                }

                // to行集計
                sumToDetail.setAmount(DecimalUtil.avoidNull(sumToDetail.getAmount()).add(
                                                                                         DecimalUtil.avoidNull(toDetail.getAmount())));
                sumToDetail.setTax(DecimalUtil.avoidNull(sumToDetail.getTax()).add(
                                                                                   DecimalUtil.avoidNull(toDetail.getTax())));
                sumToDetail.setOtherAmount(DecimalUtil.avoidNull(sumToDetail.getOtherAmount()).add(
                                                                                                   DecimalUtil.avoidNull(toDetail.getOtherAmount())));
                sumToDetail.setOtherTax(DecimalUtil.avoidNull(sumToDetail.getOtherTax()).add(
                                                                                             DecimalUtil.avoidNull(toDetail.getOtherTax())));
                sumToDetail.setSum(DecimalUtil.avoidNull(sumToDetail.getSum()).add(
                                                                                   DecimalUtil.avoidNull(toDetail.getSum())));

            }

            // 集計行を追加する。
            book.addDetail(sumFromDetail);
            // The last group's totals are appended after the loop. An empty non-null list still
            // produces these two zero total rows, with no header.
            book.addDetail(sumToDetail);

        } catch (TException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        }

        return book;
    }

    /**
     * ヘッダ取得
     * 
     * @param entity 対象エンティティ
     * @param condition 条件
     * @return ヘッダ
     * @throws TException
     */
    protected SplitPeriodTableHeader getReportHeader(SplitPeriod entity, SplitPeriodCondition condition)
        throws TException {
        SplitPeriodTableHeader header = new SplitPeriodTableHeader();

        try {

            // 会社コード/名称
            header.setCompanyCode(getCompanyCode());
            // The header carries the session company's code and names and the closing month from
            // condition, formatted by DateUtil.toYMString.
            header.setCompanyName(getCompany().getNames());

            // 年月
            header.setYearMonth(DateUtil.toYMString(condition.closeMonth));

            // 伝票種類
            String title = "";

            // 帳票ヘッダーに出力される伝票の種類を追加で表示する。
            String alias = this.getWord(DetailType.getReportHeaderTitleAlias(entity.detailType));

            // The title word depends on two condition values: whether calculationType equals the
            // SETTLEMENT slip type, and whether shipChargesType equals CHARTERAGE_OUT. That gives
            // four possible words, each followed by the detail type alias in parentheses.
            if (condition.calculationType.intValue() == TCSlipType.SETTLEMENT.value) {
                if (condition.shipChargesType.intValue() == VesselFeeType.CHARTERAGE_OUT.value) {
                    title = this.getWord("C11534") + " (" + alias + ")";
                } else {
                    title = this.getWord("C11519") + " (" + alias + ")";
                }
            } else {
                if (condition.shipChargesType.intValue() == VesselFeeType.CHARTERAGE_OUT.value) {
                    title = this.getWord("C11535") + " (" + alias + ")";
                } else {
                    title = this.getWord("C11518") + " (" + alias + ")";
                }
            }

            header.setVoucherTitle(title);

            return header;
        } catch (Exception e) {
            // Any failure, including a missing condition value, is wrapped in TException.
            throw new TException(e);
        }

    }

    /**
     * 明細取得
     * 
     * @param entity エンティティ
     * @param rowType 帳票明細の種類
     * @return 帳票明細
     * @throws TException
     */
    protected SplitPeriodTableDetail getReportDetail(SplitPeriod entity, RowType rowType) throws TException {
        SplitPeriodTableDetail detail = new SplitPeriodTableDetail();
        // entity is null for SUMFROM and SUMTO, which never read it, while FROM and TO both
        // dereference it. decimalPoint is read before the try block, so a failure while reading
        // the key currency is not wrapped here.
        int decimalPoint = getKeyDecimalPoint();

        try {

            // In a FROM row the charterer column shows the getOtTriCode value when it is non-null
            // and the charterer code otherwise; the vessel column shows the code, while the TO row
            // shows names.
            detail.setRowType(rowType);

            // rowTypeごとに判定部分を切り替え
            switch (rowType) {
                // Applyをから到着を表す行
                case FROM:
                    // 船名
                    detail.setVessel(entity.getVesselCode());

                    // 会社名
                    detail.setCharterer(entity.getOtTriCode() == null ? entity.getChartererCode() : entity.getOtTriCode());

                    // 通貨
                    detail.setCurCode(entity.getCurCode());

                    // レート
                    detail.setRate(getExchangeFraction(DecimalUtil.avoidNull(entity.getExRate()), RATE_DIGITS));

                    // When the detail currency is the key currency, every money column of the FROM
                    // row is left null and the TO row alone shows the amounts. Otherwise the sum
                    // column is the after-split amount plus the after-split tax, rounded to the
                    // detail currency's places: 1000.00 plus 100.00 gives 1100.00.
                    if (Util.equals(entity.getCurCode(), getKeyCurrency().getCode())) {

                        detail.setAmount(null);
                        detail.setTax(null);

                        detail.setOtherAmount(null);
                        detail.setOtherTax(null);

                        detail.setSum(null);

                    } else {
                        // ※金額欄、消費税金額の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                        detail.setAmount(DecimalUtil.avoidNull(entity.getAmount()));
                        // ※金額欄、消費税金額の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                        detail.setTax(DecimalUtil.avoidNull(entity.getTax()));

                        // ※金額欄、消費税金額の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                        detail.setOtherAmount(DecimalUtil.avoidNull(entity.getOtherAmount()));

                        // ※金額欄、消費税金額の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                        detail.setOtherTax(DecimalUtil.avoidNull(entity.getOtherTax()));

                        // ※連結欄の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                        detail.setSum(getExchangeFraction(DecimalUtil.avoidNull(entity.getOtherAmount()).add(DecimalUtil.avoidNull(entity.getOtherTax())),
                                                          entity.getDecKeta()));
                    }
                    // Applyから（JST）
                    detail.setFromTo(entity.getDateFrom());

                    // 到着から（JST）
                    detail.setFromToJst(entity.getDateFromLct());

                    // 到着へ（JST）
                    detail.setOtherFromToJst(entity.getOtherDateFromJst());

                    // 同額時間
                    detail.setSameTime(entity.getSameTime());

                    // レート欄の小数点以下桁数は固定で4桁としてください。
                    detail.setRateDecKeta(RATE_DIGITS);
                    // ※金額欄、消費税金額の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                    detail.setAmountDecKeta(entity.getDecKeta());
                    // ※金額欄、消費税金額の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                    detail.setTaxDecKeta(entity.getDecKeta());

                    // ※金額欄、消費税金額の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                    detail.setOtherAmountDecKeta(entity.getDecKeta());

                    // ※金額欄、消費税金額の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                    detail.setOtherTaxDecKeta(entity.getDecKeta());

                    // ※連結欄の小数点以下桁数は「見積明細」の通貨の小数点桁数に従ってください。
                    detail.setSumDecKeta(entity.getDecKeta());
                    // The FROM row shows the period start dates and the same-time text, with the
                    // rate fixed to 4 places and every money column using the detail currency's
                    // places.
                    break;
                // Applyをから到着を表す行
                case TO:
                    // 船名
                    detail.setVessel(entity.getVesselName());
                    // 会社名
                    detail.setCharterer(entity.getChartererName());
                    // 通貨
                    detail.setCurCode(entity.getCurCode());
                    // レート
                    detail.setRate(getExchangeFraction(DecimalUtil.avoidNull(entity.getExRate()), RATE_DIGITS));
                    // 伝票金額（円）
                    detail.setAmount(DecimalUtil.avoidNull(entity.getAmountYen()));
                    // 消費税（円）
                    detail.setTax(DecimalUtil.avoidNull(entity.getTaxYen()));

                    // Applyから（JST）
                    detail.setFromTo(entity.getDateTo());

                    // 到着から（JST）
                    detail.setFromToJst(entity.getDateToLct());

                    // 到着へ（JST）
                    detail.setOtherFromToJst(entity.getOtherDateToJst());

                    // 同額時間
                    detail.setSameTime("");

                    // 伝票金額（円）（按分後）
                    detail.setOtherAmount(DecimalUtil.avoidNull(entity.getOtherAmountYen()));
                    // 消費税（円）（按分後）
                    detail.setOtherTax(DecimalUtil.avoidNull(entity.getOtherTaxYen()));

                    // ※連結欄の小数点以下桁数は基軸通貨の小数点桁数に従ってください。
                    detail.setSum(getExchangeFraction(DecimalUtil.avoidNull(entity.getOtherAmountYen()).add(DecimalUtil.avoidNull(entity.getOtherTaxYen())),
                                                      getKeyDecimalPoint()));

                    // レート欄の小数点以下桁数は固定で4桁としてください。
                    detail.setRateDecKeta(RATE_DIGITS);
                    // ※金額欄、消費税金額の小数点以下桁数は「営業日次連結・経理初期条件マスタ」の基軸通貨の小数点とし、
                    // その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setAmountDecKeta(decimalPoint);
                    // ※金額欄、消費税金額の小数点以下桁数は「営業日次連結・経理初期条件マスタ」の基軸通貨の小数点とし、
                    // その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setTaxDecKeta(decimalPoint);

                    // ※金額欄、消費税金額の小数点以下桁数は「営業日次連結・経理初期条件マスタ」の基軸通貨の小数点とし、
                    // その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setOtherAmountDecKeta(decimalPoint);

                    // ※金額欄、消費税金額の小数点以下桁数は「営業日次連結・経理初期条件マスタ」の基軸通貨の小数点とし、
                    // その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setOtherTaxDecKeta(decimalPoint);

                    // ※基軸通貨の小数点とし、その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setSumDecKeta(decimalPoint);
                    // The TO row shows names, the yen-side amounts, the period end dates and an
                    // empty same-time cell, with every money column using the key currency's
                    // places.
                    break;
                // Applyから到着を表す行の合計
                case SUMFROM:
                    detail.setAmount(BigDecimal.ZERO);
                    detail.setTax(BigDecimal.ZERO);

                    detail.setOtherAmount(BigDecimal.ZERO);
                    detail.setOtherTax(BigDecimal.ZERO);

                    detail.setSum(BigDecimal.ZERO);

                    // -1を未設定の初期値とする
                    detail.setAmountDecKeta(-1);
                    // -1 marks the places as not yet known; getReportData replaces each value from
                    // the group's first FROM row.
                    detail.setTaxDecKeta(-1);
                    detail.setOtherAmountDecKeta(-1);
                    detail.setOtherTaxDecKeta(-1);
                    detail.setSumDecKeta(-1);
                    break;
                // 連結から到着を表す行の合計
                case SUMTO:
                    // SUMTO starts at zero with the key currency places already set, matching the
                    // places every TO row uses.
                    detail.setAmount(BigDecimal.ZERO);
                    detail.setTax(BigDecimal.ZERO);

                    detail.setOtherAmount(BigDecimal.ZERO);
                    detail.setOtherTax(BigDecimal.ZERO);

                    detail.setSum(BigDecimal.ZERO);

                    // ※金額欄、消費税金額の小数点以下桁数は「営業日次連結・経理初期条件マスタ」の基軸通貨の小数点とし、
                    // その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setAmountDecKeta(decimalPoint);
                    // ※金額欄、消費税金額の小数点以下桁数は「営業日次連結・経理初期条件マスタ」の基軸通貨の小数点とし、
                    // その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setTaxDecKeta(decimalPoint);

                    // ※金額欄、消費税金額の小数点以下桁数は「営業日次連結・経理初期条件マスタ」の基軸通貨の小数点とし、
                    // その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setOtherAmountDecKeta(decimalPoint);

                    // ※金額欄、消費税金額の小数点以下桁数は「営業日次連結・経理初期条件マスタ」の基軸通貨の小数点とし、
                    // その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setOtherTaxDecKeta(decimalPoint);

                    // ※基軸通貨の小数点とし、その他金額も同じく小数点以下桁数を基軸通貨の小数点桁数としてください。
                    detail.setSumDecKeta(decimalPoint);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure while filling the row, including a null entity on a FROM or TO row, is
            // wrapped in TException.
            throw new TException(e);
        }

        return detail;

    }

    /**
     * 期間按分帳票データを取得する。　ただし、「帳票出力」を選択したので伝票作成は行わない。
     * 
     * @param list 伝票のリスト
     * @param periodList 最新の見積明細のリスト
     * @param condition SplitPeriodCondition
     * @return byte
     */
    @Override
    public byte[] preview(List<Slip> list, List<SplitPeriod> periodList, SplitPeriodCondition condition)
        throws TException {
        // The flag is not reset in this class: each lookup of the manager is a new instance
        // (components.properties). periodList and condition are not used here.
        isPreview = true; // 共通のentrySlips()メソッド内で、切り替えて処理を行う。
        // Runs the same slip-building path as entry, but the fiscal year-month update and the
        // unlock loop of entry do not run, and with isPreview set no slip is registered.
        return entrySlips(list);
    }

    /**
     * 期間按分（会計年月の更新＋伝票登録）を行う。
     * 
     * @param list 伝票のリスト
     * @param periodList 最新の見積明細のリスト
     * @param condition SplitPeriodCondition
     * @return byte
     */
    @Override
    public byte[] entry(List<Slip> list, List<SplitPeriod> periodList, SplitPeriodCondition condition)
        throws TException {

        // 期間按分による見積明細のリストの更新
        SplitPeriodDao dao = getSplitPeriodDao();
        // The fiscal year-month of the detail list is updated before any slip is numbered, checked
        // or built.
        dao.updateFiscalYearMonth(periodList, condition);

        // 伝票登録
        byte[] byteList = entrySlips(list);

        // 伝票作成完了後、ロック解除を行う。
        for (Slip bean : list) {
            // Locks are released per base slip only after entrySlips returns, using each slip's
            // company code and the slip number it carries at that point; an exception from
            // entrySlips skips this loop.
            unlock(bean.getCompanyCode(), bean.getSlipNo());
        }

        return byteList;
    }

    /**
     * 伝票の生成を行う。
     * 
     * @param baseSlips 元となる伝票のリスト
     * @return 帳票データ
     * @throws TException
     */
    protected byte[] entrySlips(List<Slip> baseSlips) throws TException {

        // ヘッダーの伝票番号を採番
        for (Slip slip : baseSlips) {

            // Null entries in the list are skipped here and in the build loop below.
            if (slip == null) {
                continue;
            }

            // The issuer is the session user, or, for another company, the user with the same user
            // code in that company; getUser throws if no such user exists.
            User user = getUser(slip.getCompanyCode());

            // 担当者
            slip.setIssuer(user);

            // 伝票番号を作成する。
            String companyCode = slip.getCompanyCode();
            Date slipDate = slip.getSlipDate();
            // Numbering uses the header system division, the slip date and the slip type. In
            // preview every slip gets PREVIEW.
            String slipNo = getSlipNo(companyCode, slip.getHeader().getSWK_SYS_KBN(), slipDate, slip.getSlipType());

            slip.setSlipNo(slipNo);

            // These two calls run after the slip number is set and before SlipChecker sees the
            // slips.
            slip.setHeaderRemarkToDetail();

            slip.synchDetails();
        }

        // チェック
        SlipChecker slipChecker = (SlipChecker) getComponent(SlipChecker.class);

        // All numbered slips are checked together before anything is built. Any failure throws
        // TMessageListException carrying the checker's messages, and no slip is registered.
        if (!slipChecker.check(baseSlips)) {
            throw new TMessageListException("I00338", slipChecker.getMessages());
        }

        SlipManager sm = (SlipManager) getComponent(SlipManager.class);
        SplitPeriodSlipFactory factory = (SplitPeriodSlipFactory) getComponent(SplitPeriodSlipFactory.class);

        List<Slip> slips = new ArrayList<Slip>();

        // 「逆仕訳」が必要なものに対して対応
        for (Slip slip : baseSlips) {

            if (slip == null) {
                continue;
            }

            String companyCode = slip.getCompanyCode();
            Date slipDate = slip.getSlipDate();

            // [伝票生成]－（１）伝票生成
            List<Slip> builtSlips = sm.buildSlip(slip);
            // buildSlip can return several slips for one base slip; every one of them is
            // registered and printed.
            slips.addAll(builtSlips);

            // [伝票生成]－（２）逆仕訳伝票生成
            Company slipCompany = getCompany(companyCode);

            // A reversing slip is made when the slip date is in the company's year-end settlement
            // month, when the company's settings carry mid-term closing journals forward, or when
            // the slip's settlement stage is 0.
            if (slipCompany.getFiscalPeriod().isSettlementMonthForYear(slipDate)
                || slipCompany.getAccountConfig().isCarryJournalOfMidtermClosingForward()
                || slip.getSettlementStage() == 0) {
                // Reversing numbers are cached by company code and slip number joined with "<>",
                // so a later call on this instance with the same key reuses the number instead of
                // drawing a new one. In preview every slip number is PREVIEW, so each company has
                // only one key.
                String reversingSlipNo = slipReversingNoMap.get(companyCode + "<>" + slip.getSlipNo());

                if (reversingSlipNo == null) {

                    String reverseSlipType = factory.getReverseSlipTypeNo();
                    // The reversing slip type and date come from SplitPeriodSlipFactory; the date
                    // is derived from the original slip date.
                    Date reverseSlipDate = factory.getReverseSlipDate(slipDate);

                    // ヘッダー伝票区分から採番を行う
                    SlipType slipType = getSlipType(companyCode, reverseSlipType);
                    // The system division for numbering comes from the reversing slip type's
                    // master record, read through the slipTypeMap cache; an unknown type throws.
                    reversingSlipNo = getSlipNo(companyCode, slipType.getSystemDiv(), reverseSlipDate, reverseSlipType);

                    // 逆仕訳伝票番号を保持
                    slipReversingNoMap.put(companyCode + "<>" + slip.getSlipNo(), reversingSlipNo);
                }

                // 逆仕訳伝票の生成
                slips.addAll(factory.createReverseSlips(builtSlips, reversingSlipNo));

                // 対応する逆仕訳伝票番号のセット
                for (Slip buildSlip : builtSlips) {
                    // The built slips are linked to their reversing slip number before
                    // registration below.
                    buildSlip.setReversingSlipNo(reversingSlipNo);
                }
            }
        }

        // [伝票生成]－（３）伝票登録
        // 印刷処理へ渡すためのデータとして伝票番号リスト
        List<String> slipNoList = new ArrayList<String>();

        // 処理に必要な通貨小数点桁数
        for (Slip slip : slips) {

            // プレビュー以外は伝票登録を行う。
            if (!isPreview) {
                // Slips are registered in the order they were collected: each base slip's built
                // slips followed by its reversing slips.
                sm.entry(slip);
            }

            // 明細に通貨の小数点以下桁数をセット
            for (SWK_DTL dtl : slip.getDetails()) {
                // Each detail gets its currency's decimal places, cached by company code and
                // currency code; an unknown currency gets 0.
                dtl.setCUR_DEC_KETA(getDecimalPoint(dtl.getKAI_CODE(), dtl.getSWK_CUR_CODE()));
            }

            // 伝票番号を設定
            slipNoList.add(slip.getSlipNo());
        }

        // 帳票の作成
        byte[] byteList = null;

        if (!isPreview) {
            // A real run prints by reading the registered slips again by number. Preview prints
            // the in-memory slips directly because none were stored.
            byteList = getSlipReport(slipNoList.toArray(new String[slipNoList.size()]));
        } else {
            // プレビューの場合、伝票番号は「PREVIEW」となる。
            byteList = getPreviewReport(slips);
        }

        return byteList;
    }

    /**
     * 伝票番号の取得を行う。
     * 
     * @param companyCode 会社
     * @param systemDiv システム区分
     * @param slipDate 伝票日付
     * @param slipTypeCode 伝票種類
     * @return 伝票番号
     */
    protected String getSlipNo(String companyCode, String systemDiv, Date slipDate, String slipTypeCode) {

        // プレビューの場合はダミーの伝票番号で対応
        if (isPreview) {
            // In preview no number is drawn from SlipNoCreator.
            return "PREVIEW";
        }

        SlipNoCreator creator = (SlipNoCreator) getComponent(SlipNoCreator.class);

        // A temporary Slip carries what SlipNoCreator reads: company, date, the session user's
        // department as the requesting department, system division and slip type.
        Slip slip = new Slip();
        SWK_HDR header = slip.getHeader();
        header.setKAI_CODE(companyCode);
        header.setSWK_DEN_DATE(slipDate);
        header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
        header.setSWK_SYS_KBN(systemDiv);
        header.setSWK_DEN_SYU(slipTypeCode);

        return creator.newSlipNo(slip);
    }

    /**
     * 会社を取得
     * 
     * @param companyCode 会社コード
     * @return 会社
     * @throws TException
     */
    protected Company getCompany(String companyCode) throws TException {

        // The session company is returned directly, without the cache, even when the code matches
        // it.
        if (Util.equals(getCompanyCode(), companyCode)) {
            return getCompany();
        }

        // A null or empty code returns null.
        if (Util.isNullOrEmpty(companyCode)) {
            return null;
        }

        if (companyMap == null) {
            companyMap = new TreeMap<String, Company>();
        }

        Company company = this.companyMap.get(companyCode);

        // On a cache miss the company is loaded through CompanyManager and cached; an unknown code
        // throws TException naming the code.
        if (company == null) {
            CompanyManager manager = (CompanyManager) getComponent(CompanyManager.class);
            company = manager.get(companyCode);
            if (company == null) {
                throw new TException("I00417", new Object[] { companyCode });
            }
            companyMap.put(companyCode, company);
        }

        return company;
    }

    /**
     * ユーザ取得
     * 
     * @param companyCode 会社コード
     * @return ユーザ
     * @throws TException
     */
    protected User getUser(String companyCode) throws TException {

        // The session company returns the session user.
        if (getCompanyCode().equals(companyCode)) {
            return getUser();
        }

        User user = userMap.get(companyCode);

        // For another company the same user code is looked up in that company and cached per
        // company code; a missing user throws TException with both codes.
        if (user == null) {
            String userCode = getUserCode();
            UserManager manager = (UserManager) getComponent(UserManager.class);
            user = manager.get(companyCode, userCode);
            if (user == null) {
                throw new TException("I00418", new Object[] { companyCode, userCode });
            }
            userMap.put(companyCode, user);
        }
        return user;
    }

    /**
     * 伝票区分を取得する。
     * 
     * @param company 会社
     * @param typeCode 伝票種類
     * @return 伝票区分
     * @throws TException
     */
    protected SlipType getSlipType(String company, String typeCode) throws TException {

        // The cache key joins company and type code with "<>". An unknown slip type throws
        // TException naming the type code, and nothing is cached for it.
        String key = company + "<>" + typeCode;
        SlipType slipType = slipTypeMap.get(key);

        if (slipType == null) {
            SlipTypeManager slipManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
            slipType = slipManager.get(company, typeCode);

            if (slipType == null) {
                throw new TException("I00128", new Object[] { typeCode });
            }
            slipTypeMap.put(key, slipType);
        }

        return slipType;
    }

    /**
     * 小数点以下桁数を取得する。
     * 
     * @param companyCode 会社コード
     * @param currencyCode 通貨コード
     * @return 小数点以下桁数
     * @throws TException
     */
    protected int getDecimalPoint(String companyCode, String currencyCode) throws TException {

        // 一度取得したものは、再利用
        Integer point = decimalMap.get(companyCode + "<>" + currencyCode);

        // On a cache miss the currency master is queried for this company and code and the first
        // match's decimal places are used. When nothing matches, 0 is used and also cached, so
        // later calls do not query again.
        if (point == null) {
            CurrencySearchCondition curParam = new CurrencySearchCondition();
            curParam.setCompanyCode(companyCode);
            curParam.setCode(currencyCode);
            CurrencyManagerImpl currency = (CurrencyManagerImpl) getComponent(CurrencyManagerImpl.class);
            // 通貨情報を取得
            List<Currency> curList = currency.get(curParam);

            // 小数点以下桁数を退避
            if (curList != null && !curList.isEmpty()) {
                point = curList.get(0).getDecimalPoint();
            } else {
                point = 0;
            }

            decimalMap.put(companyCode + "<>" + currencyCode, point);
        }

        return point;
    }

    /**
     * ロックしているデータをすべて解除する。
     * 
     * @param companyCode 会社コード
     * @param programCode プログラムコード
     * @throws TException
     */
    @Override
    public void unlockAll(String companyCode, String programCode) throws TException {
        // Delegates to the DAO; getLockedList calls it before taking new locks.
        getSplitPeriodDao().unlockAll(companyCode, programCode);
    }

    /**
     * ロックしているを解除する。
     * 
     * @param companyCode 会社コード
     * @param slipNo 伝票番号
     * @throws TException
     */
    @Override
    public void unlock(String companyCode, String slipNo) throws TException {
        // Delegates to the DAO for one company and slip number; entry calls it once per base slip.
        getSplitPeriodDao().unlock(companyCode, slipNo);
    }

    /**
     * @return 明細
     */
    protected SWK_DTL createSWK_DTL() {
        // Factory methods like this one and the two below return new empty objects and are
        // protected, so subclasses can supply other instances.
        return new SWK_DTL();
    }

    /**
     * @return ヘッダ
     */
    protected SWK_HDR createSWK_HDR() {
        return new SWK_HDR();
    }

    /**
     * @return TCOwnerCondition
     */
    protected TCOwnerCondition createTcOwnerCondition() {
        return new TCOwnerCondition();
    }

    /**
     * SplitPeriodDaoのインスタンスを取得します。
     * 
     * @return SplitPeriodDao
     */
    protected SplitPeriodDao getSplitPeriodDao() {
        // The DAO is looked up through getComponent on every call instead of being kept in a
        // field.
        return (SplitPeriodDao) getComponent(SplitPeriodDao.class);
    }

}
