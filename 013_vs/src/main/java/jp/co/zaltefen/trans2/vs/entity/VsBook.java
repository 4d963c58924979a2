/*
 * Keeps one book's trade list for a security and derives that book's position from it. Each value
 * method sums one signed increment/decrement column over all trades, in trade, key or functional
 * currency, and the mark-to-market variant reconverts trades delivered after the settlement date
 * at the settlement rate. The current-trade lookups pick the trade with the latest transaction
 * date, breaking ties by the higher trade number. Tax effect, tax rate and valuation type come
 * from the security category in the shared VsBaseInfo, looked up by this book's number.
 */
package jp.co.zaltefen.trans2.vs.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.difine.AccountLinkDivision;
import jp.co.zaltefen.trans2.vs.difine.MarketValueAccountingDivision;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

public class VsBook extends TransferBase {

    /**
     * 帳簿番号
     */
    protected int bookNo;

    /**
     * Free label for the book; nothing in this class reads it.
     */
    protected String bookName;

    /**
     * A separate empty instance until setBaseInfo replaces it; ValuableSecurities.createBook does
     * so right after construction.
     */
    protected VsBaseInfo baseInfo = new VsBaseInfo();

    protected AccountLinkDivision accLinkDivision;

    /**
     * Held in insertion order; lookups scan the whole list rather than relying on any sort order.
     */
    protected List<VsTradeDtl> tradeList = new ArrayList<VsTradeDtl>();

    /**
     * Protected, so books are built by ValuableSecurities.createBook in this package or by
     * subclasses.
     */
    protected VsBook(int bookNo) {
        this.bookNo = bookNo;
    }

    public VsBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(VsBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getBookNo() {
        return bookNo;
    }

    public void setBookNo(int bookNo) {
        this.bookNo = bookNo;
    }

    public List<VsTradeDtl> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<VsTradeDtl> tradeList) {
        this.tradeList = tradeList;
    }

    public void addTrade(VsTradeDtl trade) {
        this.getTradeList().add(trade);
    }

