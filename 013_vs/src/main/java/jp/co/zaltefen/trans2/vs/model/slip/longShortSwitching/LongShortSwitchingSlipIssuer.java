/*
 * Builds the detail lines of a long/short switching slip. For each account book, it pairs a credit
 * to the long-term marketable securities item with a debit to the short-term item for the same
 * amounts. The both-books and IFRS variants emit that pair in key and functional currency, four
 * lines each, while the own-book variant emits only the key-currency pair.
 */
package jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipIssuer;

public class LongShortSwitchingSlipIssuer extends VsSlipIssuer {

    @Override
    protected List<SWK_DTL> createDetailsForBoth(VsTradeDtlForSlip trade) throws TException {

        List<SWK_DTL> details = new ArrayList<>();
        // Within each currency the credit comes before the debit, and key currency comes before
        // functional.
        details.add(createDetail_1(trade, AccountBook.BOTH, CurrencyType.KEY));
        details.add(createDetail_2(trade, AccountBook.BOTH, CurrencyType.KEY));
        details.add(createDetail_1(trade, AccountBook.BOTH, CurrencyType.FUNCTIONAL));
        details.add(createDetail_2(trade, AccountBook.BOTH, CurrencyType.FUNCTIONAL));
        return details;
    }

    @Override
    protected List<SWK_DTL> createDetailsForIFRS(VsTradeDtlForSlip trade) throws TException {

        List<SWK_DTL> details = new ArrayList<>();
        details.add(createDetail_1(trade, AccountBook.IFRS, CurrencyType.KEY));
        details.add(createDetail_2(trade, AccountBook.IFRS, CurrencyType.KEY));
        details.add(createDetail_1(trade, AccountBook.IFRS, CurrencyType.FUNCTIONAL));
        details.add(createDetail_2(trade, AccountBook.IFRS, CurrencyType.FUNCTIONAL));
        return details;

    }

    @Override
    protected List<SWK_DTL> createDetailsForOwn(VsTradeDtlForSlip trade) throws TException {

        List<SWK_DTL> details = new ArrayList<>();
        details.add(createDetail_1(trade, AccountBook.OWN, CurrencyType.KEY));
        details.add(createDetail_2(trade, AccountBook.OWN, CurrencyType.KEY));
        return details;
    }


    /**
     * 伝票明細作成（貸方）
     *
     * @param trade 証券取引明細
     * @param book 帳簿
     * @param type 通貨タイプ（基軸通貨 or 機能通貨）
     * @return 伝票明細
     * @throws TException 例外
     */
    private SWK_DTL createDetail_1(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {

        // The item comes from the inherited itemGroup. If it is missing, throwItemNullException
        // receives the security category code and the item division.
        Item vs = itemGroup.getSlipItem(ItemDivisionForSlip.LongTermMarketableSecurities);
        if (null == vs) {
            throwItemNullException(trade.getVsCategoryCode(), ItemDivisionForSlip.LongTermMarketableSecurities);
        }

        // createBaseSlipDetail supplies the common fields, and only the side, amounts and rate are
        // set here.
        SWK_DTL detail = createBaseSlipDetail(trade, book, type, vs);
        detail.setDC(Dc.CREDIT);
        // The input amount is always the T total, while the posted amount is the total the trade
        // returns for the currency type. For example, if the trade returns 900 for FUNCTIONAL and
        // T is 1,000, the line gets SWK_IN_KIN 1,000 and SWK_KIN 900.
        detail.setSWK_IN_KIN(trade.getINC_DEC_BOOK_VALUE_T());
        detail.setSWK_KIN(trade.getINC_DEC_BOOK_VALUE(type));
        detail.setSWK_CUR_RATE(null);
        return detail;
    }

    /**
     * 伝票明細作成（借方）
     *
     * @param trade 証券取引明細
     * @param book 帳簿
     * @param type 通貨タイプ（基軸通貨 or 機能通貨）
     * @return 伝票明細
     * @throws TException 例外
     */
    private SWK_DTL createDetail_2(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {

        // Mirrors createDetail_1 with the short-term item and the debit side, so each credit and
        // debit pair carries equal amounts.
        Item vs = itemGroup.getSlipItem(ItemDivisionForSlip.ShortTermMarketableSecurities);
        if (null == vs) {
            throwItemNullException(trade.getVsCategoryCode(), ItemDivisionForSlip.ShortTermMarketableSecurities);
        }

        SWK_DTL detail = createBaseSlipDetail(trade, book, type, vs);
        detail.setDC(Dc.DEBIT);
        detail.setSWK_IN_KIN(trade.getINC_DEC_BOOK_VALUE_T());
        detail.setSWK_KIN(trade.getINC_DEC_BOOK_VALUE(type));
        detail.setSWK_CUR_RATE(null);
        return detail;
    }


}