    /**
     * Example: trades (date D1, no 5), (D2, 3), (D2, 7) pick (D2, 7), since D2 beats D1 and 7
     * beats 3 on the same date. Returns null for a null or empty list.
     */
    public VsTradeDtl getCurrentTrade() {
        List<VsTradeDtl> list = getTradeList();
        if (list == null || list.size() == 0) {
            return null;
        }
        VsTradeDtl currentTrade;
        currentTrade = list.get(0);

        for (VsTradeDtl trade : list) {
            if (trade.getTRANSACT_DATE().compareTo(currentTrade.getTRANSACT_DATE()) > 0) {
                currentTrade = trade;
            } else if (trade.getTRANSACT_DATE().compareTo(currentTrade.getTRANSACT_DATE()) == 0) {
                if (trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) > 0) {
                    currentTrade = trade;
                }
            }
        }
        return currentTrade;
    }

    /**
     * Same ordering as getCurrentTrade, but trades dated after tradeDate are skipped during the
     * scan; the first list entry seeds the comparison.
     */
    public VsTradeDtl getCurrentTradeAtDate(Date tradeDate) {
        List<VsTradeDtl> list = getTradeList();
        if (list == null || list.size() == 0) {
            return null;
        }
        VsTradeDtl currentTrade = list.get(0);

        for (VsTradeDtl trade : list) {
            // 指定日より後の取引は対象外
            if (trade.getTRANSACT_DATE().compareTo(tradeDate) > 0) {
                continue;
            }
            if (trade.getTRANSACT_DATE().compareTo(currentTrade.getTRANSACT_DATE()) > 0) {
                currentTrade = trade;
            } else if (trade.getTRANSACT_DATE().compareTo(currentTrade.getTRANSACT_DATE()) == 0) {
                if (trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) > 0) {
                    currentTrade = trade;
                }
            }
        }
        return currentTrade;
    }

    /**
     * Sums the trade-currency book value column over every trade regardless of date; an empty list
     * gives zero.
     */
    public BigDecimal getCurrentBookValue() {
        BigDecimal result = BigDecimal.ZERO;

        List<VsTradeDtl> list = getTradeList();
        for (VsTradeDtl trade : list) {
            result = result.add(trade.getINC_DEC_BOOK_VALUE_T());
        }

        return result;
    }

    /**
     * Same sum over the key-currency column, using the amounts stored on each trade.
     */
    public BigDecimal getCurrentBookValueInKeyCur() {
        BigDecimal result = BigDecimal.ZERO;

        List<VsTradeDtl> list = getTradeList();
        for (VsTradeDtl trade : list) {
            result = result.add(trade.getINC_DEC_BOOK_VALUE_K());
        }

        return result;
    }

    /**
     * Same sum over the functional-currency column.
     */
    public BigDecimal getCurrentBookValueInFuncCur() {
        BigDecimal result = BigDecimal.ZERO;

        List<VsTradeDtl> list = getTradeList();
        for (VsTradeDtl trade : list) {
            result = result.add(trade.getINC_DEC_BOOK_VALUE_F());
        }

        return result;
    }

    /**
     * 時価評価用の簿価
     *
     * @param settleDate 決算日
     * @param settleRate 決算為替
     * @param kcompany 会社
     * @return 簿価（基軸通貨建て）
     */
    public BigDecimal getCurrentBookValueInKeyCurForMarkingToMarket(Date settleDate, BigDecimal settleRate,
                                                                    Company kcompany) {

        // Example: a trade delivered after settleDate is reconverted from its trade-currency
        // amount at settleRate, while a trade with no delivery date or one on or before settleDate
        // keeps its stored key amount.
        BigDecimal result = BigDecimal.ZERO;

        List<VsTradeDtl> list = getTradeList();

        for (VsTradeDtl trade : list) {

            BigDecimal add = BigDecimal.ZERO;

            // 決済していなければ、計算しなおし
            Date delivery_date = trade.getDELIVERY_DATE();
            if (delivery_date != null && delivery_date.compareTo(settleDate) > 0) {
                // The trade currency comes from the shared base info, so all trades in this book
                // convert with one currency's rate power.
                Currency tradeCurrency = getBaseInfo().getTradeCurrency();
                add = convertKeyAmount(trade.getINC_DEC_BOOK_VALUE_T(), settleRate, kcompany, tradeCurrency);
            } else {
                add = trade.getINC_DEC_BOOK_VALUE_K();
            }

            result = result.add(add);
        }

        return result;
    }

    /**
     * Returns zero for a null or zero amount, and also when the company or currency is missing, so
     * the caller adds zero for that trade.
     */
    private BigDecimal convertKeyAmount(BigDecimal inAmount, BigDecimal rate, Company kcompany, Currency currency) {

        if (DecimalUtil.isNullOrZero(inAmount)) {
            return BigDecimal.ZERO;
        }

        if (kcompany == null || currency == null) {
            return BigDecimal.ZERO;
        }

        TExchangeAmount param = TCalculatorFactory.createExchangeAmount();

        // Rounding fraction, convert type and key-currency decimal places all come from the
        // company's account configuration; the calculator applies them to the foreign amount and
        // rate.
        param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction());
        param.setConvertType(kcompany.getAccountConfig().getConvertType());
        param.setDigit(kcompany.getAccountConfig().getKeyCurrency().getDecimalPoint());
        param.setForeignAmount(inAmount);
        param.setRate(rate);
        // 通貨別換算レート
        param.setRatePow(currency.getRatePow());

        BigDecimal keyAmount = TCalculatorFactory.getCalculator().exchangeKeyAmount(param);

        return keyAmount;
    }

    /**
     * Sums the trade-currency acquisition value column over all trades; zero when the list is
     * empty.
     */
    public BigDecimal getCurrentAcquisitonValue() {
        BigDecimal result = BigDecimal.ZERO;

        List<VsTradeDtl> list = getTradeList();
        for (VsTradeDtl trade : list) {
            result = result.add(trade.getINC_DEC_ACQ_VALUE_T());
        }

        return result;
    }

    /**
     * Key-currency acquisition value, summed from each trade's stored amount.
     */
    public BigDecimal getCurrentAcquisitonValueInKeyCur() {
        BigDecimal result = BigDecimal.ZERO;

        List<VsTradeDtl> list = getTradeList();
        for (VsTradeDtl trade : list) {
            result = result.add(trade.getINC_DEC_ACQ_VALUE_K());
        }

        return result;
    }

    /**
     * Functional-currency acquisition value, summed the same way.
     */
    public BigDecimal getCurrentAcquisitonValueInFuncCur() {
        BigDecimal result = BigDecimal.ZERO;

        List<VsTradeDtl> list = getTradeList();
        for (VsTradeDtl trade : list) {
            result = result.add(trade.getINC_DEC_ACQ_VALUE_F());
        }

        return result;
    }

    /**
     * Unlike the value sums, returns null rather than zero when the list is null or empty.
     */
    public BigDecimal getCurrentLot() {
        BigDecimal result = BigDecimal.ZERO;
        List<VsTradeDtl> list = getTradeList();
        if (list == null || list.size() == 0) {
            return null;
        }

        for (VsTradeDtl trade : list) {
            result = result.add(trade.getINC_DEC_LOT());
        }

        return result;
    }

    /**
     * Returns true at the first trade whose TRADE_KBN equals Impairment, without looking at later
     * trades.
     */
    public boolean checkImpaired() {
        List<VsTradeDtl> list = this.getTradeList();
        for (VsTradeDtl trade : list) {
            if (trade.getTRADE_KBN().equals(TransactionDivision.Impairment)) {
                return true;
            }
        }
        return false;
    }

    public AccountLinkDivision getAccLinkDivision() {
        return accLinkDivision;
    }

    public void setAccLinkDivision(AccountLinkDivision accLinkDivision) {
        this.accLinkDivision = accLinkDivision;
    }

    /**
     * Tax effect is stored per book number on the category, so books of one security can differ.
     */
    public TaxEffect getTaxEffect() {
        return this.getBaseInfo().getSecuritiesKind().getTaxEffect(this.getBookNo());
    }

    /**
     * @return bookName
     */
    public String getBookName() {
        return bookName;
    }

    /**
     * @param bookName bookName
     */
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Tax rate from the same category, looked up by this book's number.
     */
    public BigDecimal getTaxRate() {
        return this.getBaseInfo().getSecuritiesKind().getTaxRate(this.getBookNo());
    }

    /**
     * Valuation type comes from the category keyed by book number, not from the trades.
     */
    public MarketValueAccountingDivision getValuatedType() {
        return this.getBaseInfo().getSecuritiesKind().getValuatedType(this.getBookNo());
    }
}
